/*
 * Shows the detail screen for one crowd activity, picked by the intent's activityId. It fetches
 * that activity's detail on an IO thread, then fills the header views and banner on the main
 * thread. It also offers two bottom popups, one for joining and one for buying online. The loaded
 * detailModel is the shared state that every later step reads; both popups and the tab loader
 * check for it or assume it is set. The tab pager is attached in onCreate over an empty list, and
 * the four tabs are added to that same list only when the outer scroll view first reaches the
 * bottom.
 */
package com.torsano.oeshop.component.shop.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.LoadingHelper;
import com.torsano.oeshop.common.widgets.scrollview.CustomInScrollView;
import com.torsano.oeshop.common.widgets.scrollview.CustomOutScrollView;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.life.item.TabItem;
import com.torsano.commerce.adapter.BannerAdapter;
import com.torsano.oeshop.component.shop.adapter.ShopPagerAdapter;
import com.torsano.oeshop.component.shop.fragment.TreasureCommentFragment;
import com.torsano.oeshop.component.shop.fragment.TreasureCustomerFragment;
import com.torsano.oeshop.component.shop.fragment.TreasureDetailFragment;
import com.torsano.oeshop.component.shop.fragment.TreasureFormerWinnerFragment;
import com.torsano.oeshop.models.CrowdDetailModel;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

public class TreasureDetailActivity extends CommunityActivity {

    @BindView(R.id.asvp_banner)
    AutoScrollViewPager mAsvpBanner;
    @BindView(R.id.cpi_banner)
    CirclePageIndicator mCpiBanner;
    @BindView(R.id.tv_treasureState)
    TextView mTvTreasureState;
    @BindView(R.id.tv_treasureTitle)
    TextView mTvTreasureTitle;
    @BindView(R.id.tv_treasureIssue)
    TextView mTvTreasureIssue;
    @BindView(R.id.tv_treasureHint)
    TextView mTvTreasureHint;
    @BindView(R.id.tv_money_treasure)
    TextView mTvMoneyTreasure;
    @BindView(R.id.pb_treasure)
    ProgressBar mPbTreasure;
    @BindView(R.id.tv_peopleTotalCount_treasure)
    TextView mTvPeopleTotalCountTreasure;
    @BindView(R.id.tv_peopleCount_treasure)
    TextView mTvPeopleCountTreasure;
    @BindView(R.id.line_shop_detail)
    View mLineShopDetail;
    @BindView(R.id.ll_product_divider)
    LinearLayout mLlProductDivider;
    @BindView(R.id.sv_in_treasure_detail)
    CustomInScrollView mSvInTreasureDetail;
    @BindView(R.id.indicator_treasure_detail)
    TabPageIndicator mIndicatorTreasureDetail;
    @BindView(R.id.vp_treasure_detail)
    ViewPager mVpTreasureDetail;
    @BindView(R.id.wv_product_more)
    LinearLayout mWvProductMore;
    @BindView(R.id.sv_treasure_detail)
    CustomOutScrollView mSvTreasureDetail;

    /**
     * Filled by the App component injection in onCreate, which runs before loadCrowdDetail uses
     * it.
     */
    @Inject
    CrowdApi crowdApi;
    private ShopPagerAdapter pagerAdapter;

    /**
     * Read from the intent extras and null when the extra is absent; sent to getCrowdDetail and to
     * the customer tab fragment.
     */
    private String activityId;
    /**
     * Passed unchanged to TreasureCustomerFragment; nothing else in this class reads it.
     */
    private String isJoin;

    /**
     * Null until a response carrying data arrives; showJoinDialog and showBuyOnlineDialog return
     * early while it is still null.
     */
    private CrowdDetailModel detailModel;
    private BannerAdapter bannerAdapter;
    /**
     * Set in loadCrowdDetail before the request starts, so it is ready when setupBanner runs from
     * the response callback.
     */
    private int bannerHeight;
    /**
     * Built on first show and reused afterwards, so its price and limit texts keep the values
     * detailModel had at that first show.
     */
    private PopupWindow joinPopup;
    private PopupWindow buyOnlinePopup;

