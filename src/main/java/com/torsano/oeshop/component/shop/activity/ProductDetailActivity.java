/*
 * Shows one product's detail screen. On creation it reads the product id from the intent and
 * requests the product; when the product arrives on the main thread, it builds three tabs and
 * gives the bottom bar its in-stock or sold-out look. The bottom bar opens a bottom popup, built
 * on first use, where the user picks one value per property group. resolveSelection,
 * updateSelectedSku and the two hasStockFor overloads turn those picks into a skuId, a price, a
 * stock figure and a quantity cap. Selections live in the parallel arrays selectedPropertyIds (0
 * means no value) and selectedValueNames, indexed like propertyList. Confirming either adds the
 * SKU to the cart and refreshes the cart badge, or asks the server for a settlement and opens the
 * settlement screen.
 */
package com.torsano.oeshop.component.shop.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseModel;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CollectApi;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.LoadingHelper;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.tools.statistics.StatisticsHelper;
import com.torsano.oeshop.common.widgets.CustomLayout;
import com.torsano.oeshop.common.widgets.MoneyTextView;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.life.item.TabItem;
import com.torsano.oeshop.component.shop.adapter.ShopPagerAdapter;
import com.torsano.oeshop.component.shop.fragment.ShopComentFragment;
import com.torsano.oeshop.component.shop.fragment.ShopDetailFragment;
import com.torsano.oeshop.component.shop.fragment.ShopProductFragment;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.CountResponse;
import com.torsano.oeshop.models.ProductItem;
import com.torsano.oeshop.models.ShopCarSettlementModel;
import com.torsano.oeshop.models.UserAddress;
import com.torsano.commerce.models.request.CollectRequest;
import com.torsano.statistics.reporting.StatisticReporter;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品详情界面
 */
