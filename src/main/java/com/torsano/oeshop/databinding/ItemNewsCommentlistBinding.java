/*
 * Binds the item_news_commentlist layout: a RelativeLayout root holding a MaskedImage, an
 * ImageView, a nested RelativeLayout and three TextViews, each exposed as a final public field.
 * inflate creates the tree and calls bind. bind looks up the six ids one after another and builds
 * the holder only once all of them are found. The holder keeps references only and adds no
 * behaviour, so callers read and set the views through its fields.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public final class ItemNewsCommentlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaskedImage civUserImage;

  @NonNull
  public final ImageView ivImageHead;

  @NonNull
  public final RelativeLayout rlBackInfo;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found in the tree.
   */
  private ItemNewsCommentlistBinding(@NonNull RelativeLayout rootView,
      @NonNull MaskedImage civUserImage, @NonNull ImageView ivImageHead,
      @NonNull RelativeLayout rlBackInfo, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserImage = civUserImage;
    this.ivImageHead = ivImageHead;
    this.rlBackInfo = rlBackInfo;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCommentlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCommentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout params here; attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.item_news_commentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCommentlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first null. When several views are missing,
    // only the earliest in this order, starting with civ_user_image, is reported.
    missingId: {
      id = R.id.civ_user_image;
      MaskedImage civUserImage = rootView.findViewById(id);
      if (civUserImage == null) {
        break missingId;
      }

      id = R.id.iv_image_head;
      ImageView ivImageHead = rootView.findViewById(id);
      if (ivImageHead == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so rl_back_info can sit at any
      // depth.
      id = R.id.rl_back_info;
      RelativeLayout rlBackInfo = rootView.findViewById(id);
      if (rlBackInfo == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose top element is not a RelativeLayout
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new ItemNewsCommentlistBinding((RelativeLayout) rootView, civUserImage, ivImageHead,
          rlBackInfo, tvCommentContent, tvCommentTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
