/*
 * Holds typed references to the views of the identity upload layout: a ScrollView root with upload
 * and error rows for two sides named face and emblem, plus an upload button. The two inflate
 * methods build the view tree from R.layout.activity_identity_upload and hand it to bind. bind
 * looks up each child by id once and stores it in a final field, so callers read fields instead of
 * calling findViewById again. bind either returns a complete binding or throws, so every field of
 * an instance is non-null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityIdentityUploadBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind receives it as a plain View and casts it, so the layout's top
   * element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btCardUpload;

  @NonNull
  public final ImageView ivErrorEmblem;

  @NonNull
  public final ImageView ivErrorFace;

  @NonNull
  public final ImageView ivUploadEmblem;

  @NonNull
  public final ImageView ivUploadFace;

  @NonNull
  public final LinearLayout llErrorEmblem;

  @NonNull
  public final LinearLayout llErrorFace;

  @NonNull
  public final LinearLayout llUploadEmblem;

  @NonNull
  public final LinearLayout llUploadFace;

  @NonNull
  public final TextView tvErrorEmblem;

  @NonNull
  public final TextView tvErrorFace;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it just stores the
   * arguments.
   */
  private ActivityIdentityUploadBinding(@NonNull ScrollView rootView,
      @NonNull TextView btCardUpload, @NonNull ImageView ivErrorEmblem,
      @NonNull ImageView ivErrorFace, @NonNull ImageView ivUploadEmblem,
      @NonNull ImageView ivUploadFace, @NonNull LinearLayout llErrorEmblem,
      @NonNull LinearLayout llErrorFace, @NonNull LinearLayout llUploadEmblem,
      @NonNull LinearLayout llUploadFace, @NonNull TextView tvErrorEmblem,
      @NonNull TextView tvErrorFace) {
    this.rootView = rootView;
    this.btCardUpload = btCardUpload;
    this.ivErrorEmblem = ivErrorEmblem;
    this.ivErrorFace = ivErrorFace;
    this.ivUploadEmblem = ivUploadEmblem;
    this.ivUploadFace = ivUploadFace;
    this.llErrorEmblem = llErrorEmblem;
    this.llErrorFace = llErrorFace;
    this.llUploadEmblem = llUploadEmblem;
    this.llUploadFace = llUploadFace;
    this.tvErrorEmblem = tvErrorEmblem;
    this.tvErrorFace = tvErrorFace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies the
    // root's layout params. Attaching is done separately below, so bind receives the inflated
    // layout root rather than the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.activity_identity_upload, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityUploadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Lookups run in the order listed. If both iv_error_face and ll_upload_face are absent, id
    // holds R.id.iv_error_face when the block exits, and only that id is reported.
    missingId: {
      id = R.id.bt_card_upload;
      TextView btCardUpload = rootView.findViewById(id);
      if (btCardUpload == null) {
        break missingId;
      }

      id = R.id.iv_error_emblem;
      ImageView ivErrorEmblem = rootView.findViewById(id);
      if (ivErrorEmblem == null) {
        break missingId;
      }

      id = R.id.iv_error_face;
      ImageView ivErrorFace = rootView.findViewById(id);
      if (ivErrorFace == null) {
        break missingId;
      }

      id = R.id.iv_upload_emblem;
      ImageView ivUploadEmblem = rootView.findViewById(id);
      if (ivUploadEmblem == null) {
        break missingId;
      }

      id = R.id.iv_upload_face;
      ImageView ivUploadFace = rootView.findViewById(id);
      if (ivUploadFace == null) {
        break missingId;
      }

      id = R.id.ll_error_emblem;
      LinearLayout llErrorEmblem = rootView.findViewById(id);
      if (llErrorEmblem == null) {
        break missingId;
      }

      id = R.id.ll_error_face;
      LinearLayout llErrorFace = rootView.findViewById(id);
      if (llErrorFace == null) {
        break missingId;
      }

      id = R.id.ll_upload_emblem;
      LinearLayout llUploadEmblem = rootView.findViewById(id);
      if (llUploadEmblem == null) {
        break missingId;
      }

      id = R.id.ll_upload_face;
      LinearLayout llUploadFace = rootView.findViewById(id);
      if (llUploadFace == null) {
        break missingId;
      }

      id = R.id.tv_error_emblem;
      TextView tvErrorEmblem = rootView.findViewById(id);
      if (tvErrorEmblem == null) {
        break missingId;
      }

      id = R.id.tv_error_face;
      TextView tvErrorFace = rootView.findViewById(id);
      if (tvErrorFace == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. If the root is not a ScrollView, this
      // cast throws ClassCastException instead of the missing-view error.
      return new ActivityIdentityUploadBinding((ScrollView) rootView, btCardUpload, ivErrorEmblem,
          ivErrorFace, ivUploadEmblem, ivUploadFace, llErrorEmblem, llErrorFace, llUploadEmblem,
          llUploadFace, tvErrorEmblem, tvErrorFace);
    }
    // Runs only after a break; getResourceName turns the kept numeric id into its resource name,
    // so the message names the view, for example one ending in id/tv_error_face.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
