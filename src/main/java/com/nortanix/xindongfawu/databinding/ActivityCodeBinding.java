/*
 * Binds the activity_code layout to a holder exposing its root LinearLayout and five children: two
 * image views, a LinearLayout, a RelativeLayout and a text view. Both inflate methods finish in
 * bind, which finds each child in turn and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ActivityCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout llLogo;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only way to obtain an instance is through bind.
   */
  private ActivityCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivLogo, @NonNull LinearLayout ll, @NonNull RelativeLayout llLogo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivLogo = ivLogo;
    this.ll = ll;
    this.llLogo = llLogo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's root, not the
    // parent. The parent, if given, only provides layout parameters, and a requested attach is
    // done with addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the lookup that returned null, and that id is used
    // for the error message.
    int id;
    missingId: {
      id = com.nortanix.yifatong.R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Unlike the other ids here, ll is taken from this package's R rather than
      // com.nortanix.yifatong.R.
      id = R.id.ll;
      // A view found under this id but not a LinearLayout causes a ClassCastException at the
      // assignment rather than a break.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ll_logo;
      // Declared as a RelativeLayout, so the view under ll_logo must be a RelativeLayout.
      RelativeLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new ActivityCodeBinding((LinearLayout) rootView, ivCode, ivLogo, ll, llLogo, tvName);
    }
    // Only reached through a break. getResourceName turns the failing id into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
