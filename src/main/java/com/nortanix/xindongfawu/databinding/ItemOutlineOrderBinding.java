/*
 * Binds the item_outline_order layout, a LinearLayout root with seven TextView children:
 * tvContent, tvCreateTime, tvDetail, tvFaWu, tvStatus, tvTitle and tvUpdateTime. inflate and bind
 * are the two entry points, and both end with bind checking the seven ids one by one in that
 * order. The binding is built only when all seven are present. Otherwise the first missing id is
 * named in the thrown exception.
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

public final class ItemOutlineOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFaWu;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  private ItemOutlineOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDetail, @NonNull TextView tvFaWu,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDetail = tvDetail;
    this.tvFaWu = tvFaWu;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutlineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutlineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent here means the root's layout_* attributes are not turned into layout
    // parameters. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_outline_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutlineOrderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The ids mix two R classes. tvCreateTime and tvDetail come from this package's R and the
      // others from com.nortanix.yifatong.R, so each must match the constant of the class it is read
      // from.
      TextView tvContent = ViewBindings.findChildViewById(rootView, com.nortanix.yifatong.R.id.tvContent);
      if (tvContent == null) {
        id = com.nortanix.yifatong.R.id.tvContent;
        break missingId;
      }

      // Example of the mixed lookup: if tvCreateTime is absent, id becomes this package's
      // R.id.tvCreateTime and the remaining five lookups are skipped.
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, R.id.tvCreateTime);
      if (tvCreateTime == null) {
        id = R.id.tvCreateTime;
        break missingId;
      }

      TextView tvDetail = ViewBindings.findChildViewById(rootView, R.id.tvDetail);
      if (tvDetail == null) {
        id = R.id.tvDetail;
        break missingId;
      }

      TextView tvFaWu = ViewBindings.findChildViewById(rootView, com.nortanix.yifatong.R.id.tvFaWu);
      if (tvFaWu == null) {
        id = com.nortanix.yifatong.R.id.tvFaWu;
        break missingId;
      }

      // tvStatus is read from the snake_case id tv_status, unlike the camelCase ids around it, so
      // the layout must use that exact id.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, com.nortanix.yifatong.R.id.tv_status);
      if (tvStatus == null) {
        id = com.nortanix.yifatong.R.id.tv_status;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.nortanix.yifatong.R.id.tvTitle);
      if (tvTitle == null) {
        id = com.nortanix.yifatong.R.id.tvTitle;
        break missingId;
      }

      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView,
          com.nortanix.yifatong.R.id.tvUpdateTime);
      if (tvUpdateTime == null) {
        id = com.nortanix.yifatong.R.id.tvUpdateTime;
        break missingId;
      }

      // All seven lookups succeeded at this point, and the root must be a LinearLayout for this
      // cast to pass.
      return new ItemOutlineOrderBinding((LinearLayout) rootView, tvContent, tvCreateTime, tvDetail,
          tvFaWu, tvStatus, tvTitle, tvUpdateTime);
    }
    // getResourceName gives "package:id/entry" for the recorded id, so the message shows which id
    // was expected, even when it comes from com.nortanix.yifatong.R. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
