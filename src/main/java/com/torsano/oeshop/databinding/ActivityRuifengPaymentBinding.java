/*
 * Binds the activity_ruifeng_payment layout, exposing its RelativeLayout root and one required
 * WebView child. Inflating goes through bind, which looks up web_container and throws a
 * NullPointerException naming that id if it is absent. Callers get the WebView directly from the
 * final webContainer field.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityRuifengPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webContainer;

  private ActivityRuifengPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuifengPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuifengPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is attached explicitly below so bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_ruifeng_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuifengPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The element under web_container must be a WebView or subclass, or the assignment throws
      // ClassCastException.
      WebView webContainer = rootView.findViewById(R.id.web_container);
      if (webContainer == null) {
        id = R.id.web_container;
        break missingId;
      }
      // Requires a RelativeLayout root; another root class fails in the cast.
      return new ActivityRuifengPaymentBinding((RelativeLayout) rootView, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
