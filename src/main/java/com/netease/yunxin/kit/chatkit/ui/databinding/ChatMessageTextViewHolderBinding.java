/*
 * Binds the text message layout, a FrameLayout holding one emoji-capable text view, and exposes
 * that view as a field. inflate creates the layout and hands its root to bind, which fails fast
 * with the resource name when the text view is absent.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatMessageTextViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiTextView messageText;

  private ChatMessageTextViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageTextViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageTextViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives layout params without attaching; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_message_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageTextViewHolderBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, break out with its id.
    int id;
    missingId: {
      id = R.id.messageText;
      EmojiTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; a root that is not a FrameLayout fails the cast.
      return new ChatMessageTextViewHolderBinding((FrameLayout) rootView, messageText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
