/*
 * Binds the activity_new_feedback layout: a submit button, two text inputs, a RecyclerView, a
 * ScrollView and a text view, all under a LinearLayout root. inflate builds the tree and forwards
 * it to bind. bind finds six child views by ID in a fixed order and reads loginRootLayout from the
 * root itself. One missing child stops the process with NullPointerException naming it. The root
 * is therefore exposed twice, through getRoot and through the public loginRootLayout field, and
 * both refer to the same view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityNewFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFeedbackSubmit;

  @NonNull
  public final EditText edFeedbackContent;

  @NonNull
  public final EditText edFeedbackTel;

  /**
   * Refers to the same LinearLayout that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout loginRootLayout;

  @NonNull
  public final RecyclerView rvFeedbackType;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvFeedbackLength;

  private ActivityNewFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btFeedbackSubmit, @NonNull EditText edFeedbackContent,
      @NonNull EditText edFeedbackTel, @NonNull LinearLayout loginRootLayout,
      @NonNull RecyclerView rvFeedbackType, @NonNull ScrollView svContainer,
      @NonNull TextView tvFeedbackLength) {
    this.rootView = rootView;
    this.btFeedbackSubmit = btFeedbackSubmit;
    this.edFeedbackContent = edFeedbackContent;
    this.edFeedbackTel = edFeedbackTel;
    this.loginRootLayout = loginRootLayout;
    this.rvFeedbackType = rvFeedbackType;
    this.svContainer = svContainer;
    this.tvFeedbackLength = tvFeedbackLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. When attachToParent is true, it must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFeedbackBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first required view that is absent.
    int id;
    missingId: {
      // The button is looked up first, so it is the view reported when several are absent at once.
      id = R.id.bt_feedback_submit;
      Button btFeedbackSubmit = rootView.findViewById(id);
      if (btFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.ed_feedback_content;
      EditText edFeedbackContent = rootView.findViewById(id);
      if (edFeedbackContent == null) {
        break missingId;
      }

      id = R.id.ed_feedback_tel;
      EditText edFeedbackTel = rootView.findViewById(id);
      if (edFeedbackTel == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root, so it can never be the missing ID. id
      // still holds R.id.ed_feedback_tel, but nothing reads it before the next assignment. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout loginRootLayout = (LinearLayout) rootView;

      id = R.id.rv_feedback_type;
      RecyclerView rvFeedbackType = rootView.findViewById(id);
      if (rvFeedbackType == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so views inside the ScrollView are
      // found the same way as those outside it.
      id = R.id.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_feedback_length;
      TextView tvFeedbackLength = rootView.findViewById(id);
      if (tvFeedbackLength == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView for getRoot and once as
      // loginRootLayout.
      return new ActivityNewFeedbackBinding((LinearLayout) rootView, btFeedbackSubmit,
          edFeedbackContent, edFeedbackTel, loginRootLayout, rvFeedbackType, svContainer,
          tvFeedbackLength);
    }
    // The failed lookup's full resource name goes into the message. For example, a missing
    // tv_feedback_length gives a message ending in R.id.tv_feedback_length's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
