/*
 * Binds the fragment_chat_search_empty layout, which exposes no child views, so the binding only
 * holds the root LinearLayout for getRoot. inflate builds and optionally attaches the tree, then
 * bind wraps the root.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortanix.xindongfawu.R;

public final class FragmentChatSearchEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentChatSearchEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflate keeps root as the layout's top view, and attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_chat_search_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatSearchEmptyBinding bind(@NonNull View rootView) {
        // bind has no lookups that could fail, so this check is its only guard against a null
        // root. A root that is not a LinearLayout still fails at the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentChatSearchEmptyBinding((LinearLayout) rootView);
    }
}
