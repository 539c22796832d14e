/*
 * Binds popupwindow_write, a RelativeLayout root containing one EditText and two TextViews,
 * exposed as etWriteWindow, tvCancelWriteWindow and tvOkWriteWindow. bind looks up the three ids
 * in that order and builds the binding only when all are found; otherwise getResourceName names
 * the first missing id in the thrown NullPointerException.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class PopupwindowWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etWriteWindow;

  @NonNull
  public final TextView tvCancelWriteWindow;

  @NonNull
  public final TextView tvOkWriteWindow;

  /**
   * Private, so a binding can only come from bind, where each argument was already checked for
   * null.
   */
  private PopupwindowWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etWriteWindow, @NonNull TextView tvCancelWriteWindow,
      @NonNull TextView tvOkWriteWindow) {
    this.rootView = rootView;
    this.etWriteWindow = etWriteWindow;
    this.tvCancelWriteWindow = tvCancelWriteWindow;
    this.tvOkWriteWindow = tvOkWriteWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while adding the root to it is left to the
    // attachToParent check below; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popupwindow_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowWriteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_writeWindow;
      EditText etWriteWindow = rootView.findViewById(id);
      if (etWriteWindow == null) {
        break missingId;
      }

      id = R.id.tv_cancel_writeWindow;
      TextView tvCancelWriteWindow = rootView.findViewById(id);
      if (tvCancelWriteWindow == null) {
        break missingId;
      }

      id = R.id.tv_ok_writeWindow;
      TextView tvOkWriteWindow = rootView.findViewById(id);
      if (tvOkWriteWindow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here
      // after the three lookups pass.
      return new PopupwindowWriteBinding((RelativeLayout) rootView, etWriteWindow,
          tvCancelWriteWindow, tvOkWriteWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
