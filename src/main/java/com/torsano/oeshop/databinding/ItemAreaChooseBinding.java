/*
 * Holds the views of the item_area_choose layout: a RelativeLayout root, an inner RelativeLayout
 * and two text views. inflate reads the layout and hands its root to bind, which resolves the
 * three children by ID in declaration order and throws if any is absent. The instance keeps the
 * found views in final fields for callers to use.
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

public final class ItemAreaChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llItemAreaChoose;

  @NonNull
  public final TextView tvItemAreaChoose;

  /**
   * Typed as TextView, so the layout's view_chosen_item_areaChoose element must be a TextView or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final TextView viewChosenItemAreaChoose;

  private ItemAreaChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llItemAreaChoose, @NonNull TextView tvItemAreaChoose,
      @NonNull TextView viewChosenItemAreaChoose) {
    this.rootView = rootView;
    this.llItemAreaChoose = llItemAreaChoose;
    this.tvItemAreaChoose = tvItemAreaChoose;
    this.viewChosenItemAreaChoose = viewChosenItemAreaChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent. The explicit addView then
    // attaches it, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_area_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_item_areaChoose;
      RelativeLayout llItemAreaChoose = rootView.findViewById(id);
      if (llItemAreaChoose == null) {
        break missingId;
      }

      id = R.id.tv_item_areaChoose;
      TextView tvItemAreaChoose = rootView.findViewById(id);
      if (tvItemAreaChoose == null) {
        break missingId;
      }

      id = R.id.view_chosen_item_areaChoose;
      TextView viewChosenItemAreaChoose = rootView.findViewById(id);
      if (viewChosenItemAreaChoose == null) {
        break missingId;
      }

      return new ItemAreaChooseBinding((RelativeLayout) rootView, llItemAreaChoose, tvItemAreaChoose,
          viewChosenItemAreaChoose);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
