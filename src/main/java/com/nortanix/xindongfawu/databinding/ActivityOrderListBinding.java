/*
 * Gives typed access to the views of the activity_order_list layout through final fields, so
 * callers avoid repeated lookups. Callers either use inflate, which builds the tree from XML and
 * passes its root to bind, or call bind on a root they already hold. bind looks up the eleven
 * required children by ID in a fixed order and only calls the private constructor once all are
 * found, so every public field of a built binding is non-null; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.nortanix.xindongfawu.R;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llStatus2;

  @NonNull
  public final LinearLayout llStatusClick;

  @NonNull
  public final RecyclerView rcl;

  @NonNull
  public final RecyclerView rclFilter;

  @NonNull
  public final RecyclerView rclFilter2;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvStatus;

  private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llStatus2, @NonNull LinearLayout llStatusClick,
      @NonNull RecyclerView rcl, @NonNull RecyclerView rclFilter, @NonNull RecyclerView rclFilter2,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llEmpty = llEmpty;
    this.llStatus = llStatus;
    this.llStatus2 = llStatus2;
    this.llStatusClick = llStatusClick;
    this.rcl = rcl;
    this.rclFilter = rclFilter;
    this.rclFilter2 = rclFilter2;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but always passing false lets the inflater derive the root's layout params
    // from parent, while attaching by hand below keeps the returned view the layout root, since
    // inflate returns parent rather than the new view when it attaches.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    // parent is dereferenced here, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path below, with
    // id still holding the ID that was just tried.
    missingId: {
      id = com.nortanix.yifatong.R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Worked case: if et_search is found but ll_empty is not, the break here leaves id set to
      // ll_empty's ID and the message names ll_empty; later views are never looked up, so only the
      // first missing one in this order is reported.
      id = com.nortanix.yifatong.R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ll_status2;
      LinearLayout llStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (llStatus2 == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ll_status_click;
      LinearLayout llStatusClick = ViewBindings.findChildViewById(rootView, id);
      if (llStatusClick == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.rcl;
      RecyclerView rcl = ViewBindings.findChildViewById(rootView, id);
      if (rcl == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.rcl_filter;
      RecyclerView rclFilter = ViewBindings.findChildViewById(rootView, id);
      if (rclFilter == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.rcl_filter2;
      RecyclerView rclFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (rclFilter2 == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type throws ClassCastException here
      // even when every child was found.
      return new ActivityOrderListBinding((LinearLayout) rootView, etSearch, llEmpty, llStatus,
          llStatus2, llStatusClick, rcl, rclFilter, rclFilter2, swipeRefresh, tabLayout, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
