/*
 * Wraps the views of R.layout.item_add_car_visitor: a submit Button and a CarPlateChooseView, held
 * under a LinearLayout root. inflate produces the tree and bind resolves both children by ID into
 * final fields. Any view handed to bind must contain both IDs, or an exception stops construction.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CarPlateChooseView;

public final class ItemAddCarVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CarPlateChooseView pslPlatesChoose;

  private ItemAddCarVisitorBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CarPlateChooseView pslPlatesChoose) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.pslPlatesChoose = pslPlatesChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCarVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCarVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; when attachToParent is true, the explicit
    // addView below attaches the root, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_add_car_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCarVisitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_submit is checked before psl_plates_choose. If both are absent, id still holds
    // R.id.btn_submit at the break, so only the first is named.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.psl_plates_choose;
      CarPlateChooseView pslPlatesChoose = rootView.findViewById(id);
      if (pslPlatesChoose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after both lookups succeeded.
      return new ItemAddCarVisitorBinding((LinearLayout) rootView, btnSubmit, pslPlatesChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
