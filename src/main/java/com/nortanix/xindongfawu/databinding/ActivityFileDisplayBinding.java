/*
 * Binds the activity_file_display layout to a holder with its root LinearLayout, a FrameLayout, an
 * ImageView and a TextView. The inflate overloads inflate the layout and delegate to bind. bind
 * finds the three children in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ActivityFileDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout documentReaderView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvOtherOpen;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private ActivityFileDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout documentReaderView, @NonNull ImageView iv, @NonNull TextView tvOtherOpen) {
    this.rootView = rootView;
    this.documentReaderView = documentReaderView;
    this.iv = iv;
    this.tvOtherOpen = tvOtherOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root; the parent only lends layout
    // parameters, and an attach is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDisplayBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so it identifies the missing view after a break.
    int id;
    missingId: {
      id = com.nortanix.yifatong.R.id.documentReaderView;
      // Must be a FrameLayout, or the assignment throws ClassCastException instead of breaking
      // out.
      FrameLayout documentReaderView = ViewBindings.findChildViewById(rootView, id);
      if (documentReaderView == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tvOtherOpen;
      TextView tvOtherOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOpen == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFileDisplayBinding((LinearLayout) rootView, documentReaderView, iv,
          tvOtherOpen);
    }
    // Reached only through a break. The id's resource name, of the form package:id/entry, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
