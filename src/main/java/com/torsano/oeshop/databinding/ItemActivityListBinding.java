/*
 * Binds the item_activity_list layout: inflate builds the view tree, and bind collects seven views
 * by ID plus the LinearLayout root itself, storing them in public final fields. Lookups run in a
 * fixed order and stop at the first missing ID with a NullPointerException naming it, so a
 * returned binding has no null fields.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemActivityListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivActivitylistInterestedIcon;

  public final ImageView ivActivitylistPic;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  public final LinearLayout layoutActivitylistRoot;

  public final TextView tvActivitylistActivitystatus;

  public final TextView tvActivitylistInterestedCount;

  public final TextView tvActivitylistInterestedHint;

  public final TextView tvActivitylistTime;

  public final TextView tvActivitylistTitle;

  private ItemActivityListBinding(LinearLayout rootView, ImageView ivActivitylistInterestedIcon,
      ImageView ivActivitylistPic, LinearLayout layoutActivitylistRoot,
      TextView tvActivitylistActivitystatus, TextView tvActivitylistInterestedCount,
      TextView tvActivitylistInterestedHint, TextView tvActivitylistTime,
      TextView tvActivitylistTitle) {
    this.rootView = rootView;
    this.ivActivitylistInterestedIcon = ivActivitylistInterestedIcon;
    this.ivActivitylistPic = ivActivitylistPic;
    this.layoutActivitylistRoot = layoutActivitylistRoot;
    this.tvActivitylistActivitystatus = tvActivitylistActivitystatus;
    this.tvActivitylistInterestedCount = tvActivitylistInterestedCount;
    this.tvActivitylistInterestedHint = tvActivitylistInterestedHint;
    this.tvActivitylistTime = tvActivitylistTime;
    this.tvActivitylistTitle = tvActivitylistTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemActivityListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemActivityListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the row itself rather than
    // parent; addView then attaches it, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No explicit null check: a null rootView throws at the first findViewById.
   */
  public static ItemActivityListBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If iv_activitylist_pic and tv_activitylist_title are both missing, only iv_activitylist_pic
    // is named, since checking stops at the first failure.
    missingId: {
      // The type is inferred from the variable, so a view of another class under this ID throws
      // ClassCastException here rather than being reported missing.
      ImageView ivActivitylistInterestedIcon = rootView.findViewById(R.id.iv_activitylist_interested_icon);
      if (ivActivitylistInterestedIcon == null) {
        id = R.id.iv_activitylist_interested_icon;
        break missingId;
      }
      ImageView ivActivitylistPic = rootView.findViewById(R.id.iv_activitylist_pic);
      if (ivActivitylistPic == null) {
        id = R.id.iv_activitylist_pic;
        break missingId;
      }
      // Taken from rootView by cast with no lookup, so it cannot trigger the missing-view path; a
      // root that is not a LinearLayout throws ClassCastException at this point, after the two
      // image lookups passed.
      LinearLayout layoutActivitylistRoot = (LinearLayout) rootView;

      TextView tvActivitylistActivitystatus = rootView.findViewById(R.id.tv_activitylist_activitystatus);
      if (tvActivitylistActivitystatus == null) {
        id = R.id.tv_activitylist_activitystatus;
        break missingId;
      }
      TextView tvActivitylistInterestedCount = rootView.findViewById(R.id.tv_activitylist_interested_count);
      if (tvActivitylistInterestedCount == null) {
        id = R.id.tv_activitylist_interested_count;
        break missingId;
      }
      TextView tvActivitylistInterestedHint = rootView.findViewById(R.id.tv_activitylist_interested_hint);
      if (tvActivitylistInterestedHint == null) {
        id = R.id.tv_activitylist_interested_hint;
        break missingId;
      }
      TextView tvActivitylistTime = rootView.findViewById(R.id.tv_activitylist_time);
      if (tvActivitylistTime == null) {
        id = R.id.tv_activitylist_time;
        break missingId;
      }
      TextView tvActivitylistTitle = rootView.findViewById(R.id.tv_activitylist_title);
      if (tvActivitylistTitle == null) {
        id = R.id.tv_activitylist_title;
        break missingId;
      }
      return new ItemActivityListBinding((LinearLayout) rootView, ivActivitylistInterestedIcon,
          ivActivitylistPic, layoutActivitylistRoot, tvActivitylistActivitystatus,
          tvActivitylistInterestedCount, tvActivitylistInterestedHint, tvActivitylistTime,
          tvActivitylistTitle);
    }
    // Reached only through a break, which always sets id first; getResourceName turns the numeric
    // ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