public class ProductDetailActivity extends CommunityActivity implements CustomLayout.OnItemSelectListener {
    /**
     * Views bound by ButterKnife. showProduct restyles the bottom-bar views (mTvAddCart,
     * mTvBuyNow, mLineBottom, mTvProductOver) from total stock, and updateCollectState and
     * toggleCollect drive the collect icon and label.
     */
    @BindView(R.id.iv_product_back)
    ImageView mIvProductBack;
    @BindView(R.id.ll_product_bar)
    RelativeLayout mLlProductBar;
    @BindView(R.id.iv_product_cart)
    ImageView mIvProductCart;
    @BindView(R.id.tv_cart_num)
    TextView mTvCartNum;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.product_detail_indicator)
    TabPageIndicator mProductDetailIndicator;
    @BindView(R.id.product_detail_vp)
    ViewPager mProductDetailVp;
    @BindView(R.id.ll_productdetail_service)
    LinearLayout mLlProductdetailService;
    @BindView(R.id.ll_productdetail_collect)
    LinearLayout mLlProductdetailCollect;
    @BindView(R.id.tv_buy_now)
    TextView mTvBuyNow;
    @BindView(R.id.tv_add_cart)
    TextView mTvAddCart;
    @BindView(R.id.ll_product_bottom)
    LinearLayout mLlProductBottom;
    @BindView(R.id.iv_product_collect)
    ImageView mIvProductCollect;
    @BindView(R.id.lv_productdetail_collect)
    TextView mLvProductdetailCollect;
    @BindView(R.id.tv_product_bar)
    TextView mTvProductBar;
    @BindView(R.id.tv_product_statu)
    TextView mTvProductStatu;
    @BindView(R.id.tv_head_line)
    TextView mTvHeadLine;
    @BindView(R.id.line_bottom)
    View mLineBottom;
    @BindView(R.id.tv_product_over)
    TextView mTvProductOver;
    /**
     * Set to true when the buy popup is shown, and back to false by the popup's dismiss listener.
     */
    private boolean popupShowing = false;

    /**
     * Holds one entry per tab, filled by populateTabs in the fixed order product, detail, comment.
     * The same list instance is handed to ShopPagerAdapter, and onKeyDown relies on entry 0 being
     * a ShopProductFragment.
     */
    protected List<TabItem> tabItems = new ArrayList<>();

    /**
     * 商品信息
     */
    private ProductItem product;

    /**
     * Read from the session once in onCreate and sent only with the detail request. The cart,
     * collect and purchase calls read the session directly instead.
     */
    private String userId = "";
    /**
     * 结算页请求码
     */
    private final static int REQUEST_ADDRESS = 100;
    /**
     * 购买弹窗
     */
    private PopupWindow buyPopup;
    //弹窗宽高
    private int dialogWidth;
    //商品图片
    private ImageView productImage;
    //商品价格
    private MoneyTextView priceText;
    //skuId
    private String skuId;
    //商品还有多少货
    private int stockQuantity = 1;
    //购买数量
    private int quantity = 1;
    //商品属性名称
    private String[] selectedValueNames;
    //商品属性ID
    private int[] selectedPropertyIds;
    //商品参数
    private List<ProductItem.PropertyItem> propertyList;
    //购买数量
    private TextView countText;
    //加入购物车按钮（弹框内）
    private TextView addCartPopupButton;
    //立即购买按钮（弹框内）
    private TextView buyNowPopupText;
    //同时显示加入购物车和立即购买
    private final int modeBuyAndCart = 3;
    //立即购买(弹框内)
    private final int modeBuyNow = 1;
    //加入购物车（弹框内）
    private final int modeAddCart = 2;
    //商品ID
    private String productId = "";
    //待选中的skuId
    private String pendingSkuId = "";
    //商品收货地址
    private UserAddress address;
    //购买方式
    private int buyType;
    //是否已收藏
    private boolean collected = false;
    //可购状态
    private boolean purchasable = true;
    /**
     * Injected in onCreate through the app component. It must be set before any session read or
     * API call, which is why injection comes right after the base onCreate.
     */
    @Inject
    UserSession session;
    /**
     * Stock label and selection hint inside the buy popup. Both stay null until createBuyPopup
     * first runs, which is why the two hint methods check tipText for null.
     */
    private TextView stockText1;
    private TextView tipText;
    @Inject
    CollectApi collectApi;
    @Inject
    ShopApi shopApi;
    /**
     * Every property value button of the popup, across all groups, in creation order.
     * setValueState finds a button here by comparing its view id with a property value id.
     */
    private List<TextView> propertyViews = new ArrayList<>();

    /**
     * Returns a layout resource id, not a scale value.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_product_detal;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the session read below and before every API call, since
        // session, collectApi and shopApi are null until then.
        App.getAppComponent().inject(this);
        // Pads the top bar by the status bar height when AppHelper.needsStatusBarPadding() returns
        // true.
        if (AppHelper.needsStatusBarPadding())
            mLlProductBar.setPadding(0, AppHelper.getStatusBarHeight(getResources()), 0, 0);
        userId = session.getUserId();

        // The "productId" extra is also used by the share, collect, cart and statistics calls.
        productId = this.getIntent().getStringExtra("productId");
        // The detail request completes asynchronously and delivers on the main thread, so
        // setupViewPager below has created pagerAdapter before populateTabs can call
        // notifyDataSetChanged on it.
        loadProductDetail();
        // The cart badge is fetched alongside the detail, and only for a logged-in session.
        refreshCartCount();
        setupViewPager();
    }

    /**
     * 加载商品详情
     */
    private void loadProductDetail() {
        // Shows the loading overlay and requests the product for productId and userId. On success
        // it stores the product and builds the tabs and bottom bar. A failed response or a
        // transport error closes the screen. A successful response with null data only dismisses
        // the overlay.
        LoadingHelper.show(this);
        shopApi.getProductDetail(productId + "", userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<ProductItem>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ProductItem> response) {
                        LoadingHelper.dismiss();
                        product = response.getData();
                        if (product != null) {
                            populateTabs();
                            showProduct();
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<ProductItem> response) {
                        super.onFailedCall(response);
                        LoadingHelper.dismiss();
                        finish();
                    }

                }, new ErrorSubscriber(this) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        LoadingHelper.dismiss();
                        error.printStackTrace();
                        finish();
                    }
                });
    }

    /**
     * 填充视图并显示
     */
    private void showProduct() {
        // dialogWidth is three quarters of the display width, e.g. 1080 px gives 810.
        // createBuyPopup later subtracts half of it (405 px) from the display height to size the
        // popup.
        dialogWidth = getWindowManager().getDefaultDisplay().getWidth() * 3 / 4;// 宽度
        // Total quantity arrives as a string that must parse as an integer. Exactly 0 sets
        // purchasable to false, so the add-to-cart and buy-now buttons ignore taps, and switches
        // to the grey colours and the sold-out marker.
        if (Integer.parseInt(product.getTotalQuantity()) == 0) {//商品无库存
            purchasable = false;
            mLineBottom.setVisibility(View.VISIBLE);//分割线
            mTvProductOver.setVisibility(View.VISIBLE);//缺货标志
            mTvAddCart.setTextColor(getResources().getColor(R.color.font_hint));//加入购物车按钮字体颜色
            mTvAddCart.setBackgroundColor(getResources().getColor(R.color.font_add_gray));//加入购物车按钮背景颜色
            mTvBuyNow.setTextColor(getResources().getColor(R.color.font_bug_gray));//立即购买字体颜色

        } else {//有库存
            // Any non-zero stock restores the normal colours and hides the sold-out marker and the
            // divider.
            mTvProductOver.setVisibility(View.GONE);
            purchasable = true;
            mLineBottom.setVisibility(View.GONE);
            mTvAddCart.setBackgroundColor(getResources().getColor(R.color.font_white));
            mTvAddCart.setTextColor(getResources().getColor(R.color.font_special));
            mTvBuyNow.setTextColor(getResources().getColor(R.color.font_white));//立即购买字体白色
        }

        //商品属性。例如：尺寸，颜色
        propertyList = product.getPropertyList();
        // Creates one slot per property group, where an id of 0 or an empty or null name means
        // nothing is chosen yet. A product without properties leaves both arrays null.
        if (propertyList != null && propertyList.size() > 0) {
            //设置默认的值
            selectedPropertyIds = new int[propertyList.size()];
            //保存每个属性名称
            selectedValueNames = new String[propertyList.size()];
            // At this point tipText is still null, so this call only runs resolveSelection's side
            // effects and displays nothing.
            updateSelectedText();
        }
        // Only the string "0" means not collected; any other value, null included, counts as
        // collected.
        if ("0".equals(product.getIsCollect())) {
            collected = false;
        } else {
            collected = true;
        }
        //显示收藏状态
        updateCollectState();
    }

    /**
     * Sets the collect label and icon from collected. toggleCollect updates the same two views
     * directly in its callbacks.
     */
    private void updateCollectState() {
        if (collected) {
            mLvProductdetailCollect.setText(getString(R.string.shop_name_collected));
            mIvProductCollect.setImageResource(R.mipmap.iv_collected);
        } else {
            mLvProductdetailCollect.setText(getString(R.string.shop_collect));
            mIvProductCollect.setImageResource(R.mipmap.iv_collect);
        }
    }


    /**
     * 商品（产品，详情，评论）
     */
    private ShopPagerAdapter pagerAdapter;

    /**
     * 初始化Tab
     */
    private void setupViewPager() {
        // The adapter is created with the still-empty tabItems list. populateTabs fills that list
        // later and notifies both the adapter and the indicator.
        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager(), tabItems);
        mProductDetailVp.setAdapter(pagerAdapter);
        mProductDetailIndicator.setViewPager(mProductDetailVp);

    }

    /**
     * Tab的数据
     */
    public void populateTabs() {
        // Clearing first keeps exactly three tabs if this runs again. Each fragment receives the
        // loaded product.
        tabItems.clear();
        tabItems.add(new TabItem(App.getAppContext().getString(R.string.shop_product),
                ShopProductFragment.newInstance(product)
        ));
        tabItems.add(new TabItem(App.getAppContext().getString(R.string.shop_detail),
                ShopDetailFragment.newInstance(product)
        ));
        tabItems.add(new TabItem(App.getAppContext().getString(R.string.shop_comment),
                ShopComentFragment.newInstance(product)
        ));

        // Both must be notified, because the tab indicator rebuilds its titles only on its own
        // notifyDataSetChanged.
        pagerAdapter.notifyDataSetChanged();
        mProductDetailIndicator.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is first offered to this screen's buy popup, then to the product tab's buy popup.
        // If either popup closes, the key is used up.
        if (keyCode == KeyEvent.KEYCODE_BACK && buyPopup != null && buyPopup.isShowing()) {
            buyPopup.dismiss();
            return true;
        }
        // tabItems stays empty until the detail loads, so entry 0 is cast to ShopProductFragment
        // only after populateTabs has put that fragment first.
        if (keyCode == KeyEvent.KEYCODE_BACK && tabItems.size() > 0) {
            if (((ShopProductFragment) tabItems.get(0).getFragment()).dismissBuyPopup()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 刷新购物车数量
     */
    public void refreshCartCount() {
        // Nothing is requested for a guest, so the badge keeps the visibility the layout gives it.
        if (session.isLoggedIn()) {
            shopApi.getCartCount(session.getUserId(), session.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse<CountResponse>>(this) {
                        @Override
                        public void onSuccessedCall(BaseResponse<CountResponse> response) {
                            // A positive count shows the badge with the number; zero or a negative
                            // count hides it.
                            if (response.getData() != null) {
                                int size = response.getData().getCount();
                                if (size > 0) {
                                    mTvCartNum.setVisibility(View.VISIBLE);
                                    mTvCartNum.setText(size + "");
                                } else {
                                    mTvCartNum.setVisibility(View.GONE);
                                }
                            } else {
                                // Null data hides the badge and is then passed to the failure
                                // handler, as a failed response would be.
                                mTvCartNum.setVisibility(View.GONE);
                                onFailedCall(response);
                            }
                        }

                        @Override
                        public void onFailedCall(BaseResponse<CountResponse> response) {
                            super.onFailedCall(response);
                        }
                    }, new ErrorSubscriber(this) {
                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                            error.printStackTrace();
                        }
                    });

        }
    }

    /**
     * One handler for the top bar and the bottom bar. Share, collect, add-to-cart and buy-now send
     * a guest to LogonActivity first.
     */
    @OnClick({R.id.iv_product_back, R.id.iv_product_cart, R.id.ll_productdetail_service, R.id.ll_productdetail_collect
            , R.id.tv_buy_now, R.id.tv_add_cart, R.id.iv_product_share})
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaving through the top back button while the product is not collected sets result
            // code 330 for the caller. A collected product finishes with no result set here.
            case R.id.iv_product_back:
                if (!collected) {
                    setResult(330);
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.iv_product_cart:
                startActivity(ShopCarActivity.class);
                break;
            // Sharing needs a logged-in user; the dialog receives the product id as a string.
            case R.id.iv_product_share: {
                if (!session.isLoggedIn()) {
                    startActivity(LogonActivity.class);
                } else {
                    ShareDialog shareDialog = ShareDialog.createDialog(this,
                            ShareDialog.ShareType.INVITE_CODE,
                            ShareDialog.ShareLocation.SURROUND_PRODUCT,
                            productId + "");
                    shareDialog.show();
                }
            }
            break;
            case R.id.ll_productdetail_service: {
                // The service entry does nothing until the product has loaded and carries a
                // non-empty service number.
                if (product != null && !TextUtils.isEmpty(product.getServiceNo())) {
                    callService(product.getServiceNo());
                }
            }
            break;
            case R.id.ll_productdetail_collect: {
                // Collecting waits for the loaded product, because the collected flag it toggles
                // is set from that product in showProduct.
                if (product == null) {
                    return;
                } else {
                    if (!session.isLoggedIn()) {
                        startActivity(LogonActivity.class);
                    } else {
                        toggleCollect();
                    }
                }
            }
            break;
            // Add-to-cart and buy-now only record the mode in buyType and open the popup; the
            // popup's confirm button sends the actual request. A sold-out product (purchasable
            // false) ignores the tap.
            case R.id.tv_add_cart:
                if (!session.isLoggedIn()) {
                    startActivity(LogonActivity.class);
                    return;
                }
                if (purchasable) {
                    buyType = modeAddCart;
                    showBuyPopup();
                }
                break;
            case R.id.tv_buy_now: {
                if (!session.isLoggedIn()) {
                    startActivity(LogonActivity.class);
                } else {
                    if (purchasable) {
                        buyType = modeBuyNow;
                        showBuyPopup();
                    }
                }
            }
            break;
        }
    }


    /**
     * Builds the popup on first use and dims the activity window to 40% opacity while it is open.
     * It anchors the popup at the bottom of the decor view, and the dismiss listener set in
     * createBuyPopup restores full opacity.
     */
    private void showBuyPopup() {
        // Nothing opens before the detail has loaded, since the popup content is built from
        // product.
        if (product == null) {
            return;
        }
        createBuyPopup();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        buyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupShowing = true;
    }

    /**
     * Inflates the popup and wires its controls once per activity; later calls reuse the same
     * views. The two confirm buttons at the end are refreshed on every call for the current
     * buyType. Initial price and stock come from the whole product, and updateSelectedSku later
     * replaces them with the matching SKU's figures.
     */
    private void createBuyPopup() {
        if (buyPopup == null) {
            View content = LayoutInflater.from(this).inflate(R.layout.view_product_buy_dialog, null);
            productImage = (ImageView) content.findViewById(R.id.iv_product_dialog);
            ImageLoader.loadImage(this, productImage, product.getImage());
            priceText = (MoneyTextView) content.findViewById(R.id.tv_product_price_pop);
            // Equal low and high prices show one price. Otherwise a range such as low~high is
            // shown, with both ends formatted by AppHelper.formatPrice.
            if (product.getPriceLow() == product.getPriceHigh()) {
                priceText.setText(getString(R.string.sign_money) + AppHelper.formatPrice(product.getPriceLow() + ""));
                priceText.setTextSizes(15, 10);
                priceText.applySpans();
            } else {
                priceText.setText(getString(R.string.sign_money) + AppHelper.formatPrice(product.getPriceLow() + "") + "~" + AppHelper.formatPrice(product.getPriceHigh() + ""));
                priceText.setTextSizes(15, 10);
                priceText.applySpans();
            }
            stockText1 = (TextView) content.findViewById(R.id.tv_product_stock_pop);
            stockText1.setText(getString(R.string.shop_stock, product.getTotalQuantity()));
            // Until a SKU is resolved, the quantity cap is the product's total stock.
            stockQuantity = Integer.parseInt(product.getTotalQuantity());
            tipText = (TextView) content.findViewById(R.id.tv_product_tip_pop);
            // Both run once the hint and stock views exist, so a selection resolved earlier shows
            // on the first opening.
            updateSelectedText();
            updateSelectedSku();
            LinearLayout propertyLayout = (LinearLayout) content.findViewById(R.id.ll_property_list);
            // Builds one row per property group: a name label plus a CustomLayout holding one
            // TextView per value.
            if (propertyList != null && propertyList.size() > 0) {
                for (int i = 0; i < propertyList.size(); i++) {
                    ProductItem.PropertyItem item = propertyList.get(i);
                    List<TextView> valueButtons = new ArrayList<>();
                    View propertyView = LayoutInflater.from(this).inflate(R.layout.view_product_property, null);
                    TextView propertyName = (TextView) propertyView.findViewById(R.id.tv_product_property_name);
                    CustomLayout propertyValues = (CustomLayout) propertyView.findViewById(R.id.rg_product_property_name);

                    List<ProductItem.PropertyItem.PropertyValue> list = item.getPropertyValueList();
                    if (list != null && list.size() > 0) {
                        for (ProductItem.PropertyItem.PropertyValue propertyValue : list) {
                            TextView button = new TextView(this);
                            // The value id doubles as the view id. onItemClick and setValueState
                            // depend on this to map a tap or an id back to its value.
                            button.setId(propertyValue.getPropertyValueId());
                            button.setBackgroundResource(R.drawable.selector_property_value);

                            // 首先判断是否是预选
                            if (!TextUtils.isEmpty(selectedValueNames[i])
                                    && selectedValueNames[i].equals(propertyValue.getPropertyValueName())) {
                                button.setBackgroundResource(R.drawable.shape_product_item_bg1);
                                button.setTextColor(getResources().getColor(R.color.font_special));
                                button.setTag("1");
                            }
                            // 其次判断是否库存为0
                            if (!hasStockFor(new int[]{propertyValue.getPropertyValueId()})) {
                                button.setBackgroundResource(R.drawable.shape_product_item_bg);
                                button.setTextColor(getResources().getColor(R.color.font_hint));
                                button.setTag("2");

                            }
                            button.setText(propertyValue.getPropertyValueName());
                            button.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    getResources().getDimensionPixelSize(
                                            R.dimen.font_small));

                            // RadioGroup.LayoutParams gives wrap-content sizing and a left margin
                            // of space12 between value buttons.
                            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                                    RadioGroup.LayoutParams.WRAP_CONTENT,
                                    RadioGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(
                                    getResources().getDimensionPixelOffset(
                                            R.dimen.space12), 0, 0, 0);
                            button.setPadding(
                                    getResources().getDimensionPixelOffset(
                                            R.dimen.space8),
                                    getResources().getDimensionPixelOffset(
                                            R.dimen.space5),
                                    getResources().getDimensionPixelOffset(
                                            R.dimen.space8),
                                    getResources().getDimensionPixelOffset(
                                            R.dimen.space5));
                            propertyValues.addView(button, params);
                            valueButtons.add(button);
                            // Each button is kept both per group, for auto-selecting a lone value
                            // below, and in propertyViews, for later restyling.
                            propertyViews.add(button);
                        }
                    }
                    // The activity receives onItemClick and onItemCancel for every value in this
                    // group.
                    propertyValues.setOnItemClick(this);
                    // A group with exactly one value is chosen automatically; its id and name are
                    // written into the selection arrays at the group's index.
                    if (list.size() == 1) {
                        valueButtons.get(0).setBackgroundResource(R.drawable.shape_product_item_bg1);
                        selectedPropertyIds[propertyList.indexOf(item)] = list.get(0).getPropertyValueId();
                        selectedValueNames[propertyList.indexOf(item)] = list.get(0).getPropertyValueName();

                    }
                    propertyName.setText(item.getPropertyName());
                    propertyLayout.addView(propertyView);
                }
                // Once all buttons exist, each group that already has a chosen value greys out the
                // incompatible values in the other groups.
                for (int i = 0; i < propertyList.size(); i++) {
                    if (!TextUtils.isEmpty(selectedValueNames[i])) {
                        updateRelatedValues(i);
                    }
                }
            }
            ImageView closeButton = (ImageView) content.findViewById(R.id.iv_dialog_close);
            TextView reduceButton = (TextView) content.findViewById(R.id.tv_count_reduce);
            countText = (TextView) content.findViewById(R.id.tv_product_count_pop);
            countText.setText(quantity + "");
            TextView addButton = (TextView) content.findViewById(R.id.tv_count_add);
            addCartPopupButton = (TextView) content.findViewById(R.id.tv_add_cart_popup);
            buyNowPopupText = (TextView) content.findViewById(R.id.tv_buy_now_popup);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyPopup.dismiss();
                }
            });
            // Minus and plus keep quantity between 1 and stockQuantity; see decreaseCount and
            // increaseCount.
            reduceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decreaseCount();
                }
            });
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    increaseCount();
                }
            });
            // Adds to the cart only once every group has a value; otherwise a toast names the
            // missing groups. The popup stays open after this button.
            addCartPopupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (resolveSelection()) {
                        if (!session.isLoggedIn()) {
                            startActivity(LogonActivity.class);
                        } else {
                            addToCart();
                        }
                    } else {
                        showSelectionPrompt();
                    }
                }
            });
            buyNowPopupText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The single confirm button routes by buyType: 2 (modeAddCart) adds to the
                    // cart, and any other value starts an immediate purchase. The popup closes
                    // after either request is sent.
                    if (resolveSelection()) {
                        if (!session.isLoggedIn()) {
                            startActivity(LogonActivity.class);
                        } else {
                            //加入购物车
                            if (buyType == 2) {
                                addToCart();
                            } else {
                                buyNow();
                            }
                            buyPopup.dismiss();
                        }
                    } else {
                        showSelectionPrompt();
                    }
                }
            });
            // The height set below is the display height minus half of dialogWidth, e.g. 1920 -
            // 405 = 1515 px, which replaces the MATCH_PARENT height given here.
            buyPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            buyPopup.setHeight(getWindowManager().getDefaultDisplay().getHeight() - dialogWidth / 2);
            buyPopup.setAnimationStyle(R.style.AnimBottom);
            // A non-null background together with outside touchability lets a touch outside the
            // popup dismiss it.
            buyPopup.setBackgroundDrawable(new BitmapDrawable());
            buyPopup.setOutsideTouchable(true);
            // On every dismissal, window opacity returns to 1.0 and the hint and SKU figures are
            // recomputed from the current selection.
            buyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupShowing = false;
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                    updateSelectedText();
                    updateSelectedSku();
                }
            });
        }
        //显示"加入购物车"
        addCartPopupButton.setVisibility(buyType == modeBuyAndCart ? View.VISIBLE : View.GONE);
        //显示"立即购买"
        buyNowPopupText.setText(getString(buyType == modeBuyAndCart ? R.string.shop_name_buy_now : R.string.name_confirm));

    }

    /**
     * Called when a value is tapped. Every group is scanned for the value whose id equals the view
     * id; that group's slot is set to it, and the other groups are restyled against it. The hint,
     * SKU, price, stock and quantity cap are then refreshed. A value id present in two groups
     * would be selected in both.
     */
    @Override
    public void onItemClick(View view) {
        for (int i = 0; i < propertyList.size(); i++) {
            for (int j = 0; j < propertyList.get(i).getPropertyValueList().size(); j++) {
                if (view.getId() == propertyList.get(i).getPropertyValueList().get(j).getPropertyValueId()) {
                    selectedPropertyIds[i] = propertyList.get(i).getPropertyValueList().get(j).getPropertyValueId();
                    selectedValueNames[i] = propertyList.get(i).getPropertyValueList().get(j).getPropertyValueName();
                    updateRelatedValues(i);
                }
            }
        }
        updateSelectedText();
        updateSelectedSku();
    }

    /**
     * Clears the owning group's slot back to 0 and an empty name, then recomputes which values
     * stay available. skuId and the displayed price are not recomputed here.
     */
    @Override
    public void onItemCancel(View view) {
        for (int i = 0; i < propertyList.size(); i++) {
            for (int j = 0; j < propertyList.get(i).getPropertyValueList().size(); j++) {
                if (view.getId() == propertyList.get(i).getPropertyValueList().get(j).getPropertyValueId()) {
                    selectedPropertyIds[i] = 0;
                    selectedValueNames[i] = "";
                    updatePropertyAvailability();
                }
            }
        }
    }

    /**
     * 收藏商品或取消收藏
     */
    private void toggleCollect() {
        // The collect entry stays unclickable from the request until completion or error, so a
        // second tap cannot overlap the first. The success and failure callbacks only set the
        // look; the completion or error handler restores clickability and closes the loader.
        LoadingHelper.show(this);
        mLlProductdetailCollect.setClickable(false);
        CollectRequest request = new CollectRequest(session.getUserId(), productId + "", 1);
        //取消关注
        if (collected) {
            // Removing: success clears collected and shows the not-collected look; failure
            // restores the collected look.
            collectApi.removeCollect(AppHelper.toJson(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse<Object>>(this) {
                        @Override
                        public void onSuccessedCall(BaseResponse<Object> response) {
                            collected = false;
                            mLvProductdetailCollect.setText(getString(R.string.shop_collect));
                            mIvProductCollect.setImageResource(R.mipmap.iv_collect);
                            showToastRes(R.string.shop_cancel_collect_success);
                        }

                        // A failed removal keeps collected as it was and restores the collected
                        // label and icon.
                        @Override
                        public void onFailedCall(BaseResponse<Object> response) {
                            super.onFailedCall(response);
                            mLvProductdetailCollect.setText(getString(R.string.shop_name_collected));
                            mIvProductCollect.setImageResource(R.mipmap.iv_collected);
                            showToastRes(R.string.shop_cancel_collect_failed);
                        }
                    }, new ErrorSubscriber(this) {
                                @Override
                                public void onError(Throwable error) {
                                    super.onError(error);
                                    mLlProductdetailCollect.setClickable(true);
                                    LoadingHelper.dismiss();
                                }
                            },
                            new Action0() {
                                @Override
                                public void call() {
                                    mLlProductdetailCollect.setClickable(true);
                                    LoadingHelper.dismiss();
                                }
                            });
        } else {
            //关注商品
            collectApi.addCollect(AppHelper.toJson(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse<Object>>(this) {
                        @Override
                        public void onSuccessedCall(BaseResponse<Object> response) {
                            collected = true;
                            mLvProductdetailCollect.setText(getString(R.string.shop_name_collected));
                            mIvProductCollect.setImageResource(R.mipmap.iv_collected);
                            showToastRes(R.string.shop_collect_success);
                        }

                        @Override
                        public void onFailedCall(BaseResponse<Object> response) {
                            super.onFailedCall(response);
                            mLvProductdetailCollect.setText(getString(R.string.shop_collect));
                            mIvProductCollect.setImageResource(R.mipmap.iv_collect);
                            showToastRes(R.string.shop_collect_failed);
                        }
                    }, new ErrorSubscriber(this) {
                                @Override
                                public void onError(Throwable error) {
                                    super.onError(error);
                                    mLlProductdetailCollect.setClickable(true);
                                    LoadingHelper.dismiss();
                                }
                            },
                            new Action0() {
                                @Override
                                public void call() {
                                    mLlProductdetailCollect.setClickable(true);
                                    LoadingHelper.dismiss();
                                }
                            });
        }
    }

    /**
     * 拨打服务电话
     */
    public void callService(final String phone) {
        // Ignores an empty number. Otherwise it asks for confirmation, then opens the dialler with
        // the number prefilled through ACTION_DIAL, which does not place the call itself.
        if (TextUtils.isEmpty(phone))
            return;
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.shop_connect_service))
                .setMessage(getString(R.string.shop_phone_service) + phone)
                .setPositiveButton(getString(R.string.shop_name_call),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Uri uri = Uri.parse("tel:" + phone);
                                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                startActivity(intent);
                            }
                        })
                .setNegativeButton(getString(R.string.name_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
        dialog.show();
    }

    /**
     * Walks every SKU and keeps those whose value array contains all the non-zero ids, returning
     * true at the first of them whose quantity is not the string "0". Example: ids {12, 30} and a
     * SKU with values ["12", "30"] and quantity "4" give true. If that SKU's quantity is "0" and
     * no other SKU holds both values, the result is false.
     */
    private boolean hasStockFor(int[] ids) {
        List<ProductItem.SkuItem> skuList = product.getSkuList();
        for (ProductItem.SkuItem item : skuList) {
            List<String> skuArr = item.getPropertyValueArray();
            if (hasStockFor(skuArr, ids)) {
                if (!"0".equals(item.getQuantity())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Holds the joined names for the hint, or the names of groups still missing. Each text method
     * rebuilds it from scratch.
     */
    private String selectedText = "";

    /**
     * Does nothing while a group is still unchosen. Otherwise it sets skuId, image, price, stock
     * label and quantity cap from the SKU matching the selection. A product with a single SKU and
     * no property values uses that SKU directly; otherwise the first SKU whose values contain
     * every chosen id wins.
     */
    private void updateSelectedSku() {
        if (resolveSelection()) {
            List<ProductItem.SkuItem> skuList = product.getSkuList();
            List<String> skuArray = skuList.get(0).getPropertyValueArray();
            if (skuList.size() == 1 && (skuArray == null || skuArray.size() < 1)) {
                ProductItem.SkuItem item = skuList.get(0);
                skuId = item.getSkuId() + "";
                if (!TextUtils.isEmpty(item.getImage())) {                        //图片
                    ImageLoader.loadImage(this, productImage, item.getImage());
                }
                //价格
                priceText.setText(getString(R.string.sign_money) + AppHelper.formatPrice(item.getPrice() + ""));
                priceText.setTextSizes(15, 10);
                priceText.applySpans();
                //库存
                stockText1.setText(getString(R.string.shop_stock, item.getQuantity()));
                stockQuantity = Integer.parseInt(item.getQuantity());
                // The current quantity is clamped to the new stock. Quantity 5 with stock 3
                // becomes 3; with stock 0 it becomes 1, so the counter does not show 0.
                if (stockQuantity < quantity) {
                    if (stockQuantity == 0) {
                        quantity = 1;
                    } else {
                        quantity = stockQuantity;
                    }
                    countText.setText(quantity + "");
                }
                return;
            }
            // The loop stops at the first SKU whose value array holds every chosen id.
            for (ProductItem.SkuItem item : skuList) {
                List<String> skuArr = item.getPropertyValueArray();
                if (hasStockFor(skuArr, selectedPropertyIds)) {
                    skuId = item.getSkuId() + "";

                    if (!TextUtils.isEmpty(item.getImage())) {                        //图片
                        ImageLoader.loadImage(this, productImage, item.getImage());
                    }
                    //价格
                    priceText.setText(getString(R.string.sign_money) + AppHelper.formatPrice(item.getPrice() + ""));
                    priceText.setTextSizes(15, 10);
                    priceText.applySpans();
                    //库存
                    stockText1.setText(getString(R.string.shop_stock, item.getQuantity()));
                    stockQuantity = Integer.parseInt(item.getQuantity());
                    if (stockQuantity < quantity) {
                        if (stockQuantity == 0) {
                            quantity = 1;
                        } else {
                            quantity = stockQuantity;
                        }
                        countText.setText(quantity + "");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Despite its name, this overload only tests membership. The non-zero ids are packed into a
     * shorter array, and each must appear in skuArr as a decimal string. Example: {0, 7, 9} packs
     * to {7, 9}, which needs "7" and "9" in skuArr. With no id chosen, the packed array is empty
     * and the result is true for any SKU.
     */
    private boolean hasStockFor(List<String> skuArr, int[] selectedIds) {
        //去除未选择的
        int count = 0;
        int[] chosenIds = new int[selectedIds.length];
        for (int i = 0; i < selectedIds.length; i++) {
            if (selectedIds[i] != 0) {
                chosenIds[count] = selectedIds[i];
                count++;
            }
        }
        int[] value = new int[count];
        System.arraycopy(chosenIds, 0, value, 0, count);
        for (int id : value) {
            if (!skuArr.contains(id + "")) {
                return false;
            }
        }
        return true;
    }

    /**
     * When every group is resolved, joins the chosen names with "、" into the selected-values hint,
     * e.g. Red and XL give "Red、XL"; otherwise it shows which groups still need a value.
     * resolveSelection runs first and may fill single-value groups and set skuId as a side effect.
     */
    private void updateSelectedText() {
        selectedText = "";
        if (resolveSelection()) {
            // propertyList is null for a product without properties, and selectedText then stays
            // empty.
            for (int i = 0; propertyList != null && i < propertyList.size(); i++) {
                if (i == propertyList.size() - 1) {
                    selectedText += selectedValueNames[i];
                } else {
                    selectedText += selectedValueNames[i] + "、";
                }
            }
            // tipText is null until the popup has been built; a product without properties shows
            // an empty hint.
            if (tipText != null) {
                if (propertyList == null || propertyList.size() == 0) {
                    tipText.setText("");
                } else {
                    tipText.setText(getString(R.string.shop_product_category_selected, selectedText));
                }
            }
        } else {
            updateSelectionHint();
        }
    }

    /**
     * 提示尚未选择的属性
     */
    private void updateSelectionHint() {
        // Lists the names of groups that have no chosen value and more than one value to pick
        // from, separated by "、". Single-value groups are skipped because they are chosen
        // automatically. Example: Colour chosen and Size unchosen gives "Size".
        selectedText = "";
        for (int i = 0; i < propertyList.size(); i++) {
            if (i == propertyList.size() - 1) {
                if (TextUtils.isEmpty(selectedValueNames[i]) && propertyList.get(i).getPropertyValueList().size() != 1) {
                    selectedText += propertyList.get(i).getPropertyName();
                } else {
                    selectedText = selectedText;
                }
            } else {
                if (TextUtils.isEmpty(selectedValueNames[i]) && propertyList.get(i).getPropertyValueList().size() != 1) {
                    selectedText += propertyList.get(i).getPropertyName() + "、";
                } else {
                    selectedText = selectedText;
                }
            }
        }
        if (tipText != null) {
            if (propertyList == null || propertyList.size() == 0) {
                tipText.setText("");
            } else {
                tipText.setText(getString(R.string.shop_product_category_select, selectedText));
            }
        }
    }

    /**
     * 解析选中的属性，更新skuId，返回属性是否已全部选择
     */
    private boolean resolveSelection() {
        // Works in three stages. A pending SKU id that matches an in-stock SKU fills the selection
        // from that SKU. A product with one SKU and no property values is complete at once.
        // Otherwise single-value groups are filled, and the first multi-value group with no chosen
        // name ends the check with false.
        boolean isAllSelected = true;
        List<ProductItem.SkuItem> skuList = product.getSkuList();
        // The pending id is cleared on its first successful use, so later calls go straight to the
        // later stages.
        if (!TextUtils.isEmpty(pendingSkuId) && skuList != null && skuList.size() > 0) {
            for (ProductItem.SkuItem item : skuList) {
                if (pendingSkuId.equals(item.getSkuId() + "")) {
                    if (!"0".equals(item.getQuantity())) {
                        skuId = pendingSkuId;
                        List<String> skuArr = item.getPropertyValueArray();
                        if (skuArr != null && skuArr.size() > 0) {
                            // Assumes the SKU's value array lists one id per group in propertyList
                            // order, since position k fills group k.
                            for (int k = 0; k < skuArr.size(); k++) {
                                selectedPropertyIds[k] = Integer.parseInt(skuArr.get(k));
                                selectedValueNames[k] = findValueName(k, selectedPropertyIds[k]);
                            }
                        }
                        pendingSkuId = "";
                        return isAllSelected;
                    }
                }
            }
        }
        // Reached with skuId unchanged when the pending SKU is absent, sold out or unmatched.
        List<String> skuArray = skuList.get(0).getPropertyValueArray();
        if (skuList.size() == 1 && (skuArray == null || skuArray.size() < 1)) {
            skuId = skuList.get(0).getSkuId() + "";
            return isAllSelected;
        }
        // skuCount counts single-value groups. They are filled even when nothing else is chosen,
        // but only up to the first unchosen multi-value group, where the method returns.
        int skuCount = 0;
        for (int i = 0; i < propertyList.size(); i++) {
            if (propertyList.get(i).getPropertyValueList().size() == 1) {
                skuCount++;
                selectedValueNames[i] = propertyList.get(i).getPropertyValueList().get(0).getPropertyValueName();
                selectedPropertyIds[i] = propertyList.get(i).getPropertyValueList().get(0).getPropertyValueId();
            } else if (TextUtils.isEmpty(selectedValueNames[i])) {
                isAllSelected = false;
                return isAllSelected;
            }
        }
        // When every group has exactly one value, the first SKU is taken. Other complete
        // selections leave skuId to updateSelectedSku.
        if (skuCount == propertyList.size()) {
            skuId = skuList.get(0).getSkuId() + "";
        }
        return isAllSelected;
    }

    /**
     * 通过属性ID查找属性名称
     *
     * @param index   属性隶属的属性组
     * @param valueID 属性ID
     */
    private String findValueName(int index, int valueID) {
        // Returns the display name of a value id within the group at index, or an empty string
        // when that group has no such value.
        List<ProductItem.PropertyItem.PropertyValue> valueList = propertyList.get(index).getPropertyValueList();
        if (valueList != null && valueList.size() > 0) {
            for (ProductItem.PropertyItem.PropertyValue item : valueList) {
                if (valueID == item.getPropertyValueId()) {
                    return item.getPropertyValueName();
                }
            }
        }
        return "";
    }


    /**
     * 添加商品到购物车
     */
    private void addToCart() {
        // Sends the current skuId and quantity. Success shows a toast, refreshes the cart badge
        // and reports an add_shopping_cart/<productId> action with the current time in seconds.
        // The loader closes on completion or on error.
        LoadingHelper.show(this);
        final String productIdText = String.valueOf(productId);
        shopApi.addToCart(session.getUserId(), skuId, productId, session.getToken(), quantity + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<BaseModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<BaseModel> response) {
                        showToastRes(R.string.shop_add_cart_success);
                        onCartUpdated();
                        StatisticReporter.getInstance().reportAction("add_shopping_cart/" + productIdText, null, StatisticReporter.currentTimeSeconds());
                    }

                    @Override
                    public void onFailedCall(BaseResponse<BaseModel> response) {
                        super.onFailedCall(response);
                        showToast(response.getDesc());
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<BaseModel> response) {
                        super.onCompletedCall(response);
                        LoadingHelper.dismiss();
                    }
                }, new Action1() {
                    // The error action dismisses the loader itself and reuses ErrorSubscriber to
                    // report the error.
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    // 提示错误并关闭加载框
                    public void handleError(Throwable error) {
                        LoadingHelper.dismiss();
                        new ErrorSubscriber(ProductDetailActivity.this).onError(error);
                    }
                });
    }

    /**
     * Refreshes the cart badge after a successful add.
     */
    private void onCartUpdated() {
        refreshCartCount();
    }

    /**
     * Builds the same missing-groups list as updateSelectionHint, but shows it as a toast when a
     * confirm button is tapped while a group is still unchosen.
     */
    private void showSelectionPrompt() {
        selectedText = "";
        for (int i = 0; i < propertyList.size(); i++) {
            if (i == propertyList.size() - 1) {
                if (TextUtils.isEmpty(selectedValueNames[i]) && propertyList.get(i).getPropertyValueList().size() != 1) {
                    selectedText += propertyList.get(i).getPropertyName();
                } else {
                    selectedText = selectedText;
                }
            } else {
                if (TextUtils.isEmpty(selectedValueNames[i]) && propertyList.get(i).getPropertyValueList().size() != 1) {
                    selectedText += propertyList.get(i).getPropertyName() + "、";
                } else {
                    selectedText = selectedText;
                }
            }
        }
        AppHelper.showToast(this, getString(R.string.shop_product_category_select, selectedText));

    }

    /**
     * Requests a settlement for one SKU. skuId must hold a numeric id, as set by resolveSelection
     * or updateSelectedSku, because it is parsed to int here. The first settlement model in the
     * response opens the settlement screen.
     */
    private void buyNow() {
        LoadingHelper.show(this);
        shopApi.createSettlement(session.getUserId(), productId, Integer.parseInt(skuId), quantity, session.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<List<ShopCarSettlementModel>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<ShopCarSettlementModel>> response) {
                        if (response != null && response.getData() != null) {
                            ShopCarSettlementModel model = response.getData().get(0);
                            ProductDetailActivity.this.openSettlement(model);
                        } else {
                            showToast(response.getDesc());
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<ShopCarSettlementModel>> response) {
                        super.onFailedCall(response);
                        showToast(response.getDesc());
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<List<ShopCarSettlementModel>> response) {
                        super.onCompletedCall(response);
                        LoadingHelper.dismiss();
                    }
                }, new ErrorSubscriber(this));
    }

    /**
     * Opens GoodsSettlementActivity with the settlement model and the address field, expecting a
     * result under REQUEST_ADDRESS.
     */
    private void openSettlement(ShopCarSettlementModel model) {
        Intent intent = new Intent(this, GoodsSettlementActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("address", address);
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    /**
     * Quantity stays at 1 or above; the label is rewritten even when the value does not change.
     */
    private void decreaseCount() {
        if (quantity > 1)
            quantity--;
        countText.setText(quantity + "");
    }

    /**
     * Stops at stockQuantity with a toast. With stock 3 and quantity 3 the tap only shows the
     * toast; with quantity 2 it becomes 3.
     */
    private void increaseCount() {
        if (quantity >= stockQuantity) {
            AppHelper.showToast(this, R.string.shop_value_no_rest);
            return;
        }
        quantity++;
        countText.setText(quantity + "");
    }

    /**
     * 取消选择属性后，刷新各属性值的可购状态
     */
    private void updatePropertyAvailability() {
        // Called after a value was unselected; the stock label and image return to whole-product
        // values. In each unchosen group, every value is tested together with the current
        // selection and styled available or unavailable. In chosen groups, other values are only
        // re-enabled if they have stock on their own; they are not disabled here.
        updateSelectionHint();
        // 库存
        stockText1.setText(getString(R.string.shop_stock, product.getTotalQuantity()));
        ImageLoader.loadImage(this, productImage, product.getImage());
        for (int i = 0; i < propertyList.size(); i++) {
            // 当前未选择值的属性组,更新兼容属性值
            if (TextUtils.isEmpty(selectedValueNames[i])) {
                List<ProductItem.PropertyItem.PropertyValue> valueList = propertyList
                        .get(i).getPropertyValueList();
                if (valueList != null && valueList.size() > 0) {
                    for (ProductItem.PropertyItem.PropertyValue value : valueList) {
                        // The copy keeps the real selection unchanged while slot i holds the
                        // candidate value.
                        int[] ids = Arrays.copyOf(selectedPropertyIds, selectedPropertyIds.length);
                        ids[i] = value.getPropertyValueId();
                        if (hasStockFor(ids)) {
                            setValueState(value.getPropertyValueId(), 1);
                        } else {
                            setValueState(value.getPropertyValueId(), 0);
                        }
                    }
                }
            } else {
                // 只更新未选中的属性值
                List<ProductItem.PropertyItem.PropertyValue> valueList = propertyList
                        .get(i).getPropertyValueList();
                if (valueList != null && valueList.size() > 0) {
                    for (ProductItem.PropertyItem.PropertyValue value : valueList) {
                        if (selectedPropertyIds[i] != value.getPropertyValueId()) {
                            if (hasStockFor(new int[]{value.getPropertyValueId()})) {
                                setValueState(value.getPropertyValueId(), 1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Restyles the button whose view id equals id. Stock 1 gives the available style, text colour,
     * clickability and tag "0"; any other value gives the grey style, no clicks and tag "2". A
     * value currently in the selection is left alone, so its chosen look survives.
     */
    private void setValueState(int id, int stock) {
        for (TextView textButton : propertyViews) {
            // This check does not depend on the button, so for a selected id no button is
            // restyled.
            if (!containsValueId(selectedPropertyIds, id)) {
                if (id == textButton.getId()) {
                    textButton.setBackgroundResource(stock == 1 ? R.drawable.shape_product_item_bg2 : R.drawable.shape_product_item_bg);
                    textButton.setTextColor(getResources().getColor(stock == 1 ? R.color.font_secondary : R.color.font_hint));
                    textButton.setClickable(stock == 1);
                    textButton.setTag(stock == 1 ? "0" : "2");
                }
            }
        }
    }

    /**
     * Linear search. Searching for 0 matches any unchosen slot.
     */
    private boolean containsValueId(int[] ids, int id) {
        for (int i : ids) {
            if (id == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * 第i个属性已选中，更新剩余属性的可购状态
     */
    private void updateRelatedValues(int i) {
        // Restyles every value of every other group by pairing it with group i's chosen value. A
        // value stays available when some stocked SKU holds both ids, e.g. Colour 12 chosen and
        // Size 30 tested as {12, 30}. Choices in the remaining groups are not part of this test.
        int[] ids = new int[2];
        ids[0] = selectedPropertyIds[i];
        for (int j = 0; j < selectedValueNames.length; j++) {
            if (j != i) {
                List<ProductItem.PropertyItem.PropertyValue> valueList = propertyList
                        .get(j).getPropertyValueList();
                if (valueList != null && valueList.size() > 0) {
                    for (ProductItem.PropertyItem.PropertyValue value : valueList) {
                        ids[1] = value.getPropertyValueId();
                        if (hasStockFor(ids)) {
                            setValueState(value.getPropertyValueId(), 1);
                        } else {
                            setValueState(value.getPropertyValueId(), 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Identifies this screen to the statistics layer as the goods detail page.
     */
    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.TYPE_GOODS_DETAIL;
    }

    /**
     * Builds the statistics label from the page flag, the shop label, the "productId" extra and
     * the "adv_id" extra. String.valueOf turns a missing product id into the text "null".
     */
    @Override
    public String getPageTitle() {
        Intent intent = getIntent();
        return StatisticsHelper.buildLabel(getPageFlag(), Flag.LABEL_SHOP, String.valueOf(getIntent().getStringExtra("productId")), intent.getStringExtra("adv_id"));
    }

    /**
     * As with the top back button, leaving while the product is not collected sets result code
     * 330. finish is called before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (!collected) {
            setResult(330);
            finish();
        }
        super.onBackPressed();
    }
}
