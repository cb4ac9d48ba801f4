/*
 * Binds the item_select_user layout, a LinearLayout row with a radio button, a logo image, a name
 * text and a content text. inflate creates the views and passes them to bind. bind finds
 * cb_select, iv_logo, tv_content and tv_name in that order, and builds the binding only if all
 * four exist. Otherwise it throws naming the first missing id, so a returned binding never has a
 * null field.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ItemSelectUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under cb_select is assigned to this AppCompatRadioButton type, so a different
   * widget class there fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatRadioButton cbSelect;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemSelectUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton cbSelect, @NonNull ImageView ivLogo,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is optional here. When attachToParent is true it must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectUserBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      AppCompatRadioButton cbSelect = ViewBindings.findChildViewById(rootView, R.id.cb_select);
      if (cbSelect == null) {
        id = R.id.cb_select;
        break missingId;
      }

      // iv_logo and tv_name come from com.nortanix.yifatong.R, while cb_select and tv_content come from
      // this package's R. Each layout id must match its own class's constant.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, com.nortanix.yifatong.R.id.iv_logo);
      if (ivLogo == null) {
        id = com.nortanix.yifatong.R.id.iv_logo;
        break missingId;
      }

      // Example: if cb_select and iv_logo are found but tv_content is missing, id is set to this
      // package's R.id.tv_content and tv_name is never searched.
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, com.nortanix.yifatong.R.id.tv_name);
      if (tvName == null) {
        id = com.nortanix.yifatong.R.id.tv_name;
        break missingId;
      }

      // The row root is cast to LinearLayout; a different root type throws ClassCastException.
      return new ItemSelectUserBinding((LinearLayout) rootView, cbSelect, ivLogo, tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
