/*
 * Wraps the inflated bd_ocr_activity_camera layout, whose two child containers are bound through
 * their own binding classes rather than held as plain views. bind finds each container by ID,
 * hands it to BdOcrConfirmResultBinding.bind or BdOcrTakePictureBinding.bind, and builds this
 * binding from the two nested results. If a container is missing, or either nested bind throws,
 * the exception leaves bind before any object is returned.
 */
package com.torsano.oeshop.databinding;

import com.torsano.oeshop.R;

public final class BdOcrActivityCameraBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Nested binding for the view with ID confirm_result_container; its own child views are reached
   * through this object.
   */
  @androidx.annotation.NonNull
  public final BdOcrConfirmResultBinding confirmResultContainer;

  @androidx.annotation.NonNull
  public final BdOcrTakePictureBinding takePictureContainer;

  private BdOcrActivityCameraBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull BdOcrConfirmResultBinding confirmResultContainer,
      @androidx.annotation.NonNull BdOcrTakePictureBinding takePictureContainer) {
    this.rootView = rootView;
    this.confirmResultContainer = confirmResultContainer;
    this.takePictureContainer = takePictureContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BdOcrActivityCameraBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BdOcrActivityCameraBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.bd_ocr_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BdOcrActivityCameraBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm_result_container;
      // Looked up as a plain View, because only the nested bind call below works with its
      // contents.
      android.view.View confirmResultContainer = rootView.findViewById(id);
      if (confirmResultContainer == null) {
        break missingId;
      }
      // This runs before take_picture_container is looked up, so an exception from this nested
      // bind surfaces even when the second container is also absent.
      BdOcrConfirmResultBinding binding_confirmResultContainer = BdOcrConfirmResultBinding.bind(confirmResultContainer);

      id = R.id.take_picture_container;
      android.view.View takePictureContainer = rootView.findViewById(id);
      if (takePictureContainer == null) {
        break missingId;
      }
      BdOcrTakePictureBinding binding_takePictureContainer = BdOcrTakePictureBinding.bind(takePictureContainer);

      return new BdOcrActivityCameraBinding((android.widget.RelativeLayout) rootView,
          binding_confirmResultContainer, binding_takePictureContainer);
    }
    // Only the two container IDs can be reported here; any exception thrown by a nested bind
    // leaves this method directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
