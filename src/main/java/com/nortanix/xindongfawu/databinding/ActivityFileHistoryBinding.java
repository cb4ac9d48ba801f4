/*
 * Binds the activity_file_history layout to a holder with its root LinearLayout, an EditText and a
 * RecyclerView. The inflate overloads inflate the layout and call bind. bind finds the two
 * children in order and throws a NullPointerException naming the first one that is absent.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ActivityFileHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rclSearch;

  /**
   * Private, so only bind creates instances, and only after both lookups succeed.
   */
  private ActivityFileHistoryBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rclSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rclSearch = rclSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's root instead of the parent. Attaching is done
    // explicitly, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_file_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileHistoryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the missing view.
    int id;
    missingId: {
      id = com.nortanix.yifatong.R.id.et_search;
      // Searched first, so if both views are absent the error names et_search.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.rcl_search;
      RecyclerView rclSearch = ViewBindings.findChildViewById(rootView, id);
      if (rclSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityFileHistoryBinding((LinearLayout) rootView, etSearch, rclSearch);
    }
    // Reached only through a break. The failing id's resource name, of the form package:id/entry,
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
