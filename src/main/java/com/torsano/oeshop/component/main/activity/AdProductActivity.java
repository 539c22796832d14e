/*
 * Shows an advertised-product screen made of an auto-scrolling banner, a row of category tabs and
 * a pull-to-refresh product list whose rows can hold inline video players. onCreate injects
 * productApi and then starts three independent requests: banners, categories, and the product list
 * refresh. Category taps change the shared categoryId and refresh the list, and loadProducts reads
 * that id for each page request while loadingMore blocks switching during a load. Scroll idle and
 * refresh completion call autoPlayVisibleVideo, which tracks one player in currentVideo. Banners
 * with content type 2 and the image button open WeChat mini programs.
 */
package com.torsano.oeshop.component.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.GoodsBannerApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.StringUtils;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.common.widgets.videoview.JZUserAction;
import com.torsano.oeshop.common.widgets.videoview.Jzvd;
import com.torsano.oeshop.common.widgets.videoview.JzvdMgr;
import com.torsano.oeshop.common.widgets.videoview.MyJzvdStd;
import com.torsano.oeshop.component.main.adapter.AdProductAdapter;
import com.torsano.oeshop.component.main.adapter.AdvertBannerAdapter;
import com.torsano.oeshop.models.AdProductModel;
import com.torsano.oeshop.models.ListBean;
import com.torsano.oeshop.models.request.BannerAdRequest;
import com.torsano.router.model.bean.ModuleBannerAd;
import com.torsano.statistics.reporting.StatisticReporter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdProductActivity extends CommunityActivity {
    /**
     * Injected in onCreate, and all three data requests use it, so injection must come before the
     * init calls.
     */
    @Inject
    GoodsBannerApi productApi;
    @BindView(R.id.asvp_banner)
    AutoScrollViewPager mAsvpBanner;
    @BindView(R.id.cpi_banner)
    CirclePageIndicator mCpiBanner;
    @BindView(R.id.tv_product_all)
    TextView mTvProductAll;
    @BindView(R.id.ll_category_container)
    LinearLayout mLlCategoryContainer;
    @BindView(R.id.prrv_product)
    PullRefreshRecyclerView mPrRvList;
    private AdProductAdapter productAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    @BindView(R.id.iv_go_ad)
    ImageView mIvGoAd;

    private AdvertBannerAdapter bannerAdapter;
    private ArrayList<AdProductModel> products = new ArrayList<>();
    /**
     * Id of the selected category. It starts at 0, which is also the tag of mTvProductAll, and
     * loadProducts sends it as the goods category id.
     */
    private int categoryId = 0;
    /**
     * Set by loadProducts and cleared in the pull-refresh handler's onUIRefreshComplete, which runs
     * once a page is loaded or has failed. While it is true, taps on fetched categories are
     * ignored, so one category's page is not merged into another's list.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initBanner, initCategories and initProductList, which all call
        // productApi. mIvGoAd is used right after super.onCreate, so the views must already be
        // bound by then.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        mIvGoAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tap with the time in whole seconds (milliseconds / 1000), then sends
                // a launch request for a fixed mini program with no path.
                StatisticReporter.getInstance().reportActionWithPid("productlist#home",
                        Flag.LABEL_HOME_ADVERT.getFlag(), System.currentTimeMillis() / 1000L);
                IWXAPI api = WXAPIFactory.createWXAPI(AdProductActivity.this, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        });
        // 初始化界面
        initBanner();
        initCategories();
        initProductList();
    }

    private void initBanner() {
        bannerAdapter = new AdvertBannerAdapter(this);
        bannerAdapter.setOnItemClickListener(new AdvertBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Only banners whose getBannerContent() is 2 react to a tap, by asking to open the
                // banner's mini program at its link URL; all other banners ignore the tap.
                ModuleBannerAd bannerAd = (ModuleBannerAd) bannerAdapter.getItem(position);
                if (2 == bannerAd.getBannerContent()){
                    openMiniProgram(bannerAd.getMiniAppId(), bannerAd.getLinkUrl());
                }
            }
        });
        mAsvpBanner.setAdapter(bannerAdapter);
        mAsvpBanner.setInterval(3500);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // The banner height is a third of the screen width: 1080 px wide gives (int)(1080 * 0.33)
        // = 356 px. These new params replace any size set in the layout.
        int height = (int) (width * 0.33f);
        mAsvpBanner.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        mCpiBanner.setViewPager(mAsvpBanner);
        BannerAdRequest request = new BannerAdRequest();
        request.setBannerLocation(2);
        productApi.getBannerListByCondition(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<ModuleBannerAd>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<ModuleBannerAd>> response) {
                        List<ModuleBannerAd> bannerList = response.getData();
                        // A null or empty list hides both the pager and the indicator, but
                        // setItems and startAutoScroll still run with it.
                        if (bannerList == null || bannerList.size() == 0) {
                            mAsvpBanner.setVisibility(View.GONE);
                            mCpiBanner.setVisibility(View.GONE);
                        } else {
                            mAsvpBanner.setVisibility(View.VISIBLE);
                            mCpiBanner.setVisibility(View.VISIBLE);
                        }
                        bannerAdapter.setItems(bannerList);
                        bannerAdapter.notifyDataSetChanged();
                        mAsvpBanner.startAutoScroll();
                        // The indicator is then set again: it shows only for two or more banners,
                        // so a single banner appears without dots even though it was made visible
                        // above.
                        if (bannerList != null && bannerList.size() > 1)
                            mCpiBanner.setVisibility(View.VISIBLE);
                        else mCpiBanner.setVisibility(View.GONE);
                    }
                }, new ThrowableAction(this));
    }

    private void initCategories() {
        // Tag 0 matches categoryId's initial value, so the first load uses category 0. Tapping
        // this tab does nothing until another tab has been picked.
        mTvProductAll.setTag(0);
        mTvProductAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryId == 0) return;
                categoryId = 0;
                updateCategoryColors();
                mPrRvList.autoRefreshData();
            }
        });
        productApi.getGoodsCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<ModuleBannerAd>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<ModuleBannerAd>> response) {
                        List<ModuleBannerAd> list = response.getData();
                        // One LayoutParams object is shared by every category tab, each with
                        // wrap-content size and the space20 left margin.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.space20);
                        if (list != null && list.size() > 0) {
                            for (ModuleBannerAd category : list) {
                                TextView textView = new TextView(AdProductActivity.this);
                                textView.setLayoutParams(params);
                                textView.setText(category.getCategoryName());
                                // The id becomes the tag that the click handler and
                                // updateCategoryColors read back with an int cast, so it must be
                                // an Integer.
                                textView.setTag(category.getId());
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        getResources().getDimensionPixelSize(R.dimen.font16));
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Taps during a page load are dropped, and tapping the
                                        // selected tab again is ignored. Otherwise the new id is
                                        // stored before the refresh, so its page requests use it.
                                        if (loadingMore) return;
                                        int id = (int) v.getTag();
                                        if (id == categoryId) return;
                                        categoryId = id;
                                        updateCategoryColors();
                                        mPrRvList.autoRefreshData();
                                    }
                                });
                                // Tabs are appended after whatever the container already holds,
                                // and nothing here removes earlier children.
                                mLlCategoryContainer.addView(textView);
                            }
                        }
                    }
                }, new ThrowableAction(this));
    }

    private void updateCategoryColors() {
        // Every child of the container is cast to TextView and its tag to int. The tab whose tag
        // equals categoryId gets the pressed colour, and all others get the black font colour.
        for (int i = 0; i < mLlCategoryContainer.getChildCount(); i ++) {
            TextView textView = (TextView) mLlCategoryContainer.getChildAt(i);
            if ((int)textView.getTag() == categoryId) {
                textView.setTextColor(getColor(R.color.backgroud_button_press));
            } else textView.setTextColor(getColor(R.color.font_black));
        }
    }

    private void initProductList() {
        productAdapter = new AdProductAdapter(this, products);
        mPrRvList.setAdapter(productAdapter);
        // The inner RecyclerView and its LinearLayoutManager are kept in fields because
        // autoPlayVisibleVideo maps visible positions to children through them.
        recyclerView = mPrRvList.getRecyclerView();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // A video is chosen only when scrolling stops, so a fling does not start each
                    // player it passes.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        autoPlayVisibleVideo();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While scrolling, the tracked player's start button is clicked whenever its state
                // is not 3. The player is forgotten once its midline leaves view, so the next idle
                // state can pick another.
                if (currentVideo != null) {
                    // 3: playing state
                    if (currentVideo.currentState != 3) {
                        currentVideo.startButton.performClick();
                    }
                    if (!isViewVisible(currentVideo)) currentVideo = null;
                }
            }
        });
        mPrRvList.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                // A finished refresh, loaded or failed, tries to start a visible video and lets
                // category tabs respond to taps again.
                autoPlayVisibleVideo();
                loadingMore = false;
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {

            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

            }
        });
        // Page numbering starts at 1 here; onLoadPage forwards whatever pageNo and pageSize the
        // list supplies.
        mPrRvList.setStartPageIndex(1);
        mPrRvList.attachState(2,
                new EmptyViewBuilder(R.string.msg_no_product, R.mipmap.iv_default_image));
        mPrRvList.attachState(1,
                new EmptyViewBuilder(R.string.msg_no_product, R.mipmap.iv_default_image));
        mPrRvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageNo, int pageSize) {
                loadProducts(pageNo, pageSize);
            }
        });
        mPrRvList.autoRefreshData();
        // A player event with type 0 records the player JzvdMgr reports as current, so scroll
        // handling and autoPlayVisibleVideo follow that player. The listener is set through a
        // static method on MyJzvdStd.
        MyJzvdStd.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                if (type == 0) {
                    currentVideo = (MyJzvdStd) JzvdMgr.getCurrentJzvd();
                }
            }
        });
    }

    /**
     * The one player this screen treats as active. It is set by autoPlayVisibleVideo and the
     * type-0 player event, and cleared when it scrolls out of view or the list is reloaded.
     */
    private MyJzvdStd currentVideo;

    private void autoPlayVisibleVideo() {
        // A tracked player that still covers its midline is kept, and its start button is clicked
        // if its state is not 3. The scan below runs only when there is no such player.
        if (currentVideo != null && isViewVisible(currentVideo)) {
            // 3: playing state
            if (currentVideo.currentState != 3) {
                currentVideo.startButton.performClick();
            }
            return;
        }
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        // Child index i is taken as adapter position start + i. The first child whose player has a
        // URL and a visible midline starts, and the scan stops there. An empty list has no
        // visible position (-1) and nothing to scan.
        for (int i = 0; start != RecyclerView.NO_POSITION && i <= end - start; i ++) {
            View itemView = recyclerView.getChildAt(i);
            MyJzvdStd video = itemView.findViewById(R.id.mjs_product);
            if (video != null) {
                String url = (String)video.getCurrentUrl();
                if (isViewVisible(video) && !TextUtils.isEmpty(url)) {
                    video.startVideo();
                    currentVideo = video;
                    return;
                }
            }
        }
    }

    /**
     * Visible means the on-screen part covers the view's vertical midline. For a 400 px view, a
     * visible rect from 150 to 400 passes (800 > 400 and 300 < 400), while one from 250 to 400
     * fails because 500 < 400 is false.
     */
    private boolean isViewVisible(View view) {
        Rect rect = new Rect();
        boolean isVisible = view.getLocalVisibleRect(rect);
        int height = view.getHeight();
        return isVisible && rect.bottom * 2 > height && rect.top * 2 < height;
    }

    private void loadProducts(int pageNo, int pageSize) {
        // Set before the request is sent. The list's report of the page, loaded or failed, ends its
        // refresh, and onUIRefreshComplete clears it.
        loadingMore = true;
        // Each request carries the categoryId current when it is sent, so the page matches the tab
        // selected at that moment.
        BannerAdRequest request = new BannerAdRequest();
        request.setPageSize(pageSize);
        request.setPageNo(pageNo);
        request.setGoodsCategoryId(categoryId);
        productApi.getGoodsPageListByCondition(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ListBean<AdProductModel>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ListBean<AdProductModel>> response) {
                        List<AdProductModel> productList = response.getData().getResultList();
                        // When the list reports isClearAllData, the old rows and the tracked
                        // player are dropped before the new page is added; otherwise the rows are
                        // appended.
                        if (mPrRvList.isClearAllData()) {
                            currentVideo = null;
                            products.clear();
                        }
                        // Rows are added only when onLoadSuccessed returns true, but the list is
                        // notified either way.
                        if (mPrRvList.onLoadSuccessed(productList)){
                            products.addAll(response.getData().getResultList());
                        }
                        mPrRvList.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<ListBean<AdProductModel>> response) {
                        super.onFailedCall(response);
                        mPrRvList.onLoadFailed(response.getDesc());
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mPrRvList.onLoadFailed(throwable);
                    }
                });
    }

    private void openMiniProgram(final String ghId, final String path) {
        // Asks for confirmation first. Cancel only dismisses the dialog. Open reports the event
        // with the mini program id and the id StringUtils extracts from path, then sends a launch
        // request for that id and path.
        new AlertDialog.Builder(this).setMessage(R.string.msg_open_wx)
                .setNegativeButton(R.string.name_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.name_open, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                StatisticReporter.getInstance().reportActionWithPid("productlist#" + ghId + "#" + StringUtils.getIdFromStr(path),
                        Flag.LABEL_HOME_ADVERT.getFlag(), System.currentTimeMillis() / 1000L);
                IWXAPI api = WXAPIFactory.createWXAPI(AdProductActivity.this, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = ghId; // 填小程序原始id
                req.path = path;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        }).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases every player and turns off AUTOPLAY, a static flag shared by
        // all MyJzvdStd instances.
        Jzvd.releaseAllVideos();
        MyJzvdStd.AUTOPLAY = false;
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_ad_product;
    }
}
