/*
 * Gives typed access to the views of the dialog_forward layout. inflate builds the view tree and
 * hands its root to bind, which looks up six required children by id and wraps them with the root
 * in one immutable object. A caller can either inflate through this class or pass an already
 * inflated root to bind. Either way, every public field is non-null once an instance exists,
 * because bind throws rather than return a partial binding.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class DialogForwardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvName;

    private DialogForwardBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
            @NonNull TextView fileName, @NonNull ImageView ivHead, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.etRemark = etRemark;
        this.fileName = fileName;
        this.ivHead = ivHead;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent and is not attached, so
        // the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, because LayoutInflater returns
        // the parent, not the layout root, when asked to attach. The parent still supplies layout
        // params, and attaching by hand keeps root pointing at the layout's own top view for bind.
        View root = inflater.inflate(R.layout.dialog_forward, parent, false);
        if (attachToParent) {
            // If attachToParent is true with a null parent, this line throws a
            // NullPointerException, so the flag needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForwardBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        missingId: {
            // The ids for et_remark, file_name, iv_head and tv_name are read from
            // com.nortanix.yifatong.R, while tv_cancel and tv_confirm come from this package's R.
            id = com.nortanix.yifatong.R.id.et_remark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.file_name;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = com.nortanix.yifatong.R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast throws ClassCastException if
            // the layout's top view is not a LinearLayout.
            return new DialogForwardBinding((LinearLayout) rootView, etRemark, fileName, ivHead,
                    tvCancel, tvConfirm, tvName);
        }
        // Turns the integer id of the first missing view into its resource name, in the form
        // package:id/name, so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
