/*
 * Shows one shop's detail page and its actions. onCreate reads the shop id and login values, then
 * asks for a location; either location callback requests the shop details, using the last stored
 * zone location when no fix comes back. The response is kept in shopDetail, and showGoodsList then
 * fills the banner, rating, contact, address and collect button through bindShopInfo, and the
 * hot-goods list from goodsList. Collecting, dialing, opening a map, sharing and the correction
 * dialog all act on that shared state; isCollected also decides the result code set when the page
 * closes.
 */
package com.torsano.commerce.activities;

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
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.progress.ProgressDialogHelper;
import com.torsano.commerce.R;
import com.torsano.commerce.adapter.BannerAdapter;
import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.CollectApi;
import com.torsano.commerce.component.api.CommentPresenter;
import com.torsano.commerce.component.api.SearchApi;
import com.torsano.commerce.models.EvaluateResponse;
import com.torsano.commerce.models.ShopDetailResponse;
import com.torsano.commerce.models.request.CollectRequest;
import com.torsano.commerce.models.request.ShopDetailRequest;
import com.torsano.commerce.models.request.ShopModifyRequest;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.cwidget.widget.CustomListView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.router.prefs.ZoneInfoStore;
import com.torsano.router.model.bean.CityModel;
import com.torsano.router.prefs.RouterConfig;
import com.torsano.thirdlibs.CachedLocationFetcher;
import com.viewpagerindicator.CirclePageIndicator;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Collect and correction calls re-read userId, token and userName through loadRouterParams just
 * before they are sent, so a login made while the page is open is picked up.
 */
public class ShopDetailActivity extends ActionBarActivity {

    //商铺ID
    private String shopId = "";

    //当前页码, 每页大小

    private String page = "1";
    /**
     * Page and page size are sent as strings inside ShopDetailRequest; the first page of 20 is the
     * only page this class requests.
     */
    private String pageSize = "20";

    private String userId;
    private String token;
    private CityModel city;

    //评价列表
    private List<EvaluateResponse> evaluateList = new ArrayList<>();

    //evaluateCount 评价 starLevel星级
    private String evaluateCount, starLevel;

    //店铺详情
    ShopDetailResponse shopDetail;

    /**
     * Dial target used by the contact button; bindShopInfo replaces it whenever the shop's contact
     * content is non-null, so this value is dialed only before details arrive or when none are
     * given.
     */
    private String contactPhone = "40000000000";


    /**
     * True while the page shows the shop as collected; setCollectState keeps it in step with the
     * button look, and the back paths read it to choose the result code.
     */
    private boolean isCollected = false;

    //纠错弹框视图
    ImageView addressOption;
    ImageView phoneOption;
    ImageView closeOption;
    RelativeLayout cancelButton;

    //纠错项目
    private String correctType;
    private String correctItem;

    //选择1:电话,2:选择地址,3:选择其他
    private int selectedOption = 0;
    /**
     * 0 means nothing is chosen in the correction dialog; 1, 2 and 3 map to phone, address and
     * other, and index correctItems at selectedOption - 1.
     */
    private String userName = "";
    //纠错弹框
    Dialog dialog;
    //纠错选项文字
    private String[] correctItems;
    /**
     * Dialog views are looked up again each time showCorrectDialog runs, so these fields point at
     * the newest dialog only.
     */
    RelativeLayout confirmButton;

    @BindView(R.id.iv_surroundshopdetail_back)
    ImageView mBack;
    @BindView(R.id.ll_shop_collect)
    LinearLayout mLlShopCollect;

    @BindView(R.id.rl_shopdetail_vp)
    RelativeLayout mRlVp;
    @BindView(R.id.lv_surroundshopdetail_hotproduct)
    CustomListView mLvHotproduct;

    @BindView(R.id.tv_surroundshopdetail_shopname)
    TextView mShopname;
    @BindView(R.id.vp_surroundshopdetail_banner)
    AutoScrollViewPager mBanner1;
    @BindView(R.id.vpi_surroundshoprdetail_indicator)
    CirclePageIndicator mIndicator1;
    @BindView(R.id.lrb_surroundshopdetail_shopstar)
    RatingBar mlShopstar;

