// Stand-in for update-app (not served): what checkNewApp reports to; the Kotlin DSL's Callback
// extends it. A newer version shows the update dialog unless a subclass handles it.
package com.vector.update_app;

public abstract class UpdateCallback {

  /** Turns the server's answer into an UpdateAppBean; null means no update. */
  protected abstract UpdateAppBean onParseJson(String json);

  protected void onHasNewApp(UpdateAppBean bean, UpdateAppManager manager) {
    manager.showUpdateDialog(bean);
  }

  protected void onNoNewApp(String reason) {
  }
}
