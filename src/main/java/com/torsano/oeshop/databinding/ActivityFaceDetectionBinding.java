/*
 * Binds the activity_face_detection layout under a RelativeLayout root. inflate builds the tree,
 * and bind resolves seven required children by ID, among them a project CircleSurfaceView and
 * ClearEditText, before wrapping them in one object with final fields. Callers then reach the
 * button, input, containers, surface and text view through public fields. The first child not
 * found aborts binding with a NullPointerException naming its ID.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CircleSurfaceView;
import com.torsano.oeshop.common.widgets.ClearEditText;

public final class ActivityFaceDetectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btFaceNext;

  @NonNull
  public final ClearEditText cetFaceLicence;

  @NonNull
  public final LinearLayout llFaceLicence;

  @NonNull
  public final RelativeLayout rlFaceDetection;

  @NonNull
  public final RelativeLayout rlFaceWindow;

  /**
   * Held as the project's CircleSurfaceView type, so the layout must declare that class or a
   * subclass for this ID. This class only stores the reference; it does not start or manage the
   * surface.
   */
  @NonNull
  public final CircleSurfaceView sfvFaceDetection;

  @NonNull
  public final TextView tvDeteToast;

  private ActivityFaceDetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btFaceNext, @NonNull ClearEditText cetFaceLicence,
      @NonNull LinearLayout llFaceLicence, @NonNull RelativeLayout rlFaceDetection,
      @NonNull RelativeLayout rlFaceWindow, @NonNull CircleSurfaceView sfvFaceDetection,
      @NonNull TextView tvDeteToast) {
    this.rootView = rootView;
    this.btFaceNext = btFaceNext;
    this.cetFaceLicence = cetFaceLicence;
    this.llFaceLicence = llFaceLicence;
    this.rlFaceDetection = rlFaceDetection;
    this.rlFaceWindow = rlFaceWindow;
    this.sfvFaceDetection = sfvFaceDetection;
    this.tvDeteToast = tvDeteToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    // Otherwise parent only shapes the LayoutParams of the inflated root.
    View root = inflater.inflate(R.layout.activity_face_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_face_next;
      Button btFaceNext = rootView.findViewById(id);
      if (btFaceNext == null) {
        break missingId;
      }

      id = R.id.cet_face_licence;
      ClearEditText cetFaceLicence = rootView.findViewById(id);
      if (cetFaceLicence == null) {
        break missingId;
      }

      id = R.id.ll_face_licence;
      LinearLayout llFaceLicence = rootView.findViewById(id);
      if (llFaceLicence == null) {
        break missingId;
      }

      id = R.id.rl_face_detection;
      RelativeLayout rlFaceDetection = rootView.findViewById(id);
      if (rlFaceDetection == null) {
        break missingId;
      }

      id = R.id.rl_face_window;
      RelativeLayout rlFaceWindow = rootView.findViewById(id);
      if (rlFaceWindow == null) {
        break missingId;
      }

      id = R.id.sfv_face_detection;
      CircleSurfaceView sfvFaceDetection = rootView.findViewById(id);
      if (sfvFaceDetection == null) {
        break missingId;
      }

      id = R.id.tv_dete_toast;
      TextView tvDeteToast = rootView.findViewById(id);
      if (tvDeteToast == null) {
        break missingId;
      }

      return new ActivityFaceDetectionBinding((RelativeLayout) rootView, btFaceNext,
          cetFaceLicence, llFaceLicence, rlFaceDetection, rlFaceWindow, sfvFaceDetection,
          tvDeteToast);
    }
    // id still holds the last ID assigned before the break. For example, it is R.id.rl_face_window
    // if that lookup returned null after the first four succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
