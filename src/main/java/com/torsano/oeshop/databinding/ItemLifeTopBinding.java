/*
 * Binds item_life_top, a RelativeLayout header holding a search area (container, hint and button),
 * a subscribe label, a title and a divider. inflate creates the tree and calls bind. bind resolves
 * six children by ID before the private constructor stores them, and callers then use the fields
 * directly.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemLifeTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSearchLabelContainer;

  @NonNull
  public final TextView tvSearchBtn;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemLifeTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSearchLabelContainer, @NonNull TextView tvSearchBtn,
      @NonNull TextView tvSearchHint, @NonNull TextView tvSubscribe, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.rlSearchLabelContainer = rlSearchLabelContainer;
    this.tvSearchBtn = tvSearchBtn;
    this.tvSearchHint = tvSearchHint;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_life_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeTopBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The six lookups run in field order, and id is set before each one. For example, if
    // rl_search_label_container exists but tv_search_btn does not, the error names tv_search_btn
    // and the remaining four IDs are never searched.
    missingId: {
      id = R.id.rl_search_label_container;
      // The assignment casts the found view to RelativeLayout. A different widget type using this
      // ID fails with ClassCastException instead of the missing-ID message.
      RelativeLayout rlSearchLabelContainer = rootView.findViewById(id);
      if (rlSearchLabelContainer == null) {
        break missingId;
      }

      id = R.id.tv_search_btn;
      TextView tvSearchBtn = rootView.findViewById(id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = rootView.findViewById(id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemLifeTopBinding((RelativeLayout) rootView, rlSearchLabelContainer, tvSearchBtn,
          tvSearchHint, tvSubscribe, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
