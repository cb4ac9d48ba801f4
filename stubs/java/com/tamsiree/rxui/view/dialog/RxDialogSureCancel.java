// Stand-in for RxTool's RxUI (not served): RxDialogSureCancel asks a question with a sure and a
// cancel button. Its views are built in code: an optional logo, a title (hidden while empty), the
// content, then "确定" (sure) left of "取消" (cancel). A subclass may return a layout from
// getLayout(); that layout is inflated instead and its views are found by the ids iv_logo,
// tv_title, tv_content, tv_sure and tv_cancel (each optional).
package com.tamsiree.rxui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogSureCancel extends RxDialog {
  private ImageView logoView;
  private TextView titleView;
  private TextView contentView;
  private TextView sureView;
  private TextView cancelView;

  public RxDialogSureCancel(Context context) {
    super(context);
    int layout = getLayout();
    View root;
    if (layout != 0) {
      root = LayoutInflater.from(context).inflate(layout, null);
      logoView = root.findViewById(id("iv_logo"));
      titleView = root.findViewById(id("tv_title"));
      contentView = root.findViewById(id("tv_content"));
      sureView = root.findViewById(id("tv_sure"));
      cancelView = root.findViewById(id("tv_cancel"));
    } else {
      root = build(context);
    }
    setContentView(root);
    setWidthShare(0.8f);
    if (sureView != null) {
      sureView.setOnClickListener(v -> dismiss());
    }
    if (cancelView != null) {
      cancelView.setOnClickListener(v -> dismiss());
    }
  }

  /** A layout resource to show instead of the built-in views; 0 keeps the built-in ones. */
  protected int getLayout() {
    return 0;
  }

  private int id(String name) {
    return getContext().getResources().getIdentifier(name, "id", getContext().getPackageName());
  }

  private View build(Context context) {
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setGravity(Gravity.CENTER_HORIZONTAL);
    root.setBackground(rounded(Color.WHITE));
    root.setPadding(0, dp(20), 0, 0);

    logoView = new ImageView(context);
    logoView.setVisibility(View.GONE);
    root.addView(logoView, new LinearLayout.LayoutParams(dp(48), dp(48)));

    titleView = text(context, 17, Color.parseColor("#333333"));
    titleView.setVisibility(View.GONE);
    root.addView(titleView);

    contentView = text(context, 15, Color.parseColor("#666666"));
    contentView.setPadding(dp(20), dp(12), dp(20), dp(20));
    root.addView(contentView);

    View line = new View(context);
    line.setBackgroundColor(Color.parseColor("#EEEEEE"));
    root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

    LinearLayout buttons = new LinearLayout(context);
    buttons.setOrientation(LinearLayout.HORIZONTAL);
    sureView = text(context, 16, Color.parseColor("#333333"));
    sureView.setText("确定");
    cancelView = text(context, 16, Color.parseColor("#333333"));
    cancelView.setText("取消");
    LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, dp(48), 1);
    buttons.addView(sureView, half);
    View divider = new View(context);
    divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
    buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
    buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(48), 1));
    root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT));
    return root;
  }

  private TextView text(Context context, int sp, int color) {
    TextView view = new TextView(context);
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    view.setTextColor(color);
    view.setGravity(Gravity.CENTER);
    return view;
  }

  public TextView getSureView() {
    return sureView;
  }

  public TextView getCancelView() {
    return cancelView;
  }

  public void setSureListener(View.OnClickListener listener) {
    if (sureView != null) {
      sureView.setOnClickListener(listener);
    }
  }

  public void setCancelListener(View.OnClickListener listener) {
    if (cancelView != null) {
      cancelView.setOnClickListener(listener);
    }
  }

  @Override
  public void setTitle(CharSequence title) {
    if (titleView != null) {
      titleView.setText(title);
      titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
  }

  public void setContent(String content) {
    if (contentView != null) {
      contentView.setText(content);
    }
  }

  /** resId is a drawable or mipmap resource. */
  public void setLogo(int resId) {
    if (logoView != null) {
      logoView.setImageResource(resId);
      logoView.setVisibility(View.VISIBLE);
    }
  }
}
