/*
 * Displays one product passed in as a serialized argument: an image banner, formatted prices,
 * tags, merchant details with a distance from the device location, the collect state, a default
 * delivery address and a one-comment preview. A bottom popup lets the user choose one value per
 * property. The parallel arrays selectedValueIds and selectedValueNames, indexed like properties,
 * feed resolveSelectedSku, refreshSelectedSku and the availability checks that restyle value
 * views. Cart, buy-now, collect, address and comment requests run on the io scheduler and report
 * on the main thread. Cart badge refreshes require the host activity to be ProductDetailActivity.
 */
package com.torsano.commerce.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseModel;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.progress.ProgressDialogHelper;
import com.torsano.commerce.R;
import com.torsano.commerce.activities.ProductCommentActivity;
import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.commerce.activities.ShopDetailActivity;
import com.torsano.commerce.adapter.BannerAdapter;
import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.CollectApi;
import com.torsano.commerce.component.api.CommentPresenter;
import com.torsano.commerce.component.api.PaymentService;
import com.torsano.commerce.component.api.ProductApi;
import com.torsano.oeshop.common.widgets.CustomLayout;
import com.torsano.commerce.models.EvaluateResponse;
import com.torsano.commerce.models.ProductResponse;
import com.torsano.commerce.models.ShopCarSettlementModel;
import com.torsano.commerce.models.UserAddress;
import com.torsano.commerce.models.request.CollectRequest;
import com.torsano.commerce.models.request.EvaluateListRequest;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.cwidget.widget.ImagePreviewDialog;
import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.router.prefs.RouterConfig;
import com.torsano.router.prefs.ZoneInfoStore;
import com.torsano.router.model.bean.Unit;
import com.torsano.thirdlibs.LocationFetcher;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Receives value clicks and deselections through onItemClick and onItemCancel from each property's
 * CustomLayout in the popup; createPopup registers this fragment on every such layout.
 */
