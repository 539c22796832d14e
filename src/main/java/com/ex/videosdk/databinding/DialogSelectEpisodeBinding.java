/*
 * Wraps the dialog_select_episode layout, exposing the root ConstraintLayout, a close ImageView,
 * two RecyclerViews, two TextViews and a plain View. Each inflate overload builds the tree and
 * passes it to bind. bind resolves the six children by ID, in field order. It builds the instance
 * only if all six are present, and otherwise throws a NullPointerException naming the first
 * missing resource. The two RecyclerViews are separate children found by their own IDs, and
 * neither is looked up inside the other.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class DialogSelectEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recDialogSelectEpisode;

  @NonNull
  public final RecyclerView recDialogSelectPageNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoStatus;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this constructor, after all six lookups have returned non-null views.
   */
  private DialogSelectEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recDialogSelectEpisode,
      @NonNull RecyclerView recDialogSelectPageNum, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoStatus, @NonNull View view1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recDialogSelectEpisode = recDialogSelectEpisode;
    this.recDialogSelectPageNum = recDialogSelectPageNum;
    this.tvTitle = tvTitle;
    this.tvVideoStatus = tvVideoStatus;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor gives the root layout params from a parent. The caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses the parent only for layout params. If
    // attachToParent is true, the parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_select_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEpisodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Both RecyclerViews are required. The episode list is checked before the page-number list,
      // so if both are absent, recDialogSelectEpisode is the one reported.
      id = R.id.recDialogSelectEpisode;
      RecyclerView recDialogSelectEpisode = rootView.findViewById(id);
      if (recDialogSelectEpisode == null) {
        break missingId;
      }

      id = R.id.recDialogSelectPageNum;
      RecyclerView recDialogSelectPageNum = rootView.findViewById(id);
      if (recDialogSelectPageNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvVideoStatus is required like the rest, so a layout without it fails here even if the
      // earlier four views are present.
      id = R.id.tvVideoStatus;
      TextView tvVideoStatus = rootView.findViewById(id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast runs only after every lookup, so a root that is not a ConstraintLayout gives
      // ClassCastException instead of the missing-view message.
      return new DialogSelectEpisodeBinding((ConstraintLayout) rootView, ivClose,
          recDialogSelectEpisode, recDialogSelectPageNum, tvTitle, tvVideoStatus, view1);
    }
    // For example, if the first four views are found but tvVideoStatus is not, id holds
    // R.id.tvVideoStatus and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
