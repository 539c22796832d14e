/*
 * Shows a web page or an HTML fragment in a WebView and lets pages call native features through a
 * JavaScript bridge named jsObject. requestLoad reads a WebviewEntity from the launching intent
 * and takes one of three paths: the give-cash page with a seller-record button, a single page
 * whose HTML is fetched from the server by title, or any other URL or inline HTML passed to
 * loadEntity. UrlClient records the current page in pageUrl, appends xid and unitId to links on
 * the app host, and sets a title for known page names once a page finishes. The bridge calls that
 * open the scanner, request a location, run a common action or return statistics first check
 * isAppPage. Scanner and location results go back into the page as JavaScript calls made through
 * loadUrl.
 */
package com.torsano.oeshop.component.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.statistic.ActivityActionHandle;
import com.torsano.oeshop.common.updateapp.AppUpdateHelper;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.account.activity.RegisterNewActivity;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;
import com.torsano.oeshop.component.main.activity.BarCodeScannerActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.SinglePageItem;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.WebviewEntity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.statistics.reporting.StatisticReporter;
import com.torsano.thirdlibs.LocationFetcher;

import org.json.JSONObject;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CommWebviewActivity extends CommunityActivity {

    /**
     * Filled by the component injection in onCreate; used only to fetch the single page.
     */
    HomeAdApi apiService;

    /**
     * Injected; supplies the xid, unitId, login state and the stored coordinates.
     */
    AppPreferences userSettings;

    @BindView(R.id.wv_pager)
    WebView mWvPager;

    @BindView(R.id.btn_reLoad)
    ImageView mBtnReLoad;

    @BindView(R.id.rl_error)
    RelativeLayout mRlError;

    /**
     * Static so runCommonAction can reach it from any activity; onCreate replaces it and onDestroy
     * clears it.
     */
    public static AppUpdateHelper updateHelper;// 系统升级

    /**
     * True while the seller record is on screen; onBackPressed uses it to restore the give-cash
     * title and button.
     */
    boolean sellerRecordShown;

    /**
     * Created with the activity on the main thread, so runnables posted here run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Set only on the single-page path, where it is the lookup key for the page and the share
     * text. The local variable of the same name in requestLoad shadows it, so that path writes
     * this.title.
     */
    private String title;

    private String userId;

    /**
     * Pairs of page file name and title. handlePostUrl takes the first row whose name the URL
     * contains, so a URL ending in myDelivery.html?xid=5 gets the title in the ninth row.
     */
    private String[][] htmlPages = {
            {"deliverService.html", "快递服务"},
            {"chooseAddr.html", "选择地址"},
            {"chooseDeliver.html", "选择快递"},
            {"deliverAppoint.html", "预约快递"},
            {"deliverDetail.html", "预约详情"},
            {"deliverSearch.html", "查询快递"},
            {"deliverSearchDetail.html", "查询结果"},
            {"editAddr.html", "编辑地址"},
            {"myDelivery.html", "我的快递"},
            {"newAddr.html", "新建地址"}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before userSettings is read on the next line; injected fields are null until
        // then.
        App.getAppComponent().inject(this);
        userId = userSettings.getXid();
        updateHelper = new AppUpdateHelper(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // Runs last, after the bar style is set, because the give-cash path adds a right-hand
        // button to that bar.
        requestLoad();
    }

    private void requestLoad() {
        // Opened before loading; closed by onPageFinished or by the single-page callbacks.
        ProgressDlgHelper.openDialog(this);
        Intent intent = getIntent();
        // The intent must carry a WebviewEntity under comm_key with a non-null title and url, or
        // the calls below throw.
        WebviewEntity entity = (WebviewEntity) intent.getSerializableExtra("comm_key");
        String title = entity.getTitle();
        // The give-cash page is recognised by its title string, not by its URL.
        if (title.equals(getString(R.string.give_cash))) {
            clearRightViews();
            addRightText(R.string.seller_record, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSellerRecord();
                }
            });

            setupWebView();
            loadEntity(entity);

        } else if (entity.getUrl().equals("type_single_page")) {//单页面
            WebSettings settings = mWvPager.getSettings();
            settings.setBlockNetworkImage(false);
            settings.setSupportZoom(false);//屏蔽缩放
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);//支持js localstorage
            settings.setDefaultTextEncodingName("UTF-8");//设置文本默认编码。
            settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
            settings.setTextSize(WebSettings.TextSize.NORMAL);//标准默认字体大小
            settings.setDefaultFontSize(16);//默认字体大小

            // The bridge is registered here as well, since this path skips setupWebView.
            mWvPager.addJavascriptInterface(new JsBridge(), "jsObject");
            mWvPager.setWebChromeClient(new WebChromeClient());

            this.title = entity.getTitle();
            loadSinglePage();
            clearRightViews();
            addRightImage(R.mipmap.share_around_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing needs a logged-in user; otherwise the logon screen opens and no
                    // dialog is shown.
                    if (!userSettings.isLogined()) {
                        startActivity(LogonActivity.class);
                        return;
                    }
                    ShareDialog.createDialog(CommWebviewActivity.this,
                            ShareDialog.ShareType.INVITE_CODE, ShareDialog.ShareLocation.SINGLE_PAGE,
                            CommWebviewActivity.this.title).show();
                }
            });
        } else {
            setupWebView();
            loadEntity(entity);
        }
    }

    private void loadSinglePage() {
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can touch views directly.
        apiService.getSinglePageDetail(title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<SinglePageItem>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<SinglePageItem> result) {
                        ProgressDlgHelper.closeDialog();
                        SinglePageItem item = result.getData();
                        setTitle2(item.getSinglePageName());
                        // Marks content as loaded so the reload button reloads the WebView instead
                        // of fetching the page again.
                        urlLoaded = true;
                        // A null base URL and an empty history URL; the HTML comes from the
                        // response body.
                        mWvPager.loadDataWithBaseURL(null, item.getSinglePageContent(),
                                "text/html", "UTF-8", "");
                    }

                    @Override
                    public void onFailedCall(BaseResponse<SinglePageItem> result) {
                        super.onFailedCall(result);
                        ProgressDlgHelper.closeDialog();
                        // urlLoaded stays false after a failure, so the reload button calls
                        // requestLoad and fetches again.
                        mRlError.setVisibility(View.VISIBLE);
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ProgressDlgHelper.closeDialog();
                        t.printStackTrace();
                        mRlError.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void setupWebView() {
        WebSettings webSettings = mWvPager.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        mWvPager.addJavascriptInterface(new JsBridge(), "jsObject");
        // Installing UrlClient is what keeps pageUrl current and rewrites links on the app host.
        mWvPager.setWebViewClient(new UrlClient());
        mWvPager.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Tells reloadUrl whether the WebView already has something to reload or the load must start
     * over.
     */
    private boolean urlLoaded = false;
    private void loadEntity(WebviewEntity entity) {
        urlLoaded = true;
        setTitle2(entity.getTitle());
        String url = entity.getUrl();
        if (url.startsWith("www")) {
            url = "http://" + url;
        }
        // Set before loading so isAppPage checks the new target even before onPageStarted fires.
        pageUrl = url;
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            // Any text without an http or https scheme, such as <p>hi</p>, is shown as HTML data
            // instead.
            mWvPager.loadData(url, "text/html; charset=utf-8", "UTF-8");
        } else {
            mWvPager.loadUrl(url);
        }
    }

    @OnClick(R.id.btn_reLoad)
    public void reloadUrl() {
        mRlError.setVisibility(View.GONE);
        if (urlLoaded) {
            mWvPager.reload();
        } else {
            requestLoad();
        }
    }

    /**
     * Returns true on the first match; onPageFinished ignores the result.
     */
    private boolean handlePostUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            for (String[] page : htmlPages) {
                if (url.contains(page[0])) {
                    Log.i("TEST", "hasPostUrl title = " + page[1]);
                    showTitleDelayed(page[1]);
                    return true;
                }
            }
        }
        return false;
    }

    // Not named getUserId: ContextWrapper already has a hidden int getUserId().
    private String getCurrentUserId() {
        return UserSession.getInstance(this).getXid();
    }

    private boolean isAppHost(String url) {
        // Only hosts are compared, ignoring case, so scheme, port and path do not matter. A URL
        // with no host, such as inline text, never matches.
        String appHost = Uri.parse(AppConfig.getAdActivityUrl()).getHost();
        return appHost != null && appHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    // The page shown, set as it loads; null for the single page, whose content is the app server's.
    private volatile String pageUrl;

    // The native bridge serves only the app's own pages, not a site a page links to.
    private boolean isAppPage() {
        // Read once into a local because UrlClient writes the field on the main thread while
        // bridge calls run on a WebView thread.
        String url = pageUrl;
        return url == null || isAppHost(url);
    }

    private class UrlClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated for every navigation, including redirects and links to other sites, so
            // bridge checks follow the page actually shown.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Every finished page closes the dialog, so a second close is harmless only if
            // closeDialog tolerates it.
            ProgressDlgHelper.closeDialog();
            handlePostUrl(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("CommWebviewActivity", "url== " + url);
            if (url.toLowerCase().startsWith("tel:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);

            } else if (!isAppHost(url)) {
                view.loadUrl(url);

            } else {
                // With xid 42 and unitId 7: a.html?xid= becomes a.html?xid=42&unitId=7, a.html?p=1
                // becomes a.html?p=1&xid=42&unitId=7, and a.html becomes a.html?xid=42&unitId=7.
                String userIdParams = "xid=" + getCurrentUserId();

                // replace changes every empty xid= in the URL, not just the first.
                if (url.endsWith("xid=") || url.contains("xid=&")) {
                    url = url.replace("xid=", userIdParams);

                } else if (url.contains("?")) {
                    url = url + "&" + userIdParams;

                } else {
                    url = url + "?" + userIdParams;
                }
                // Every branch above leaves a query string in the URL, so unitId can always follow
                // an ampersand.
                url += "&unitId=" + userSettings.getUnitId();

                Log.i("TEST", "shouldOverrideUrlLoading url = " + url);
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Null-checked because the view fields are nulled once the bindings are cleared.
            if (mRlError != null) {
                mRlError.setVisibility(View.VISIBLE);
            }
        }

    }

    public class JsBridge {
        @JavascriptInterface
        public void getNumber() {
            if (!isAppPage()) return;
            // Request code 101 is the one onActivityResult matches to send the scan to the page.
            CommWebviewActivity.this.startActivityForResult(BarCodeScannerActivity.class, 101);
        }

        @JavascriptInterface
        public void getPoint() {
            if (!isAppPage()) return;
            Log.i("TEST", " == getPoint == ");
            // Bridge methods run off the UI thread, and requestLocation builds a Handler, which
            // needs the main looper.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CommWebviewActivity.this.requestLocation();
                }
            });
        }

        @JavascriptInterface
        public void goBack() {
            // Posted to the UI thread because WebView navigation must run there; unlike its
            // neighbours it has no isAppPage check.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(mWvPager.canGoBack()) {
                        mWvPager.goBack();
                    }
                }
            });
        }

        @JavascriptInterface
        public void handleCommonAction(String action) {
            if (!isAppPage()) return;
            runCommonAction(CommWebviewActivity.this, action);
        }

        @JavascriptInterface
        public String getStatisticInfo() {
            // Pages on other hosts get null back in JavaScript. Otherwise the result is a JSON
            // request built from the last started activity and the current time in seconds.
            if (!isAppPage()) return null;
            return CommonUtil.toJson(StatisticReporter.getInstance().buildActionRequest(
                    null, ActivityActionHandle.getInstance().getLastStartActivity(CommWebviewActivity.this),
                    StatisticReporter.currentTimeSeconds()));
        }

        @JavascriptInterface
        public void datelist(String action) {
        }

        @JavascriptInterface
        public void getLocationPoint(String action) {
        }

    }

    @Override
    public void onBackPressed() {
        Log.d("CommWebviewActivity", "onBackPressed ");
        // The seller record was loaded into the same WebView, so one press restores the header and
        // the goBack below also leaves the record page.
        if (sellerRecordShown) {
            sellerRecordShown = false;
            setTitleRes(R.string.give_cash);
            clearRightViews();
            addRightText(R.string.seller_record, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSellerRecord();
                }
            });
        }
        if(mWvPager.canGoBack()) {
            mWvPager.goBack();
        } else {
            finish();
        }
    }

    private void showSellerRecord() {
        WebviewEntity entity = new WebviewEntity();
        entity.setTitle(getString(R.string.give_cash_record));
        // The record page sits under the ad activity base URL with the stored xid in its query.
        entity.setUrl(AppConfig.getAdActivityUrl() + "sendPacketDetail.html?xid=" + userSettings.getXid());
        loadEntity(entity);
        // The right-hand button stays hidden until onBackPressed restores it.
        clearRightViews();
        sellerRecordShown = true;
    }

    private void showTitleDelayed(final String title) {
        // The title is set 50 ms later on the main-thread handler; calls run in the order posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTitle2(title);
            }
        }, 50);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When RESULT_OK, data must be non-null and carry the scanned text under comm_key.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String code = data.getStringExtra("comm_key");
            // the scanned text is quoted as a JS string literal
            mWvPager.loadUrl("javascript:datelist(" + JSONObject.quote(code) + ")");
        }
    }

    public void requestLocation() {
        Log.i("TEST", " == requestLocation == ");
        // requestLocation runs on the UI thread via getPoint, so this Handler delivers on the main
        // looper.
        LocationFetcher locationFetcher = new LocationFetcher(this, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Stops a late result from touching a WebView that has already been destroyed.
                if (isDestroyedFlag()) {
                    return;
                }
                if (msg.what == 1) {
                    AMapLocation location = (AMapLocation) msg.obj;
                    // A missing location or one without a city is dropped, and nothing is sent to
                    // the page.
                    if(location == null || TextUtils.isEmpty(location.getCity())){
                        return;
                    }
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    userSettings.setSettingLng("" + location.getLongitude());
                    userSettings.setSettingLat("" + location.getLatitude());

                    // Longitude 116.4 and latitude 39.9 give the call
                    // getLocationPoint('116.4,39.9').
                    String parastr = Double.toString(longitude) + "," + Double.toString(latitude);
                    mWvPager.loadUrl("javascript:getLocationPoint('" + parastr + "')");
                }
            }
        });
        locationFetcher.startLocating(10);
    }

    /**
     * Static, so any activity can run these actions. A null activity or action, or a code other
     * than 1 to 4, does nothing.
     */
    public static void runCommonAction(Activity activity, String action) {
        if (action == null || activity == null) {
            return;
        }
        switch (action) {
            case "1":// 注册
                activity.startActivity(new Intent(activity, RegisterNewActivity.class));
                break;
            case "2":// 退出登录
                // User data is cleared before the logon screen opens.
                User.clearUserMsg(activity, false);
                activity.startActivity(new Intent(activity, LogonActivity.class));
                break;
            case "3":// APP升级
                // Creates a helper when none exists, for example after onDestroy cleared the
                // static field.
                if (CommWebviewActivity.updateHelper == null) {
                    CommWebviewActivity.updateHelper = new AppUpdateHelper(activity);
                }
                CommWebviewActivity.updateHelper
                        .setIsbgDown(false);
                CommWebviewActivity.updateHelper
                        .startUpdate(activity, new AppUpdateHelper.OnUpdateStateListener() {
                            @Override
                            public void OnUpdateStateLinsener(int statecode) {
                                // Only state 2 is reported, as the update_empty toast; other
                                // states show nothing.
                                if (statecode == 2) {
                                    Toast.makeText(activity, activity.getString(R.string.update_empty), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case "4":// 项目授权
                activity.startActivity(new Intent(activity, AuthSelectAddrActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static helper so no helper bound to this activity is kept after it closes.
        updateHelper = null;
        if (mWvPager != null) {
            // Clients and the bridge are detached before destroy so no callback or bridge call
            // reaches this activity afterwards; this happens before super.onDestroy.
            mWvPager.loadData("about:blank", "text/html; charset=utf-8", "UTF-8");
            mWvPager.setWebViewClient(null);
            mWvPager.setWebChromeClient(null);
            mWvPager.removeJavascriptInterface("jsObject");
            mWvPager.removeAllViews();
            mWvPager.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_logistic;
    }
}
