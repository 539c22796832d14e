/*
 * Binds the activity_update_bound_phone_success layout, a ConstraintLayout root with two
 * TextViews, tvBoundSuccessfully and tvNewBoundPhone. Inflation and bind share one path: inflate
 * builds the tree, and bind finds both TextViews by ID and returns a holder only when both exist.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityUpdateBoundPhoneSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBoundSuccessfully;

  @NonNull
  public final TextView tvNewBoundPhone;

  private ActivityUpdateBoundPhoneSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBoundSuccessfully, @NonNull TextView tvNewBoundPhone) {
    this.rootView = rootView;
    this.tvBoundSuccessfully = tvBoundSuccessfully;
    this.tvNewBoundPhone = tvNewBoundPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBoundPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and no attach: the caller receives a detached root and
    // is left to place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBoundPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_bound_phone_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBoundPhoneSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_bound_successfully;
      TextView tvBoundSuccessfully = rootView.findViewById(id);
      if (tvBoundSuccessfully == null) {
        break missingId;
      }

      id = R.id.tv_new_bound_phone;
      TextView tvNewBoundPhone = rootView.findViewById(id);
      if (tvNewBoundPhone == null) {
        break missingId;
      }

      // Both IDs were found and the root is cast to ConstraintLayout; a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new ActivityUpdateBoundPhoneSuccessBinding((ConstraintLayout) rootView,
          tvBoundSuccessfully, tvNewBoundPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
