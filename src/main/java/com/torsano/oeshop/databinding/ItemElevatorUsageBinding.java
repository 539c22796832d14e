/*
 * Binds the item_elevator_usage layout: a LinearLayout root and seven required TextViews, whose
 * ids form a disinfect group and an unused group of num, person and unit views, plus tv_liftName.
 * inflate produces a detached root, optionally attaches it, and passes it to bind. bind looks the
 * ids up in declaration order and returns only when all seven are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemElevatorUsageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the LinearLayout the cast in bind requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvElevatorDisinfectNum;

  @NonNull
  public final TextView tvElevatorDisinfectPerson;

  @NonNull
  public final TextView tvElevatorDisinfectUnit;

  @NonNull
  public final TextView tvElevatorUnusedNum;

  @NonNull
  public final TextView tvElevatorUnusedPerson;

  @NonNull
  public final TextView tvElevatorUnusedUnit;

  @NonNull
  public final TextView tvLiftName;

  /**
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private ItemElevatorUsageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvElevatorDisinfectNum, @NonNull TextView tvElevatorDisinfectPerson,
      @NonNull TextView tvElevatorDisinfectUnit, @NonNull TextView tvElevatorUnusedNum,
      @NonNull TextView tvElevatorUnusedPerson, @NonNull TextView tvElevatorUnusedUnit,
      @NonNull TextView tvLiftName) {
    this.rootView = rootView;
    this.tvElevatorDisinfectNum = tvElevatorDisinfectNum;
    this.tvElevatorDisinfectPerson = tvElevatorDisinfectPerson;
    this.tvElevatorDisinfectUnit = tvElevatorDisinfectUnit;
    this.tvElevatorUnusedNum = tvElevatorUnusedNum;
    this.tvElevatorUnusedPerson = tvElevatorUnusedPerson;
    this.tvElevatorUnusedUnit = tvElevatorUnusedUnit;
    this.tvLiftName = tvLiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElevatorUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElevatorUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; with true the
    // inflater would return the parent and the lookups in bind would run against it.
    View root = inflater.inflate(R.layout.item_elevator_usage, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. The parent must then be non-null, although it is
      // marked @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElevatorUsageBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups share this labeled block, and a break leaves id at the id that failed. For
    // example, if only tv_elevator_unused_num is absent, the first three lookups succeed and id
    // ends as R.id.tv_elevator_unused_num.
    missingId: {
      id = R.id.tv_elevator_disinfect_num;
      TextView tvElevatorDisinfectNum = rootView.findViewById(id);
      if (tvElevatorDisinfectNum == null) {
        break missingId;
      }

      id = R.id.tv_elevator_disinfect_person;
      TextView tvElevatorDisinfectPerson = rootView.findViewById(id);
      if (tvElevatorDisinfectPerson == null) {
        break missingId;
      }

      id = R.id.tv_elevator_disinfect_unit;
      TextView tvElevatorDisinfectUnit = rootView.findViewById(id);
      if (tvElevatorDisinfectUnit == null) {
        break missingId;
      }

      id = R.id.tv_elevator_unused_num;
      TextView tvElevatorUnusedNum = rootView.findViewById(id);
      if (tvElevatorUnusedNum == null) {
        break missingId;
      }

      id = R.id.tv_elevator_unused_person;
      TextView tvElevatorUnusedPerson = rootView.findViewById(id);
      if (tvElevatorUnusedPerson == null) {
        break missingId;
      }

      id = R.id.tv_elevator_unused_unit;
      TextView tvElevatorUnusedUnit = rootView.findViewById(id);
      if (tvElevatorUnusedUnit == null) {
        break missingId;
      }

      // The only id here in mixed snake and camel case; the lookup uses it exactly as written, so
      // the layout must declare tv_liftName with the same spelling.
      id = R.id.tv_liftName;
      TextView tvLiftName = rootView.findViewById(id);
      if (tvLiftName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ItemElevatorUsageBinding((LinearLayout) rootView, tvElevatorDisinfectNum,
          tvElevatorDisinfectPerson, tvElevatorDisinfectUnit, tvElevatorUnusedNum,
          tvElevatorUnusedPerson, tvElevatorUnusedUnit, tvLiftName);
    }
    // The exception message joins a fixed prefix with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
