/*
 * Shows a product's details in a WebView with two tabs, the description and the consumer notice,
 * which the user switches by tapping their headers. The product comes in as a Serializable
 * argument through newInstance and is read in onViewCreated, which then opens the description tab.
 * showTab recolours both headers, shows only the chosen tab's marker view, reapplies the WebView
 * settings and loads that tab's HTML from the product.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.models.ProductItem;

/**
 * 商品详情
 */
public class ShopDetailFragment extends BaseFragment {

    @BindView(R.id.wv_product_more)
    LinearLayout mWvProductMore;
    @BindView(R.id.tv_product_describe)
    TextView mTvProductDescribe;
    @BindView(R.id.bg_product_describe)
    TextView mBgProductDescribe;
    @BindView(R.id.tv_product_know)
    TextView mTvProductKnow;
    @BindView(R.id.bg_product_know)
    TextView mBgProductKnow;
    @BindView(R.id.wb_product_more)
    WebView mWbProductMore;

    /**
     * Null until onViewCreated reads it; while it is null, header taps are ignored.
     */
    private ProductItem product;

    public static ShopDetailFragment newInstance(ProductItem product) {
        ShopDetailFragment f = new ShopDetailFragment();
        Bundle args = new Bundle();
        // Stored under "extra_productitem", the key readProductArgument reads back.
        args.putSerializable("extra_productitem", product);
        f.setArguments(args);
        return f;
    }

    @Inject
    ShopApi goodsApi;

    public ShopDetailFragment() {
        // Injection runs in the constructor, before the fragment is attached.
        App.getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_detail;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        product = readProductArgument();
        // The description tab is shown first.
        showTab(1);
    }


    @OnClick({R.id.tv_product_describe, R.id.tv_product_know})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_product_describe:
                // With no product the tap is ignored and the current tab stays.
                if (product != null) {
                    showTab(1);
                }
                break;

            case R.id.tv_product_know:
                if (product != null) {
                    showTab(2);
                }
                break;
        }
    }


    private ProductItem readProductArgument() {
        return (ProductItem) getArguments().getSerializable("extra_productitem");
    }

    // 1 shows the product description, anything else the consumer notice
    private void showTab(int index) {
        // The chosen header gets font_special and the other font_primary. For example, showTab(2)
        // colours tv_product_know special and hides bg_product_describe.
        mTvProductDescribe.setTextColor(getResources().getColor(index == 1 ? R.color.font_special : R.color.font_primary));
        mBgProductDescribe.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        mTvProductKnow.setTextColor(getResources().getColor(index != 1 ? R.color.font_special : R.color.font_primary));
        mBgProductKnow.setVisibility(index != 1 ? View.VISIBLE : View.GONE);


        // The settings and chrome client are reapplied on every tab switch, not only once.
        WebSettings settings = mWbProductMore.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列显示，让页面宽度与屏幕一致
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWbProductMore.setWebChromeClient(new WebChromeClient() {
        });

        // With a null product nothing is loaded, so the WebView keeps its previous page while the
        // headers still switch.
        if (product != null) {
            if (index == 1) {
                String detail = product.getProductDetail();
                // Empty content loads a blank page, so the other tab's page is not left showing.
                if (!TextUtils.isEmpty(detail)) {
                    // The HTML is loaded with a null base URL as UTF-8 text.
                    mWbProductMore.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);
                } else {
                    mWbProductMore.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                }
            } else if (!TextUtils.isEmpty(product.getConsumerNotice())) {
                // Every index other than 1 reaches this branch.
                mWbProductMore.loadDataWithBaseURL(null, product.getConsumerNotice(), "text/html", "utf-8", null);
            } else {
                mWbProductMore.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }
        }
        // Applied on every call, after loading has already been started.
        mWbProductMore.getSettings().setDefaultFontSize(40);
    }
}
