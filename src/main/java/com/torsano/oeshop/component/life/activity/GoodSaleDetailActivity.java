/*
 * Shows one nearby coupon sale: an auto-scrolling image banner, title, price or power description,
 * a validity countdown or date range, and the merchant's phone, address and name. onCreate reads
 * the coupon id and the hide-more flag from the Intent, blanks the views, then loadDetail fetches
 * the detail on an IO thread and fills the views on the main thread. The loaded couponDetail is
 * the shared state, and the click handlers and helpers all read it. When the countdown ends,
 * loadDetail runs again, which rebuilds the banner and refreshes every view.
 */
package com.torsano.oeshop.component.life.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.commerce.activities.BasicMapActivity;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.AroundCouponApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.statistic.ActivityActionHandle;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.common.widgets.TimeView;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.main.adapter.BannerAdapter;
import com.torsano.oeshop.component.me.activity.FeedbackActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CouponDetailItem;
import com.torsano.statistics.reporting.StatisticReporter;
import com.viewpagerindicator.CirclePageIndicator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodSaleDetailActivity extends CommunityActivity {
    @BindView(R.id.saledetail_iv)
    AutoScrollViewPager mSaledetailIv;
    @BindView(R.id.cpi_banner)
    CirclePageIndicator mCpiBanner;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.more_sale_container)
    RelativeLayout mMoreSaleContainer;
    @BindView(R.id.more_sale)
    TextView mMoreSale;
    @BindView(R.id.saledetail_title)
    TextView mSaledetailTitle;
    @BindView(R.id.saledetail_views)
    TextView mSaledetailViews;
    @BindView(R.id.saledetail_distance)
    TextView mSaledetailDistance;
    @BindView(R.id.saledetail_tags)
    TextView mSaledetailTags;
    @BindView(R.id.timeView_goodSaleDetail)
    TimeView mTimeViewItemGoodSale;
    @BindView(R.id.saledetail_normalprice)
    MoneyTextView mSaledetailNormalprice;
    @BindView(R.id.saledetail_price)
    TextView mSaledetailPrice;
    @BindView(R.id.saledetail_restime)
    TextView mSaledetailRestime;
    @BindView(R.id.saledetail_content)
    TextView mSaledetailContent;
    @BindView(R.id.saledetail_call_container)
    RelativeLayout mSaledetailCallContainer;
    @BindView(R.id.saledetail_call)
    TextView mSaledetailCall;
    @BindView(R.id.saledetail_adress_container)
    RelativeLayout mSaledetailAdressContainer;
    @BindView(R.id.saledetail_adress)
    TextView mSaledetailAdress;
    @BindView(R.id.saledetail_sugges_container)
    RelativeLayout mSaledetailSuggesContainer;
    @BindView(R.id.special_container)
    FrameLayout mSpecialContainer;
    @BindView(R.id.tv_timeHint_goodSaleDetail)
    TextView mTvTimeHintGoodSaleDetail;
    @Inject
    AroundCouponApi couponService;
    private List<String> imageUrls = new ArrayList<>();
    private BannerAdapter<String> bannerAdapter;

    private int couponId;
    private CouponDetailItem couponDetail;
    private boolean hideMore;

    @Inject
    AppPreferences userManager;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_goodsale_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        Intent intent = getIntent();
        // Falls back to -1 when the extra is missing, and that value is sent to the API unchanged.
        couponId = intent.getIntExtra("aroundCouponId", -1);
        hideMore = intent.getBooleanExtra("is_hide", false);
        addRightImage(R.mipmap.ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing requires a login; a guest is sent to the logon screen instead of seeing
                // the dialog.
                if(!userManager.isLogined()) {
                    startActivity(LogonActivity.class);
                    return;
                }

                ShareDialog.createDialog(GoodSaleDetailActivity.this, ShareDialog.ShareType.INVITE_CODE, ShareDialog.ShareLocation.SURROUND_COUPON, couponId + "").show();
            }
        });
        // Blanks the views first so stale layout text is not shown while the request is pending.
        resetViews();
        loadDetail();
    }

    @OnClick({R.id.more_sale_container, R.id.saledetail_call_container, R.id.saledetail_adress_container, R.id.saledetail_sugges_container, R.id.special_container})
    public void onClick(View view) {
        // Taps are ignored until a detail has loaded. special_container is bound but falls through
        // to default.
        if (couponDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.more_sale_container://更多在售
                openStore();
                break;
            case R.id.saledetail_call_container://拔打电话
                call();
                break;
            case R.id.saledetail_adress_container://地址导航
                openMap();
                break;
            case R.id.saledetail_sugges_container://意见建议
                // Feedback also requires a login, the same as sharing.
                if(userManager.isLogined()) {
                    openFeedback();
                } else {
                    startActivity(LogonActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void loadDetail() {
        // The dialog is closed in onSuccessedCall and onFailedCall; the error branch only calls
        // ThrowableAction.onError and finish.
        ProgressDlgHelper.openDialog(this);
        // The current settings location is sent so the server can return the merchant's distance.
        couponService.getAroundCouponDetail(couponId, userManager.getSettingLng(), userManager.getSettingLat())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<CouponDetailItem>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<CouponDetailItem> value) {
                        // couponDetail is assigned before any view update, because every helper
                        // below and the click handler read it.
                        couponDetail = value.getData();
                        ProgressDlgHelper.closeDialog();

                        // The list is cleared before adding, so a reload after the countdown
                        // replaces the images instead of appending to them.
                        imageUrls.clear();
                        imageUrls.addAll(couponDetail.images);
                        // A fresh BannerAdapter is built on every successful load and attached to
                        // the pager before updateBanner fills it.
                        setupBanner();
                        updateBanner();
                        showCouponDetail();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<CouponDetailItem> value) {
                        super.onFailedCall(value);
                        ProgressDlgHelper.closeDialog();
                        // A failed response closes the screen instead of leaving blank views.
                        finish();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    private void openFeedback(){
        Intent intent = new Intent(GoodSaleDetailActivity.this, FeedbackActivity.class);
        startActivity(intent);
    }

    private void openStore() {
        if (couponDetail == null) {
            return;
        }
        Intent intent = new Intent(this, GoodStoreDetailActivity.class);
        // Only the merchant id is passed; GoodStoreDetailActivity is left to load the store
        // itself.
        intent.putExtra("merchantId", couponDetail.merchantId);
        startActivity(intent);
    }

    private void openMap() {
        Intent intent = new Intent(this, BasicMapActivity.class);
        intent.putExtra("name", couponDetail.merchantName).putExtra("distance", couponDetail.distance)
                .putExtra("address", couponDetail.merchantAddress).putExtra("lat", couponDetail.lat)
                .putExtra("lng", couponDetail.lng);
        // FLAG_ACTIVITY_NEW_TASK starts the map screen as a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void resetViews() {
        mSaledetailTitle.setText("");
        mSaledetailTags.setText("");
        mSaledetailViews.setText("");
        mSaledetailDistance.setText("");

        mSaledetailNormalprice.setVisibility(View.GONE);
        mSaledetailPrice.setVisibility(View.GONE);

        mSaledetailTags.setVisibility(View.GONE);

        mSaledetailRestime.setText("");
        mSaledetailContent.setText("");

        mSaledetailCall.setText("");
        mSaledetailAdress.setText("");
        mStoreName.setText("");
        // With hideMore the "more on sale" label is hidden and its container disabled, so
        // openStore cannot be reached through it.
        mMoreSale.setVisibility(hideMore ? View.GONE : View.VISIBLE);
        mMoreSaleContainer.setEnabled(!hideMore);
    }

    private void showCouponDetail() {
        mSaledetailTitle.setText(couponDetail.aroundCouponName);

        mSaledetailTags.setText(couponDetail.aroundCouponIntro);

        mSaledetailViews.setText(getString(R.string.view_count, couponDetail.readCount + ""));
        mSaledetailDistance.setText(CommonUtil.formatDistance(couponDetail.distance));

        // Type 1 is the priced layout: the coupon price and the struck-through market price are
        // shown and the tags are hidden. Any other type hides both prices and puts
        // aroundCouponPowerDesc into the tags view, overwriting the intro set just above.
        if (couponDetail.aroundCouponType != 1) {
            mSaledetailNormalprice.setVisibility(View.GONE);
            mSaledetailPrice.setVisibility(View.GONE);

            mSaledetailTags.setVisibility(View.VISIBLE);
            mSaledetailTags.setText(couponDetail.aroundCouponPowerDesc);
        } else {

            mSaledetailTags.setVisibility(View.GONE);

            mSaledetailNormalprice.setVisibility(View.VISIBLE);

            // NumberFormat.getInstance uses the default locale, so 1234.5 shows as "¥1,234.5" in
            // an English locale, with at most three fraction digits.
            mSaledetailNormalprice.setText("¥" + NumberFormat.getInstance().format(couponDetail.couponPrice));
            mSaledetailNormalprice.applySpans();
            mSaledetailNormalprice.setTextSizes(18, 12);

            mSaledetailPrice.setVisibility(View.VISIBLE);
            // Adds strike-through to the existing paint flags, keeping the others.
            mSaledetailPrice.getPaint().setFlags(mSaledetailPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The market price is shown with the strike-through flag set on this view's paint.
            mSaledetailPrice.setText("¥" + NumberFormat.getInstance().format(couponDetail.marketPrice));
        }

        // The listener is set on every load. When the countdown ends it reloads the detail and
        // switches to the closed text straight away, without waiting for the response.
        if (mTimeViewItemGoodSale!=null){
            mTimeViewItemGoodSale.setTimeOverListener(new TimeView.TimeOverListener() {
                @Override
                public void onTimeOver() {
                    loadDetail();
                    mTimeViewItemGoodSale.setVisibility(View.GONE);
                    mTvTimeHintGoodSaleDetail.setVisibility(View.GONE);
                    mSaledetailRestime.setVisibility(View.VISIBLE);
                    mSaledetailRestime.setText(R.string.crowd_bottom_text_closed);
                }
            });
        }
        // Exactly one of three branches runs, decided by comparing the server's timeNow with the
        // sale window. Example: start 100, end 200. timeNow 150 runs the countdown; timeNow 200 or
        // more shows the closed text; timeNow 50 shows the date range. timeNow equal to start,
        // 100, also falls to the date-range branch, because the first test is strict.
        if (couponDetail.couponStartTime<couponDetail.timeNow&& couponDetail.couponEndTime > couponDetail.timeNow) {
            /*创建一个时间差 活动结束时间减去服务器给我们的当前时间*/
            mTimeViewItemGoodSale.setVisibility(View.VISIBLE);
            mTvTimeHintGoodSaleDetail.setVisibility(View.VISIBLE);
            // The countdown is given the server's timeNow rather than the device clock, so its
            // remaining time is measured from the server's time.
            mTimeViewItemGoodSale.setLongMills(couponDetail.couponEndTime,3,couponDetail.timeNow);

        } else if(couponDetail.couponEndTime<=couponDetail.timeNow){
            mTimeViewItemGoodSale.setVisibility(View.GONE);
            mTvTimeHintGoodSaleDetail.setVisibility(View.GONE);
            mSaledetailRestime.setVisibility(View.VISIBLE);
            mSaledetailRestime.setText(R.string.crowd_bottom_text_closed);
        } else
        {
            mTimeViewItemGoodSale.setVisibility(View.GONE);
            mTvTimeHintGoodSaleDetail.setVisibility(View.GONE);
            mSaledetailRestime.setVisibility(View.VISIBLE);
            // Only month and day are shown, so the year of the start and end dates is not visible.
            String beginTime=TimeUtils.getTimeStr(couponDetail.couponStartTime,new String[]{"MM/dd"});
            String endTime=TimeUtils.getTimeStr(couponDetail.couponEndTime,new String[]{"MM/dd"});
            mSaledetailRestime.setText("时间: ".concat(beginTime).concat(" - ").concat(endTime));

        }
        mSaledetailContent.setText(couponDetail.aroundCouponContent);

        mSaledetailCall.setText(couponDetail.merchantTel);
        mSaledetailAdress.setText(couponDetail.merchantAddress);
        mStoreName.setText(couponDetail.merchantName);
    }

    /*拔打电话*/
    private void call() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Uri data = Uri.parse("tel:" + couponDetail.merchantTel);
        intent.setData(data);
        startActivity(intent);
    }

    private void setupBanner() {
        bannerAdapter = new BannerAdapter<>(this);
        mSaledetailIv.setAdapter(bannerAdapter);
        // Each new adapter is attached to the same pager and indicator, so the indicator is
        // re-pointed at the pager on every load.
        mSaledetailIv.setInterval(3500);
        mCpiBanner.setViewPager(mSaledetailIv);

    }

    private void updateBanner() {
        // Auto-scroll starts even with zero or one image.
        bannerAdapter.clear();
        bannerAdapter.setItems(imageUrls);
        mSaledetailIv.startAutoScroll();
        // The indicator is hidden only for exactly one image; zero or several images leave it
        // visible.
        if (imageUrls.size() == 1) {
            mCpiBanner.setVisibility(View.INVISIBLE);
        } else {
            mCpiBanner.setVisibility(View.VISIBLE);
        }

        bannerAdapter.setOnItemClickListener(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Banner taps are only logged; they do not open anything.
                Log.d("GoodSaleDetailActivity", "position== " + position);
            }
        });
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.TYPE_GOODS_DETAIL;
    }

    @Override
    public String getPageTitle() {
        Intent intent = getIntent();
        // Reads the same aroundCouponId extra as onCreate, with the same -1 fallback, plus an
        // optional adv_id, to build the statistics page title.
        return ActivityActionHandle.createShopFlagTitle(getPageFlag(), Flag.LABEL_SURROUND, intent.getIntExtra("aroundCouponId", -1) + "", intent.getStringExtra("adv_id"));
    }
}
