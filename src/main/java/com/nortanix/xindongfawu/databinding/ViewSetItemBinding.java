/*
 * Binds an inflated view_set_item row, which holds a title, a description and a trailing arrow
 * image, to three final fields. inflate delegates to bind. bind either finds all three views and
 * builds the binding or throws naming the first missing id, so a returned binding has no null
 * fields.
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

/**
 * Typed handles for R.layout.view_set_item, the row that other layouts include; written in the form the
 * view binding generator gives, which this build does not run.
 */
public final class ViewSetItemBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind; any root that is not a LinearLayout throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivNext;

  /**
   * The constructor is private, so instances exist only after bind has found every view.
   */
  private ViewSetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull ImageView ivNext) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.ivNext = ivNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating against no parent drops the root's layout_ attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached so the parent's layout params apply. It is added by hand
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor, and id still holds the id whose
    // lookup failed.
    missingId: {
      // The checks run in order tv_title, tv_desc, iv_next, and the first one that is missing is
      // the one reported.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      return new ViewSetItemBinding((LinearLayout) rootView, tvTitle, tvDesc, ivNext);
    }
    // getResourceName gives the package:type/entry form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
