/*
 * Wraps the dialog_video_search layout, exposing the root ConstraintLayout and fourteen views in
 * final fields: a back button, search and history containers, the text input with its icons, a
 * SmartRefreshLayoutEx, two RecyclerViews, and the title and button TextViews. The inflate
 * overloads create the tree and call bind. bind finds thirteen of the views by ID and takes
 * layoutVideoSearchBox from the root itself. The first missing ID stops bind with a
 * NullPointerException naming it, so a returned binding never has a null field. Because
 * layoutVideoSearchBox and getRoot() are the same object, changes made through either one affect
 * the whole dialog.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;
import com.ex.videosdk.refresh.SmartRefreshLayoutEx;

public final class DialogVideoSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clHistoryBox;

  @NonNull
  public final ConstraintLayout clSearchBox;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivSearchCloseIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Holds the same object as rootView, since bind takes it from the root instead of looking it up
   * by ID.
   */
  @NonNull
  public final ConstraintLayout layoutVideoSearchBox;

  /**
   * Bound only by its ID and declared type. This binding calls no methods on it.
   */
  @NonNull
  public final SmartRefreshLayoutEx refreshBase;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final RecyclerView rvSearchVideoList;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final ImageView tvHistoryRecovery;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvSearchBtn;

  /**
   * Private and reached only from bind, so all fourteen view arguments, as well as the root, are
   * non-null whenever an instance exists.
   */
  private DialogVideoSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout clHistoryBox, @NonNull ConstraintLayout clSearchBox,
      @NonNull EditText etSearchInput, @NonNull ImageView ivSearchCloseIcon,
      @NonNull ImageView ivSearchIcon, @NonNull ConstraintLayout layoutVideoSearchBox,
      @NonNull SmartRefreshLayoutEx refreshBase, @NonNull RecyclerView rvHistoryList,
      @NonNull RecyclerView rvSearchVideoList, @NonNull TextView tvHead,
      @NonNull ImageView tvHistoryRecovery, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvSearchBtn) {
    this.rootView = rootView;
    this.back = back;
    this.clHistoryBox = clHistoryBox;
    this.clSearchBox = clSearchBox;
    this.etSearchInput = etSearchInput;
    this.ivSearchCloseIcon = ivSearchCloseIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutVideoSearchBox = layoutVideoSearchBox;
    this.refreshBase = refreshBase;
    this.rvHistoryList = rvHistoryList;
    this.rvSearchVideoList = rvSearchVideoList;
    this.tvHead = tvHead;
    this.tvHistoryRecovery = tvHistoryRecovery;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvSearchBtn = tvSearchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets up layout params here, because attachToRoot is false. A true
    // attachToParent then calls addView on it, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_video_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups follow field order. If several views are missing, only the earliest one (starting
      // from back) is reported.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Both containers are required children found by ID, separate from the root.
      id = R.id.clHistoryBox;
      ConstraintLayout clHistoryBox = rootView.findViewById(id);
      if (clHistoryBox == null) {
        break missingId;
      }

      id = R.id.clSearchBox;
      ConstraintLayout clSearchBox = rootView.findViewById(id);
      if (clSearchBox == null) {
        break missingId;
      }

      // The input is bound as an EditText, so the view with this ID must be an EditText or a
      // subclass for the assignment to succeed.
      id = R.id.etSearchInput;
      EditText etSearchInput = rootView.findViewById(id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.ivSearchCloseIcon;
      ImageView ivSearchCloseIcon = rootView.findViewById(id);
      if (ivSearchCloseIcon == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // No lookup is needed here. The cast reuses the root, and since no break follows, the id
      // left over from ivSearchIcon never reaches the error path from this step. A root that is
      // not a ConstraintLayout throws ClassCastException here, after the first six lookups.
      ConstraintLayout layoutVideoSearchBox = (ConstraintLayout) rootView;

      // The lookups after the root cast continue in field order, from refreshBase through
      // tvSearchBtn.
      id = R.id.refreshBase;
      SmartRefreshLayoutEx refreshBase = rootView.findViewById(id);
      if (refreshBase == null) {
        break missingId;
      }

      // The history list and the search result list are separate RecyclerViews, each required
      // under its own ID.
      id = R.id.rvHistoryList;
      RecyclerView rvHistoryList = rootView.findViewById(id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.rvSearchVideoList;
      RecyclerView rvSearchVideoList = rootView.findViewById(id);
      if (rvSearchVideoList == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      // Bound as an ImageView even though the name begins with tv, so the view with this ID must
      // be an ImageView.
      id = R.id.tvHistoryRecovery;
      ImageView tvHistoryRecovery = rootView.findViewById(id);
      if (tvHistoryRecovery == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      TextView tvHistoryTitle = rootView.findViewById(id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchBtn;
      TextView tvSearchBtn = rootView.findViewById(id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      // The root reference appears twice in this call, as rootView and as layoutVideoSearchBox.
      return new DialogVideoSearchBinding((ConstraintLayout) rootView, back, clHistoryBox,
          clSearchBox, etSearchInput, ivSearchCloseIcon, ivSearchIcon, layoutVideoSearchBox,
          refreshBase, rvHistoryList, rvSearchVideoList, tvHead, tvHistoryRecovery, tvHistoryTitle,
          tvSearchBtn);
    }
    // For example, if every view up to rvHistoryList exists but rvSearchVideoList does not, id
    // holds R.id.rvSearchVideoList and the message names that entry. Views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
