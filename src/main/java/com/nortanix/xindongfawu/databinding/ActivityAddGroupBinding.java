/*
 * Binds the activity_add_group layout to typed fields for an ImageView and three TextViews.
 * inflate builds the tree and passes the root to bind, which finds each view in a fixed order and
 * builds the instance only once all four are found. The first missing view stops the bind with an
 * exception naming its id. All fields are final, so an instance holds the views found at bind
 * time.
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

public final class ActivityAddGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  private ActivityAddGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvGroupType, @NonNull TextView tvName, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvGroupType = tvGroupType;
    this.tvName = tvName;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters, and attaching happens afterwards by hand.
    // Passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. It returns null if
      // nothing matches or if the root is not a ViewGroup.
      id = com.nortanix.yifatong.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityAddGroupBinding((LinearLayout) rootView, ivLogo, tvGroupType, tvName,
          tvNext);
    }
    // Only a break reaches this point, so id still holds the lookup that failed. For example, if
    // tv_name is absent, iv_logo and tv_group_type were found and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
