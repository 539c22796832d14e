/*
 * Gives typed access to the views of one comment row layout: a MaskedImage and three text views
 * for content, name and time. Building the binding is a two-step path. inflate turns
 * R.layout.item_activityshow_comment into a view tree, and bind then resolves each child by ID.
 * The instance holds only final references, so it is tied to the one tree it was built from. A
 * second row needs a fresh inflate or bind call.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public final class ItemActivityshowCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskedImage ivActivityshowCommentportrait;

  @NonNull
  public final TextView tvActivityshowCommentcontent;

  @NonNull
  public final TextView tvActivityshowCommentname;

  @NonNull
  public final TextView tvActivityshowCommenttime;

  private ItemActivityshowCommentBinding(@NonNull LinearLayout rootView,
      @NonNull MaskedImage ivActivityshowCommentportrait,
      @NonNull TextView tvActivityshowCommentcontent, @NonNull TextView tvActivityshowCommentname,
      @NonNull TextView tvActivityshowCommenttime) {
    this.rootView = rootView;
    this.ivActivityshowCommentportrait = ivActivityshowCommentportrait;
    this.tvActivityshowCommentcontent = tvActivityshowCommentcontent;
    this.tvActivityshowCommentname = tvActivityshowCommentname;
    this.tvActivityshowCommenttime = tvActivityshowCommenttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityshowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers that attach the root themselves, for example an adapter returning the
    // view from its own create callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityshowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the root view, not the parent, comes back from
    // inflate; adding is then done explicitly, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.item_activityshow_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityshowCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById matches the root itself or any descendant, so an ID reused deeper in the tree
    // returns whichever match the search reaches first. The lookups stop at the first null and
    // leave its ID in id.
    missingId: {
      id = R.id.iv_activityshow_commentportrait;
      MaskedImage ivActivityshowCommentportrait = rootView.findViewById(id);
      if (ivActivityshowCommentportrait == null) {
        break missingId;
      }

      id = R.id.tv_activityshow_commentcontent;
      TextView tvActivityshowCommentcontent = rootView.findViewById(id);
      if (tvActivityshowCommentcontent == null) {
        break missingId;
      }

      id = R.id.tv_activityshow_commentname;
      TextView tvActivityshowCommentname = rootView.findViewById(id);
      if (tvActivityshowCommentname == null) {
        break missingId;
      }

      id = R.id.tv_activityshow_commenttime;
      TextView tvActivityshowCommenttime = rootView.findViewById(id);
      if (tvActivityshowCommenttime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // LinearLayout.
      return new ItemActivityshowCommentBinding((LinearLayout) rootView,
          ivActivityshowCommentportrait, tvActivityshowCommentcontent, tvActivityshowCommentname,
          tvActivityshowCommenttime);
    }
    // getResourceName returns the package:type/entry form of the ID, so the message names the
    // missing view, e.g. ending in id/tv_activityshow_commentname when only the name view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
