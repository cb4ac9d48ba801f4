/*
 * Wraps the ten required child views of the activity_privates_dialog layout, plus its LinearLayout
 * root, in final, typed fields. inflate builds the layout from XML and passes the root to bind,
 * which can also be called directly on a root inflated elsewhere. bind looks up the children in a
 * fixed order and builds the binding only after every lookup returned a view, so all public fields
 * are non-null. The first missing ID ends the process with a NullPointerException carrying that
 * ID's resource name.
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

public final class ActivityPrivatesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReadPriavate;

  @NonNull
  public final TextView tvSavaDialogCancel;

  @NonNull
  public final TextView tvSavaDialogConfirg;

  @NonNull
  public final TextView tvSavaDialogMessage;

  @NonNull
  public final TextView tvSavaDialogMessageFive;

  @NonNull
  public final TextView tvSavaDialogMessageFour;

  @NonNull
  public final TextView tvSavaDialogMessageOne;

  @NonNull
  public final TextView tvSavaDialogMessageThree;

  @NonNull
  public final TextView tvSavaDialogMessageTwo;

  @NonNull
  public final TextView tvSavaDialogTitle;

  /**
   * Private so that bind, after its null checks, is the single way to obtain an instance.
   */
  private ActivityPrivatesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReadPriavate, @NonNull TextView tvSavaDialogCancel,
      @NonNull TextView tvSavaDialogConfirg, @NonNull TextView tvSavaDialogMessage,
      @NonNull TextView tvSavaDialogMessageFive, @NonNull TextView tvSavaDialogMessageFour,
      @NonNull TextView tvSavaDialogMessageOne, @NonNull TextView tvSavaDialogMessageThree,
      @NonNull TextView tvSavaDialogMessageTwo, @NonNull TextView tvSavaDialogTitle) {
    this.rootView = rootView;
    this.llReadPriavate = llReadPriavate;
    this.tvSavaDialogCancel = tvSavaDialogCancel;
    this.tvSavaDialogConfirg = tvSavaDialogConfirg;
    this.tvSavaDialogMessage = tvSavaDialogMessage;
    this.tvSavaDialogMessageFive = tvSavaDialogMessageFive;
    this.tvSavaDialogMessageFour = tvSavaDialogMessageFour;
    this.tvSavaDialogMessageOne = tvSavaDialogMessageOne;
    this.tvSavaDialogMessageThree = tvSavaDialogMessageThree;
    this.tvSavaDialogMessageTwo = tvSavaDialogMessageTwo;
    this.tvSavaDialogTitle = tvSavaDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivatesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivatesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; false is always passed because inflate returns
    // parent instead of the new root when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_privates_dialog, parent, false);
    // The manual attach dereferences parent, so true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatesDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips construction and reaches the error path with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.ll_read_priavate;
      // Null means no view below rootView has this ID; a view of another type would instead fail
      // the cast on assignment.
      LinearLayout llReadPriavate = ViewBindings.findChildViewById(rootView, id);
      if (llReadPriavate == null) {
        break missingId;
      }

      id = R.id.tv_sava_dialog_cancel;
      TextView tvSavaDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSavaDialogCancel == null) {
        break missingId;
      }

      // Example: if ll_read_priavate and tv_sava_dialog_cancel are found but
      // tv_sava_dialog_confirg is not, id keeps that third ID, the message names it, and the seven
      // later lookups never run.
      id = R.id.tv_sava_dialog_confirg;
      TextView tvSavaDialogConfirg = ViewBindings.findChildViewById(rootView, id);
      if (tvSavaDialogConfirg == null) {
        break missingId;
      }

      id = R.id.tv_sava_dialog_message;
      TextView tvSavaDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSavaDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_sava_dialog_message_five;
      TextView tvSavaDialogMessageFive = ViewBindings.findChildViewById(rootView, id);
      if (tvSavaDialogMessageFive == null) {
        break missingId;
      }

      id = R.id.tv_sava_dialog_message_four;
      TextView tvSavaDialogMessageFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSavaDialogMessageFour == null) {
        break missingId;
      }

      id = R.id.tv_sava_dialog_message_one;
      TextView tvSavaDialogMessageOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSavaDialogMessageOne == null) {
        break missingId;
      }

      id = R.id.tv_sava_dialog_message_three;
      TextView tvSavaDialogMessageThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSavaDialogMessageThree == null) {
        break missingId;
      }

      id = R.id.tv_sava_dialog_message_two;
      TextView tvSavaDialogMessageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSavaDialogMessageTwo == null) {
        break missingId;
      }

      id = R.id.tv_sava_dialog_title;
      TextView tvSavaDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSavaDialogTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityPrivatesDialogBinding((LinearLayout) rootView, llReadPriavate,
          tvSavaDialogCancel, tvSavaDialogConfirg, tvSavaDialogMessage, tvSavaDialogMessageFive,
          tvSavaDialogMessageFour, tvSavaDialogMessageOne, tvSavaDialogMessageThree,
          tvSavaDialogMessageTwo, tvSavaDialogTitle);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
