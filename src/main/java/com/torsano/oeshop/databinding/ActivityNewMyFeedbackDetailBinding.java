/*
 * Gives typed access to the fourteen views of the activity_new_my_feedback_detail layout under its
 * ScrollView root: one ImageView, five LinearLayouts, seven TextViews and one WebView. Both
 * inflate overloads create the tree and hand it to bind, which looks up every view in a fixed
 * order and builds the binding only when all of them are found. Callers then read the public final
 * fields, and the binding keeps no state beyond these view references.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityNewMyFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivFeedbackEvaluate;

  @NonNull
  public final LinearLayout llFeedbackAnswer;

  @NonNull
  public final LinearLayout llFeedbackEvaluate;

  @NonNull
  public final LinearLayout llFeedbackEvaluateDone;

  @NonNull
  public final LinearLayout llFeedbackPraise;

  @NonNull
  public final LinearLayout llFeedbackTread;

  @NonNull
  public final TextView tvFeedbackContentAnswerTime;

  @NonNull
  public final TextView tvFeedbackContentDetail;

  @NonNull
  public final TextView tvFeedbackEvaluate;

  @NonNull
  public final TextView tvFeedbackPraise;

  @NonNull
  public final TextView tvFeedbackTimeDetail;

  @NonNull
  public final TextView tvFeedbackTread;

  @NonNull
  public final TextView tvFeedbackTypeDetail;

  @NonNull
  public final WebView wvFeedbackContentAnswer;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling it.
   */
  private ActivityNewMyFeedbackDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivFeedbackEvaluate, @NonNull LinearLayout llFeedbackAnswer,
      @NonNull LinearLayout llFeedbackEvaluate, @NonNull LinearLayout llFeedbackEvaluateDone,
      @NonNull LinearLayout llFeedbackPraise, @NonNull LinearLayout llFeedbackTread,
      @NonNull TextView tvFeedbackContentAnswerTime, @NonNull TextView tvFeedbackContentDetail,
      @NonNull TextView tvFeedbackEvaluate, @NonNull TextView tvFeedbackPraise,
      @NonNull TextView tvFeedbackTimeDetail, @NonNull TextView tvFeedbackTread,
      @NonNull TextView tvFeedbackTypeDetail, @NonNull WebView wvFeedbackContentAnswer) {
    this.rootView = rootView;
    this.ivFeedbackEvaluate = ivFeedbackEvaluate;
    this.llFeedbackAnswer = llFeedbackAnswer;
    this.llFeedbackEvaluate = llFeedbackEvaluate;
    this.llFeedbackEvaluateDone = llFeedbackEvaluateDone;
    this.llFeedbackPraise = llFeedbackPraise;
    this.llFeedbackTread = llFeedbackTread;
    this.tvFeedbackContentAnswerTime = tvFeedbackContentAnswerTime;
    this.tvFeedbackContentDetail = tvFeedbackContentDetail;
    this.tvFeedbackEvaluate = tvFeedbackEvaluate;
    this.tvFeedbackPraise = tvFeedbackPraise;
    this.tvFeedbackTimeDetail = tvFeedbackTimeDetail;
    this.tvFeedbackTread = tvFeedbackTread;
    this.tvFeedbackTypeDetail = tvFeedbackTypeDetail;
    this.wvFeedbackContentAnswer = wvFeedbackContentAnswer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMyFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMyFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // that container, while adding it stays under the flag below; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_new_my_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMyFeedbackDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_feedback_evaluate;
      // findViewById searches rootView and all its descendants, so views nested at any depth below
      // the ScrollView are found; a view with this ID but of another class fails with
      // ClassCastException on assignment.
      ImageView ivFeedbackEvaluate = rootView.findViewById(id);
      if (ivFeedbackEvaluate == null) {
        break missingId;
      }

      id = R.id.ll_feedback_answer;
      LinearLayout llFeedbackAnswer = rootView.findViewById(id);
      if (llFeedbackAnswer == null) {
        break missingId;
      }

      id = R.id.ll_feedback_evaluate;
      LinearLayout llFeedbackEvaluate = rootView.findViewById(id);
      if (llFeedbackEvaluate == null) {
        break missingId;
      }

      id = R.id.ll_feedback_evaluate_done;
      LinearLayout llFeedbackEvaluateDone = rootView.findViewById(id);
      if (llFeedbackEvaluateDone == null) {
        break missingId;
      }

      id = R.id.ll_feedback_praise;
      LinearLayout llFeedbackPraise = rootView.findViewById(id);
      if (llFeedbackPraise == null) {
        break missingId;
      }

      id = R.id.ll_feedback_tread;
      LinearLayout llFeedbackTread = rootView.findViewById(id);
      if (llFeedbackTread == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content_answer_time;
      TextView tvFeedbackContentAnswerTime = rootView.findViewById(id);
      if (tvFeedbackContentAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content_detail;
      TextView tvFeedbackContentDetail = rootView.findViewById(id);
      if (tvFeedbackContentDetail == null) {
        break missingId;
      }

      id = R.id.tv_feedback_evaluate;
      TextView tvFeedbackEvaluate = rootView.findViewById(id);
      if (tvFeedbackEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_feedback_praise;
      TextView tvFeedbackPraise = rootView.findViewById(id);
      if (tvFeedbackPraise == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time_detail;
      TextView tvFeedbackTimeDetail = rootView.findViewById(id);
      if (tvFeedbackTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_feedback_tread;
      TextView tvFeedbackTread = rootView.findViewById(id);
      if (tvFeedbackTread == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type_detail;
      TextView tvFeedbackTypeDetail = rootView.findViewById(id);
      if (tvFeedbackTypeDetail == null) {
        break missingId;
      }

      id = R.id.wv_feedback_content_answer;
      WebView wvFeedbackContentAnswer = rootView.findViewById(id);
      if (wvFeedbackContentAnswer == null) {
        break missingId;
      }

      // The ScrollView cast means bind accepts only a root of that type, such as one inflated from
      // this layout.
      return new ActivityNewMyFeedbackDetailBinding((ScrollView) rootView, ivFeedbackEvaluate,
          llFeedbackAnswer, llFeedbackEvaluate, llFeedbackEvaluateDone, llFeedbackPraise,
          llFeedbackTread, tvFeedbackContentAnswerTime, tvFeedbackContentDetail, tvFeedbackEvaluate,
          tvFeedbackPraise, tvFeedbackTimeDetail, tvFeedbackTread, tvFeedbackTypeDetail,
          wvFeedbackContentAnswer);
    }
    // Reached only through a break, so id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
