package com.torsano.oeshop.component.car.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

/**
 * Binds the rent-renewal detail screen's views by id into RentRenewalFragment fields and sends
 * taps on four views (plate row, end-date row, pay button, transfer-property row) to the
 * fragment's onClick. Lookups throw if an id is absent or its view has a different type, so the
 * constructor needs the fragment's inflated root as source. The four clickable views are also kept
 * in this object so unbind can detach their listeners after the target fields are nulled. unbind
 * can succeed only once; a second call throws.
 */
public class RentRenewalFragment_ViewBinding implements Unbinder {
  private RentRenewalFragment target;

  /**
   * These four views are kept here so unbind can still clear their listeners after the target's
   * matching fields are set to null.
   */
  private View viewRlPlateRentParkDetail;

  private View viewRlEndRentParkDetail;

  private View viewBtnPayRentParkDetail;

  private View viewRlTransferProperty;

  public RentRenewalFragment_ViewBinding(final RentRenewalFragment target, View source) {
    this.target = target;

    View view;
    // Area row: its text and container are bound, but it gets no click listener here.
    target.mTvAreaRentParkDetail = Utils.findRequiredViewAsType(source, R.id.tv_area_rentParkDetail, "field 'mTvAreaRentParkDetail'", TextView.class);
    target.mRlAreaRentParkDetail = Utils.findRequiredViewAsType(source, R.id.rl_area_rentParkDetail, "field 'mRlAreaRentParkDetail'", RelativeLayout.class);
    target.mTvPlateRentParkDetail = Utils.findRequiredViewAsType(source, R.id.tv_plate_rentParkDetail, "field 'mTvPlateRentParkDetail'", TextView.class);
    // Plate row: one lookup is both cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_plate_rentParkDetail, "field 'mRlPlateRentParkDetail' and method 'onClick'");
    target.mRlPlateRentParkDetail = Utils.castView(view, R.id.rl_plate_rentParkDetail, "field 'mRlPlateRentParkDetail'", RelativeLayout.class);
    viewRlPlateRentParkDetail = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cost and start rows are display only; no listener is attached to them.
    target.mTvCostRentParkDetail = Utils.findRequiredViewAsType(source, R.id.tv_cost_rentParkDetail, "field 'mTvCostRentParkDetail'", TextView.class);
    target.mRlCostRentParkDetail = Utils.findRequiredViewAsType(source, R.id.rl_cost_rentParkDetail, "field 'mRlCostRentParkDetail'", RelativeLayout.class);
    target.mTvCostUnitRentParkDetail = Utils.findRequiredViewAsType(source, R.id.tv_costUnit_rentParkDetail, "field 'mTvCostUnitRentParkDetail'", TextView.class);
    target.mTvStartRentParkDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_rentParkDetail, "field 'mTvStartRentParkDetail'", TextView.class);
    target.mRlStartRentParkDetail = Utils.findRequiredViewAsType(source, R.id.rl_start_rentParkDetail, "field 'mRlStartRentParkDetail'", RelativeLayout.class);
    target.mTvEndRentParkDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_rentParkDetail, "field 'mTvEndRentParkDetail'", TextView.class);
    // End-date row: like the plate row, it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.rl_end_rentParkDetail, "field 'mRlEndRentParkDetail' and method 'onClick'");
    target.mRlEndRentParkDetail = Utils.castView(view, R.id.rl_end_rentParkDetail, "field 'mRlEndRentParkDetail'", RelativeLayout.class);
    viewRlEndRentParkDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five arrow images are bound only as fields, for the fragment to show or hide.
    target.mImgArrowAreaRentParkDetail = Utils.findRequiredViewAsType(source, R.id.img_arrowArea_rentParkDetail, "field 'mImgArrowAreaRentParkDetail'", ImageView.class);
    target.mImgArrowPlateRentParkDetail = Utils.findRequiredViewAsType(source, R.id.img_arrowPlate_rentParkDetail, "field 'mImgArrowPlateRentParkDetail'", ImageView.class);
    target.mImgArrowCostRentParkDetail = Utils.findRequiredViewAsType(source, R.id.img_arrowCost_rentParkDetail, "field 'mImgArrowCostRentParkDetail'", ImageView.class);
    target.mImgArrowStartRentParkDetail = Utils.findRequiredViewAsType(source, R.id.img_arrowStart_rentParkDetail, "field 'mImgArrowStartRentParkDetail'", ImageView.class);
    target.mImgArrowEndRentParkDetail = Utils.findRequiredViewAsType(source, R.id.img_arrowEnd_rentParkDetail, "field 'mImgArrowEndRentParkDetail'", ImageView.class);
    // Pay button: a click calls onClick with the button, so the handler can branch on its id.
    view = Utils.findRequiredView(source, R.id.btn_pay_rentParkDetail, "field 'mBtnPayRentParkDetail' and method 'onClick'");
    target.mBtnPayRentParkDetail = Utils.castView(view, R.id.btn_pay_rentParkDetail, "field 'mBtnPayRentParkDetail'", Button.class);
    viewBtnPayRentParkDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These bank and property-company views are bound only as fields for the fragment to fill or
    // show.
    target.mLlWyInfo = Utils.findRequiredViewAsType(source, R.id.ll_wy_info, "field 'mLlWyInfo'", LinearLayout.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBanknumber = Utils.findRequiredViewAsType(source, R.id.tv_banknumber, "field 'mTvBanknumber'", TextView.class);
    target.mTvWyName = Utils.findRequiredViewAsType(source, R.id.tv_wy_name, "field 'mTvWyName'", TextView.class);
    target.mIvArrowRent = Utils.findRequiredViewAsType(source, R.id.iv_arrow_rent, "field 'mIvArrowRent'", ImageView.class);
    target.mLLBankInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_bankInfoLayout_rentParkDetail, "field 'mLLBankInfoLayout'", LinearLayout.class);
    // Transfer-property row: the fourth and last view wired to onClick.
    view = Utils.findRequiredView(source, R.id.rl_transfer_property, "field 'mRlTransferProperty' and method 'onClick'");
    target.mRlTransferProperty = Utils.castView(view, R.id.rl_transfer_property, "field 'mRlTransferProperty'", RelativeLayout.class);
    viewRlTransferProperty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line_transfer_property is bound as a TextView, so the layout must declare it as a TextView
    // or a subclass, or this call throws.
    target.mLineTransferProperty = Utils.findRequiredViewAsType(source, R.id.line_transfer_property, "field 'mLineTransferProperty'", TextView.class);
    target.mTvTransferProperty = Utils.findRequiredViewAsType(source, R.id.tv_transfer_property, "field 'mTvTransferProperty'", TextView.class);
  }

  @Override
  public void unbind() {
    RentRenewalFragment target = this.target;
    // A repeat unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind take the throwing branch above.
    this.target = null;

    target.mTvAreaRentParkDetail = null;
    target.mRlAreaRentParkDetail = null;
    target.mTvPlateRentParkDetail = null;
    target.mRlPlateRentParkDetail = null;
    target.mTvCostRentParkDetail = null;
    target.mRlCostRentParkDetail = null;
    target.mTvCostUnitRentParkDetail = null;
    target.mTvStartRentParkDetail = null;
    target.mRlStartRentParkDetail = null;
    target.mTvEndRentParkDetail = null;
    target.mRlEndRentParkDetail = null;
    target.mImgArrowAreaRentParkDetail = null;
    target.mImgArrowPlateRentParkDetail = null;
    target.mImgArrowCostRentParkDetail = null;
    target.mImgArrowStartRentParkDetail = null;
    target.mImgArrowEndRentParkDetail = null;
    target.mBtnPayRentParkDetail = null;
    target.mLlWyInfo = null;
    target.mTvBankName = null;
    target.mTvBanknumber = null;
    target.mTvWyName = null;
    target.mIvArrowRent = null;
    target.mLLBankInfoLayout = null;
    target.mRlTransferProperty = null;
    target.mLineTransferProperty = null;
    target.mTvTransferProperty = null;

    // The listeners are removed through the views held here, since the target fields were already
    // nulled above.
    viewRlPlateRentParkDetail.setOnClickListener(null);
    viewRlPlateRentParkDetail = null;
    viewRlEndRentParkDetail.setOnClickListener(null);
    viewRlEndRentParkDetail = null;
    viewBtnPayRentParkDetail.setOnClickListener(null);
    viewBtnPayRentParkDetail = null;
    viewRlTransferProperty.setOnClickListener(null);
    viewRlTransferProperty = null;
  }
}
