/*
 * Links the seven view fields of a comment row holder to views in the row layout by id, and sets
 * them all back to null when unbound. Each lookup checks that the view exists and has the declared
 * type.
 */
package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.JustifyTextView;
import com.torsano.oeshop.common.widgets.MaskedImage;

public class CrowdCommentsItem$CommentsHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null after unbind.
   */
  private CrowdCommentsItem.CommentsHolder target;

  @UiThread
  public CrowdCommentsItem$CommentsHolder_ViewBinding(CrowdCommentsItem.CommentsHolder target,
      View source) {
    this.target = target;

    // The photo field is the project's MaskedImage, so the layout must declare that type for this
    // id, or the lookup throws.
    target.commentUserPhoto = Utils.findRequiredViewAsType(source, R.id.comment_user_photo, "field 'commentUserPhoto'", MaskedImage.class);
    target.commentUserName = Utils.findRequiredViewAsType(source, R.id.comment_user_name, "field 'commentUserName'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
    // The goods name uses JustifyTextView, and the cast type must match the layout in the same
    // way.
    target.commentGoodsName = Utils.findRequiredViewAsType(source, R.id.comment_goods_name, "field 'commentGoodsName'", JustifyTextView.class);
    target.commentTermSerial = Utils.findRequiredViewAsType(source, R.id.comment_term_serial, "field 'commentTermSerial'", TextView.class);
    target.commentUserDes = Utils.findRequiredViewAsType(source, R.id.comment_user_des, "field 'commentUserDes'", TextView.class);
    // The image grid is a RecyclerView; CrowdCommentsItem.setupImages gives it its adapter and
    // layout manager.
    target.commentImgsLyt = Utils.findRequiredViewAsType(source, R.id.comment_imgs_lyt, "field 'commentImgsLyt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdCommentsItem.CommentsHolder target = this.target;
    // Guards against a second unbind, which throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so even a partly finished unbind counts
    // as done.
    this.target = null;

    // Each field is set to null so the holder no longer references views of the old row.
    target.commentUserPhoto = null;
    target.commentUserName = null;
    target.commentTime = null;
    target.commentGoodsName = null;
    target.commentTermSerial = null;
    target.commentUserDes = null;
    target.commentImgsLyt = null;
  }
}
