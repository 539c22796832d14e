/*
 * Binds the item_hot_news layout, whose RelativeLayout root holds one image and three text views
 * labelled title, source and time. The inflate overloads create the tree and route it through
 * bind, which fetches the four children by ID in a fixed order and builds the binding only when
 * all are present. getRoot returns the root typed as RelativeLayout.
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

import com.torsano.oeshop.R;

public final class ItemHotNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemHotNews;

  @NonNull
  public final TextView tvSourceItemHotNews;

  @NonNull
  public final TextView tvTimeItemHotNews;

  @NonNull
  public final TextView tvTitleItemHotNews;

  private ItemHotNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemHotNews,
      @NonNull TextView tvSourceItemHotNews, @NonNull TextView tvTimeItemHotNews,
      @NonNull TextView tvTitleItemHotNews) {
    this.rootView = rootView;
    this.ivItemHotNews = ivItemHotNews;
    this.tvSourceItemHotNews = tvSourceItemHotNews;
    this.tvTimeItemHotNews = tvTimeItemHotNews;
    this.tvTitleItemHotNews = tvTitleItemHotNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_news, parent, false);
    // parent is only dereferenced on this branch, so a null parent is accepted as long as
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // id is overwritten before every findViewById, so on a break it names the failing view, for
    // example tv_time_item_hotNews when the image and source views exist but the time view does
    // not.
    missingId: {
      id = R.id.iv_item_hotNews;
      ImageView ivItemHotNews = rootView.findViewById(id);
      if (ivItemHotNews == null) {
        break missingId;
      }

      id = R.id.tv_source_item_hotNews;
      TextView tvSourceItemHotNews = rootView.findViewById(id);
      if (tvSourceItemHotNews == null) {
        break missingId;
      }

      id = R.id.tv_time_item_hotNews;
      TextView tvTimeItemHotNews = rootView.findViewById(id);
      if (tvTimeItemHotNews == null) {
        break missingId;
      }

      id = R.id.tv_title_item_hotNews;
      TextView tvTitleItemHotNews = rootView.findViewById(id);
      if (tvTitleItemHotNews == null) {
        break missingId;
      }

      // A RelativeLayout cast; a tree rooted in another view type fails here with
      // ClassCastException.
      return new ItemHotNewsBinding((RelativeLayout) rootView, ivItemHotNews, tvSourceItemHotNews,
          tvTimeItemHotNews, tvTitleItemHotNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
