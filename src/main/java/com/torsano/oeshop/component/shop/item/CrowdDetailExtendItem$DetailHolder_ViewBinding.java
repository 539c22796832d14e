/*
 * Links the single text view of a detail-extend row holder to the view with id view_item_text, and
 * sets it back to null when unbound.
 */
package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CrowdDetailExtendItem$DetailHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks the binding as cleared.
   */
  private CrowdDetailExtendItem.DetailHolder target;

  @UiThread
  public CrowdDetailExtendItem$DetailHolder_ViewBinding(CrowdDetailExtendItem.DetailHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a TextView.
    target.mViewItemText = Utils.findRequiredViewAsType(source, R.id.view_item_text, "field 'mViewItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdDetailExtendItem.DetailHolder target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewItemText = null;
  }
}
