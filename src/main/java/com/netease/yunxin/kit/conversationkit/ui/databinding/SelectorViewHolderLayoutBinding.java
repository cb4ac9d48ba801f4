/*
 * Inflates or attaches the selector_view_holder_layout resource and exposes its child views as
 * typed public fields. Both inflate overloads end in bind, which looks up twelve child ids in a
 * fixed order, one of them an AppCompatRadioButton, and throws a NullPointerException naming the
 * first id it cannot find. The root is a LinearLayout held both privately for getRoot and publicly
 * as rootView, and bind gives both fields the same object.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;

public final class SelectorViewHolderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final FrameLayout conversationAvatarFl;

  @NonNull
  public final EmojiTextView conversationMessageTv;

  @NonNull
  public final ImageView conversationMuteIv;

  @NonNull
  public final TextView conversationNameTv;

  /**
   * The only child this binding has beyond the eleven shared with the p2p row layout.
   */
  @NonNull
  public final AppCompatRadioButton conversationSelectorCb;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final FrameLayout conversationTimeFl;

  @NonNull
  public final TextView conversationUnreadTv;

  @NonNull
  public final TextView conversationUnreadTv2;

  /**
   * The layout root itself, not found by id; bind stores the same object here and in rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvisMention;

  /**
   * Private so instances come only from bind, after every child has been found.
   */
  private SelectorViewHolderLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView avatarView, @NonNull FrameLayout conversationAvatarFl,
      @NonNull EmojiTextView conversationMessageTv, @NonNull ImageView conversationMuteIv,
      @NonNull TextView conversationNameTv, @NonNull AppCompatRadioButton conversationSelectorCb,
      @NonNull TextView conversationTime, @NonNull FrameLayout conversationTimeFl,
      @NonNull TextView conversationUnreadTv, @NonNull TextView conversationUnreadTv2,
      @NonNull LinearLayout rootView, @NonNull TextView tvGroupType, @NonNull TextView tvisMention) {
    this.rootView_ = rootView_;
    this.avatarView = avatarView;
    this.conversationAvatarFl = conversationAvatarFl;
    this.conversationMessageTv = conversationMessageTv;
    this.conversationMuteIv = conversationMuteIv;
    this.conversationNameTv = conversationNameTv;
    this.conversationSelectorCb = conversationSelectorCb;
    this.conversationTime = conversationTime;
    this.conversationTimeFl = conversationTimeFl;
    this.conversationUnreadTv = conversationUnreadTv;
    this.conversationUnreadTv2 = conversationUnreadTv2;
    this.rootView = rootView;
    this.tvGroupType = tvGroupType;
    this.tvisMention = tvisMention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SelectorViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes produce no layout
    // parameters until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout parameters; attaching is done by hand
    // below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.selector_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorViewHolderLayoutBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when a lookup breaks out it still holds the id that was
    // missing.
    int id;
    // Every null lookup breaks out of this labeled block to the throw below; falling through to
    // the return means all twelve children were found.
    missingId: {
      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.conversation_avatar_fl;
      FrameLayout conversationAvatarFl = ViewBindings.findChildViewById(rootView, id);
      if (conversationAvatarFl == null) {
        break missingId;
      }

      id = R.id.conversation_message_tv;
      EmojiTextView conversationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationMessageTv == null) {
        break missingId;
      }

      id = R.id.conversation_mute_iv;
      ImageView conversationMuteIv = ViewBindings.findChildViewById(rootView, id);
      if (conversationMuteIv == null) {
        break missingId;
      }

      id = R.id.conversation_name_tv;
      TextView conversationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationNameTv == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the caller asks for, so a view with this id that
      // is not an AppCompatRadioButton fails here with ClassCastException, not with the
      // missing-view error.
      id = R.id.conversation_selector_cb;
      AppCompatRadioButton conversationSelectorCb = ViewBindings.findChildViewById(rootView, id);
      if (conversationSelectorCb == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_time_fl;
      FrameLayout conversationTimeFl = ViewBindings.findChildViewById(rootView, id);
      if (conversationTimeFl == null) {
        break missingId;
      }

      id = R.id.conversation_unread_tv;
      TextView conversationUnreadTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnreadTv == null) {
        break missingId;
      }

      id = R.id.conversation_unread_tv2;
      TextView conversationUnreadTv2 = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnreadTv2 == null) {
        break missingId;
      }

      // Uses the root directly instead of a lookup; the cast fails with ClassCastException if the
      // layout's top element is not a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      id = R.id.tvisMention;
      TextView tvisMention = ViewBindings.findChildViewById(rootView, id);
      if (tvisMention == null) {
        break missingId;
      }

      // The root is cast again for rootView_, so getRoot and rootView return one object.
      return new SelectorViewHolderLayoutBinding((LinearLayout) rootView, avatarView,
          conversationAvatarFl, conversationMessageTv, conversationMuteIv, conversationNameTv,
          conversationSelectorCb, conversationTime, conversationTimeFl, conversationUnreadTv,
          conversationUnreadTv2, rootView1, tvGroupType, tvisMention);
    }
    // Converts the numeric id to its full resource name so the error message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
