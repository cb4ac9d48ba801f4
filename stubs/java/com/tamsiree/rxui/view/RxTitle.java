// Stand-in for RxTool's RxUI (not served): RxTitle is a title bar built in code, no resources: a
// back arrow (drawn) and an optional text on the left, a centred title, an optional text and icon
// on the right. The left and right areas take the click listeners. Used from layout XML.
package com.tamsiree.rxui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RxTitle extends RelativeLayout {
  private static final int TEXT_COLOR = Color.parseColor("#333333");

  private final LinearLayout leftLayout;
  private final ImageView leftIcon;
  private final TextView leftText;
  private final TextView title;
  private final LinearLayout rightLayout;
  private final TextView rightText;
  private final ImageView rightIcon;

  /**
   * Custom attributes in attrs are not read here, unlike RxTool's RxTitle, which takes its title
   * text, colours, icons and side texts from the styleable attributes set in layout XML; in this
   * stub these are set only through the setters below.
   */
  public RxTitle(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (getBackground() == null) {
      setBackgroundColor(Color.WHITE);
    }
    setMinimumHeight(dp(48));

    leftLayout = side();
    leftIcon = new ImageView(context);
    leftIcon.setImageDrawable(new BackArrow(dp(2)));
    leftLayout.addView(leftIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));
    leftText = text(15);
    leftText.setVisibility(GONE);
    leftLayout.addView(leftText);
    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    lp.addRule(ALIGN_PARENT_START);
    addView(leftLayout, lp);

    title = text(17);
    title.setTypeface(Typeface.DEFAULT_BOLD);
    title.setSingleLine(true);
    title.setEllipsize(TextUtils.TruncateAt.END);
    title.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lp.addRule(CENTER_IN_PARENT);
    addView(title, lp);

    rightLayout = side();
    rightText = text(15);
    rightText.setPadding(dp(8), dp(4), dp(8), dp(4));
    rightText.setVisibility(GONE);
    rightLayout.addView(rightText);
    rightIcon = new ImageView(context);
    rightIcon.setVisibility(GONE);
    rightLayout.addView(rightIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));
    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    lp.addRule(ALIGN_PARENT_END);
    addView(rightLayout, lp);
  }

  private LinearLayout side() {
    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setGravity(Gravity.CENTER_VERTICAL);
    layout.setPadding(dp(12), 0, dp(12), 0);
    return layout;
  }

  private TextView text(int sp) {
    TextView view = new TextView(getContext());
    view.setTextColor(TEXT_COLOR);
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    view.setGravity(Gravity.CENTER);
    return view;
  }

  private int dp(float value) {
    return Math.round(value * getResources().getDisplayMetrics().density);
  }

  public void setTitle(String text) {
    title.setText(text);
  }

  public void setTitleVisibility(boolean visible) {
    title.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setLeftIconVisibility(boolean visible) {
    leftIcon.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setLeftText(String text) {
    leftText.setText(text);
  }

  public void setLeftTextVisibility(boolean visible) {
    leftText.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setLeftOnClickListener(View.OnClickListener listener) {
    leftLayout.setOnClickListener(listener);
  }

  public String getRightText() {
    return rightText.getText().toString();
  }

  public void setRightText(String text) {
    rightText.setText(text);
  }

  public TextView getRightTextView() {
    return rightText;
  }

  public void setRightTextColor(int color) {
    rightText.setTextColor(color);
  }

  public void setRightTextVisibility(boolean visible) {
    rightText.setVisibility(visible ? VISIBLE : GONE);
  }

  /** resId is a drawable resource. */
  public void setRightIcon(int resId) {
    rightIcon.setImageResource(resId);
  }

  public void setRightIconVisibility(boolean visible) {
    rightIcon.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setRightOnClickListener(View.OnClickListener listener) {
    rightLayout.setOnClickListener(listener);
  }

  /** A "<" chevron stroked in the title text colour. */
  private static final class BackArrow extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    BackArrow(float stroke) {
      paint.setColor(TEXT_COLOR);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(stroke);
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
      float w = getBounds().width();
      float h = getBounds().height();
      path.reset();
      path.moveTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.2f);
      path.lineTo(getBounds().left + w * 0.35f, getBounds().top + h * 0.5f);
      path.lineTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.8f);
      canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
      paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
      paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
    }
  }
}
