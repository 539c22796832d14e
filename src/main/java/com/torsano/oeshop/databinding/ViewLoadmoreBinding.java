/*
 * Wraps view_loadmore, whose root is itself a LoadMoreDefaultFooterView, so the binding holds only
 * that root and has no child fields to look up. For this reason bind cannot report a missing id.
 * It only rejects null and casts.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

import in.srain.cube.views.loadmore.LoadMoreDefaultFooterView;

public final class ViewLoadmoreBinding implements ViewBinding {
  @NonNull
  private final LoadMoreDefaultFooterView rootView;

  private ViewLoadmoreBinding(@NonNull LoadMoreDefaultFooterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadMoreDefaultFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadmoreBinding bind(@NonNull View rootView) {
    // There is no findViewById pass here, so this check is the only guard before the cast. A null
    // view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoadmoreBinding((LoadMoreDefaultFooterView) rootView);
  }
}
