/*
 * Binds the main chat screen layout: a title bar, message list, bottom input area, a notification
 * label and an unread-count container with two counters. inflate builds the LinearLayout root and
 * passes it to bind. bind resolves seven children in a fixed order and throws naming the first
 * absent one. A layout edit that drops or renames an id therefore fails at bind time, not on later
 * use.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.tamsiree.rxui.view.RxTitle;

public final class ChatViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageBottomLayout inputView;

  @NonNull
  public final LinearLayout llUnreadNum;

  @NonNull
  public final ChatMessageListView messageView;

  @NonNull
  public final RxTitle title;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvUnreadNum;

  @NonNull
  public final TextView tvUnreadNum2;

  private ChatViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MessageBottomLayout inputView, @NonNull LinearLayout llUnreadNum,
      @NonNull ChatMessageListView messageView, @NonNull RxTitle title,
      @NonNull TextView tvNotification, @NonNull TextView tvUnreadNum,
      @NonNull TextView tvUnreadNum2) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.llUnreadNum = llUnreadNum;
    this.messageView = messageView;
    this.title = title;
    this.tvNotification = tvNotification;
    this.tvUnreadNum = tvUnreadNum;
    this.tvUnreadNum2 = tvUnreadNum2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached and the caller must add it to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false; passing true here would return parent
    // and could break the cast in bind.
    View root = inflater.inflate(R.layout.chat_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // Lookups run inputView, ll_unread_num, messageView, title, tv_notification, tv_unread_num,
    // tv_unread_num2; with both title and tv_unread_num2 missing, id holds title at the break and
    // only title is reported.
    missingId: {
      id = R.id.inputView;
      MessageBottomLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ll_unread_num;
      LinearLayout llUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (llUnreadNum == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.title;
      RxTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      id = R.id.tv_unread_num2;
      TextView tvUnreadNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum2 == null) {
        break missingId;
      }

      // All seven children are non-null here; the cast requires the root to be a LinearLayout.
      return new ChatViewLayoutBinding((LinearLayout) rootView, inputView, llUnreadNum, messageView,
          title, tvNotification, tvUnreadNum, tvUnreadNum2);
    }
    // The NullPointerException carries the full resource name of the first missing child, so the
    // message points at the exact id to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
