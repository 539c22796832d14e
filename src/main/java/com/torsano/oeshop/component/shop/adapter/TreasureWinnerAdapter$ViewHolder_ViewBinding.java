/*
 * Connects a TreasureWinnerAdapter.ViewHolder to the child views of one inflated winner row, and
 * later releases them. The constructor looks up twelve views by resource id in the row's root view
 * and stores each one, cast to its declared widget type, into the holder's package-private fields.
 * unbind clears the same twelve fields and drops the stored holder, so a binding can be released
 * only once.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.MaskedImage;

public class TreasureWinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind clears it to null, and unbind uses
   * that null to tell that it has already run.
   */
  private TreasureWinnerAdapter.ViewHolder target;

  @UiThread
  public TreasureWinnerAdapter$ViewHolder_ViewBinding(TreasureWinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If an id is missing from the row, or the view is of another class,
    // binding fails here with an exception that carries the quoted field description. A layout
    // change that drops or retypes one of these views therefore shows up at bind time, not as a
    // null later.
    target.mTvNumberItemTreasureWinner = Utils.findRequiredViewAsType(source, R.id.tv_number_item_treasureWinner, "field 'mTvNumberItemTreasureWinner'", TextView.class);
    target.mTvTimeItemTreasureWinner = Utils.findRequiredViewAsType(source, R.id.tv_time_item_treasureWinner, "field 'mTvTimeItemTreasureWinner'", TextView.class);
    // This field is typed as MaskedImage, so the layout must use that widget class at this id; a
    // plain ImageView would fail the type check.
    target.mIvHeadImgItemTreasureWinner = Utils.findRequiredViewAsType(source, R.id.iv_headImg_item_treasureWinner, "field 'mIvHeadImgItemTreasureWinner'", MaskedImage.class);
    target.mTvNameHintItemTreasureWinner = Utils.findRequiredViewAsType(source, R.id.tv_nameHint_item_treasureWinner, "field 'mTvNameHintItemTreasureWinner'", TextView.class);
    target.mTvUserNameItemTreasureWinner = Utils.findRequiredViewAsType(source, R.id.tv_userName_item_treasureWinner, "field 'mTvUserNameItemTreasureWinner'", TextView.class);
    target.mTvPeopleCountItemTreasureWinner = Utils.findRequiredViewAsType(source, R.id.tv_peopleCount_item_treasureWinner, "field 'mTvPeopleCountItemTreasureWinner'", TextView.class);
    target.mTvNumberHintItemTreasureWinner = Utils.findRequiredViewAsType(source, R.id.tv_numberHint_item_treasureWinner, "field 'mTvNumberHintItemTreasureWinner'", TextView.class);
    target.mTvPraiseNumberItemTreasureWinner = Utils.findRequiredViewAsType(source, R.id.tv_praiseNumber_item_treasureWinner, "field 'mTvPraiseNumberItemTreasureWinner'", TextView.class);
    target.mTvAllCountHintItemTreasureWinner = Utils.findRequiredViewAsType(source, R.id.tv_allCountHint_item_treasureWinner, "field 'mTvAllCountHintItemTreasureWinner'", TextView.class);
    target.mTvAllCountItemTreasureWinner = Utils.findRequiredViewAsType(source, R.id.tv_allCount_item_treasureWinner, "field 'mTvAllCountItemTreasureWinner'", TextView.class);
    target.mTvLuckyNoItemTreasureWinner = Utils.findRequiredViewAsType(source, R.id.tv_luckyNo_item_treasureWinner, "field 'mTvLuckyNoItemTreasureWinner'", TextView.class);
    target.mIvCheckItemTreasureWinner = Utils.findRequiredViewAsType(source, R.id.iv_check_item_treasureWinner, "field 'mIvCheckItemTreasureWinner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureWinnerAdapter.ViewHolder target = this.target;
    // Stops a double unbind. The first call nulls the target, so any later call throws instead of
    // clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumberItemTreasureWinner = null;
    target.mTvTimeItemTreasureWinner = null;
    target.mIvHeadImgItemTreasureWinner = null;
    target.mTvNameHintItemTreasureWinner = null;
    target.mTvUserNameItemTreasureWinner = null;
    target.mTvPeopleCountItemTreasureWinner = null;
    target.mTvNumberHintItemTreasureWinner = null;
    target.mTvPraiseNumberItemTreasureWinner = null;
    target.mTvAllCountHintItemTreasureWinner = null;
    target.mTvAllCountItemTreasureWinner = null;
    target.mTvLuckyNoItemTreasureWinner = null;
    target.mIvCheckItemTreasureWinner = null;
  }
}