    @BindView(R.id.tv_surroundshopdetail_addcollect)
    TextView mAddcollect;
    @BindView(R.id.iv_shop_collect)
    ImageView mIvShopCollect;
    @BindView(R.id.tv_shop_phone)
    TextView mTvShopPhone;
    @BindView(R.id.tv_surroundshopdetail_address)
    TextView mAddress;
    @BindView(R.id.shop_detail_address_container)
    RelativeLayout mAdressContainer;

    @BindView(R.id.ll_surround_shopdetail_top)
    LinearLayout mTopbar;
    @BindView(R.id.iv_surroundshopdetail_share)
    ImageView mShare;
    @Inject
    SearchApi shopApi;
    @Inject
    CollectApi collectApi;

    @Inject
    CommentPresenter reportApi;
    @BindView(R.id.scrollview)
    ScrollView mScrollview;

    private List<ShopDetailResponse.GoodsListEntity> goodsList = new ArrayList<ShopDetailResponse.GoodsListEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before the content is set, so this call stays ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        shopId = getIntent().getStringExtra("ShopId");
        AppComponent.getComponent(this).inject(this);
        // The callbacks pass the token field as it stands when they run, so it is filled first.
        loadRouterParams();
        // The location request starts shop loading; no shop data is fetched anywhere else in
        // onCreate.
        requestLocation();
        int offset = 0;
        // On Lollipop and above the top bar is padded by the status bar height, and the scroll
        // view moves down by that same offset plus space48; with a 63-pixel status bar and a
        // 144-pixel space48 the top margin is 207.
        if (CommonUtil.isAboveLollipop()) {
            mTopbar.setPadding(0, CommonUtil.getStatusBarHeight(getResources()), 0, 0);
            offset = CommonUtil.getStatusBarHeight(getResources());
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = offset + getResources().getDimensionPixelOffset(R.dimen.space48);
        mScrollview.setLayoutParams(params);

        city = ZoneInfoStore.getCity();
        // The banner takes focus so it, rather than a later view, holds focus when the page opens.
        mBanner1.setFocusable(true);
        mBanner1.setFocusableInTouchMode(true);
        mBanner1.requestFocus();
        // Despite its name, showProgress only wires the list click and banner touch listeners; the
        // progress dialog is shown by requestShopDetail.
        showProgress();
    }

