/*
 * Wraps the dialog_open_file layout. inflate creates the view tree, optionally adds it to a
 * parent, and passes the root to bind, which finds three required TextViews by id and stores them
 * with the root. bind either returns a binding with all fields set or throws naming the first view
 * it could not find, so callers never see a null field.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class DialogOpenFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView openOther;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvGroup;

    private DialogOpenFileBinding(@NonNull LinearLayout rootView, @NonNull TextView openOther,
            @NonNull TextView tvClose, @NonNull TextView tvGroup) {
        this.rootView = rootView;
        this.openOther = openOther;
        this.tvClose = tvClose;
        this.tvGroup = tvGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so inflate returns the layout root rather than the parent.
        // Attaching is done below only when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_open_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenFileBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        missingId: {
            // Lookups run in field order: open_other, then tv_close, then tv_group. If open_other
            // and tv_group are both missing, only open_other is reported.
            id = R.id.open_other;
            TextView openOther = ViewBindings.findChildViewById(rootView, id);
            if (openOther == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a LinearLayout.
            return new DialogOpenFileBinding((LinearLayout) rootView, openOther, tvClose, tvGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
