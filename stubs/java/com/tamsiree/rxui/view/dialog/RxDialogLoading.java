// Stand-in for RxTool's RxUI (not served): RxDialogLoading is a small dark box with a spinning
// progress bar and "加载中...", built in code. Touching outside does not close it; back does.
package com.tamsiree.rxui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RxDialogLoading extends RxDialog {

  public RxDialogLoading(Context context) {
    super(context);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setGravity(Gravity.CENTER);
    root.setBackground(rounded(Color.parseColor("#CC000000")));
    root.setPadding(dp(24), dp(20), dp(24), dp(16));
    root.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(40), dp(40)));
    TextView text = new TextView(context);
    text.setText("加载中...");
    text.setTextColor(Color.WHITE);
    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    text.setPadding(0, dp(10), 0, 0);
    root.addView(text);
    setContentView(root);
    setCanceledOnTouchOutside(false);
  }
}
