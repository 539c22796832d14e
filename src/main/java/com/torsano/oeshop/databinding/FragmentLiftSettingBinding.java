/*
 * Binds the fragment_lift_setting layout: inflate builds the view tree, and bind resolves nine
 * child views into final public fields. Those views are six LinearLayout rows, an ImageView and
 * two TextViews. bind checks the IDs in a fixed order. It either returns a complete binding or
 * throws a NullPointerException naming the first ID it could not find, so a caller never gets a
 * partly filled object. getRoot returns the LinearLayout at the top of the tree.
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

public final class FragmentLiftSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAutoLift;

  @NonNull
  public final LinearLayout llApplyFloor;

  @NonNull
  public final LinearLayout llAutoLift;

  @NonNull
  public final LinearLayout llConnectionType;

  @NonNull
  public final LinearLayout llCreateLauncher;

  @NonNull
  public final LinearLayout llLiftHelp;

  @NonNull
  public final LinearLayout llSetDefault;

  @NonNull
  public final TextView tvConnectionType;

  /**
   * Like every public field here, it is set once in the constructor and is non-null after bind
   * succeeds.
   */
  @NonNull
  public final TextView tvDefaultFloor;

  /**
   * Private, so only bind creates instances, and it does so only after all nine views were found.
   */
  private FragmentLiftSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAutoLift,
      @NonNull LinearLayout llApplyFloor, @NonNull LinearLayout llAutoLift,
      @NonNull LinearLayout llConnectionType, @NonNull LinearLayout llCreateLauncher,
      @NonNull LinearLayout llLiftHelp, @NonNull LinearLayout llSetDefault,
      @NonNull TextView tvConnectionType, @NonNull TextView tvDefaultFloor) {
    this.rootView = rootView;
    this.ivAutoLift = ivAutoLift;
    this.llApplyFloor = llApplyFloor;
    this.llAutoLift = llAutoLift;
    this.llConnectionType = llConnectionType;
    this.llCreateLauncher = llCreateLauncher;
    this.llLiftHelp = llLiftHelp;
    this.llSetDefault = llSetDefault;
    this.tvConnectionType = tvConnectionType;
    this.tvDefaultFloor = tvDefaultFloor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiftSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiftSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so the inflater returns the
    // layout root itself; parent is used only to build its layout params.
    View root = inflater.inflate(R.layout.fragment_lift_setting, parent, false);
    // Attaching is a separate step after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiftSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup. If, for example, ll_auto_lift is absent, the
    // break leaves id equal to R.id.ll_auto_lift, and the views listed after it are never
    // searched.
    missingId: {
      id = R.id.iv_auto_lift;
      ImageView ivAutoLift = rootView.findViewById(id);
      if (ivAutoLift == null) {
        break missingId;
      }

      id = R.id.ll_apply_floor;
      LinearLayout llApplyFloor = rootView.findViewById(id);
      if (llApplyFloor == null) {
        break missingId;
      }

      id = R.id.ll_auto_lift;
      LinearLayout llAutoLift = rootView.findViewById(id);
      if (llAutoLift == null) {
        break missingId;
      }

      id = R.id.ll_connection_type;
      LinearLayout llConnectionType = rootView.findViewById(id);
      if (llConnectionType == null) {
        break missingId;
      }

      id = R.id.ll_create_launcher;
      LinearLayout llCreateLauncher = rootView.findViewById(id);
      if (llCreateLauncher == null) {
        break missingId;
      }

      id = R.id.ll_lift_help;
      LinearLayout llLiftHelp = rootView.findViewById(id);
      if (llLiftHelp == null) {
        break missingId;
      }

      id = R.id.ll_set_default;
      LinearLayout llSetDefault = rootView.findViewById(id);
      if (llSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_connection_type;
      TextView tvConnectionType = rootView.findViewById(id);
      if (tvConnectionType == null) {
        break missingId;
      }

      id = R.id.tv_default_floor;
      TextView tvDefaultFloor = rootView.findViewById(id);
      if (tvDefaultFloor == null) {
        break missingId;
      }

      // Only reached when all nine lookups found a view; the root must be a LinearLayout for this
      // cast to succeed.
      return new FragmentLiftSettingBinding((LinearLayout) rootView, ivAutoLift, llApplyFloor,
          llAutoLift, llConnectionType, llCreateLauncher, llLiftHelp, llSetDefault,
          tvConnectionType, tvDefaultFloor);
    }
    // The message uses the full resource name of the ID held in id, which is the first one in the
    // sequence that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
