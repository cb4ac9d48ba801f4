/*
 * Binds the video control bar layout, a LinearLayout with a seek bar, a pause button and two time
 * labels. Callers inflate or bind; bind resolves the four children in order. It either returns a
 * binding whose fields stay fixed for its lifetime or throws naming the first missing id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatVideoControlBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns that type; bind enforces it with a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar mediacontrollerProgress;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeCurrent;

  private ChatVideoControlBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar mediacontrollerProgress, @NonNull ImageButton pause, @NonNull TextView time,
      @NonNull TextView timeCurrent) {
    this.rootView = rootView;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.pause = pause;
    this.time = time;
    this.timeCurrent = timeCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached, and layout params from its XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation so the binding is built from the layout's own root; with
    // attach true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.chat_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVideoControlBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // Each failed lookup leaves id on that view, so a missing pause yields a message naming pause
    // even though the seek bar resolved.
    missingId: {
      id = R.id.mediacontroller_progress;
      SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerProgress == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      // All four children are non-null here; the cast throws ClassCastException if rootView is not
      // a LinearLayout.
      return new ChatVideoControlBinding((LinearLayout) rootView, mediacontrollerProgress, pause,
          time, timeCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
