/*
 * Binds the views of the opendoor_permision_dialog layout so callers reach one Button, two
 * ImageViews and three OpenDoorPermisionItem widgets as typed final fields. Both inflate overloads
 * end in bind, which checks every required child under a RelativeLayout root and then either
 * builds the object or throws, naming the first id that was not found.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.OpenDoorPermisionItem;
import com.torsano.oeshop.R;

public final class OpendoorPermisionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btOpenDoor;

  @NonNull
  public final ImageView ivOpenClose;

  @NonNull
  public final ImageView ivOpenRoot;

  @NonNull
  public final OpenDoorPermisionItem opPermisionDoor;

  @NonNull
  public final OpenDoorPermisionItem opPermosionGps;

  @NonNull
  public final OpenDoorPermisionItem opPermosionGpsFind;

  /**
   * Private, so the only way to get an instance is through bind, where each view was already
   * checked to be non-null.
   */
  private OpendoorPermisionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btOpenDoor, @NonNull ImageView ivOpenClose, @NonNull ImageView ivOpenRoot,
      @NonNull OpenDoorPermisionItem opPermisionDoor, @NonNull OpenDoorPermisionItem opPermosionGps,
      @NonNull OpenDoorPermisionItem opPermosionGpsFind) {
    this.rootView = rootView;
    this.btOpenDoor = btOpenDoor;
    this.ivOpenClose = ivOpenClose;
    this.ivOpenRoot = ivOpenRoot;
    this.opPermisionDoor = opPermisionDoor;
    this.opPermosionGps = opPermosionGps;
    this.opPermosionGpsFind = opPermosionGpsFind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpendoorPermisionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpendoorPermisionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the root's layout params are resolved
    // against it. Attaching happens separately below, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.opendoor_permision_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpendoorPermisionDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order; if op_permosion_gps and iv_open_root are both absent, the
      // exception names iv_open_root because it is checked first.
      id = R.id.bt_open_door;
      Button btOpenDoor = rootView.findViewById(id);
      if (btOpenDoor == null) {
        break missingId;
      }

      id = R.id.iv_open_close;
      ImageView ivOpenClose = rootView.findViewById(id);
      if (ivOpenClose == null) {
        break missingId;
      }

      id = R.id.iv_open_root;
      ImageView ivOpenRoot = rootView.findViewById(id);
      if (ivOpenRoot == null) {
        break missingId;
      }

      id = R.id.op_permision_door;
      OpenDoorPermisionItem opPermisionDoor = rootView.findViewById(id);
      if (opPermisionDoor == null) {
        break missingId;
      }

      id = R.id.op_permosion_gps;
      OpenDoorPermisionItem opPermosionGps = rootView.findViewById(id);
      if (opPermosionGps == null) {
        break missingId;
      }

      id = R.id.op_permosion_gps_find;
      OpenDoorPermisionItem opPermosionGpsFind = rootView.findViewById(id);
      if (opPermosionGpsFind == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all six lookups have passed.
      return new OpendoorPermisionDialogBinding((RelativeLayout) rootView, btOpenDoor, ivOpenClose,
          ivOpenRoot, opPermisionDoor, opPermosionGps, opPermosionGpsFind);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name so the message identifies the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
