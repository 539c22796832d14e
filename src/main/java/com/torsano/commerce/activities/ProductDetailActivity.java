/*
 * Shows one product's detail page. It loads the product named by the intent's "productId" extra,
 * hosts two fragments, and follows the scroll position to fade in the title bar and highlight the
 * product, comment or detail tab. Add-to-cart and buy-now open a popup where the user picks one
 * value per property and a quantity capped by stock, then confirms. Selection state is held in the
 * parallel arrays selectedValueIds and selectedValues, indexed like properties, and each SKU's
 * value id list is matched against them to grey out values and set skuId. showProduct must run
 * before the popup is built, because it allocates those arrays.
 */
package com.torsano.commerce.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseModel;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.progress.ProgressDialogHelper;
import com.torsano.commerce.R;
import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.CollectApi;
import com.torsano.commerce.component.api.ProductApi;
import com.torsano.oeshop.common.widgets.CustomLayout;
import com.torsano.commerce.fragment.ShopDetailFragment;
import com.torsano.commerce.fragment.ShopProductFragment;
import com.torsano.commerce.models.CountResponse;
import com.torsano.commerce.models.ProductResponse;
import com.torsano.commerce.models.ShopCarSettlementModel;
import com.torsano.commerce.models.UserAddress;
import com.torsano.commerce.models.request.CollectRequest;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.router.prefs.RouterConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements CustomLayout.OnItemSelectListener so that every property row in the buy popup reports
 * a tapped value to onItemClick and a deselected value to onItemCancel.
 */
public class ProductDetailActivity extends ActionBarActivity implements CustomLayout.OnItemSelectListener{

    /**
     * onCreate reads these bound views right after super.onCreate, so they must be bound by the
     * time that call returns.
     */
    @BindView(R.id.sv_product_detail)
    NestedScrollView mSvProductDetail;
    @BindView(R.id.fl_product_bar)
    FrameLayout mFlProductBar;
    @BindView(R.id.iv_product_back)
    ImageView mIvProductBack;
    @BindView(R.id.iv_product_collect)
    ImageView mIvProductCollect;
    @BindView(R.id.iv_product_cart)
    ImageView mIvProductCart;
    @BindView(R.id.line_bottom)
    View mLineBottom;
    /**
     * Sold-out banner, made visible by showProduct when the total quantity is zero.
     */
    @BindView(R.id.tv_product_over)
    TextView mTvProductOver;
    @BindView(R.id.ll_productdetail_collect)
    LinearLayout mLlProductdetailCollect;
    /**
     * Label under the collect button; updateCollectState and the collect callbacks swap its text
     * between the collected and not-collected strings.
     */
    @BindView(R.id.lv_productdetail_collect)
    TextView mLvProductdetailCollect;
    @BindView(R.id.ll_productdetail_service)
    LinearLayout mLlProductdetailService;
    @BindView(R.id.tv_add_cart)
    TextView mTvAddCart;
    @BindView(R.id.tv_buy_now)
    TextView mTvBuyNow;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;

    @BindView(R.id.ll_product_bottom)
    LinearLayout mLlProductBottom;
    @BindView(R.id.tv_title_product)
    TextView mTvTitleProduct;
    @BindView(R.id.tv_title_comment)
    TextView mTvTitleComment;
    @BindView(R.id.tv_title_detail)
    TextView mTvTitleDetail;
    /**
     * Return-to-top button, visible only while scrollY is at or beyond bottomLocation[1].
     */
    @BindView(R.id.iv_return_top)
    ImageView mIvReturnTop;
    /**
     * Cart badge, shown with the count only when the server reports more than zero items.
     */
    @BindView(R.id.tv_cart_num)
    TextView mTvCartNum;

    /**
     * Created in showProgress. It supplies the comment-section views that measureSectionOffsets
     * measures, and it gets the first chance at the back key.
     */
    private ShopProductFragment productFragment;

    private ShopDetailFragment detailFragment;

    /**
     * Scroll Y at which the detail section begins. It is comment top plus comment height plus
     * divider height, and it stays 0 until measureSectionOffsets has run.
     */
    private int detailOffset;

    /**
     * Tab indexes. selectTab and the scroll listener use the same literal values 0, 1 and 2.
     */
    private final int tabProduct = 0;
    private final int tabComment = 1;
    private final int tabDetail = 2;

    /**
     * Set to true when the popup is shown and back to false in the popup's dismiss listener.
     */
    private boolean popupShowing = false;
    private PopupWindow popupWindow;

    /**
     * Read once in onCreate and sent with the product detail request. Later requests read the user
     * id from RouterConfig again.
     */
    private String userId = "";

    /**
     * modeSelect shows both popup buttons. modeCart and modeBuyNow hide the add-cart button and
     * relabel the other one as a confirm button. buyMode records which bottom button opened the
     * popup.
     */
    private final int modeSelect = 3;
    private final int modeBuyNow = 1;
    private final int modeCart = 2;

    private int buyMode;

    private String productId = "";

    /**
     * When this holds the id of an in-stock SKU, resolveSelectedSku preselects that SKU's property
     * values and then clears it.
     */
    private String pendingSkuId = "";

    /**
     * Null until loadProductDetail succeeds with data. The service and collect handlers and
     * showBuyPopup return early while it is null.
     */
    private ProductResponse product;
    /**
     * The order of this list defines the indexes used in selectedValueIds and selectedValues.
     */
    private List<ProductResponse.PropertyItem> properties;

    /**
     * Stays at 1 or more. increaseQuantity will not take it past stockCount, and updateSkuInfo
     * clamps it down when the matched SKU has less stock.
     */
    private int quantity = 1;
    /**
     * Starts as the product's total quantity when the popup is built, then becomes the matched
     * SKU's quantity.
     */
    private int stockCount = 1;

    private boolean collected = false;
    /**
     * False when the total quantity is zero. Taps on add-cart and buy-now then do nothing.
     */
    private boolean canPurchase = true;

    /**
     * String form of the chosen SKU id. buyNow returns early while it is empty and otherwise
     * parses it as an int.
     */
    private String skuId;
    /**
     * An empty or null entry in selectedValues, or 0 in selectedValueIds, means that property has
     * no selection yet. matchesSku skips the zeros.
     */
    private String[] selectedValues;
    private int[] selectedValueIds;

    /**
     * Every value view from every property row, kept in one list. Each view's id is its
     * propertyValueId, which is how updatePropertyViews finds it.
     */
    private List<TextView> propertyViews = new ArrayList<>();

