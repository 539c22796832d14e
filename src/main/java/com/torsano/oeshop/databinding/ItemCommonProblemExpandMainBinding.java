/*
 * Gives typed access to the tip image, main text and divider of an item_common_problem_expand_main
 * tree rooted at a RelativeLayout. The inflate overloads inflate the layout and defer to bind.
 * bind looks up the three ids in turn and throws a NullPointerException naming the first missing
 * one. Because the constructor is private and called only after every lookup succeeds, each field
 * holds a non-null view.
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

public final class ItemCommonProblemExpandMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommonProblemTip;

  @NonNull
  public final TextView tvCommonProblemMain;

  @NonNull
  public final View vDivder;

  /**
   * Private, so bind is the only way to build an instance and the non-null checks cannot be
   * skipped.
   */
  private ItemCommonProblemExpandMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommonProblemTip, @NonNull TextView tvCommonProblemMain,
      @NonNull View vDivder) {
    this.rootView = rootView;
    this.ivCommonProblemTip = ivCommonProblemTip;
    this.tvCommonProblemMain = tvCommonProblemMain;
    this.vDivder = vDivder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonProblemExpandMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonProblemExpandMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root; attaching
    // afterwards only when asked means a null parent is fine whenever attachToParent is false.
    View root = inflater.inflate(R.layout.item_common_problem_expand_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonProblemExpandMainBinding bind(@NonNull View rootView) {
    int id;
    // If iv_common_problem_tip is missing, the block exits at once with id still set to that id,
    // and neither later view is looked up.
    missingId: {
      id = R.id.iv_common_problem_tip;
      ImageView ivCommonProblemTip = rootView.findViewById(id);
      if (ivCommonProblemTip == null) {
        break missingId;
      }

      id = R.id.tv_common_problem_main;
      TextView tvCommonProblemMain = rootView.findViewById(id);
      if (tvCommonProblemMain == null) {
        break missingId;
      }

      id = R.id.vDivder;
      View vDivder = rootView.findViewById(id);
      if (vDivder == null) {
        break missingId;
      }

      // The root cast runs last, after all children are found, so a wrong root type surfaces as a
      // ClassCastException only when no id is missing.
      return new ItemCommonProblemExpandMainBinding((RelativeLayout) rootView, ivCommonProblemTip,
          tvCommonProblemMain, vDivder);
    }
    // id always holds the last id tried, which on this path is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