    /**
     * Refreshes the cached login values from RouterConfig; fields stay as last read until this is
     * called again.
     */
    private void loadRouterParams() {
        userId = RouterConfig.getUserId();
        token = RouterConfig.getToken();
        userName = RouterConfig.getUserName();
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置热卖列表点击与轮播触摸监听
     */
    public void showProgress() {
        // Row positions index goodsList directly, so the list must be the one the adapter was
        // built on; the clicked goods id is passed to ProductDetailActivity as "productId".
        mLvHotproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShopDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra("productId", goodsList.get(position).getGoodsId());
                startActivity(intent);
            }
        });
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
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 请求定位位置
     */
    private void requestLocation() {

        // Both callbacks fall back to ZoneInfoStore's last location: onLocation when the location
        // is null, onResult when it fails or its decoded location is null. Coordinates are turned
        // into strings by string concatenation before the request.
        CachedLocationFetcher cachedLocationFetcher=new CachedLocationFetcher(this);
        cachedLocationFetcher.requestLocation(new CachedLocationFetcher.LocationCallback() {
            @Override
            public void onLocation(AMapLocation location) {
                if(location!=null){
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    requestShopDetail(shopId, page, pageSize, token, "" + longitude, "" + latitude);
                }else{
                    requestShopDetail(shopId, page, pageSize, token, ZoneInfoStore.getLastLocation().getLng(), ZoneInfoStore.getLastLocation().getLat());

                }
            }

            @Override
            public void onResult(boolean isSuccess, AMapLocation decodeLocation) {
                if(isSuccess&&decodeLocation!=null){
                    double longitude = decodeLocation.getLongitude();
                    double latitude = decodeLocation.getLatitude();
                    requestShopDetail(shopId, page, pageSize, token, "" + longitude, "" + latitude);
                }else{
                    requestShopDetail(shopId, page, pageSize, token, ZoneInfoStore.getLastLocation().getLng(), ZoneInfoStore.getLastLocation().getLat());

                }
            }
        },10);


    }

    /**
     * 展示商铺热卖商品
     */
    public void showGoodsList() {
        // Details are bound only once a response has been stored; with no details the adapter
        // below is still set on the current goodsList, which starts empty.
        if (shopDetail != null) {
            bindShopInfo();
            goodsList = shopDetail.getGoodsList();

            ViewGroup.LayoutParams params = mLvHotproduct.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Sets the list's height to fit all rows at 105 dp each, minus 1 dp: three goods give
            // 314 dp, which CommonUtil.dpToPx turns into pixels. The layout params object is
            // changed in place.
            params.height = CommonUtil.dpToPx(getApplicationContext(), 105 * goodsList.size() - 1);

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
                // Rows are reused through convertView, so each field below is written on every
                // bind to avoid showing an earlier item's data.
                if (convertView == null) {
                    convertView = View.inflate(getApplicationContext(), R.layout.item_shop_detail_product, null);
                }
                ImageView hotIcon = (ImageView) convertView.findViewById(R.id.iv_surround_shopdetail_hoticon);//热卖图标
                TextView hotName = (TextView) convertView.findViewById(R.id.tv_surround_shopdetail_hotname);//商品名称
                TextView productNo = (TextView) convertView.findViewById(R.id.tv_product_count);//补货
                TextView hotMoney = (TextView) convertView.findViewById(R.id.tv_surround_shopdetail_hotmoney);//购买金额
                TextView hotMoldMoney = (TextView) convertView.findViewById(R.id.tv_surround_shopdetail_hotmoldmoney);//出售价格[市场价格]
                TextView hotSale = (TextView) convertView.findViewById(R.id.tv_surround_shopdetail_hotsale);//出售量
                ShopDetailResponse.GoodsListEntity hotProduct = goodsList.get(position);
                // A null picture, name or price clears what a reused row showed for the earlier
                // item; a null sold amount still keeps the earlier text.
                if (hotProduct.getGoodsSmallPic() != null) {
                    ImageLoader.loadImage(ShopDetailActivity.this, hotIcon,
                            hotProduct.getGoodsSmallPic());
                } else {
                    hotIcon.setImageDrawable(null);
                }
                if (hotProduct.getGoodsName() != null) {
                    hotName.setText(hotProduct.getGoodsName());
                } else {
                    hotName.setText("");
                }
                if (hotProduct.getSaleUnitPrice() != null) {
                    // The sale price gets the currency sign from resources in front of the value
                    // formatted by CommonUtil.fenToYuan; the market price gets no sign.
                    hotMoney.setText(getString(R.string.sign_money) + CommonUtil.fenToYuan(hotProduct.getSaleUnitPrice()));
                } else {
                    hotMoney.setText("");
                }
                if (hotProduct.getMarketPrice() != null) {
                    hotMoldMoney.setText(CommonUtil.fenToYuan(hotProduct.getMarketPrice()));
                } else {
                    hotMoldMoney.setText("");
                }
                if (hotProduct.getSoldAmount() != null) {
                    hotSale.setText(getString(R.string.crowd_sale_amount, hotProduct.getSoldAmount()));
                }
                // Strike-through is added with a bitwise OR on the existing paint flags, so
                // repeating it on a reused row leaves the flags unchanged.
                hotMoldMoney.getPaint().setFlags(hotMoldMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The restock label shows only when the store amount parses to 0; a store amount
                // that is null or not an integer makes Integer.parseInt throw.
                productNo.setVisibility(Integer.parseInt(hotProduct.getStoreAmount()) != 0 ? View.GONE : View.VISIBLE);
                return convertView;
            }
        });
    }

    /**
     * 展示商铺信息
     */

    public void bindShopInfo() {
        // Reads every field from shopDetail, so it must only run after a response has set it, as
        // showGoodsList ensures.
        String merchantName = shopDetail.getMerchantName();   //店铺名称
        List merchantPic = shopDetail.getMerchantPic(); //店铺图片
        String merchantStar = shopDetail.getMerchantStar(); //商户评星
        String contactContent = shopDetail.getContactContent(); //联系电话:用于拨打电话
        String businessTimeDes = shopDetail.getBusinessTimeDes();//营业时间
        String isMyCollect = shopDetail.getIsMyCollect(); //收藏状态
        String merchantDisdance = shopDetail.getMerchantDisdance(); //商户距离


        // The local starLevel shadows the field of the same name; the field is filled on the next
        // lines through this.starLevel.
        String starLevel = shopDetail.getStarLevel();    //商户星级
        evaluateCount = shopDetail.getEvaluateCount();    //评价总数
        this.starLevel = shopDetail.getStarLevel();

        //商家电话
        mTvShopPhone.setText(shopDetail.getContactContent());

        //商家地址
        mAddress.setText(shopDetail.getMerchantAddr());

        // One picture hides the page indicator, while it still keeps its space; more than one
        // shows it. No picture list leaves the banner without an adapter and shows the default
        // image as background.
        if (merchantPic != null) {
            BannerAdapter bannerAdapter = new BannerAdapter(this, merchantPic);
            mBanner1.setAdapter(bannerAdapter);
            mBanner1.setInterval(2000);
            if (merchantPic.size() == 1) {
                mIndicator1.setVisibility(View.INVISIBLE);
            } else {
                mIndicator1.setVisibility(View.VISIBLE);
            }
            mIndicator1.setViewPager(mBanner1);
        } else {
            mBanner1.setBackgroundResource(R.mipmap.iv_default_image);
        }

        if (merchantName != null) {
            mShopname.setText(merchantName);
        }
        // A merchant star is applied only when a distance is present too, and a non-empty
        // starLevel below then overrides it. Either value must parse as a float or
        // Float.parseFloat throws.
        if (merchantDisdance != null && merchantStar != null) {
            mlShopstar.setRating(Float.parseFloat(merchantStar));
        }
        if (contactContent != null) {
            contactPhone = contactContent;
        }
        // The collect state is set only when business hours are present. Then "0" means not
        // collected, and any other value, null included, shows the shop as collected.
        if (businessTimeDes != null) {
            if ("0".equals(isMyCollect)) { //是否收藏 0 表示未收藏
                setCollectState(isMyCollect);
            } else {
                setCollectState("1");
            }


        }

        if (!TextUtils.isEmpty(starLevel)) {
            float ratingNumber = Float.parseFloat(starLevel);
            mlShopstar.setRating(ratingNumber);
        }

    }

    /**
     * 设置收藏状态
     */
    public void setCollectState(String state) {
        // Callers in this class pass the literal "1" for collected; every other value, the
        // server's "0" included, takes the not-collected branch. Each branch sets isCollected
        // together with the text, colors and icon, so the flag and the button match.
        if (state == "1") {
            mAddcollect.setText(getString(R.string.shop_name_collected));
            isCollected = true;
            //收藏: 绿色背景 白色字
            mAddcollect.setTextColor(getResources().getColor(R.color.font_white));
            mLlShopCollect.setBackgroundResource(R.drawable.shape_button_green_bg);
            mIvShopCollect.setImageResource(R.mipmap.iv_collect_white);
        } else {
            mAddcollect.setText("收藏店铺");
            isCollected = false;
            mAddcollect.setTextColor(getResources().getColor(R.color.font_special));
            //未收藏: 白色背景  绿色字
            mLlShopCollect.setBackgroundResource(R.drawable.shape_button_green);
            mIvShopCollect.setImageResource(R.mipmap.ic_collect_green);
        }

    }


    /**
     * 获取店铺详情
     */
    public void requestShopDetail(String merchantId, String page, String pageSize, String token, String longitude, String latitude) {
        // The progress dialog shown here is dismissed on failure, on success and on a thrown error
        // alike.
        ProgressDialogHelper.show(this);
        shopApi.getShopDetail(CommonUtil.objectToMap(new ShopDetailRequest(merchantId, page, pageSize, token, longitude, latitude)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<ShopDetailResponse>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<ShopDetailResponse> response) {
                        super.onFailedCall(response);
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<ShopDetailResponse> response) {
                        ProgressDialogHelper.dismiss();
                        // The stored response may be null; showGoodsList then skips binding and
                        // only resets the adapter.
                        shopDetail = response.getData();
                        showGoodsList();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ProgressDialogHelper.dismiss();
                        throwable.printStackTrace();
                    }
                });
    }


    @OnClick({R.id.iv_surroundshopdetail_back, R.id.shop_detail_address_container, R.id.ll_shop_collect, R.id.rl_shop_contact, R.id.rl_shop_corret, R.id.iv_surroundshopdetail_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_surroundshopdetail_back:
                // Leaving while the shop is not collected sets result code 330 for the caller;
                // leaving while collected finishes with the default result.
                if (!isCollected) {
                    setResult(330);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.shop_detail_address_container:
                openMap();
                break;
            case R.id.ll_shop_collect:
                //收藏(顶部按钮)
                toggleCollect();
                break;
            case R.id.rl_shop_contact:
                // Opens the dialer with contactPhone filled in; ACTION_DIAL does not place the
                // call itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactPhone)));
                break;
            case R.id.rl_shop_corret:
                showCorrectDialog();
                break;
            case R.id.iv_surroundshopdetail_share:
                // Sharing needs a login; otherwise the login action opens and nothing is
                // broadcast. The share broadcast carries the shop id as "merchantId" and is
                // limited to this app's package.
                if (!RouterConfig.isLogin()) {
                    startActivity(new Intent("com.torsano.android.action.logon"));
                    return;
                }
                Intent intent = new Intent("com.torsano.oeshop.advert.SHARE_SHOP_DETAIL");
                intent.putExtra("merchantId", shopId);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                break;

        }
    }

    private void openMap() {
        // The map opens only after details have loaded, because every extra is read from
        // shopDetail.
        if (shopDetail == null) {
            return;
        }
        Intent intent = new Intent(this, BasicMapActivity.class);
        intent.putExtra("name", shopDetail.getMerchantName())
                .putExtra("distance", shopDetail.getMerchantDisdance())
                .putExtra("address", shopDetail.getMerchantAddr())
                .putExtra("lat", shopDetail.getLat())
                .putExtra("lng", shopDetail.getLng());
        startActivity(intent);
    }


    /**
     * 切换收藏状态
     */
    public void toggleCollect() {
        // Logged-out users are sent to login, and the collect state is left as it was. The
        // commodity type 2 is sent for both add and cancel.
        if (!RouterConfig.isLogin()) {
            gotoLogin();
        } else {
            loadRouterParams();
            if (isCollected) { //已登录,已收藏,取消收藏
                cancelCollect(userId, shopId, 2);
                // isCollected is reset here in both branches; setCollectState in the request
                // callbacks then sets the flag again from the server's answer.
                isCollected = false;
            } else {
                addCollect(userId, shopId, 2);//已登录,未收藏,添加收藏
                isCollected = false;
            }
        }
    }

    /**
     * 取消收藏商铺
     */
    public void cancelCollect(String userId, String commodityId, Integer commodityType) {
        collectApi.cancelCollect(CommonUtil.objectToMap(new CollectRequest(userId, commodityId, commodityType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<Object>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<Object> response) {
                        // A failed cancel puts back the collected look, and a thrown error does
                        // the same below, so the button only shows not collected after success.
                        CommonUtil.showToastResId(ShopDetailActivity.this, R.string.shop_cancel_collect_failed);
                        setCollectState("1");
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<Object> response) {
                        CommonUtil.showToastResId(ShopDetailActivity.this, R.string.shop_cancel_collect_success);
                        setCollectState("0");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        setCollectState("1");
                    }
                });
    }

    /**
     * 添加商铺收藏
     */
    public void addCollect(String userId, String commodityId, Integer commodityType) {
        collectApi.addCollect(CommonUtil.objectToMap(new CollectRequest(userId, commodityId, commodityType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<Object>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<Object> response) {
                        // A failed add keeps the not-collected look; a thrown error only prints
                        // its stack trace and leaves the button as it was.
                        CommonUtil.showToastResId(ShopDetailActivity.this, R.string.shop_collect_failed);
                        setCollectState("0");
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<Object> response) {
                        CommonUtil.showToastResId(ShopDetailActivity.this, R.string.shop_collect_success);
                        setCollectState("1");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void gotoLogin() {
        startActivity(new Intent("com.torsano.android.action.logon"));
    }

    //纠错

    public void showCorrectDialog() {
        // Each call builds a new dialog and clears the previous choice, so selectedOption is 0
        // every time the dialog opens.
        correctItems = getResources().getStringArray(R.array.shop_item_err);
        selectedOption = 0;
        dialog = new Dialog(this, R.style.ShopModifyDialog);
        View dialogView = View.inflate(this, R.layout.view_modify_shop_dialog, null);
        addressOption = (ImageView) dialogView.findViewById(R.id.iv_surroundshopdetail_caddress);
        phoneOption = (ImageView) dialogView.findViewById(R.id.iv_surroundshopdetail_cphone);
        closeOption = (ImageView) dialogView.findViewById(R.id.iv_surroundshopdetail_cclose);
        cancelButton = (RelativeLayout) dialogView.findViewById(R.id.rl_surroundshopdetail_cancel);
        confirmButton = (RelativeLayout) dialogView.findViewById(R.id.rl_surroundshopdetail_confirm);

        OptionClickListener listener = new OptionClickListener();
        addressOption.setOnClickListener(listener);
        phoneOption.setOnClickListener(listener);
        closeOption.setOnClickListener(listener);

        closeOption.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
        confirmButton.setOnClickListener(listener);

        dialog.setContentView(dialogView);
        // Sets the dialog width to 280 dp converted to pixels by writing into the window's
        // attributes object before show.
        dialog.getWindow().getAttributes().width = CommonUtil.dpToPx(getApplicationContext(), 280);

        dialog.show();
    }

    private class OptionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_surroundshopdetail_cphone:
                    selectOption(1);//选择电话
                    break;
                case R.id.iv_surroundshopdetail_caddress:
                    selectOption(2); //选择地址
                    break;
                case R.id.iv_surroundshopdetail_cclose:
                    selectOption(3);  //选择其他
                    break;
                case R.id.rl_surroundshopdetail_cancel:
                    dialog.dismiss();
                    break;
                case R.id.rl_surroundshopdetail_confirm:
                    // Confirming with nothing chosen shows a prompt and leaves the dialog open;
                    // every other confirm closes it, even when the user is sent to login first.
                    if (selectedOption == 0) {
                        Toast.makeText(ShopDetailActivity.this, getString(R.string.car_name_select), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!RouterConfig.isLogin()) {
                            gotoLogin();
                        } else {
                            // correctItems must hold at least three texts, in the order phone,
                            // address, other: option 2 reads correctItems[1] and is sent as type
                            // "1".
                            correctItem = correctItems[selectedOption - 1];

                            if (selectedOption == 1) {//选择电话
                                correctType = "2";
                            }
                            if (selectedOption == 2) { //选择地址
                                correctType = "1"; //纠错类型: type:1地址，; 2电话 无效商铺为3
                            }
                            if (selectedOption == 3) {//选择其他
                                correctType = "3";
                            }
                            // Re-reads the login values so the correction carries the current
                            // token and user name; the name is sent with a trailing space added.
                            loadRouterParams();
                            submitCorrection(shopId, correctType, correctItem, token, userName + " ");
                            // The choice is cleared after a submit and again whenever the dialog
                            // is opened.
                            selectedOption = 0;
                        }
                        dialog.dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * Acts as a radio group: the chosen option gets the checked background and the other two get
     * the unchecked one.
     */
    private void selectOption(int option) {
        selectedOption = option;
        phoneOption.setBackgroundResource(option == 1 ? R.mipmap.radio_checked : R.mipmap.radio_uncheck);
        addressOption.setBackgroundResource(option == 2 ? R.mipmap.radio_checked : R.mipmap.radio_uncheck);
        closeOption.setBackgroundResource(option == 3 ? R.mipmap.radio_checked : R.mipmap.radio_uncheck);
    }

    /**
     * 提交商铺纠错
     */
    protected void submitCorrection(String merchantId, String errorType, String errorCase, String token, String userName) {
        shopApi.modifyShop(CommonUtil.objectToMap(new ShopModifyRequest(merchantId, errorType, errorCase, token, userName)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<Object>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<Object> response) {
                        // On failure the default handling runs first, then the failure toast; a
                        // thrown error only prints its stack trace, with no toast.
                        super.onFailedCall(response);
                        CommonUtil.showToastResId(ShopDetailActivity.this, R.string.shop_correct_failed);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<Object> response) {
                        //吐司
                        CommonUtil.showToastResId(ShopDetailActivity.this, R.string.shop_correct_success);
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
        // Banner auto scroll runs only while the page is in the foreground, started here and
        // stopped in onPause.
        mBanner1.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBanner1.stopAutoScroll();
    }

    @Override
    public void onBackPressed() {
        // When the shop is not collected, result 330 is set and finish is called before the
        // default back handling runs; otherwise only the default handling runs.
        if (!isCollected) {
            setResult(330);
            finish();
        }
        super.onBackPressed();
    }



}
