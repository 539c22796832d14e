/*
 * Shows crowdfunding detail content in a WebView. newInstance stores a string under "url". Once
 * the activity is created, the fragment reads that string back, configures the WebView and loads
 * it. If the argument is missing, nothing is loaded and the WebView stays blank.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.R;

/**
 * 众筹详情
 */

public class TreasureDetailFragment extends BaseFragment {
    @BindView(R.id.wb_product_more)
    WebView mWbProductMore;
    private String url;

    public static TreasureDetailFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        TreasureDetailFragment fragment = new TreasureDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_treasure_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                url = bundle.getString("url");
            }
        }
        // Settings are applied only when there is content to show; with a null value the WebView
        // is left untouched.
        if (url != null) {
            WebSettings webSettings = mWbProductMore.getSettings();
            // A wide viewport with overview mode lays the page out at its declared width, then
            // zooms out to fit the screen. SINGLE_COLUMN reflows text to the width of the view.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setSupportZoom(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // JavaScript is enabled and may open windows on its own. The empty WebChromeClient
            // subclass keeps the base class's default handling of browser callbacks.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            mWbProductMore.setWebChromeClient(new WebChromeClient() {});
            // the "url" argument carries HTML content, loaded as data
            mWbProductMore.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }

    }
}
