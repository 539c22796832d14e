/*
 * Connects a LuckyNumHodler to its three row views through ButterKnife: the constructor finds and
 * stores them, and unbind drops the references again.
 */
package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CrowdLuckyNumsItem$LuckyNumHodler_ViewBinding implements Unbinder {
  private CrowdLuckyNumsItem.LuckyNumHodler target;

  @UiThread
  public CrowdLuckyNumsItem$LuckyNumHodler_ViewBinding(CrowdLuckyNumsItem.LuckyNumHodler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view has another type.
    target.pastJoinTimes = Utils.findRequiredViewAsType(source, R.id.past_join_times, "field 'pastJoinTimes'", TextView.class);
    target.pastPrizeGetMore = Utils.findRequiredViewAsType(source, R.id.past_prize_get_more, "field 'pastPrizeGetMore'", TextView.class);
    target.joinTimesLyt = Utils.findRequiredViewAsType(source, R.id.join_times_lyt, "field 'joinTimesLyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdLuckyNumsItem.LuckyNumHodler target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pastJoinTimes = null;
    target.pastPrizeGetMore = null;
    target.joinTimesLyt = null;
  }
}
