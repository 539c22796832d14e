/*
 * Binds the views of the view_activity_status layout, whose children are inflated directly into a
 * caller-supplied parent instead of forming their own subtree. inflate therefore requires a
 * parent, adds the layout's views to it and binds the parent itself, so getRoot returns that
 * parent. bind resolves six child ids in order and throws naming the first one absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

import java.util.Objects;

public final class ViewActivityStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final TextView tvAdvertFlag;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final View vDivider;

  /**
   * Private, and reached only from bind after all six lookups succeed.
   */
  private ViewActivityStatusBinding(@NonNull View rootView, @NonNull LinearLayout llInfoContainer,
      @NonNull TextView tvAdvertFlag, @NonNull TextView tvCommentCount,
      @NonNull TextView tvPraiseCount, @NonNull TextView tvShareCount, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llInfoContainer = llInfoContainer;
    this.tvAdvertFlag = tvAdvertFlag;
    this.tvCommentCount = tvCommentCount;
    this.tvPraiseCount = tvPraiseCount;
    this.tvShareCount = tvShareCount;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with an NPE whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // This two-argument form attaches the inflated views to parent. The children of parent are
    // then searched, which is why bind receives parent and not an inflated root.
    inflater.inflate(R.layout.view_activity_status, parent);
    // Each call adds another copy of the layout's views to the same parent.
    return bind(parent);
  }

  @NonNull
  public static ViewActivityStatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The first null stops the chain with id naming that view. For example, a missing
      // tv_praise_count skips the share count and divider lookups.
      id = R.id.ll_info_container;
      LinearLayout llInfoContainer = rootView.findViewById(id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_advert_flag;
      TextView tvAdvertFlag = rootView.findViewById(id);
      if (tvAdvertFlag == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = rootView.findViewById(id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // No cast is made, so any View type can serve as the root as long as it contains all six
      // ids.
      return new ViewActivityStatusBinding(rootView, llInfoContainer, tvAdvertFlag, tvCommentCount,
          tvPraiseCount, tvShareCount, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
