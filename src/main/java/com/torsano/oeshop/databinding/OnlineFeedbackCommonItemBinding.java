package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomListView;

/**
 * The type Online feedback common item binding.
 */
public final class OnlineFeedbackCommonItemBinding implements ViewBinding {
  @NonNull
  /**
   * The Root view.
   */
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  /**
   * The L online common.
   */
  public final RelativeLayout lOnlineCommon;

  @NonNull
  /**
   * The Ll special receive.
   */
  public final LinearLayout llSpecialReceive;

  @NonNull
  /**
   * The Lv list common problem.
   */
  public final CustomListView lvListCommonProblem;

  @NonNull
  /**
   * The Sug special wait content.
   */
  public final LinearLayout sugSpecialWaitContent;

  @NonNull
  /**
   * The Sug special wait img.
   */
  public final MaskedImage sugSpecialWaitImg;

  private OnlineFeedbackCommonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lOnlineCommon, @NonNull LinearLayout llSpecialReceive,
      @NonNull CustomListView lvListCommonProblem,
      @NonNull LinearLayout sugSpecialWaitContent, @NonNull MaskedImage sugSpecialWaitImg) {
    this.rootView = rootView;
    this.lOnlineCommon = lOnlineCommon;
    this.llSpecialReceive = llSpecialReceive;
    this.lvListCommonProblem = lvListCommonProblem;
    this.sugSpecialWaitContent = sugSpecialWaitContent;
    this.sugSpecialWaitImg = sugSpecialWaitImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  /**
   * Inflate online feedback common item binding.
   *
   * @param inflater the inflater
   * @return the online feedback common item binding
   */
  public static OnlineFeedbackCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  /**
   * Inflate online feedback common item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the online feedback common item binding
   */
  public static OnlineFeedbackCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root, which must itself be the
    // RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.online_feedback_common_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  /**
   * Bind online feedback common item binding.
   *
   * @param rootView the root view
   * @return the online feedback common item binding
   */
  public static OnlineFeedbackCommonItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Taken from the root itself, with no id lookup. The cast runs before any findViewById, so a
      // root that is not a RelativeLayout throws ClassCastException before any missing-view check.
      RelativeLayout lOnlineCommon = (RelativeLayout) rootView;

      id = R.id.ll_special_receive;
      // Lookups run in this order, and only the first absent id is reported.
      LinearLayout llSpecialReceive = rootView.findViewById(id);
      if (llSpecialReceive == null) {
        break missingId;
      }

      id = R.id.lv_list_common_problem;
      CustomListView lvListCommonProblem = rootView.findViewById(id);
      if (lvListCommonProblem == null) {
        break missingId;
      }

      id = R.id.sug_special_wait_content;
      LinearLayout sugSpecialWaitContent = rootView.findViewById(id);
      if (sugSpecialWaitContent == null) {
        break missingId;
      }

      id = R.id.sug_special_wait_img;
      MaskedImage sugSpecialWaitImg = rootView.findViewById(id);
      if (sugSpecialWaitImg == null) {
        break missingId;
      }

      // rootView and lOnlineCommon are the same view, passed twice.
      return new OnlineFeedbackCommonItemBinding((RelativeLayout) rootView, lOnlineCommon,
          llSpecialReceive, lvListCommonProblem, sugSpecialWaitContent, sugSpecialWaitImg);
    }
    // id is assigned before every break, so it names the failed lookup and never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
