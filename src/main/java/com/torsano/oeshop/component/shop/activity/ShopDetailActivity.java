/*
 * Shows one shop's detail screen. It loads the shop by the "ShopId" intent extra and fills a
 * picture banner, name, rating, address, phone and a list of its goods. It also lets the user add
 * or remove the shop from their collection, share it, dial it, open its location on a map and
 * report a correction through a dialog. onCreate reads the cached user and location from
 * UserSession and calls loadShopDetail; the response is stored in shopDetail, which showGoodsList,
 * showShopInfo and openMap then read. The collected flag is shared by the collect button, the back
 * handlers and setCollectState, and it decides whether result code 330 is set on exit.
 */
package com.torsano.oeshop.component.shop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.lib.helper.AppHelper;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CollectApi;
import com.torsano.oeshop.api.CommentApi;
import com.torsano.oeshop.api.SearchApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.tools.LoadingHelper;
import com.torsano.oeshop.common.widgets.CustomListView;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.commerce.activities.BasicMapActivity;
import com.torsano.commerce.adapter.BannerAdapter;
import com.torsano.oeshop.session.UserSession;
import com.torsano.commerce.models.EvaluateResponse;
import com.torsano.oeshop.models.ShopDetailResponse;
import com.torsano.oeshop.models.User;
import com.torsano.commerce.models.request.CollectRequest;
import com.torsano.commerce.models.request.ShopDetailRequest;
import com.torsano.commerce.models.request.ShopModifyRequest;
import com.torsano.thirdlibs.CachedLocationFetcher;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 门店详情页
 */
public class ShopDetailActivity extends CommunityActivity {
    @Inject
    SearchApi shopService;
    @Inject
    UserSession userSession;
    @Inject
    CollectApi collectApi;
    @Inject
    CommentApi shopOpsApi;

    /**
     * Number dialled by the contact row. showShopInfo replaces it with the shop's own contact
     * content when the response has one.
     */
    private String contactPhone = "40008688331";
    private String shopId = "";
    /**
     * Paging values are kept as strings because they go straight into ShopDetailRequest; this
     * screen always asks for page 1 of 20.
     */
    private String pageIndex = "1";
    private String pageSize = "20";
    private String token;
    private String sessionKey;
    /**
     * Holds the cached session location split on "@", with the first element sent as longitude and
     * the second as latitude; it becomes two empty strings when nothing is cached.
     */
    private String[] location;
    private String userId;
    private String userXid;
    ShopDetailResponse shopDetail;
    private List<ShopDetailResponse.GoodsListEntity> goodsList = new ArrayList<>();
    private List<EvaluateResponse> evaluates = new ArrayList<>();
    private String evaluateCount;
    private String starLevel;
    /**
     * True while the screen shows the shop as collected. setCollectState sets it, and the back
     * paths read it to decide whether to set result 330.
     */
    private boolean collected = false;
    private String nickName = "";
    /**
     * Correction option picked in the dialog: 0 means none, 1 phone, 2 address, 3 the close
     * option. It is reset to 0 after a confirmed submission.
     */
    private int selectedOption = 0;
    private String reasonText;
    private String reasonCode;
    private String[] reasonItems;

    @BindView(R.id.iv_surroundshopdetail_back)
    ImageView mBack;
    @BindView(R.id.iv_surroundshopdetail_share)
    ImageView mShare;
    @BindView(R.id.rl_surroundshopdetail_topbar)
    LinearLayout mTopbar;
    @BindView(R.id.asvp_banner)
    AutoScrollViewPager mBanner1;
    @BindView(R.id.cpi_banner)
    CirclePageIndicator mIndicator1;
    @BindView(R.id.rl_surroundshopdetail_autoscrollviewpager)
    RelativeLayout mRlVp;
    @BindView(R.id.sv_surroundshopdetail_sv)
    ScrollView mScrollview;
    @BindView(R.id.tv_surroundshopdetail_shopname)
    TextView mShopname;
    @BindView(R.id.rt_surroundshopdetail_shopstar)
    RatingBar mlShopstar;
    @BindView(R.id.lv_surroundshopdetail_hotproduct)
    CustomListView mLvHotproduct;
    @BindView(R.id.tv_surroundshopdetail_address)
    TextView mAddress;
    @BindView(R.id.shop_detail_address_container)
    RelativeLayout mAdressContainer;
    @BindView(R.id.tv_shop_phone)
    TextView mTvShopPhone;
    @BindView(R.id.tv_surroundshopdetail_addcollect)
    TextView mAddcollect;
    @BindView(R.id.iv_shop_collect)
    ImageView mIvShopCollect;
    @BindView(R.id.ll_shop_collect)
    LinearLayout mLlShopCollect;
    /**
     * These dialog views are assigned in showModifyDialog and are replaced each time the dialog is
     * rebuilt.
     */
    ImageView addressOption;
    ImageView phoneOption;
    ImageView closeOption;
    RelativeLayout cancelButton;
    RelativeLayout confirmButton;
    Dialog modifyDialog;

