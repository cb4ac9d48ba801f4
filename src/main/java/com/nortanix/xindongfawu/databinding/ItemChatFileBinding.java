/*
 * Binds the item_chat_file layout: a LinearLayout row with a selection checkbox, an icon and two
 * text views. Both inflate overloads inflate the layout, handle attachment themselves and pass the
 * root to bind. bind finds the four children in order and throws a NullPointerException naming the
 * first missing id, so a returned binding always has all four references set.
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

public final class ItemChatFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatCheckBox, so the assignment in bind casts the view found under cb_select
   * to that type.
   */
  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  private ItemChatFileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbSelect,
      @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for it, while the false flag keeps the
   * root unattached; addView attaches only when asked, which requires parent to be non-null.
   */
  @NonNull
  public static ItemChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order cb_select, iv_icon, tv_name, tv_tips; if both iv_icon and tv_tips
    // are missing, the exception names iv_icon because the break happens at the first failure.
    missingId: {
      id = R.id.cb_select;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // tvName's id is taken from the com.nortanix.yifatong R class, while the other three come from
      // this package's R.
      id = com.nortanix.yifatong.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast requires a LinearLayout.
      return new ItemChatFileBinding((LinearLayout) rootView, cbSelect, ivIcon, tvName, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
