// Stand-in for RxTool's RxKit (not served): RxBarTool sets the status bar colour, hides the status
// bar and reports its height.
package com.tamsiree.rxkit;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class RxBarTool {

  /** colorId is a colour resource. */
  public static void setStatusBarColor(Activity activity, int colorId) {
    Window window = activity.getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
  }

  /** The status bar height in pixels, 0 when the system does not say. */
  public static int getStatusBarHeight(Context context) {
    int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
  }

  /** Full screen: the status bar is hidden for this activity's window. */
  public static void hideNotificationBar(Activity activity) {
    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }
}
