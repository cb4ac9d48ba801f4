// Stand-in for zhpan BannerViewPager (not served): a FrameLayout around a ViewPager2 built in
// code. setAdapter, setOffScreenPageLimit, setOnPageClickListener and registerOnPageChangeCallback
// configure it; create(list) hands the items to the adapter and shows them. No auto-play.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
  private final ViewPager2 viewPager;
  private BaseBannerAdapter<? extends T> adapter;
  private OnPageClickListener pageClickListener;

  public interface OnPageClickListener {
    void onPageClick(View clickedView, int position);
  }

  public BannerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    viewPager = new ViewPager2(context);
    addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public BannerViewPager<T> setAdapter(BaseBannerAdapter<? extends T> adapter) {
    this.adapter = adapter;
    return this;
  }

  public BannerViewPager<T> setOffScreenPageLimit(int limit) {
    viewPager.setOffscreenPageLimit(limit);
    return this;
  }

  public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
    pageClickListener = listener;
    if (adapter != null) {
      adapter.setPageClickListener(listener);
    }
    return this;
  }

  public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
    viewPager.registerOnPageChangeCallback(callback);
    return this;
  }

  /** Shows the items; setAdapter must have been called. */
  public void create(List<T> data) {
    if (adapter == null) {
      throw new IllegalStateException("BannerViewPager: setAdapter before create");
    }
    adapter.setPageClickListener(pageClickListener);
    adapter.setData(data);
    if (viewPager.getAdapter() != adapter) {
      viewPager.setAdapter(adapter);
    }
  }
}
