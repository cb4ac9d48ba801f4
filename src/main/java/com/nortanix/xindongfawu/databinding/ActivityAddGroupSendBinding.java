/*
 * Binds the activity_add_group_send layout, exposing two EditTexts and a TextView beside the root
 * LinearLayout. inflate creates the tree and passes it to bind, which looks up the three views in
 * declaration order. bind stops at the first absent view and reports it by resource name;
 * otherwise it returns an instance whose fields all hold non-null views.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ActivityAddGroupSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvSend;

  private ActivityAddGroupSendBinding(@NonNull LinearLayout rootView, @NonNull EditText etNick,
      @NonNull EditText etRemark, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etNick = etNick;
    this.etRemark = etRemark;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater does not attach the root; the addView
    // below does that instead. Parent may be null only when the flag is false.
    View root = inflater.inflate(R.layout.activity_add_group_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.nortanix.yifatong.R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityAddGroupSendBinding((LinearLayout) rootView, etNick, etRemark, tvSend);
    }
    // id holds the last id tried. With et_nick and et_remark present but tv_send absent, the
    // message ends with tv_send's full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
