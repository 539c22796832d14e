/*
 * Binds the layout item_personshow, a LinearLayout root with an ImageView and a TextView, to a
 * holder exposing both as final fields. Whether the tree comes from inflate or from the caller,
 * bind performs the lookups, so a holder never exists with a missing child.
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

public final class ItemPersonshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGraphicdescPic;

  @NonNull
  public final TextView tvGraphicdescTitle;

  /**
   * Private so that instances come only from bind, which has already checked that both children
   * are non-null.
   */
  private ItemPersonshowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGraphicdescPic, @NonNull TextView tvGraphicdescTitle) {
    this.rootView = rootView;
    this.ivGraphicdescPic = ivGraphicdescPic;
    this.tvGraphicdescTitle = tvGraphicdescTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonshowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and nothing is
    // attached, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonshowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image lookup runs first, so if both ids are absent the error names iv_graphicdesc_pic,
    // not tv_graphicdesc_title.
    missingId: {
      id = R.id.iv_graphicdesc_pic;
      ImageView ivGraphicdescPic = rootView.findViewById(id);
      if (ivGraphicdescPic == null) {
        break missingId;
      }

      id = R.id.tv_graphicdesc_title;
      TextView tvGraphicdescTitle = rootView.findViewById(id);
      if (tvGraphicdescTitle == null) {
        break missingId;
      }

      return new ItemPersonshowBinding((LinearLayout) rootView, ivGraphicdescPic,
          tvGraphicdescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
