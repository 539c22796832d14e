/*
 * Connects TreasureDetailActivity's annotated view fields to views found by id under a source
 * view, and routes taps on three views to the activity's single onClick handler. The constructor
 * does every lookup and listener wiring. unbind reverses that by nulling each field and removing
 * the three listeners, and it works only once.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.scrollview.CustomInScrollView;
import com.torsano.oeshop.common.widgets.scrollview.CustomOutScrollView;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.TabPageIndicator;

public class TreasureDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private TreasureDetailActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View viewCheckRule;
    private View viewBuyOnline;
    private View viewBuyNow;

    @UiThread
    public TreasureDetailActivity_ViewBinding(final TreasureDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mAsvpBanner = Utils.findRequiredViewAsType(source, R.id.asvp_banner, "field 'mAsvpBanner'", AutoScrollViewPager.class);
        target.mCpiBanner = Utils.findRequiredViewAsType(source, R.id.cpi_banner, "field 'mCpiBanner'", CirclePageIndicator.class);
        target.mTvTreasureState = Utils.findRequiredViewAsType(source, R.id.tv_treasureState, "field 'mTvTreasureState'", TextView.class);
        target.mTvTreasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_treasureTitle, "field 'mTvTreasureTitle'", TextView.class);
        target.mTvTreasureIssue = Utils.findRequiredViewAsType(source, R.id.tv_treasureIssue, "field 'mTvTreasureIssue'", TextView.class);
        target.mTvTreasureHint = Utils.findRequiredViewAsType(source, R.id.tv_treasureHint, "field 'mTvTreasureHint'", TextView.class);
        target.mTvMoneyTreasure = Utils.findRequiredViewAsType(source, R.id.tv_money_treasure, "field 'mTvMoneyTreasure'", TextView.class);
        target.mPbTreasure = Utils.findRequiredViewAsType(source, R.id.pb_treasure, "field 'mPbTreasure'", ProgressBar.class);
        target.mTvPeopleTotalCountTreasure = Utils.findRequiredViewAsType(source, R.id.tv_peopleTotalCount_treasure, "field 'mTvPeopleTotalCountTreasure'", TextView.class);
        target.mTvPeopleCountTreasure = Utils.findRequiredViewAsType(source, R.id.tv_peopleCount_treasure, "field 'mTvPeopleCountTreasure'", TextView.class);
        // Bound as a plain View, so no type check applies to this field.
        target.mLineShopDetail = Utils.findRequiredView(source, R.id.line_shop_detail, "field 'mLineShopDetail'");
        target.mLlProductDivider = Utils.findRequiredViewAsType(source, R.id.ll_product_divider, "field 'mLlProductDivider'", LinearLayout.class);
        target.mSvInTreasureDetail = Utils.findRequiredViewAsType(source, R.id.sv_in_treasure_detail, "field 'mSvInTreasureDetail'", CustomInScrollView.class);
        target.mIndicatorTreasureDetail = Utils.findRequiredViewAsType(source, R.id.indicator_treasure_detail, "field 'mIndicatorTreasureDetail'", TabPageIndicator.class);
        target.mVpTreasureDetail = Utils.findRequiredViewAsType(source, R.id.vp_treasure_detail, "field 'mVpTreasureDetail'", ViewPager.class);
        target.mWvProductMore = Utils.findRequiredViewAsType(source, R.id.wv_product_more, "field 'mWvProductMore'", LinearLayout.class);
        target.mSvTreasureDetail = Utils.findRequiredViewAsType(source, R.id.sv_treasure_detail, "field 'mSvTreasureDetail'", CustomOutScrollView.class);
        // All three click views call the same target.onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_checkRule_treasure, "method 'onClick'");
        viewCheckRule = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled, so a quick double tap does not start the flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buyOnline_treasure, "method 'onClick'");
        viewBuyOnline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_now_treasure, "method 'onClick'");
        viewBuyNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TreasureDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views.
        target.mAsvpBanner = null;
        target.mCpiBanner = null;
        target.mTvTreasureState = null;
        target.mTvTreasureTitle = null;
        target.mTvTreasureIssue = null;
        target.mTvTreasureHint = null;
        target.mTvMoneyTreasure = null;
        target.mPbTreasure = null;
        target.mTvPeopleTotalCountTreasure = null;
        target.mTvPeopleCountTreasure = null;
        target.mLineShopDetail = null;
        target.mLlProductDivider = null;
        target.mSvInTreasureDetail = null;
        target.mIndicatorTreasureDetail = null;
        target.mVpTreasureDetail = null;
        target.mWvProductMore = null;
        target.mSvTreasureDetail = null;

        // Removing the listeners drops the views' references back to the activity through
        // target.onClick.
        viewCheckRule.setOnClickListener(null);
        viewCheckRule = null;
        viewBuyOnline.setOnClickListener(null);
        viewBuyOnline = null;
        viewBuyNow.setOnClickListener(null);
        viewBuyNow = null;
    }
}
