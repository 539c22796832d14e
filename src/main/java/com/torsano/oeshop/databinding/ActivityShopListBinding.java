/*
 * Binds R.layout.activity_shop_list, a LinearLayout root with ten required children: an
 * ExpandableListView, a DefaultPtrlFrameLayout, two RelativeLayouts, two TextViews, three
 * ImageViews and one plain View. Both inflate overloads end in bind. bind looks up each id in
 * declaration order, stops at the first one absent, and reports it by resource name in a
 * NullPointerException. Only a fully resolved set of views reaches the private constructor, so
 * every public field of a returned instance is non-null and fixed for the instance's lifetime.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.DefaultPtrlFrameLayout;
import com.torsano.oeshop.R;

public final class ActivityShopListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without a further cast. bind casts the view it
   * was passed to this type as its last step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elvSurroundlistElistview;

  @NonNull
  public final ImageView ivSurroundlistLeftarrow;

  @NonNull
  public final ImageView ivSurroundlistRightarrow;

  @NonNull
  public final ImageView ivSurroundlistTotop;

  /**
   * This type comes from the torsano cbase pull-refresh package. The lookup casts to it like any
   * platform widget, so the layout must declare this class or a subclass at pr_shop_list.
   */
  @NonNull
  public final DefaultPtrlFrameLayout prShopList;

  @NonNull
  public final RelativeLayout rlSurroundlistLefttype;

  @NonNull
  public final RelativeLayout rlSurroundlistRighttype;

  @NonNull
  public final TextView tvSurroundlistLefttext;

  @NonNull
  public final TextView tvSurroundlistRighttext;

  /**
   * Plain View type, so any widget at view_shoplist_pop satisfies the lookup.
   */
  @NonNull
  public final View viewShoplistPop;

  /**
   * Takes views that bind has already checked and stores them without further validation.
   */
  private ActivityShopListBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elvSurroundlistElistview,
      @NonNull ImageView ivSurroundlistLeftarrow, @NonNull ImageView ivSurroundlistRightarrow,
      @NonNull ImageView ivSurroundlistTotop, @NonNull DefaultPtrlFrameLayout prShopList,
      @NonNull RelativeLayout rlSurroundlistLefttype,
      @NonNull RelativeLayout rlSurroundlistRighttype, @NonNull TextView tvSurroundlistLefttext,
      @NonNull TextView tvSurroundlistRighttext, @NonNull View viewShoplistPop) {
    this.rootView = rootView;
    this.elvSurroundlistElistview = elvSurroundlistElistview;
    this.ivSurroundlistLeftarrow = ivSurroundlistLeftarrow;
    this.ivSurroundlistRightarrow = ivSurroundlistRightarrow;
    this.ivSurroundlistTotop = ivSurroundlistTotop;
    this.prShopList = prShopList;
    this.rlSurroundlistLefttype = rlSurroundlistLefttype;
    this.rlSurroundlistRighttype = rlSurroundlistRighttype;
    this.tvSurroundlistLefttext = tvSurroundlistLefttext;
    this.tvSurroundlistRighttext = tvSurroundlistRighttext;
    this.viewShoplistPop = viewShoplistPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attaching is requested, addView below does it, so this method
    // still returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_shop_list, parent, false);
    // parent must be non-null whenever this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopListBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // Reaching the end of this block means all ten ids resolved. Any break skips the return and
    // leaves id naming the first missing view.
    missingId: {
      id = R.id.elv_surroundlist_elistview;
      ExpandableListView elvSurroundlistElistview = rootView.findViewById(id);
      if (elvSurroundlistElistview == null) {
        break missingId;
      }

      id = R.id.iv_surroundlist_leftarrow;
      ImageView ivSurroundlistLeftarrow = rootView.findViewById(id);
      if (ivSurroundlistLeftarrow == null) {
        break missingId;
      }

      id = R.id.iv_surroundlist_rightarrow;
      ImageView ivSurroundlistRightarrow = rootView.findViewById(id);
      if (ivSurroundlistRightarrow == null) {
        break missingId;
      }

      id = R.id.iv_surroundlist_totop;
      ImageView ivSurroundlistTotop = rootView.findViewById(id);
      if (ivSurroundlistTotop == null) {
        break missingId;
      }

      id = R.id.pr_shop_list;
      // A class mismatch at this id throws ClassCastException on assignment, separate from the
      // missing-view path.
      DefaultPtrlFrameLayout prShopList = rootView.findViewById(id);
      if (prShopList == null) {
        break missingId;
      }

      id = R.id.rl_surroundlist_lefttype;
      RelativeLayout rlSurroundlistLefttype = rootView.findViewById(id);
      if (rlSurroundlistLefttype == null) {
        break missingId;
      }

      id = R.id.rl_surroundlist_righttype;
      RelativeLayout rlSurroundlistRighttype = rootView.findViewById(id);
      if (rlSurroundlistRighttype == null) {
        break missingId;
      }

      id = R.id.tv_surroundlist_lefttext;
      TextView tvSurroundlistLefttext = rootView.findViewById(id);
      if (tvSurroundlistLefttext == null) {
        break missingId;
      }

      id = R.id.tv_surroundlist_righttext;
      TextView tvSurroundlistRighttext = rootView.findViewById(id);
      if (tvSurroundlistRighttext == null) {
        break missingId;
      }

      id = R.id.view_shoplist_pop;
      View viewShoplistPop = rootView.findViewById(id);
      if (viewShoplistPop == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new ActivityShopListBinding((LinearLayout) rootView, elvSurroundlistElistview,
          ivSurroundlistLeftarrow, ivSurroundlistRightarrow, ivSurroundlistTotop, prShopList,
          rlSurroundlistLefttype, rlSurroundlistRighttype, tvSurroundlistLefttext,
          tvSurroundlistRighttext, viewShoplistPop);
    }
    // For example, if only view_shoplist_pop is absent, the nine earlier lookups succeed and id
    // ends as R.id.view_shoplist_pop, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
