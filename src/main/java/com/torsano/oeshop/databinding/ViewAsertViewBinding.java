/*
 * Binds the view_asert_view layout: a divider view, a ScrollGridView, a tab text view and its
 * FrameLayout container under a RelativeLayout root. inflate builds the tree and hands the root to
 * bind, which resolves the four ids in fixed order and throws naming the first absent one.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.ScrollGridView;
import com.torsano.oeshop.R;

public final class ViewAsertViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View asertDivider;

  @NonNull
  public final ScrollGridView asertGrid;

  @NonNull
  public final TextView asertTab;

  @NonNull
  public final FrameLayout asertTabContainer;

  /**
   * Private; only bind constructs instances, and only with four non-null views.
   */
  private ViewAsertViewBinding(@NonNull RelativeLayout rootView, @NonNull View asertDivider,
      @NonNull ScrollGridView asertGrid, @NonNull TextView asertTab,
      @NonNull FrameLayout asertTabContainer) {
    this.rootView = rootView;
    this.asertDivider = asertDivider;
    this.asertGrid = asertGrid;
    this.asertTab = asertTab;
    this.asertTabContainer = asertTabContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAsertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAsertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflated root is returned, which bind needs; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_asert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAsertViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Stops at the first null with id set to that view. For example, if asert_tab is missing,
      // the container lookup is skipped and the error names asert_tab.
      id = R.id.asert_divider;
      View asertDivider = rootView.findViewById(id);
      if (asertDivider == null) {
        break missingId;
      }

      id = R.id.asert_grid;
      ScrollGridView asertGrid = rootView.findViewById(id);
      if (asertGrid == null) {
        break missingId;
      }

      id = R.id.asert_tab;
      TextView asertTab = rootView.findViewById(id);
      if (asertTab == null) {
        break missingId;
      }

      id = R.id.asert_tab_container;
      FrameLayout asertTabContainer = rootView.findViewById(id);
      if (asertTabContainer == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a RelativeLayout throws ClassCastException even
      // when all four children exist.
      return new ViewAsertViewBinding((RelativeLayout) rootView, asertDivider, asertGrid, asertTab,
          asertTabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