    /**
     * This exact list instance is handed to ShopPagerAdapter, so loadTabs can fill it and notify
     * instead of building a new adapter; it stays empty until then.
     */
    private List<TabItem> tabItems = new ArrayList<>();

    /**
     * Join count shown in the join popup, kept between 1 and the detail's limit number by the
     * minus and plus handlers; it is not reset when the popup closes.
     */
    private int joinCount = 1;
    /**
     * Quantity shown in the buy-online popup, kept between 1 and the parsed stock; like joinCount
     * it survives closing and reopening the popup.
     */
    private int buyOnlineCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // Injection has to precede loadCrowdDetail, which calls crowdApi.
        App.getAppComponent().inject(this);

        if (getIntent() != null) {
            activityId = getIntent().getStringExtra("activityId");
            isJoin = getIntent().getStringExtra("isJoin");
        }

        // The request completes asynchronously, so setupViewPager runs first over the empty tab
        // list and the tabs only appear later through loadTabs.
        loadCrowdDetail();
        setupViewPager();

    }

    /**
     * Shows the loading indicator and requests the detail for activityId; the indicator is
     * dismissed in both callbacks. For a display 1080 pixels wide the banner height becomes 1080 *
     * 3 / 4 = 810.
     */
    private void loadCrowdDetail() {

        // banner keeps a 4:3 ratio of the screen width
        bannerHeight = getWindowManager().getDefaultDisplay().getWidth() * 3 / 4;
        LoadingHelper.show(this);
        // Work runs on the IO scheduler and results come back on the main thread, so the callbacks
        // may touch views; the second subscribe argument receives stream errors.
        crowdApi.getCrowdDetail(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    // A failed call only hides the loading indicator, so the views keep their
                    // layout defaults and no scroll listener is attached.
                    @Override
                    public void onFailedCall(Object o) {
                        onDetailError((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        onDetailResponse((BaseResponse) o);
                    }

                    // The views and the scroll listener are set up only when the response carries
                    // data, and the loading indicator is dismissed either way.
                    public void onDetailResponse(BaseResponse<CrowdDetailModel> response) {
                        detailModel = response.getData();
                        if (detailModel != null) {
                            fillDetailViews();
                            setupOutScrollListener();
                        }
                        LoadingHelper.dismiss();
                    }

                    public void onDetailError(BaseResponse<CrowdDetailModel> response) {
                        LoadingHelper.dismiss();
                    }
                }, new ErrorSubscriber(this));
    }

    /**
     * Expects a non-null detailModel, and reads price, counts and progress from the first entry of
     * getBuyData.
     */
    private void fillDetailViews() {

        setupBanner();

        // Only status "1" changes the state badge's text, color and background; any other status
        // leaves the layout's default badge.
        if (detailModel.getStatus().equals("1")) {
            mTvTreasureState.setText(getString(R.string.yimaodetail_status_doing));
            mTvTreasureState.setTextColor(getResources().getColor(R.color.font_special));
            mTvTreasureState.setBackgroundResource(R.drawable.shape_button_green);
        }
        // The fixed run of leading spaces moves the start of the title to the right inside its
        // text view.
        mTvTreasureTitle.setText("                      " + detailModel.getTitle());
        mTvTreasureIssue.setText(detailModel.getNumber());
        mTvTreasureHint.setText(getString(R.string.shop_treasure_hint) + detailModel.getLimitNUmber() + "人次");
        CrowdDetailModel.ProductBean productBean = detailModel.getBuyData().get(0);
        mTvMoneyTreasure.setText("" + productBean.getUnitPrice());
        mTvPeopleTotalCountTreasure.setText("总需" + productBean.getMaxCount() + "人次");
        mTvPeopleCountTreasure.setText("" + productBean.getRemainCount());

        // Multiplying before dividing keeps integer precision: buyCount 30 with maxCount 120 gives
        // 3000 / 120 = 25, while dividing first would give 0 for any count below the maximum.
        mPbTreasure.setProgress(productBean.getBuyCount() * 100 / productBean.getMaxCount());

    }

    /**
     * Sizes the banner to full width by bannerHeight, then attaches an adapter over the banner
     * image list with an auto-scroll interval of 2000.
     */
    private void setupBanner() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        mAsvpBanner.setLayoutParams(layoutParams);

        bannerAdapter = new BannerAdapter<>(this, detailModel.getBannerImges());
        mAsvpBanner.setAdapter(bannerAdapter);
        mAsvpBanner.setInterval(2000);
        // A single image hides the dot indicator with INVISIBLE, which still reserves its space;
        // any other count shows it.
        if (detailModel.getBannerImges().size() == 1) {
            mCpiBanner.setVisibility(View.INVISIBLE);
        } else {
            mCpiBanner.setVisibility(View.VISIBLE);
        }
        mCpiBanner.setViewPager(mAsvpBanner);
    }

    /**
     * One handler for three views, chosen by id; any other id does nothing.
     */
    @OnClick({R.id.tv_checkRule_treasure, R.id.tv_buyOnline_treasure, R.id.tv_buy_now_treasure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_checkRule_treasure:
                showRuleHint();
                break;
            case R.id.tv_buyOnline_treasure:
                onBuyOnlineClick();
                break;
            case R.id.tv_buy_now_treasure:
                onBuyNowClick();
                break;
        }
    }

    /**
     * A signed-out user is sent to LogonActivity and no popup opens, so they must tap again after
     * logging in.
     */
    private void onBuyNowClick() {
        if (!UserSession.getInstance(this).isLogin()) {
            startActivity(LogonActivity.class);
            return;
        }
        showJoinDialog();
    }

    /**
     * Same login gate as onBuyNowClick, leading to the buy-online popup.
     */
    private void onBuyOnlineClick() {
        if (!UserSession.getInstance(this).isLogin()) {
            startActivity(LogonActivity.class);
            return;
        }
        showBuyOnlineDialog();
    }

    /**
     * Builds the buy-online popup on the first call and only re-shows it on later calls.
     */
    private void showBuyOnlineDialog() {
        if (detailModel == null) {
            return;
        }
        if (buyOnlinePopup == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.view_yimao_buyonline_dialog, null);
            ImageView mIvPic = (ImageView) contentView.findViewById(R.id.iv_yimaodetail_onlinbuy_pic);
            TextView mTvPrice = (TextView) contentView.findViewById(R.id.tv_yimaodetail_onlinebuy_price);
            final TextView mTvStock = (TextView) contentView.findViewById(R.id.tv_yimaodetail_onlinebuy_stock);
            final TextView mTvCount = (TextView) contentView.findViewById(R.id.tv_yimaodetail_onlinebuy_currentjoin_count);
            Button mBtnConfirm = (Button) contentView.findViewById(R.id.btn_yimaodetail_buyonline_confirm);
            ImageLoader.loadImage(this, mIvPic, detailModel.getImage());
            mTvPrice.setText("¥" + detailModel.getMarketPrice());
            int stock = Integer.parseInt(detailModel.getTotalQuantity());
            mTvStock.setText("" + stock);
            // Stock of zero or less disables confirm, and both the minus and plus handlers answer
            // with a toast instead of changing the count.
            if (stock <= 0) {
                mBtnConfirm.setEnabled(false);
            } else {
                mBtnConfirm.setEnabled(true);
            }

            // Copied into a final local so the anonymous handlers can capture it; the limit they
            // use is frozen at the stock seen when the popup was built.
            final int finalStock = stock;
            contentView.findViewById(R.id.tv_yimaodetail_onlinebuy_sub).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalStock <= 0) {
                        showToast("库存为0，无法购买");
                    } else {
                        // Lower bound: the quantity never drops below 1.
                        if (buyOnlineCount == 1) {
                            showToast("购买数不能小于1");
                            return;
                        }
                        buyOnlineCount--;
                        mTvCount.setText("" + buyOnlineCount);
                    }
                }
            });

            contentView.findViewById(R.id.tv_yimaodetail_onlinebuy_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalStock <= 0) {
                        showToast("库存为0，无法购买");
                    } else {
                        // Upper bound: with stock 3 the quantity goes 1, 2, 3, and the next tap
                        // shows the limit toast.
                        if (buyOnlineCount == finalStock) {
                            showToast("已达到购买上限");
                            return;
                        }
                        buyOnlineCount++;
                        mTvCount.setText("" + buyOnlineCount);
                    }
                }
            });

            mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm only shows a toast; no purchase request is sent from here.
                    showToast("稍后确认");
                }
            });

            contentView.findViewById(R.id.iv_yimaodetail_onlinebuy_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyOnlinePopup.dismiss();
                }
            });


            // The popup fills the window and opens from the bottom with the AnimBottom style.
            buyOnlinePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            buyOnlinePopup.setAnimationStyle(R.style.AnimBottom);
            buyOnlinePopup.setBackgroundDrawable(new BitmapDrawable());
            buyOnlinePopup.setOutsideTouchable(true);
            // Runs however the popup closes, whether by the close view, the back key or an outside
            // touch, and restores the window alpha to fully opaque.
            buyOnlinePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams wl = getWindow().getAttributes();
                    wl.alpha = 1f;
                    getWindow().setAttributes(wl);
                    buyOnlinePopup.dismiss();
                }
            });
            // Dims the activity window to alpha 0.4 while the popup is open; the dismiss listener
            // undoes it.
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.alpha = 0.4f;
            getWindow().setAttributes(wl);
            buyOnlinePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        } else {
            // The reuse path repeats the dimming and show without rebuilding, so the count text
            // keeps its last value.
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.alpha = 0.4f;
            getWindow().setAttributes(wl);
            buyOnlinePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Same build-once pattern as showBuyOnlineDialog. Here the count is capped by the detail's
     * limit number and the shown total is joinCount times the unit price.
     */
    private void showJoinDialog() {

        if (detailModel == null) {
            return;
        }

        if (joinPopup == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.view_yimao_dialog, null);
            TextView tv_unit = (TextView) contentView.findViewById(R.id.tv_yimaodetail_unit);
            TextView tv_maxCountForPerson = (TextView) contentView.findViewById(R.id.tv_yimaodetail_maxcount_for_person);
            final TextView currentJoinCount = (TextView) contentView.findViewById(R.id.tv_yimaodetail_currentjoin_count);
            final TextView realMoney = (TextView) contentView.findViewById(R.id.tv_yimaodetail_real_money);
            Button btn_confirm = (Button) contentView.findViewById(R.id.btn_yimaodetail_confirmjoin);

            CrowdDetailModel.ProductBean productBean = detailModel.getBuyData().get(0);
            tv_unit.setText(productBean.getUnitPrice() + getString(R.string.yimao_unitprice));
            tv_maxCountForPerson.setText(getString(R.string.yimao_join_maxnumber) + detailModel.getLimitNUmber() + "人次");
            // At the first build joinCount is still 1, so the total starts at one unit price.
            realMoney.setText("" + (joinCount * productBean.getUnitPrice()));

            // A limit of zero or less disables confirm, and both handlers answer with a toast.
            if (detailModel.getLimitNUmber() <= 0) {
                btn_confirm.setEnabled(false);
            } else {
                btn_confirm.setEnabled(true);
            }

            contentView.findViewById(R.id.tv_yimaodetail_sub).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailModel.getLimitNUmber() <= 0) {
                        showToast("亲，该活动无法参与");
                    } else {
                        if (joinCount == 1) {
                            showToast("最小参与次数为1");
                            return;
                        }
                        joinCount--;
                        currentJoinCount.setText("" + joinCount);
                        // The total is recomputed on each change: count 3 at unit price 2 shows 6.
                        realMoney.setText("" + (joinCount * detailModel.getBuyData().get(0).getUnitPrice()));
                    }

                }
            });

            contentView.findViewById(R.id.tv_yimaodetail_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailModel.getLimitNUmber() <= 0) {
                        showToast("亲，该活动无法参与");
                    } else {

                        // Stops exactly at the limit: with limit 5 the count reaches 5 and the
                        // next tap shows the limit toast.
                        if (joinCount == detailModel.getLimitNUmber()) {
                            showToast("参与次数已到上限");
                            return;
                        }
                        joinCount++;
                        currentJoinCount.setText("" + joinCount);
                        realMoney.setText("" + (joinCount * detailModel.getBuyData().get(0).getUnitPrice()));
                    }
                }
            });

            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm only shows a toast; no join request is sent from here.
                    showToast("稍后确认参与");
                }
            });


            joinPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            joinPopup.setAnimationStyle(R.style.AnimBottom);
            joinPopup.setBackgroundDrawable(new BitmapDrawable());
            joinPopup.setOutsideTouchable(true);
            joinPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams wl = getWindow().getAttributes();
                    wl.alpha = 1f;
                    getWindow().setAttributes(wl);
                    joinPopup.dismiss();
                }
            });
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.alpha = 0.4f;
            getWindow().setAttributes(wl);
            joinPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        } else {
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.alpha = 0.4f;
            getWindow().setAttributes(wl);
            joinPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }


    }

    /**
     * Only shows a toast; no rule content is loaded.
     */
    private void showRuleHint() {
        showToast("稍后查看规则");
    }

    /**
     * Supplies this screen's layout resource id through an override of the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_treasure_detail;
    }

    /**
     * Ties the adapter over tabItems to the pager and the tab indicator to the pager. It has to
     * run before loadTabs, which notifies both.
     */
    private void setupViewPager() {

        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager(), tabItems);

        mVpTreasureDetail.setAdapter(pagerAdapter);
        mIndicatorTreasureDetail.setViewPager(mVpTreasureDetail);

    }

    /**
     * Rebuilds the four tabs in place: product detail from detailModel, customers from activityId
     * and isJoin, former winners, and comments. It then notifies the adapter and the indicator so
     * both redraw. Clearing first makes a repeated call replace the tabs rather than append four
     * more. detailModel must be non-null.
     */
    public void loadTabs() {
        tabItems.clear();

        tabItems.add(new TabItem(App.getAppContext().getString(R.string.shop_treasure_good_detail), TreasureDetailFragment.newInstance(detailModel.getProductDetail())));
        tabItems.add(new TabItem(App.getAppContext().getString(R.string.shop_treasure_customer_detail), TreasureCustomerFragment.newInstance(activityId, isJoin)));
        tabItems.add(new TabItem(App.getAppContext().getString(R.string.shop_treasure_former_winner_detail), new TreasureFormerWinnerFragment()));
        tabItems.add(new TabItem(App.getAppContext().getString(R.string.shop_name_evaluate), new TreasureCommentFragment()));

        pagerAdapter.notifyDataSetChanged();
        mIndicatorTreasureDetail.notifyDataSetChanged();
    }

    /**
     * Only called after a non-null detail has loaded, which satisfies loadTabs' need for
     * detailModel.
     */
    private void setupOutScrollListener() {

        // tabs are created lazily the first time the outer scroll view reaches the bottom
        mSvTreasureDetail.setOutLoadListener(new CustomOutScrollView.OnOutLoadListener() {
            @Override
            public void onScrollTop() {

            }

            @Override
            public void onScrollBottom() {
                // The empty-list check makes the first bottom reach the only one that builds tabs.
                if (tabItems.size() == 0) {
                    loadTabs();
                }
            }
        });

    }

    /**
     * Back closes an open popup instead of leaving the screen. The buy-online popup is checked
     * first, and one press closes at most one popup; other keys, and back with no popup open, go
     * to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (buyOnlinePopup != null && buyOnlinePopup.isShowing()) {
                buyOnlinePopup.dismiss();
                return true;
            }
            if (joinPopup != null && joinPopup.isShowing()) {
                joinPopup.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
