/*
 * Wraps the root of the activity_char_rule layout, a ConstraintLayout with no id-bound children.
 * bind only checks and casts the root, and inflate builds the tree and then delegates to bind.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nortanix.xindongfawu.R;

public final class ActivityCharRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCharRuleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_char_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharRuleBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView. Any root that is
    // not a ConstraintLayout fails with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCharRuleBinding((ConstraintLayout) rootView);
  }
}
