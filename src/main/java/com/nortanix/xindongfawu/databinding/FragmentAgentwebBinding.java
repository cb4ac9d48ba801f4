/*
 * Binds the fragment_agentweb layout, whose root LinearLayout is exposed twice: through getRoot()
 * and as the public linearLayout field. inflate builds and optionally attaches the tree. bind then
 * casts the root and looks up one required child by id, throwing with its resource name if that
 * child is absent.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class FragmentAgentwebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the one getRoot returns, because bind sets it from the root itself rather
     * than by a lookup.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout webview;

    private FragmentAgentwebBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout webview) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflate keeps root as the layout's top view, and attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_agentweb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAgentwebBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before the webview check runs.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = com.nortanix.yifatong.R.id.webview;
            // The generic lookup result is cast to LinearLayout at this assignment, so a view of
            // another class under this id throws ClassCastException instead of reaching the
            // missing-view error.
            LinearLayout webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new FragmentAgentwebBinding((LinearLayout) rootView, linearLayout, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
