/*
 * Holds typed references to the views of the activity_editor_address layout under a LinearLayout
 * root. Three of the inputs are ClearEditText widgets. The inflate overloads build the tree and
 * pass it to bind. bind finds each required child by ID and throws a NullPointerException naming
 * the first one absent. Otherwise it fills the final fields through the private constructor.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public final class ActivityEditorAddressBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressSelect;

  @NonNull
  public final RelativeLayout addressSelectContainer;

  @NonNull
  public final TextView area;

  /**
   * Looked up and typed as a TextView, not a ClearEditText, so any TextView subclass at
   * et_address_unit satisfies bind.
   */
  @NonNull
  public final TextView etAddressUnit;

  /**
   * The ClearEditText fields require that class or a subclass at their IDs, or bind fails at the
   * cast.
   */
  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etUnitRoom;

  @NonNull
  public final Button saveConfirm;

  @NonNull
  public final TextView tvBuildingNoAddressEditor;

  @NonNull
  public final TextView tvNameAddressEditor;

  @NonNull
  public final TextView tvTelAddressEditor;

  /**
   * Private; bind is the only caller, so every argument is a view already found under rootView.
   */
  private ActivityEditorAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addressSelect, @NonNull RelativeLayout addressSelectContainer,
      @NonNull TextView area, @NonNull TextView etAddressUnit, @NonNull ClearEditText etName,
      @NonNull ClearEditText etPhone, @NonNull ClearEditText etUnitRoom,
      @NonNull Button saveConfirm, @NonNull TextView tvBuildingNoAddressEditor,
      @NonNull TextView tvNameAddressEditor, @NonNull TextView tvTelAddressEditor) {
    this.rootView = rootView;
    this.addressSelect = addressSelect;
    this.addressSelectContainer = addressSelectContainer;
    this.area = area;
    this.etAddressUnit = etAddressUnit;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etUnitRoom = etUnitRoom;
    this.saveConfirm = saveConfirm;
    this.tvBuildingNoAddressEditor = tvBuildingNoAddressEditor;
    this.tvNameAddressEditor = tvNameAddressEditor;
    this.tvTelAddressEditor = tvTelAddressEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root's layout params are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityEditorAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Adding with addView after inflating with
   * attachToRoot false lets bind receive the layout root rather than the parent.
   */
  @NonNull
  public static ActivityEditorAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_editor_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven lookups in declaration order, setting id before each so that a break leaves id
   * naming the missing view. For example, if save_confirm is absent, seven lookups succeed, the
   * eighth breaks, and the message names save_confirm.
   */
  @NonNull
  public static ActivityEditorAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_select;
      ImageView addressSelect = (ImageView) rootView.findViewById(id);
      if (addressSelect == null) {
        break missingId;
      }

      id = R.id.address_select_container;
      RelativeLayout addressSelectContainer = (RelativeLayout) rootView.findViewById(id);
      if (addressSelectContainer == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = (TextView) rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.et_address_unit;
      TextView etAddressUnit = (TextView) rootView.findViewById(id);
      if (etAddressUnit == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = (ClearEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = (ClearEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_unit_room;
      ClearEditText etUnitRoom = (ClearEditText) rootView.findViewById(id);
      if (etUnitRoom == null) {
        break missingId;
      }

      id = R.id.save_confirm;
      Button saveConfirm = (Button) rootView.findViewById(id);
      if (saveConfirm == null) {
        break missingId;
      }

      // These mixed-case IDs must match the layout's IDs exactly, including case.
      id = R.id.tv_buildingNo_addressEditor;
      TextView tvBuildingNoAddressEditor = (TextView) rootView.findViewById(id);
      if (tvBuildingNoAddressEditor == null) {
        break missingId;
      }

      id = R.id.tv_name_addressEditor;
      TextView tvNameAddressEditor = (TextView) rootView.findViewById(id);
      if (tvNameAddressEditor == null) {
        break missingId;
      }

      id = R.id.tv_tel_addressEditor;
      TextView tvTelAddressEditor = (TextView) rootView.findViewById(id);
      if (tvTelAddressEditor == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; a root that is not a LinearLayout fails at this
      // cast.
      return new ActivityEditorAddressBinding((LinearLayout) rootView, addressSelect,
          addressSelectContainer, area, etAddressUnit, etName, etPhone, etUnitRoom, saveConfirm,
          tvBuildingNoAddressEditor, tvNameAddressEditor, tvTelAddressEditor);
    }
    // Resolves the stored ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
