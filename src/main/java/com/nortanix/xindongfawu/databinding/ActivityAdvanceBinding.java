/*
 * Binds the activity_advance layout, exposing a Button, a TextView and an EditText under the root
 * LinearLayout. inflate creates the view tree, and bind resolves each child by id in a fixed
 * order. bind returns an instance only when all three exist and throws otherwise.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ActivityAdvanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final EditText tvText;

  private ActivityAdvanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView tvNum, @NonNull EditText tvText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvNum = tvNum;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and addView is called only when asked. So attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.nortanix.yifatong.R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_text;
      // The tv_text lookup is typed as EditText, and findChildViewById is generic. A view of
      // another type under that id would fail with a ClassCastException at this assignment rather
      // than with a missing-view error.
      EditText tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityAdvanceBinding((LinearLayout) rootView, btnSubmit, tvNum, tvText);
    }
    // Resolving the name uses the root's Resources. An id with no entry there makes
    // getResourceName throw instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