    @Override
    protected int resetFontScale() {
        // Returns the layout resource for this screen.
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before the content view is set, so it comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Injection must finish before the injected services are touched below, including the
        // userSession reads.
        App.getAppComponent().inject(this);
        requestLocation();
        // With a translucent status bar, the top bar is padded by the status bar height so its
        // content sits below the bar.
        int statusBarHeight = 0;
        if (AppHelper.isTranslucentStatusEnabled()) {
            mTopbar.setPadding(0, AppHelper.getStatusBarHeight(getResources()), 0, 0);
            statusBarHeight = AppHelper.getStatusBarHeight(getResources());
        }
        RelativeLayout.LayoutParams svParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The scroll view starts below the status bar and a bar of space48 height. For example, a
        // 60 px status bar plus a space48 of 144 px gives a 204 px top margin.
        svParams.topMargin = statusBarHeight + getResources().getDimensionPixelOffset(R.dimen.space48);
        mScrollview.setLayoutParams(svParams);
        shopId = getIntent().getStringExtra("ShopId");
        loadUserInfo();
        token = userSession.getToken();
        sessionKey = userSession.getSessionKey();
        // A location saved by requestLocation's callback is only used here if it is already in the
        // session when this line runs. The stored format is "longitude@latitude".
        String userLocation = userSession.getLocation();
        if (!TextUtils.isEmpty(userLocation)) {
            location = userLocation.split("@");
        } else {
            location = new String[]{"", ""};
        }
        mBanner1.setFocusable(true);
        mBanner1.setFocusableInTouchMode(true);
        mBanner1.requestFocus();
        // userId may be whatever User holds for a guest; the request is sent either way.
        loadShopDetail(shopId, pageIndex, pageSize, userId, location[0], location[1]);
        bindListeners();
    }

