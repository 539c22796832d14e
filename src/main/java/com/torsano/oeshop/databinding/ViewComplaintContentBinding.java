/*
 * Binds R.layout.view_complaint_content, a LinearLayout root with fourteen child views, to typed
 * public fields. The children are three EditTexts, four TextViews, two ImageViews, two
 * RelativeLayouts, a plain View, a LinearLayout and a PickWMNetImageGridView. bind looks them up
 * one by one in field order and stops at the first null. The saved id then names that view in a
 * NullPointerException. When all fourteen are found, they go to the private constructor with the
 * root cast to LinearLayout.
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

public final class ViewComplaintContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSubjectContent;

  @NonNull
  public final EditText etSubjectTitle;

  @NonNull
  public final EditText etWhere;

  @NonNull
  public final TextView fragmentApplyComplain;

  @NonNull
  public final PickWMNetImageGridView gvPickImages;

  @NonNull
  public final ImageView ivHandleWay;

  @NonNull
  public final ImageView ivType;

  /**
   * This field is a plain View, so any view class may sit under line_handle_way and no cast can
   * fail for it.
   */
  @NonNull
  public final View lineHandleWay;

  @NonNull
  public final RelativeLayout rlHandleWay;

  @NonNull
  public final RelativeLayout rlType;

  /**
   * tvHandleWay and tvHandleway map to two distinct ids, tv_handle_way and tv_handleway. Each has
   * its own lookup and both must exist in the layout.
   */
  @NonNull
  public final TextView tvHandleWay;

  @NonNull
  public final TextView tvHandleway;

  @NonNull
  public final TextView tvType1;

  /**
   * This is a LinearLayout found by id under the root, separate from rootView, which getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout uploadContainer;

  /**
   * The constructor takes fourteen child references plus the root, in the same order bind passes
   * them. Adding a view means changing the field list, this signature and the call in bind
   * together.
   */
  private ViewComplaintContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSubjectContent, @NonNull EditText etSubjectTitle,
      @NonNull EditText etWhere, @NonNull TextView fragmentApplyComplain,
      @NonNull PickWMNetImageGridView gvPickImages, @NonNull ImageView ivHandleWay,
      @NonNull ImageView ivType, @NonNull View lineHandleWay, @NonNull RelativeLayout rlHandleWay,
      @NonNull RelativeLayout rlType, @NonNull TextView tvHandleWay, @NonNull TextView tvHandleway,
      @NonNull TextView tvType1, @NonNull LinearLayout uploadContainer) {
    this.rootView = rootView;
    this.etSubjectContent = etSubjectContent;
    this.etSubjectTitle = etSubjectTitle;
    this.etWhere = etWhere;
    this.fragmentApplyComplain = fragmentApplyComplain;
    this.gvPickImages = gvPickImages;
    this.ivHandleWay = ivHandleWay;
    this.ivType = ivType;
    this.lineHandleWay = lineHandleWay;
    this.rlHandleWay = rlHandleWay;
    this.rlType = rlType;
    this.tvHandleWay = tvHandleWay;
    this.tvHandleway = tvHandleway;
    this.tvType1 = tvType1;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComplaintContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComplaintContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the layout's own top view, the one bind expects. A parent only
    // supplies layout params, and attaching happens below only when asked, with a non-null parent.
    View root = inflater.inflate(R.layout.view_complaint_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComplaintContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow the field order, starting with et_subject_content. The first null skips all
      // later checks, so only one missing id is reported even when several are absent.
      id = R.id.et_subject_content;
      EditText etSubjectContent = (EditText) rootView.findViewById(id);
      if (etSubjectContent == null) {
        break missingId;
      }

      id = R.id.et_subject_title;
      EditText etSubjectTitle = (EditText) rootView.findViewById(id);
      if (etSubjectTitle == null) {
        break missingId;
      }

      id = R.id.et_where;
      EditText etWhere = (EditText) rootView.findViewById(id);
      if (etWhere == null) {
        break missingId;
      }

      id = R.id.fragment_apply_complain;
      TextView fragmentApplyComplain = (TextView) rootView.findViewById(id);
      if (fragmentApplyComplain == null) {
        break missingId;
      }

      id = R.id.gv_pick_images;
      // This cast needs the layout to declare the project's PickWMNetImageGridView, or a subclass,
      // under gv_pick_images; otherwise ClassCastException is thrown.
      PickWMNetImageGridView gvPickImages = (PickWMNetImageGridView) rootView.findViewById(id);
      if (gvPickImages == null) {
        break missingId;
      }

      id = R.id.iv_handle_way;
      ImageView ivHandleWay = (ImageView) rootView.findViewById(id);
      if (ivHandleWay == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.line_handle_way;
      // No cast is needed because the field type is View.
      View lineHandleWay = rootView.findViewById(id);
      if (lineHandleWay == null) {
        break missingId;
      }

      id = R.id.rl_handle_way;
      RelativeLayout rlHandleWay = (RelativeLayout) rootView.findViewById(id);
      if (rlHandleWay == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = (RelativeLayout) rootView.findViewById(id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.tv_handle_way;
      TextView tvHandleWay = (TextView) rootView.findViewById(id);
      if (tvHandleWay == null) {
        break missingId;
      }

      // This lookup is separate from the tv_handle_way lookup above; finding one says nothing
      // about the other.
      id = R.id.tv_handleway;
      TextView tvHandleway = (TextView) rootView.findViewById(id);
      if (tvHandleway == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = (TextView) rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.upload_container;
      LinearLayout uploadContainer = (LinearLayout) rootView.findViewById(id);
      if (uploadContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless view_complaint_content's top element is a
      // LinearLayout.
      return new ViewComplaintContentBinding((LinearLayout) rootView, etSubjectContent, etSubjectTitle,
          etWhere, fragmentApplyComplain, gvPickImages, ivHandleWay, ivType, lineHandleWay,
          rlHandleWay, rlType, tvHandleWay, tvHandleway, tvType1, uploadContainer);
    }
    // For example, if every view up to tv_type1 exists but upload_container does not, id is
    // R.id.upload_container and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
