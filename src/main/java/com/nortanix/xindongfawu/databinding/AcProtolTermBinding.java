/*
 * Gives typed access to the views of the ac_protol_term layout: inflate builds the view tree and
 * hands its root to bind. bind looks up the web view by id, checks that it exists and stores it
 * with the root in a new instance whose fields are final. Callers can get an instance only through
 * inflate or bind, because the constructor is private.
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
import com.nortanix.xindongfawu.activity.ext.DWebView;

public final class AcProtolTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DWebView wvProtol;

  private AcProtolTermBinding(@NonNull LinearLayout rootView, @NonNull DWebView wvProtol) {
    this.rootView = rootView;
    this.wvProtol = wvProtol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcProtolTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcProtolTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent still supplies layout parameters. The root is then added
    // by hand, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ac_protol_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcProtolTermBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.wv_protol;
      DWebView wvProtol = ViewBindings.findChildViewById(rootView, id);
      if (wvProtol == null) {
        break missingId;
      }

      return new AcProtolTermBinding((LinearLayout) rootView, wvProtol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
