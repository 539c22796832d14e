/*
 * Binds the pay-client layout: the FrameLayout root doubles as flCarPay, and one child, a WebView
 * under wv_payForClient, is looked up. inflate builds the tree unattached, optionally adds it to
 * the parent, then calls bind. bind throws a NullPointerException naming the id when the WebView
 * is absent. It throws a ClassCastException when the root is not a FrameLayout or the view under
 * that id is not a WebView.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityPayClientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCarPay;

  @NonNull
  public final WebView wvPayForClient;

  private ActivityPayClientBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCarPay,
      @NonNull WebView wvPayForClient) {
    this.rootView = rootView;
    this.flCarPay = flCarPay;
    this.wvPayForClient = wvPayForClient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayClientBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The root cast runs before the lookup, so a non-FrameLayout root fails with
      // ClassCastException even when the WebView is present.
      FrameLayout flCarPay = (FrameLayout) rootView;

      id = R.id.wv_payForClient;
      // Searches the root and its descendants; a view under this id that is not a WebView fails
      // the cast instead of the null check.
      WebView wvPayForClient = rootView.findViewById(id);
      if (wvPayForClient == null) {
        break missingId;
      }

      return new ActivityPayClientBinding((FrameLayout) rootView, flCarPay, wvPayForClient);
    }
    // With only one lookup, id here always holds R.id.wv_payForClient, so the message ends in
    // id/wv_payForClient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
