/*
 * Binds the thirteen required views of the activity_outline_order_detail layout to final, typed
 * fields. inflate builds the layout and hands its root to bind, and bind can also be called on an
 * existing root. bind resolves each child by ID in declaration order, stops at the first one it
 * cannot find and throws a NullPointerException naming that ID. It calls the constructor only
 * after every lookup succeeded, so no public field of a built binding is null, and getRoot returns
 * the LinearLayout root.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ActivityOutlineOrderDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind casts it to LinearLayout before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExpedited;

  @NonNull
  public final Button btnTel;

  @NonNull
  public final TextView btnUrge;

  @NonNull
  public final RecyclerView fRecyclerView;

  @NonNull
  public final LinearLayout llCom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEstimatedFinishTime;

  @NonNull
  public final TextView tvFaWu;

  @NonNull
  public final TextView tvServiceDeliveryTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private: bind is the only caller, and it passes only views it has already checked against
   * null.
   */
  private ActivityOutlineOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExpedited, @NonNull Button btnTel, @NonNull TextView btnUrge,
      @NonNull RecyclerView fRecyclerView, @NonNull LinearLayout llCom,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvContent, @NonNull TextView tvEmpty,
      @NonNull TextView tvEstimatedFinishTime, @NonNull TextView tvFaWu,
      @NonNull TextView tvServiceDeliveryTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.btnExpedited = btnExpedited;
    this.btnTel = btnTel;
    this.btnUrge = btnUrge;
    this.fRecyclerView = fRecyclerView;
    this.llCom = llCom;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvEmpty = tvEmpty;
    this.tvEstimatedFinishTime = tvEstimatedFinishTime;
    this.tvFaWu = tvFaWu;
    this.tvServiceDeliveryTime = tvServiceDeliveryTime;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutlineOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutlineOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params; attachToRoot stays false
    // because inflate would otherwise return parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_outline_order_detail, parent, false);
    // Attaching uses parent directly, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutlineOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips construction and lands on the error path with id set
    // to the lookup that failed.
    missingId: {
      id = com.nortanix.yifatong.R.id.btnExpedited;
      // findChildViewById searches below rootView; null means no descendant has this ID, while a
      // descendant of a type other than TextView would fail the assignment's cast instead.
      TextView btnExpedited = ViewBindings.findChildViewById(rootView, id);
      if (btnExpedited == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.btnTel;
      // Example: with btnExpedited present and btnTel absent, this break leaves id holding
      // btnTel's ID, so the message names btnTel and none of the eleven later views are searched.
      Button btnTel = ViewBindings.findChildViewById(rootView, id);
      if (btnTel == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.btnUrge;
      TextView btnUrge = ViewBindings.findChildViewById(rootView, id);
      if (btnUrge == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.fRecyclerView;
      RecyclerView fRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fRecyclerView == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.llCom;
      LinearLayout llCom = ViewBindings.findChildViewById(rootView, id);
      if (llCom == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tvEstimatedFinishTime;
      TextView tvEstimatedFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedFinishTime == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tvFaWu;
      TextView tvFaWu = ViewBindings.findChildViewById(rootView, id);
      if (tvFaWu == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tvServiceDeliveryTime;
      TextView tvServiceDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDeliveryTime == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all thirteen
      // lookups succeeded.
      return new ActivityOutlineOrderDetailBinding((LinearLayout) rootView, btnExpedited, btnTel,
          btnUrge, fRecyclerView, llCom, recyclerView, tvContent, tvEmpty, tvEstimatedFinishTime,
          tvFaWu, tvServiceDeliveryTime, tvTitle, tvUpdateTime);
    }
    // Runs only after a break; getResourceName converts the numeric id into the resource's full
    // name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
