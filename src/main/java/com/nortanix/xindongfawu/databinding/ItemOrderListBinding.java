/*
 * Binds the item_order_list layout, a LinearLayout row with a detail group and name, status and
 * time texts. inflate turns the layout resource into views, and bind looks up the four children in
 * field order. bind returns a binding only when all four exist; otherwise it throws with the name
 * of the first absent id. The row's own LinearLayout is kept private and is returned by getRoot.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetail,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets its layout parameters apply to the row's root, while attaching
    // waits for the attachToParent check. Without a parent, those root layout attributes are
    // dropped.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // In this labelled block every failed lookup sets id and breaks to the throw after the block.
    // Code after the last check therefore runs only when all four views have been found.
    missingId: {
      // ll_detail comes from this package's R, while the three text ids below come from
      // com.nortanix.yifatong.R. The layout must use ids matching those constants.
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, R.id.ll_detail);
      if (llDetail == null) {
        id = R.id.ll_detail;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, com.nortanix.yifatong.R.id.tv_name);
      if (tvName == null) {
        id = com.nortanix.yifatong.R.id.tv_name;
        break missingId;
      }

      TextView tvStatus = ViewBindings.findChildViewById(rootView, com.nortanix.yifatong.R.id.tv_status);
      if (tvStatus == null) {
        id = com.nortanix.yifatong.R.id.tv_status;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, com.nortanix.yifatong.R.id.tv_time);
      if (tvTime == null) {
        id = com.nortanix.yifatong.R.id.tv_time;
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemOrderListBinding((LinearLayout) rootView, llDetail, tvName, tvStatus, tvTime);
    }
    // A missing tv_time, for example, yields a message ending in ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
