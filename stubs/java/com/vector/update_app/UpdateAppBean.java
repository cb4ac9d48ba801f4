// Stand-in for update-app (not served): what the app's parser says about the newest version.
package com.vector.update_app;

public class UpdateAppBean {
  private String update;
  private String newVersion;
  private String apkFileUrl;
  private String updateLog;
  private boolean constraint;

  /** "Yes" when a newer version is out. */
  public UpdateAppBean setUpdate(String update) {
    this.update = update;
    return this;
  }

  public boolean isUpdate() {
    return "Yes".equals(update);
  }

  public UpdateAppBean setNewVersion(String newVersion) {
    this.newVersion = newVersion;
    return this;
  }

  public String getNewVersion() {
    return newVersion;
  }

  public UpdateAppBean setApkFileUrl(String apkFileUrl) {
    this.apkFileUrl = apkFileUrl;
    return this;
  }

  public String getApkFileUrl() {
    return apkFileUrl;
  }

  public UpdateAppBean setUpdateLog(String updateLog) {
    this.updateLog = updateLog;
    return this;
  }

  public String getUpdateLog() {
    return updateLog;
  }

  /** A forced update: the dialog cannot be dismissed. */
  public UpdateAppBean setConstraint(boolean constraint) {
    this.constraint = constraint;
    return this;
  }

  public boolean isConstraint() {
    return constraint;
  }
}