    private void loadUserInfo() {
        // Refreshes the cached user fields from User. It is called again before collect and
        // correction requests so they use the current login.
        User user = User.getIns(this);
        userXid = user.getXid();
        userId = user.getUserId();
        nickName = user.getNickName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void bindListeners() {
        // Opens the product page for the tapped row, taking its goods id from goodsList by the
        // same position the adapter uses.
        mLvHotproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShopDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra("productId", goodsList.get(position).getGoodsId());
                startActivity(intent);
            }
        });
        // Pauses the banner's auto-scroll while a finger is down and resumes it on release.
        // Returning false leaves the touch for the pager to handle as a swipe.
        mRlVp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mBanner1.stopAutoScroll();
                        break;
                    case MotionEvent.ACTION_UP:
                        mBanner1.startAutoScroll();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the shop is not collected, result code 330 is set before finishing, so the caller
        // can tell the shop was left uncollected.
        if (!collected) {
            setResult(330);
            finish();
        }
        super.onBackPressed();
    }

    private void requestLocation() {
        CachedLocationFetcher locationHelper = new CachedLocationFetcher(this);
        // Both callbacks save the fix to the session as longitude, then "@", then latitude, which
        // is the order onCreate splits it back into. onResult also stores each coordinate on its
        // own.
        locationHelper.requestLocation(new CachedLocationFetcher.LocationCallback() {
            @Override
            public void onLocation(AMapLocation location) {
                if (location != null) {
                    double lat = location.getLongitude();
                    double lng = location.getLatitude();
                    userSession.setLocation(lat + "@" + lng);
                }
            }

            @Override
            public void onResult(boolean success, AMapLocation location) {
                if (success && location != null) {
                    double lat = location.getLongitude();
                    double lng = location.getLatitude();
                    userSession.setLongitude("" + location.getLongitude());
                    userSession.setLatitude("" + location.getLatitude());
                    userSession.setLocation(lat + "@" + lng);
                }
            }
        }, 10);
    }

    /**
     * Runs after the detail response arrives. The adapter is set even when shopDetail is null, and
     * then it shows whatever goodsList already held (empty at first).
     */
    public void showGoodsList() {
        if (shopDetail != null) {
            showShopInfo();
            goodsList = shopDetail.getGoodsList();
            ViewGroup.LayoutParams params = mLvHotproduct.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // The list inside the scroll view is sized to fit every row, 105 dp each minus 1 dp,
            // so all goods show without inner scrolling. For example, 3 goods give 3 × 105 − 1 =
            // 314 dp.
            params.height = CommonUtil.dpToPx(getApplicationContext(), goodsList.size() * 105 - 1);
        }
        mLvHotproduct.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return goodsList.size();
            }

            @Override
            public Object getItem(int position) {
                return goodsList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are inflated only when no recycled view is passed in. Child views are
                // looked up again on every call.
                if (convertView == null) {
                    convertView = View.inflate(getApplicationContext(), R.layout.item_shop_detail_product, null);
                }
                ImageView mIvHoticon = (ImageView) convertView.findViewById(R.id.iv_surround_shopdetail_hoticon);
                TextView mTvProductName = (TextView) convertView.findViewById(R.id.tv_surround_shopdetail_hotname);
                TextView mTvProductCount = (TextView) convertView.findViewById(R.id.tv_product_count);
                TextView mTvProductMoney = (TextView) convertView.findViewById(R.id.tv_surround_shopdetail_hotmoney);
                TextView mTvProductMoldMoney = (TextView) convertView.findViewById(R.id.tv_surround_shopdetail_hotmoldmoney);
                TextView mTvProductSale = (TextView) convertView.findViewById(R.id.tv_surround_shopdetail_hotsale);
                ShopDetailResponse.GoodsListEntity goodsListEntity = goodsList.get(position);
                if (goodsListEntity.getGoodsSmallPic() != null) {
                    ImageLoader.loadImage(ShopDetailActivity.this, mIvHoticon, goodsListEntity.getGoodsSmallPic());
                }
                if (goodsListEntity.getGoodsName() != null) {
                    mTvProductName.setText(goodsListEntity.getGoodsName());
                }
                if (goodsListEntity.getMarketPrice() != null) {
                    // The sale unit price is shown with the currency sign, and the market price
                    // goes in the struck-through text view below.
                    mTvProductMoney.setText(getString(R.string.sign_money) + AppHelper.formatPrice(goodsListEntity.getSaleUnitPrice()));
                }
                if (goodsListEntity.getSaleUnitPrice() != null) {
                    mTvProductMoldMoney.setText(AppHelper.formatPrice(goodsListEntity.getMarketPrice()));
                }
                if (goodsListEntity.getSoldAmount() != null) {
                    mTvProductSale.setText(getString(R.string.crowd_sale_amount, goodsListEntity.getSoldAmount()));
                }
                // The strike-through flag is ORed into the existing paint flags so other flags
                // stay set. Repeating it on a recycled row changes nothing.
                mTvProductMoldMoney.getPaint().setFlags(mTvProductMoldMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The count label shows only when the store amount parses to 0. A non-numeric or
                // null store amount throws here.
                mTvProductCount.setVisibility(Integer.parseInt(goodsListEntity.getStoreAmount()) == 0 ? View.VISIBLE : View.GONE);
                return convertView;
            }
        });
    }

    /**
     * Fills the header from shopDetail and updates contactPhone, the rating and the collect
     * button. It must only run after shopDetail has been set.
     */
    public void showShopInfo() {
        String shopName = shopDetail.getMerchantName();
        List pictures = shopDetail.getMerchantPic();
        String starLevel = shopDetail.getMerchantStar();
        String contactContent = shopDetail.getContactContent();
        String businessTime = shopDetail.getBusinessTimeDes();
        String collect = shopDetail.getIsMyCollect();
        String distance = shopDetail.getMerchantDisdance();
        String starLevel1 = shopDetail.getStarLevel();
        evaluateCount = shopDetail.getEvaluateCount();
        this.starLevel = shopDetail.getStarLevel();
        mTvShopPhone.setText(shopDetail.getContactContent());
        mAddress.setText(shopDetail.getMerchantAddr());
        if (pictures != null) {
            // The banner changes pages every 2000 ms. With a single picture the indicator is made
            // invisible but still keeps its space.
            BannerAdapter bannerAdapter = new BannerAdapter(this, pictures);
            mBanner1.setAdapter(bannerAdapter);
            mBanner1.setInterval(2000);
            if (pictures.size() == 1) {
                mIndicator1.setVisibility(View.INVISIBLE);
            } else {
                mIndicator1.setVisibility(View.VISIBLE);
            }
            mIndicator1.setViewPager(mBanner1);
        } else {
            // Without pictures the banner shows the default image as its background.
            mBanner1.setBackgroundResource(R.mipmap.iv_default_image);
        }
        if (shopName != null) {
            mShopname.setText(shopName);
        }
        // This rating, taken from the merchant star, is replaced further down whenever
        // getStarLevel returns a non-empty value, so the star level wins when both exist.
        if (distance != null && starLevel != null) {
            float star = Float.parseFloat(starLevel);
            mlShopstar.setRating(star);
        }
        if (contactContent != null) {
            contactPhone = contactContent;
        }
        // Collect state is only applied when business time is present. A value of "0" shows "not
        // collected"; any other value, null included, shows "collected".
        if (businessTime != null) {
            if ("0".equals(collect)) {
                setCollectState(collect);
            } else {
                setCollectState("1");
            }
        }
        if (!TextUtils.isEmpty(starLevel1)) {
            float starStc = Float.parseFloat(starLevel1);
            mlShopstar.setRating(starStc);
        }
    }

    /**
     * Switches the collect button's text, colours, background and icon between the collected and
     * uncollected looks, and keeps the collected flag in step with it.
     */
    public void setCollectState(String collect) {
        // Callers in this class pass either the literal "1" or a value equal to "0".
        if (collect == "1") {
            mAddcollect.setText(getString(R.string.shop_name_collected));
            collected = true;
            mAddcollect.setTextColor(getResources().getColor(R.color.font_white));
            mLlShopCollect.setBackgroundResource(R.drawable.shape_button_green_bg);
            mIvShopCollect.setImageResource(R.mipmap.iv_collect_white);
        } else {
            mAddcollect.setText("收藏店铺");
            collected = false;
            mAddcollect.setTextColor(getResources().getColor(R.color.font_special));
            mLlShopCollect.setBackgroundResource(R.drawable.shape_button_green);
            mIvShopCollect.setImageResource(R.mipmap.ic_collect_green);

        }
    }

    /**
     * Fetches the shop detail on the io scheduler and handles the result on the main thread. The
     * loading indicator is dismissed on success, on failure and on error. On success the data is
     * stored in shopDetail and the page is drawn through showGoodsList.
     */
    public void loadShopDetail(String shopId, String pageIndex, String pageSize, String userId, String longitude, String latitude) {
        LoadingHelper.showLoading(this);
        shopService.getShopDetail(AppHelper.toRequestBody(new ShopDetailRequest(shopId, pageIndex, pageSize, userId, longitude, latitude)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<ShopDetailResponse>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ShopDetailResponse> response) {
                        LoadingHelper.dismissLoading();
                        shopDetail = response.getData();
                        showGoodsList();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<ShopDetailResponse> response) {
                        super.onFailedCall(response);
                        LoadingHelper.dismissLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LoadingHelper.dismissLoading();
                        throwable.printStackTrace();
                    }
                });
    }

    @OnClick({R.id.iv_surroundshopdetail_back, R.id.iv_surroundshopdetail_share,
            R.id.ll_shop_collect, R.id.rl_shop_contact, R.id.shop_detail_address_container, R.id.rl_shop_corret})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both branches finish the screen; result 330 is set only when the shop is not
            // collected.
            case R.id.iv_surroundshopdetail_back:
                if (!collected) {
                    setResult(330);
                    finish();
                    break;
                }
                finish();
                break;
            case R.id.iv_surroundshopdetail_share:
                // Sharing needs a login. Guests are sent to LogonActivity, and the dialog is not
                // opened for them.
                if (!userSession.isLogin()) {
                    startActivity(LogonActivity.class);
                    return;
                }
                ShareDialog.createDialog(this, ShareDialog.ShareType.INVITE_CODE, ShareDialog.ShareLocation.SHOP_DETAIL, shopId).show();
                break;
            case R.id.ll_shop_collect:
                onCollectClicked();
                break;
            case R.id.rl_shop_contact:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactPhone));
                startActivity(intent);
                break;
            case R.id.shop_detail_address_container:
                openMap();
                break;
            case R.id.rl_shop_corret:
                showModifyDialog();
                break;
        }
    }

    /**
     * Sends the shop's coordinates, address, name and distance to the map screen. It needs
     * shopDetail to be loaded already, and coordinates that cannot be parsed arrive as 0.
     */
    private void openMap() {
        Intent intent = new Intent(ShopDetailActivity.this, BasicMapActivity.class);
        intent.putExtra("lng", parseCoordinate(shopDetail.getLng()));
        intent.putExtra("lat", parseCoordinate(shopDetail.getLat()));
        intent.putExtra("address", shopDetail.getMerchantAddr());
        intent.putExtra("name", shopDetail.getMerchantName());
        intent.putExtra("distance", shopDetail.getMerchantDisdance());
        startActivity(intent);
    }

    /**
     * Returns 0 for a null or non-numeric value: "abc" or null gives 0, and "120.5" gives 120.5.
     * Any exception from parsing is caught.
     */
    private static double parseCoordinate(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Guests are sent to the login screen. Otherwise the user info is refreshed, and the cancel or
     * add request is chosen from the current collected flag. The request's response callback then
     * sets the final button state through setCollectState.
     */
    public void onCollectClicked() {
        if (!userSession.isLogin()) {
            gotoLogon();
            return;
        } else {
            loadUserInfo();
            if (collected) {
                // The user's xid goes in as the first argument and the shop id as the second, with
                // type 2.
                cancelCollect(userXid, shopId, 2);
                collected = false;
            } else {
                addCollect(userXid, shopId, 2);
                collected = false;
            }
        }
    }

    /**
     * Sends the cancel request. Success shows the uncollected state and failure restores the
     * collected state; a thrown error is only logged, leaving the button unchanged.
     */
    public void cancelCollect(String shopId, String goodsId, Integer type) {
        collectApi.cancelCollect(AppHelper.toRequestBody(new CollectRequest(shopId, goodsId, type))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<Object>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<Object> response) {
                        AppHelper.showToast(ShopDetailActivity.this, R.string.shop_cancel_collect_success);
                        setCollectState("0");
                    }

                    @Override
                    public void onFailedCall(BaseResponse<Object> response) {
                        AppHelper.showToast(ShopDetailActivity.this, R.string.shop_cancel_collect_failed);
                        setCollectState("1");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Mirror of cancelCollect. Success shows the collected state and failure shows the uncollected
     * state; a thrown error is only logged.
     */
    public void addCollect(String shopId, String goodsId, Integer type) {
        collectApi.addCollect(AppHelper.toRequestBody(new CollectRequest(shopId, goodsId, type))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<Object>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<Object> response) {
                        AppHelper.showToast(ShopDetailActivity.this, R.string.shop_collect_success);
                        setCollectState("1");
                    }

                    @Override
                    public void onFailedCall(BaseResponse<Object> response) {
                        AppHelper.showToast(ShopDetailActivity.this, R.string.shop_collect_failed);
                        setCollectState("0");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }

    private void gotoLogon() {
        // Login here is started by an implicit intent action, while the share path opens
        // LogonActivity directly.
        Intent intent = new Intent("com.torsano.android.action.logon");
        startActivity(intent);
    }

    /**
     * Builds a new correction dialog on each call, with three radio-style options and cancel and
     * confirm buttons that share one listener. The reason texts are reloaded from the
     * shop_item_err array, which needs at least three entries because confirm indexes it by
     * selectedOption − 1.
     */
    public void showModifyDialog() {
        reasonItems = getResources().getStringArray(R.array.shop_item_err);
        modifyDialog = new Dialog(this, R.style.ShopModifyDialog);
        View view = View.inflate(this, R.layout.view_modify_shop_dialog, null);
        addressOption = (ImageView) view.findViewById(R.id.iv_surroundshopdetail_caddress);
        phoneOption = (ImageView) view.findViewById(R.id.iv_surroundshopdetail_cphone);
        closeOption = (ImageView) view.findViewById(R.id.iv_surroundshopdetail_cclose);
        cancelButton = (RelativeLayout) view.findViewById(R.id.rl_surroundshopdetail_cancel);
        confirmButton = (RelativeLayout) view.findViewById(R.id.rl_surroundshopdetail_confirm);
        ModifyDialogClickListener listener = new ModifyDialogClickListener();
        addressOption.setOnClickListener(listener);
        phoneOption.setOnClickListener(listener);
        closeOption.setOnClickListener(listener);
        closeOption.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
        confirmButton.setOnClickListener(listener);
        modifyDialog.setContentView(view);
        // The width is set on the window attributes before show, giving a dialog 280 dp wide.
        final WindowManager.LayoutParams params = modifyDialog.getWindow().getAttributes();
        params.width = CommonUtil.dpToPx(getApplicationContext(), 280);
        modifyDialog.show();
    }

    private class ModifyDialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_surroundshopdetail_caddress:
                    selectModifyOption(2);
                    break;
                case R.id.iv_surroundshopdetail_cphone:
                    selectModifyOption(1);
                    break;
                case R.id.iv_surroundshopdetail_cclose:
                    selectModifyOption(3);
                    break;
                case R.id.rl_surroundshopdetail_cancel:
                    modifyDialog.dismiss();
                    break;
                case R.id.rl_surroundshopdetail_confirm:
                    // Confirming with nothing picked shows a toast and keeps the dialog open.
                    if (selectedOption == 0) {
                        Toast.makeText(ShopDetailActivity.this, getString(R.string.car_name_select), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A guest is sent to login and the dialog closes with the selection unchanged.
                    if (!userSession.isLogin()) {
                        gotoLogon();
                    } else {
                        // Option 1 (phone) maps to reason code "2", option 2 (address) to "1" and
                        // option 3 to "3". The reason text is the array entry at option − 1, so
                        // for example option 2 uses entry 1.
                        reasonText = reasonItems[selectedOption - 1];
                        if (selectedOption == 1) reasonCode = "2";
                        if (selectedOption == 2) reasonCode = "1";
                        if (selectedOption == 3) reasonCode = "3";
                        loadUserInfo();
                        // The user id is sent in the request's xid slot, and the nickname is sent
                        // with a space appended.
                        submitShopModify(shopId, reasonCode, reasonText, userId, nickName + " ");
                        selectedOption = 0;
                    }
                    modifyDialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Records the pick and checks only its radio image, unchecking the other two, so at most one
     * option ever appears selected.
     */
    private void selectModifyOption(int option) {
        selectedOption = option;
        phoneOption.setBackgroundResource(option == 1 ? R.mipmap.radio_checked : R.mipmap.radio_uncheck);
        addressOption.setBackgroundResource(option == 2 ? R.mipmap.radio_checked : R.mipmap.radio_uncheck);
        closeOption.setBackgroundResource(option == 3 ? R.mipmap.radio_checked : R.mipmap.radio_uncheck);
    }

    /**
     * Posts the correction report and only shows a toast for the result. A thrown error is just
     * logged.
     */
    protected void submitShopModify(String sellerId, String reasonCode, String reasonText, String userXid, String nickName) {
        shopService.correctShop(AppHelper.toRequestBody(new ShopModifyRequest(sellerId, reasonCode, reasonText, userXid, nickName)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<Object>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<Object> response) {
                        AppHelper.showToast(ShopDetailActivity.this, R.string.shop_correct_success);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<Object> response) {
                        super.onFailedCall(response);
                        AppHelper.showToast(ShopDetailActivity.this, R.string.shop_correct_failed);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-scroll runs only while the screen is in the foreground; onPause stops it again.
        mBanner1.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBanner1.stopAutoScroll();
    }

}
