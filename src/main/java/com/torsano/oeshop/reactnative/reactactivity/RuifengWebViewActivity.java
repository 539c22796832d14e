/*
 * Shows a WebView that posts a payment request: onCreate reads signature, plain, transId and
 * gateway from the launching intent, escapes each one and fills them into a hidden HTML form whose
 * action is the gateway URL. setupWebView turns on JavaScript, zoom and wide-view layout,
 * registers a JS bridge named payCallback, keeps all navigation inside this WebView and cancels on
 * SSL errors. It then loads the page, whose onload script clicks the submit button so the POST
 * goes out without any user input.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ToastUtil;

public class RuifengWebViewActivity extends CommunityActivity {
    /**
     * Assigned by the generated RuifengWebViewActivity_ViewBinding, and package-private so that
     * class can set it.
     */
    @BindView(R.id.web_container)
    WebView mWebView;
    private String signature, plain, transId, gateway;
    /**
     * The four %s slots are filled in order with the form action, TransId, Plain and Signature,
     * and each one sits inside single-quoted attributes, which is why the values go through
     * encodeAttr.
     */
    private String htmlTemplate = "<!DOCTYPE html> <html lang=\"en\"> <head> <meta charset=\"UTF-8\"> <title>Title</title></head> <body> <form action='%s' method=post id=\"form11\"><input type=hidden   name='TransId' value='%s'/><input type=hidden name=Plain value='%s'/><input type=hidden name=Signature value='%s'/><input id='submit' type=submit name=submit value=\"\" style=\"background-color: transparent; border-color: transparent;\"></form> </body> <script type=\"text/javascript\"> window.onload = function () { var submit = document.getElementById('submit'); submit.click() }</script> </html>";
    private String html = null;

    /**
     * Supplies this screen's layout resource, which must contain the web_container view.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_ruifeng_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            signature = bundle.getString("signature");
            plain = bundle.getString("plain");
            transId = bundle.getString("transId");
            gateway = bundle.getString("gateway");
        } else {
            ToastUtil.showToast(this, "intent == null");
            // finish() does not end onCreate, so the page below is still built, with every missing
            // value turned into the text null.
            finish();
        }
        html = String.format(htmlTemplate, encodeAttr(gateway), encodeAttr(transId), encodeAttr(plain), encodeAttr(signature));

        setupWebView();
    }

    private static String encodeAttr(String value) {
        // String.valueOf turns null into "null" instead of throwing, and htmlEncode escapes &, <,
        // > and both quote marks, so a'b becomes a&#39;b and cannot close the attribute.
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private void setupWebView() {
        WebSettings ws = mWebView.getSettings();
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setBlockNetworkImage(false);
        ws.setSupportZoom(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        //注入JS与Android的映射
        mWebView.addJavascriptInterface(new PayJsBridge(this), "payCallback");

        //web与AndroidView的交互监听
        mWebView.setWebChromeClient(new WebChromeClient() {
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link or redirect loads in this same WebView, and returning true keeps the
                // system from handing it to another app.
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                handler.cancel();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the HTTPS page load some plain-HTTP sub-resources; setMixedContentMode exists
            // only from API 21.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // With a null base URL the page gets an about:blank origin, and this runs last so that the
        // settings, bridge and clients are all in place before the form submits.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }


}
