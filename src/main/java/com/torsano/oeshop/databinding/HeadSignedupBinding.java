/*
 * Binds the head_signedup layout: inflate builds the tree under a LinearLayout root, and bind
 * looks up eight required TextView children in a fixed order, passing them to the private
 * constructor. Lookup stops at the first missing child and throws a NullPointerException naming
 * its resource, so a returned binding has all eight fields non-null.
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

public final class HeadSignedupBinding implements ViewBinding {
  /**
   * Root of the inflated tree returned by getRoot; bind casts to LinearLayout, so another root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeftCount;

  @NonNull
  public final TextView tvLeftMinCount;

  @NonNull
  public final TextView tvSignedMax;

  @NonNull
  public final TextView tvSignedMaxValue;

  @NonNull
  public final TextView tvSignedMixValue;

  @NonNull
  public final TextView tvSignedRemainValue;

  @NonNull
  public final TextView tvSignedUnit;

  @NonNull
  public final TextView tvSignedUnitValue;

  /**
   * Private; bind is the only caller and has already null-checked all eight views.
   */
  private HeadSignedupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeftCount,
      @NonNull TextView tvLeftMinCount, @NonNull TextView tvSignedMax,
      @NonNull TextView tvSignedMaxValue, @NonNull TextView tvSignedMixValue,
      @NonNull TextView tvSignedRemainValue, @NonNull TextView tvSignedUnit,
      @NonNull TextView tvSignedUnitValue) {
    this.rootView = rootView;
    this.tvLeftCount = tvLeftCount;
    this.tvLeftMinCount = tvLeftMinCount;
    this.tvSignedMax = tvSignedMax;
    this.tvSignedMaxValue = tvSignedMaxValue;
    this.tvSignedMixValue = tvSignedMixValue;
    this.tvSignedRemainValue = tvSignedRemainValue;
    this.tvSignedUnit = tvSignedUnit;
    this.tvSignedUnitValue = tvSignedUnitValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSignedupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSignedupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root that parent's layout params; attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.head_signedup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSignedupBinding bind(@NonNull View rootView) {
    // Set before each lookup so it still names the failed lookup after breaking out of the block.
    int id;
    missingId: {
      // Every step follows the same find-and-break pattern; reordering the steps changes which ID
      // is reported when several are absent.
      id = R.id.tv_left_count;
      TextView tvLeftCount = rootView.findViewById(id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_left_min_count;
      TextView tvLeftMinCount = rootView.findViewById(id);
      if (tvLeftMinCount == null) {
        break missingId;
      }

      id = R.id.tv_signed_max;
      TextView tvSignedMax = rootView.findViewById(id);
      if (tvSignedMax == null) {
        break missingId;
      }

      id = R.id.tv_signed_max_value;
      TextView tvSignedMaxValue = rootView.findViewById(id);
      if (tvSignedMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_signed_mix_value;
      TextView tvSignedMixValue = rootView.findViewById(id);
      if (tvSignedMixValue == null) {
        break missingId;
      }

      id = R.id.tv_signed_remain_value;
      TextView tvSignedRemainValue = rootView.findViewById(id);
      if (tvSignedRemainValue == null) {
        break missingId;
      }

      id = R.id.tv_signed_unit;
      TextView tvSignedUnit = rootView.findViewById(id);
      if (tvSignedUnit == null) {
        break missingId;
      }

      id = R.id.tv_signed_unit_value;
      TextView tvSignedUnitValue = rootView.findViewById(id);
      if (tvSignedUnitValue == null) {
        break missingId;
      }

      return new HeadSignedupBinding((LinearLayout) rootView, tvLeftCount, tvLeftMinCount,
          tvSignedMax, tvSignedMaxValue, tvSignedMixValue, tvSignedRemainValue, tvSignedUnit,
          tvSignedUnitValue);
    }
    // With the first four found and tv_signed_mix_value missing, id equals
    // R.id.tv_signed_mix_value and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
