/*
 * Gives typed access to the views of the activity_createshow layout, whose root is a LinearLayout.
 * Both inflate methods funnel into bind. bind checks each of nine ids in order and either passes
 * all the views to the private constructor or throws, naming the first id it could not find. The
 * constructor stores the references in final fields that are never reassigned.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.ScrollListView;
import com.torsano.oeshop.R;

public final class ActivityCreateshowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, not by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateshowPublish;

  @NonNull
  public final EditText etCreateshowTitile;

  @NonNull
  public final ImageView ivCreateshowConverimage;

  @NonNull
  public final LinearLayout layoutConverPlaceholder;

  @NonNull
  public final LinearLayout layoutConverimage;

  @NonNull
  public final LinearLayout layoutCreateshowAdd;

  @NonNull
  public final ScrollListView listViewCreateashow;

  @NonNull
  public final ScrollView scrollviewRoot;

  @NonNull
  public final TextView tvCreateshowAddItem;

  /**
   * Reached only from bind after every view has been null-checked. The LinearLayout parameters are
   * positional, so their order must match the call in bind.
   */
  private ActivityCreateshowBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateshowPublish, @NonNull EditText etCreateshowTitile,
      @NonNull ImageView ivCreateshowConverimage, @NonNull LinearLayout layoutConverPlaceholder,
      @NonNull LinearLayout layoutConverimage, @NonNull LinearLayout layoutCreateshowAdd,
      @NonNull ScrollListView listViewCreateashow, @NonNull ScrollView scrollviewRoot,
      @NonNull TextView tvCreateshowAddItem) {
    this.rootView = rootView;
    this.btnCreateshowPublish = btnCreateshowPublish;
    this.etCreateshowTitile = etCreateshowTitile;
    this.ivCreateshowConverimage = ivCreateshowConverimage;
    this.layoutConverPlaceholder = layoutConverPlaceholder;
    this.layoutConverimage = layoutConverimage;
    this.layoutCreateshowAdd = layoutCreateshowAdd;
    this.listViewCreateashow = listViewCreateashow;
    this.scrollviewRoot = scrollviewRoot;
    this.tvCreateshowAddItem = tvCreateshowAddItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent. Inflating with false and then calling addView keeps
   * the inflated root, rather than the parent, as the view handed to bind.
   */
  @NonNull
  public static ActivityCreateshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_createshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast in the return statement throws ClassCastException
   * otherwise, but only after all nine lookups pass.
   */
  @NonNull
  public static ActivityCreateshowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_createshow_publish;
      // Lookups run in the same order as the fields, so when several views are missing, this order
      // decides which id the error reports.
      Button btnCreateshowPublish = rootView.findViewById(id);
      if (btnCreateshowPublish == null) {
        break missingId;
      }

      id = R.id.et_createshow_titile;
      EditText etCreateshowTitile = rootView.findViewById(id);
      if (etCreateshowTitile == null) {
        break missingId;
      }

      id = R.id.iv_createshow_converimage;
      ImageView ivCreateshowConverimage = rootView.findViewById(id);
      if (ivCreateshowConverimage == null) {
        break missingId;
      }

      id = R.id.layout_conver_placeholder;
      LinearLayout layoutConverPlaceholder = rootView.findViewById(id);
      if (layoutConverPlaceholder == null) {
        break missingId;
      }

      id = R.id.layout_converimage;
      LinearLayout layoutConverimage = rootView.findViewById(id);
      if (layoutConverimage == null) {
        break missingId;
      }

      id = R.id.layout_createshow_add;
      LinearLayout layoutCreateshowAdd = rootView.findViewById(id);
      if (layoutCreateshowAdd == null) {
        break missingId;
      }

      id = R.id.listView_createashow;
      ScrollListView listViewCreateashow = rootView.findViewById(id);
      if (listViewCreateashow == null) {
        break missingId;
      }

      // The same id is used by the create binding; because the search is limited to this rootView,
      // the two layouts do not interfere.
      id = R.id.scrollview_root;
      ScrollView scrollviewRoot = rootView.findViewById(id);
      if (scrollviewRoot == null) {
        break missingId;
      }

      id = R.id.tv_createshow_add_item;
      TextView tvCreateshowAddItem = rootView.findViewById(id);
      if (tvCreateshowAddItem == null) {
        break missingId;
      }

      return new ActivityCreateshowBinding((LinearLayout) rootView, btnCreateshowPublish,
          etCreateshowTitile, ivCreateshowConverimage, layoutConverPlaceholder, layoutConverimage,
          layoutCreateshowAdd, listViewCreateashow, scrollviewRoot, tvCreateshowAddItem);
    }
    // The id still holds the last value assigned before the break, which is the view that was not
    // found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
