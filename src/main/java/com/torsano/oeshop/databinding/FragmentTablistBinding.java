/*
 * Binds the fragment_tablist layout: inflate builds a tree under a RelativeLayout root, and bind
 * looks up a PullRefreshListView and a nested RelativeLayout by id. The list is looked up first,
 * so when both are absent only its id is reported. The binding keeps both views and the root in
 * final fields.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

/**
 * Created only by bind through the private constructor, so both public fields are non-null.
 */
public final class FragmentTablistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullRefreshListView prTablist;

  @NonNull
  public final RelativeLayout rlBottomLayoutTabList;

  private FragmentTablistBinding(@NonNull RelativeLayout rootView,
      @NonNull PullRefreshListView prTablist, @NonNull RelativeLayout rlBottomLayoutTabList) {
    this.rootView = rootView;
    this.prTablist = prTablist;
    this.rlBottomLayoutTabList = rlBottomLayoutTabList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTablistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTablistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view as the layout root that bind casts to
    // RelativeLayout; attaching would return parent instead.
    View root = inflater.inflate(R.layout.fragment_tablist, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTablistBinding bind(@NonNull View rootView) {
    // Resolves each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.pr_tablist;
      PullRefreshListView prTablist = rootView.findViewById(id);
      if (prTablist == null) {
        break missingId;
      }

      id = R.id.rl_bottomLayout_tabList;
      // The lookup searches the whole tree under the root, and the match must be a RelativeLayout
      // or the assignment throws ClassCastException.
      RelativeLayout rlBottomLayoutTabList = rootView.findViewById(id);
      if (rlBottomLayoutTabList == null) {
        break missingId;
      }

      // The root cast runs only when both views were found; a non-RelativeLayout root throws
      // ClassCastException.
      return new FragmentTablistBinding((RelativeLayout) rootView, prTablist, rlBottomLayoutTabList);
    }
    // If the list is found but rl_bottomLayout_tabList is not, id holds that second id, so its
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
