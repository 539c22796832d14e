/*
 * ButterKnife view binding for AreaChooseActivity. The constructor looks up seventeen views in the
 * given root by resource id and stores each one in a matching activity field. unbind later clears
 * those same fields so the activity no longer holds the views. One binding serves one activity:
 * after unbind it cannot be used again.
 */
package com.torsano.oeshop.component.location.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class AreaChooseActivity_ViewBinding implements Unbinder {
  private AreaChooseActivity target;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view is not of
   * the expected class. The quoted field name only appears in that error message. All seventeen
   * views must be present in the layout, so removing any one from the layout makes binding fail
   * here.
   */
  public AreaChooseActivity_ViewBinding(AreaChooseActivity target, View source) {  
    this.target = target;

    target.mEtChooseCity = Utils.findRequiredViewAsType(source, R.id.et_areaChoose, "field 'mEtChooseCity'", EditText.class);
    target.mLvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left_areaChoose, "field 'mLvLeft'", ListView.class);
    target.mLvRight = Utils.findRequiredViewAsType(source, R.id.lv_right_areaChoose, "field 'mLvRight'", ListView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province_areaChoose, "field 'mTvProvince'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city_areaChoose, "field 'mTvCity'", TextView.class);
    target.mTvDistinct = Utils.findRequiredViewAsType(source, R.id.tv_distinct_areaChoose, "field 'mTvDistinct'", TextView.class);
    target.mLvSearchAreaChoose = Utils.findRequiredViewAsType(source, R.id.lv_search_areaChoose, "field 'mLvSearchAreaChoose'", ListView.class);
    target.mRlChooseAreaChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose_areaChoose, "field 'mRlChooseAreaChoose'", RelativeLayout.class);
    target.mllAreaLayoutAreaChoose = Utils.findRequiredViewAsType(source, R.id.ll_areaLayout_areaChoose, "field 'mllAreaLayoutAreaChoose'", LinearLayout.class);
    target.mTvCancelSearch = Utils.findRequiredViewAsType(source, R.id.tv_cancelSearch_areaChoose, "field 'mTvCancelSearch'", TextView.class);
    target.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mRlSearchError = Utils.findRequiredViewAsType(source, R.id.rl_search_error, "field 'mRlSearchError'", RelativeLayout.class);
    target.mRlContainerSearch = Utils.findRequiredViewAsType(source, R.id.rl_container_search, "field 'mRlContainerSearch'", RelativeLayout.class);
    target.mTvLocationFlag = Utils.findRequiredViewAsType(source, R.id.tv_location_flag, "field 'mTvLocationFlag'", TextView.class);
    target.mIvCloseLocation = Utils.findRequiredViewAsType(source, R.id.iv_close_location, "field 'mIvCloseLocation'", ImageView.class);
    target.mTvLocationLead = Utils.findRequiredViewAsType(source, R.id.tv_location_lead, "field 'mTvLocationLead'", TextView.class);
  }

  /**
   * Clears every field set in the constructor so the activity drops its view references, for
   * example when the screen is torn down.
   */
  @Override
  public void unbind() {
    AreaChooseActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops referring to the activity even if
    // a later step were to fail.
    this.target = null;

    target.mEtChooseCity = null;
    target.mLvLeft = null;
    target.mLvRight = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvDistinct = null;
    target.mLvSearchAreaChoose = null;
    target.mRlChooseAreaChoose = null;
    target.mllAreaLayoutAreaChoose = null;
    target.mTvCancelSearch = null;
    target.mRlError = null;
    target.mPbLoading = null;
    target.mRlSearchError = null;
    target.mRlContainerSearch = null;
    target.mTvLocationFlag = null;
    target.mIvCloseLocation = null;
    target.mTvLocationLead = null;
  }
}
