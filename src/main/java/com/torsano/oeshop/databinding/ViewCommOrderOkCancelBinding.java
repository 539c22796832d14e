/*
 * Binds R.layout.view_comm_order_ok_cancel: a RelativeLayout root with cancel and ok Buttons. bind
 * looks up cancel, then ok, and reuses the root itself as rlOrderLyt. It throws a
 * NullPointerException naming the first button it cannot find. Otherwise it passes all four
 * references to the private constructor.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewCommOrderOkCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOrderCancel;

  @NonNull
  public final Button btnOrderOk;

  /**
   * This is an alias of rootView; getRoot() and this field return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlOrderLyt;

  private ViewCommOrderOkCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOrderCancel, @NonNull Button btnOrderOk,
      @NonNull RelativeLayout rlOrderLyt) {
    this.rootView = rootView;
    this.btnOrderCancel = btnOrderCancel;
    this.btnOrderOk = btnOrderOk;
    this.rlOrderLyt = rlOrderLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommOrderOkCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommOrderOkCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the layout root; the addView below attaches only on
    // request and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_comm_order_ok_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommOrderOkCancelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_order_cancel;
      Button btnOrderCancel = (Button) rootView.findViewById(id);
      if (btnOrderCancel == null) {
        break missingId;
      }

      // This is reached only after cancel is found, so if both buttons are missing the error names
      // btn_order_cancel.
      id = R.id.btn_order_ok;
      Button btnOrderOk = (Button) rootView.findViewById(id);
      if (btnOrderOk == null) {
        break missingId;
      }

      // This value is taken from the root rather than looked up, so it needs no null check. It can
      // fail only with ClassCastException, the same as the cast in the return below.
      RelativeLayout rlOrderLyt = (RelativeLayout) rootView;

      return new ViewCommOrderOkCancelBinding((RelativeLayout) rootView, btnOrderCancel, btnOrderOk,
          rlOrderLyt);
    }
    // getResourceName turns the failed id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
