// Stand-in for zhpan indicator (not served): IndicatorView draws one round dot per page, the
// current page in the checked colour; while the pager scrolls the checked dot slides along.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only evenly spaced round dots are drawn, with the checked dot always sliding smoothly between
 * them. The library's other indicator styles and slide modes, and its separate gap setting, are
 * not offered in this stub.
 */
public class IndicatorView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int pageSize;
  private float checkedAt;
  private float sliderWidth;
  private int normalColor = Color.parseColor("#8C8C8C");
  private int checkedColor = Color.WHITE;

  public IndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    sliderWidth = 8 * getResources().getDisplayMetrics().density;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
    checkedAt = Math.min(checkedAt, Math.max(pageSize - 1, 0));
    requestLayout();
    invalidate();
  }

  /** Diameter of a dot in pixels; dots are one diameter apart. */
  public void setSliderWidth(float sliderWidth) {
    this.sliderWidth = sliderWidth;
    requestLayout();
    invalidate();
  }

  public void setSliderColor(int normalColor, int checkedColor) {
    this.normalColor = normalColor;
    this.checkedColor = checkedColor;
    invalidate();
  }

  public void onPageScrollStateChanged(int state) {
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    checkedAt = position + positionOffset;
    invalidate();
  }

  public void onPageSelected(int position) {
    checkedAt = position;
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = pageSize > 0 ? Math.round(sliderWidth * (2 * pageSize - 1)) : 0;
    int height = Math.round(sliderWidth);
    setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float radius = sliderWidth / 2;
    float total = sliderWidth * (2 * pageSize - 1);
    float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2;
    float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    paint.setColor(normalColor);
    for (int i = 0; i < pageSize; i++) {
      canvas.drawCircle(left + radius + i * 2 * sliderWidth, cy, radius, paint);
    }
    if (pageSize > 0) {
      paint.setColor(checkedColor);
      canvas.drawCircle(left + radius + checkedAt * 2 * sliderWidth, cy, radius, paint);
    }
  }
}
