/*
 * Binds the item_activitydetail_activityshow layout: inflate builds the view tree, and bind looks
 * up nine views under the LinearLayout root, including a MaskedImage from the
 * com.torsano.cwidget.widget package, and stores them in public final fields. Lookups run in a
 * fixed order; at the first ID not found bind throws a NullPointerException with that ID's
 * resource name, so a returned binding never holds a null view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public final class ItemActivitydetailActivityshowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivActivityshowPic;

  /**
   * Typed as MaskedImage, so the layout must place that widget class under
   * iv_activityshow_portrait; a view of any other class there fails bind with a
   * ClassCastException.
   */
  public final MaskedImage ivActivityshowPortrait;

  public final ImageView ivActivityshowViewflag;

  /**
   * Looked up by ID rather than taken from the root, so it is whichever view in the tree carries
   * ll_activityshow.
   */
  public final LinearLayout llActivityshow;

  public final TextView tvActivityshowName;

  public final TextView tvActivityshowPicCount;

  public final TextView tvActivityshowTime;

  public final TextView tvActivityshowTitle;

  public final TextView tvActivityshowViewcount;

  private ItemActivitydetailActivityshowBinding(LinearLayout rootView,
      ImageView ivActivityshowPic, MaskedImage ivActivityshowPortrait,
      ImageView ivActivityshowViewflag, LinearLayout llActivityshow, TextView tvActivityshowName,
      TextView tvActivityshowPicCount, TextView tvActivityshowTime, TextView tvActivityshowTitle,
      TextView tvActivityshowViewcount) {
    this.rootView = rootView;
    this.ivActivityshowPic = ivActivityshowPic;
    this.ivActivityshowPortrait = ivActivityshowPortrait;
    this.ivActivityshowViewflag = ivActivityshowViewflag;
    this.llActivityshow = llActivityshow;
    this.tvActivityshowName = tvActivityshowName;
    this.tvActivityshowPicCount = tvActivityshowPicCount;
    this.tvActivityshowTime = tvActivityshowTime;
    this.tvActivityshowTitle = tvActivityshowTitle;
    this.tvActivityshowViewcount = tvActivityshowViewcount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemActivitydetailActivityshowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemActivitydetailActivityshowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; addView then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activitydetail_activityshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No explicit null check: a null rootView throws at the first findViewById.
   */
  public static ItemActivitydetailActivityshowBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If both iv_activityshow_portrait and tv_activityshow_time are missing, the message names
    // iv_activityshow_portrait, the earlier check.
    missingId: {
      ImageView ivActivityshowPic = rootView.findViewById(R.id.iv_activityshow_pic);
      if (ivActivityshowPic == null) {
        id = R.id.iv_activityshow_pic;
        break missingId;
      }
      MaskedImage ivActivityshowPortrait = rootView.findViewById(R.id.iv_activityshow_portrait);
      if (ivActivityshowPortrait == null) {
        id = R.id.iv_activityshow_portrait;
        break missingId;
      }
      ImageView ivActivityshowViewflag = rootView.findViewById(R.id.iv_activityshow_viewflag);
      if (ivActivityshowViewflag == null) {
        id = R.id.iv_activityshow_viewflag;
        break missingId;
      }
      LinearLayout llActivityshow = rootView.findViewById(R.id.ll_activityshow);
      if (llActivityshow == null) {
        id = R.id.ll_activityshow;
        break missingId;
      }
      TextView tvActivityshowName = rootView.findViewById(R.id.tv_activityshow_name);
      if (tvActivityshowName == null) {
        id = R.id.tv_activityshow_name;
        break missingId;
      }
      TextView tvActivityshowPicCount = rootView.findViewById(R.id.tv_activityshow_pic_count);
      if (tvActivityshowPicCount == null) {
        id = R.id.tv_activityshow_pic_count;
        break missingId;
      }
      TextView tvActivityshowTime = rootView.findViewById(R.id.tv_activityshow_time);
      if (tvActivityshowTime == null) {
        id = R.id.tv_activityshow_time;
        break missingId;
      }
      TextView tvActivityshowTitle = rootView.findViewById(R.id.tv_activityshow_title);
      if (tvActivityshowTitle == null) {
        id = R.id.tv_activityshow_title;
        break missingId;
      }
      TextView tvActivityshowViewcount = rootView.findViewById(R.id.tv_activityshow_viewcount);
      if (tvActivityshowViewcount == null) {
        id = R.id.tv_activityshow_viewcount;
        break missingId;
      }
      // A root that is not a LinearLayout passes all nine lookups and fails only here, with a
      // ClassCastException.
      return new ItemActivitydetailActivityshowBinding((LinearLayout) rootView, ivActivityshowPic,
          ivActivityshowPortrait, ivActivityshowViewflag, llActivityshow, tvActivityshowName,
          tvActivityshowPicCount, tvActivityshowTime, tvActivityshowTitle, tvActivityshowViewcount);
    }
    // Reached only by break, with id set to the missing view's ID; getResourceName expands it to
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
