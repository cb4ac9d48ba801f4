/*
 * Binds the item_attachment layout, a LinearLayout root holding two TextViews found under the ids
 * tv1 and tv2. The inflate overloads inflate the layout and then call bind, which looks up both
 * children in order and throws a NullPointerException naming the first one absent.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ItemAttachmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is called on it; the inflater
   * itself never attaches.
   */
  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id left at the failing lookup: if tv1 is
    // found but tv2 is not, the message names tv2.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Both views found; the cast fails with ClassCastException if the layout root is not a
      // LinearLayout.
      return new ItemAttachmentBinding((LinearLayout) rootView, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
