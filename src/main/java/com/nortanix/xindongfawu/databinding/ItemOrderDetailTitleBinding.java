/*
 * Binds the item_order_detail_title layout, a LinearLayout root with a title text, a history icon
 * and a history group. The inflate path and the bind path meet in bind. bind checks iv_history,
 * ll_history and tv_title in turn and throws on the first one absent, so no field is ever null in
 * a returned binding.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ItemOrderDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivHistory and llHistory are found by separate lookups, each searched from the root, so the
   * binding does not depend on how they are nested.
   */
  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHistory, @NonNull LinearLayout llHistory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.llHistory = llHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailTitleBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // With two views missing, for example ll_history and tv_title, only ll_history is reported,
    // because the break leaves the block at the first null.
    missingId: {
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, R.id.iv_history);
      if (ivHistory == null) {
        id = R.id.iv_history;
        break missingId;
      }

      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, R.id.ll_history);
      if (llHistory == null) {
        id = R.id.ll_history;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new ItemOrderDetailTitleBinding((LinearLayout) rootView, ivHistory, llHistory,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
