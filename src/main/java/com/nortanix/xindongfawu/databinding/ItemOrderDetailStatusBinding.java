/*
 * Binds the item_order_detail_status layout, a LinearLayout root holding two plain View elements
 * and three LinearLayout groups. inflate builds the tree from the layout resource. bind then
 * resolves the five children in the order line1, line2, ll_status_1, ll_status_2, ll_status_3, and
 * stops at the first one missing. A returned binding therefore always carries all five views, and
 * callers change them through the public fields.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ItemOrderDetailStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Only the group itself is bound; any views inside it have to be found through this field.
   */
  @NonNull
  public final LinearLayout llStatus1;

  @NonNull
  public final LinearLayout llStatus2;

  @NonNull
  public final LinearLayout llStatus3;

  private ItemOrderDetailStatusBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llStatus1, @NonNull LinearLayout llStatus2,
      @NonNull LinearLayout llStatus3) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.llStatus1 = llStatus1;
    this.llStatus2 = llStatus2;
    this.llStatus3 = llStatus3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives one code path for both
    // cases. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailStatusBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Example: if ll_status_2 is missing, line1, line2 and ll_status_1 are found and id becomes
    // R.id.ll_status_2. The break then skips ll_status_3 and the return, and control reaches the
    // throw below.
    missingId: {
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        id = R.id.line1;
        break missingId;
      }

      View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        id = R.id.line2;
        break missingId;
      }

      LinearLayout llStatus1 = ViewBindings.findChildViewById(rootView, R.id.ll_status_1);
      if (llStatus1 == null) {
        id = R.id.ll_status_1;
        break missingId;
      }

      LinearLayout llStatus2 = ViewBindings.findChildViewById(rootView, R.id.ll_status_2);
      if (llStatus2 == null) {
        id = R.id.ll_status_2;
        break missingId;
      }

      LinearLayout llStatus3 = ViewBindings.findChildViewById(rootView, R.id.ll_status_3);
      if (llStatus3 == null) {
        id = R.id.ll_status_3;
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemOrderDetailStatusBinding((LinearLayout) rootView, line1, line2, llStatus1,
          llStatus2, llStatus3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
