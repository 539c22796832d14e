/*
 * Gives typed access to the rent-house layout, which has a LinearLayout root and one required
 * button. bind checks for the button directly and throws with its resource name when it is absent;
 * otherwise it wraps both views.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityRentHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRentAuth;

  private ActivityRentHouseBinding(@NonNull LinearLayout rootView, @NonNull Button btRentAuth) {
    this.rootView = rootView;
    this.btRentAuth = btRentAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root for bind. A true attachToParent then adds the root
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_rent_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentHouseBinding bind(@NonNull View rootView) {
    // A view under bt_rent_auth that is not a Button fails this assignment with ClassCastException
    // instead of producing the missing-view message.
    Button btRentAuth = rootView.findViewById(R.id.bt_rent_auth);
    if (btRentAuth == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bt_rent_auth);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException after the button was
    // found.
    return new ActivityRentHouseBinding((LinearLayout) rootView, btRentAuth);
  }
}
