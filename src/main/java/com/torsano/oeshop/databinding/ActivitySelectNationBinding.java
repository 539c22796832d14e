/*
 * Binds the activity_select_nation layout to two ListViews, a search bar container and a search
 * EditText under a RelativeLayout root. It uses the same ids for search result, search bar and
 * search key as the select list binding, but types the lists as plain ListView and names the
 * second list lv_select_list. bind finds the four children in order and throws a
 * NullPointerException naming the first missing one, so a built instance has no null fields.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivitySelectNationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final ListView lvSelectList;

  @NonNull
  public final RelativeLayout rlSearchbarContainer;

  @NonNull
  public final EditText txtSearchKey;

  private ActivitySelectNationBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvSearchResult, @NonNull ListView lvSelectList,
      @NonNull RelativeLayout rlSearchbarContainer, @NonNull EditText txtSearchKey) {
    this.rootView = rootView;
    this.lvSearchResult = lvSearchResult;
    this.lvSelectList = lvSelectList;
    this.rlSearchbarContainer = rlSearchbarContainer;
    this.txtSearchKey = txtSearchKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectNationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, with no parent and no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectNationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null or addView throws; attaching separately
    // keeps root as the layout's top view.
    View root = inflater.inflate(R.layout.activity_select_nation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Typed as ListView, so any ListView subclass under lv_search_result binds here, exposing
      // only ListView methods without a cast.
      ListView lvSearchResult = rootView.findViewById(R.id.lv_search_result);
      if (lvSearchResult == null) {
        id = R.id.lv_search_result;
        break missingId;
      }
      // The first lookup that returns null sets id and leaves the block, so later ids are never
      // checked once one is missing.
      ListView lvSelectList = rootView.findViewById(R.id.lv_select_list);
      if (lvSelectList == null) {
        id = R.id.lv_select_list;
        break missingId;
      }
      RelativeLayout rlSearchbarContainer = rootView.findViewById(R.id.rl_searchbar_container);
      if (rlSearchbarContainer == null) {
        id = R.id.rl_searchbar_container;
        break missingId;
      }
      EditText txtSearchKey = rootView.findViewById(R.id.txtSearchKey);
      if (txtSearchKey == null) {
        id = R.id.txtSearchKey;
        break missingId;
      }
      // All four lookups have succeeded by this point; a root that is not a RelativeLayout still
      // fails here with ClassCastException.
      return new ActivitySelectNationBinding((RelativeLayout) rootView, lvSearchResult, lvSelectList,
          rlSearchbarContainer, txtSearchKey);
    }
    // Builds the error message from the full resource name of the missing id rather than its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
