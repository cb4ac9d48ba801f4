/*
 * Binds the activity_bind_phone layout, exposing a Button and two nested ViewInputBinding
 * instances. bind finds each child by id in order. For the two nested views it first checks that
 * the container exists, then hands it to ViewInputBinding.bind, so a nested failure surfaces from
 * that call rather than as this class's message. inflate creates the tree and delegates to bind.
 */
package com.nortanix.xindongfawu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortanix.xindongfawu.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ViewInputBinding viewCode;

  @NonNull
  public final ViewInputBinding viewPhone;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull ViewInputBinding viewCode, @NonNull ViewInputBinding viewPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.viewCode = viewCode;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.nortanix.yifatong.R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.view_code;
      // Fetched as a plain View because it is only passed on to ViewInputBinding.bind, which
      // builds the typed wrapper.
      View viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged, and the later view_phone
      // lookup is not attempted.
      ViewInputBinding binding_viewCode = ViewInputBinding.bind(viewCode);

      id = com.nortanix.yifatong.R.id.view_phone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }
      ViewInputBinding binding_viewPhone = ViewInputBinding.bind(viewPhone);

      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnLogin, binding_viewCode,
          binding_viewPhone);
    }
    // id names the last lookup tried. If view_code is missing, btn_login was found and the message
    // names view_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
