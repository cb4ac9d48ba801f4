/*
 * Binds the item_group layout, a LinearLayout row with a logo, name, remark and status text, plus
 * two TextViews under btn_fail and btn_open. inflate hands the inflated root to bind, which looks
 * up the six children in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find; otherwise it builds the binding through the private constructor, which sets each
 * field once.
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

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView despite the btn_ prefix, so bind expects a TextView or one of its
   * subclasses under btn_fail and btn_open.
   */
  @NonNull
  public final TextView btnFail;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  private ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFail,
      @NonNull TextView btnOpen, @NonNull ImageView ivLogo, @NonNull TextView tvName,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnFail = btnFail;
    this.btnOpen = btnOpen;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it; the
   * inflater never attaches by itself.
   */
  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The break target: any null lookup jumps past the constructor to the throw, leaving id at the
    // failing view's id; for example, if btn_fail and btn_open are found but iv_logo is not, the
    // message names iv_logo.
    missingId: {
      id = R.id.btn_fail;
      TextView btnFail = ViewBindings.findChildViewById(rootView, id);
      if (btnFail == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      // iv_logo, tv_name and tv_status come from the com.nortanix.yifatong R class; btn_fail, btn_open
      // and tv_remark come from this package's R.
      id = com.nortanix.yifatong.R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only with all six views found; the root cast needs a LinearLayout.
      return new ItemGroupBinding((LinearLayout) rootView, btnFail, btnOpen, ivLogo, tvName,
          tvRemark, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
