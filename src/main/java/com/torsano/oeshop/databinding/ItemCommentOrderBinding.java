/*
 * Gives typed access to the seven required child views of an item_comment_order tree whose root is
 * a RelativeLayout. Instances come only from bind, which each inflate overload calls after
 * inflating the layout. bind checks the ids one at a time in field order and throws on the first
 * missing one. Construction happens only after all seven lookups succeed, so no public field is
 * ever null. One of the views is exposed only as a plain View.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.JustifyTextView;

public final class ItemCommentOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JustifyTextView commentGoodsName;

  /**
   * Typed only as View, so any view carrying this id passes the lookup; a container-specific call
   * needs a cast by the caller.
   */
  @NonNull
  public final View commentImgsLyt;

  @NonNull
  public final TextView commentTermSerial;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentUserDes;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final MaskedImage commentUserPhoto;

  private ItemCommentOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull JustifyTextView commentGoodsName, @NonNull View commentImgsLyt,
      @NonNull TextView commentTermSerial, @NonNull TextView commentTime,
      @NonNull TextView commentUserDes, @NonNull TextView commentUserName,
      @NonNull MaskedImage commentUserPhoto) {
    this.rootView = rootView;
    this.commentGoodsName = commentGoodsName;
    this.commentImgsLyt = commentImgsLyt;
    this.commentTermSerial = commentTermSerial;
    this.commentTime = commentTime;
    this.commentUserDes = commentUserDes;
    this.commentUserName = commentUserName;
    this.commentUserPhoto = commentUserPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, which leaves
    // the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // expects; when attachToParent is true the root is then added here, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.item_comment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null result breaks out with id set to that view's id,
    // and the views after it are not searched.
    missingId: {
      id = R.id.comment_goods_name;
      JustifyTextView commentGoodsName = rootView.findViewById(id);
      if (commentGoodsName == null) {
        break missingId;
      }

      id = R.id.comment_imgs_lyt;
      View commentImgsLyt = rootView.findViewById(id);
      if (commentImgsLyt == null) {
        break missingId;
      }

      id = R.id.comment_term_serial;
      TextView commentTermSerial = rootView.findViewById(id);
      if (commentTermSerial == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = rootView.findViewById(id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_user_des;
      TextView commentUserDes = rootView.findViewById(id);
      if (commentUserDes == null) {
        break missingId;
      }

      id = R.id.comment_user_name;
      TextView commentUserName = rootView.findViewById(id);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.comment_user_photo;
      MaskedImage commentUserPhoto = rootView.findViewById(id);
      if (commentUserPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ItemCommentOrderBinding((RelativeLayout) rootView, commentGoodsName,
          commentImgsLyt, commentTermSerial, commentTime, commentUserDes, commentUserName,
          commentUserPhoto);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
