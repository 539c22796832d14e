/*
 * Renders one product's detail page from a ProductItem passed in the fragment arguments, and
 * drives a bottom popup where the user picks property values, a quantity and then adds to cart or
 * buys. onViewCreated reads the product and calls showProduct, which fills the banner, prices,
 * tags, merchant block, distance, favourite state and delivery address. Clicks arrive in onClick,
 * which opens the popup through showBuyPopup and initBuyPopup. Property taps come back from
 * CustomLayout through onItemClick and onItemCancel. These write the parallel arrays
 * selectedValueIds and selectedValueNames, which isSkuSelected, updateSku, refreshCategoryText and
 * the availability helpers then read to set skuId, stockQuantity and quantity for addToCart and
 * buyNow.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseModel;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CollectApi;
import com.torsano.oeshop.api.IdentityApi;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.LoadingHelper;
import com.torsano.oeshop.common.widgets.CustomLayout;
import com.torsano.oeshop.common.widgets.MoneyTextView;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.commerce.adapter.BannerAdapter;
import com.torsano.oeshop.component.me.activity.DeliveryAddressActivity;
import com.torsano.oeshop.component.shop.activity.GoodsSettlementActivity;
import com.torsano.oeshop.component.shop.activity.ProductDetailActivity;
import com.torsano.oeshop.component.shop.activity.ShopDetailActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.ProductItem;
import com.torsano.oeshop.models.ShopCarSettlementModel;
import com.torsano.router.model.bean.Unit;
import com.torsano.oeshop.models.UserAddress;
import com.torsano.commerce.models.request.CollectRequest;
import com.torsano.statistics.reporting.StatisticReporter;
import com.torsano.thirdlibs.LocationFetcher;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Implements CustomLayout.OnItemSelectListener so each property row built in initBuyPopup can
 * report a selected or cancelled value view back to this fragment.
 */
public class ShopProductFragment extends BaseFragment implements CustomLayout.OnItemSelectListener {

