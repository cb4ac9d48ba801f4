/*
 * Binds the video player layout: a play button, a progress bar with its group, two time labels and
 * the player view. Unlike the other bindings, inflate places the layout's views straight into a
 * caller-supplied parent and binds that parent. The root is therefore the caller's container, not
 * a new view. bind checks all six children in a fixed order and throws on the first one absent.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.Objects;

public final class ChatPlDroidPlayerViewBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate or bind; no cast is applied, so any View type is
   * accepted as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final LinearProgressIndicator videoProgress;

  @NonNull
  public final Group videoProgressLayout;

  @NonNull
  public final TextView videoProgressTime;

  @NonNull
  public final TextView videoTotalTime;

  @NonNull
  public final PLVideoView videoView2;

  private ChatPlDroidPlayerViewBinding(@NonNull View rootView, @NonNull ImageView videoPlay,
      @NonNull LinearProgressIndicator videoProgress, @NonNull Group videoProgressLayout,
      @NonNull TextView videoProgressTime, @NonNull TextView videoTotalTime,
      @NonNull PLVideoView videoView2) {
    this.rootView = rootView;
    this.videoPlay = videoPlay;
    this.videoProgress = videoProgress;
    this.videoProgressLayout = videoProgressLayout;
    this.videoProgressTime = videoProgressTime;
    this.videoTotalTime = videoTotalTime;
    this.videoView2 = videoView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPlDroidPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" when null, since the inflated views must be added to
    // a parent and that parent becomes the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent; the returned view is ignored
    // because bind then runs on parent itself.
    inflater.inflate(R.layout.chat_pl_droid_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatPlDroidPlayerViewBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // Lookups search below rootView, so each id must belong to a descendant; the order decides
    // which id is reported, e.g. with video_play and video_view2 both missing, video_play is
    // named.
    missingId: {
      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_progress;
      LinearProgressIndicator videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_progress_layout;
      Group videoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      id = R.id.video_progress_time;
      TextView videoProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressTime == null) {
        break missingId;
      }

      id = R.id.video_total_time;
      TextView videoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTotalTime == null) {
        break missingId;
      }

      id = R.id.video_view2;
      PLVideoView videoView2 = ViewBindings.findChildViewById(rootView, id);
      if (videoView2 == null) {
        break missingId;
      }

      return new ChatPlDroidPlayerViewBinding(rootView, videoPlay, videoProgress,
          videoProgressLayout, videoProgressTime, videoTotalTime, videoView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
