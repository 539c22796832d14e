/*
 * Binds the activity_carlock_edit layout, holding its LinearLayout root and one ClearEditText
 * found by ID. Both inflate overloads end in bind, which returns the binding when that view exists
 * and throws a NullPointerException naming its ID when it does not.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public final class ActivityCarlockEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText ceCarLockNameEdit;

  private ActivityCarlockEditBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText ceCarLockNameEdit) {
    this.rootView = rootView;
    this.ceCarLockNameEdit = ceCarLockNameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarlockEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarlockEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater. When attachToParent is true the root
    // is added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_carlock_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarlockEditBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A view with this ID that is not a ClearEditText throws ClassCastException on assignment
    // instead of reaching the missing-view error.
    missingId: {
      id = R.id.ce_car_lock_name_edit;
      ClearEditText ceCarLockNameEdit = rootView.findViewById(id);
      if (ceCarLockNameEdit == null) {
        break missingId;
      }

      return new ActivityCarlockEditBinding((LinearLayout) rootView, ceCarLockNameEdit);
    }
    // Reached only by the break above, so the message always names ce_car_lock_name_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
