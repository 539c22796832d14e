/*
 * Binds the activity_carlock_device_list layout: a LinearLayout root and one SlideListView located
 * by ID. inflate builds the tree and passes it to bind, which throws if the list is missing and
 * otherwise returns the binding.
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
import com.torsano.oeshop.component.parklock.activity.SlideListView;

public final class ActivityCarlockDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideListView lvAddDivice;

  private ActivityCarlockDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull SlideListView lvAddDivice) {
    this.rootView = rootView;
    this.lvAddDivice = lvAddDivice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarlockDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarlockDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The root is added to parent afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_carlock_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarlockDeviceListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // This is the only lookup; a null result breaks out with id set to R.id.lv_add_divice.
    missingId: {
      id = R.id.lv_add_divice;
      SlideListView lvAddDivice = rootView.findViewById(id);
      if (lvAddDivice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCarlockDeviceListBinding((LinearLayout) rootView, lvAddDivice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
