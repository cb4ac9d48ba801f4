/*
 * Binds the activity_select_group layout, a LinearLayout root with a single required RecyclerView.
 * inflate builds the layout and passes its root to bind, which returns the binding if the child is
 * found and otherwise throws a NullPointerException naming the missing ID.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ActivitySelectGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclView;

  private ActivitySelectGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclView) {
    this.rootView = rootView;
    this.rclView = rclView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; the manual attach below keeps the returned
    // view the new root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.nortanix.yifatong.R.id.rcl_view;
      RecyclerView rclView = ViewBindings.findChildViewById(rootView, id);
      if (rclView == null) {
        break missingId;
      }

      return new ActivitySelectGroupBinding((LinearLayout) rootView, rclView);
    }
    // Reached only when rcl_view was not found; getResourceName converts the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
