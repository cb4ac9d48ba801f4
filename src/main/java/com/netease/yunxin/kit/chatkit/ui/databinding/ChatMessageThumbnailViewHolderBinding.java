/*
 * Binds one inflated layout, whose root is a FrameLayout, to typed fields so callers reach the
 * duration label and the thumbnail image without looking them up. Both inflate overloads end in
 * bind. bind finds each required child by id and builds the binding. If any child is missing, it
 * throws rather than return a partial binding.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * Typed handle to chat_message_thumbnail_view_holder: an image or video preview (thumbnail) with
 * a duration label, under a FrameLayout root.
 */
public final class ChatMessageThumbnailViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView thumbnail;

  private ChatMessageThumbnailViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView duration, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.duration = duration;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageThumbnailViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageThumbnailViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. This way the returned root
    // is the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.chat_message_thumbnail_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageThumbnailViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one error path. id still holds the
    // last id tried, so the message names the view that was missing.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ChatMessageThumbnailViewHolderBinding((FrameLayout) rootView, duration, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
