/*
 * Hosts the web payment pages in a WebView and hands their pay links to native Alipay and WeChat
 * payment. onCreate binds the views, sets up the WebView, then loads one of two pages: a detail
 * page for a plate number passed in the intent, or the index page. The WebView client catches the
 * custom pay links, stores their returnUrl and starts the matching payment, while the paying flag
 * blocks a second start. Alipay results come back through the payment callback and WeChat results
 * through a local broadcast. Both end in handlePayResult, which clears paying and loads returnUrl
 * with a payResult parameter so the page can show the outcome.
 */
package com.torsano.oeshop.component.family.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsano.cbase.ui.BaseActivity;
import com.torsano.config.AppConfig;
import com.torsano.cwidget.widget.AdvancedWebView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.channel.alipay.AlipayResultParser;
import com.torsano.oepay.core.PayResult;
import com.torsano.oepay.core.pay.PayRequest;
import com.torsano.oepay.core.pay.PayType;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.data.AppPreferences;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * @description 代缴记录界面
 */

public class PayForClientActivity extends BaseActivity implements AdvancedWebView.Listener {
    private WebView webView;
    private String plateNum = "";//车牌号
    private FrameLayout payLayout;
    /**
     * Built by loadPayUrl; stays empty if encoding the plate number throws.
     */
    String payUrl = "";
    /**
     * Set from the intercepted pay link before payment starts, and read by handlePayResult to send
     * the page back with the outcome.
     */
    String returnUrl = "";
    String encodedPlateNum;
    private PayJsInterface jsBridge;
    @Inject
    AppPreferences user;
    /**
     * True from the start of a payment until handlePayResult runs; while it is set, further pay
     * links are swallowed without starting another payment.
     */
    private boolean paying = false;
    private TextView closeView;
    private RelativeLayout errorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_pay_client);
        webView = (WebView) findViewById(R.id.wv_payForClient);
        payLayout = (FrameLayout) findViewById(R.id.fl_car_pay);

        // On Lollipop and above the layout is padded by the status bar height, so the page starts
        // below the status bar.
        if(CommonUtil.isAboveLollipop()){
            payLayout.setPadding(0, CommonUtil.getStatusBarHeight(getResources()), 0, 0);
        }
        // Binds the close button and the error layout. This has to happen before any page loads,
        // because onReceivedError makes both views visible.
        resetFontScale();
        setupWebView();
        loadPayUrl();
    }

    private void resetFontScale() {
        errorLayout = (RelativeLayout) findViewById(R.id.rl_error);
        closeView = (TextView) findViewById(R.id.iv_close_logistic);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout reloads the current page and hides the error until the
                // next failure.
                if (webView != null) {
                    webView.reload();
                    errorLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadPayUrl() {
        // A plateNum extra selects the detail page for that plate; without it the index page is
        // loaded.
        if (getIntent().getStringExtra("plateNum") != null) {
            plateNum = getIntent().getStringExtra("plateNum");
            try {
                // The plate number is turned into bytes with the platform charset and read back as
                // UTF-8. It is then URL-encoded, so non-ASCII characters and spaces survive in the
                // query; for example, a space becomes '+'.
                encodedPlateNum = URLEncoder.encode(new String(plateNum.getBytes(), "UTF-8"), "UTF-8");
                payUrl = AppConfig.getBaseUrl()
                        + "/" + AppConfig.getAppPath()
                        + "/payment/payDetail.html?parkId=" + user.getStringPref("pref_park")
                        + "&plateNum=" + encodedPlateNum
                        + "&xid=" + user.getXid()
                        + "&unitId=" + user.getUnitId()
                        + "&urlPrefix=" + AppConfig.getBaseUrl();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else {
            //封装url
            payUrl = AppConfig.getBaseUrl()
                    + "/" + AppConfig.getAppPath()
                    + "/payment/payIndex.html?xid=" + user.getXid()
                    + "&unitId=" + user.getUnitId()
                    + "&urlPrefix=" + AppConfig.getBaseUrl();
        }
        Log.e("Tien", "     urlData  ------    " + payUrl);

        // Strings with an http or https prefix are loaded as addresses; any other string is
        // rendered directly as HTML content.
        if (payUrl.startsWith("http:") || payUrl.startsWith("https:")) {
            webView.loadUrl(payUrl);
        } else {
            webView.loadData(payUrl, "text/html; charset=utf-8", "UTF-8");
        }

    }

    private void setupWebView() {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        jsBridge = new PayJsInterface();
        // Exposes PayJsInterface to page scripts as jsObject, so the page can call
        // jsObject.goBack() to close this activity.
        webView.addJavascriptInterface(jsBridge, "jsObject");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // For Alipay links, returnUrl and the pay URL are split out of the decoded link.
                // Returning true stops the WebView from trying to navigate to the custom scheme.
                if (url.startsWith("yihaoshequ://pay?target=zhifubao")) {
                    Log.e("Tien", "    支付宝     " + url);
                    if (!paying) {
                        returnUrl = extractReturnUrl(url);
                        String payUrl = extractPayUrl(url);
                        startAliPay(payUrl);
                    }
                    return true;

                } else if (url.startsWith("yihaoshequ://pay?target=weixin")) {
                    Log.e("Tien", "    微信     " + url);
                    if (!paying) {
                        returnUrl = extractReturnUrl(url);
                        Log.i("Tien", "mReturnUrl      " + returnUrl);
                        startWeChatPay(url);
                    }
                    return true;
                } else {
                    Log.i("Tien", "        url =========   " + url);
                    // Any other URL is loaded in this same WebView, so the whole flow stays inside
                    // this screen.
                    webView.loadUrl(url);
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The close button is shown next to the error layout, so the user can leave even
                // when the page itself failed to load.
                errorLayout.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.VISIBLE);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                return super.onJsAlert(webView, url, message, result);
            }

        });
    }

    private String extractReturnUrl(String url) {
        try {
            String decodeUrl = URLDecoder.decode(url, "UTF-8");
            String[] strings = decodeUrl.split("returnUrl=");
            if (strings.length > 1) {
                return strings[1];
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the decoded link up to the first '&returnUrl=', or the whole link if the marker is
     * absent. split always yields at least one element, so the empty return is reached only when
     * decoding throws.
     */
    private String extractPayUrl(String url) {
        try {
            String decodeUrl = URLDecoder.decode(url, "UTF-8");
            String[] strings = decodeUrl.split("&returnUrl=");
            if (strings.length > 0) {
                return strings[0];
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The receiver is registered before the request is sent, so the WeChat response broadcast is
     * caught when it comes back.
     */
    private void startWeChatPay(String url) {
        paying = true;
        registerReceiver();
        // Payment parameters follow the first '#' as key=value pairs joined by '&'. For example,
        // '#appid=wx1&sign=AB' gives {appid=wx1, sign=AB}. Pairs without '=' are dropped, and a
        // value that itself contains '=' keeps only the part before it.
        String[] array = url.split("#");
        if (array.length < 2) {
            return;
        }
        url = array[1];

        String[] param = url.split("&");
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < param.length; i++) {
            String[] temp = param[i].split("=");
            if ((temp != null) && (temp.length > 1)) {
                map.put(temp[0], temp[1]);
            }
        }

        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // If the WeChat client is missing, or too old to support the pay API, a dialog is shown
        // and no request is sent.
        if (!iwxapi.isWXAppInstalled()) {
            String hint = getString(R.string.hint_install_wxclient);
            showWeChatHint(hint);
            return;
        } else if (!iwxapi.isWXAppSupportAPI()) {
            String hint = getString(R.string.hint_wxclient_not_support);
            showWeChatHint(hint);
            return;
        }

        try {
            PayReq payReq = new PayReq();
            payReq.appId = map.get("appid");
            payReq.nonceStr = map.get("noncestr");
            payReq.packageValue = map.get("package");
            payReq.prepayId = map.get("prepayid");
            payReq.partnerId = map.get("partnerid");
            payReq.sign = map.get("sign");
            payReq.timeStamp = map.get("timestamp");
            // A failed checkArgs, or any exception while building or sending the request, is
            // reported as failure code 4000.
            if (payReq.checkArgs()) {
                iwxapi.sendReq(payReq);
            } else {
                handlePayResult(new PayResult("4000"));
            }
        } catch (Exception e) {
            handlePayResult(new PayResult("4000", e.getMessage()));
        }
    }

    /**
     * Only the part after the first '#' goes to PayRequest as the order string; if there is no
     * '#', no payment starts.
     */
    private void startAliPay(String url) {
        paying = true;
        String[] array = url.split("#");
        if (array.length < 2) {
            return;
        }
        url = array[1];
        PayRequest payRequest = new PayRequest(this, url);
        payRequest.setPayType(PayType.ALI);
        payRequest.setCallback(new AlipayResultParser() {
            @Override
            public void parseResult(PayResult payResult) {
                // Result code 6001 is turned into the generic failure 4000. Every other result,
                // including null, passes through unchanged for handlePayResult to sort out.
                if (payResult != null && !TextUtils.isEmpty(payResult.getResultCode())
                        && payResult.getResultCode().equals("6001")) {
                    handlePayResult(new PayResult("4000"));
                } else {
                    handlePayResult(payResult);
                }
            }

            @Override
            public void parseResult(Exception e) {
                handlePayResult(new PayResult("4000"));
            }
        });
        payRequest.execute();
    }

    /**
     * Pressing OK also reports failure 4000, but only when the message equals the hint_paying
     * string. The install and unsupported hints just close.
     */
    private void showWeChatHint(final String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (message.equals(getString(R.string.hint_paying))) {
                    handlePayResult(new PayResult("4000"));
                }
            }
        }).show();
    }

    private void handlePayResult(PayResult payResult) {
        if (payResult != null && !TextUtils.isEmpty(payResult.getResultCode())) {
            paying = false;
            String returnUrl;
            switch (payResult.getResultCode()) {
                case "9000"://支付成功
                    CommonUtil.showToast(this, "支付成功");
                    returnUrl = this.returnUrl + "&payResult=" + "1";
                    webView.loadUrl(returnUrl);
                    break;
                case "0001"://用户取消
                    CommonUtil.showToast(this, "用户取消");
                    returnUrl = this.returnUrl + "&payResult=" + "0";
                    webView.loadUrl(returnUrl);
                    break;
                case "4000"://支付失败
                    CommonUtil.showToast(this, "支付失败");
                    returnUrl = this.returnUrl + "&payResult=" + "0";
                    webView.loadUrl(returnUrl);
                    break;
                default:
                    break;
            }
            return;
        }
        paying = false;
        CommonUtil.showToast(this, "支付失败");
        String url = returnUrl + "&payResult=" + "0";
        webView.loadUrl(url);
    }

    /**
     * Maps the WeChat errCode onto the same codes Alipay uses: 0 becomes 9000, -1 becomes 4000,
     * and -2 becomes 0001. A missing extra reads as Integer.MIN_VALUE and, like any other unlisted
     * code, is ignored, so paying stays set.
     */
    final BroadcastReceiver wxResponseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String actin = intent.getAction();
            if (actin.equalsIgnoreCase("com.torsano.ACTION_WX_RESPONE")) {
                int code = Integer.MIN_VALUE;
                code = intent.getIntExtra("errCode", code);
                switch (code) {
                    case 0: // 支付成功
                        handlePayResult(new PayResult("9000"));
                        break;
                    case -1: // 支付失败
                        handlePayResult(new PayResult("4000"));
                        break;
                    case -2: // 用户取消
                        handlePayResult(new PayResult("0001"));
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torsano.ACTION_WX_RESPONE");
        // Registered through LocalBroadcastManager, so only broadcasts sent through the same
        // manager inside this app process arrive here.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxResponseReceiver, filter);
    }



    @Override
    protected void onPause() {
        // The WebView is paused and resumed together with the activity, and destroyed in onDestroy
        // before the activity is torn down.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }


    /**
     * goBack is called on the JavaScript bridge thread, so finish is posted to the WebView's UI
     * thread instead of being called directly.
     */
    public class PayJsInterface {
        @JavascriptInterface
        public void goBack() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                   finish();
                }
            });
        }
    }

    @Override
    public void onPageLoaded(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onIconReceived(String url, Bitmap bitmap) {

    }

    @Override
    public void onBackPressed() {
        // Back is passed to the page's LinkUrl script function instead of closing the activity;
        // the page can close it through jsObject.goBack.
        webView.loadUrl("javascript:LinkUrl()");
    }
}
