/*
 * Binds item_car_visit_state, a LinearLayout row with two ImageViews and five TextViews, to typed
 * fields. inflate creates the tree and hands it to bind. bind resolves seven ids in sequence and
 * throws naming the first one it cannot find. The binding is built only after every lookup
 * succeeds, so all of its fields hold views from the same tree that getRoot returns.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * A ViewBinding for item_car_visit_state.xml.
 */
public final class ItemCarVisitStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two ImageView fields. Both are resolved by id from within the root.
   */
  @NonNull
  public final ImageView imgLocationAuditCarState;

  @NonNull
  public final ImageView ivCarStateCarState;

  @NonNull
  public final TextView tvHouseNameAuditCarState;

  @NonNull
  public final TextView tvPayForClientCarState;

  @NonNull
  public final TextView tvPlateCarState;

  @NonNull
  public final TextView tvVisitTimeAuditCarState;

  @NonNull
  public final TextView tvVisitTimeHintAuditCarState;

  /**
   * The constructor takes two ImageViews followed by five TextViews. Swapping arguments within
   * either group still compiles, so bind must pass them in this exact order.
   */
  private ItemCarVisitStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLocationAuditCarState, @NonNull ImageView ivCarStateCarState,
      @NonNull TextView tvHouseNameAuditCarState, @NonNull TextView tvPayForClientCarState,
      @NonNull TextView tvPlateCarState, @NonNull TextView tvVisitTimeAuditCarState,
      @NonNull TextView tvVisitTimeHintAuditCarState) {
    this.rootView = rootView;
    this.imgLocationAuditCarState = imgLocationAuditCarState;
    this.ivCarStateCarState = ivCarStateCarState;
    this.tvHouseNameAuditCarState = tvHouseNameAuditCarState;
    this.tvPayForClientCarState = tvPayForClientCarState;
    this.tvPlateCarState = tvPlateCarState;
    this.tvVisitTimeAuditCarState = tvVisitTimeAuditCarState;
    this.tvVisitTimeHintAuditCarState = tvVisitTimeHintAuditCarState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarVisitStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true, addView
   * attaches the root, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemCarVisitStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_visit_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarVisitStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // First lookup; if the row is the wrong layout, this id is normally the one reported.
      id = R.id.img_location_audit_carState;
      ImageView imgLocationAuditCarState = rootView.findViewById(id);
      if (imgLocationAuditCarState == null) {
        break missingId;
      }

      id = R.id.iv_car_state_carState;
      ImageView ivCarStateCarState = rootView.findViewById(id);
      if (ivCarStateCarState == null) {
        break missingId;
      }

      id = R.id.tv_houseName_audit_carState;
      TextView tvHouseNameAuditCarState = rootView.findViewById(id);
      if (tvHouseNameAuditCarState == null) {
        break missingId;
      }

      // Reached only when both ImageViews and the house name view were found. Any later miss
      // reports its own id instead.
      id = R.id.tv_payForClient_carState;
      TextView tvPayForClientCarState = rootView.findViewById(id);
      if (tvPayForClientCarState == null) {
        break missingId;
      }

      id = R.id.tv_plate_carState;
      TextView tvPlateCarState = rootView.findViewById(id);
      if (tvPlateCarState == null) {
        break missingId;
      }

      id = R.id.tv_visitTime_audit_carState;
      TextView tvVisitTimeAuditCarState = rootView.findViewById(id);
      if (tvVisitTimeAuditCarState == null) {
        break missingId;
      }

      // Last lookup, reached only when the six before it succeeded. If only this view is missing,
      // id holds R.id.tv_visitTimeHint_audit_carState when the exception is thrown.
      id = R.id.tv_visitTimeHint_audit_carState;
      TextView tvVisitTimeHintAuditCarState = rootView.findViewById(id);
      if (tvVisitTimeHintAuditCarState == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root cast requires a
      // LinearLayout.
      return new ItemCarVisitStateBinding((LinearLayout) rootView, imgLocationAuditCarState,
          ivCarStateCarState, tvHouseNameAuditCarState, tvPayForClientCarState, tvPlateCarState,
          tvVisitTimeAuditCarState, tvVisitTimeHintAuditCarState);
    }
    // Converts the last assigned id into its resource name, so the message shows the view's name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
