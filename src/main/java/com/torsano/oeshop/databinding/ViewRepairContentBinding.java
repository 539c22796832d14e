/*
 * Gives typed access to the seven required children of the view_repair_content layout: two
 * EditTexts, a PickWMNetImageGridView, an ImageView, a RelativeLayout, a TextView and an inner
 * LinearLayout. inflate inflates the layout detached, optionally adds it to the parent, then calls
 * bind. bind finds each child by id and builds the holder only when all seven are present,
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.PickWMNetImageGridView;

public final class ViewRepairContentBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSubjectContent;

  @NonNull
  public final EditText etSubjectTitle;

  /**
   * Custom grid widget; bind's lookup of gv_pick_images casts to this type, so a view of another
   * class under that id fails with ClassCastException.
   */
  @NonNull
  public final PickWMNetImageGridView gvPickImages;

  @NonNull
  public final ImageView ibSelectTime;

  @NonNull
  public final RelativeLayout rlExpectTime;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final LinearLayout uploadContainer;

  /**
   * Private so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private ViewRepairContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSubjectContent, @NonNull EditText etSubjectTitle,
      @NonNull PickWMNetImageGridView gvPickImages, @NonNull ImageView ibSelectTime,
      @NonNull RelativeLayout rlExpectTime, @NonNull TextView tvSelectTime,
      @NonNull LinearLayout uploadContainer) {
    this.rootView = rootView;
    this.etSubjectContent = etSubjectContent;
    this.etSubjectTitle = etSubjectTitle;
    this.gvPickImages = gvPickImages;
    this.ibSelectTime = ibSelectTime;
    this.rlExpectTime = rlExpectTime;
    this.tvSelectTime = tvSelectTime;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRepairContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRepairContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root; parent, when given, only
    // supplies LayoutParams until the optional addView below.
    View root = inflater.inflate(R.layout.view_repair_content, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the view is added before bind
    // runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRepairContentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return to the error path with id set to the lookup that failed; for
    // example, if the first five views exist but tv_select_time does not, id is
    // R.id.tv_select_time and upload_container is never searched.
    missingId: {
      id = R.id.et_subject_content;
      EditText etSubjectContent = rootView.findViewById(id);
      if (etSubjectContent == null) {
        break missingId;
      }

      id = R.id.et_subject_title;
      EditText etSubjectTitle = rootView.findViewById(id);
      if (etSubjectTitle == null) {
        break missingId;
      }

      id = R.id.gv_pick_images;
      PickWMNetImageGridView gvPickImages = rootView.findViewById(id);
      if (gvPickImages == null) {
        break missingId;
      }

      id = R.id.ib_select_time;
      ImageView ibSelectTime = rootView.findViewById(id);
      if (ibSelectTime == null) {
        break missingId;
      }

      id = R.id.rl_expect_time;
      RelativeLayout rlExpectTime = rootView.findViewById(id);
      if (rlExpectTime == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.upload_container;
      LinearLayout uploadContainer = rootView.findViewById(id);
      if (uploadContainer == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the cast requires the layout's top view to be
      // a LinearLayout.
      return new ViewRepairContentBinding((LinearLayout) rootView, etSubjectContent, etSubjectTitle,
          gvPickImages, ibSelectTime, rlExpectTime, tvSelectTime, uploadContainer);
    }
    // Resolves the failed id to a name such as "com.torsano.oeshop:id/upload_container" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
