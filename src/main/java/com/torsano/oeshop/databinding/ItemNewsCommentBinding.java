/*
 * Wraps the item_news_comment layout in a holder whose root is a LinearLayout and whose only child
 * field is the ImageView iv_news_comment. inflate builds the view tree and defers to bind, so the
 * lookup and the missing-view check live in one place.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemNewsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewsComment;

  private ItemNewsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewsComment) {
    this.rootView = rootView;
    this.ivNewsComment = ivNewsComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container until the caller adds
   * it to one.
   */
  @NonNull
  public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_news_comment;
      ImageView ivNewsComment = rootView.findViewById(id);
      if (ivNewsComment == null) {
        break missingId;
      }

      return new ItemNewsCommentBinding((LinearLayout) rootView, ivNewsComment);
    }
    // getResourceName turns the id still held in id into its full name in package:type/entry form,
    // ending in id/iv_news_comment, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
