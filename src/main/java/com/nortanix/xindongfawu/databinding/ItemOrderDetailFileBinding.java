/*
 * Binds the item_order_detail_file layout, a LinearLayout row holding an open-button text, a
 * selection checkbox, a type icon and a name text. The inflate overloads inflate the layout and
 * hand it to bind. bind finds the four children in a fixed order and builds the binding, or throws
 * an exception naming the first child that is absent. Callers read the public fields directly, and
 * reach the root only through getRoot.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ItemOrderDetailFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvName;

  private ItemOrderDetailFileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpen,
      @NonNull AppCompatCheckBox cbSelect, @NonNull ImageView ivType, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.cbSelect = cbSelect;
    this.ivType = ivType;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and because
    // attachToParent is false nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailFileBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup that returns null records its id and breaks out of the block. Only a full set of
    // four views reaches the return, so the order here decides which id the exception names when
    // several are missing.
    missingId: {
      TextView btnOpen = ViewBindings.findChildViewById(rootView, R.id.btn_open);
      if (btnOpen == null) {
        id = R.id.btn_open;
        break missingId;
      }

      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, R.id.cb_select);
      if (cbSelect == null) {
        id = R.id.cb_select;
        break missingId;
      }

      ImageView ivType = ViewBindings.findChildViewById(rootView, R.id.iv_type);
      if (ivType == null) {
        id = R.id.iv_type;
        break missingId;
      }

      // This id comes from com.nortanix.yifatong.R rather than this package's R, so the layout's
      // tv_name must match that constant.
      TextView tvName = ViewBindings.findChildViewById(rootView, com.nortanix.yifatong.R.id.tv_name);
      if (tvName == null) {
        id = com.nortanix.yifatong.R.id.tv_name;
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemOrderDetailFileBinding((LinearLayout) rootView, btnOpen, cbSelect, ivType,
          tvName);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing open button gives a
    // message ending in ":id/btn_open".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
