/*
 * Gives typed access to a LinearLayout-rooted layout holding three TextViews. inflate builds the
 * tree, and bind looks up the three views by id in order. It returns a binding only if each one is
 * present, and otherwise throws a NullPointerException that names the first absent view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityFeebiApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeebiApplyagree;

  @NonNull
  public final TextView tvFeebiApplyconten;

  @NonNull
  public final TextView tvFeebiApplyrefuse;

  /**
   * Stores the root and the three text views exactly as bind passes them; nothing here checks or
   * copies them.
   */
  private ActivityFeebiApplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeebiApplyagree, @NonNull TextView tvFeebiApplyconten,
      @NonNull TextView tvFeebiApplyrefuse) {
    this.rootView = rootView;
    this.tvFeebiApplyagree = tvFeebiApplyagree;
    this.tvFeebiApplyconten = tvFeebiApplyconten;
    this.tvFeebiApplyrefuse = tvFeebiApplyrefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeebiApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeebiApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feebi_apply, parent, false);
    // Only when attachToParent is true is the root added to parent, which must then be non-null;
    // with false, the caller decides where the root goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeebiApplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_feebi_applyagree;
      TextView tvFeebiApplyagree = rootView.findViewById(id);
      if (tvFeebiApplyagree == null) {
        break missingId;
      }

      id = R.id.tv_feebi_applyconten;
      TextView tvFeebiApplyconten = rootView.findViewById(id);
      if (tvFeebiApplyconten == null) {
        break missingId;
      }

      id = R.id.tv_feebi_applyrefuse;
      TextView tvFeebiApplyrefuse = rootView.findViewById(id);
      if (tvFeebiApplyrefuse == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all three lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ActivityFeebiApplyBinding((LinearLayout) rootView, tvFeebiApplyagree,
          tvFeebiApplyconten, tvFeebiApplyrefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
