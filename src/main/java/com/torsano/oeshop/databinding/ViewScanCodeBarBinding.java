/*
 * Gives typed access to a scan bar layout whose RelativeLayout root holds a title TextView and two
 * ImageViews. Both inflate overloads inflate the layout and pass its root to bind, which finds
 * each child by id and hands them to the private constructor. A binding either holds every child
 * or is never built, because bind throws on the first missing one.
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

public final class ViewScanCodeBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carLockScanerTitle;

  @NonNull
  public final ImageView ivCarLockFlash;

  @NonNull
  public final ImageView ivCarLockScanerReturn;

  private ViewScanCodeBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carLockScanerTitle, @NonNull ImageView ivCarLockFlash,
      @NonNull ImageView ivCarLockScanerReturn) {
    this.rootView = rootView;
    this.carLockScanerTitle = carLockScanerTitle;
    this.ivCarLockFlash = ivCarLockFlash;
    this.ivCarLockScanerReturn = ivCarLockScanerReturn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanCodeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanCodeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and the view is added by hand, so root is the layout itself rather than
    // the parent that an attaching inflate returns. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.view_scan_code_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanCodeBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return while id keeps the lookup that failed. For example, a missing
    // iv_car_lock_flash leaves id at R.id.iv_car_lock_flash for the message.
    missingId: {
      id = R.id.car_lock_scaner_title;
      TextView carLockScanerTitle = (TextView) rootView.findViewById(id);
      if (carLockScanerTitle == null) {
        break missingId;
      }

      id = R.id.iv_car_lock_flash;
      ImageView ivCarLockFlash = (ImageView) rootView.findViewById(id);
      if (ivCarLockFlash == null) {
        break missingId;
      }

      id = R.id.iv_car_lock_scaner_return;
      ImageView ivCarLockScanerReturn = (ImageView) rootView.findViewById(id);
      if (ivCarLockScanerReturn == null) {
        break missingId;
      }

      return new ViewScanCodeBarBinding((RelativeLayout) rootView, carLockScanerTitle,
          ivCarLockFlash, ivCarLockScanerReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
