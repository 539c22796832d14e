/*
 * Binds the head_activityshow layout: inflate builds the tree under a LinearLayout root, and bind
 * finds six required children (two image views, one MaskedImage and three text views) in a fixed
 * order before handing them to the private constructor. A child that cannot be found stops binding
 * with a NullPointerException naming its ID, so a returned binding never has a null field.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public final class HeadActivityshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityTimeflag;

  /**
   * Typed as MaskedImage, so the layout must use that class or a subclass for
   * iv_personshow_head_portrait.
   */
  @NonNull
  public final MaskedImage ivPersonshowHeadPortrait;

  @NonNull
  public final ImageView ivPersonshowHeadViewcountFlag;

  @NonNull
  public final TextView tvPersonshowHeadTime;

  @NonNull
  public final TextView tvPersonshowHeadTitle;

  @NonNull
  public final TextView tvPersonshowHeadViewcount;

  /**
   * Private; only bind calls it, once every child is known to be non-null.
   */
  private HeadActivityshowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityTimeflag, @NonNull MaskedImage ivPersonshowHeadPortrait,
      @NonNull ImageView ivPersonshowHeadViewcountFlag, @NonNull TextView tvPersonshowHeadTime,
      @NonNull TextView tvPersonshowHeadTitle, @NonNull TextView tvPersonshowHeadViewcount) {
    this.rootView = rootView;
    this.ivActivityTimeflag = ivActivityTimeflag;
    this.ivPersonshowHeadPortrait = ivPersonshowHeadPortrait;
    this.ivPersonshowHeadViewcountFlag = ivPersonshowHeadViewcountFlag;
    this.tvPersonshowHeadTime = tvPersonshowHeadTime;
    this.tvPersonshowHeadTitle = tvPersonshowHeadTitle;
    this.tvPersonshowHeadViewcount = tvPersonshowHeadViewcount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadActivityshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadActivityshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.head_activityshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadActivityshowBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the code after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.iv_activity_timeflag;
      ImageView ivActivityTimeflag = rootView.findViewById(id);
      if (ivActivityTimeflag == null) {
        break missingId;
      }

      id = R.id.iv_personshow_head_portrait;
      // The assignment casts the found view, so a non-MaskedImage under this ID throws
      // ClassCastException.
      MaskedImage ivPersonshowHeadPortrait = rootView.findViewById(id);
      if (ivPersonshowHeadPortrait == null) {
        break missingId;
      }

      id = R.id.iv_personshow_head_viewcount_flag;
      ImageView ivPersonshowHeadViewcountFlag = rootView.findViewById(id);
      if (ivPersonshowHeadViewcountFlag == null) {
        break missingId;
      }

      id = R.id.tv_personshow_head_time;
      TextView tvPersonshowHeadTime = rootView.findViewById(id);
      if (tvPersonshowHeadTime == null) {
        break missingId;
      }

      id = R.id.tv_personshow_head_title;
      TextView tvPersonshowHeadTitle = rootView.findViewById(id);
      if (tvPersonshowHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_personshow_head_viewcount;
      TextView tvPersonshowHeadViewcount = rootView.findViewById(id);
      if (tvPersonshowHeadViewcount == null) {
        break missingId;
      }

      return new HeadActivityshowBinding((LinearLayout) rootView, ivActivityTimeflag,
          ivPersonshowHeadPortrait, ivPersonshowHeadViewcountFlag, tvPersonshowHeadTime,
          tvPersonshowHeadTitle, tvPersonshowHeadViewcount);
    }
    // If the first three lookups succeed and tv_personshow_head_time is missing, id equals
    // R.id.tv_personshow_head_time and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
