/*
 * Gives typed access to the views of the item_health_news layout: an icon, three text views and
 * the root LinearLayout. Both inflate overloads inflate that layout and delegate to bind. bind
 * looks up each child by ID in a fixed order and throws on the first one absent. llHealthNews is
 * not a lookup but the root itself.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemHealthNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHealthIcon;

  /**
   * This is the same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayout llHealthNews;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvtimeText;

  private ItemHealthNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHealthIcon,
      @NonNull LinearLayout llHealthNews, @NonNull TextView tvContentText,
      @NonNull TextView tvTitleText, @NonNull TextView tvtimeText) {
    this.rootView = rootView;
    this.ivHealthIcon = ivHealthIcon;
    this.llHealthNews = llHealthNews;
    this.tvContentText = tvContentText;
    this.tvTitleText = tvTitleText;
    this.tvtimeText = tvtimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout parameters while attachment stays
    // manual. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_health_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps to the throw below, with id holding the ID that was not found. Only
    // completing all four lookups reaches the constructor.
    missingId: {
      id = R.id.iv_health_icon;
      ImageView ivHealthIcon = rootView.findViewById(id);
      if (ivHealthIcon == null) {
        break missingId;
      }

      // Casting here means a root of the wrong type throws ClassCastException before the three
      // text lookups run.
      LinearLayout llHealthNews = (LinearLayout) rootView;

      id = R.id.tv_content_text;
      TextView tvContentText = rootView.findViewById(id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tvtime_text;
      TextView tvtimeText = rootView.findViewById(id);
      if (tvtimeText == null) {
        break missingId;
      }

      return new ItemHealthNewsBinding((LinearLayout) rootView, ivHealthIcon, llHealthNews,
          tvContentText, tvTitleText, tvtimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
