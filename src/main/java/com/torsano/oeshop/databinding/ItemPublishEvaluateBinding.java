/*
 * Binds the layout for writing a review of one purchased item. The layout shows the item's image,
 * name, description, price and count, and takes the rating, the review text and attached pictures.
 * Both inflate overloads inflate it and pass the root to bind, which also serves views inflated
 * elsewhere. bind looks up twelve children in a fixed order and stops at the first missing one,
 * throwing with that view's resource name. Otherwise it returns a holder whose fields all point
 * into the one view tree.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.PickImageGridView;

public final class ItemPublishEvaluateBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A PickImageGridView from the app's own widgets, so the layout must declare that class under
   * this ID or bind fails with a ClassCastException.
   */
  @NonNull
  public final PickImageGridView evaluateImageItem;

  @NonNull
  public final TextView evaluateSubmit;

  @NonNull
  public final TextView goodDes;

  @NonNull
  public final RatingBar goodEvaluateStar;

  @NonNull
  public final EditText goodEvaluateTxt;

  @NonNull
  public final ImageView goodImag;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodNum;

  @NonNull
  public final TextView goodPrice;

  /**
   * Typed as RelativeLayout, so the view under ll_evaluate_grade must be a RelativeLayout for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout llEvaluateGrade;

  @NonNull
  public final RadioGroup rgEvaluateGrade;

  @NonNull
  public final TextView tvHintStar;

  private ItemPublishEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull PickImageGridView evaluateImageItem, @NonNull TextView evaluateSubmit,
      @NonNull TextView goodDes, @NonNull RatingBar goodEvaluateStar,
      @NonNull EditText goodEvaluateTxt, @NonNull ImageView goodImag, @NonNull TextView goodName,
      @NonNull TextView goodNum, @NonNull TextView goodPrice,
      @NonNull RelativeLayout llEvaluateGrade, @NonNull RadioGroup rgEvaluateGrade,
      @NonNull TextView tvHintStar) {
    this.rootView = rootView;
    this.evaluateImageItem = evaluateImageItem;
    this.evaluateSubmit = evaluateSubmit;
    this.goodDes = goodDes;
    this.goodEvaluateStar = goodEvaluateStar;
    this.goodEvaluateTxt = goodEvaluateTxt;
    this.goodImag = goodImag;
    this.goodName = goodName;
    this.goodNum = goodNum;
    this.goodPrice = goodPrice;
    this.llEvaluateGrade = llEvaluateGrade;
    this.rgEvaluateGrade = rgEvaluateGrade;
    this.tvHintStar = tvHintStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_publish_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishEvaluateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which the exception reads after a break.
    int id;
    missingId: {
      id = R.id.evaluate_image_item;
      PickImageGridView evaluateImageItem = rootView.findViewById(id);
      if (evaluateImageItem == null) {
        break missingId;
      }

      id = R.id.evaluate_submit;
      TextView evaluateSubmit = rootView.findViewById(id);
      if (evaluateSubmit == null) {
        break missingId;
      }

      id = R.id.good_des;
      TextView goodDes = rootView.findViewById(id);
      if (goodDes == null) {
        break missingId;
      }

      id = R.id.good_evaluate_star;
      RatingBar goodEvaluateStar = rootView.findViewById(id);
      if (goodEvaluateStar == null) {
        break missingId;
      }

      // If good_evaluate_txt is missing, the four lookups before it succeed, id is
      // R.id.good_evaluate_txt at the break, and the message ends with that resource name.
      id = R.id.good_evaluate_txt;
      EditText goodEvaluateTxt = rootView.findViewById(id);
      if (goodEvaluateTxt == null) {
        break missingId;
      }

      id = R.id.good_imag;
      ImageView goodImag = rootView.findViewById(id);
      if (goodImag == null) {
        break missingId;
      }

      id = R.id.good_name;
      TextView goodName = rootView.findViewById(id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_num;
      TextView goodNum = rootView.findViewById(id);
      if (goodNum == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = rootView.findViewById(id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.ll_evaluate_grade;
      RelativeLayout llEvaluateGrade = rootView.findViewById(id);
      if (llEvaluateGrade == null) {
        break missingId;
      }

      id = R.id.rg_evaluate_grade;
      RadioGroup rgEvaluateGrade = rootView.findViewById(id);
      if (rgEvaluateGrade == null) {
        break missingId;
      }

      // The ID is mixed case, tv_hintStar, and the lookup uses that name as written.
      id = R.id.tv_hintStar;
      TextView tvHintStar = rootView.findViewById(id);
      if (tvHintStar == null) {
        break missingId;
      }

      // Reached only after all twelve children are found. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ItemPublishEvaluateBinding((LinearLayout) rootView, evaluateImageItem,
          evaluateSubmit, goodDes, goodEvaluateStar, goodEvaluateTxt, goodImag, goodName, goodNum,
          goodPrice, llEvaluateGrade, rgEvaluateGrade, tvHintStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
