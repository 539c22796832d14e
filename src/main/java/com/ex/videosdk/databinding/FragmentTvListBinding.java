/*
 * Binds R.layout.fragment_tv_list, whose FrameLayout root holds one included sub-layout exposed as
 * a nested LayoutBaseRecyclerviewBinding rather than as a plain view. inflate builds the tree, and
 * bind finds the root of the included layout by id and passes it to the nested binding's bind.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

public final class FragmentTvListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutBaseRecyclerviewBinding recBaseTvList;

  private FragmentTvListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBaseRecyclerviewBinding recBaseTvList) {
    this.rootView = rootView;
    this.recBaseTvList = recBaseTvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recBaseTvList;
      // Kept as a plain View because it is used only as the argument to the nested binding's bind.
      View recBaseTvList = rootView.findViewById(id);
      if (recBaseTvList == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged; the missing-id path below reports
      // only this outer id.
      LayoutBaseRecyclerviewBinding binding_recBaseTvList = LayoutBaseRecyclerviewBinding.bind(recBaseTvList);

      return new FragmentTvListBinding((FrameLayout) rootView, binding_recBaseTvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
