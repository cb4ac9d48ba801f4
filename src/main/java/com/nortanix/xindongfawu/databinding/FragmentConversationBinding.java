/*
 * Gives typed access to four required children of the fragment_conversation layout and to its
 * LinearLayout root. inflate builds the tree, attaches it only when asked, and hands the root to
 * bind. bind resolves each child by id in declaration order and throws naming the first one
 * absent, so an existing binding never holds null fields. All fields are final, so one binding
 * stays tied to the view tree it was built from.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class FragmentConversationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View ivStatus;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final SwipeRefreshLayout srl;

    private FragmentConversationBinding(@NonNull LinearLayout rootView, @NonNull View ivStatus,
            @NonNull LinearLayout llEmpty, @NonNull RelativeLayout rl,
            @NonNull SwipeRefreshLayout srl) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.llEmpty = llEmpty;
        this.rl = rl;
        this.srl = srl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's own top view rather than the parent, which
        // LayoutInflater would return if asked to attach.
        View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConversationBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        missingId: {
            // Order matters only for the error: with iv_status and srl both missing, the message
            // names iv_status.
            id = R.id.iv_status;
            // findChildViewById searches the root's descendants, not the root itself, so each id
            // must belong to a child at some depth.
            View ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.srl;
            SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws ClassCastException if
            // the layout's top view is not a LinearLayout.
            return new FragmentConversationBinding((LinearLayout) rootView, ivStatus, llEmpty, rl,
                    srl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
