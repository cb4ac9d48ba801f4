/*
 * Binds the activity_chat_image layout to a typed holder exposing its root LinearLayout and one
 * RecyclerView, rcl. Both inflate methods end in bind, and callers may also pass an already
 * inflated view straight to bind. When rcl cannot be found, bind throws a NullPointerException
 * that names the missing id.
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

public final class ActivityChatImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcl;

  /**
   * Private, so instances come only from bind once its lookup has succeeded.
   */
  private ActivityChatImageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcl) {
    this.rootView = rootView;
    this.rcl = rcl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that inflate returns the layout's own root rather than the parent.
    // The parent still supplies layout parameters, and attaching is done explicitly below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatImageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup last tried, so after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      // The id is read from com.nortanix.yifatong.R, while the layout is inflated from this
      // package's R.
      id = com.nortanix.yifatong.R.id.rcl;
      RecyclerView rcl = ViewBindings.findChildViewById(rootView, id);
      if (rcl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityChatImageBinding((LinearLayout) rootView, rcl);
    }
    // Reached only through a break. getResourceName yields a name of the form package:id/entry,
    // ending in id/rcl here, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
