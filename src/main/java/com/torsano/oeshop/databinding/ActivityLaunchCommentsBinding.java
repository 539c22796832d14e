/*
 * Binds the launch-comments layout: a ScrollView holding a goods summary (image, title,
 * description, price, count), a text input for the user's comment and a PickImageGridView for
 * attaching images. inflate builds the tree and delegates to bind, which finds the seven children
 * by id in a fixed order. The resulting object exposes them as final fields, so its holder reaches
 * each view without further lookups. An instance cannot exist with any field left null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.PickImageGridView;

public final class ActivityLaunchCommentsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView crowdGoodsDes;

  @NonNull
  public final ImageView crowdGoodsImg;

  @NonNull
  public final TextView crowdGoodsNum;

  @NonNull
  public final TextView crowdGoodsPrice;

  @NonNull
  public final TextView crowdGoodsTitleText;

  @NonNull
  public final EditText crowdUserCommentsInfo;

  @NonNull
  public final PickImageGridView evaluateImageItem;

  private ActivityLaunchCommentsBinding(@NonNull ScrollView rootView,
      @NonNull TextView crowdGoodsDes, @NonNull ImageView crowdGoodsImg,
      @NonNull TextView crowdGoodsNum, @NonNull TextView crowdGoodsPrice,
      @NonNull TextView crowdGoodsTitleText, @NonNull EditText crowdUserCommentsInfo,
      @NonNull PickImageGridView evaluateImageItem) {
    this.rootView = rootView;
    this.crowdGoodsDes = crowdGoodsDes;
    this.crowdGoodsImg = crowdGoodsImg;
    this.crowdGoodsNum = crowdGoodsNum;
    this.crowdGoodsPrice = crowdGoodsPrice;
    this.crowdGoodsTitleText = crowdGoodsTitleText;
    this.crowdUserCommentsInfo = crowdUserCommentsInfo;
    this.evaluateImageItem = evaluateImageItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent that is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. The optional attach below keeps bind working on
    // the layout's own root rather than on the parent.
    View root = inflater.inflate(R.layout.activity_launch_comments, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchCommentsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // If crowd_goods_img is absent, id still holds R.id.crowd_goods_img at the break, so the later
    // checks are skipped and that id is reported.
    missingId: {
      id = R.id.crowd_goods_des;
      TextView crowdGoodsDes = rootView.findViewById(id);
      if (crowdGoodsDes == null) {
        break missingId;
      }

      id = R.id.crowd_goods_img;
      ImageView crowdGoodsImg = rootView.findViewById(id);
      if (crowdGoodsImg == null) {
        break missingId;
      }

      id = R.id.crowd_goods_num;
      TextView crowdGoodsNum = rootView.findViewById(id);
      if (crowdGoodsNum == null) {
        break missingId;
      }

      id = R.id.crowd_goods_price;
      TextView crowdGoodsPrice = rootView.findViewById(id);
      if (crowdGoodsPrice == null) {
        break missingId;
      }

      id = R.id.crowd_goods_title_text;
      TextView crowdGoodsTitleText = rootView.findViewById(id);
      if (crowdGoodsTitleText == null) {
        break missingId;
      }

      id = R.id.crowd_user_comments_info;
      EditText crowdUserCommentsInfo = rootView.findViewById(id);
      if (crowdUserCommentsInfo == null) {
        break missingId;
      }

      id = R.id.evaluate_image_item;
      // findViewById's generic result is cast to this type on assignment, so a view with this id
      // of another class throws ClassCastException here rather than reaching the null check.
      PickImageGridView evaluateImageItem = rootView.findViewById(id);
      if (evaluateImageItem == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires a ScrollView at the top of
      // the layout.
      return new ActivityLaunchCommentsBinding((ScrollView) rootView, crowdGoodsDes, crowdGoodsImg,
          crowdGoodsNum, crowdGoodsPrice, crowdGoodsTitleText, crowdUserCommentsInfo,
          evaluateImageItem);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
