// Stand-in for zhpan BannerViewPager (not served): BaseBannerAdapter turns the banner's items into
// pages. A subclass names each page's layout (its root must match_parent, as ViewPager2 requires)
// and binds an item to it; a tap on a page goes to BannerViewPager's page click listener.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
  private final List<T> data = new ArrayList<>();
  private BannerViewPager.OnPageClickListener pageClickListener;

  protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

  protected abstract int getLayoutId(int viewType);

  @SuppressWarnings("unchecked")
  void setData(List<?> items) {
    data.clear();
    data.addAll((List<T>) items);
    notifyDataSetChanged();
  }

  void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
    pageClickListener = listener;
  }

  @Override
  public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
    return new BaseViewHolder<>(view);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
    bindData(holder, data.get(position), position, data.size());
    holder.itemView.setOnClickListener(v -> {
      int at = holder.getBindingAdapterPosition();
      if (pageClickListener != null && at != RecyclerView.NO_POSITION) {
        pageClickListener.onPageClick(v, at);
      }
    });
  }

  @Override
  public int getItemCount() {
    return data.size();
  }
}
