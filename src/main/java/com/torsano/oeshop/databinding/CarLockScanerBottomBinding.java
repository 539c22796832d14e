/*
 * Binds the car_lock_scaner_bottom layout, a RelativeLayout holding an EditText and a TextView,
 * and exposes both as final fields. The layout can be inflated with no parent or against a given
 * parent, with optional attaching. Each route passes through bind, which looks both views up and
 * throws before construction if either is absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class CarLockScanerBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edCarLockInputcode;

  @NonNull
  public final TextView tvCarLockSure;

  private CarLockScanerBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edCarLockInputcode, @NonNull TextView tvCarLockSure) {
    this.rootView = rootView;
    this.edCarLockInputcode = edCarLockInputcode;
    this.tvCarLockSure = tvCarLockSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarLockScanerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating unattached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarLockScanerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of parent; bind needs
    // that root in order to search it and cast it.
    View root = inflater.inflate(R.layout.car_lock_scaner_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarLockScanerBottomBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error below.
    int id;
    // If ed_car_lock_inputcode is missing, the search stops there and tv_car_lock_sure is never
    // looked up. The exception names the first absent id.
    missingId: {
      id = R.id.ed_car_lock_inputcode;
      EditText edCarLockInputcode = rootView.findViewById(id);
      if (edCarLockInputcode == null) {
        break missingId;
      }

      id = R.id.tv_car_lock_sure;
      TextView tvCarLockSure = rootView.findViewById(id);
      if (tvCarLockSure == null) {
        break missingId;
      }

      // The root cast is the last step, taken only after both lookups have returned non-null.
      return new CarLockScanerBottomBinding((RelativeLayout) rootView, edCarLockInputcode,
          tvCarLockSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
