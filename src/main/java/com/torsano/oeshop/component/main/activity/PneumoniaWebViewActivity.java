/*
 * Opens the URL from the url extra in a WebView, under a title bar showing the title extra. A
 * progress overlay covers the page until loading passes 70 percent. start() packs both extras and
 * onCreate reads them back under the same keys.
 */
package com.torsano.oeshop.component.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsano.cbase.ui.BaseActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;

public class PneumoniaWebViewActivity extends BaseActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, PneumoniaWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pneumonia_webview);
        RelativeLayout mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        // On Lollipop and above the title bar is padded at the top by the status bar height so its
        // content sits below it.
        if (CommonUtil.isAboveLollipop()) {
            int statusBarHeight = CommonUtil.getStatusBarHeight(getResources());
            mRlTitle.setPadding(0, statusBarHeight, 0, 0);
        }

        WebView mWvPager = (WebView) findViewById(R.id.webview);
        TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
        final RelativeLayout mRlProgress = (RelativeLayout) findViewById(R.id.rl_progress);
        mRlProgress.setVisibility(View.VISIBLE);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        WebSettings webSettings = mWvPager.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A plain WebViewClient keeps link clicks loading inside this WebView instead of handing
        // them to another app.
        mWvPager.setWebViewClient(new WebViewClient());
        mWvPager.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The overlay hides at the first progress above 70: 71 hides it while 70 keeps it.
                // The GONE check avoids repeating the call on later updates.
                if (newProgress > 70 && mRlProgress.getVisibility() != View.GONE) {
                    mRlProgress.setVisibility(View.GONE);
                }
            }
        });
        mWvPager.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Takes the View parameter that a click handler needs and routes to onBackPressed, so web
     * history is not walked back here.
     */
    public void back(View view) {
        onBackPressed();
    }
}
