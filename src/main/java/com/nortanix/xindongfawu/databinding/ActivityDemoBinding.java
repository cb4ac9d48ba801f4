/*
 * Binds the activity_demo layout to a holder whose root is a RelativeLayout, exposed both by
 * getRoot and as activityDemo. The holder also exposes two buttons, two text views and a Switch.
 * The inflate overloads inflate the layout and hand its root to bind. bind casts the root first,
 * then finds the five children in order and throws a NullPointerException naming the first missing
 * id.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout activityDemo;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final TextView kwsText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Switch vadSwitch;

  /**
   * Private; bind is the only place instances are created.
   */
  private ActivityDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDemo, @NonNull Button buttonCancel,
      @NonNull Button buttonStart, @NonNull TextView kwsText, @NonNull TextView textView,
      @NonNull Switch vadSwitch) {
    this.rootView = rootView;
    this.activityDemo = activityDemo;
    this.buttonCancel = buttonCancel;
    this.buttonStart = buttonStart;
    this.kwsText = kwsText;
    this.textView = textView;
    this.vadSwitch = vadSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it rather than the parent; an attach then
    // uses addView, which fails when parent is null.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // The root layout itself is bound as activityDemo.
    RelativeLayout activityDemo = (RelativeLayout) rootView;

    // Holds the id of the lookup in progress, so after a break it names the child that was
    // missing.
    int id;
    missingId: {
      // All ids in this binding come from this package's R, not com.nortanix.yifatong.R.
      id = R.id.button_cancel;
      // Lookups run in field order, so a missing button_cancel is reported even if later views are
      // also absent.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_start;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.kws_text;
      TextView kwsText = ViewBindings.findChildViewById(rootView, id);
      if (kwsText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vad_switch;
      // A view under vad_switch that is not a Switch fails with ClassCastException at the
      // assignment, not with the missing-view error.
      Switch vadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vadSwitch == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as activityDemo. Because the cast already
      // happened before the block, a non-RelativeLayout root fails before any child is looked up.
      return new ActivityDemoBinding((RelativeLayout) rootView, activityDemo, buttonCancel,
          buttonStart, kwsText, textView, vadSwitch);
    }
    // Only reached via a break. The failing id's resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
