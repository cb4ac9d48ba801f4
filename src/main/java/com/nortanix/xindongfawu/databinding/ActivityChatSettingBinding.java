/*
 * Binds the activity_chat_setting layout to a holder with typed references to its root
 * LinearLayout and sixteen child views: image views, linear layouts, recycler views, text views
 * and one plain View. Both inflate methods funnel into bind, which looks the sixteen views up one
 * at a time in a fixed order. It returns a holder only when every lookup succeeds. Otherwise it
 * stops at the first missing view and throws a NullPointerException naming that view's id, so
 * later views are never searched.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ActivityChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvMsgTop;

  @NonNull
  public final ImageView ivAuthorization;

  @NonNull
  public final ImageView ivNoTrouble;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llUnreadNum;

  @NonNull
  public final LinearLayout llZengzhi;

  @NonNull
  public final RecyclerView rclUser;

  @NonNull
  public final RecyclerView rclZengzhi;

  @NonNull
  public final RecyclerView rclZixun;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadNum;

  /**
   * Held as a plain View, so the lookup for this id accepts a view of any type.
   */
  @NonNull
  public final View zengzhi;

  /**
   * Private, so instances are built only by bind, after all sixteen lookups have returned non-null
   * views.
   */
  private ActivityChatSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvMsgTop,
      @NonNull ImageView ivAuthorization, @NonNull ImageView ivNoTrouble,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llUnreadNum, @NonNull LinearLayout llZengzhi,
      @NonNull RecyclerView rclUser, @NonNull RecyclerView rclZengzhi,
      @NonNull RecyclerView rclZixun, @NonNull TextView tvCopy, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTime, @NonNull TextView tvUnreadNum,
      @NonNull View zengzhi) {
    this.rootView = rootView;
    this.IvMsgTop = IvMsgTop;
    this.ivAuthorization = ivAuthorization;
    this.ivNoTrouble = ivNoTrouble;
    this.llCode = llCode;
    this.llSearch = llSearch;
    this.llUnreadNum = llUnreadNum;
    this.llZengzhi = llZengzhi;
    this.rclUser = rclUser;
    this.rclZengzhi = rclZengzhi;
    this.rclZixun = rclZixun;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.tvUnreadNum = tvUnreadNum;
    this.zengzhi = zengzhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns this layout's root instead of the parent, with the
    // parent used only for layout parameters. Attaching then happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so when the block is left by a break it still holds the
    // id of the first view that was not found.
    int id;
    missingId: {
      // Ids come from com.nortanix.yifatong.R while the layout comes from this package's R; each lookup
      // succeeds only if that id exists in the inflated activity_chat_setting layout.
      id = com.nortanix.yifatong.R.id.IvMsgTop;
      // The lookups run in field order; if both IvMsgTop and tvCopy were absent, the exception
      // would name IvMsgTop, because the break skips every later lookup. A view found under an id
      // but of a different type throws ClassCastException at the assignment instead of breaking.
      ImageView IvMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (IvMsgTop == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ivAuthorization;
      ImageView ivAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorization == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ivNoTrouble;
      ImageView ivNoTrouble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTrouble == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ll_unread_num;
      LinearLayout llUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (llUnreadNum == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.llZengzhi;
      LinearLayout llZengzhi = ViewBindings.findChildViewById(rootView, id);
      if (llZengzhi == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.rcl_user;
      RecyclerView rclUser = ViewBindings.findChildViewById(rootView, id);
      if (rclUser == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.rcl_zengzhi;
      RecyclerView rclZengzhi = ViewBindings.findChildViewById(rootView, id);
      if (rclZengzhi == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.rcl_zixun;
      RecyclerView rclZixun = ViewBindings.findChildViewById(rootView, id);
      if (rclZixun == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_unread_num;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.zengzhi;
      // Last lookup. Since it is typed as View, only absence, not type, can make it fail.
      View zengzhi = ViewBindings.findChildViewById(rootView, id);
      if (zengzhi == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all lookups
      // have passed.
      return new ActivityChatSettingBinding((LinearLayout) rootView, IvMsgTop, ivAuthorization,
          ivNoTrouble, llCode, llSearch, llUnreadNum, llZengzhi, rclUser, rclZengzhi, rclZixun,
          tvCopy, tvName, tvPhone, tvTime, tvUnreadNum, zengzhi);
    }
    // Reached only via a break. The resource name, of the form package:id/entry, is appended to
    // the fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
