/*
 * Wraps the activity_my_collection layout in an object that holds direct references to its views.
 * Either inflate overload inflates the layout and passes the result to bind, and bind can also be
 * called on a view that is already inflated. bind looks up five child views in a fixed order and
 * builds the holder only when all five are found. If one is missing, it throws instead. getRoot
 * returns the top LinearLayout, which a caller passes to setContentView or adds to a parent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsano.oeshop.R;

public final class ActivityMyCollectionBinding implements ViewBinding {
  /**
   * The top-level view of the layout, readable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager collectPagers;

  @NonNull
  public final View lineAround;

  @NonNull
  public final View lineGoods;

  @NonNull
  public final TextView typeAround;

  @NonNull
  public final TextView typeGoods;

  private ActivityMyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager collectPagers, @NonNull View lineAround, @NonNull View lineGoods,
      @NonNull TextView typeAround, @NonNull TextView typeGoods) {
    this.rootView = rootView;
    this.collectPagers = collectPagers;
    this.lineAround = lineAround;
    this.lineGoods = lineGoods;
    this.typeAround = typeAround;
    this.typeGoods = typeGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, so bind always receives the layout's own root. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first required view that is absent.
    int id;
    missingId: {
      id = R.id.collectPagers;
      ViewPager collectPagers = rootView.findViewById(id);
      if (collectPagers == null) {
        break missingId;
      }

      id = R.id.lineAround;
      View lineAround = rootView.findViewById(id);
      if (lineAround == null) {
        break missingId;
      }

      id = R.id.lineGoods;
      View lineGoods = rootView.findViewById(id);
      if (lineGoods == null) {
        break missingId;
      }

      id = R.id.typeAround;
      TextView typeAround = rootView.findViewById(id);
      if (typeAround == null) {
        break missingId;
      }

      id = R.id.typeGoods;
      TextView typeGoods = rootView.findViewById(id);
      if (typeGoods == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMyCollectionBinding((LinearLayout) rootView, collectPagers, lineAround,
          lineGoods, typeAround, typeGoods);
    }
    // This line runs only after a break, so id is the lookup that failed. For example, an absent
    // lineGoods gives a message ending in the resource name of R.id.lineGoods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
