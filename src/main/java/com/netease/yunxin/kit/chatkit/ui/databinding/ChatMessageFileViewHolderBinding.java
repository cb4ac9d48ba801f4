/*
 * Gives typed access to the icon, name and size views of R.layout.chat_message_file_view_holder,
 * rooted in a FrameLayout. inflate creates the tree and delegates to bind, which finds all three
 * ids or throws, so a constructed instance never holds a null field.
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

public final class ChatMessageFileViewHolderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView size;

    private ChatMessageFileViewHolderBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
            @NonNull TextView name, @NonNull TextView size) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.size = size;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMessageFileViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessageFileViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens manually below, and it
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.chat_message_file_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMessageFileViewHolderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup leaves its id in id and jumps past the return to the error path, so only
        // the first missing view among icon, name and size is named.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException, even when
            // all three views were found.
            return new ChatMessageFileViewHolderBinding((FrameLayout) rootView, icon, name, size);
        }
        // For example, a layout lacking the size view gets past icon and name, then reports a name
        // of the form package:id/size.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
