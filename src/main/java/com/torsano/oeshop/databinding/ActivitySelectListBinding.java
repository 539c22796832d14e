/*
 * Binds the activity_select_list layout to two pull-refresh list views, a search bar container and
 * a search EditText under a RelativeLayout root. Both inflate overloads reach bind, which resolves
 * the four children in field order. bind throws a NullPointerException naming the first one
 * missing, so a returned instance always has every field set. Both list fields share the
 * PullRefreshListView type, so either can be used wherever that widget's API is needed.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class ActivitySelectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as PullRefreshListView, so the element under lv_search_result must be that widget or
   * a subclass; a plain ListView there would throw ClassCastException during bind.
   */
  @NonNull
  public final PullRefreshListView lvSearchResult;

  @NonNull
  public final PullRefreshListView prlvSelectList;

  @NonNull
  public final RelativeLayout rlSearchbarContainer;

  @NonNull
  public final EditText txtSearchKey;

  private ActivitySelectListBinding(@NonNull RelativeLayout rootView,
      @NonNull PullRefreshListView lvSearchResult,
      @NonNull PullRefreshListView prlvSelectList,
      @NonNull RelativeLayout rlSearchbarContainer, @NonNull EditText txtSearchKey) {
    this.rootView = rootView;
    this.lvSearchResult = lvSearchResult;
    this.prlvSelectList = prlvSelectList;
    this.rlSearchbarContainer = rlSearchbarContainer;
    this.txtSearchKey = txtSearchKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach happens after inflating so root stays the layout's top view; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup searches only the subtree under rootView. Ids such as lv_search_result and
      // txtSearchKey can also appear in other layouts without clashing with them.
      PullRefreshListView lvSearchResult = rootView.findViewById(R.id.lv_search_result);
      if (lvSearchResult == null) {
        id = R.id.lv_search_result;
        break missingId;
      }
      PullRefreshListView prlvSelectList = rootView.findViewById(R.id.prlv_select_list);
      if (prlvSelectList == null) {
        id = R.id.prlv_select_list;
        break missingId;
      }
      RelativeLayout rlSearchbarContainer = rootView.findViewById(R.id.rl_searchbar_container);
      if (rlSearchbarContainer == null) {
        id = R.id.rl_searchbar_container;
        break missingId;
      }
      // The id is written in camelCase rather than the underscore style of the others, so the
      // constant is R.id.txtSearchKey and must match that spelling in the layout.
      EditText txtSearchKey = rootView.findViewById(R.id.txtSearchKey);
      if (txtSearchKey == null) {
        id = R.id.txtSearchKey;
        break missingId;
      }
      // Reached only after all four lookups succeed; the root must be a RelativeLayout for the
      // cast.
      return new ActivitySelectListBinding((RelativeLayout) rootView, lvSearchResult, prlvSelectList,
          rlSearchbarContainer, txtSearchKey);
    }
    // Converts the first missing id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
