/*
 * Looks up the seven views of the filter dialog layout by id and assigns them to the
 * RentFilterDialog fields. It is the Unbinder that ButterKnife.bind returns in ensureInflated, and
 * its unbind nulls every field again.
 */
package com.torsano.oeshop.component.renthuose.RentFilter;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RentFilterDialog_ViewBinding implements Unbinder {
  private RentFilterDialog target;

  public RentFilterDialog_ViewBinding(RentFilterDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing from the inflated
    // dialog_rent_filter or has another view type, so the layout and the fields must change
    // together.
    target.mLlSingleFilter = Utils.findRequiredViewAsType(source, R.id.ll_single_filter, "field 'mLlSingleFilter'", LinearLayout.class);
    target.mTvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'mTvYuan'", TextView.class);
    target.mGvFilter = Utils.findRequiredViewAsType(source, R.id.gv_filter, "field 'mGvFilter'", GridView.class);
    target.mRlMultiFilter = Utils.findRequiredViewAsType(source, R.id.rl_multi_filter, "field 'mRlMultiFilter'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    RentFilterDialog target = this.target;
    // unbind may run once; the target is nulled, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLlSingleFilter = null;
    target.mTvYuan = null;
    target.mGvFilter = null;
    target.mRlMultiFilter = null;
    target.mListView = null;
    target.mTvReset = null;
    target.mTvSure = null;
  }
}