public class ShopProductFragment extends BaseFragment implements CustomLayout.OnItemSelectListener {
    /**
     * ButterKnife binds these views in onCreateView and releases them in onDestroyView. Some
     * bindings use bare numeric ids and others use R.id constants, and both kinds must match views
     * in the inflated layout.
     */
    @BindView(6636)
    CirclePageIndicator mCpiBanner;
    @BindView(6378)
    AutoScrollViewPager mAsvpBanner;
    @BindView(6906)
    ImageView mIvProductCollect;
    @BindView(7723)
    TextView mLvProductdetailCollect;
    @BindView(R.id.ll_productdetail_collect)
    LinearLayout mLlProductdetailCollect;
    @BindView(R.id.ll_productdetail_service)
    LinearLayout mLlProductdetailService;
    @BindView(7683)
    LinearLayout mLlProductBottom;
    @BindView(8599)
    TextView mTvProductName;
    @BindView(8607)
    TextView mTvProductSales;
    @BindView(8608)
    TextView mTvProductSendup;
    @BindView(8598)
    TextView mTvProductMarket;
    @BindView(R.id.tv_product_store)
    TextView mTvProductStore;
    @BindView(R.id.tv_product_contact)
    TextView mTvProductContact;
    @BindView(7647)
    View mLineProductCategory;
    @BindView(R.id.rl_product_color_category)
    RelativeLayout mRlProductColorCategory;
    @BindView(8590)
    TextView mTvProductCategory;
    @BindView(7646)
    View mLineProductAddress;
    @BindView(6909)
    ImageView mIvProductLocation;
    @BindView(8597)
    TextView mTvProductLocation;
    @BindView(R.id.ll_product_location)
    LinearLayout mLlProductLocation;
    @BindView(8664)
    TextView mTvUserAddress;
    @BindView(R.id.rl_product_location)
    RelativeLayout mRlProductLocation;
    @BindView(7916)
    RatingBar mRbShopPoint;
    @BindView(8634)
    TextView mTvShopName;
    @BindView(8631)
    TextView mTvShopAddress;
    @BindView(8633)
    TextView mTvShopDistance;
    @BindView(7696)
    LinearLayout mLlShopDetail;
    @BindView(7648)
    View mLineShopDetail;
    @BindView(8602)
    MoneyTextView mTvProductPrice;
    @BindView(8604)
    TextView mTvProductPriceOld;
    @BindView(7649)
    View mLineTagList;
    @BindView(7650)
    TextView mLineTagCenter;
    @BindView(7698)
    LinearLayout mLlTagList;
    @BindView(7686)
    CustomLayout mLlProductTag;
    @BindView(R.id.tv_add_cart)
    TextView mTvAddCart;
    @BindView(R.id.tv_buy_now)
    TextView mTvBuyNow;
    @BindView(8274)
    ScrollView mSvProductDetail;
    @BindView(7684)
    LinearLayout mLlProductDivider;
    @BindView(7645)
    View mLineBottom;
    @BindView(8612)
    TextView mProductTip;
    @BindView(6729)
    FrameLayout flCommentTop;
    @BindView(6865)
    MaskedImage ivCommentIcon;
    @BindView(8507)
    TextView tvCommentName;
    @BindView(8509)
    TextView tvCommentPercent;
    @BindView(8510)
    TextView tvCommentWords;
    @BindView(8506)
    TextView tvCommentDate;
    @BindView(7702)
    LinearLayout llTp;
    @BindView(8508)
    TextView tvCommentNum;
    @BindView(7669)
    LinearLayout llCommentTop;
    @BindView(8718)
    View viewCommentInsideDivider;
    @BindView(8717)
    View viewCommentDivider;
    @BindView(8052)
    RatingBar rtCommentSurroundshopdetailItemstar;
    @BindView(7668)
    LinearLayout llCommentInformation;
    /**
     * Display width in pixels, captured in bindProduct before initBanner runs. It becomes the
     * banner height, which makes a full-width banner square, and half of it is subtracted from the
     * popup height.
     */
    private int screenWidth;
    private ProductResponse product;
    /**
     * Product properties in server order; their positions index selectedValueIds and
     * selectedValueNames and the nested loops in onItemClick and onItemCancel.
     */
    private List<ProductResponse.PropertyItem> properties;
    /**
     * Chosen property value id for each property slot, with 0 meaning nothing is chosen. It is
     * allocated only when the product has properties, so it stays null otherwise.
     */
    private int[] selectedValueIds;
    /**
     * Names matching selectedValueIds slot by slot. An empty or null entry marks an unchosen
     * property, and the text refresh methods and resolveSelectedSku test these names rather than
     * the ids.
     */
    private String[] selectedValueNames;
    /**
     * Quantity to buy. decreaseQuantity never lowers it below 1, increaseQuantity stops at
     * stockCount, and refreshSelectedSku clamps it when a SKU with less stock is matched.
     */
    private int quantity = 1;
    /**
     * Stock of the whole product, or of the resolved SKU once one matches. It is parsed from the
     * server's string quantity and caps increaseQuantity.
     */
    private int stockCount = 1;
    private TextView popupCountText;
    private TextView popupStockText;
    private TextView popupTipText;
    private String productId = "";
    private TextView popupPriceText;
    private ImageView popupImage;
    private List<String> bannerImages = new ArrayList<>();
    private BannerAdapter<String> bannerAdapter;
    private TextView popupAddCartButton;
    private TextView popupBuyNowButton;
    /**
     * Initialised from the product's isCollect flag and flipped only after a successful collect or
     * cancel request in toggleCollect.
     */
    private boolean isCollected = false;
    private String userId = "";
    private PopupWindow popupWindow;
    /**
     * Delivery address shown on the page and passed to the settlement screen. It is filled from
     * the address list request or from the address selection screen's reply.
     */
    private UserAddress address;
    /**
     * Scratch text that each category text method rebuilds from empty before formatting it into a
     * string resource.
     */
    private String selectedText = "";
    private boolean pendingRefresh = false;
    private final int modeBuyNow = 1;
    private final int modeCart = 2;
    private final int modeSelect = 3;
    private final int modeDefault = 1;
    /**
     * Which entry opened the popup: modeCart or modeBuyNow from the bottom buttons, modeSelect
     * from the category row. createPopup uses it to choose the visible buttons and their labels,
     * and the confirm button adds to cart only in modeCart.
     */
    private int buyMode;
    private boolean loaded = true;
    /**
     * True from showBuyPopup until the popup's dismiss listener runs; onStart shows the popup
     * again while this is still true.
     */
    private boolean popupShowing = false;
    /**
     * When non-empty, resolveSelectedSku adopts the in-stock SKU with this id, copies its value
     * ids and names into the selection arrays and then clears this field.
     */
    private String pendingSkuId = "";
    /**
     * Every value TextView created in the popup, across all properties. setValueState finds a
     * value's view by matching the view id, which createPopup sets to the property value id.
     */
    private List<TextView> propertyViews = new ArrayList<>();
    Unbinder unbinder;
    ProductApi productApi;
    PaymentService paymentService;
    CollectApi collectApi;
    CommentPresenter commentPresenter;
    /**
     * Resolved SKU id as a string. buyNow returns without a request while it is empty and parses
     * it to int otherwise; addToCart sends it as is.
     */
    private String selectedSkuId;
    /**
     * False when the product's total quantity is 0; the add-cart, buy-now and category clicks then
     * do nothing.
     */
    private boolean canPurchase = true;
    private boolean needReload = false;
    /**
     * Product type sent with the comment request; loadComments switches it to ELIFE_PRODUCT when
     * the product type string is 2.
     */
    private String commentProductType = "PRODUCT";
    /**
     * Told when the comment section has finished loading; it may be null, and every call site
     * checks for that.
     */
    private ProductLoadListener loadListener;
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_prouduct;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection must run first because loadComments uses the injected commentPresenter. The
        // product and productId must be read before loadComments and bindProduct use them, and
        // userId before bindProduct, which loads the default address only for a non-empty user id.
        super.onViewCreated(view, savedInstanceState);
        AppComponent.getComponent(getContext()).inject(this);
        product = getProductArgument();
        productId = product.getProductId();
        loadComments(1, 1);
        userId = RouterConfig.getUserId();
        bindProduct();
    }

    public static ShopProductFragment newInstance(ProductResponse product) {
        // The product is stored under extra_productitem, the same key getProductArgument reads, so
        // the fragment can be rebuilt from its arguments after recreation.
        final ShopProductFragment fragment = new ShopProductFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("extra_productitem", product);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ProductResponse getProductArgument() {
        // A fragment created without newInstance has no arguments, so getArguments returns null
        // and this line throws a NullPointerException.
        final Bundle bundle = getArguments();
        return (ProductResponse) bundle.getSerializable("extra_productitem");
    }

    private void bindProduct() {
        // Width is read before initBanner because the banner height is set from it.
        final WindowManager windowManager = getActivity().getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        screenWidth = display.getWidth();

        initBanner();
        mTvProductName.setText(product.getProductName());
        // Total quantity arrives as a string. The value 0 marks the product sold out: both bottom
        // buttons turn grey, the divider shows and the buy-now text changes. A non-numeric value
        // throws NumberFormatException.
        if (Integer.parseInt(product.getTotalQuantity()) == 0) {
            canPurchase = false;
            mLineBottom.setVisibility(View.VISIBLE);
            mTvAddCart.setBackgroundColor(getResources().getColor(R.color.font_negative));
            mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.font_negative));
            mTvBuyNow.setText(R.string.shop_no_rest);
        } else {
            canPurchase = true;
            mLineBottom.setVisibility(View.GONE);
            mTvAddCart.setBackgroundColor(getResources().getColor(R.color.font_white));
            mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.main_primary));
            mTvBuyNow.setText(R.string.shop_name_buy_now);
        }
        if (!TextUtils.isEmpty(product.getWarmTip())) {
            mProductTip.setVisibility(View.VISIBLE);
            mProductTip.setText(product.getWarmTip());
        } else {
            mProductTip.setVisibility(View.GONE);
        }

        // Equal low and high prices show one amount; otherwise both amounts are joined with ~.
        // Each price is converted to a string and passed through CommonUtil.fenToYuan before the
        // money view applies its two text sizes.
        if (product.getPriceLow() == product.getPriceHigh()) {
            mTvProductPrice.setText(CommonUtil.fenToYuan("" + product.getPriceLow()));
            mTvProductPrice.setTextSizes(20, 14);
            mTvProductPrice.applySpans();
        } else {
            mTvProductPrice.setText(CommonUtil.fenToYuan("" + product.getPriceLow()) + "~" + CommonUtil.fenToYuan("" +
                    product.getPriceHigh()));
            mTvProductPrice.setTextSizes(20, 14);
            mTvProductPrice.applySpans();
        }
        // The market price is drawn struck through, with anti-aliasing, next to the current price.
        final TextPaint paint = mTvProductPriceOld.getPaint();
        paint.setFlags(TextPaint.ANTI_ALIAS_FLAG | TextPaint.STRIKE_THRU_TEXT_FLAG);
        mTvProductPriceOld.setText(getString(R.string.sign_money) + CommonUtil.fenToYuan(product.getMarketPrice()));
        mTvProductSales.setText(getString(R.string.shop_buy_count, product.getShowSaleCount()));

        final List<ProductResponse.ProductTag> tagList = product.getTagList();
        // Each tag is inflated into mLlProductTag with a left margin. Clicks on the tag layout are
        // turned off, so tags are only displayed.
        if (tagList != null && tagList.size() > 0) {
            mLlTagList.setVisibility(View.VISIBLE);
            mLineTagCenter.setVisibility(View.VISIBLE);
            mLlProductTag.setmCanClick(false);
            for (ProductResponse.ProductTag productTag : tagList) {
               final View tagView = View.inflate(getActivity(), R.layout.view_product_tag, null);
               final TextView textView = (TextView) tagView.findViewById(R.id.tv_product_tag);
               textView.setText(productTag.getTagName());
               final RadioGroup.LayoutParams tagParams = new RadioGroup.LayoutParams(ViewGroup
                       .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
               tagParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.space20), 0, 0, 0);
               mLlProductTag.addView(tagView, tagParams);
            }
        } else {
            mLlTagList.setVisibility(View.GONE);
            mLineTagCenter.setVisibility(View.GONE);
        }

        properties = product.getPropertyList();
        // The selection arrays are sized to the property count before refreshCategoryText reads
        // them. Without properties the category row and its divider are hidden and the arrays stay
        // null.
        if (properties != null && properties.size() > 0) {
            selectedValueIds = new int[properties.size()];
            selectedValueNames = new String[properties.size()];
            mRlProductColorCategory.setVisibility(View.VISIBLE);
            mLineProductCategory.setVisibility(View.VISIBLE);
            refreshCategoryText();
        } else {
            mRlProductColorCategory.setVisibility(View.GONE);
            mLineProductCategory.setVisibility(View.GONE);
        }
        Unit unit = ZoneInfoStore.getCurrentUnit();
        // The location line is built from the current unit as province > city > town.
        mTvProductLocation.setText(unit.getProvinceName() + ">" + unit.getCityName() + ">" + unit.getTownName());

        final ProductResponse.Merchant merchant = product.getMerchant();

        if (merchant != null) {
            mLlShopDetail.setVisibility(View.VISIBLE);
            mLineShopDetail.setVisibility(View.VISIBLE);
            mTvShopName.setText(merchant.getMerchantName());
            mTvShopAddress.setText(merchant.getMerchantAddr());

            // The merchant star rating arrives as a string and is parsed to a float, so a
            // non-numeric value throws here.
            mRbShopPoint.setRating(Float.parseFloat(merchant.getmStar()));

            // The Handler is created on the main thread, so handleMessage runs there. Only message
            // what 1 is handled, and its obj carries the AMapLocation fix.
            final LocationFetcher locationFetcher = new LocationFetcher(getActivity(), new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Location results can arrive after the view is gone; returning early avoids
                    // writing into views that are no longer bound.
                    if (isViewDestroyed()) return;
                    switch (msg.what) {
                        case 1:
                            AMapLocation location = (AMapLocation) msg.obj;
                                final double longitude = location.getLongitude();
                                final double latitude = location.getLatitude();
                                // Merchant coordinates are strings parsed to doubles and passed,
                                // together with the device fix, to CommonUtil.getDistance.
                                final double distance = CommonUtil.getDistance(Double.parseDouble(merchant.getLat()),
                                        Double.parseDouble(merchant.getLng()), latitude, longitude);
                                // Distance is shown with one decimal and the km suffix. A distance
                                // of 0 or less hides the field instead.
                                final DecimalFormat format = new DecimalFormat("0.0");
                                if (distance > 0) {
                                    mTvShopDistance.setText(format.format(distance) + getString(R.string.shop_km));
                                } else {
                                    mTvShopDistance.setVisibility(View.GONE);
                                }
                            break;
                    }

                }
            });
            locationFetcher.startLocating(10);

        } else {
            mLlShopDetail.setVisibility(View.GONE);
            mLineShopDetail.setVisibility(View.GONE);
        }

        // Only the string 0 means not collected; any other value, including null, counts as
        // collected.
        if ("0".equals(product.getIsCollect())) {
            isCollected = false;
        } else {
            isCollected = true;
        }
        // The default address is fetched only for a logged-in user who has no address yet, so an
        // address chosen earlier is kept.
        if (!TextUtils.isEmpty(userId) && address == null) {
            loadDefaultAddress();
        }
        updateCollectState();

        // Tapping the comment header opens the full comment list for this product.
        flCommentTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductCommentActivity.startActivity(getActivity(), product);
            }
        });
    }

    private void loadDefaultAddress() {
        // The unit id is parsed to int before the request is built, so a non-numeric value throws
        // before anything is sent. Errors are printed after the base error handling.
        paymentService.getAddressList(userId,  Integer.parseInt(ZoneInfoStore.getUnitId()), 0, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<UserAddress>>>(ShopProductFragment.this) {
                    @Override
                    public void onFailedCall(BaseResponse<List<UserAddress>> returnData) {
                        handleFailure(returnData);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<UserAddress>> returnData) {
                        handleSuccess(returnData);
                    }

                    public void handleFailure(BaseResponse<List<UserAddress>> returnData) {
                        super.onFailedCall(returnData);
                    }

                    // With an address already chosen, the server copy with the same address id
                    // replaces it, so changes made elsewhere appear. If that id is no longer
                    // listed, the first address is taken. With no address chosen, the first
                    // address is used. An empty or null list leaves both the address and its text
                    // untouched.
                    public void handleSuccess(BaseResponse<List<UserAddress>> returnData) {
                        List<UserAddress> list = returnData.getData();
                        if (list != null && list.size() > 0) {
                            if (address != null) {
                                boolean reset = true;
                                // The loop does not stop at a match, so if ids repeat, the last
                                // matching entry wins.
                                for (UserAddress userAddress : list) {
                                    if (address.getAddressId().equals(userAddress.getAddressId())) {
                                        address = userAddress;
                                        reset = false;
                                    }
                                }
                                if (reset) {
                                    address = list.get(0);
                                }
                            } else {
                                address = list.get(0);
                            }
                            updateAddressText();
                        }
                    }
                }, new CThrowableAction(ShopProductFragment.this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }
                });
    }

    private void updateAddressText() {
        // The label is the address unit followed by the room, with no separator; a null address
        // clears it.
        if (address != null) {
            mTvUserAddress.setText(address.getAddressUnit() + address.getAddressRoom());
        } else {
            mTvUserAddress.setText("");
        }
    }

    private void updateCollectState() {
        // Label and icon follow isCollected here. toggleCollect's callbacks also set them directly
        // after each request.
        if (isCollected) {
            mLvProductdetailCollect.setText(getString(R.string.shop_name_collected));
            mIvProductCollect.setImageResource(R.mipmap.iv_collected);
        } else {
            mLvProductdetailCollect.setText(getString(R.string.shop_collect));
            mIvProductCollect.setImageResource(R.mipmap.iv_collect);
        }
    }

    @OnClick({R.id.ll_productdetail_service, R.id.ll_productdetail_collect, R.id.tv_add_cart, R.id.tv_buy_now,
        R.id.rl_product_color_category, R.id.rl_product_location, R.id.tv_product_contact,
            R.id.tv_product_store})
    public void onClick(View v) {
        // The product is read once into a local. Service, collect, contact and store clicks return
        // when it is null. Collect, cart, buy-now and location clicks need login and otherwise
        // start the logon action, limited to this app's package.
        final ProductResponse product = this.product;
        final int vId = v.getId();
        if (vId == R.id.ll_productdetail_service) {
            if (product == null) return;
            if (!TextUtils.isEmpty(product.getServiceNo())) {
                showServiceDialog(product.getServiceNo());
            }
        } else if (vId == R.id.ll_productdetail_collect) {
            if (product == null) return;
            if (!RouterConfig.isLogin()) {
                final Intent intent_login = new Intent("com.torsano.android.action.logon");
                this.startActivity(intent_login.setPackage(this.getContext().getPackageName()));
            } else {
                toggleCollect();
            }
        } else if (vId == R.id.tv_add_cart) {
            if (!RouterConfig.isLogin()) {
                final Intent intent_login = new Intent("com.torsano.android.action.logon");
                this.startActivity(intent_login.setPackage(this.getContext().getPackageName()));
            } else {
                // Buying stays disabled for a sold-out product. buyMode is set before showBuyPopup
                // because createPopup reads it to configure the buttons.
                if (canPurchase) {
                    buyMode = modeCart;
                    showBuyPopup();
                }
            }
        } else if (vId == R.id.tv_buy_now) {
            if (!RouterConfig.isLogin()) {
                final Intent intent_login = new Intent("com.torsano.android.action.logon");
                this.startActivity(intent_login.setPackage(this.getContext().getPackageName()));
            } else {
                if (canPurchase) {
                    buyMode = modeBuyNow;
                    showBuyPopup();
                }
            }
        } else if (vId == R.id.rl_product_color_category) {
            // The category row opens the popup in select mode without a login check; the popup's
            // own buttons check login before any request is sent.
            if (canPurchase) {
                buyMode = modeSelect;
                showBuyPopup();
            }
        } else if (vId == R.id.rl_product_location) {
            if (!RouterConfig.isLogin()) {
                final Intent intent_login = new Intent("com.torsano.android.action.logon");
                this.startActivity(intent_login.setPackage(this.getContext().getPackageName()));
            } else {
                // Request code 1 makes onActivityResult treat the reply as the chosen address. The
                // current address and its id are passed so the picker can show it.
                Intent intent = new Intent("com.torsano.action.SELECT_ADDRESS");
                intent.putExtra("type", 2);
                if (address != null) {
                    intent.putExtra("id", address.getAddressId());
                    intent.putExtra("address", address);
                }
                startActivityForResult(intent, 1);
            }
        } else if (vId == R.id.tv_product_contact) {
            if (product == null) return;
            // ACTION_DIAL only opens the dialer with the merchant number. Any exception, such as
            // one from a product without a merchant, is caught and printed.
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + product.getMerchant().getContactNo()));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (vId == R.id.tv_product_store) {
            if (product == null) return;
            // The merchant id is sent as a string extra named ShopId.
            Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
            intent.putExtra("ShopId", "" + product.getMerchant().getMerchantId());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the address picker. A reply without data clears the address, and the
        // address text is refreshed either way.
        if (requestCode == 1) {
            if (data != null) {
                address = (UserAddress) data.getSerializableExtra("addressInfo");
            } else {
                address = null;
            }
            updateAddressText();
        }
        // Result code 500 is checked for any request, including settlement. It reallocates empty
        // selection arrays, forgets the value views and the SKU id, and drops the popup so the
        // next showBuyPopup builds it fresh against the cleared selection.
        if (resultCode == 500) {
            final boolean hasProperties = properties != null && properties.size() > 0;
            selectedValueIds = hasProperties ? new int[properties.size()] : null;
            selectedValueNames = hasProperties ? new String[properties.size()] : null;
            propertyViews.clear();
            selectedSkuId =  "";
            popupWindow = null;
            needReload = true;
        }
    }

    private void initBanner() {
        // The banner height equals screenWidth, so a full-width banner is square; a 1080 px wide
        // screen gives a 1080 x 1080 banner.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth);
        mAsvpBanner.setLayoutParams(layoutParams);
        // Images are copied into bannerImages, and the adapter is built over that list.
        bannerImages.clear();
        bannerImages.addAll(product.getImages());
        bannerAdapter = new BannerAdapter<>(getActivity(), bannerImages);
        mAsvpBanner.setAdapter(bannerAdapter);
        mAsvpBanner.setInterval(2000);
        // A single image hides the page indicator with INVISIBLE, so the indicator's space stays
        // in the layout.
        if (bannerImages.size() == 1) {
            mCpiBanner.setVisibility(View.INVISIBLE);
        } else {
            mCpiBanner.setVisibility(View.VISIBLE);
        }
        mCpiBanner.setViewPager(mAsvpBanner);
    }

    private void toggleCollect() {
        // The collect button is disabled while a request is pending so a second tap cannot send
        // another request. The error action and the completion action both re-enable it and
        // dismiss the progress dialog, and RxJava calls exactly one of them for a subscription.
        ProgressDialogHelper.show(getActivity());
        mLlProductdetailCollect.setClickable(false);
        CollectRequest request = new CollectRequest(userId, "" + productId, 1);
        // isCollected decides whether this tap cancels or adds. The flag flips only on success; on
        // failure the label and icon are reset to the unchanged state and a failure tip is shown.
        if (isCollected) {
            collectApi.cancelCollect(CommonUtil.objectToMap(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CHttpBaseAction<BaseResponse<Object>>(ShopProductFragment.this) {
                        @Override
                        public void onFailedCall(BaseResponse<Object> returnData) {
                            handleFailure(returnData);
                        }

                        @Override
                        public void onSuccessedCall(BaseResponse<Object> returnData) {
                            handleSuccess(returnData);
                        }

                        public void handleFailure(BaseResponse<Object> returnData) {
                            super.onFailedCall(returnData);
                            mLvProductdetailCollect.setText(getString(R.string.shop_name_collected));
                            mIvProductCollect.setImageResource(R.mipmap.iv_collected);
                            showTip(R.string.shop_cancel_collect_failed);

                        }

                        public void handleSuccess(BaseResponse<Object> returnData) {
                            isCollected = false;
                            mLvProductdetailCollect.setText(getString(R.string.shop_collect));
                            mIvProductCollect.setImageResource(R.mipmap.iv_collect);
                            showTip(R.string.shop_cancel_collect_success);
                        }
                    }, new CThrowableAction(ShopProductFragment.this) {
                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    mLlProductdetailCollect.setClickable(true);
                                    ProgressDialogHelper.dismiss();
                                }
                            },
                            new Action0() {
                                @Override
                                public void call() {
                                    mLlProductdetailCollect.setClickable(true);
                                    ProgressDialogHelper.dismiss();
                                }
                            });
        } else {
            collectApi.addCollect(CommonUtil.objectToMap(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CHttpBaseAction<BaseResponse<Object>>(ShopProductFragment.this) {
                        @Override
                        public void onFailedCall(BaseResponse<Object> returnData) {
                            handleFailure(returnData);
                        }

                        @Override
                        public void onSuccessedCall(BaseResponse<Object> returnData) {
                            handleSuccess(returnData);
                        }

                        public void handleFailure(BaseResponse<Object> returnData) {
                            super.onFailedCall(returnData);
                            mLvProductdetailCollect.setText(getString(R.string.shop_collect));
                            mIvProductCollect.setImageResource(R.mipmap.iv_collect);
                            showTip(R.string.shop_collect_failed);
                        }

                        public void handleSuccess(BaseResponse<Object> returnData) {
                            isCollected = true;
                            mLvProductdetailCollect.setText(getString(R.string.shop_name_collected));
                            mIvProductCollect.setImageResource(R.mipmap.iv_collected);
                            showTip(R.string.shop_collect_success);
                        }
                    }, new CThrowableAction(ShopProductFragment.this) {
                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    mLlProductdetailCollect.setClickable(true);
                                    ProgressDialogHelper.dismiss();
                                }
                            },
                            new Action0() {
                                @Override
                                public void call() {
                                    mLlProductdetailCollect.setClickable(true);
                                    ProgressDialogHelper.dismiss();
                                }
                            });
        }
    }

    private void showBuyPopup() {
        // Does nothing without a product. Otherwise the popup is built or reused, the activity
        // window is dimmed to 40 percent opacity, and the popup is shown at the bottom of the
        // decor view. The dismiss listener set in createPopup restores full opacity.
        if (this.product == null) return;
        createPopup();
        //set dark effect
        WindowManager.LayoutParams windowParams = getActivity().getWindow().getAttributes();
        windowParams.alpha = 0.4f;
        getActivity().getWindow().setAttributes(windowParams);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupShowing = true;
    }

    private void createPopup() {
        // The popup and its value views are built once and then reused, keeping the earlier
        // selection and styling. onActivityResult sets popupWindow to null after result 500 to
        // force a rebuild.
        if (popupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_product_buy_dialog, null);
            popupImage = (ImageView) view.findViewById(R.id.iv_product_dialog);
            // The popup starts with the product image, the full price or price range, and the
            // total stock. refreshSelectedSku may replace these with a matched SKU's values.
            ImageLoader.loadImage(getActivity(), popupImage, product.getImage());
            popupPriceText = (TextView) view.findViewById(R.id.tv_product_price_pop);
            if (product.getPriceLow() == product.getPriceHigh()) {
                popupPriceText.setText(getString(R.string.sign_money) + CommonUtil.fenToYuan("" +
                        product.getPriceLow()));
            } else {
                popupPriceText.setText(getString(R.string.sign_money) + CommonUtil.fenToYuan("" +
                        product.getPriceLow()) + "~" + CommonUtil.fenToYuan("" + product.getPriceHigh()));
            }
            popupStockText = (TextView) view.findViewById(R.id.tv_product_stock_pop);
            popupStockText.setText(getString(R.string.shop_stock,product.getTotalQuantity()));
            stockCount = Integer.parseInt(product.getTotalQuantity());
            popupTipText = (TextView) view.findViewById(R.id.tv_product_tip_pop);
            // These run after the image, price, stock and tip views are assigned because both
            // write into them. With a complete selection, the popup opens showing the matched SKU.
            refreshCategoryText();
            refreshSelectedSku();
            LinearLayout llList = view.findViewById(R.id.ll_property_list);
            if (properties != null && properties.size() > 0) {
                for (int i = 0; i < properties.size(); i++) {
                    final ProductResponse.PropertyItem propertyItem = properties.get(i);
                    final List<TextView> valueViews = new ArrayList<>();
                    final View propertyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_product_property, null);

                    final TextView tvName = (TextView) propertyView.findViewById(R.id.tv_product_property_name);
                    final CustomLayout rgValues = (CustomLayout) propertyView.findViewById(R.id.rg_product_property_name);
                    List<ProductResponse.PropertyItem.PropertyValue> values = propertyItem.getPropertyValueList();
                    if (values != null && values.size() > 0) {
                        for (ProductResponse.PropertyItem.PropertyValue value : values) {
                            final TextView textView = new TextView(getActivity());
                            // The view id is the property value id, which onItemClick,
                            // onItemCancel and setValueState use to map a view back to its value.
                            textView.setId(value.getPropertyValueId());
                            textView.setBackgroundResource(R.drawable.selector_property_value);
                            textView.setTextColor(getResources().getColor(R.color.font_secondary));
                            // A value already chosen in its slot gets the selected style and tag
                            // 1.
                            if (!TextUtils.isEmpty(selectedValueNames[i]) &&
                                    selectedValueNames[i].equals(value.getPropertyValueName())) {
                                textView.setBackgroundResource(R.drawable.shape_product_item_bg1);
                                textView.setTextColor(getResources().getColor(R.color.font_special));
                                textView.setTag("1");
                            }
                            // A value that no in-stock SKU contains is greyed and tagged 2. This
                            // check runs after the selected check, so it overrides the selected
                            // style.
                            boolean isOk = hasAvailableSku(new int[] {value.getPropertyValueId()});
                            if (!isOk) {
                                textView.setBackgroundResource(R.drawable.shape_product_item_bg);
                                textView.setTextColor(getResources().getColor(R.color.font_hint));
                                textView.setTag("2");
                            }
                            textView.setText(value.getPropertyValueName());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                    .getDimensionPixelSize(R.dimen.font_small));
                            final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.
                                    LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(getResources().getDimensionPixelOffset(R.dimen.space12), 0, 0, 0);
                            textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.space8),
                                    getResources().getDimensionPixelOffset(R.dimen.space5),
                                    getResources().getDimensionPixelOffset(R.dimen.space8),
                                    getResources().getDimensionPixelOffset(R.dimen.space5));
                            rgValues.addView(textView, params);
                            valueViews.add(textView);
                            propertyViews.add(textView);
                        }
                    }

                    rgValues.setOnItemClick(this);

                    // A property with only one value is preselected, filling its slot in both
                    // arrays, so the user never has to pick it.
                    if (values.size() == 1) {
                        valueViews.get(0).setBackgroundResource(R.drawable.shape_product_item_bg1);
                        selectedValueIds[properties.indexOf(propertyItem)] = values.get(0).getPropertyValueId();
                        selectedValueNames[properties.indexOf(propertyItem)] = values.get(0).getPropertyValueName();
                    }
                    tvName.setText(propertyItem.getPropertyName());
                    llList.addView(propertyView);
                }

                // Runs only after every property's views exist, because refreshOtherProperties
                // restyles the values of other properties through propertyViews.
                for (int i = 0; i < properties.size(); i++) {
                    if (!TextUtils.isEmpty(selectedValueNames[i])) {
                        refreshOtherProperties(i);
                    }
                }
            }

            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_dialog_close);
            TextView tvReduce = (TextView) view.findViewById(R.id.tv_count_reduce);
            popupCountText = (TextView) view.findViewById(R.id.tv_product_count_pop);
            popupCountText.setText("" + quantity);
            TextView tvAdd = (TextView) view.findViewById(R.id.tv_count_add);
            popupAddCartButton = (TextView) view.findViewById(R.id.tv_add_cart_popup);
            popupBuyNowButton = (TextView) view.findViewById(R.id.tv_buy_now_popup);
            // Closing goes through dismiss, so the dismiss listener restores the window and
            // refreshes the page's category text and price.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            tvReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decreaseQuantity();
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    increaseQuantity();
                }
            });
            popupAddCartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button is visible only in select mode. It adds to cart without closing
                    // the popup, and an incomplete selection shows a tip naming the properties
                    // that are missing.
                    if (resolveSelectedSku()) {
                        if (!RouterConfig.isLogin()) {
                            final Intent intent_login = new Intent("com.torsano.android.action.logon");
                            startActivity(intent_login.setPackage(getContext().getPackageName()));
                        } else {
                            addToCart();
                        }
                    } else {
                        showSelectCategoryTip();
                    }
                }
            });
            popupBuyNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button adds to cart in cart mode and otherwise buys now, then
                    // closes the popup. An incomplete selection keeps the popup open and shows a
                    // tip naming the missing properties.
                    if (resolveSelectedSku()) {
                        if (!RouterConfig.isLogin()) {
                            final Intent intent_login = new Intent("com.torsano.android.action.logon");
                            startActivity(intent_login.setPackage(getContext().getPackageName()));
                        } else {
                            if (buyMode == modeCart) {
                                addToCart();
                            } else {
                                buyNow();
                            }
                            popupWindow.dismiss();
                        }
                    } else {
                        showSelectCategoryTip();
                    }
                }
            });
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Height is the display height minus half the screen width; on a 1080 x 1920 display
            // the popup is 1920 - 540 = 1380 px tall.
            popupWindow.setHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight() -
                    screenWidth / 2);
            popupWindow.setAnimationStyle(R.style.AnimBottom);
            // A background drawable is set together with outside touchability so that a touch
            // outside the popup dismisses it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity and copies the popup selection back to the
                    // page's category text and price.
                    popupShowing = false;
                    WindowManager.LayoutParams windowParams = getActivity().getWindow().getAttributes();
                    windowParams.alpha = 1f;
                    getActivity().getWindow().setAttributes(windowParams);
                    refreshCategoryText();
                    refreshSelectedSku();
                }
            });
        }
        // Set on every show, for a new or reused popup. Select mode shows the separate add-cart
        // button and labels the other button buy now; cart and buy-now modes show a single confirm
        // button.
        popupAddCartButton.setVisibility(buyMode == modeSelect ? View.VISIBLE : View.GONE);
        popupBuyNowButton.setText(getString(buyMode == modeSelect ? R.string.shop_name_buy_now :
                R.string.sure));
    }

    private void showSelectCategoryTip() {
        // Lists the properties that are still unchosen and have more than one value, joined by 、.
        // With Color chosen and Size unchosen, the text is Size; with both unchosen, it is
        // Color、Size.
        selectedText = "";
        for (int i = 0; i < properties.size(); i++) {
            if (i == properties.size() - 1) {
                if (TextUtils.isEmpty(selectedValueNames[i]) &&
                        properties.get(i).getPropertyValueList().size() != 1) {
                    selectedText += properties.get(i).getPropertyName();
                } else {
                    selectedText += "";
                }
            } else {
                if (TextUtils.isEmpty(selectedValueNames[i]) &&
                        properties.get(i).getPropertyValueList().size() != 1) {
                    selectedText += properties.get(i).getPropertyName() + "、";
                } else {
                    selectedText += "";
                }
            }
        }
        CommonUtil.showToast(getActivity(), getString(R.string.shop_product_category_select, selectedText));
    }

    private void refreshSelectedSku() {
        // Does nothing until the selection is complete. A product whose only SKU has no property
        // values uses that SKU directly; otherwise the first SKU containing every chosen value id
        // is taken. The matched SKU sets selectedSkuId, the popup image when it has one, the
        // prices, the stock text and stockCount. With no match, the previous values stay.
        if (resolveSelectedSku()) {
            List<ProductResponse.SkuItem> skuItems = product.getSkuList();
            final List<String> propertyValueArray = skuItems.get(0).getPropertyValueArray();
            if (skuItems.size() == 1 && (propertyValueArray == null || propertyValueArray.size() < 1)) {
                final ProductResponse.SkuItem skuItem = skuItems.get(0);
                selectedSkuId = "" + skuItem.getSkuId();
                if (!TextUtils.isEmpty(skuItem.getImage())) {
                    ImageLoader.loadImage(getActivity(), popupImage, skuItem.getImage());
                }
                popupPriceText.setText(getString(R.string.sign_money) + CommonUtil.fenToYuan("" + skuItem.getPrice()));
                popupStockText.setText(getString(R.string.shop_stock, skuItem.getQuantity()));
                stockCount = Integer.parseInt(skuItem.getQuantity());
                // Quantity is clamped to the new stock, or to 1 when the stock is 0; with stock 3
                // and quantity 5, the count becomes 3.
                if (stockCount < quantity) {
                    quantity = stockCount == 0 ? 1 : stockCount;
                    popupCountText.setText("" + quantity);
                }
                mTvProductPrice.setText(CommonUtil.fenToYuan("" + skuItem.getPrice()));
                return;
            }

            for (ProductResponse.SkuItem skuItem : skuItems) {
                if (containsAllValues(skuItem.getPropertyValueArray(), selectedValueIds)) {
                    selectedSkuId = "" + skuItem.getSkuId();
                    if (!TextUtils.isEmpty(skuItem.getImage())) {
                        ImageLoader.loadImage(getActivity(), popupImage, skuItem.getImage());
                    }
                    popupPriceText.setText(getString(R.string.sign_money) + CommonUtil.fenToYuan("" + skuItem.getPrice()));
                    popupStockText.setText(getString(R.string.shop_stock, skuItem.getQuantity()));
                    stockCount = Integer.parseInt(skuItem.getQuantity());
                    if (stockCount < quantity) {
                        quantity = stockCount == 0 ? 1 : stockCount;
                        popupCountText.setText("" + quantity);
                    }
                    mTvProductPrice.setText(CommonUtil.fenToYuan("" + skuItem.getPrice()));
                    return;
                }
            }
        }
    }

    private boolean containsAllValues(List<String> values, int[] currValue) {
        // Zero slots are unchosen properties and are removed first. Each remaining id must then
        // appear, as a decimal string, in the SKU's value list. For ids {12, 0, 40} and values
        // [12, 33, 40], the compacted {12, 40} matches. An all-zero selection matches every SKU.
        final int[] copyValue = new int[currValue.length];
        int lastIndex = 0;
        for (int i = 0; i < currValue.length; i++) {
            if (currValue[i] != 0) {
                copyValue[lastIndex] = currValue[i];
                lastIndex++;
            }
        }
        currValue = new int[lastIndex];
        System.arraycopy(copyValue, 0, currValue, 0, currValue.length);
        for (int j = 0; j < currValue.length; j++) {
            if (!values.contains("" + currValue[j])) {
                return false;
            }
        }
        return true;
    }

    private boolean resolveSelectedSku() {
        // Returns whether the selection identifies a SKU and fills selection slots as a side
        // effect. The first stage adopts a pending in-stock SKU. The second accepts a product
        // whose only SKU has no values. The third auto-fills single-value properties and fails at
        // the first multi-value property without a chosen name.
        final List<ProductResponse.SkuItem> skuItems = product.getSkuList();
        if (!TextUtils.isEmpty(pendingSkuId) && skuItems != null && skuItems.size() > 0) {
            for (ProductResponse.SkuItem skuItem : skuItems) {
                // A SKU whose quantity is the string 0 is skipped, so an out-of-stock pending SKU
                // is ignored and the normal stages run.
                if (pendingSkuId.equals("" + skuItem.getSkuId()) && !"0".equals(skuItem.getQuantity())) {
                    selectedSkuId = pendingSkuId;
                    final List<String> propertyValueArray = skuItem.getPropertyValueArray();
                    if (propertyValueArray != null && propertyValueArray.size() > 0) {
                        // Value ids are copied by position, so the SKU's value order is taken as
                        // the property order. Each name is looked up in the property at the same
                        // position.
                        for (int j = 0; j < propertyValueArray.size(); j++) {
                            selectedValueIds[j] = Integer.parseInt(propertyValueArray.get(j));
                            selectedValueNames[j] = getPropertyValueName(j, selectedValueIds[j]);
                        }
                    }
                    pendingSkuId = "";
                    return true;
                }
            }
        }

        final List<String> propertyValueArray = skuItems.get(0).getPropertyValueArray();
        if (skuItems.size() == 1 && (propertyValueArray == null || propertyValueArray.size() < 1)) {
            selectedSkuId = "" + skuItems.get(0).getSkuId();
            return true;
        }

        int propertyRestCount = 0;
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).getPropertyValueList().size() == 1) {
                propertyRestCount++;
                selectedValueNames[i] = properties.get(i).getPropertyValueList().get(0).getPropertyValueName();
                selectedValueIds[i] = properties.get(i).getPropertyValueList().get(0).getPropertyValueId();
            } else if (TextUtils.isEmpty(selectedValueNames[i])) {
                return false;
            }
        }
        // When every property has only one value, the first SKU is chosen here. Otherwise true is
        // returned without setting selectedSkuId, and refreshSelectedSku then finds the SKU by
        // matching values.
        if (propertyRestCount == properties.size()) {
            selectedSkuId = "" + skuItems.get(0).getSkuId();
        }
        return true;
    }

    /**
     * Returns the name of the value with this id in the property at position; an unknown id or an
     * empty value list yields an empty string.
     */
    private String getPropertyValueName(int position, int id) {
        List<ProductResponse.PropertyItem.PropertyValue> propertyValues = properties.get(position)
                .getPropertyValueList();
        if (propertyValues != null && propertyValues.size() > 0) {
            for (ProductResponse.PropertyItem.PropertyValue propertyValue : propertyValues) {
                if (id == propertyValue.getPropertyValueId()) {
                    return propertyValue.getPropertyValueName();
                }
            }
        }
        return "";
    }

    private void refreshCategoryText() {
        // A complete selection is shown as the chosen names joined by 、, so Red and XL give
        // Red、XL. The popup tip, once created, shows the same text, or nothing for a product
        // without properties. An incomplete selection goes to refreshUnselectedText instead.
        selectedText = "";
        if (resolveSelectedSku()) {
            for (int i = 0; i < properties.size(); i++) {
                if (i == properties.size() - 1) {
                    selectedText += selectedValueNames[i];
                } else {
                    selectedText += selectedValueNames[i] + "、";
                }
            }
            mTvProductCategory.setText(getString(R.string.shop_product_category_selected, selectedText));
            if (popupTipText != null) {
                if (properties != null && properties.size() != 0) {
                    popupTipText.setText(getString(R.string.shop_product_category_selected, selectedText));
                } else {
                    popupTipText.setText("");
                }
            }
        } else {
            refreshUnselectedText();
        }
    }

    private void refreshUnselectedText() {
        // Builds the list of missing properties the same way showSelectCategoryTip does, but
        // writes it into the category row and, once the popup exists, the popup tip.
        selectedText = "";
        for (int i = 0; i < properties.size(); i++) {
            if (i == properties.size() - 1) {
                if (TextUtils.isEmpty(selectedValueNames[i]) &&
                        properties.get(i).getPropertyValueList().size() != 1) {
                    selectedText += properties.get(i).getPropertyName();
                } else {
                    selectedText += "";
                }
            } else {
                if (TextUtils.isEmpty(selectedValueNames[i]) &&
                        properties.get(i).getPropertyValueList().size() != 1) {
                    selectedText += properties.get(i).getPropertyName() + "、";
                } else {
                    selectedText += "";
                }
            }
        }
        mTvProductCategory.setText(getString(R.string.shop_product_category_select, selectedText));
        if (popupTipText != null) {
            if (properties != null && properties.size() != 0) {
                popupTipText.setText(getString(R.string.shop_product_category_select, selectedText));
            } else {
                popupTipText.setText("");
            }
        }
    }

    private void addToCart() {
        // Sends the user, SKU, product, unit and quantity, with quantity as a string. Success
        // shows a toast and reloads the host's cart count; failure shows the server description.
        // The progress dialog closes in onCompletedCall or in the error action.
        ProgressDialogHelper.show(getActivity());
        String.valueOf(productId);
        productApi.addShopCart(userId, selectedSkuId, productId,
                ZoneInfoStore.getUnitId(), "" + quantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<BaseModel>>(ShopProductFragment.this) {
                    @Override
                    public void onCompletedCall(BaseResponse<BaseModel> returnData) {
                        handleCompleted(returnData);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<BaseModel> returnData) {
                        handleFailure(returnData);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<BaseModel> returnData) {
                        handleSuccess(returnData);
                    }

                    public void handleFailure(BaseResponse<BaseModel> returnData) {
                        super.onFailedCall(returnData);
                        showToast(returnData.getDesc());
                    }

                    public void handleSuccess(BaseResponse<BaseModel> returnData) {
                        showToast(R.string.shop_add_cart_success);
                        refreshCartCount();
                    }

                    public void handleCompleted(BaseResponse<BaseModel> returnData) {
                        super.onCompletedCall(returnData);
                        ProgressDialogHelper.dismiss();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ProgressDialogHelper.dismiss();
                        new CThrowableAction(ShopProductFragment.this).onError(throwable);
                    }
                });
    }

    /**
     * Casts the host to ProductDetailActivity; attaching this fragment to any other activity
     * throws ClassCastException here and in onStart.
     */
    private void refreshCartCount() {
        ((ProductDetailActivity) getActivity()).loadCartCount();
    }

    private void buyNow() {
        // Without a resolved SKU nothing is sent; otherwise selectedSkuId is parsed to int for the
        // settle request.
        if (TextUtils.isEmpty(selectedSkuId)) {
            return;
        }
        ProgressDialogHelper.show(getActivity());
        productApi.settleNow(userId, productId, Integer.parseInt(selectedSkuId), quantity, ZoneInfoStore.getUnitId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<ShopCarSettlementModel>>>(this){
                    @Override
                    public void onCompletedCall(BaseResponse<List<ShopCarSettlementModel>> returnData) {
                        handleCompleted(returnData);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<ShopCarSettlementModel>> returnData) {
                        handleFailure(returnData);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<ShopCarSettlementModel>> returnData) {
                        handleSuccess(returnData);
                    }

                    public void handleFailure(BaseResponse<List<ShopCarSettlementModel>> returnData) {
                        super.onFailedCall(returnData);
                        showToast(returnData.getDesc());
                    }

                    public void handleSuccess(BaseResponse<List<ShopCarSettlementModel>> returnData) {
                        // The first settlement model opens the settlement screen; a response
                        // without a body shows the response description instead.
                        if (returnData != null && returnData.getData() != null) {
                            final ShopCarSettlementModel model = returnData.getData().get(0);
                            openSettlement(model);
                        } else {
                            showToast(returnData.getDesc());
                        }
                    }

                    public void handleCompleted(BaseResponse<List<ShopCarSettlementModel>> returnData) {
                        super.onCompletedCall(returnData);
                        ProgressDialogHelper.dismiss();
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDialogHelper.dismiss();
                    }
                });
    }

    private void openSettlement(ShopCarSettlementModel model) {
        // Request code 100 carries the settlement model and the current address, which may be
        // null. A result code of 500 from this screen resets the selection in onActivityResult.
        Intent intent = new Intent("com.torsano.android.action.goodssettlement");
        intent.putExtra("model", model);
        intent.putExtra("address", address);
        startActivityForResult(intent, 100);
    }

    private void decreaseQuantity() {
        // Quantity never drops below 1; the count text is rewritten even when the value does not
        // change.
        if (quantity > 1) {
            quantity -= 1;
        }
        popupCountText.setText("" + quantity);
    }

    private void increaseQuantity() {
        // At the stock limit, a toast says there is no more stock and quantity stays put; with
        // stockCount 2 and quantity 2, a tap leaves the count at 2.
        if (quantity >= stockCount) {
            CommonUtil.showToastResId(getActivity(), R.string.shop_value_no_rest);
            return;
        }
        quantity += 1;
        popupCountText.setText("" + quantity);
    }

    public void showServiceDialog(final String phone) {
        // An empty number shows no dialog. The call button opens the dialer with the number filled
        // in rather than placing the call.
        if (TextUtils.isEmpty(phone)) return;
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.shop_connect_service))
                .setMessage(getString(R.string.shop_phone_service) +
                        phone)
                .setPositiveButton(getString(R.string.shop_name_call), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-scroll runs only while the fragment is resumed and stops again in onPause.
        mAsvpBanner.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAsvpBanner.stopAutoScroll();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cart count reloads on every start, so changes made on other screens show when the
        // user returns.
        refreshCartCount();
        final String refreshUserId = RouterConfig.getUserId();
        // A user id that appeared after the view was created, such as after logging in, is adopted
        // here; an existing id is not replaced.
        if (TextUtils.isEmpty(userId) && !TextUtils.isEmpty(refreshUserId)) {
            userId = refreshUserId;
        }
        TextUtils.isEmpty(pendingSkuId);
        // A popup still marked as showing is shown again when the fragment starts.
        if (popupShowing) {
            showBuyPopup();
        }
    }

    @Override
    public void onItemClick(View view) {
        for (int i = 0; i < properties.size(); i++) {
            for (int j = 0; j < properties.get(i).getPropertyValueList().size(); j++) {
                if (view.getId() == properties.get(i).getPropertyValueList().get(j).getPropertyValueId()) {
                    selectedValueIds[i] = properties.get(i).getPropertyValueList().get(j).getPropertyValueId();
                    selectedValueNames[i] = properties.get(i).getPropertyValueList().get(j).getPropertyValueName();
                    refreshOtherProperties(i);
                }
            }
        }
        refreshCategoryText();
        refreshSelectedSku();
    }

    @Override
    public void onItemCancel(View view) {
        for (int i = 0; i < properties.size(); i++) {
            for (int j = 0; j < properties.get(i).getPropertyValueList().size(); j++) {
                if (view.getId() == properties.get(i).getPropertyValueList().get(j).getPropertyValueId()) {
                    selectedValueIds[i] = 0;
                    selectedValueNames[i] = "";
                    updatePropertyAvailability();
                }
            }
        }
    }

    private void updatePropertyAvailability() {
        // With a slot cleared, no complete SKU is assumed, so the stock text, stockCount and image
        // fall back to the product totals. Unchosen properties test each value together with the
        // current selection. Chosen properties re-enable other values that have stock on their
        // own, and this branch never disables any.
        refreshUnselectedText();
        popupStockText.setText(getString(R.string.shop_stock,product.getTotalQuantity()));
        stockCount = Integer.parseInt(product.getTotalQuantity());
        ImageLoader.loadImage(getActivity(), popupImage, product.getImage());
        for (int i = 0; i < properties.size(); i++) {
            if (TextUtils.isEmpty(selectedValueNames[i])) {
                List<ProductResponse.PropertyItem.PropertyValue> values = properties.get(i)
                        .getPropertyValueList();
                if (values != null && values.size() > 0) {
                    for (ProductResponse.PropertyItem.PropertyValue value : values) {
                        // A copy is taken so that the trial value does not change the real
                        // selection.
                        int[] currValue = Arrays.copyOf(selectedValueIds, selectedValueIds.length);
                        currValue[i] = value.getPropertyValueId();
                        boolean hasSkuRest = hasAvailableSku(currValue);
                        if (hasSkuRest) {
                            setValueState(value.getPropertyValueId(), 1);
                        } else {
                            setValueState(value.getPropertyValueId(), 0);
                        }
                    }
                }
            } else {
                List<ProductResponse.PropertyItem.PropertyValue> values = properties.get(i)
                        .getPropertyValueList();
                if (values != null && values.size() > 0) {
                    for (ProductResponse.PropertyItem.PropertyValue value : values) {
                        if (selectedValueIds[i] == value.getPropertyValueId()) {
                            continue;
                        }
                        boolean hasSkuRest = hasAvailableSku(new int[] {value.getPropertyValueId()});
                        if (hasSkuRest) {
                            setValueState(value.getPropertyValueId(), 1);
                        }
                    }
                }
            }
        }
    }

    private void refreshOtherProperties(int selectedIndex) {
        // Pairs the chosen value with each value of every other property and enables a value when
        // some in-stock SKU contains both. For example, chosen id 12 and size ids 40 and 41 test
        // {12, 40} and {12, 41}. Only the pair is checked, not the whole selection.
        final int[] currValue = new int[2];
        currValue[0] = selectedValueIds[selectedIndex];
        for (int i = 0; i < selectedValueNames.length; i++) {
            if (i == selectedIndex) {
                continue;
            }
            List<ProductResponse.PropertyItem.PropertyValue> values = properties.get(i)
                    .getPropertyValueList();
            if (values != null && values.size() > 0) {
                for (ProductResponse.PropertyItem.PropertyValue value : values) {
                    currValue[1] = value.getPropertyValueId();
                    boolean hasSkuRest = hasAvailableSku(currValue);
                    if (hasSkuRest) {
                        setValueState(value.getPropertyValueId(), 1);
                    } else {
                        setValueState(value.getPropertyValueId(), 0);
                    }
                }
            }
        }
    }

    private boolean hasAvailableSku(int[] values) {
        // True when any SKU contains every non-zero id and its quantity string is not 0, so an
        // empty or all-zero id array matches any in-stock SKU.
        List<ProductResponse.SkuItem> skuItems = product.getSkuList();
        for (ProductResponse.SkuItem skuItem : skuItems) {
            boolean contains = containsAllValues(skuItem.getPropertyValueArray(), values);
            if (contains && !"0".equals(skuItem.getQuantity())) {
                return true;
            }
        }
        return false;
    }

    // state 1: value has stock and can be selected, 0: no stock
    private void setValueState(int id, int state) {
        for (TextView view : propertyViews) {
            // Values currently chosen in any slot are skipped, so they keep the selected style.
            // Other values become clickable with tag 0 when in stock, or unclickable in the hint
            // colour with tag 2.
            if (!containsValue(selectedValueIds, id) && id == view.getId()) {
                view.setBackgroundResource(state == 1 ?
                        R.drawable.shape_product_item_bg2 : R.drawable.shape_product_item_bg);
                view.setTextColor(getResources().getColor(state == 1 ? R.color.font_secondary : R.color.font_hint));
                view.setClickable(state == 1);
                view.setTag(state == 1 ? "0" : "2");
            }
        }
    }

    private boolean containsValue(int[] values, int target) {
        for (int value : values) {
            if (target == value) {
                return true;
            }
        }
        return false;
    }

    public boolean closePopup() {
        // Returns true only when a showing popup was dismissed, so the caller can tell whether
        // anything was closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views of the root view built by the base class; onDestroyView releases the
        // same unbinder.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showNoComments() {
        // Shows a zero comment count and hides the image row, the inner divider and the comment
        // body.
        tvCommentNum.setText(String.format(getString(R.string.shop_num_commnet), "0"));
        llTp.setVisibility(View.GONE);
        viewCommentInsideDivider.setVisibility(View.GONE);
        llCommentInformation.setVisibility(View.GONE);
    }

    private void loadComments(final int page, final int pageSize) {
        // Product type 2 is requested as ELIFE_PRODUCT and every other type as PRODUCT.
        // onViewCreated asks for page 1 with size 1, so at most one comment is shown.
        if("2".equals(product.getProductType())){
            commentProductType = "ELIFE_PRODUCT";
        }
        EvaluateListRequest request = new EvaluateListRequest("" + product.getProductId(), commentProductType,
                null, null, "" + page, "" + pageSize);
        commentPresenter.getEvaluateList(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<EvaluateResponse>>>(getActivity()) {
                    @Override
                    public void onFailedCall(BaseResponse<List<EvaluateResponse>> returnData) {
                        handleFailure(returnData);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<EvaluateResponse>> returnData) {
                        handleSuccess(returnData);
                    }

                    public void handleSuccess(BaseResponse<List<EvaluateResponse>> returnData) {
                        if (returnData.isSuccess()) {
                            // A non-empty list shows the total count taken from the product's
                            // evaluate number rather than the list size, then fills in the first
                            // comment.
                            if (returnData.getData() != null && returnData.getData().size() > 0) {
                                //获取总评价数
                                tvCommentNum.setText(String.format(getString(R.string.shop_num_commnet),
                                        product.getEvaluateNum()));
                                final EvaluateResponse model = returnData.getData().get(0);
                                if (model == null) {
                                    showNoComments();
                                } else {
                                    // A null grade leaves the rating bar unchanged.
                                    final Integer star = model.getGrade();
                                    if (star != null) {
                                        tvCommentPercent.setVisibility(View.VISIBLE);
                                        //获取评分
                                        rtCommentSurroundshopdetailItemstar.setRating(star);
                                    }
                                    Long createTime = model.getCreateTime();
                                    if (createTime != null) {
                                        // The create time is a millisecond timestamp, formatted in
                                        // the device's default time zone.
                                        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        String time = format.format(new Date(createTime));
                                        tvCommentDate.setText(time);
                                    }

                                    // The avatar falls back to the default head image when loading
                                    // fails.
                                    Glide.with(getContext()).load(model.getUser().getImage()).error(R.mipmap.default_head).into(ivCommentIcon);
                                    tvCommentName.setText(model.getUser().getUserName());
                                    tvCommentWords.setText(model.getContent().trim());
                                    final List<String> images = model.getImages();
                                    if (images != null && images.size() > 0) {
                                        final int imageSize = getContext().getResources()
                                                .getDimensionPixelOffset(R.dimen.space72);
                                        llTp.setVisibility(View.VISIBLE);
                                        llTp.removeAllViews();
                                        // At most three thumbnails are added, for indices 0 to 2.
                                        // Each is a square the size of the space72 dimension, with
                                        // a right margin.
                                        for (int i = 0, size = images.size(); i < size; i++) {
                                            if (i > 2) break;
                                            final ImageView imageView = new ImageView(getContext());
                                            // The first thumbnail reports loading after its first
                                            // layout pass and then removes its listener, so
                                            // onLoaded fires once for it.
                                            if (i == 0) {
                                                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                    @Override
                                                    public void onGlobalLayout() {
                                                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                        if (loadListener != null) {
                                                            loadListener.onLoaded();
                                                        }
                                                    }
                                                });
                                            }
                                            final int index = i;
                                            imageView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The preview gets every comment image, including
                                                    // those without a thumbnail, and opens at the tapped
                                                    // index.
                                                    final List<String> list = new ArrayList<>();
                                                    for (int i = 0; i < images.size(); i++) {
                                                        list.add(images.get(i));
                                                    }
                                                    new ImagePreviewDialog.Builder(ShopProductFragment.this.activity)
                                                            .setImages(list)
                                                            .setPlaceholder(R.mipmap.iv_default_image)
                                                            .setPosition(index)
                                                            .setSourceView(view)
                                                            .build()
                                                            .show();
                                                }
                                            });
                                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                            final LinearLayout.LayoutParams params = new LinearLayout.
                                                    LayoutParams(imageSize, imageSize);
                                            params.rightMargin = getResources().
                                                    getDimensionPixelOffset(R.dimen.space5);
                                            llTp.addView(imageView, params);
                                            ImageLoader.loadImage(getContext(), imageView, images.get(i));
                                        }
                                    } else {
                                        // Without images, the section is already complete, so the
                                        // listener is told at once.
                                        if (loadListener != null) {
                                            loadListener.onLoaded();
                                        }
                                    }
                                }
                            } else {
                                // An empty list, an unsuccessful response, a failed call and a
                                // thrown error each show the zero-count state and notify
                                // loadListener.
                                showNoComments();
                                if (loadListener != null) {
                                    loadListener.onLoaded();
                                }
                            }
                        } else {
                            showNoComments();
                            if (loadListener != null) {
                                loadListener.onLoaded();
                            }
                        }

                    }

                    public void handleFailure(BaseResponse<List<EvaluateResponse>> returnData) {
                        super.onFailedCall(returnData);
                        showNoComments();
                        if (loadListener != null) {
                            loadListener.onLoaded();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are printed and then handled like an empty result.
                        throwable.printStackTrace();
                        showNoComments();
                        if (loadListener != null) {
                            loadListener.onLoaded();
                        }
                    }
                });
    }

    public View getCommentDivider() {
        return viewCommentDivider;
    }

    public LinearLayout getCommentTop() {
        return llCommentTop;
    }

    public int getCommentHeight() {
        // Sums the heights of the visible comment parts; before layout, each height is 0. With a
        // 120 px header, a 2 px divider and a hidden body, the result is 122.
        int height = 0;
        final int visibility = flCommentTop.getVisibility();
        if (visibility == View.VISIBLE) {
            height += flCommentTop.getHeight();
        }
        if (viewCommentInsideDivider.getVisibility() == View.VISIBLE) {
            height += viewCommentInsideDivider.getHeight();
        }
        if (llCommentInformation.getVisibility() == View.VISIBLE) {
            height += llCommentInformation.getHeight();
        }
        return height;
    }

    /**
     * Must be set before comments load for the listener to receive onLoaded; setting null stops
     * the notifications.
     */
    public void setProductLoadListener(ProductLoadListener listener) {
        loadListener = listener;
    }

    /**
     * Called when the comment section is ready: after the first thumbnail's layout, when the
     * comment has no images, or when loading fails or finds nothing.
     */
    public interface ProductLoadListener {
        void onLoaded();
    }
}
