// Stand-in for RxTool's RxUI (not served): RxDialog is a Dialog with no title and a transparent
// window background, so the content view draws its own shape. The (Context, alpha, gravity) form
// sets the window's alpha and gravity. Subclasses may replace mContext and layoutParams.
package com.tamsiree.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class RxDialog extends Dialog {
  protected Context mContext;
  protected WindowManager.LayoutParams layoutParams;

  public RxDialog(Context context) {
    this(context, 1f, Gravity.CENTER);
  }

  public RxDialog(Context context, float alpha, int gravity) {
    super(context);
    mContext = context;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    layoutParams = window.getAttributes();
    layoutParams.alpha = alpha;
    layoutParams.gravity = gravity;
    window.setAttributes(layoutParams);
  }

  /** The window takes the whole screen width. */
  public void setFullScreenWidth() {
    layoutParams = getWindow().getAttributes();
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    getWindow().setAttributes(layoutParams);
  }

  /** The window takes the given share of the screen width. */
  void setWidthShare(float share) {
    layoutParams = getWindow().getAttributes();
    layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * share);
    getWindow().setAttributes(layoutParams);
  }

  int dp(float value) {
    return Math.round(value * getContext().getResources().getDisplayMetrics().density);
  }

  GradientDrawable rounded(int color) {
    GradientDrawable shape = new GradientDrawable();
    shape.setColor(color);
    shape.setCornerRadius(dp(8));
    return shape;
  }
}
