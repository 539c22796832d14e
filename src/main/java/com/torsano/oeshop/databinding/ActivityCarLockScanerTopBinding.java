/*
 * Binds the activity_car_lock_scaner_top layout: a RelativeLayout root holding an EditText, a
 * LinearLayoutView and a TextView. inflate builds the tree and hands it to bind, which looks up
 * the three children in that order. The binding is constructed only if each one exists; the first
 * missing one is reported in a NullPointerException.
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
import com.torsano.oeshop.common.widgets.LinearLayoutView;

public final class ActivityCarLockScanerTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edCarLockInputcode;

  @NonNull
  public final LinearLayoutView llScanBottom;

  @NonNull
  public final TextView tvCarLockSure;

  private ActivityCarLockScanerTopBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edCarLockInputcode, @NonNull LinearLayoutView llScanBottom,
      @NonNull TextView tvCarLockSure) {
    this.rootView = rootView;
    this.edCarLockInputcode = edCarLockInputcode;
    this.llScanBottom = llScanBottom;
    this.tvCarLockSure = tvCarLockSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarLockScanerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarLockScanerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches. Attaching happens in the
    // next step, where a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.activity_car_lock_scaner_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarLockScanerTopBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // For example, if ed_car_lock_inputcode and ll_scan_bottom are found but tv_car_lock_sure is
    // not, the break leaves id equal to R.id.tv_car_lock_sure and that name appears in the
    // message.
    missingId: {
      id = R.id.ed_car_lock_inputcode;
      EditText edCarLockInputcode = rootView.findViewById(id);
      if (edCarLockInputcode == null) {
        break missingId;
      }

      id = R.id.ll_scan_bottom;
      LinearLayoutView llScanBottom = rootView.findViewById(id);
      if (llScanBottom == null) {
        break missingId;
      }

      id = R.id.tv_car_lock_sure;
      TextView tvCarLockSure = rootView.findViewById(id);
      if (tvCarLockSure == null) {
        break missingId;
      }

      // All three lookups succeeded; a root that is not a RelativeLayout makes this cast throw
      // ClassCastException.
      return new ActivityCarLockScanerTopBinding((RelativeLayout) rootView, edCarLockInputcode,
          llScanBottom, tvCarLockSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
