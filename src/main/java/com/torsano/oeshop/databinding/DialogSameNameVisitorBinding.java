/*
 * Gives typed access to the children of the dialog_same_name_visitor layout: two arrow images, a
 * relative layout, a RecyclerView and three text views under a ConstraintLayout root. Inflating
 * goes through either inflate overload, which hands the new tree to bind. bind resolves every id
 * before building anything, so a returned binding always has all seven children. The first id it
 * cannot find produces a NullPointerException naming that resource, and the final fields fix the
 * binding to one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class DialogSameNameVisitorBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RelativeLayout rlHistory;

  /**
   * A RecyclerView from the androidx library, found by id like the platform widgets.
   */
  @NonNull
  public final RecyclerView rvHistoryVisitor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogSameNameVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull RelativeLayout rlHistory, @NonNull RecyclerView rvHistoryVisitor,
      @NonNull TextView tvDesc, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.rlHistory = rlHistory;
    this.rvHistoryVisitor = rvHistoryVisitor;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSameNameVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves root layout_ attributes without LayoutParams and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSameNameVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams; attaching happens solely through the addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_same_name_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSameNameVisitorBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Lookups go left arrow, right arrow, rl_history, rv_history_visitor, then the three text
    // views; with rl_history and tv_ok both absent, the error names rl_history.
    missingId: {
      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = rootView.findViewById(id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = rootView.findViewById(id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rv_history_visitor;
      RecyclerView rvHistoryVisitor = rootView.findViewById(id);
      if (rvHistoryVisitor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all children
      // were found.
      return new DialogSameNameVisitorBinding((ConstraintLayout) rootView, ivArrowLeft,
          ivArrowRight, rlHistory, rvHistoryVisitor, tvDesc, tvOk, tvTitle);
    }
    // Uses the id held at the break to name the failing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
