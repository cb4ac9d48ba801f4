// Stand-in for RxTool's RxUI (not served): RxDialogCallPhone shows a phone number with "呼叫"
// (starts the call, CALL_PHONE is asked for by the callers) and "取消", built in code.
package com.tamsiree.rxui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogCallPhone extends RxDialog {

  public RxDialogCallPhone(Context context, String phone) {
    super(context);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackground(rounded(Color.WHITE));

    TextView number = button(context, phone, Color.parseColor("#333333"));
    number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    root.addView(number, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(64)));

    LinearLayout buttons = new LinearLayout(context);
    TextView cancel = button(context, "取消", Color.parseColor("#666666"));
    cancel.setOnClickListener(v -> dismiss());
    buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(48), 1));
    TextView call = button(context, "呼叫", Color.parseColor("#4C75FA"));
    call.setOnClickListener(v -> {
      Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      getContext().startActivity(intent);
      dismiss();
    });
    buttons.addView(call, new LinearLayout.LayoutParams(0, dp(48), 1));
    root.addView(buttons);
    setContentView(root);
    setWidthShare(0.8f);
  }

  private TextView button(Context context, String text, int color) {
    TextView view = new TextView(context);
    view.setText(text);
    view.setTextColor(color);
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    view.setGravity(Gravity.CENTER);
    return view;
  }
}
