/*
 * Holds typed references to the eight child views of the item_news_list layout under its
 * RelativeLayout root: two ImageViews, a LinearLayout and five TextViews. Callers use either
 * inflate overload or call bind on an existing root. Both paths end in bind, which fails fast with
 * a NullPointerException naming the first id it cannot find. Field names follow the layout ids as
 * they stand, including tvNewsOntent for tv_news_ontent and llTitleLayoutNews for
 * ll_titleLayout_news.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemNewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconNews;

  @NonNull
  public final ImageView ivReadingCount;

  @NonNull
  public final LinearLayout llTitleLayoutNews;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvNewsOntent;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvReadingCount;

  /**
   * Takes all nine views in the fixed order bind passes them. The two ImageViews share a type, as
   * do the five TextViews, so swapping neighbouring arguments would still compile but wire the
   * wrong views.
   */
  private ItemNewsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIconNews,
      @NonNull ImageView ivReadingCount, @NonNull LinearLayout llTitleLayoutNews,
      @NonNull TextView tvCommentCount, @NonNull TextView tvNewsOntent,
      @NonNull TextView tvNewsTime, @NonNull TextView tvNewsTitle, @NonNull TextView tvReadingCount) {
    this.rootView = rootView;
    this.ivIconNews = ivIconNews;
    this.ivReadingCount = ivReadingCount;
    this.llTitleLayoutNews = llTitleLayoutNews;
    this.tvCommentCount = tvCommentCount;
    this.tvNewsOntent = tvNewsOntent;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvReadingCount = tvReadingCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // addView below then attaches it exactly once when asked.
    View root = inflater.inflate(R.layout.item_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each step stores the id before its lookup, so at a break id still holds the view that was
    // missing. With all eight views present, the block returns and the throw below is never
    // reached.
    missingId: {
      id = R.id.iv_icon_news;
      ImageView ivIconNews = rootView.findViewById(id);
      if (ivIconNews == null) {
        break missingId;
      }

      id = R.id.iv_reading_count;
      ImageView ivReadingCount = rootView.findViewById(id);
      if (ivReadingCount == null) {
        break missingId;
      }

      id = R.id.ll_titleLayout_news;
      LinearLayout llTitleLayoutNews = rootView.findViewById(id);
      if (llTitleLayoutNews == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_news_ontent;
      TextView tvNewsOntent = rootView.findViewById(id);
      if (tvNewsOntent == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = rootView.findViewById(id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // tv_reading_count is a TextView while iv_reading_count above is an ImageView; they are
      // distinct ids and both must be present.
      id = R.id.tv_reading_count;
      TextView tvReadingCount = rootView.findViewById(id);
      if (tvReadingCount == null) {
        break missingId;
      }

      return new ItemNewsListBinding((RelativeLayout) rootView, ivIconNews, ivReadingCount,
          llTitleLayoutNews, tvCommentCount, tvNewsOntent, tvNewsTime, tvNewsTitle, tvReadingCount);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
