/*
 * Wraps the bd_ocr_confirm_result layout, a RelativeLayout root holding two text views and four
 * image views, in an object whose final fields give typed references to those six views. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * root to bind. Both routes end in bind, which looks each view up once and builds the object
 * through the private constructor. The references are fixed at construction, so a binding stays
 * tied to the one view tree it was made from.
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

public final class BdOcrConfirmResultBinding implements ViewBinding {
  /**
   * The top-level view handed out by getRoot. bind casts the root to RelativeLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView cancelButton1;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ImageView confirmButton1;

  @NonNull
  public final ImageView confirmCloseButton;

  @NonNull
  public final ImageView displayImageView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private BdOcrConfirmResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView cancelButton1,
      @NonNull ImageView confirmButton, @NonNull ImageView confirmButton1,
      @NonNull ImageView confirmCloseButton, @NonNull ImageView displayImageView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelButton1 = cancelButton1;
    this.confirmButton = confirmButton;
    this.confirmButton1 = confirmButton1;
    this.confirmCloseButton = confirmCloseButton;
    this.displayImageView = displayImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdOcrConfirmResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdOcrConfirmResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which is what bind must receive. parent still supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bd_ocr_confirm_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order, and the first one not found ends
   * the search, so only that id is reported. For example, if confirm_button and display_image_view
   * were both absent, cancel_button and cancel_button1 are found, the third lookup breaks out, and
   * the exception names confirm_button alone.
   */
  @NonNull
  public static BdOcrConfirmResultBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_button1;
      TextView cancelButton1 = rootView.findViewById(id);
      if (cancelButton1 == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ImageView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_button1;
      ImageView confirmButton1 = rootView.findViewById(id);
      if (confirmButton1 == null) {
        break missingId;
      }

      id = R.id.confirm_close_button;
      ImageView confirmCloseButton = rootView.findViewById(id);
      if (confirmCloseButton == null) {
        break missingId;
      }

      id = R.id.display_image_view;
      ImageView displayImageView = rootView.findViewById(id);
      if (displayImageView == null) {
        break missingId;
      }

      return new BdOcrConfirmResultBinding((RelativeLayout) rootView, cancelButton, cancelButton1,
          confirmButton, confirmButton1, confirmCloseButton, displayImageView);
    }
    // Turns the numeric id of the failed lookup into its resource name in package:type/entry form,
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
