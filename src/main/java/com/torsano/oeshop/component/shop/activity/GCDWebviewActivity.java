/*
 * Turns on JavaScript and DOM storage, installs a client that loads every navigation back into the
 * same view, and then loads the entity's page. When the extra is missing, nothing is loaded and
 * the title is left unset. On destroy, the web view is detached from its container before destroy
 * is called.
 */
package com.torsano.oeshop.component.shop.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.widget.AdvancedWebView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.models.WebviewEntity;

/**
 * 第三方服务网页: 打开 extra "comm_key" (WebviewEntity) 的网址, 标题为它的标题, 返回键先回退网页
 */
public class GCDWebviewActivity extends CommunityActivity {

    @BindView(R.id.wv_pager)
    AdvancedWebView mWebView;

    @BindView(R.id.web_container)
    FrameLayout mWebContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // getSerializableExtra returns null when the extra is absent; that case is handled below.
        WebviewEntity entity = (WebviewEntity) getIntent().getSerializableExtra("comm_key");
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 网页内的链接仍在本页打开
                view.loadUrl(url);
                return true;
            }
        });
        if (entity != null) {
            setTitle2(entity.getTitle());
            mWebView.loadUrl(entity.getUrl());
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // WebView.destroy expects the view to be removed from the view hierarchy first.
        // super.onDestroy runs last, after the web view is gone.
        mWebContainer.removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_third_service;
    }
}
