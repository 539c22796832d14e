/*
 * Binds the activity_health_detail layout: a RelativeLayout root and twenty required descendants,
 * among them a Button, an EditText, a CustomListView, image and text views and several containers,
 * each exposed as a public final field. inflate builds the tree with the parent only as a source
 * of layout params, attaches it when asked, and calls bind. bind resolves the ids one by one in a
 * fixed order and stops at the first null, naming that id in a NullPointerException; only a
 * complete set reaches the private constructor.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomListView;

public final class ActivityHealthDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, narrowing the View type that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btHealthReply;

  @NonNull
  public final CustomListView clvCommentList;

  @NonNull
  public final EditText etHealthReply;

  @NonNull
  public final ImageView ivHealthImg;

  @NonNull
  public final ImageView ivHealthProduct;

  @NonNull
  public final ImageView ivProductImage2;

  @NonNull
  public final LinearLayout llHealthDetailBottom;

  @NonNull
  public final LinearLayout llHealthTitle;

  @NonNull
  public final RelativeLayout llProduct1Rl;

  @NonNull
  public final LinearLayout llProductLy;

  @NonNull
  public final RelativeLayout rlProduct2Rl;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvFooeText;

  @NonNull
  public final TextView tvHealthContents;

  @NonNull
  public final TextView tvHealthTime;

  @NonNull
  public final TextView tvHealthTitle;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductName2;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPrice2;

  /**
   * Private, so a binding only exists after bind has found all twenty views; parameters are
   * positional and several share TextView or ImageView, so their order must stay aligned with the
   * call in bind.
   */
  private ActivityHealthDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btHealthReply,
      @NonNull CustomListView clvCommentList, @NonNull EditText etHealthReply,
      @NonNull ImageView ivHealthImg, @NonNull ImageView ivHealthProduct,
      @NonNull ImageView ivProductImage2, @NonNull LinearLayout llHealthDetailBottom,
      @NonNull LinearLayout llHealthTitle, @NonNull RelativeLayout llProduct1Rl,
      @NonNull LinearLayout llProductLy, @NonNull RelativeLayout rlProduct2Rl,
      @NonNull TextView tvCommentText, @NonNull TextView tvFooeText,
      @NonNull TextView tvHealthContents, @NonNull TextView tvHealthTime,
      @NonNull TextView tvHealthTitle, @NonNull TextView tvProductName,
      @NonNull TextView tvProductName2, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductPrice2) {
    this.rootView = rootView;
    this.btHealthReply = btHealthReply;
    this.clvCommentList = clvCommentList;
    this.etHealthReply = etHealthReply;
    this.ivHealthImg = ivHealthImg;
    this.ivHealthProduct = ivHealthProduct;
    this.ivProductImage2 = ivProductImage2;
    this.llHealthDetailBottom = llHealthDetailBottom;
    this.llHealthTitle = llHealthTitle;
    this.llProduct1Rl = llProduct1Rl;
    this.llProductLy = llProductLy;
    this.rlProduct2Rl = rlProduct2Rl;
    this.tvCommentText = tvCommentText;
    this.tvFooeText = tvFooeText;
    this.tvHealthContents = tvHealthContents;
    this.tvHealthTime = tvHealthTime;
    this.tvHealthTitle = tvHealthTitle;
    this.tvProductName = tvProductName;
    this.tvProductName2 = tvProductName2;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPrice2 = tvProductPrice2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is inflated with no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityHealthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the RelativeLayout root itself; a
    // requested attachment happens on the next line via addView.
    View root = inflater.inflate(R.layout.activity_health_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a RelativeLayout whose subtree contains all twenty ids; the ids are searched at any
   * depth, not only among direct children.
   */
  @NonNull
  public static ActivityHealthDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check below breaks out of this block to the code after it, leaving id set to
    // the view that was missing.
    missingId: {
      id = R.id.bt_health_reply;
      // The generic findViewById result is cast to Button on assignment, so an id bound to a
      // different view class fails with ClassCastException rather than the missing-view message.
      Button btHealthReply = rootView.findViewById(id);
      if (btHealthReply == null) {
        break missingId;
      }

      id = R.id.clv_comment_list;
      // CustomListView is matched by class as well, so the layout must declare this exact type or
      // a subclass for the cast to pass.
      CustomListView clvCommentList = rootView.findViewById(id);
      if (clvCommentList == null) {
        break missingId;
      }

      id = R.id.et_health_reply;
      EditText etHealthReply = rootView.findViewById(id);
      if (etHealthReply == null) {
        break missingId;
      }

      // Only the first missing id is reported: if iv_health_img and tv_product_price2 were both
      // absent, the block would exit here with id set to iv_health_img and the later lookups would
      // not run.
      id = R.id.iv_health_img;
      ImageView ivHealthImg = rootView.findViewById(id);
      if (ivHealthImg == null) {
        break missingId;
      }

      id = R.id.iv_health_product;
      ImageView ivHealthProduct = rootView.findViewById(id);
      if (ivHealthProduct == null) {
        break missingId;
      }

      id = R.id.iv_product_image2;
      ImageView ivProductImage2 = rootView.findViewById(id);
      if (ivProductImage2 == null) {
        break missingId;
      }

      id = R.id.ll_health_detail_bottom;
      LinearLayout llHealthDetailBottom = rootView.findViewById(id);
      if (llHealthDetailBottom == null) {
        break missingId;
      }

      id = R.id.ll_health_title;
      LinearLayout llHealthTitle = rootView.findViewById(id);
      if (llHealthTitle == null) {
        break missingId;
      }

      id = R.id.ll_product1_rl;
      RelativeLayout llProduct1Rl = rootView.findViewById(id);
      if (llProduct1Rl == null) {
        break missingId;
      }

      id = R.id.ll_product_ly;
      LinearLayout llProductLy = rootView.findViewById(id);
      if (llProductLy == null) {
        break missingId;
      }

      id = R.id.rl_product2_rl;
      RelativeLayout rlProduct2Rl = rootView.findViewById(id);
      if (rlProduct2Rl == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      TextView tvCommentText = rootView.findViewById(id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tv_fooe_text;
      TextView tvFooeText = rootView.findViewById(id);
      if (tvFooeText == null) {
        break missingId;
      }

      id = R.id.tv_health_contents;
      TextView tvHealthContents = rootView.findViewById(id);
      if (tvHealthContents == null) {
        break missingId;
      }

      id = R.id.tv_health_time;
      TextView tvHealthTime = rootView.findViewById(id);
      if (tvHealthTime == null) {
        break missingId;
      }

      id = R.id.tv_health_title;
      TextView tvHealthTitle = rootView.findViewById(id);
      if (tvHealthTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_name2;
      TextView tvProductName2 = rootView.findViewById(id);
      if (tvProductName2 == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price2;
      TextView tvProductPrice2 = rootView.findViewById(id);
      if (tvProductPrice2 == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the cast of rootView to RelativeLayout throws
      // ClassCastException if bind was given a root of another type.
      return new ActivityHealthDetailBinding((RelativeLayout) rootView, btHealthReply,
          clvCommentList, etHealthReply, ivHealthImg, ivHealthProduct, ivProductImage2,
          llHealthDetailBottom, llHealthTitle, llProduct1Rl, llProductLy, rlProduct2Rl,
          tvCommentText, tvFooeText, tvHealthContents, tvHealthTime, tvHealthTitle, tvProductName,
          tvProductName2, tvProductPrice, tvProductPrice2);
    }
    // getResourceName expands the id into package:type/entry form, so a missing et_health_reply is
    // reported with a name ending in ":id/et_health_reply".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException at bind time, before any caller can touch a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
