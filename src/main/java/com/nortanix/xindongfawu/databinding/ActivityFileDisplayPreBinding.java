/*
 * Binds the activity_file_display_pre layout to a holder exposing its root LinearLayout and five
 * children: two text views, two image views and a LinearLayout. Both inflate methods inflate the
 * layout and pass its root to bind. bind looks up the children in field order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ActivityFileDisplayPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final TextView tvDown;

  /**
   * Private; bind creates instances only after all five lookups return non-null views.
   */
  private ActivityFileDisplayPreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileName, @NonNull ImageView ivAnim, @NonNull ImageView ivFileType,
      @NonNull LinearLayout llDown, @NonNull TextView tvDown) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.ivAnim = ivAnim;
    this.ivFileType = ivFileType;
    this.llDown = llDown;
    this.tvDown = tvDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDisplayPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDisplayPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it and not the parent. A requested attach
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_display_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDisplayPreBinding bind(@NonNull View rootView) {
    // After a break this holds the id of the lookup that failed, which is the one reported.
    int id;
    missingId: {
      id = com.nortanix.yifatong.R.id.file_name;
      // The first lookup, so a missing file_name is reported ahead of any other missing view.
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      // A view under this id that is not an ImageView throws ClassCastException at the assignment
      // rather than taking the break.
      id = com.nortanix.yifatong.R.id.iv_fileType;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ll_down;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityFileDisplayPreBinding((LinearLayout) rootView, fileName, ivAnim,
          ivFileType, llDown, tvDown);
    }
    // Only reached after a break. getResourceName converts the failing id into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
