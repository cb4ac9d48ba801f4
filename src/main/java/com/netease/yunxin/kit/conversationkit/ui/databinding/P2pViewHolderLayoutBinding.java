/*
 * Inflates or attaches the p2p_view_holder_layout resource and keeps typed references to its child
 * views, so callers need no findViewById calls. Both inflate overloads end in bind, which checks
 * eleven child ids in a fixed order and fails on the first absent one with a NullPointerException
 * naming that resource. The root FrameLayout is held twice, privately for getRoot and publicly as
 * rootView, and bind hands the same object to both.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;

public final class P2pViewHolderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the very view it was given, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView_;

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

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final FrameLayout conversationTimeFl;

  @NonNull
  public final TextView conversationUnreadTv;

  @NonNull
  public final TextView conversationUnreadTv2;

  /**
   * The layout root itself, not a looked-up child; bind passes the same object here as for
   * rootView_.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvisMention;

  /**
   * Private so that bind is the only way in, which means every field has already been checked
   * non-null.
   */
  private P2pViewHolderLayoutBinding(@NonNull FrameLayout rootView_, @NonNull ImageView avatarView,
      @NonNull FrameLayout conversationAvatarFl, @NonNull EmojiTextView conversationMessageTv,
      @NonNull ImageView conversationMuteIv, @NonNull TextView conversationNameTv,
      @NonNull TextView conversationTime, @NonNull FrameLayout conversationTimeFl,
      @NonNull TextView conversationUnreadTv, @NonNull TextView conversationUnreadTv2,
      @NonNull FrameLayout rootView, @NonNull TextView tvGroupType, @NonNull TextView tvisMention) {
    this.rootView_ = rootView_;
    this.avatarView = avatarView;
    this.conversationAvatarFl = conversationAvatarFl;
    this.conversationMessageTv = conversationMessageTv;
    this.conversationMuteIv = conversationMuteIv;
    this.conversationNameTv = conversationNameTv;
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
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static P2pViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, so the
    // view gets its parameters only from whatever parent it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout parameters and attaching happens below; a
    // true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.p2p_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pViewHolderLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // Labeled block used as a jump target: any failed lookup breaks out to the error path, and
    // reaching the return inside means all eleven children exist.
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

      // The root is used directly rather than searched for; the cast throws ClassCastException if
      // the layout's top element is not a FrameLayout.
      FrameLayout rootView1 = (FrameLayout) rootView;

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

      // Cast again for rootView_, so both root fields reference one object.
      return new P2pViewHolderLayoutBinding((FrameLayout) rootView, avatarView,
          conversationAvatarFl, conversationMessageTv, conversationMuteIv, conversationNameTv,
          conversationTime, conversationTimeFl, conversationUnreadTv, conversationUnreadTv2,
          rootView1, tvGroupType, tvisMention);
    }
    // Turns the numeric id into its full resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