    private TextView stockText;
    private TextView tipText;

    private MoneyTextView priceText;

    private TextView countText;

    private ImageView popupImage;

    private TextView addCartPopupButton;
    private TextView buyNowPopupButton;

    private UserAddress address;

    /**
     * Set to three quarters of the display width. The popup's height is the display height minus
     * half of this value: a 1080-wide, 1920-tall display gives 810 here and a popup height of 1920
     * - 405 = 1515.
     */
    private int popupHeight;

    /**
     * The text for the popup tip and the selection prompt: chosen value names, or missing property
     * names, joined with "、".
     */
    private String selectedText = "";

    /**
     * Assigned by the AppComponent injection at the start of onCreate.
     */
    CollectApi collectService;
    ProductApi productService;

    @Override
    protected int resetFontScale() {
        // Returns the product detail layout resource id to the base class.
        return R.layout.activity_product_detal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before loadProductDetail and loadCartCount, which use
        // productService.
        AppComponent.getComponent(this).inject(this);
        // From Lollipop on, the product bar is padded down by the status bar height so its icons
        // sit below the status bar, which ImmersionBar makes transparent.
        if(CommonUtil.isAboveLollipop()) {
            mFlProductBar.setPadding(0, CommonUtil.getStatusBarHeight(getResources()), 0, 0);
        }
        userId = RouterConfig.getUserId();
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        // Nested scrolling stays off until productFragment reports that it has loaded, and
        // showProgress then turns it back on.
        mSvProductDetail.setNestedScrollingEnabled(false);
        // Both requests start together. loadCartCount returns at once when the user is not logged
        // in.
        loadProductDetail();
        loadCartCount();

        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f).init();

        // The product tab starts out selected, to match the initial scroll position of zero.
        mTvTitleProduct.setSelected(true);

        mIvReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSvProductDetail.scrollTo(0,0);
            }
        });

        mSvProductDetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bar and titles fade in linearly over the title bar's height. If the bar's
                // bottom is at 150 and scrollY is 75, alpha is 0.5 and the white background alpha
                // is 127. At scrollY 0 the titles are fully transparent, so isViewHidden makes
                // them ignore taps.
                if(scrollY <= mTitleBar.getBottom()) {
                    final int maxAlpha = 255;
                    final float fullAlpha = 1;
                    float alpha = fullAlpha * scrollY / mTitleBar.getBottom();
                    mTitleBar.setBackgroundColor(Color.argb((int) (maxAlpha * alpha), 255, 255, 255));
                    mTvTitleComment.setAlpha(alpha);
                    mTvTitleDetail.setAlpha(alpha);
                    mTvTitleProduct.setAlpha(alpha);
                } else {
                    // The bar is opaque white once scrolled past it.
                    mTitleBar.setBackgroundColor(Color.WHITE);
                    mTvTitleComment.setAlpha(1);
                    mTvTitleDetail.setAlpha(1);
                    mTvTitleProduct.setAlpha(1);
                }
                // Before measureSectionOffsets has run, detailLocation[1] and detailOffset are
                // both 0. Both range tests then fail for every scrollY of 0 or more, so the detail
                // tab is chosen.
                if (scrollY >= 0 && scrollY < detailLocation[1]) {
                    selectTab(0);
                } else if (scrollY >= detailLocation[1] && scrollY < detailOffset) {
                    selectTab(1);
                } else {
                    selectTab(2);
                }
                // bottomLocation[1] is the bottom bar's window Y minus the status bar height,
                // measured once the product has loaded.
                if(scrollY >= bottomLocation[1]) {
                    mIvReturnTop.setVisibility(View.VISIBLE);
                } else {
                    mIvReturnTop.setVisibility(View.GONE);
                }
            }
        });

        mTvTitleProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title at alpha 0, which happens only at scrollY 0, is treated as absent, so
                // taps on it do nothing.
                if (isViewHidden(mTvTitleProduct)) {
                    return;
                }
                selectTab(0);
                mSvProductDetail.scrollTo(0, 0);
            }
        });

        mTvTitleComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isViewHidden(mTvTitleComment)) {
                    return;
                }
                selectTab(1);
                // A zero offset means the sections have not been measured yet, so they are
                // measured on demand before scrolling. The positions are read at the current
                // scroll position.
                if(detailLocation[1] == 0) {
                    measureSectionOffsets();
                }
                mSvProductDetail.scrollTo(0, detailLocation[1]);
            }
        });

        mTvTitleDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isViewHidden(mTvTitleDetail)) {
                    return;
                }
                selectTab(2);
                // If the sections have not been measured, detailOffset is still 0 and this scrolls
                // to the top.
                mSvProductDetail.scrollTo(0, detailOffset);
            }
        });
    }

    /**
     * Compares alpha exactly with zero, so any partly faded title counts as visible.
     */
    private boolean isViewHidden(View view) {
        float alpha = view.getAlpha();
        if(alpha == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Indexes outside 0 to 2 are ignored. Otherwise exactly one of the three titles is marked
     * selected.
     */
    private void selectTab(int position) {
        if(position < 0 || position > 2) {
            return;
        }
        mTvTitleProduct.setSelected(position == 0);
        mTvTitleComment.setSelected(position == 1);
        mTvTitleDetail.setSelected(position == 2);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed while the activity is still alive, before super.onDestroy, so its
        // window is not left attached to a destroyed activity.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Shows the progress dialog and requests the product. With data, the dialog stays open until
     * productFragment reports it has loaded. With null data, a failure or an error, it is
     * dismissed right away.
     */
    private void loadProductDetail() {
        ProgressDialogHelper.show(this);
        productService.getProductDetail("" + productId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<ProductResponse>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<ProductResponse> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<ProductResponse> response) {
                        handleSuccess(response);
                    }

                    public void handleSuccess(BaseResponse<ProductResponse> response) {
                        // Stores the product. showProgress must run before showProduct because the
                        // fragments are built from the same object.
                        product = response.getData();
                        if (product != null) {
                            showProgress();
                            showProduct();
                        } else {
                            ProgressDialogHelper.dismiss();
                        }
                    }

                    public void handleFailure(BaseResponse<ProductResponse> response) {
                        // Runs the base class's failure handling, then dismisses the dialog.
                        super.onFailedCall(response);
                        ProgressDialogHelper.dismiss();
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        ProgressDialogHelper.dismiss();
                    }
                });
    }

    private void showProduct() {
        // popupHeight is computed here because createPopup, which runs later, sizes the popup from
        // it.
        popupHeight = getWindowManager().getDefaultDisplay().getWidth() * 3 / 4;
        // The total quantity arrives as a numeric string. A value that is not a number would throw
        // NumberFormatException here. "0" marks the product as sold out and grays the purchase
        // buttons.
        if (Integer.parseInt(product.getTotalQuantity()) == 0) {
            canPurchase = false;
            mLineBottom.setVisibility(View.VISIBLE);
            mTvProductOver.setVisibility(View.VISIBLE);
            mTvAddCart.setTextColor(getResources().getColor(R.color.font_hint));
            mTvAddCart.setBackgroundColor(getResources().getColor(R.color.font_add_gray));
            mTvBuyNow.setTextColor(getResources().getColor(R.color.font_bug_gray));
        } else {
            mTvProductOver.setVisibility(View.GONE);
            canPurchase = true;
            mLineBottom.setVisibility(View.GONE);
            mTvAddCart.setBackgroundColor(getResources().getColor(R.color.font_white));
            mTvAddCart.setTextColor(getResources().getColor(R.color.font_special));
            mTvBuyNow.setTextColor(getResources().getColor(R.color.font_white));
        }

        // The arrays are sized to the property count and start out unselected: null names and zero
        // ids. They are only allocated when there is at least one property.
        properties = product.getPropertyList();
        if (null != properties && properties.size() > 0) {
            selectedValueIds = new int[properties.size()];
            selectedValues = new String[properties.size()];
            updateSelectedText();
        }

        // Only the exact string "0" means not collected. Any other value, including null, is
        // treated as collected.
        if ("0".equals(product.getIsCollect())) {
            collected = false;
        } else {
            collected = true;
        }
        updateCollectState();
    }

    /**
     * Makes the collect label and icon match the collected flag.
     */
    private void updateCollectState() {
        if (collected) {
            mLvProductdetailCollect.setText(getString(R.string.shop_name_collected));
            mIvProductCollect.setImageResource(R.drawable.iv_collect_selected);
        } else {
            mLvProductdetailCollect.setText(getString(R.string.shop_collect));
            mIvProductCollect.setImageResource(R.drawable.iv_collect);
        }
    }

    public void showProgress() {
        // Both fragments are built from the same product and added in one transaction.
        productFragment = ShopProductFragment.newInstance(product);
        detailFragment = ShopDetailFragment.newInstance(product);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_fragment_shop, productFragment)
                .add(R.id.fl_fragment_detail, detailFragment)
                .commit();
        mLlProductBottom.setVisibility(View.VISIBLE);
        // When the product fragment finishes loading, this closes the dialog opened in
        // loadProductDetail, re-enables nested scrolling and measures the section offsets that the
        // scroll listener depends on.
        productFragment.setProductLoadListener(new ShopProductFragment.ProductLoadListener() {
            @Override
            public void onLoaded() {
                ProgressDialogHelper.dismiss();
                mSvProductDetail.setNestedScrollingEnabled(true);
                measureSectionOffsets();
            }
        });
    }

    /**
     * Output buffers for getLocationInWindow. Index 1 is overwritten with a Y already adjusted for
     * the bars, ready for the scroll listener and the tab taps.
     */
    final int[] detailLocation = new int[2];
    final int[] bottomLocation = new int[2];
    private void measureSectionOffsets() {
        // Turns window Y values into scroll offsets by subtracting the title bar and status bar
        // heights. With the comment top at window Y 1400, a 150 title bar and a 60 status bar,
        // detailLocation[1] is 1190. A 600 comment height and a 20 divider then give detailOffset
        // 1810.
        int statusBarHeight = CommonUtil.getStatusBarHeight(getResources());
        productFragment.getCommentTop().getLocationInWindow(detailLocation);
        detailLocation[1] = detailLocation[1] - (mTitleBar.getHeight() + statusBarHeight);

        detailOffset = detailLocation[1] + productFragment.getCommentHeight() + productFragment.getCommentDivider().getHeight();

        mLlProductBottom.getLocationInWindow(bottomLocation);
        bottomLocation[1] = bottomLocation[1] - statusBarHeight;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first goes to productFragment.closePopup. A true result means a popup was
        // closed, and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != productFragment && productFragment.closePopup()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取购物车数量
     */
    public void loadCartCount() {
        // A logged-out user gets no request, and the badge stays as the layout defines it.
        if (!RouterConfig.isLoggedIn()) {
            return;
        }
        productService.getCartCount(RouterConfig.getUserId(),RouterConfig.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<CountResponse>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<CountResponse> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<CountResponse> response) {
                        handleSuccess(response);
                    }

                    public void handleSuccess(BaseResponse<CountResponse> response) {
                        // A positive count shows the badge with that number. Zero or less hides
                        // it. Null data hides it and also runs the base failure handling.
                        if (null != response.getData()) {
                            int count = response.getData().getCount();
                            if (count > 0) {
                                mTvCartNum.setVisibility(View.VISIBLE);
                                mTvCartNum.setText("" + count);
                            } else {
                                mTvCartNum.setVisibility(View.GONE);
                            }
                        } else {
                            mTvCartNum.setVisibility(View.GONE);
                            handleFailure(response);
                        }
                    }

                    public void handleFailure(BaseResponse<CountResponse> response) {
                        super.onFailedCall(response);
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }
                });
    }

    @OnClick({R.id.iv_product_back, R.id.iv_product_cart, R.id.ll_productdetail_service, R.id.ll_productdetail_collect,
            R.id.tv_add_cart, R.id.tv_buy_now, R.id.iv_product_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_product_back:
                // When the product is not collected, result code 330 is set before finishing. When
                // it is collected, the activity just finishes.
                if(!collected) {
                    setResult(330);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.iv_product_cart:
                startActivity(ShopCarActivity.class);
                break;

            case R.id.ll_productdetail_service: {
                // Service and collect need the loaded product. Until it arrives, these taps return
                // without doing anything.
                if (null == product) {
                    return;
                }
                if (!TextUtils.isEmpty(product.getServiceNo())) {
                    showServiceDialog(product.getServiceNo());
                }
                break;
            }
            case R.id.ll_productdetail_collect: {
                if (null == product) {
                    return;
                }
                if (!RouterConfig.isLoggedIn()) {
                    // Login is opened through an implicit action restricted to this app's own
                    // package.
                    startActivity(new Intent("com.torsano.android.action.logon").setPackage(getPackageName()));
                } else {
                    toggleCollect();
                }
                break;
            }
            case R.id.tv_add_cart:
                if (!RouterConfig.isLoggedIn()) {
                    startActivity(new Intent("com.torsano.android.action.logon").setPackage(getPackageName()));
                } else {
                    // When canPurchase is false because of a zero total quantity, the tap is
                    // ignored.
                    if (canPurchase) {
                        buyMode = modeCart;
                        showBuyPopup();
                    }
                }
                break;
            case R.id.tv_buy_now:
                if (!RouterConfig.isLoggedIn()) {
                    startActivity(new Intent("com.torsano.android.action.logon").setPackage(getPackageName()));
                } else {
                    if (canPurchase) {
                        buyMode = modeBuyNow;
                        showBuyPopup();
                    }
                }
                break;
            case R.id.iv_product_share:
                if (!RouterConfig.isLoggedIn()) {
                    startActivity(new Intent("com.torsano.android.action.logon").setPackage(getPackageName()));
                    break;
                }
                // Share is handed off as a broadcast carrying the product id, limited to this
                // app's package.
                Intent shareIntent = new Intent("com.torsano.oeshop.advert.SHARE_PRODUCT_DETAIL");
                shareIntent.putExtra("productId", "" + productId);
                shareIntent.setPackage(getPackageName());
                sendBroadcast(shareIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the popup on first use, dims the activity window to 0.4 alpha and shows the popup at
     * the bottom. The dismiss listener restores full alpha.
     */
    private void showBuyPopup() {
        if (null == product) {
            return;
        }
        createPopup();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupShowing = true;
    }

    /**
     * The view tree, listeners and value rows are built only when popupWindow is null, so quantity
     * and selections carry over between openings. Every call refreshes the two buttons for the
     * current buyMode.
     */
    private void createPopup() {
        if (null == popupWindow) {
            View v = LayoutInflater.from(this).inflate(R.layout.view_product_buy_dialog, null);
            popupImage = v.findViewById(R.id.iv_product_dialog);
            ImageLoader.loadImage(this, popupImage, product.getImage());
            priceText = v.findViewById(R.id.tv_product_price_pop);
            // Equal low and high prices show as one amount. Otherwise the price shows as
            // "low~high". Both amounts go through CommonUtil.fenToYuan.
            if (product.getPriceLow() == (product.getPriceHigh())) {
                priceText.setText(getString(R.string.sign_money) + CommonUtil.fenToYuan("" + product.getPriceLow()));
                priceText.setTextSizes(15, 10);
                priceText.applySpans();
            } else {
                priceText.setText(getString(R.string.sign_money) + CommonUtil.fenToYuan("" + product.getPriceLow()) + "~" +
                        CommonUtil.fenToYuan("" + product.getPriceHigh()));
                priceText.setTextSizes(15, 10);
                priceText.applySpans();
            }
            stockText = v.findViewById(R.id.tv_product_stock_pop);
            stockText.setText(getString(R.string.shop_stock, product.getTotalQuantity()));
            // The stock starts at the product total. updateSkuInfo replaces it with the matched
            // SKU's quantity once a full selection exists.
            stockCount = Integer.parseInt(product.getTotalQuantity());
            tipText = v.findViewById(R.id.tv_product_tip_pop);
            // tipText, priceText, stockText and popupImage have to be found before these calls,
            // because both methods write to them.
            updateSelectedText();
            updateSkuInfo();

            LinearLayout propertyListLayout = v.findViewById(R.id.ll_property_list);
            if (null != properties && properties.size() > 0) {
                // Builds one row per property. Each value becomes a TextView whose id is its
                // propertyValueId, which lets onItemClick map a tapped view back to its property
                // and value.
                for (int i = 0; i < properties.size(); i++) {
                    ProductResponse.PropertyItem propertyItem = properties.get(i);
                    List<View> views = new ArrayList<>();
                    View propertyView = LayoutInflater.from(this).inflate(R.layout.view_product_property, null);
                    TextView titleText = propertyView.findViewById(R.id.tv_product_property_name);
                    CustomLayout rgNames = propertyView.findViewById(R.id.rg_product_property_name);
                    List<ProductResponse.PropertyItem.PropertyValue> propertyValues = propertyItem.getPropertyValueList();
                    if (null != propertyValues && propertyValues.size() > 0) {
                        for (ProductResponse.PropertyItem.PropertyValue propertyValue : propertyValues) {
                            TextView rb = new TextView(this);
                            rb.setId(propertyValue.getPropertyValueId());
                            rb.setBackgroundResource(R.drawable.selector_property_value);
                            // A value already chosen in selectedValues is drawn highlighted and
                            // tagged "1".
                            if(!TextUtils.isEmpty(selectedValues[i]) && selectedValues[i].equals(propertyValue.getPropertyValueName())) {
                                rb.setBackgroundResource(R.drawable.shape_product_item_bg1);
                                rb.setTextColor(getResources().getColor(R.color.font_special));
                                rb.setTag("1");
                            }
                            // A value that no in-stock SKU contains is drawn greyed and tagged
                            // "2". This check runs after the selected styling, so it overrides it.
                            if(!hasAvailableSku(new int[] {propertyValue.getPropertyValueId()})) {
                                rb.setBackgroundResource(R.drawable.shape_product_item_bg);
                                rb.setTextColor(getResources().getColor(R.color.font_hint));
                                rb.setTag("2");
                            }
                            rb.setText(propertyValue.getPropertyValueName());
                            rb.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    getResources().getDimensionPixelSize(R.dimen.font_small));
                            RadioGroup.LayoutParams radioButtonLayout = new RadioGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            radioButtonLayout.setMargins(getResources().getDimensionPixelOffset(R.dimen.space12),
                                    0, 0, 0);
                            rb.setPadding(getResources().getDimensionPixelOffset(R.dimen.space8), getResources().getDimensionPixelOffset(R.dimen.space5),
                                    getResources().getDimensionPixelOffset(R.dimen.space8), getResources().getDimensionPixelOffset(R.dimen.space5));
                            rgNames.addView(rb, radioButtonLayout);
                            views.add(rb);
                            propertyViews.add(rb);
                        }
                    }
                    rgNames.setOnItemClick(this);
                    // A property with only one value is selected automatically, and its first view
                    // is highlighted.
                    if(propertyValues.size() == 1) {
                        views.get(0).setBackgroundResource(R.drawable.shape_product_item_bg1);
                        selectedValueIds[properties.indexOf(propertyItem)] = propertyValues.get(0).getPropertyValueId();
                        selectedValues[properties.indexOf(propertyItem)] = propertyValues.get(0).getPropertyValueName();
                    }
                    titleText.setText(propertyItem.getPropertyName());
                    propertyListLayout.addView(propertyView);
                }
                // Once every row exists, each preselected property's availability rules are
                // applied, so values in the other rows that cannot combine with it turn grey.
                for (int i = 0; i < properties.size(); i++) {
                    if (!TextUtils.isEmpty(selectedValues[i])) {
                        refreshPropertyAvailability(i);
                    }
                }
            }

            ImageView closeButton = v.findViewById(R.id.iv_dialog_close);
            TextView reduceButton = v.findViewById(R.id.tv_count_reduce);
            countText = v.findViewById(R.id.tv_product_count_pop);
            // The count view shows the quantity carried over from earlier openings, since the
            // popup is built once.
            countText.setText("" + quantity);
            TextView addButton = v.findViewById(R.id.tv_count_add);

            addCartPopupButton = v.findViewById(R.id.tv_add_cart_popup);
            buyNowPopupButton = v.findViewById(R.id.tv_buy_now_popup);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            reduceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decreaseQuantity();
                }
            });
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    increaseQuantity();
                }
            });

            // Requires a full selection. Otherwise it shows a prompt naming the missing
            // properties. This path adds to the cart without dismissing the popup.
            addCartPopupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (resolveSelectedSku()) {
                        if (!RouterConfig.isLoggedIn()) {
                            startActivity(new Intent("com.torsano.android.action.logon").setPackage(getPackageName()));
                        } else {
                            addToCart();
                        }
                    } else {
                        showSelectPrompt();
                    }
                }
            });
            // In modeCart this adds to the cart, and in any other mode it buys directly. The popup
            // is dismissed only after a full selection and a logged-in action.
            buyNowPopupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (resolveSelectedSku()) {
                        if (!RouterConfig.isLoggedIn()) {
                            startActivity(new Intent("com.torsano.android.action.logon").setPackage(getPackageName()));
                        } else {
                            if (buyMode == modeCart) {
                                addToCart();
                            } else {
                                buyNow();
                            }
                            popupWindow.dismiss();
                        }
                    } else {
                        showSelectPrompt();
                    }
                }
            });

            // The popup starts at full size and its height is then reduced by half of popupHeight.
            // A background drawable together with setOutsideTouchable lets touches outside the
            // popup dismiss it.
            popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            popupWindow.setHeight(displayHeight - (popupHeight / 2));
            popupWindow.setAnimationStyle(R.style.AnimBottom);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            // Dismissal clears popupShowing, restores window alpha to 1 and refreshes the tip and
            // SKU display from the current selection.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupShowing = false;
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                    updateSelectedText();
                    updateSkuInfo();
                }
            });
        }
        // Only modeSelect shows the add-cart button and keeps the buy-now label. For modeCart and
        // modeBuyNow the single remaining button reads as a confirm action.
        addCartPopupButton.setVisibility(buyMode == modeSelect ? View.VISIBLE : View.GONE);
        buyNowPopupButton.setText(getString(buyMode == modeSelect ? R.string.shop_name_buy_now : R.string.sure));
    }



    /**
     * Finds the value whose id equals the tapped view's id, records its id and name at that
     * property's index, and recomputes which values in other rows stay available. Then the tip
     * text and SKU display are refreshed.
     */
    @Override
    public void onItemClick(View view) {
        for (int i = 0; i < properties.size(); i++) {
            for (int j = 0; j < properties.get(i).getPropertyValueList().size(); j++) {
                // Value ids are compared across all properties. If two properties shared an id,
                // both would be updated.
                if (view.getId() == properties.get(i).getPropertyValueList().get(j).getPropertyValueId()) {
                    selectedValueIds[i] = properties.get(i).getPropertyValueList().get(j).getPropertyValueId();
                    selectedValues[i] = properties.get(i).getPropertyValueList().get(j).getPropertyValueName();
                    refreshPropertyAvailability(i);
                }
            }
        }
        updateSelectedText();
        updateSkuInfo();
    }

    /**
     * Clears the selection at the matching property's index, then resetSelection restores stock,
     * image and availability based on what remains selected. The SKU display is not refreshed
     * here.
     */
    @Override
    public void onItemCancel(View view) {
        for (int i = 0; i < properties.size(); i++) {
            for (int j = 0; j < properties.get(i).getPropertyValueList().size(); j++) {
                if (view.getId() == properties.get(i).getPropertyValueList().get(j).getPropertyValueId()) {
                    selectedValueIds[i] = 0;
                    selectedValues[i] = "";
                    resetSelection();
                }
            }
        }
    }


    /**
     * Disables the collect button and shows the dialog until the request ends. The branch is
     * chosen by the current collected flag, which changes only on success. A failure restores the
     * previous look.
     */
    private void toggleCollect() {
        ProgressDialogHelper.show(this);
        mLlProductdetailCollect.setClickable(false);
        final CollectRequest request = new CollectRequest(RouterConfig.getUserId(), "" + productId, 1);
        if (collected) {
            collectService.cancelCollect(CommonUtil.objectToMap(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CHttpBaseAction<BaseResponse<Object>>(this) {
                        @Override
                        public void onFailedCall(BaseResponse<Object> response) {
                            handleFailure(response);
                        }

                        @Override
                        public void onSuccessedCall(BaseResponse<Object> response) {
                            handleSuccess(response);
                        }

                        public void handleSuccess(BaseResponse<Object> response) {
                            collected = false;
                            mLvProductdetailCollect.setText(getString(R.string.shop_collect));
                            mIvProductCollect.setImageResource(R.drawable.iv_collect);
                            showToastRes(R.string.shop_cancel_collect_success);

                        }

                        public void handleFailure(BaseResponse<Object> response) {
                            super.onFailedCall(response);
                            mLvProductdetailCollect.setText(getString(R.string.shop_name_collected));
                            mIvProductCollect.setImageResource(R.drawable.iv_collect_selected);
                            showToastRes(R.string.shop_cancel_collect_failed);
                        }
                    }, new CThrowableAction(this) {
                        // Completion does not follow an error, so the error path has to re-enable
                        // the button and close the dialog itself.
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            mLlProductdetailCollect.setClickable(true);
                            ProgressDialogHelper.dismiss();
                        }
                    }, new Action0() {
                        // Runs on normal completion. It re-enables the button and closes the
                        // dialog whether the server reported success or failure.
                        @Override
                        public void call() {
                            mLlProductdetailCollect.setClickable(true);
                            ProgressDialogHelper.dismiss();
                        }
                    });
        } else {
            collectService.collect(CommonUtil.objectToMap(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CHttpBaseAction<BaseResponse<Object>>(this) {
                        @Override
                        public void onFailedCall(BaseResponse<Object> response) {
                            handleFailure(response);
                        }

                        @Override
                        public void onSuccessedCall(BaseResponse<Object> response) {
                            handleSuccess(response);
                        }

                        public void handleSuccess(BaseResponse<Object> response) {
                            // Only a successful collect sets the flag, so a failed request leaves
                            // the next tap trying the same action again.
                            collected = true;
                            mLvProductdetailCollect.setText(getString(R.string.shop_name_collected));
                            mIvProductCollect.setImageResource(R.drawable.iv_collect_selected);
                            showToastRes(R.string.shop_collect_success);
                        }

                        public void handleFailure(BaseResponse<Object> response) {
                            super.onFailedCall(response);
                            mLvProductdetailCollect.setText(getString(R.string.shop_collect));
                            mIvProductCollect.setImageResource(R.drawable.iv_collect);
                            showToastRes(R.string.shop_collect_failed);
                        }
                    }, new CThrowableAction(this) {
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            mLlProductdetailCollect.setClickable(true);
                            ProgressDialogHelper.dismiss();
                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            mLlProductdetailCollect.setClickable(true);
                            ProgressDialogHelper.dismiss();
                        }
                    });
        }
    }

    public void showServiceDialog(final String serviceNumber) {
        // An empty number shows no dialog. The call button uses ACTION_DIAL, which opens the
        // dialer prefilled with the number and does not place the call.
        if (TextUtils.isEmpty(serviceNumber)) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.shop_connect_service))
                .setMessage(getString(R.string.shop_phone_service) + serviceNumber)
                .setPositiveButton(getString(R.string.shop_name_call), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceNumber));
                        startActivity(callIntent);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Runs only for a complete selection. A single SKU with no property values is used directly.
     * Otherwise the first SKU containing every selected id supplies skuId, image, price and stock.
     * The quantity is clamped: stock 3 with quantity 5 gives 3, and stock 0 gives 1.
     */
    private void updateSkuInfo() {
        if (resolveSelectedSku()) {
            List<ProductResponse.SkuItem> skuItems = product.getSkuList();
            List<String> propertyArray = skuItems.get(0).getPropertyValueArray();
            if (skuItems.size() == 1 && (propertyArray == null || propertyArray.size() < 1)) {
                ProductResponse.SkuItem skuItem = skuItems.get(0);
                skuId = "" + skuItem.getSkuId();
                if (!TextUtils.isEmpty(skuItem.getImage())) {
                    ImageLoader.loadImage(this, popupImage, skuItem.getImage());
                }
                priceText.setText(getString(R.string.sign_money) + CommonUtil.fenToYuan("" + skuItem.getPrice()));
                priceText.setTextSizes(15, 10);
                priceText.applySpans();
                stockText.setText(getString(R.string.shop_stock, skuItem.getQuantity()));
                stockCount = Integer.parseInt(skuItem.getQuantity());
                if (stockCount < quantity) {
                    quantity = stockCount == 0 ? 1 : stockCount;
                    countText.setText("" + quantity);
                }
                return;
            }
            // If no SKU matches, the earlier skuId, price and stock stay on screen.
            for (ProductResponse.SkuItem skuItem : skuItems) {
                if (matchesSku(skuItem.getPropertyValueArray(), selectedValueIds)) {
                    skuId = "" + skuItem.getSkuId();
                    if (!TextUtils.isEmpty(skuItem.getImage())) {
                        ImageLoader.loadImage(this, popupImage, skuItem.getImage());
                    }
                    priceText.setText(getString(R.string.sign_money) + CommonUtil.fenToYuan("" + skuItem.getPrice()));
                    priceText.setTextSizes(15, 10);
                    priceText.applySpans();
                    stockText.setText(getString(R.string.shop_stock, skuItem.getQuantity()));
                    stockCount = Integer.parseInt(skuItem.getQuantity());
                    if (stockCount < quantity) {
                        quantity = stockCount == 0 ? 1 : stockCount;
                        countText.setText("" + quantity);
                    }
                    break;
                }
            }
        }
    }

    /**
     * With a complete selection, the chosen value names are joined with "、", for example "Red、XL",
     * and put into the selected-tip string. With an incomplete one, the missing names are listed
     * instead. Calling resolveSelectedSku can also auto-fill single-value properties.
     */
    private void updateSelectedText() {
        selectedText = "";
        if (resolveSelectedSku()) {
            for (int i = 0; i < properties.size(); i++) {
                if (i == properties.size() - 1) {
                    selectedText += selectedValues[i];
                } else {
                    selectedText += selectedValues[i] + "、";
                }
            }
            if (null != tipText && null != properties && properties.size() != 0) {
                tipText.setText(getString(R.string.shop_product_category_selected, selectedText));
            }  else {
                if (null != tipText){
                    tipText.setText("");
                }
            }
        } else {
            updateUnselectedText();
        }
    }

    /**
     * Lists each property that is still unselected and has more than one value. For Color selected
     * and Size with three values unselected, selectedText is "Size". A null tipText, before the
     * popup exists, is skipped.
     */
    private void updateUnselectedText() {
        selectedText = "";
        for (int i = 0; i < properties.size(); i++) {
            if (i == properties.size() - 1) {

                selectedText = (TextUtils.isEmpty(selectedValues[i]) && properties.get(i).getPropertyValueList().size() != 1) ? selectedText + properties.get(i).getPropertyName() : selectedText + "";
            } else {
                selectedText = (TextUtils.isEmpty(selectedValues[i]) && properties.get(i).getPropertyValueList().size() != 1) ? selectedText + properties.get(i).getPropertyName() + "、" : selectedText + "";
            }
        }
        if (null != tipText && null != properties && properties.size() != 0) {
            tipText.setText(getString(R.string.shop_product_category_select, selectedText));
        } else {
            if (null != tipText){
                tipText.setText("");
            }
        }
    }

    /**
     * True when at least one SKU contains every non-zero id in testValues and its quantity is not
     * "0". An array of only zeros therefore matches any in-stock SKU.
     */
    private boolean hasAvailableSku(int[] testValues) {
        List<ProductResponse.SkuItem> skuItems = product.getSkuList();
        for (ProductResponse.SkuItem skuItem : skuItems) {
            List<String> skuPropertyValues = skuItem.getPropertyValueArray();
            if (matchesSku(skuPropertyValues, testValues) &&
                    !"0".equals(skuItem.getQuantity())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flag 1 makes a value available: normal style, clickable, tag "0". Any other flag greys it
     * out: not clickable, tag "2". Values currently in selectedValueIds are skipped, so their
     * selected look stays.
     */
    private void updatePropertyViews(int v, int flag) {
        for (TextView view : propertyViews) {
            if (!containsValue(selectedValueIds, v)) {
                if (v == view.getId()) {
                    view.setBackgroundResource(flag == 1 ? R.drawable.shape_product_item_bg2 : R.drawable.shape_product_item_bg);
                    view.setTextColor(getResources().getColor(flag == 1 ? R.color.font_secondary : R.color.font_hint));
                    view.setClickable(flag == 1?true:false);
                    view.setTag(flag == 1?"0":"2");
                }
            }
        }
    }

    /**
     * A linear search that returns true at the first element equal to v.
     */
    private boolean containsValue(int[] array, int v) {
        for (int a : array) {
            if (v == a) {
                return true;
            }
        }
        return false;
    }

    /**
     * The quantity never drops below 1. The display is refreshed even when the value does not
     * change.
     */
    private void decreaseQuantity() {
        if (quantity > 1) {
            quantity--;
        }
        countText.setText("" + quantity);
    }

    private void increaseQuantity() {
        // At or above the stock limit, the user gets a toast and the quantity stays the same.
        if (quantity >= stockCount) {
            CommonUtil.showToastResId(this, R.string.shop_value_no_rest);
        } else {
            quantity++;
            countText.setText("" + quantity);
        }
    }

    /**
     * Returns an empty string when the property has no value with that id.
     */
    private String getPropertyValueName(int index, int v) {
        List<ProductResponse.PropertyItem.PropertyValue> values = properties.get(index).getPropertyValueList();
        if (null != values && values.size() > 0) {
            for (ProductResponse.PropertyItem.PropertyValue value : values) {
                if (v == value.getPropertyValueId()) {
                    return value.getPropertyValueName();
                }
            }
        }
        return "";
    }

    /**
     * Decides whether the selection is complete, and sets skuId where it can. A pending in-stock
     * SKU wins and fills the arrays. A single SKU without values is complete. Otherwise
     * single-value properties are auto-filled, and the first multi-value property left empty makes
     * it return false.
     */
    private boolean resolveSelectedSku() {
        List<ProductResponse.SkuItem> skuItems = product.getSkuList();
        if (!TextUtils.isEmpty(pendingSkuId) && null != skuItems && skuItems.size() > 0) {
            for (ProductResponse.SkuItem skuItem : skuItems) {
                if (pendingSkuId.equals("" + skuItem.getSkuId()) && !"0".equals(skuItem.getQuantity())) {
                    skuId = pendingSkuId;
                    List<String> skuPropertyValues = skuItem.getPropertyValueArray();
                    if (null != skuPropertyValues && skuPropertyValues.size() > 0) {
                        for (int i = 0; i < skuPropertyValues.size(); i++) {
                            // The SKU's value ids are copied by position, so entry i is taken to
                            // belong to properties.get(i).
                            selectedValueIds[i] = Integer.parseInt(skuPropertyValues.get(i));
                            selectedValues[i] = getPropertyValueName(i, selectedValueIds[i]);
                        }
                    }
                    pendingSkuId = "";
                    return true;
                }
            }
        }
        // This reads the first SKU, so the product needs at least one SKU to get past this point.
        List<String> firstPropertyValue = skuItems.get(0).getPropertyValueArray();
        if (skuItems.size() == 1 && (firstPropertyValue == null || firstPropertyValue.size() < 1)) {
            skuId = "" + skuItems.get(0).getSkuId();
            return true;
        }
        int count = 0;
        for (int i = 0; i < properties.size(); i++) {
            // For Color with one value and Size with two and no Size chosen, Color is filled in
            // and the loop returns false at Size.
            if (properties.get(i).getPropertyValueList().size() == 1) {
                count++;
                selectedValues[i] = properties.get(i).getPropertyValueList().get(0).getPropertyValueName();
                selectedValueIds[i] = properties.get(i).getPropertyValueList().get(0).getPropertyValueId();
            } else if (TextUtils.isEmpty(selectedValues[i])) {
                return false;
            }
        }
        // skuId is set here only when every property has a single value. Otherwise updateSkuInfo
        // finds the matching SKU.
        if (count == properties.size()) {
            skuId = "" + skuItems.get(0).getSkuId();
        }
        return true;
    }

    private void addToCart() {
        ProgressDialogHelper.show(this);
        String.valueOf(productId);
        // Sends the chosen skuId with the product id and the quantity as a string. Success shows a
        // toast and reloads the cart badge.
        productService.addToCart(RouterConfig.getUserId(), skuId, productId, RouterConfig.getToken(), "" + quantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<BaseModel>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<BaseModel> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<BaseModel> response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<BaseModel> response) {
                        super.onCompletedCall(response);
                        ProgressDialogHelper.dismiss();
                    }

                    public void handleSuccess(BaseResponse<BaseModel> response) {
                        showToastRes(R.string.shop_add_cart_success);
                        refreshCartCount();
                    }

                    public void handleFailure(BaseResponse<BaseModel> response) {
                        super.onFailedCall(response);
                        showToast(response.getDesc());
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        ProgressDialogHelper.dismiss();
                    }
                });
    }

    /**
     * Reloads the cart badge after a successful add.
     */
    private void refreshCartCount() {
        loadCartCount();
    }

    private void showSelectPrompt() {
        // Builds the same list of missing property names as updateUnselectedText, but shows it as
        // a toast and leaves tipText alone.
        selectedText = "";
        for (int i = 0; i < properties.size(); i++) {
            if (i == properties.size() - 1) {

                selectedText = (TextUtils.isEmpty(selectedValues[i]) && properties.get(i).getPropertyValueList().size() != 1) ? selectedText + properties.get(i).getPropertyName() : selectedText + "";
            } else {
                selectedText = (TextUtils.isEmpty(selectedValues[i]) && properties.get(i).getPropertyValueList().size() != 1) ? selectedText + properties.get(i).getPropertyName() + "、" : selectedText + "";
            }
        }
        CommonUtil.showToast(this, getString(R.string.shop_product_category_select, selectedText));
    }

    private void buyNow() {
        // Without a resolved skuId nothing is sent. Otherwise the id is parsed to an int for the
        // request.
        if (TextUtils.isEmpty(skuId)) {
            return;
        }
        ProgressDialogHelper.show(this);
        productService.buyNow(RouterConfig.getUserId(), productId, Integer.parseInt(skuId), quantity, RouterConfig.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<ShopCarSettlementModel>>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<List<ShopCarSettlementModel>> listBaseResponse) {
                        handleFailure(listBaseResponse);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<ShopCarSettlementModel>> listBaseResponse) {
                        handleSuccess(listBaseResponse);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<List<ShopCarSettlementModel>> listBaseResponse) {
                        super.onCompletedCall(listBaseResponse);
                        ProgressDialogHelper.dismiss();
                    }

                    public void handleSuccess(BaseResponse<List<ShopCarSettlementModel>> listBaseResponse) {
                        // The first settlement model in the returned list opens the settlement
                        // screen. A null body shows the response description instead.
                        if (null != listBaseResponse && null != listBaseResponse.getData()) {
                            ShopCarSettlementModel model = listBaseResponse.getData().get(0);
                            openSettlement(model);
                        } else {
                            showToast(listBaseResponse.getDesc());
                        }
                    }

                    public void handleFailure(BaseResponse<List<ShopCarSettlementModel>> listBaseResponse) {
                        super.onFailedCall(listBaseResponse);
                        showToast(listBaseResponse.getDesc());
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        ProgressDialogHelper.dismiss();
                    }
                });
    }

    private void openSettlement(ShopCarSettlementModel model) {
        // Opens settlement through an implicit action carrying the model and address extras, with
        // request code 100.
        Intent intent = new Intent("com.torsano.android.action.goodssettlement");
        intent.putExtra("model", model);
        intent.putExtra("address", address);
        startActivityForResult(intent, 100);
    }

    private void resetSelection() {
        // Called after a value is deselected. Stock and image go back to the product-level values,
        // and availability is recomputed for each row.
        updateUnselectedText();
        stockText.setText(getString(R.string.shop_stock, product.getTotalQuantity()));
        ImageLoader.loadImage(this, popupImage, product.getImage());
        for (int j = 0; j < properties.size(); j++) {
            // For an empty property, each of its values is tested together with the current
            // selections, by putting the value into that property's slot in a copy of the array,
            // and is then enabled or greyed.
            if (TextUtils.isEmpty(selectedValues[j])) {
                List<ProductResponse.PropertyItem.PropertyValue> propertyValues = properties.get(j).getPropertyValueList();
                if (null != propertyValues && propertyValues.size() > 0) {
                    for (ProductResponse.PropertyItem.PropertyValue propertyValue : propertyValues) {
                        // A copy is used so that selectedValueIds itself is not changed by the
                        // test.
                        int[] testValues = Arrays.copyOf(selectedValueIds, selectedValueIds.length);
                        testValues[j] = propertyValue.getPropertyValueId();
                        if (hasAvailableSku(testValues)) {
                            updatePropertyViews(propertyValue.getPropertyValueId(), 1);
                        } else {
                            updatePropertyViews(propertyValue.getPropertyValueId(), 0);
                        }
                    }
                }
            } else {
                // For a selected property, its other values are tested alone and only re-enabled.
                // They are never greyed here.
                List<ProductResponse.PropertyItem.PropertyValue> propertyValues = properties.get(j).getPropertyValueList();
                if (null != propertyValues && propertyValues.size() > 0) {
                    for (ProductResponse.PropertyItem.PropertyValue propertyValue : propertyValues) {
                        if (selectedValueIds[j] != propertyValue.getPropertyValueId()) {
                            int[] testValues = new int[]{propertyValue.getPropertyValueId()};
                            if (hasAvailableSku(testValues)) {
                                updatePropertyViews(propertyValue.getPropertyValueId(), 1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据选中属性更新属性可用性
     */
    private void refreshPropertyAvailability(int selectedIndex) {
        // Tests the selected value in pairs with each value of every other property. With Red (id
        // 11) selected, Size XL (id 22) is tested as [11, 22] and greyed if no in-stock SKU
        // contains both. Selections in a third property are not taken into account.
        int[] testValues = new int[2];
        testValues[0] = selectedValueIds[selectedIndex];
        for (int i = 0; i < selectedValues.length; i++) {
            if (i != selectedIndex) {
                List<ProductResponse.PropertyItem.PropertyValue> propertyValues = properties.get(i).getPropertyValueList();
                if (null != propertyValues && propertyValues.size() > 0) {
                    for (ProductResponse.PropertyItem.PropertyValue propertyValue : propertyValues) {
                        testValues[1] = propertyValue.getPropertyValueId();
                        if (hasAvailableSku(testValues)) {
                            updatePropertyViews(propertyValue.getPropertyValueId(), 1);
                        } else {
                            updatePropertyViews(propertyValue.getPropertyValueId(), 0);
                        }
                    }
                }
            }
        }
    }

    private boolean matchesSku(List<String> skuValues, int[] testValues) {
        // Drops the zero entries, then requires each remaining id to appear in the SKU's list as a
        // decimal string. [11, 0, 22] becomes [11, 22], which matches ["11","22","33"]. An empty
        // or all-zero array matches any list.
        int[] nonZeroValues = new int[testValues.length];
        int count = 0;
        for (int i = 0; i < testValues.length; i++) {
            if (testValues[i] != 0) {
                nonZeroValues[count] = testValues[i];
                count++;
            }
        }
        int[] selectedValueArray = new int[count];
        System.arraycopy(nonZeroValues, 0, selectedValueArray, 0, count);
        for (int i = 0; i < selectedValueArray.length; i++) {
            if (!skuValues.contains("" + selectedValueArray[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Behaves like the back icon: result code 330 is set when the product is not collected.
        if(!collected) {
            setResult(330);
            finish();
        }
        super.onBackPressed();
    }

}
