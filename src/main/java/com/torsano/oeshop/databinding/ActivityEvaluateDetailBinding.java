/*
 * Binds the activity_evaluate_detail layout, whose root is a ScrollView. inflate builds the tree,
 * and bind looks up eight required children by ID in a fixed order. The result gives typed access
 * to a text input, an image grid, an image, three radio buttons and two text views. Any missing
 * child stops binding with an exception, so a partly bound object never exists.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * All fields are final and set once in the private constructor; none is reassigned after bind
 * returns.
 */
public final class ActivityEvaluateDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etEvaluateMsg;

  @NonNull
  public final GridView gvEvaluateImages;

  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final RadioButton rbBad;

  @NonNull
  public final RadioButton rbGood;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private ActivityEvaluateDetailBinding(@NonNull ScrollView rootView,
      @NonNull EditText etEvaluateMsg, @NonNull GridView gvEvaluateImages,
      @NonNull ImageView ivGoodsIcon, @NonNull RadioButton rbBad, @NonNull RadioButton rbGood,
      @NonNull RadioButton rbNormal, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.etEvaluateMsg = etEvaluateMsg;
    this.gvEvaluateImages = gvEvaluateImages;
    this.ivGoodsIcon = ivGoodsIcon;
    this.rbBad = rbBad;
    this.rbGood = rbGood;
    this.rbNormal = rbNormal;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches manually, so when attachToParent is true, the
    // returned binding's root is the same view that was added to parent.
    View root = inflater.inflate(R.layout.activity_evaluate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order decides which ID is reported when several are missing. A layout lacking
    // both rbGood and tvGoodsName fails on rbGood, because rbGood is checked first.
    missingId: {
      id = R.id.etEvaluateMsg;
      EditText etEvaluateMsg = rootView.findViewById(id);
      if (etEvaluateMsg == null) {
        break missingId;
      }

      id = R.id.gvEvaluateImages;
      GridView gvEvaluateImages = rootView.findViewById(id);
      if (gvEvaluateImages == null) {
        break missingId;
      }

      id = R.id.ivGoodsIcon;
      ImageView ivGoodsIcon = rootView.findViewById(id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.rbBad;
      RadioButton rbBad = rootView.findViewById(id);
      if (rbBad == null) {
        break missingId;
      }

      id = R.id.rbGood;
      RadioButton rbGood = rootView.findViewById(id);
      if (rbGood == null) {
        break missingId;
      }

      id = R.id.rbNormal;
      RadioButton rbNormal = rootView.findViewById(id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. The root is cast to
      // ScrollView, which throws ClassCastException if the layout's top element has another type.
      return new ActivityEvaluateDetailBinding((ScrollView) rootView, etEvaluateMsg,
          gvEvaluateImages, ivGoodsIcon, rbBad, rbGood, rbNormal, tvGoodsName, tvGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
