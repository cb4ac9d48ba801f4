/*
 * Binds the activity_chat_history layout, exposing a LinearLayout, a RecyclerView, a nested
 * ViewSearchBinding and two TextViews under the root. inflate creates the tree and hands the root
 * to bind, which resolves the children in declaration order. It wraps the search view through
 * ViewSearchBinding.bind and builds the instance only when all five are found. The first missing
 * id stops the bind with a NullPointerException naming it.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ActivityChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final RecyclerView rclSearch;

  @NonNull
  public final ViewSearchBinding search;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvVideo;

  private ActivityChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLl, @NonNull RecyclerView rclSearch,
      @NonNull ViewSearchBinding search, @NonNull TextView tvFile, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.rclSearch = rclSearch;
    this.search = search;
    this.tvFile = tvFile;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout parameters. The root is added below
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.nortanix.yifatong.R.id.empty_ll;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.rcl_search;
      RecyclerView rclSearch = ViewBindings.findChildViewById(rootView, id);
      if (rclSearch == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.search;
      // The search view is fetched untyped and handed to ViewSearchBinding.bind. That call runs
      // before tv_file and tv_video are looked up, and any exception from it propagates.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      ViewSearchBinding binding_search = ViewSearchBinding.bind(search);

      id = com.nortanix.yifatong.R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      return new ActivityChatHistoryBinding((LinearLayout) rootView, emptyLl, rclSearch,
          binding_search, tvFile, tvVideo);
    }
    // Only a break reaches this point, leaving id at the failed lookup. With empty_ll, rcl_search
    // and search found but tv_file absent, the message names tv_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
