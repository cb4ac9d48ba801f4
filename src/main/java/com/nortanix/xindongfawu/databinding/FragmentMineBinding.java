/*
 * Holds typed references to the views of the fragment_mine layout so callers avoid repeated id
 * lookups. Both inflate overloads inflate the layout and hand the root to bind. bind finds fifteen
 * child views by id in a fixed order, wraps two of them in ViewSetItemBinding objects and passes
 * everything to the private constructor. Any missing view stops bind with a NullPointerException
 * naming the first absent id, so a binding instance exists only when every view was found.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to
   * RelativeLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout ivMember;

  @NonNull
  public final ImageView ivSet;

  /**
   * Typed only as View, so bind accepts a view of any type under the iv_status id.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipAll;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final EmojiTextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipHint;

  /**
   * Nested bindings for the two included rows, each built by ViewSetItemBinding.bind on the view
   * found under v_about or v_logout.
   */
  @NonNull
  public final ViewSetItemBinding vAbout;

  @NonNull
  public final ViewSetItemBinding vLogout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * assigned once here.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull RelativeLayout ivMember, @NonNull ImageView ivSet, @NonNull View ivStatus,
      @NonNull LinearLayout llNormal, @NonNull LinearLayout llUser, @NonNull LinearLayout llVip,
      @NonNull LinearLayout llVipAll, @NonNull TextView tvGroupType, @NonNull EmojiTextView tvName,
      @NonNull TextView tvType, @NonNull TextView tvVip, @NonNull TextView tvVipHint,
      @NonNull ViewSetItemBinding vAbout, @NonNull ViewSetItemBinding vLogout) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMember = ivMember;
    this.ivSet = ivSet;
    this.ivStatus = ivStatus;
    this.llNormal = llNormal;
    this.llUser = llUser;
    this.llVip = llVip;
    this.llVipAll = llVipAll;
    this.tvGroupType = tvGroupType;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvVip = tvVip;
    this.tvVipHint = tvVipHint;
    this.vAbout = vAbout;
    this.vLogout = vLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets layout params fitting it, but the
   * inflater never attaches; addView does that when attachToParent is true, which then needs a
   * non-null parent since addView is called on it directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the
    // failing id, and the return is reached only when all fifteen views are found; lookups run in
    // field order, so if iv_head is present but iv_member and iv_set are both missing, the
    // exception names iv_member.
    missingId: {
      // Most ids come from the com.nortanix.yifatong R class. Each must match an id in the inflated
      // layout, or the lookup returns null.
      id = com.nortanix.yifatong.R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.iv_member;
      RelativeLayout ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.iv_status;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.ll_vip_all;
      LinearLayout llVipAll = ViewBindings.findChildViewById(rootView, id);
      if (llVipAll == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_name;
      EmojiTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tvVipHint;
      TextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.v_about;
      View vAbout = ViewBindings.findChildViewById(rootView, id);
      if (vAbout == null) {
        break missingId;
      }
      // The included view is bound right after its lookup; an exception thrown by
      // ViewSetItemBinding.bind passes straight to the caller rather than through the missing-id
      // message.
      ViewSetItemBinding binding_vAbout = ViewSetItemBinding.bind(vAbout);

      id = com.nortanix.yifatong.R.id.v_logout;
      View vLogout = ViewBindings.findChildViewById(rootView, id);
      if (vLogout == null) {
        break missingId;
      }
      ViewSetItemBinding binding_vLogout = ViewSetItemBinding.bind(vLogout);

      // All lookups succeeded; the cast assumes the layout's root is a RelativeLayout.
      return new FragmentMineBinding((RelativeLayout) rootView, ivHead, ivMember, ivSet, ivStatus,
          llNormal, llUser, llVip, llVipAll, tvGroupType, tvName, tvType, tvVip, tvVipHint,
          binding_vAbout, binding_vLogout);
    }
    // Reached only by a break; getResourceName turns the failing id into its full name, in the
    // form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block; for a missing iv_member the
    // message reads Missing required view with ID: followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
