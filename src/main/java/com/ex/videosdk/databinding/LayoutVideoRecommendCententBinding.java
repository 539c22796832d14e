/*
 * Holds typed references to the views of the layout_video_recommend_centent resource: three
 * AppCompatButtons, a LinearLayout button row, several TextViews, an ExpandableTextView and the
 * ConstraintLayout root, which is exposed again as layoutTop. The inflate overloads inflate the
 * resource without auto-attach, add it to a parent only on request, and pass the root to bind.
 * bind resolves the nine child IDs in field order and builds the holder only if all of them are
 * found. Otherwise the first missing ID is turned into its resource name and thrown as a
 * NullPointerException. A layout change that removes or retypes any of these views therefore fails
 * at bind time.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;
import com.ex.videosdk.ext.view.ExpandableTextView;

public final class LayoutVideoRecommendCententBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind. The layoutTop field refers to the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAuto;

  @NonNull
  public final AppCompatButton btnToPayment;

  @NonNull
  public final AppCompatButton btnVideoContentViewAll;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Looked up by ID, so this is a child container inside the layout and not the root.
   */
  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvTrySeeTip;

  @NonNull
  public final TextView tvVideoContentCollect;

  /**
   * Typed as the module's own ExpandableTextView, so the layout must declare that class under this
   * ID or the cast in bind fails.
   */
  @NonNull
  public final ExpandableTextView tvVideoContentIntroduction;

  @NonNull
  public final TextView tvVideoContentLike;

  @NonNull
  public final TextView tvVideoContentTitle;

  private LayoutVideoRecommendCententBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAuto, @NonNull AppCompatButton btnToPayment,
      @NonNull AppCompatButton btnVideoContentViewAll, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout llButtons, @NonNull TextView tvTrySeeTip,
      @NonNull TextView tvVideoContentCollect,
      @NonNull ExpandableTextView tvVideoContentIntroduction, @NonNull TextView tvVideoContentLike,
      @NonNull TextView tvVideoContentTitle) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnToPayment = btnToPayment;
    this.btnVideoContentViewAll = btnVideoContentViewAll;
    this.layoutTop = layoutTop;
    this.llButtons = llButtons;
    this.tvTrySeeTip = tvTrySeeTip;
    this.tvVideoContentCollect = tvVideoContentCollect;
    this.tvVideoContentIntroduction = tvVideoContentIntroduction;
    this.tvVideoContentLike = tvVideoContentLike;
    this.tvVideoContentTitle = tvVideoContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoRecommendCententBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoRecommendCententBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root and leaves any attaching to the
    // check below.
    View root = inflater.inflate(R.layout.layout_video_recommend_centent, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoRecommendCententBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id first. A break then leaves id pointing at the first view
      // that was not found, and the message is built from it.
      id = R.id.btnAuto;
      AppCompatButton btnAuto = (AppCompatButton) rootView.findViewById(id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btnToPayment;
      AppCompatButton btnToPayment = (AppCompatButton) rootView.findViewById(id);
      if (btnToPayment == null) {
        break missingId;
      }

      id = R.id.btnVideoContentViewAll;
      AppCompatButton btnVideoContentViewAll = (AppCompatButton) rootView.findViewById(id);
      if (btnVideoContentViewAll == null) {
        break missingId;
      }

      // Taken from rootView with no lookup, so this step can never cause a break.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.llButtons;
      LinearLayout llButtons = (LinearLayout) rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvTrySeeTip;
      TextView tvTrySeeTip = (TextView) rootView.findViewById(id);
      if (tvTrySeeTip == null) {
        break missingId;
      }

      id = R.id.tvVideoContentCollect;
      TextView tvVideoContentCollect = (TextView) rootView.findViewById(id);
      if (tvVideoContentCollect == null) {
        break missingId;
      }

      // The cast to ExpandableTextView happens before the null check. A view of another type under
      // this ID throws ClassCastException, not the missing-view exception.
      id = R.id.tvVideoContentIntroduction;
      ExpandableTextView tvVideoContentIntroduction =
          (ExpandableTextView) rootView.findViewById(id);
      if (tvVideoContentIntroduction == null) {
        break missingId;
      }

      id = R.id.tvVideoContentLike;
      TextView tvVideoContentLike = (TextView) rootView.findViewById(id);
      if (tvVideoContentLike == null) {
        break missingId;
      }

      id = R.id.tvVideoContentTitle;
      TextView tvVideoContentTitle = (TextView) rootView.findViewById(id);
      if (tvVideoContentTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. Field values are fixed from here on.
      return new LayoutVideoRecommendCententBinding((ConstraintLayout) rootView, btnAuto,
          btnToPayment, btnVideoContentViewAll, layoutTop, llButtons, tvTrySeeTip,
          tvVideoContentCollect, tvVideoContentIntroduction, tvVideoContentLike, tvVideoContentTitle
      );
    }
    // For example, if only tvVideoContentTitle is missing, every earlier check passes, and the
    // message ends with id/tvVideoContentTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
