/*
 * Binds the comment list view of TreasureCommentFragment. The constructor throws
 * IllegalStateException if the id is missing or the view is not a CustomListView. unbind nulls the
 * fragment's field and throws if it is called a second time.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomListView;

public class TreasureCommentFragment_ViewBinding implements Unbinder {
  private TreasureCommentFragment target;

  @UiThread
  public TreasureCommentFragment_ViewBinding(TreasureCommentFragment target, View source) {
    this.target = target;

    target.mCLvTreasureComment = Utils.findRequiredViewAsType(source, R.id.cLv_treasureComment, "field 'mCLvTreasureComment'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field is what makes the repeated-call check work.
    this.target = null;

    target.mCLvTreasureComment = null;
  }
}
