/*
 * Shows a product's HTML detail and consumer notice in two WebViews, and makes each view as tall
 * as its content. onViewCreated injects dependencies, reads the product and calls setupWebView for
 * both views. When a page finishes, a script sends the body height back through the "App" bridge
 * to resize or resizeKnow. Those methods switch to the UI thread and size the view to the screen
 * width. onDestroyView removes both web view clients.
 */
package com.torsano.commerce.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.commerce.R;
import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.ProductApi;
import com.torsano.commerce.models.ProductResponse;

import javax.inject.Inject;

public class ShopDetailFragment extends BaseFragment {

    @Inject
    ProductApi productDetailApi;

    @BindView(R.id.wv_product_more)
    LinearLayout mWvProductMore;
    @BindView(R.id.tv_product_describe)
    TextView mTvProductDescribe;
    @BindView(R.id.tv_product_know)
    TextView mTvProductKnow;
    @BindView(R.id.wb_product_more)
    WebView mWbProductMore;
    @BindView(R.id.wb_product_more_know)
    WebView mWbProductMoreKnow;


    private ProductResponse product;

    public static ShopDetailFragment newInstance(ProductResponse product) {
        ShopDetailFragment fragment = new ShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_productitem", product);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppComponent.getComponent(getContext())
                .inject(this);
        product = readProductArgument();
        setupWebView(1);
        setupWebView(2);
    }

    private ProductResponse readProductArgument() {
        Bundle bundle = getArguments();
        return (ProductResponse) bundle.getSerializable("extra_productitem");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each field is checked for null before its client is removed.
        if (mWbProductMore != null) {
            mWbProductMore.setWebViewClient(null);
        }
        if (mWbProductMoreKnow != null) {
            mWbProductMoreKnow.setWebViewClient(null);
        }
    }

    // type 1: product details, otherwise: consumer notice
    private void setupWebView(int type) {
        if (type == 1) {

            configureWebView(mWbProductMore);
            mWbProductMore.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (mWbProductMore != null) {
                        // The script reads the body height and passes it to App.resize, which is
                        // this fragment's resize method, registered just below.
                        mWbProductMore.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                    }
                    super.onPageFinished(view, url);
                }
            });
            // Both web views register this fragment as "App", so a page can call only its
            // @JavascriptInterface methods, and each page's script picks resize or resizeKnow.
            mWbProductMore.addJavascriptInterface(this, "App");
            if (product != null) {
                String more = product.getProductDetail();
                if (!TextUtils.isEmpty(more)) {
                    // Loads with a null base URL and only when the HTML is not empty; otherwise
                    // the view stays blank.
                    mWbProductMore.loadDataWithBaseURL(null, more, "text/html", "utf-8", null);
                }
            }
        } else {

            configureWebView(mWbProductMoreKnow);
            mWbProductMoreKnow.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (mWbProductMoreKnow != null) {
                        // Same height script as the detail view, but it calls resizeKnow so that
                        // only the notice view is resized.
                        mWbProductMoreKnow.loadUrl("javascript:App.resizeKnow(document.body.getBoundingClientRect().height)");
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
            });
            mWbProductMoreKnow.addJavascriptInterface(this, "App");
            if (product != null) {
                if (!TextUtils.isEmpty(product.getConsumerNotice())) {
                    mWbProductMoreKnow.loadDataWithBaseURL(null, product.getConsumerNotice(),
                            "text/html",
                            "utf-8", null);
                }
            }
        }
    }

    /**
     * Wide viewport with overview mode fits the page to the view width, and JavaScript must be on
     * for the height script to run.
     */
    private void configureWebView(WebView wv) {
        WebSettings settings = wv.getSettings();
        settings.setDefaultFontSize(40);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        wv.setWebChromeClient(new WebChromeClient() {
        });
    }

    @JavascriptInterface
    public void resize(final float height) {
        // The page's script may answer after the user has left the screen.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view may be cleared by the time the posted task runs, so the task checks it
                // first.
                if (mWbProductMore == null) {
                    return;
                }
                mWbProductMore.setLayoutParams(new LinearLayout.LayoutParams(
                        getResources().getDisplayMetrics().widthPixels,
                        (int) (height * mWbProductMore.getScale())));
            }
        });
    }

    @JavascriptInterface
    public void resizeKnow(final float height) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWbProductMoreKnow == null) {
                    return;
                }
                mWbProductMoreKnow.setLayoutParams(new LinearLayout.LayoutParams(
                        getResources().getDisplayMetrics().widthPixels,
                        (int) (height * mWbProductMoreKnow.getScale())));
            }
        });
    }
}
