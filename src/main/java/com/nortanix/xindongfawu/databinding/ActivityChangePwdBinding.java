/*
 * Binds the activity_change_pwd layout, exposing a Button and three nested ViewInputBinding
 * instances. inflate builds the tree and passes the root to bind, which resolves children in a
 * fixed order: btn_login, old_pwd, view_pwd, then view_repwd. Each nested view must exist before
 * its binding is created. The first missing id ends the bind with a NullPointerException naming
 * it.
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

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ViewInputBinding oldPwd;

  @NonNull
  public final ViewInputBinding viewPwd;

  @NonNull
  public final ViewInputBinding viewRepwd;

  private ActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull ViewInputBinding oldPwd, @NonNull ViewInputBinding viewPwd,
      @NonNull ViewInputBinding viewRepwd) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.oldPwd = oldPwd;
    this.viewPwd = viewPwd;
    this.viewRepwd = viewRepwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the addView below does so when asked. Parent must
    // therefore be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.nortanix.yifatong.R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = com.nortanix.yifatong.R.id.old_pwd;
      View oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }
      // Each view is wrapped right after its lookup. A failure inside a nested bind propagates
      // from ViewInputBinding.bind and stops the process before later ids are searched.
      ViewInputBinding binding_oldPwd = ViewInputBinding.bind(oldPwd);

      id = com.nortanix.yifatong.R.id.view_pwd;
      View viewPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewPwd == null) {
        break missingId;
      }
      ViewInputBinding binding_viewPwd = ViewInputBinding.bind(viewPwd);

      id = com.nortanix.yifatong.R.id.view_repwd;
      View viewRepwd = ViewBindings.findChildViewById(rootView, id);
      if (viewRepwd == null) {
        break missingId;
      }
      ViewInputBinding binding_viewRepwd = ViewInputBinding.bind(viewRepwd);

      return new ActivityChangePwdBinding((LinearLayout) rootView, btnLogin, binding_oldPwd,
          binding_viewPwd, binding_viewRepwd);
    }
    // id still holds the failed lookup. With btn_login and old_pwd found but view_pwd absent, the
    // message names view_pwd, and view_repwd is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
