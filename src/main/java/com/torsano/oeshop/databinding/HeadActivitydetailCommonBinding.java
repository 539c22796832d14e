/*
 * Binds the head_activitydetail_common layout: inflate builds the tree under a LinearLayout root,
 * and bind looks up fourteen required children (three image views, one MaskedImage, two nested
 * layouts and eight text views) and passes them all to the private constructor. Lookups run in a
 * fixed order and stop at the first child not found, which is then named in a
 * NullPointerException. A returned binding therefore has every field set, and callers reach the
 * views through these final fields instead of calling findViewById themselves.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public final class HeadActivitydetailCommonBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it must be a LinearLayout because bind casts
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityTimeflag;

  @NonNull
  public final ImageView ivActivitydetailConverPic;

  /**
   * Declared as MaskedImage, so the view found under iv_activitydetail_portrait must be that class
   * or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaskedImage ivActivitydetailPortrait;

  @NonNull
  public final ImageView ivInterested;

  /**
   * Nested containers are bound like leaf views, with their declared type checked by the
   * assignment in bind.
   */
  @NonNull
  public final FrameLayout layoutActivitydetailCommon;

  @NonNull
  public final LinearLayout layoutActivitydetailSignupDoing;

  @NonNull
  public final TextView tvActivitydetailActivityRemainderTime;

  @NonNull
  public final TextView tvActivitydetailActivitytitle;

  @NonNull
  public final TextView tvActivitydetailCommonStatus;

  @NonNull
  public final TextView tvActivitydetailCommonTitle;

  @NonNull
  public final TextView tvActivitydetailInterestedCount;

  @NonNull
  public final TextView tvActivitydetailPublishName;

  @NonNull
  public final TextView tvActivitydetailPublishTime;

  @NonNull
  public final TextView tvActivitydetailSignstatus;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private HeadActivitydetailCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityTimeflag, @NonNull ImageView ivActivitydetailConverPic,
      @NonNull MaskedImage ivActivitydetailPortrait, @NonNull ImageView ivInterested,
      @NonNull FrameLayout layoutActivitydetailCommon,
      @NonNull LinearLayout layoutActivitydetailSignupDoing,
      @NonNull TextView tvActivitydetailActivityRemainderTime,
      @NonNull TextView tvActivitydetailActivitytitle, @NonNull TextView tvActivitydetailCommonStatus,
      @NonNull TextView tvActivitydetailCommonTitle,
      @NonNull TextView tvActivitydetailInterestedCount,
      @NonNull TextView tvActivitydetailPublishName,
      @NonNull TextView tvActivitydetailPublishTime,
      @NonNull TextView tvActivitydetailSignstatus) {
    this.rootView = rootView;
    this.ivActivityTimeflag = ivActivityTimeflag;
    this.ivActivitydetailConverPic = ivActivitydetailConverPic;
    this.ivActivitydetailPortrait = ivActivitydetailPortrait;
    this.ivInterested = ivInterested;
    this.layoutActivitydetailCommon = layoutActivitydetailCommon;
    this.layoutActivitydetailSignupDoing = layoutActivitydetailSignupDoing;
    this.tvActivitydetailActivityRemainderTime = tvActivitydetailActivityRemainderTime;
    this.tvActivitydetailActivitytitle = tvActivitydetailActivitytitle;
    this.tvActivitydetailCommonStatus = tvActivitydetailCommonStatus;
    this.tvActivitydetailCommonTitle = tvActivitydetailCommonTitle;
    this.tvActivitydetailInterestedCount = tvActivitydetailInterestedCount;
    this.tvActivitydetailPublishName = tvActivitydetailPublishName;
    this.tvActivitydetailPublishTime = tvActivitydetailPublishTime;
    this.tvActivitydetailSignstatus = tvActivitydetailSignstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params for the root and it is not
   * attached anywhere.
   */
  @NonNull
  public static HeadActivitydetailCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadActivitydetailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply the root's layout params while keeping
    // the attach step separate; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.head_activitydetail_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadActivitydetailCommonBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID that was
    // looked up last.
    int id;
    // Each step stores an ID, searches the root and its descendants, and breaks out on null; the
    // order of steps decides which ID is reported when several are missing, e.g. with
    // iv_interested and tv_activitydetail_signstatus both absent, iv_interested is named because
    // it is searched fourth.
    missingId: {
      id = R.id.iv_activity_timeflag;
      ImageView ivActivityTimeflag = rootView.findViewById(id);
      if (ivActivityTimeflag == null) {
        break missingId;
      }

      id = R.id.iv_activitydetail_conver_pic;
      ImageView ivActivitydetailConverPic = rootView.findViewById(id);
      if (ivActivitydetailConverPic == null) {
        break missingId;
      }

      id = R.id.iv_activitydetail_portrait;
      // Assignment to MaskedImage inserts a cast, so a view of another class under this ID throws
      // ClassCastException instead of breaking out.
      MaskedImage ivActivitydetailPortrait = rootView.findViewById(id);
      if (ivActivitydetailPortrait == null) {
        break missingId;
      }

      id = R.id.iv_interested;
      ImageView ivInterested = rootView.findViewById(id);
      if (ivInterested == null) {
        break missingId;
      }

      // The two layout lookups follow the same pattern, expecting a FrameLayout here and a
      // LinearLayout next.
      id = R.id.layout_activitydetail_common;
      FrameLayout layoutActivitydetailCommon = rootView.findViewById(id);
      if (layoutActivitydetailCommon == null) {
        break missingId;
      }

      id = R.id.layout_activitydetail_signup_doing;
      LinearLayout layoutActivitydetailSignupDoing = rootView.findViewById(id);
      if (layoutActivitydetailSignupDoing == null) {
        break missingId;
      }

      id = R.id.tv_activitydetail_activity_remainder_time;
      TextView tvActivitydetailActivityRemainderTime = rootView.findViewById(id);
      if (tvActivitydetailActivityRemainderTime == null) {
        break missingId;
      }

      id = R.id.tv_activitydetail_activitytitle;
      TextView tvActivitydetailActivitytitle = rootView.findViewById(id);
      if (tvActivitydetailActivitytitle == null) {
        break missingId;
      }

      id = R.id.tv_activitydetail_common_status;
      TextView tvActivitydetailCommonStatus = rootView.findViewById(id);
      if (tvActivitydetailCommonStatus == null) {
        break missingId;
      }

      id = R.id.tv_activitydetail_common_title;
      TextView tvActivitydetailCommonTitle = rootView.findViewById(id);
      if (tvActivitydetailCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_activitydetail_interested_count;
      TextView tvActivitydetailInterestedCount = rootView.findViewById(id);
      if (tvActivitydetailInterestedCount == null) {
        break missingId;
      }

      id = R.id.tv_activitydetail_publish_name;
      TextView tvActivitydetailPublishName = rootView.findViewById(id);
      if (tvActivitydetailPublishName == null) {
        break missingId;
      }

      id = R.id.tv_activitydetail_publish_time;
      TextView tvActivitydetailPublishTime = rootView.findViewById(id);
      if (tvActivitydetailPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_activitydetail_signstatus;
      TextView tvActivitydetailSignstatus = rootView.findViewById(id);
      if (tvActivitydetailSignstatus == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views.
      return new HeadActivitydetailCommonBinding((LinearLayout) rootView, ivActivityTimeflag,
          ivActivitydetailConverPic, ivActivitydetailPortrait, ivInterested,
          layoutActivitydetailCommon, layoutActivitydetailSignupDoing,
          tvActivitydetailActivityRemainderTime, tvActivitydetailActivitytitle,
          tvActivitydetailCommonStatus, tvActivitydetailCommonTitle, tvActivitydetailInterestedCount,
          tvActivitydetailPublishName, tvActivitydetailPublishTime, tvActivitydetailSignstatus);
    }
    // getResourceName turns the stored numeric ID into its resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
