/*
 * Links the nine view fields of a crowd detail row holder to views in the row layout by id, and
 * sets them back to null when unbound. Each lookup checks that the view exists and has the
 * declared type, so a layout change that drops or retypes one of these ids makes binding throw for
 * that field.
 */
package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ProgressTextBar;

public class CrowdDetailInfoItem$DetailHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared first in unbind.
   */
  private CrowdDetailInfoItem.DetailHolder target;

  @UiThread
  public CrowdDetailInfoItem$DetailHolder_ViewBinding(CrowdDetailInfoItem.DetailHolder target,
      View source) {
    this.target = target;

    // The title, the price label and the price itself are plain TextViews.
    target.mCrowdDetailTitle = Utils.findRequiredViewAsType(source, R.id.crowd_detail_title, "field 'mCrowdDetailTitle'", TextView.class);
    target.mDetailPriceTv = Utils.findRequiredViewAsType(source, R.id.detail_price_tv, "field 'mDetailPriceTv'", TextView.class);
    target.mDetailPrice = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'mDetailPrice'", TextView.class);
    // The serial field has no m prefix but is bound the same way as the others.
    target.crowdDetailSerial = Utils.findRequiredViewAsType(source, R.id.crowd_detail_serial, "field 'crowdDetailSerial'", TextView.class);
    target.mCrowdDetailProgressTv = Utils.findRequiredViewAsType(source, R.id.crowd_detail_progress_tv, "field 'mCrowdDetailProgressTv'", TextView.class);
    // The progress bar uses the project's ProgressTextBar, so the layout must declare that type
    // for this id.
    target.mCrowdDetailProgress = Utils.findRequiredViewAsType(source, R.id.crowd_detail_progress, "field 'mCrowdDetailProgress'", ProgressTextBar.class);
    // Holds the remaining-count text that CrowdDetailInfoItem formats from an HTML string
    // resource.
    target.mCrowdDetailRemainTimes = Utils.findRequiredViewAsType(source, R.id.crowd_detail_remain_times, "field 'mCrowdDetailRemainTimes'", TextView.class);
    // Holds the join notice that CrowdDetailInfoItem shows or hides from the join flag.
    target.mCrowdDetailJoinTv = Utils.findRequiredViewAsType(source, R.id.crowd_detail_join_tv, "field 'mCrowdDetailJoinTv'", TextView.class);
    // Holds the purchase limit text.
    target.crowdDetailLimitTimes = Utils.findRequiredViewAsType(source, R.id.crowd_detail_limit_times, "field 'crowdDetailLimitTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdDetailInfoItem.DetailHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the holder drops its references to the old row's
    // views.
    target.mCrowdDetailTitle = null;
    target.mDetailPriceTv = null;
    target.mDetailPrice = null;
    target.crowdDetailSerial = null;
    target.mCrowdDetailProgressTv = null;
    target.mCrowdDetailProgress = null;
    target.mCrowdDetailRemainTimes = null;
    target.mCrowdDetailJoinTv = null;
    target.crowdDetailLimitTimes = null;
  }
}