    @BindView(R.id.asvp_banner)
    AutoScrollViewPager mAsvpBanner;
    @BindView(R.id.cpi_banner)
    CirclePageIndicator mCpiBanner;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_product_sales)
    TextView mTvProductSales;
    @BindView(R.id.tv_product_price)
    MoneyTextView mTvProductPrice;
    @BindView(R.id.tv_product_price_old)
    TextView mTvProductPriceOld;
    /**
     * Holds the product tag views inflated in showProduct; it is made non-clickable there, so tags
     * are display-only.
     */
    @BindView(R.id.ll_product_tag)
    CustomLayout mLlProductTag;
    @BindView(R.id.tv_product_tip)
    TextView mProductTip;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @BindView(R.id.rb_shop_point)
    RatingBar mRbShopPoint;
    @BindView(R.id.tv_shop_distance)
    TextView mTvShopDistance;
    @BindView(R.id.ll_tag_list)
    LinearLayout mLlTagList;
    @BindView(R.id.tv_product_category)
    TextView mTvProductCategory;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.tv_product_location)
    TextView mTvProductLocation;
    @BindView(R.id.iv_product_location)
    ImageView mIvProductLocation;
    @BindView(R.id.ll_product_location)
    LinearLayout mLlProductLocation;
    @BindView(R.id.ll_product_divider)
    LinearLayout mLlProductDivider;
    @BindView(R.id.tv_product_market)
    TextView mTvProductMarket;
    @BindView(R.id.tv_product_store)
    TextView mTvProductStore;
    @BindView(R.id.tv_product_contact)
    TextView mTvProductContact;
    @BindView(R.id.line_shop_detail)
    View mLineShopDetail;
    @BindView(R.id.line_product_address)
    View mLineProductAddress;
    @BindView(R.id.ll_shop_detail)
    LinearLayout mLlShopDetail;
    @BindView(R.id.sv_product_detail)
    ScrollView mSvProductDetail;
    @BindView(R.id.tv_add_cart)
    TextView mTvAddCart;
    @BindView(R.id.tv_buy_now)
    TextView mTvBuyNow;
    @BindView(R.id.ll_product_bottom)
    LinearLayout mLlProductBottom;
    @BindView(R.id.line_tag_list_center)
    TextView mLineTagCenter;
    @BindView(R.id.line_tag_list)
    View mLineTagList;
    @BindView(R.id.line_product_category)
    View mLineProductCategory;
    @BindView(R.id.tv_product_sendup)
    TextView mTvProductSendup;
    @BindView(R.id.ll_productdetail_service)
    LinearLayout mLlProductdetailService;
    @BindView(R.id.iv_product_collect)
    ImageView mIvProductCollect;
    @BindView(R.id.lv_productdetail_collect)
    TextView mLvProductdetailCollect;
    @BindView(R.id.ll_productdetail_collect)
    LinearLayout mLlProductdetailCollect;
    @BindView(R.id.rl_product_color_category)
    RelativeLayout mRlProductColorCategory;
    @BindView(R.id.rl_product_location)
    RelativeLayout mRlProductLocation;
    /**
     * Becomes visible only when the product's total quantity is zero, next to the greyed bottom
     * buttons.
     */
    @BindView(R.id.line_bottom)
    View mLineBottom;

    /**
     * Used by addToCart and buyNow; it is filled by the component injection in the constructor.
     */
    @Inject
    ShopApi cartService;
    @Inject
    CollectApi collectService;
    @Inject
    UserSession userSession;
    /**
     * Used only by loadUserAddress to fetch the user's delivery addresses.
     */
    @Inject
    IdentityApi addressService;

    /**
     * Set from the arguments in onViewCreated; almost every method after that reads it without a
     * null check.
     */
    private ProductItem product;
    /**
     * Three quarters of the screen width, computed in showProduct; it sizes the banner and also
     * shortens the popup height in initBuyPopup.
     */
    private int bannerHeight;
    private BannerAdapter bannerAdapter;
    /**
     * Built lazily by initBuyPopup and reused on later opens; onActivityResult sets it back to
     * null on result code 500 so the next open rebuilds it.
     */
    private PopupWindow buyPopup;
    /**
     * These popup views exist only after initBuyPopup has built the popup at least once.
     */
    private TextView quantityText;
    private TextView addCartPopupButton, buyNowPopupButton;
    /**
     * May be null or empty when the product has no selectable properties; the selection arrays are
     * sized from it.
     */
    private List<ProductItem.PropertyItem> propertyList;
    /**
     * The delivery address shown on the page; it comes from loadUserAddress or from the address
     * picker result, and is handed to the settlement screen.
     */
    private UserAddress userAddress;

    /**
     * 选择的SKU
     */
    private String skuId;
    /**
     * One slot per entry of propertyList, in the same order; 0 marks an unchosen property, which
     * matchesSkuValues skips and onItemCancel writes back.
     */
    private int[] selectedValueIds;
    /**
     * Parallel to selectedValueIds; an empty or null name means the property at that index is not
     * chosen yet.
     */
    private String[] selectedValueNames;
    /**
     * The dialog views stay null until the popup is built, which is why refreshCategoryText checks
     * dialogTipText before writing to it.
     */
    private ImageView dialogImage;
    private TextView dialogPriceText;
    private TextView dialogStockText;
    private TextView dialogTipText;

    /**
     * 库存数
     */
    private int stockQuantity = 1;
    /**
     * 购买数量
     */
    private int quantity = 1;
    /**
     * Empty until onViewCreated copies the product's id; it is sent with the favourite, cart and
     * buy requests.
     */
    private String productId = "";
    /**
     * 广告栏数据
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * 收藏状态
     */
    private boolean collected = false;
    /**
     * 用户id
     */
    private String userId = "";
    /**
     * 显示分类文本
     */
    private String categoryText = "";
    /**
     * 预选的sku
     */
    private String pendingSkuId = "";
    private boolean pendingFlag = false;

    /**
     * Records which control opened the popup; initBuyPopup uses it to show or hide the add-to-cart
     * button, and the confirm button uses it to choose between addToCart and buyNow.
     */
    private int buyAction;
    /**
     * The three popup modes stored in buyAction: buy now, add to cart, and plain property choice
     * from the category row.
     */
    private final int typeBuyNow = 1;
    private final int typeAddCart = 2;
    private final int typeCategory = 3;

    private int typeDefault = typeBuyNow;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_prouduct;
    }

    /**
     * Injection runs in the constructor, so cartService, collectService, userSession and
     * addressService are set before any lifecycle callback can use them.
     */
    public ShopProductFragment() {
        App.getAppComponent().inject(this);
    }

    /**
     * The order matters here: product and userId must be set before showProduct, because
     * showProduct reads the product and uses userId to decide whether to load addresses.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        product = getProductItem();
        productId = product.getProductId();
        userId = userSession.getUserId();
        showProduct();

    }

    /**
     * Puts the product under the "extra_productitem" key, which getProductItem reads back; the
     * bundle stores it as a Serializable.
     */
    public static ShopProductFragment newInstance(ProductItem productItem) {
        ShopProductFragment fragment = new ShopProductFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_productitem", productItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Expects the fragment to have been made through newInstance; without those arguments,
     * getArguments returns null and this call throws.
     */
    private ProductItem getProductItem() {
        return (ProductItem) getArguments().getSerializable("extra_productitem");
    }

    /**
     * 商品信息
     */
    private void showProduct() {
        // Integer math, so for example a 1080-pixel-wide screen gives 1080 * 3 / 4 = 810 pixels
        // for the banner height; setupBanner needs this value, so it is computed first.
        bannerHeight = getActivity().getWindowManager().getDefaultDisplay().getWidth() * 3 / 4;
        setupBanner();

        // 商品名称
        mTvProductName.setText(product.getProductName());
        // The total quantity is a string parsed as an int, and a non-numeric value would throw
        // here. Zero stock clears inStock, which onClick checks before opening the popup, and
        // greys the bottom buttons.
        if (Integer.parseInt(product.getTotalQuantity()) == 0) {
            inStock = false;
            mLineBottom.setVisibility(View.VISIBLE);
            mTvAddCart.setBackgroundColor(getResources().getColor(R.color.font_negative));
            mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.font_negative));
            mTvBuyNow.setText(R.string.shop_no_rest);
        } else {
            inStock = true;
            mLineBottom.setVisibility(View.GONE);
            mTvAddCart.setBackgroundColor(getResources().getColor(R.color.font_white));
            mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.main_primary));
            mTvBuyNow.setText(R.string.shop_name_buy_now);
        }
        // 温馨提示
        if (!TextUtils.isEmpty(product.getWarmTip())) {
            mProductTip.setVisibility(View.VISIBLE);
            mProductTip.setText(product.getWarmTip());
        } else {
            mProductTip.setVisibility(View.GONE);
        }
        // 销售价
        if (product.getPriceLow() == product.getPriceHigh()) {
            mTvProductPrice.setText(AppHelper.formatPrice(product.getPriceLow() + ""));
            mTvProductPrice.setTextSizes(20, 14);
            mTvProductPrice.applySpans();
        } else {
            mTvProductPrice.setText(AppHelper.formatPrice(product.getPriceLow() + "") + "~" + AppHelper.formatPrice(product.getPriceHigh() + ""));
            mTvProductPrice.setTextSizes(20, 14);
            mTvProductPrice.applySpans();
        }
        // 市场价
        mTvProductPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvProductPriceOld.setText(getString(R.string.sign_money) + AppHelper.formatPrice(product.getMarketPrice()));
        //销量
        mTvProductSales.setText(getString(R.string.shop_buy_count, product.getShowSaleCount()));
        // 商品标签list
        List<ProductItem.ProductTag> tagList = product.getTagList();
        //商品标签为空不显示，并且隐藏布局
        if (tagList != null && tagList.size() > 0) {
            mLlTagList.setVisibility(View.VISIBLE);
            mLineTagCenter.setVisibility(View.VISIBLE);
            mLlProductTag.setmCanClick(false);
            for (ProductItem.ProductTag tag : tagList) {
                View view = View.inflate(getActivity(), R.layout.view_product_tag, null);
                TextView lableText = (TextView) view.findViewById(R.id.tv_product_tag);
                lableText.setText(tag.getTagName());
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(getResources().getDimensionPixelOffset(R.dimen.space20), 0, 0, 0);
                mLlProductTag.addView(view, lp);
            }
        } else {
            mLlTagList.setVisibility(View.GONE);
            mLineTagCenter.setVisibility(View.GONE);
        }
        // 商品类目列表
        propertyList = product.getPropertyList();
        // selectedValueIds and selectedValueNames are created here, one slot per property, so
        // they exist only for products with properties; onActivityResult re-creates them empty.
        if (propertyList != null && propertyList.size() > 0) {
            selectedValueIds = new int[propertyList.size()];
            selectedValueNames = new String[propertyList.size()];
            mRlProductColorCategory.setVisibility(View.VISIBLE);
            mLineProductCategory.setVisibility(View.VISIBLE);
            // At this point the popup is not built, so dialogTipText is still null and only the
            // page's category line is updated.
            refreshCategoryText();
        } else {
            mRlProductColorCategory.setVisibility(View.GONE);
            mLineProductCategory.setVisibility(View.GONE);
        }

        //商品配送区
        Unit unit = userSession.getUnit();
        // Shows the session's delivery unit as province, city and town joined by ">".
        mTvProductLocation.setText(unit.getProvinceName() + ">" + unit.getCityName() + ">" + unit.getTownName());

        //商家信息
        final ProductItem.Merchant merchant = product.getMerchant();
        // The merchant block, its divider and the distance lookup appear only when the product
        // carries a merchant.
        if (merchant != null) {
            mLlShopDetail.setVisibility(View.VISIBLE);
            mLineShopDetail.setVisibility(View.VISIBLE);
            //商家名称
            mTvShopName.setText(merchant.getMerchantName());
            //商家地址
            mTvShopAddress.setText(merchant.getMerchantAddr());
            //商家星级
            mRbShopPoint.setRating(Float.parseFloat(merchant.getmStar()));
            //商家距离
            new LocationFetcher(getActivity(), new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    // The location result can arrive after the view is gone, and the code below
                    // touches views, so it returns early in that case.
                    if (isViewDestroyed())
                        return;
                    switch (msg.what) {
                        // 定位完成
                        case 1:
                            AMapLocation location = (AMapLocation) msg.obj;
                            double longitude = location.getLongitude();
                            double latitude = location.getLatitude();
                            // The fix is also stored in the session as strings, so other screens
                            // can read the last known position.
                            userSession.setLongitude(location.getLongitude() + "");
                            userSession.setLatitude(location.getLatitude() + "");
                            // Arguments go as merchant latitude and longitude first, then the
                            // user's; the merchant coordinates are strings parsed as doubles.
                            double distance = AppHelper.getDistance(Double.parseDouble(merchant.getLat()),
                                    Double.parseDouble(merchant.getLng()), latitude, longitude);
                            // The pattern "0.0" keeps one decimal, so a distance of 2.36 shows as
                            // "2.4" followed by the kilometre suffix; a distance of zero or less
                            // hides the distance view.
                            DecimalFormat df = new DecimalFormat("0.0");
                            if (distance > 0) {
                                mTvShopDistance.setText(df.format(distance) + getString(R.string.shop_km));
                            } else {
                                mTvShopDistance.setVisibility(View.GONE);
                            }
                    }
                }
            }).startLocating(10);
        } else {
            mLlShopDetail.setVisibility(View.GONE);
            mLineShopDetail.setVisibility(View.GONE);
        }

        // Only the exact string "0" means not collected; any other value, including null, marks
        // the product as collected.
        if ("0".equals(product.getIsCollect())) {
            collected = false;
        } else {
            collected = true;
        }
        //加载用户收货地址
        if (!TextUtils.isEmpty(userId) && userAddress == null) {
            loadUserAddress();
        }
        updateCollectView();
    }

    /**
     * 加载用户收货地址
     */
    private void loadUserAddress() {
        // The community id from the session is parsed as an int, so a non-numeric id throws before
        // the request is made. The request runs on the io scheduler and its results come back on
        // the main thread, because the callbacks write to views.
        addressService.getAddressList(userId, Integer.valueOf(Integer.parseInt(UserSession.getInstance(getActivity()).getCommunityId())), 0, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<List<UserAddress>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<UserAddress>> baseResponse) {
                        handleSuccess(baseResponse);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<UserAddress>> baseResponse) {
                        handleFailure(baseResponse);
                    }

                    public void handleSuccess(BaseResponse<List<UserAddress>> response) {
                        List<UserAddress> dataList = response.getData();
                        // An empty or null list leaves the current address and its text as they
                        // are.
                        if (dataList != null && dataList.size() > 0) {
                            // This keeps the user's current choice if it is still among the
                            // returned addresses, and takes the fresh copy from the list. For
                            // example, with a current address id "7" and a returned list of ids
                            // "3" and "7", the "7" entry is used; if "7" is missing, the first
                            // entry ("3") is used instead.
                            if (userAddress != null) {
                                //判断当前地址是否仍在列表中
                                boolean flag = true;
                                for (UserAddress data : dataList) {
                                    if (userAddress.getAddressId().equals(data.getAddressId())) {
                                        flag = false;
                                        userAddress = data;
                                    }
                                }
                                if (flag) {
                                    userAddress = dataList.get(0);
                                }
                            } else {
                                userAddress = dataList.get(0);
                            }
                            refreshUserAddress();
                        }
                    }

                    // Failure handling is left to ResponseSubscriber's default behaviour.
                    public void handleFailure(BaseResponse<List<UserAddress>> response) {
                        super.onFailedCall(response);
                    }
                }, new ErrorSubscriber(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The unit and room strings are joined with no separator; a null address clears the text.
     */
    private void refreshUserAddress() {
        if (userAddress != null) {
            mTvUserAddress.setText(userAddress.getAddressUnit() + userAddress.getAddressRoom());
        } else {
            mTvUserAddress.setText("");
        }
    }

    /**
     * Sets the favourite label and icon from the collected flag alone; it makes no request.
     */
    private void updateCollectView() {
        if (collected) {
            mLvProductdetailCollect.setText(getString(R.string.shop_name_collected));
            mIvProductCollect.setImageResource(R.mipmap.iv_collected);
        } else {
            mLvProductdetailCollect.setText(getString(R.string.shop_collect));
            mIvProductCollect.setImageResource(R.mipmap.iv_collect);
        }
    }

    /**
     * Address, add-cart, buy-now and favourite actions send a signed-out user to LogonActivity and
     * return without doing anything else; contact, store and service work without signing in.
     */
    @OnClick({R.id.tv_buy_now, R.id.rl_product_location, R.id.rl_product_color_category, R.id.tv_product_contact,
            R.id.tv_product_store, R.id.tv_add_cart, R.id.ll_productdetail_collect, R.id.ll_productdetail_service})
    public void onClick(View v) {
        // A local copy of the product field, used for the null checks below.
        ProductItem product = this.product;
        switch (v.getId()) {
            //选择商品配送地址
            case R.id.rl_product_location:
                if (!userSession.isLogin()) {
                    startActivity(LogonActivity.class);
                    return;
                }
                Intent intent = new Intent(getActivity(), DeliveryAddressActivity.class);
                // Opens the address picker with type 2 and the current address, if there is one;
                // request code 1 is matched in onActivityResult.
                intent.putExtra("type", 2);
                if (userAddress != null) {
                    intent.putExtra("id", userAddress.getAddressId());
                    intent.putExtra("address", userAddress);
                }
                startActivityForResult(intent, 1);
                break;
            //商品类目选择
            case R.id.rl_product_color_category:
                // The category row opens the popup in property-only mode when the product is in
                // stock, and it does not require sign-in.
                if (inStock) {
                    buyAction = typeCategory;
                    showBuyPopup();
                }
                break;
            //联系商家
            case R.id.tv_product_contact:
                if (product != null) {
                    try {
                        // ACTION_DIAL only fills the dialer with the merchant's number and does
                        // not place the call. Any exception, for example from a missing merchant,
                        // is caught and printed.
                        Intent phoneIntent = new Intent(
                                Intent.ACTION_DIAL, Uri.parse("tel:"
                                + product.getMerchant().getContactNo()));
                        startActivity(phoneIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            //门店
            case R.id.tv_product_store:
                if (product != null) {
                    Intent shopIntent = new Intent(getActivity(), ShopDetailActivity.class);
                    // The merchant id is passed as a String under "ShopId".
                    shopIntent.putExtra("ShopId", product.getMerchant().getMerchantId() + "");
                    startActivity(shopIntent);
                }
                break;
            case R.id.ll_productdetail_service:
                // A product with no service number ignores the tap; otherwise callService asks the
                // user to confirm before dialling.
                if (product != null && !TextUtils.isEmpty(product.getServiceNo())) {
                    callService(product.getServiceNo());
                }
                break;
            // 收藏
            case R.id.ll_productdetail_collect:
                if (product != null) {
                    if (!userSession.isLogin()) {
                        startActivity(LogonActivity.class);
                        return;
                    }
                    toggleCollect();
                }
                break;
            //加入购物车  立即购买
            case R.id.tv_add_cart:
                if (!userSession.isLogin()) {
                    startActivity(LogonActivity.class);
                    return;
                }
                if (inStock) {
                    buyAction = typeAddCart;
                    showBuyPopup();
                }
                break;
            case R.id.tv_buy_now:
                if (!userSession.isLogin()) {
                    startActivity(LogonActivity.class);
                    return;
                }
                if (inStock) {
                    buyAction = typeBuyNow;
                    showBuyPopup();
                }
                break;
        }
    }

    /**
     * Request code 1 is the address picker. Returned data sets the address from "addressInfo", and
     * no data, as when the user backs out, clears it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                userAddress = (UserAddress) data.getSerializableExtra("addressInfo");
            } else {
                userAddress = null;
            }
            refreshUserAddress();
        }
        // Result code 500 is checked for any request code. It clears the chosen values and skuId
        // and drops the popup, so the next open rebuilds the property views from an empty
        // selection.
        if (resultCode == 500) {
            selectedValueIds = propertyList != null ? new int[propertyList.size()] : null;
            selectedValueNames = propertyList != null ? new String[propertyList.size()] : null;
            skuId = "";
            buyPopup = null;
            needRefresh = true;
        }
    }

    /**
     * The images are copied into bannerImages after clearing it, so a second call does not
     * duplicate them; the banner is resized to the height computed in showProduct.
     */
    private void setupBanner() {
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        mAsvpBanner.setLayoutParams(params);
        bannerImages.clear();
        bannerImages.addAll(product.getImages());

        bannerAdapter = new BannerAdapter(getActivity(), bannerImages);
        mAsvpBanner.setAdapter(bannerAdapter);
        mAsvpBanner.setInterval(2000);

        // 单张图片不显示指示器
        if (bannerImages.size() == 1) {
            mCpiBanner.setVisibility(View.INVISIBLE);
        } else {
            mCpiBanner.setVisibility(View.VISIBLE);
        }
        mCpiBanner.setViewPager(mAsvpBanner);
    }

    /**
     * The favourite control is disabled and a loading dialog is shown until the request finishes.
     * The current collected flag picks between cancelCollect and collect, and both send the same
     * JSON request built from userId and productId.
     */
    private void toggleCollect() {
        LoadingHelper.show(getActivity());
        mLlProductdetailCollect.setClickable(false);
        CollectRequest request = new CollectRequest(userId, "" + productId, 1);
        if (collected) {
            collectService.cancelCollect(AppHelper.toJson(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse<Object>>(this) {
                        @Override
                        public void onSuccessedCall(BaseResponse<Object> baseResponse) {
                            handleSuccess(baseResponse);
                        }

                        @Override
                        public void onFailedCall(BaseResponse<Object> baseResponse) {
                            handleFailure(baseResponse);
                        }

                        // On a successful cancel, the flag flips to false and the page shows the
                        // not-collected label and icon.
                        public void handleSuccess(BaseResponse<Object> response) {
                            collected = false;
                            mLvProductdetailCollect.setText(getString(R.string.shop_collect));
                            mIvProductCollect.setImageResource(R.mipmap.iv_collect);
                            showTip(R.string.shop_cancel_collect_success);
                        }

                        // If the cancel is rejected, the collected label and icon are restored and
                        // the flag stays true.
                        public void handleFailure(BaseResponse<Object> response) {
                            super.onFailedCall(response);
                            mLvProductdetailCollect.setText(getString(R.string.shop_name_collected));
                            mIvProductCollect.setImageResource(R.mipmap.iv_collected);
                            showTip(R.string.shop_cancel_collect_failed);
                        }
                    }, new ErrorSubscriber(this) {
                        // Both the error path and the completion action re-enable the control and
                        // close the loading dialog, so the button cannot stay locked after either
                        // outcome.
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            mLlProductdetailCollect.setClickable(true);
                            LoadingHelper.dismiss();
                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            mLlProductdetailCollect.setClickable(true);
                            LoadingHelper.dismiss();
                        }
                    });
        } else {
            collectService.collect(AppHelper.toJson(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse<Object>>(this) {
                        @Override
                        public void onSuccessedCall(BaseResponse<Object> baseResponse) {
                            handleSuccess(baseResponse);
                        }

                        @Override
                        public void onFailedCall(BaseResponse<Object> baseResponse) {
                            handleFailure(baseResponse);
                        }

                        // On a successful collect, the flag flips to true and the page shows the
                        // collected label and icon.
                        public void handleSuccess(BaseResponse<Object> response) {
                            collected = true;
                            mLvProductdetailCollect.setText(getString(R.string.shop_name_collected));
                            mIvProductCollect.setImageResource(R.mipmap.iv_collected);
                            showTip(R.string.shop_collect_success);
                        }

                        // If the collect is rejected, the not-collected look is restored and the
                        // flag stays false.
                        public void handleFailure(BaseResponse<Object> response) {
                            super.onFailedCall(response);
                            mLvProductdetailCollect.setText(getString(R.string.shop_collect));
                            mIvProductCollect.setImageResource(R.mipmap.iv_collect);
                            showTip(R.string.shop_collect_failed);
                        }
                    }, new ErrorSubscriber(this) {
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            mLlProductdetailCollect.setClickable(true);
                            LoadingHelper.dismiss();
                        }
                    }, new Action0() {

                        @Override
                        public void call() {
                            mLlProductdetailCollect.setClickable(true);
                            LoadingHelper.dismiss();
                        }
                    });
        }
    }

    /**
     * True while the popup is on screen; onDismiss clears it, and onStart shows the popup again if
     * it was still set.
     */
    private boolean popupShowing = false;

    /**
     * 显示商品购买弹框
     */
    private void showBuyPopup() {
        // The popup is built or updated first, then the window is dimmed to 40% alpha and the
        // popup is shown at the bottom of the decor view; onDismiss restores full alpha.
        if (product != null) {
            initBuyPopup();
            //背景变暗
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.alpha = 0.4f;
            getActivity().getWindow().setAttributes(params);
            buyPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            popupShowing = true;
        }
    }

    /**
     * Collects every property value view across all rows; setPropertyViewState finds a value's
     * view here by its view id, which is set to the property value id.
     */
    private List<TextView> propertyViews = new ArrayList<>();

    /**
     * The content is built only on the first call, or after onActivityResult clears buyPopup.
     * Later calls only switch the two action buttons for the current buyAction, and they keep the
     * earlier selection and quantity.
     */
    private void initBuyPopup() {
        if (buyPopup == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_product_buy_dialog, null);
            // 缩略图
            dialogImage = (ImageView) contentView.findViewById(R.id.iv_product_dialog);
            ImageLoader.loadImage(getActivity(), dialogImage, product.getImage());
            // 价格
            dialogPriceText = (TextView) contentView.findViewById(R.id.tv_product_price_pop);
            if (product.getPriceLow() == product.getPriceHigh()) {
                dialogPriceText.setText(getString(R.string.sign_money) + AppHelper.formatPrice(product.getPriceLow() + ""));
            } else {
                dialogPriceText.setText(getString(R.string.sign_money) + AppHelper.formatPrice(product.getPriceLow() + "") + "~"
                        + AppHelper.formatPrice(product.getPriceHigh() + ""));
            }
            //库存
            dialogStockText = (TextView) contentView.findViewById(R.id.tv_product_stock_pop);
            dialogStockText.setText(getString(R.string.shop_stock, product.getTotalQuantity()));
            // The popup starts from the product-level stock; updateSku replaces it with the chosen
            // SKU's stock once a SKU is selected.
            stockQuantity = Integer.parseInt(product.getTotalQuantity());
            dialogTipText = (TextView) contentView.findViewById(R.id.tv_product_tip_pop);
            // 已选分类
            refreshCategoryText();
            updateSku();

            LinearLayout propertyListLayout = (LinearLayout) contentView.findViewById(R.id.ll_property_list);
            if (propertyList != null && propertyList.size() > 0) {
                for (int i = 0; i < propertyList.size(); i++) {
                    final ProductItem.PropertyItem propertyItem = propertyList.get(i);
                    List<TextView> propertyValueViews = new ArrayList<>();
                    View layout = LayoutInflater.from(getActivity()).inflate(R.layout.view_product_property, null);
                    TextView propertyNameText = (TextView) layout.findViewById(R.id.tv_product_property_name);
                    CustomLayout customLayout = (CustomLayout) layout.findViewById(R.id.rg_product_property_name);
                    List<ProductItem.PropertyItem.PropertyValue> propertyValueList = propertyItem.getPropertyValueList();
                    if (propertyValueList != null && propertyValueList.size() > 0) {
                        for (ProductItem.PropertyItem.PropertyValue propertyValue : propertyValueList) {
                            TextView propertyValueText = new TextView(getActivity());

                            // The view id is the property value id, which is how onItemClick and
                            // onItemCancel map a tapped view back to its property and value.
                            propertyValueText.setId(propertyValue.getPropertyValueId());
                            propertyValueText.setBackgroundResource(R.drawable.selector_property_value);
                            propertyValueText.setTextColor(getResources().getColor(R.color.font_secondary));
                            // A value already chosen, for example after reopening the popup, is
                            // highlighted and tagged "1".
                            if (!TextUtils.isEmpty(selectedValueNames[i]) && selectedValueNames[i].equals(propertyValue.getPropertyValueName())) {
                                propertyValueText.setBackgroundResource(R.drawable.shape_product_item_bg1);
                                propertyValueText.setTextColor(getResources().getColor(R.color.font_special));
                                propertyValueText.setTag("1");
                            }
                            // A one-element array asks whether any SKU with stock contains this
                            // value at all; if none does, the value is greyed and tagged "2", and
                            // this overrides the selected look set above.
                            if (!isSkuAvailable(new int[]{propertyValue.getPropertyValueId()})) {
                                propertyValueText.setBackgroundResource(R.drawable.shape_product_item_bg);
                                propertyValueText.setTextColor(getResources().getColor(R.color.font_hint));
                                propertyValueText.setTag("2");
                            }

                            propertyValueText.setText(propertyValue.getPropertyValueName());
                            propertyValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
                            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.setMargins(getResources().getDimensionPixelOffset(R.dimen.space12), 0, 0, 0);
                            propertyValueText.setPadding(getResources().getDimensionPixelOffset(R.dimen.space8), getResources().getDimensionPixelOffset(R.dimen.space5),
                                    getResources().getDimensionPixelOffset(R.dimen.space8), getResources().getDimensionPixelOffset(R.dimen.space5));
                            customLayout.addView(propertyValueText, lp);

                            propertyValueViews.add(propertyValueText);

                            propertyViews.add(propertyValueText);

                        }
                    }

                    customLayout.setOnItemClick(this);

                    // A property with exactly one value is selected automatically; indexOf returns
                    // the current row index i here.
                    if (propertyValueList.size() == 1) {
                        propertyValueViews.get(0).setBackgroundResource(R.drawable.shape_product_item_bg1);
                        selectedValueIds[propertyList.indexOf(propertyItem)] = propertyValueList.get(0).getPropertyValueId();
                        selectedValueNames[propertyList.indexOf(propertyItem)] = propertyValueList.get(0).getPropertyValueName();
                    }

                    propertyNameText.setText(propertyItem.getPropertyName());
                    propertyListLayout.addView(layout);
                }
                //更新显示状态
                for (int i = 0; i < propertyList.size(); i++) {
                    if (!TextUtils.isEmpty(selectedValueNames[i])) {
                        updatePropertyViews(i);
                    }
                }
            }

            ImageView closeButton = (ImageView) contentView.findViewById(R.id.iv_dialog_close);
            TextView reduceButton = (TextView) contentView.findViewById(R.id.tv_count_reduce);
            quantityText = (TextView) contentView.findViewById(R.id.tv_product_count_pop);
            // The quantity is kept across popup openings rather than reset to 1.
            quantityText.setText("" + quantity);
            TextView addButton = (TextView) contentView.findViewById(R.id.tv_count_add);
            addCartPopupButton = (TextView) contentView.findViewById(R.id.tv_add_cart_popup);
            buyNowPopupButton = (TextView) contentView.findViewById(R.id.tv_buy_now_popup);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyPopup.dismiss();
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
            // This button is visible only in category mode. It checks that a full, existing
            // combination is chosen, adds to the cart and leaves the popup open.
            addCartPopupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSkuSelected()) {
                        if (!userSession.isLogin()) {
                            startActivity(LogonActivity.class);
                            return;
                        }
                        addToCart();
                    } else {
                        showSelectCategoryTip();
                    }
                }
            });
            // In add-cart mode this confirm button adds to the cart; in both buy-now and category
            // mode it calls buyNow. In either case the popup is then dismissed. An incomplete
            // choice only shows a toast naming the missing properties.
            buyNowPopupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSkuSelected()) {
                        if (!userSession.isLogin()) {
                            startActivity(LogonActivity.class);
                            return;
                        }
                        if (buyAction == typeAddCart) {
                            addToCart();
                        } else {
                            buyNow();
                        }
                        buyPopup.dismiss();
                    } else {
                        showSelectCategoryTip();
                    }
                }
            });
            buyPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The height is the screen height less half the banner height; for example, 1920 - 810
            // / 2 = 1515 pixels.
            buyPopup.setHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight() - bannerHeight / 2);
            buyPopup.setAnimationStyle(R.style.AnimBottom);
            // A background drawable is set so that, on older Android versions, touching outside
            // the popup dismisses it.
            buyPopup.setBackgroundDrawable(new BitmapDrawable());
            buyPopup.setOutsideTouchable(true);
            // On dismissal the dim is undone and the page's category line and price are synced
            // with the choice made in the popup.
            buyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupShowing = false;
                    WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                    params.alpha = 1.0f;
                    getActivity().getWindow().setAttributes(params);
                    refreshCategoryText();
                    updateSku();
                }
            });
        }
        // Category mode shows both buttons, with the main one labelled buy now; the other modes
        // show one button labelled confirm.
        addCartPopupButton.setVisibility((buyAction == typeCategory) ? View.VISIBLE : View.GONE);
        buyNowPopupButton.setText(getString((buyAction == typeCategory) ? R.string.shop_name_buy_now : R.string.name_confirm));
    }

    /**
     * Builds the names of the properties still unchosen, skipping single-value properties. Names
     * are joined with "、" and the last slot adds no separator. For example, with Color unchosen,
     * Size chosen and Style unchosen, the toast lists "Color、Style".
     */
    private void showSelectCategoryTip() {
        categoryText = "";
        for (int i = 0; i < propertyList.size(); i++) {
            if (i == (propertyList.size() - 1)) {
                if (TextUtils.isEmpty(selectedValueNames[i]) && propertyList.get(i).getPropertyValueList().size() != 1) {
                    categoryText += "" + propertyList.get(i).getPropertyName();
                } else {
                    categoryText += "";
                }

            } else {
                if (!TextUtils.isEmpty(selectedValueNames[i]) || propertyList.get(i).getPropertyValueList().size() == 1) {
                    categoryText += "";
                } else {
                    categoryText += "" + propertyList.get(i).getPropertyName() + "、";
                }
            }
        }
        AppHelper.showToast(getActivity(), getString(R.string.shop_product_category_select, categoryText));
    }

    /**
     * 更新sku信息
     */
    private void updateSku() {
        // isSkuSelected is called for its side effects too: it may set skuId, fill in single-value
        // properties or apply pendingSkuId, and this method does nothing when it returns false.
        if (isSkuSelected()) {
            List<ProductItem.SkuItem> skuList = product.getSkuList();
            //sku没有属性值时直接使用第一个sku
            List<String> propertyValueArray = skuList.get(0).getPropertyValueArray();
            // A product whose only SKU carries no property values uses that SKU directly.
            if (skuList.size() == 1 && (propertyValueArray == null || propertyValueArray.size() < 1)) {
                ProductItem.SkuItem sku = skuList.get(0);
                skuId = "" + sku.getSkuId();
                if (!TextUtils.isEmpty(sku.getImage())) {
                    ImageLoader.loadImage(getActivity(), dialogImage, sku.getImage());
                }
                dialogPriceText.setText(getString(R.string.sign_money) + AppHelper.formatPrice(sku.getPrice() + ""));
                dialogStockText.setText(getString(R.string.shop_stock, sku.getQuantity()));
                stockQuantity = Integer.parseInt(sku.getQuantity());
                // The quantity is clamped to the SKU's stock. For example, quantity 5 with stock 3
                // becomes 3, and stock 0 sets the quantity to 1 instead of 0.
                if (stockQuantity < quantity) {
                    if (stockQuantity == 0) {
                        quantity = 1;
                    } else {
                        quantity = stockQuantity;
                    }
                    quantityText.setText("" + quantity);
                }
                //更新商品价格
                mTvProductPrice.setText(AppHelper.formatPrice(sku.getPrice() + ""));
            } else {
                // Otherwise, the first SKU whose value list contains every chosen value id
                // supplies skuId, the image, the price and the stock; if none matches, the
                // previous values stay.
                for (ProductItem.SkuItem sku : skuList) {
                    if (!matchesSkuValues(sku.getPropertyValueArray(), selectedValueIds)) {
                        continue;
                    }
                    skuId = "" + sku.getSkuId();
                    if (!TextUtils.isEmpty(sku.getImage())) {
                        ImageLoader.loadImage(getActivity(), dialogImage, sku.getImage());
                    }
                    dialogPriceText.setText(getString(R.string.sign_money) + AppHelper.formatPrice(sku.getPrice() + ""));
                    dialogStockText.setText(getString(R.string.shop_stock, sku.getQuantity()));
                    stockQuantity = Integer.parseInt(sku.getQuantity());
                    if (stockQuantity < quantity) {
                        if (stockQuantity == 0) {
                            quantity = 1;
                        } else {
                            quantity = stockQuantity;
                        }
                        quantityText.setText("" + quantity);
                    }
                    mTvProductPrice.setText(AppHelper.formatPrice(sku.getPrice() + ""));
                    break;
                }
            }

        }
    }

    /**
     * Tests whether the SKU's value list contains every non-zero selected id, so it is a subset
     * check, not an equality check. For example, a selection of [12, 0, 30] is compacted to [12,
     * 30] and matches a SKU with ["12", "30", "41"]. An all-zero selection matches every SKU. The
     * SKU values are strings, so each id is compared as text.
     */
    private boolean matchesSkuValues(List<String> skuValues, int[] selectedValues) {
        int[] values = new int[selectedValues.length];
        int index = 0;
        for (int i = 0; i < selectedValues.length; i++) {
            if (selectedValues[i] != 0) {
                values[index] = selectedValues[i];
                index += 1;
            }
        }
        int[] nv = new int[index];
        System.arraycopy(values, 0, nv, 0, index);
        for (int skuValue : nv) {
            if (!skuValues.contains(skuValue + "")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns whether a complete, existing combination is chosen. It first tries pendingSkuId,
     * then the single-SKU case, then checks each property in order.
     */
    private boolean isSkuSelected() {
        boolean selected = true;
        List<ProductItem.SkuItem> skuList = product.getSkuList();
        // A preselected SKU with stock is applied by copying its value ids into the selection by
        // position and looking up each name in the property at the same index; the pending id is
        // then cleared. A preselected SKU with quantity "0" falls through to the normal checks.
        if (!TextUtils.isEmpty(pendingSkuId) && skuList != null && skuList.size() > 0) {
            for (ProductItem.SkuItem sku : skuList) {
                if (pendingSkuId.equals(sku.getSkuId() + "")) {
                    if ("0".equals(sku.getQuantity())) {
                        break;
                    }
                    skuId = pendingSkuId;
                    List<String> propertyValueArray = sku.getPropertyValueArray();
                    if (propertyValueArray != null && propertyValueArray.size() > 0) {
                        for (int i = 0; i < propertyValueArray.size(); i++) {
                            int propertyValueId = Integer.parseInt(propertyValueArray.get(i));
                            selectedValueIds[i] = propertyValueId;
                            selectedValueNames[i] = getPropertyValueName2(i, propertyValueId);
                        }
                    }
                    pendingSkuId = "";
                    return selected;
                }
            }
        }
        // A single SKU with no property values counts as selected and sets skuId without looking
        // at propertyList.
        List<String> propertyValueArray = skuList.get(0).getPropertyValueArray();
        if (skuList.size() == 1 && (propertyValueArray == null || propertyValueArray.size() < 1)) {
            skuId = "" + skuList.get(0).getSkuId();
            return selected;
        }
        // Single-value properties are filled in and counted; the loop stops at the first
        // multi-value property that has no chosen name.
        int skuCount = 0;
        for (int i = 0; i < propertyList.size(); i++) {
            if (propertyList.get(i).getPropertyValueList().size() == 1) {
                selected = true;
                skuCount++;
                selectedValueNames[i] = propertyList.get(i).getPropertyValueList().get(0).getPropertyValueName();
                selectedValueIds[i] = propertyList.get(i).getPropertyValueList().get(0).getPropertyValueId();
            } else {
                selected = !TextUtils.isEmpty(selectedValueNames[i]);
            }
            if (!selected) {
                break;
            }
        }
        // If every property has exactly one value (including the case of a non-null, empty
        // propertyList), the first SKU is used. Otherwise a full choice that no SKU contains
        // counts as not selected.
        if (skuCount == propertyList.size()) {
            skuId = "" + skuList.get(0).getSkuId();
        } else if (selected && !hasMatchingSku(selectedValueIds)) {
            selected = false;
        }
        return selected;
    }

    /**
     * Unlike isSkuAvailable, this ignores stock; it asks only whether the combination exists in
     * the SKU list.
     */
    private boolean hasMatchingSku(int[] selectedValues) {
        for (ProductItem.SkuItem sku : product.getSkuList()) {
            if (matchesSkuValues(sku.getPropertyValueArray(), selectedValues)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the name for a value id within the property at the given index, and returns an
     * empty string when that property has no such value.
     */
    private String getPropertyValueName2(int index, int selectedId) {
        List<ProductItem.PropertyItem.PropertyValue> propertyValueList = propertyList.get(index).getPropertyValueList();
        if (propertyValueList != null && propertyValueList.size() > 0) {
            for (ProductItem.PropertyItem.PropertyValue value : propertyValueList) {
                if (selectedId == value.getPropertyValueId()) {
                    return value.getPropertyValueName();
                }
            }
        }
        return "";
    }

    /**
     * When a full choice exists, the chosen names are joined with "、", for example "Red、XL", and
     * shown on the page and in the popup tip. The popup tip is empty for a product with no
     * properties.
     */
    private void refreshCategoryText() {
        categoryText = "";
        if (isSkuSelected()) {
            for (int i = 0; propertyList != null && i < propertyList.size(); i++) {
                if (i == (propertyList.size() - 1)) {
                    categoryText += selectedValueNames[i];
                } else {
                    categoryText += selectedValueNames[i] + "、";
                }
            }
            mTvProductCategory.setText(getString(R.string.shop_product_category_selected, categoryText));
            if (dialogTipText != null) {
                if (propertyList == null || propertyList.size() == 0) {
                    dialogTipText.setText("");
                } else {
                    dialogTipText.setText(getString(R.string.shop_product_category_selected, categoryText));
                }
            }
        } else {
            refreshCategoryHint();
        }
    }

    /**
     * Lists the unchosen properties in the same way as showSelectCategoryTip, but writes the hint
     * to the page and the popup tip instead of a toast.
     */
    private void refreshCategoryHint() {
        categoryText = "";
        for (int i = 0; i < propertyList.size(); i++) {
            if (i == (propertyList.size() - 1)) {
                if (TextUtils.isEmpty(selectedValueNames[i]) && propertyList.get(i).getPropertyValueList().size() != 1) {
                    categoryText += "" + propertyList.get(i).getPropertyName();
                } else {
                    categoryText += "";
                }

            } else {
                if (!TextUtils.isEmpty(selectedValueNames[i]) || propertyList.get(i).getPropertyValueList().size() == 1) {
                    categoryText += "";
                } else {
                    categoryText += "" + propertyList.get(i).getPropertyName() + "、";
                }
            }
        }
        mTvProductCategory.setText(getString(R.string.shop_product_category_select, categoryText));

        if (dialogTipText != null) {
            if (propertyList == null || propertyList.size() == 0) {
                dialogTipText.setText("");
            } else {
                dialogTipText.setText(getString(R.string.shop_product_category_select, categoryText));
            }
        }
    }

    /**
     * 添加到购物车
     */
    private void addToCart() {
        // The loading dialog is shown here and closed on completion or error. The quantity is sent
        // as a string, along with the session's unit id and the skuId chosen earlier.
        LoadingHelper.show(getActivity());
        // A final copy of the product id, captured by the callback for the statistics report.
        final String productIdText = String.valueOf(productId);
        cartService.addCart(userId, skuId, productId, userSession.getUnitId(), quantity + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<BaseModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<BaseModel> baseResponse) {
                        handleSuccess(baseResponse);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<BaseModel> baseResponse) {
                        handleFailure(baseResponse);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<BaseModel> baseResponse) {
                        handleCompleted(baseResponse);
                    }

                    // On success, the host activity's cart count is refreshed and an add-to-cart
                    // action keyed by product id is reported with the current time in seconds.
                    public void handleSuccess(BaseResponse<BaseModel> response) {
                        showToast(R.string.shop_add_cart_success);
                        notifyProductDetail();
                        StatisticReporter.getInstance().reportAction("add_shopping_cart/" + productIdText, null, StatisticReporter.currentTimeSeconds());
                    }

                    public void handleFailure(BaseResponse<BaseModel> response) {
                        super.onFailedCall(response);
                        showToast(response.getDesc());
                    }

                    public void handleCompleted(BaseResponse<BaseModel> response) {
                        super.onCompletedCall(response);
                        LoadingHelper.dismiss();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        LoadingHelper.dismiss();
                        new ErrorSubscriber(ShopProductFragment.this).onError(throwable);
                    }
                });
    }

    /**
     * Set to true by onActivityResult on result code 500.
     */
    private boolean needRefresh = false;

    /**
     * Casts the host to ProductDetailActivity, so this fragment must be hosted by that activity;
     * it runs in onStart and after a successful add to cart.
     */
    private void notifyProductDetail() {
        ProductDetailActivity activity = (ProductDetailActivity) getActivity();
        activity.refreshCartCount();
    }

    /**
     * 立即购买
     */
    private void buyNow() {
        LoadingHelper.show(getActivity());
        // skuId is parsed as an int, so it must hold a numeric id set by isSkuSelected or
        // updateSku; an empty value would throw here.
        cartService.buyNow(userId, productId, Integer.parseInt(skuId), quantity, userSession.getUnitId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<List<ShopCarSettlementModel>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<ShopCarSettlementModel>> baseResponse) {
                        handleSuccess(baseResponse);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<ShopCarSettlementModel>> baseResponse) {
                        handleFailure(baseResponse);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<List<ShopCarSettlementModel>> baseResponse) {
                        handleCompleted(baseResponse);
                    }

                    // Only the first settlement model from the response is opened; a null response
                    // body shows the response description instead.
                    public void handleSuccess(BaseResponse<List<ShopCarSettlementModel>> response) {
                        if (response != null && response.getData() != null) {
                            ShopCarSettlementModel shopCarSettlementModel = response.getData().get(0);
                            openSettlement(shopCarSettlementModel);
                        } else {
                            showToast(response.getDesc());
                        }
                    }

                    public void handleFailure(BaseResponse<List<ShopCarSettlementModel>> response) {
                        super.onFailedCall(response);
                        showToast(response.getDesc());
                    }

                    public void handleCompleted(BaseResponse<List<ShopCarSettlementModel>> response) {
                        super.onCompletedCall(response);
                        LoadingHelper.dismiss();
                    }
                }, new ErrorSubscriber(this));
    }

    /**
     * Passes the settlement model and the current delivery address, which may be null, to the
     * settlement screen under request code 100.
     */
    private void openSettlement(ShopCarSettlementModel data) {
        Intent intent = new Intent(getActivity(), GoodsSettlementActivity.class);
        intent.putExtra("model", data);
        intent.putExtra("address", userAddress);
        startActivityForResult(intent, 100);
    }

    /**
     * The quantity never goes below 1, and the text is refreshed even when it does not change.
     */
    private void decreaseQuantity() {
        if (quantity > 1) {
            quantity -= 1;
        }
        quantityText.setText("" + quantity);
    }

    /**
     * The quantity stops at stockQuantity and a toast is shown there; for example, at quantity 3
     * with stock 3, a tap only shows the toast.
     */
    private void increaseQuantity() {
        if (quantity >= stockQuantity) {
            AppHelper.showToast(getActivity(), R.string.shop_value_no_rest);
        } else {
            quantity += 1;
            quantityText.setText("" + quantity);
        }
    }

    /**
     * Asks for confirmation in a dialog before opening the dialer with the service number; an
     * empty number shows nothing.
     */
    public void callService(final String phone) {
        if (!TextUtils.isEmpty(phone)) {

            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.shop_connect_service))
                    .setMessage(getString(R.string.shop_phone_service) + phone)
                    .setPositiveButton(getString(R.string.shop_name_call), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent phoneIntent = new Intent(
                                    Intent.ACTION_DIAL, Uri.parse("tel:"
                                    + phone));
                            startActivity(phoneIntent);
                        }
                    }).setNegativeButton(getString(R.string.name_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Set by showProduct from the total quantity; while false, the category, add-cart and buy-now
     * taps do not open the popup.
     */
    private boolean inStock = true;

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-scroll runs only while the fragment is resumed and stops in onPause.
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
        // The cart count is refreshed each time the fragment becomes visible again.
        notifyProductDetail();
        String userId = userSession.getUserId();
        // Picks up the user id after the user has signed in on another screen, so later requests
        // carry it; an id that is already set is not replaced.
        if (TextUtils.isEmpty(this.userId) && !TextUtils.isEmpty(userId)) {
            this.userId = userId;
        }
        if (!TextUtils.isEmpty(pendingSkuId)) {
        }
        // A popup that was showing when the fragment stopped is shown again, which re-runs
        // initBuyPopup with the current buyAction.
        if (popupShowing) {
            showBuyPopup();
        }
    }

    @Override
    public void onItemClick(View item) {
        // Finds the property that owns the tapped value id. This assumes value ids are unique
        // across properties, because every match writes its own slot. Each match then greys the
        // values in the other rows that do not pair with it.
        for (int i = 0; i < propertyList.size(); i++) {
            for (int j = 0; j < propertyList.get(i).getPropertyValueList().size(); j++) {
                if (item.getId() == propertyList.get(i).getPropertyValueList().get(j).getPropertyValueId()) {
                    selectedValueIds[i] = propertyList.get(i).getPropertyValueList().get(j).getPropertyValueId();
                    selectedValueNames[i] = propertyList.get(i).getPropertyValueList().get(j).getPropertyValueName();
                    updatePropertyViews(i);
                }
            }
        }
        // After the selection changes, the category text is recomputed before updateSku so the tip
        // and the price or stock match the same selection.
        refreshCategoryText();
        updateSku();
    }

    @Override
    public void onItemCancel(View item) {
        // Clearing a value resets its slot to 0 and an empty name, then recomputes every row's
        // availability from what is still chosen.
        for (int i = 0; i < propertyList.size(); i++) {
            for (int j = 0; j < propertyList.get(i).getPropertyValueList().size(); j++) {
                if (item.getId() == propertyList.get(i).getPropertyValueList().get(j).getPropertyValueId()) {
                    selectedValueIds[i] = 0;
                    selectedValueNames[i] = "";
                    refreshPropertyStates();
                }
            }
        }
    }


    private void refreshPropertyStates() {
        refreshCategoryHint();
        // With a property cleared there is no single SKU, so the stock and image go back to the
        // product-level values.
        dialogStockText.setText(getString(R.string.shop_stock, product.getTotalQuantity()));
        ImageLoader.loadImage(getActivity(), dialogImage, product.getImage());
        for (int i = 0; i < propertyList.size(); i++) {
            if (TextUtils.isEmpty(selectedValueNames[i])) {
                List<ProductItem.PropertyItem.PropertyValue> propertyValueList = propertyList.get(i).getPropertyValueList();
                if (propertyValueList != null && propertyValueList.size() > 0) {
                    for (ProductItem.PropertyItem.PropertyValue propertyValue : propertyValueList) {
                        // The selection is copied so the trial value can be tested without
                        // changing it. For example, with [12, 0] and a candidate 31 in slot 1,
                        // [12, 31] is checked against in-stock SKUs.
                        int[] newValues = Arrays.copyOf(selectedValueIds, selectedValueIds.length);
                        newValues[i] = propertyValue.getPropertyValueId();
                        if (isSkuAvailable(newValues)) {
                            setPropertyViewState(propertyValue.getPropertyValueId(), 1);
                        } else {
                            setPropertyViewState(propertyValue.getPropertyValueId(), 0);
                        }
                    }

                }
            } else {
                List<ProductItem.PropertyItem.PropertyValue> propertyValueList = propertyList.get(i).getPropertyValueList();
                if (propertyValueList != null && propertyValueList.size() > 0) {
                    for (ProductItem.PropertyItem.PropertyValue propertyValue : propertyValueList) {
                        // In a chosen property, the other values are only turned back on when they
                        // are available by themselves; they are never greyed here, so a row does
                        // not lock the user out of switching.
                        if (selectedValueIds[i] != propertyValue.getPropertyValueId()) {//不能把已存在的选中属性置灰
                            if (isSkuAvailable(new int[]{propertyValue.getPropertyValueId()})) {
                                setPropertyViewState(propertyValue.getPropertyValueId(), 1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tests each value of the other properties paired only with this property's chosen value. For
     * example, with Red (12) chosen and Size XL (31), [12, 31] is checked. If no in-stock SKU
     * contains both, XL is greyed; otherwise it is enabled.
     */
    private void updatePropertyViews(int selectedPropertyIndex) {
        int[] newValues = new int[2];
        newValues[0] = selectedValueIds[selectedPropertyIndex];
        for (int i = 0; i < selectedValueNames.length; i++) {
            if (i != selectedPropertyIndex) {
                List<ProductItem.PropertyItem.PropertyValue> propertyValueList = propertyList.get(i).getPropertyValueList();
                if (propertyValueList != null && propertyValueList.size() > 0) {
                    for (ProductItem.PropertyItem.PropertyValue propertyValue : propertyValueList) {
                        newValues[1] = propertyValue.getPropertyValueId();
                        if (isSkuAvailable(newValues)) {
                            setPropertyViewState(propertyValue.getPropertyValueId(), 1);
                        } else {
                            setPropertyViewState(propertyValue.getPropertyValueId(), 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when a SKU containing every non-zero id has a quantity other than the string
     * "0".
     */
    private boolean isSkuAvailable(int[] selectedValues) {
        for (ProductItem.SkuItem sku : product.getSkuList()) {
            if (matchesSkuValues(sku.getPropertyValueArray(), selectedValues)) {
                if (!"0".equals(sku.getQuantity())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Views whose value id is anywhere in the current selection are left alone so they keep their
     * selected look. State 1 enables the view with tag "0"; any other state greys it, makes it
     * unclickable and tags it "2".
     */
    private void setPropertyViewState(int propertyValueId, int state) {
        for (TextView view : propertyViews) {
            if (!containsValue(selectedValueIds, propertyValueId)) {
                if (propertyValueId == view.getId()) {
                    view.setBackgroundResource(state == 1 ? R.drawable.shape_product_item_bg2 : R.drawable.shape_product_item_bg);
                    view.setTextColor(getResources().getColor(state == 1 ? R.color.font_secondary : R.color.font_hint));
                    view.setClickable(state == 1);
                    view.setTag(state == 1 ? "0" : "2");
                }
            }
        }
    }

    /**
     * A linear scan; an id of 0 matches any unchosen slot.
     */
    private boolean containsValue(int[] selectedIds, int id) {
        for (int selectedId : selectedIds) {
            if (id == selectedId) {
                return true;
            }
        }
        return false;
    }


    /**
     * Closes the popup only when it exists and is showing, and returns whether it did so, so a
     * caller can tell if a visible popup was closed.
     */
    public boolean dismissBuyPopup() {
        boolean dismissed = false;
        if (buyPopup != null && buyPopup.isShowing()) {
            buyPopup.dismiss();
            dismissed = true;
        }
        return dismissed;
    }
}
