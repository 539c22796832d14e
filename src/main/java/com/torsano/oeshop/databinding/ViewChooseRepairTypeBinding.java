/*
 * Holds typed references into R.layout.view_choose_repair_type: a RelativeLayout root with an
 * ImageView and a TextView. Instances are created only in bind, which both inflate overloads call.
 * So an instance exists only after both children were found, and a missing one raises a
 * NullPointerException naming its id.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewChooseRepairTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView repairTypeArrow;

  @NonNull
  public final TextView tvSelectRepairType;

  /**
   * The constructor is private so that bind, after its null checks, is the only way to construct.
   * Every field is therefore non-null.
   */
  private ViewChooseRepairTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView repairTypeArrow, @NonNull TextView tvSelectRepairType) {
    this.rootView = rootView;
    this.repairTypeArrow = repairTypeArrow;
    this.tvSelectRepairType = tvSelectRepairType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseRepairTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the short form with no parent and no attach. The root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseRepairTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_choose_repair_type, parent, false);
    // Attaching here rather than inside inflate() keeps root pointing at the layout's own top
    // view. With attachToParent true, a null parent would throw at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseRepairTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.repair_type_arrow;
      ImageView repairTypeArrow = (ImageView) rootView.findViewById(id);
      if (repairTypeArrow == null) {
        break missingId;
      }

      // This is checked only after the arrow was found, so when both views are missing the error
      // names repair_type_arrow.
      id = R.id.tv_select_repair_type;
      TextView tvSelectRepairType = (TextView) rootView.findViewById(id);
      if (tvSelectRepairType == null) {
        break missingId;
      }

      return new ViewChooseRepairTypeBinding((RelativeLayout) rootView, repairTypeArrow,
          tvSelectRepairType);
    }
    // Converts the numeric id into its readable resource name so the exception shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
