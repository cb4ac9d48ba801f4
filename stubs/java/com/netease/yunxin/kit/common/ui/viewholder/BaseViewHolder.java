// Stand-in for the kit library com.netease.yunxin.kit.common.ui (not served): a list row that shows
// one item.
package com.netease.yunxin.kit.common.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewBinding binding) {
        super(binding.getRoot());
    }

    public abstract void onBindData(T data, int position);
}
