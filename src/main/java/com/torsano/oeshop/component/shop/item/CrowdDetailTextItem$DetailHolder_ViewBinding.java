/*
 * Butter Knife binding for CrowdDetailTextItem.DetailHolder. The constructor looks up the holder's
 * three views by id in the given root view and stores them in its fields. unbind sets those fields
 * back to null and may run only once.
 */
package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CrowdDetailTextItem$DetailHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, or null once unbind has run. unbind uses the null value to detect a second
   * call.
   */
  private CrowdDetailTextItem.DetailHolder target;

  @UiThread
  public CrowdDetailTextItem$DetailHolder_ViewBinding(CrowdDetailTextItem.DetailHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails with an error naming the field if the id is missing from the layout,
    // so every id listed here must exist in the inflated row.
    target.commonSpaceItem = Utils.findRequiredView(source, R.id.common_space_item, "field 'commonSpaceItem'");
    target.mViewItemText = Utils.findRequiredViewAsType(source, R.id.view_item_text, "field 'mViewItemText'", TextView.class);
    target.mViewItemSubText = Utils.findRequiredViewAsType(source, R.id.view_item_sub_text, "field 'mViewItemSubText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdDetailTextItem.DetailHolder target = this.target;
    // Because target is cleared on the next line, a second unbind call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonSpaceItem = null;
    target.mViewItemText = null;
    target.mViewItemSubText = null;
  }
}
