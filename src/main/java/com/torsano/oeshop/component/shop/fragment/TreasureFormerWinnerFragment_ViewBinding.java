/*
 * Links the fragment's list view field to the view with id cLv_treasureWinner inside the given
 * root, and sets the field back to null when unbound.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomListView;

public class TreasureFormerWinnerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null after unbind marks the binding as cleared.
   */
  private TreasureFormerWinnerFragment target;

  @UiThread
  public TreasureFormerWinnerFragment_ViewBinding(TreasureFormerWinnerFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, ButterKnife throws an exception that
    // names the field.
    target.mCLvTreasureWinner = Utils.findRequiredViewAsType(source, R.id.cLv_treasureWinner, "field 'mCLvTreasureWinner'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureFormerWinnerFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference keeps the fragment from holding the old view after its view is
    // destroyed.
    target.mCLvTreasureWinner = null;
  }
}
