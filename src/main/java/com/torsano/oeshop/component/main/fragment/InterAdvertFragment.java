/*
 * Shows promotional red-packet and lottery web pages inside a WebView and connects them to native
 * screens. Fragment arguments choose the URL: URLtype 2 loads LOTTERY_URL as it is, and URLtype 1
 * joins the app root URL to a page path picked by list_type or by a lottery notification. Loading
 * can wait for a location fix when NEED_LOCATION is set. Each page start rebuilds the host toolbar
 * through ToolbarController, and the page calls back into the app through the JsBridge registered
 * as "jsObject". The lifecycle methods reload the page when the logged-in user changes, and they
 * switch the access service on entering or leaving the tree page.
 */
package com.torsano.oeshop.component.main.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.commerce.activities.CouponDetailActivity;
import com.torsano.commerce.activities.CouponShopDetailActivity;
import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.commerce.activities.ProductListActivity;
import com.torsano.commerce.activities.ShopDetailActivity;
import com.torsano.commerce.models.CouponInfoReponse;
import com.torsano.config.AppConfig;
import com.torsano.config.env.ApiConfig;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.cwidget.headerfooter.ChainNode;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.SoundPlayer;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.TabContent;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.statistic.ActivityActionHandle;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.lottery.activity.DepositActivity;
import com.torsano.oeshop.component.lottery.activity.TransferWalletActivity;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.oeshop.models.LotteryNotify;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.reactnative.reactactivity.ChinaComActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.router.model.bean.Unit;
import com.torsano.statistics.reporting.StatisticReporter;
import com.torsano.thirdlibs.LocationFetcher;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

/**
 * Implements TabContent, so a host can fetch the scroll ChainNode and ask for a reload. The host
 * must call setToolbarController, because updateTitleBar returns early while no controller is set.
 */
public class InterAdvertFragment extends BaseFragment implements TabContent {

    /**
     * ButterKnife binds these views from the layout that getLayoutId picks. Many methods
     * null-check mWvContent because they can run while no view is bound.
     */
    @BindView(R.id.wv_content)
    WebView mWvContent;

    @BindView(R.id.btn_reLoad)
    ImageView mBtnReLoad;

    /**
     * Error overlay. onReceivedError or reloadOnUserChange shows it, and reloadUrl hides it again.
     */
    @BindView(R.id.rl_error)
    RelativeLayout mRlError;

    @BindView(R.id.nsv_scroll_container)
    View mNsvScrollContainer;

    /**
     * Set by buildUrl from the "extra_lottery" argument. When present, it takes priority over
     * list_type.
     */
    private LotteryNotify lotteryNotify;
    /**
     * Read from "list_type" in buildUrl, defaulting to 2. A value of 5 also makes onResume call
     * the page's reload() function.
     */
    private int listType;
    /**
     * Holds the full page URL for URLtype 2. updateTitleBar and handleBack also use it to
     * recognise the tree page.
     */
    private String lotteryUrl;
    private String urlTitle;
    /**
     * Read from "URLtype", defaulting to 1. A value of 1 builds on AppConfig's root URL, and 2
     * loads lotteryUrl directly.
     */
    private int urlType;
    /**
     * The page sets this through setSharedContent. When it is non-empty, showShareDialog uses a
     * custom dialog built from it.
     */
    private String sharedContent;
    /**
     * From SHOW_RULE. For URLtype 1 it adds an info icon that opens the warm-tip dialog, except on
     * the red packet detail page.
     */
    private boolean showRule = false;
    /**
     * getLayoutId returns fragment_shake_tree when this is true, and fragment_inter_advertment
     * otherwise.
     */
    private boolean shakeTreeLayout = false;
    private ToolbarController toolbarController;
    /**
     * From NEED_LOCATION. While coordinates are missing, loading waits for locationHandler to call
     * setLocation.
     */
    private boolean needLocation = false;
    /**
     * Lets onStart skip its cash-page reload on the first start, because onViewCreated has just
     * loaded the page.
     */
    private boolean firstStart = true;
    /**
     * The URL most recently built by loadPage or loadFromArguments, or finished by PageClient.
     * onStart checks it for the cash page.
     */
    private String currentUrl;
    /**
     * The xid the page was last loaded for. Null forces reloadOnUserChange to load, and
     * onDestroyView resets it so a re-created view loads again.
     */
    public String lastUserId = null;
    /**
     * Receives the LocationFetcher result and routes it to setLocation.
     */
    LocationHandler locationHandler = new LocationHandler(this);

    private String adId;

    /**
     * Registered with LocalBroadcastManager in onViewCreated and removed in onDestroyView. On
     * ACTION_BE_USED it asks the page to refresh its coupons.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Returning here matters: a switch on a null String throws a NullPointerException.
            if (action == null) {
                return;
            }
            switch (action) {
                case "com.torsano.oeshop.redpack.ACTION_BE_USED"://红包已经使用
                    reloadCoupon();
                    break;
            }
        }
    };
    /**
     * Any exception is logged rather than thrown, so a registration failure cannot abort
     * onViewCreated.
     */
    private void registerActionReceiver() {
        try{
            IntentFilter filter=new IntentFilter();
            filter.addAction("com.torsano.oeshop.redpack.ACTION_BE_USED");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(actionReceiver,filter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void unregisterActionReceiver() {
        try{
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(actionReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Calls the page's own reLoadCoupon function through a javascript: URL. Without a WebView it
     * does nothing.
     */
    private void reloadCoupon(){
        if(mWvContent != null){
            mWvContent.loadUrl("javascript:reLoadCoupon()");
        }
    }

    /**
     * Handed to the host by getTabController. onViewCreated attaches the scroll container to it.
     */
    private ChainNode scrollHelper = new ChainNode();

    /**
     * Records whether the last evaluated URL was the tree page. Only a change of this value
     * toggles the access service in updateTitleBar.
     */
    private boolean treeMode = false;

    /**
     * Runs on each page start and after each loadPage. It clears the toolbar actions, picks a
     * title first by urlType and then by URL path, adds share actions, pushes the title, and
     * finally updates tree mode. Example: with URLtype 1 and a URL containing openDoorPath plus
     * "redType=1", the title becomes lottery_tittle_open_door.
     */
    private void updateTitleBar(String url) {
        if(toolbarController == null){
            return;
        }
        toolbarController.clearActions();
        boolean isTreeUrl = false;
        String destTitle = null;
        // Re-read from the arguments on every call, so the URL_TITLE argument overrides the copy
        // that loadFromArguments stored.
        urlTitle = getArguments().getString("URL_TITLE");
        // Only types 1 and 2 are handled here. Any other urlType leaves destTitle null until the
        // URL checks below.
        switch (urlType) {
            case 1:
                if(showRule && !url.contains(redPacketDetailPath)) {
                    toolbarController.addIconAction(R.mipmap.ic_info, v -> {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(Html.fromHtml(getString(R.string.lottery_dialog_warm_tip)))
                                .setPositiveButton(R.string.name_close, (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    });
                }
                // falls through: lottery URLs also check for the tree page
            case 2:
                // The tree page is recognised only when both lotteryUrl and the current URL
                // contain treePath. Its text action loads a bundle with no URLtype, so buildUrl
                // uses type 1 with list_type 4: the root URL plus indexPath with redType=2.
                if (!TextUtils.isEmpty(lotteryUrl) && lotteryUrl.contains(treePath) && url.contains(treePath)) {
                    toolbarController.addTextAction(R.string.lottery_btn_lottery_detail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("list_type", 4);
                            bundle.putString("URL_TITLE", getString(R.string.red_list));
                            loadPage(bundle);
                        }
                    });
                    destTitle = getString(R.string.lottery_title_tree);
                    isTreeUrl = true;
                }else{
                    // Not the tree page, so the title falls back to URL_TITLE.
                    destTitle = urlTitle;
                }
                break;
        }

        // For every type except 2, the title comes from the URL path, and the first match wins.
        // For example, a URL containing cashRedPacketUrl gets me_label_redpack, a red packet
        // detail URL gets an empty title, and a URL matching nothing gets red_list.
        if(urlType != 2 && url != null) {
            if (url.contains(openDoorPath) && url.contains(redType1Param)) {
                destTitle = getString(R.string.lottery_tittle_open_door);
            } else if (url.contains(cashRedPacketUrl)) {
                destTitle = getString(R.string.me_label_redpack);
            }else if(!TextUtils.isEmpty(lotteryUrl) && url.contains(lotteryUrl)){
                destTitle = urlTitle;
            } else if (url.contains(packetDetailPath) || url.contains(redHomePath)) {
                destTitle = getString(R.string.red_detail);
            } else if(url.contains(couponRedPacketPath)){
                destTitle = getString(R.string.me_label_coupon);
            }else if(url.contains(redPacketDetailPath)){
                destTitle = "";
            }else {
                destTitle = getString(R.string.red_list);
            }
        }
        // The red home page always gets a share icon and the red_detail title, overriding any
        // title chosen above.
        if(url != null && url.contains(redHomePath)){
            toolbarController.addIconAction(R.mipmap.ic_share, view -> {
                showShareDialog(ShareDialog.ShareLocation.LOTTERY_RESULT, url);
            });
            destTitle = getString(R.string.red_detail);
        }

        // URLtype 2 pages other than the listed activity pages get a share icon. It sends the user
        // to LogonActivity when logged out, and otherwise shares lotteryUrl as an outside invite
        // link.
        if(urlType == 2 && url != null && !url.contains(openDoorPath) && !url.contains(cashRedPacketUrl) && !url.contains(packetDetailPath) && !url.contains(redHomePath) && !(lotteryUrl.contains(treePath) && url.contains(treePath))){
            toolbarController.addIconAction(R.mipmap.ic_share, v -> {
                if (!UserSession.getInstance(getActivity()).isLogin()) {
                    startActivity(LogonActivity.class);
                    return;
                }
                try {
                    // The UTF-8 encoding is applied before the URL becomes the share payload. Any
                    // exception is logged, and then no dialog appears.
                    String encodeUrl = URLEncoder.encode(lotteryUrl, "utf-8");
                    ShareDialog shareDialog = ShareDialog.createDialog(getActivity(), ShareDialog.ShareType.INVITE_CODE, ShareDialog.ShareLocation.OUT_LINK, encodeUrl);
                    shareDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        toolbarController.updateUrlTitle(url, destTitle);
        // Acts only when the tree state changes: entering the tree page stops access control and
        // leaving it resyncs permissions. onResume and onPause repeat the same switch while
        // treeMode is set.
        if (isTreeUrl != treeMode) {
            treeMode = isTreeUrl;
            if (isTreeUrl) {
                AccessServiceLauncher.stopAccessControl(getActivity());
            } else {
                AccessServiceLauncher.syncAccessPermissions(getActivity());
            }
        }
    }

    /**
     * Answers the page's file input requests by opening the camera.
     */
    private class ChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.d("MainNewActivity", "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            // The callback is kept until onActivityResult or handleFileChooserResult delivers a
            // result and clears it. Returning true tells the WebView that the callback will be
            // answered.
            uploadMessageAboveL = filePathCallback;
            startCameraCapture();
            return true;
        }

    }

    private class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String tenantURI) {
            super.onPageFinished(webView, tenantURI);
            Log.i("haha", "onPageFinished " + tenantURI);
            // Closes the progress dialog that loadPage opened, and records the finished URL for
            // onStart.
            ProgressDlgHelper.closeDialog();
            currentUrl = tenantURI;
        }

        @Override
        public void onPageStarted(WebView webView, String tenantURI, Bitmap favicon) {
            super.onPageStarted(webView, tenantURI, favicon);
            Log.i("haha", "onPageStarted " + tenantURI);
            // Runs for every started page, including links followed inside the WebView, so the
            // toolbar tracks the page being shown.
            updateTitleBar(tenantURI);

        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Cancels the load on any SSL error, so such a page is never displayed.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.i("haha", "onReceivedError errorCode:" + errorCode + "  " + description + "  " + failingUrl);
            if (mRlError != null) {
                mRlError.setVisibility(View.VISIBLE);
            } else {
                // If the overlay view is not bound yet, the error is remembered and
                // reloadOnUserChange shows it later.
                pendingError = true;
            }
        }
    }


    /**
     * Page paths matched with contains against full URLs, and appended after the root URL by
     * buildUrl. All of them except indexPath take their prefix from ApiConfig.
     */
    private final String cashRedPacketUrl = "/" + ApiConfig.getOutApiPrefixUrl() + "/adActivity/cash_red_packet.html";
    private final String indexPath = "/yihao01-app-api/adActivity/index.html";
    private final String openDoorPath = "/" + ApiConfig.getOutApiPrefixUrl() + "/adActivity/openDoorRed.html";
    private final String redHomePath = "/" + ApiConfig.getOutApiPrefixUrl() + "/adActivity/redHome.html";
    private final String treePath = "/" + ApiConfig.getOutApiPrefixUrl() + "/adActivity/tree_index.html";
    private final String packetDetailPath = "/" + ApiConfig.getOutApiPrefixUrl() + "/adActivity/packetDetail.html";
    private final String couponRedPacketPath = "/" + ApiConfig.getOutApiPrefixUrl() + "/adActivity/coupon_red_packet.html";
    private final String redPacketDetailPath = "/" + ApiConfig.getOutApiPrefixUrl() + "/adActivity/redPacketDetail.html";
    /**
     * Query fragments that tell the open-door and index pages which red packet type to list.
     */
    private final String redType2Param = "redType=2";
    private final String redType1Param = "redType=1";
    /**
     * Filled by setLocation as strings. If they are still null when buildUrl runs, StringBuilder
     * appends the text "null".
     */
    private String latitude;
    private String longitude;
    /**
     * Set when a load error arrives while mRlError is unbound. reloadOnUserChange consumes it.
     */
    private boolean pendingError = false;

    /**
     * The camera's EXTRA_OUTPUT target. handleFileChooserResult returns it when a successful
     * result carries no data.
     */
    private Uri imageUri;
    private List<Intent> initialIntents;
    /**
     * startCameraCapture uses 100. onActivityResult also has a branch for 120.
     */
    private static final int REQUEST_LOTTERY_ACTION = 100;
    private static final int REQUEST_LOTTERY_ACTION_ABOVEL = 120;
    /**
     * Single-Uri callback form, handled in onActivityResult next to the Uri[] form.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Exposed to the page as "jsObject". Its methods run on the WebView's JavaScript thread, so
     * most of those that start screens post to the UI thread through runOnUiThread2.
     */
    public class JsBridge {

        @JavascriptInterface
        public void setSharedContent(String content){
            // Stored for the next share from the red home page. Passing null or an empty string
            // restores the default dialog.
            sharedContent = content;
        }

        @JavascriptInterface
        public void gotoProductDetail(final String type, final String productId) {
            runOnUiThread2(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(getActivity(), ProductDetailActivity.class);
                    i.putExtra("productId", productId);
                    i.putExtra("type", type);
                    startActivity(i);
                }
            });
        }

        @JavascriptInterface
        public void gotoMerchantDetail(final String type, final String merchantId, final String goodsId) {
            runOnUiThread2(new Runnable() {
                @Override
                public void run() {
                    if(type.equals("5")){
                        Intent i = new Intent(getActivity(), ShopDetailActivity.class);
                        i.putExtra("merchantId", merchantId);
                        startActivity(i);
                    }else if(type.equals("6")){
                        Intent i = new Intent(getActivity(), ShopDetailActivity.class);
                        i.putExtra("merchantId", merchantId);
                        i.putExtra("goodsId", goodsId);
                        startActivity(i);
                    }
                }
            });
        }

        @JavascriptInterface
        public void toUse(final String redId, final String extra) {
            runOnUiThread2(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(getActivity(), CouponDetailActivity.class);
                    i.putExtra("redId", redId);//传入红包id
                    Unit unit = UserSession.getInstance(getActivity()).getCurrentUnit();
                    i.putExtra("defaultLat", unit.getLat());
                    i.putExtra("defaultLng", unit.getLng());
                    startActivity(i);
                }
            });
        }

        @JavascriptInterface
        public void notifyLottery(String lotteryId, String lotteryResultId) {
        }

        //播放音效
        @JavascriptInterface
        public void playAudio(final String suids) {
            SoundPlayer player = new SoundPlayer(getActivity());
            // The bar is escaped because split takes a regular expression, where "|" alone means
            // alternation.
            String[] uids = suids.split("\\|");
            for (String uid : uids) {
                switch (uid) {
                    case "1":
                        player.play(R.raw.shake_01);
                        break;
                    case "2":
                        player.play(R.raw.shake_02);
                        break;
                }
            }
        }

        //前往余额提现
        @JavascriptInterface
        public void gotoWithdrawCash() {
            runOnUiThread2(new Runnable() {
                @Override
                public void run() {
                    startActivity(DepositActivity.class);
                }
            });
        }

        @JavascriptInterface
        public void toDetail(String shopId) {
            Intent i = new Intent(getActivity(), CouponShopDetailActivity.class);
            i.putExtra("lat", latitude);
            i.putExtra("lng", longitude);
            i.putExtra("shopId", shopId);
            getActivity().startActivity(i);
        }

        @JavascriptInterface
        public void gotoRedDetail(final String id, final String type) {
            runOnUiThread2(new Runnable() {
                @Override
                public void run() {
                    if(getActivity() != null){
                        // Skipped when the fragment is detached, since AdRouter needs an activity.
                        AdRouter.openLotteryPage(getActivity(), id, type, null);
                    }
                }
            });
        }

        @JavascriptInterface
        public void handleCommonAction(String action) {
            // Hands the page's action string to CommWebviewActivity's shared handler.
            CommWebviewActivity.runCommonAction(getActivity(), action);
        }

        @JavascriptInterface
        public void gotoWallet() {
            runOnUiThread2(new Runnable() {
                @Override
                public void run() {
                    startActivity(TransferWalletActivity.class);
                }
            });
        }

        @JavascriptInterface
        public void gotoItemDetail(final String type, final String jsonObject) {
            if(type == null){
                return;
            }
            runOnUiThread2(new Runnable() {
                @Override
                public void run() {
                    switch (type) {
                        case "1":
                            if(attachedContext != null){
                                Intent intent = new Intent(attachedContext, ActivityDetailActivity.class);
                                intent.putExtra("extra_activity_id", Integer.parseInt(jsonObject));
                                intent.putExtra("extra_is_from_hilaylist", false);
                                startActivity(intent);
                            }
                            break;
                        case "2":
                            CouponInfoReponse info = new Gson().fromJson(jsonObject, CouponInfoReponse.class);
                            // A zbCouponsMark of 0 opens the product list with ShopId 0.
                            // Otherwise, a unitMatchMark of 1 opens the list for zbBusinessId, and
                            // any other value shows the no-access toast.
                            if(info.getZbCouponsMark() == 0){
                                Intent intent = new Intent(activity, ProductListActivity.class);
                                intent.putExtra("ShopId", 0);
                                activity.startActivity(intent);
                            }else{
                                if(!TextUtils.isEmpty(""+info.getUnitMatchMark()) && 1 == info.getUnitMatchMark()) {
                                    Intent intent = new Intent(activity, ProductListActivity.class);
                                    intent.putExtra("ShopId", info.getZbBusinessId());
                                    activity.startActivity(intent);
                                }else{
                                    CommonUtil.showToastResId(InterAdvertFragment.this.getActivity(), R.string.me_msg_surround_nopaccess);
                                }
                            }
                            break;
                    }
                }
            });
        }

        /**
         * 打开卡片充值页面
         */
        @JavascriptInterface
        public void toRecharge(final String cardId, final String cardName) {
            // Opens ChinaComActivity on the chinaComRecharge page, passing the card id and name.
            // This runs directly on the bridge thread.
            Intent intent = new Intent(getContext(), ChinaComActivity.class);
            intent.putExtra("key_page", "chinaComRecharge");
            intent.putExtra("key_cardId", cardId);
            intent.putExtra("key_cardName", cardName);
            getContext().startActivity(intent);
        }

        @JavascriptInterface
        public void logoutUser() {
            runOnUiThread2(new Runnable() {
                @Override
                public void run() {
                    if (!UserSession.getInstance(getActivity()).isLogin()) {
                        return;
                    }

                    Context context = getActivity();
                    CommonUtil.showToastResId(context, R.string.error_user_auth_unavailable);
                    Intent intent = new Intent(context, LogonActivity.class);
                    // The id is read before clearUserMsg so it can still be handed to
                    // LogonActivity.
                    String oldUserId = User.getIns(context).getUserId();
                    User.clearUserMsg(context, false);
                    intent.putExtra("lastUserID", oldUserId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }

        /**
         * 获取统计信息
         */
        @JavascriptInterface
        public String getStatisticInfo() {
            // Returns the statistics request to the page as JSON, built synchronously on the
            // bridge thread.
            return CommonUtil.toJson(StatisticReporter.getInstance().buildActionRequest(
                    null, ActivityActionHandle.getInstance().getLastStartActivity(getActivity()),
                    StatisticReporter.currentTimeSeconds()));
        }
    }

    /**
     * Posts through getActivity(), so it needs the fragment to be attached.
     */
    public void runOnUiThread2(Runnable r) {
        getActivity().runOnUiThread(r);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!CommonUtil.hasPermissions(getActivity(), new String[][]{OEHelper.getCameraPermission(), OEHelper.getStoragePermission()})) {
                String title = "开启摄像头、存储权限";
                String lotteryTitle = getString(R.string.permission_camera_lottory);

                String leftBtn = "不再提醒";
                String rightBtn = "马上开启";
                final ConfirmDialog dialog = new ConfirmDialog(getContext(), title, lotteryTitle, leftBtn, rightBtn, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onDialogButtonClick(boolean leftClick) {
                        if (!leftClick)
                            CommonUtil.requestPermissions(getActivity(), 1, new String[][]{OEHelper.getCameraPermission(), OEHelper.getStoragePermission()});
                    }
                });
                dialog.setTitleColor(getResources().getColor(R.color.color_333333));
                dialog.setContentColor(getResources().getColor(R.color.color_333333));
                dialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
                dialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
                // Posting defers the show until the current main-thread message has finished,
                // after onCreate returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.show();
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollHelper.setView(mNsvScrollContainer);
        setupWebView();
        reloadOnUserChange();
        registerActionReceiver();
    }

    /**
     * Extends BaseWeakHandler, which looks up the fragment through getTarget() for each message.
     */
    private static class LocationHandler extends BaseWeakHandler<InterAdvertFragment> {

        public LocationHandler(InterAdvertFragment activity) {
            super(activity);
        }

        @Override
        public void onHandleMessage(Message msg) {
            InterAdvertFragment self = getTarget();
            // 1: location succeeded, otherwise fall back to the current unit's position
            if(msg.what != 1){
                Unit unit = UserSession.getInstance(self.getContext()).getCurrentUnit();
                self.setLocation(""+unit.getLat(), ""+unit.getLng());
            }else{
                AMapLocation location = (AMapLocation) msg.obj;
                self.setLocation(""+location.getLatitude(), ""+location.getLongitude());
            }
        }
    }

    /**
     * Stores the coordinates and loads the page from the original arguments. This is the second
     * half of the deferred path in loadFromArguments.
     */
    private void setLocation(String latitude, String longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        loadPage(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        // On a later start, a cash red packet page reloads to show fresh balances. Only after that
        // check does reloadOnUserChange look for a user switch.
        if (!firstStart && currentUrl != null && currentUrl.contains(cashRedPacketUrl) && mWvContent != null) {
            mWvContent.reload();
        }
        reloadOnUserChange();
        firstStart = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mWvContent!=null){
            mWvContent.onResume();
        }
        // Reapplies the tree-mode access stop every time the fragment becomes visible again.
        if (treeMode) {
            AccessServiceLauncher.stopAccessControl(getActivity());
        }
        // The coupon page (list_type 5) is asked to refresh through its own reload() function.
        if (listType == 5){
            if(mWvContent!=null){
                mWvContent.loadUrl("javascript:reload()");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mWvContent!=null){
            mWvContent.onPause();
        }
        // Mirrors onResume by restoring access permissions while leaving the tree page in the
        // background.
        if (treeMode) {
            AccessServiceLauncher.syncAccessPermissions(getActivity());
        }
    }

    /**
     * For the same xid, it only surfaces an error that arrived before the overlay was bound. For a
     * different or first xid, it records the id and loads. When the WebView is missing, lastUserId
     * stays unchanged so a later call retries.
     */
    private void reloadOnUserChange() {
        String currentUserId = getXid();
        if (lastUserId != null && lastUserId.equals(currentUserId)) {
            if (pendingError) {
                pendingError = false;
                mRlError.setVisibility(View.VISIBLE);
            }
        } else if (mWvContent != null) {
            lastUserId = currentUserId;
            loadFromArguments(getArguments());
        }
    }

    private String getXid() {
        return UserSession.getInstance(getActivity()).getXid();
    }

    private String getUnitId() {
        return UserSession.getInstance(getActivity()).getUnitId();
    }

    private void loadFromArguments(Bundle arguments) {
        if (mWvContent == null) {
            return;
        }
        // Copies the routing arguments into fields, which buildUrl and updateTitleBar read
        // afterwards.
        urlType = arguments.getInt("URLtype", 1);
        lotteryUrl = arguments.getString("LOTTERY_URL");
        urlTitle = arguments.getString("URL_TITLE");
        adId = arguments.getString("URL_ADID");
        showRule = arguments.getBoolean("SHOW_RULE", false);
        mWvContent.clearCache(true);
        //设置网络是否可用，首页判断网络是不是可用
        mWvContent.setNetworkAvailable(OEHelper.isConnected(getContext()));
        needLocation = arguments.getBoolean("NEED_LOCATION", false);
        // Loads immediately when no location is needed or when both coordinates are already known
        // from an earlier fix. Otherwise it sets currentUrl and the toolbar only, and setLocation
        // performs the real load.
        if (!needLocation || (latitude !=null && longitude !=null)) {
            loadPage(arguments);
        } else {
            currentUrl = buildUrl(arguments);
            updateTitleBar(currentUrl);
            LocationFetcher fetcher = new LocationFetcher(getActivity(), locationHandler);
            fetcher.startLocating(3);
        }
    }

    /**
     * Enables JavaScript, which both the bridge and the javascript: calls need. It allows DOM
     * storage and content access, blocks mixed content, and allows file access while keeping file
     * URLs from reaching other origins.
     */
    private void setupWebView() {
        WebSettings wsettings = mWvContent.getSettings();
        wsettings.setJavaScriptEnabled(true);
        wsettings.setBuiltInZoomControls(false);
        wsettings.setDefaultTextEncodingName("UTF-8");
        wsettings.setDomStorageEnabled(true); //启动缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wsettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The bridge name must match the "jsObject" that onDestroyView removes.
        mWvContent.addJavascriptInterface(new JsBridge(), "jsObject");
        mWvContent.setWebViewClient(new PageClient());
        mWvContent.setWebChromeClient(new ChromeClient());

        WebSettings webSettings = mWvContent.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        WebSettings settings = mWvContent.getSettings();
        settings.setSupportZoom(true);//支持缩放
        settings.setUseWideViewPort(true);//使HTML的viewport meta标签生效
        settings.setLoadWithOverviewMode(true);//将内容缩放到适用设备尺寸

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Tears down the WebView before super.onDestroyView. It clears the page, detaches the clients
     * and bridge, and destroys the view. It also clears CommWebviewActivity's static updateHelper,
     * drops the context, unregisters the receiver and resets lastUserId so a new view loads again.
     */
    @Override
    public void onDestroyView() {
        if (mWvContent != null) {
            mWvContent.loadData("about:blank", "text/html; charset=utf-8", "UTF-8");
            mWvContent.setWebViewClient(null);
            mWvContent.setWebChromeClient(null);
            mWvContent.removeJavascriptInterface("jsObject");
            mWvContent.removeAllViews();
            mWvContent.destroy();
        }
        if (CommWebviewActivity.updateHelper != null) {
            CommWebviewActivity.updateHelper = null;
        }
        if (attachedContext != null) {
            attachedContext = null;
        }
        unregisterActionReceiver();
        lastUserId = null;
        super.onDestroyView();
    }

    /**
     * Set in onAttach and cleared in onDestroyView. gotoItemDetail checks it before opening the
     * activity screen.
     */
    private Context attachedContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @OnClick({R.id.btn_reLoad})
    void reloadUrl() {
        mRlError.setVisibility(View.GONE);
        mWvContent.reload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 222 opens the file chooser once the first permission is granted. Every other
        // code goes to the superclass.
        if (requestCode == 222) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFileChooser();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Builds a chooser whose main option is a content picker accepting any type, with a camera
     * capture into imageUri added as an extra option. The result arrives under request code 200.
     */
    private void openFileChooser() {
        Intent pick = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pick.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        pick.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        pick.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        initialIntents.add(pick);
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        chooserIntent = Intent.createChooser(chooserIntent, "Image Chooser");
        // EXTRA_INITIAL_INTENTS goes on the outer chooser so the camera entry appears beside the
        // picker.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, 200);
    }

    private void startCameraCapture() {
        // The file is named after the current thread's CPU time in milliseconds and placed in the
        // root of external storage.
        File picture = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(picture);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", picture);
        }
        launchCameraIntent(getActivity(), imageUri, REQUEST_LOTTERY_ACTION);
    }

    /**
     * Starts the camera from the fragment so the result comes back to this fragment's
     * onActivityResult under the given request code. The activity argument is only checked for
     * null.
     */
    private void launchCameraIntent(Activity context, Uri uri, int request) {
        //需要intent的uri参数
        Intent cameraIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        if (context != null) {
            startActivityForResult(cameraIntent, request);
        }
    }

    /**
     * Opens the progress dialog that onPageFinished closes, then loads and updates the toolbar for
     * the new URL.
     */
    private void loadPage(Bundle arguments) {
        if (mWvContent != null) {
            ProgressDlgHelper.openDialog(getContext());
            currentUrl = buildUrl(arguments);
            mWvContent.loadUrl(currentUrl);
            updateTitleBar(currentUrl);
        }
    }

    /**
     * Besides building the URL, it sets lotteryNotify and listType as side effects. Example:
     * URLtype 1, list_type 1 and xid "abc" give the root URL + cashRedPacketUrl + "?xid=abc". Any
     * URLtype other than 1 or 2 yields an empty string.
     */
    private String buildUrl(Bundle arguments) {
        StringBuilder builder = new StringBuilder();
        int urltype = arguments.getInt("URLtype", 1);
        switch (urltype) {
            case 2:
                builder.append(lotteryUrl);
                break;
            case 1:
                builder.append(AppConfig.getRootUrl());
                lotteryNotify = (LotteryNotify) arguments.getSerializable("extra_lottery");
                listType = arguments.getInt("list_type", 2);
                // Only list types 6 and 7 use redId.
                String redId = arguments.getString("redId", null);

                // A lottery notification wins over list_type and opens the red home page for that
                // activity and result.
                if (lotteryNotify != null) {//新的一条
                    builder.append(redHomePath + "?" + "activityId=").append(lotteryNotify.getLotteryId());
                    builder.append("&" + "redId=").append(lotteryNotify.getLotteryResultId());
                    builder.append("&" + "xid=").append(getXid());
                } else if(listType == 2){
                    builder.append(openDoorPath + "?" + "xid=").append(getXid());
                    builder.append("&" + redType1Param);
                    builder.append("&" + "lat=").append(latitude);
                    builder.append("&" + "lng=").append(longitude);
                    builder.append("&" + "unitId=").append(UserSession.getInstance(getActivity()).getUnitId());
                } else if (listType == 4) {
                    builder.append(indexPath + "?" + "xid=").append(getXid());
                    builder.append("&" + redType2Param);
                    builder.append("&" + "lat=").append(latitude);
                    builder.append("&" + "lng=").append(longitude);
                    builder.append("&" + "unitId=").append(UserSession.getInstance(getActivity()).getUnitId());
                }else if (listType == 3) {
                    builder.append(openDoorPath + "?" + "xid=").append(getXid());
                    builder.append("&" + redType2Param);
                } else if (listType == 1) {
                    builder.append(cashRedPacketUrl + "?" + "xid=").append(getXid());
                }else if (listType == 4) {
                    builder.append(treePath + "?" + "xid=").append(getXid());
                    builder.append("&unitId=").append(getUnitId());
                }else if (listType == 5) {
                    builder.append(couponRedPacketPath + "?" + "xid=").append(getXid());
                    builder.append("&unitId=").append(getUnitId());
                    builder.append("&lat=").append(latitude);
                    builder.append("&lng=").append(longitude);
                }else if (listType == 6) {
                    builder.append(redPacketDetailPath).append("?xid=").append(getXid());
                    builder.append("&lat=").append(latitude);
                    builder.append("&lng=").append(longitude);
                    builder.append("&redId=").append(redId);
                }else if(listType == 7){
                    // Same as type 6 plus fromType=1.
                    builder.append(redPacketDetailPath).append("?xid=").append(getXid());
                    builder.append("&lat=").append(latitude);
                    builder.append("&lng=").append(longitude);
                    builder.append("&redId=").append(redId);
                    builder.append("&fromType=1");
                }
                break;
        }
        return builder.toString();
    }


    @Override
    protected int getLayoutId() {
        if (shakeTreeLayout) {
            return R.layout.fragment_shake_tree;
        }
        return R.layout.fragment_inter_advertment;
    }

    private void showShareDialog(ShareDialog.ShareLocation location, String url) {
        // Takes activityId from the page URL, using "-1" when it is absent.
        String lotteryId = extractParam(url, "activityId=");
        if(TextUtils.isEmpty(lotteryId)){
            lotteryId = "-1";
        }

        if(TextUtils.isEmpty(sharedContent)){
            ShareDialog shareDialog = ShareDialog.createDialog(getActivity(), ShareDialog.ShareType.RED_PACKET, location, lotteryId);
            shareDialog.show();
        }else{
            ShareDialog shareDialog = ShareDialog.createCustomDialog(getActivity(), sharedContent, null,  location, lotteryId);
            shareDialog.show();
        }
    }

    /**
     * Returns the text between key and the next "&", or an empty string when key is absent.
     * Example: "...?activityId=12&redId=3" with "activityId=" gives "12".
     */
    private String extractParam(String url, String key) {
        String lotteryId;
        if (url.contains(key)) {
            lotteryId = url.substring(url.indexOf(key));
            lotteryId = lotteryId.substring(key.length(), lotteryId.indexOf("&"));
        } else {
            lotteryId = "";
        }
        return lotteryId;
    }

    @Override
    public ChainNode getTabController() {
        return scrollHelper;
    }

    /**
     * Returning true leaves back handling to the host, and false means the WebView navigated back
     * itself. The cash page, the open-door page and the tree page (when lotteryUrl is set) always
     * return true, as does a WebView with no history. A null URL is treated as empty.
     */
    public boolean handleBack() {
        if (mWvContent == null) {
            return true;
        }
        String url = mWvContent.getUrl();
        if (url == null) {
            url = "";
        }
        if (url.contains(cashRedPacketUrl)
                || url.contains(openDoorPath)
                || (!TextUtils.isEmpty(lotteryUrl) && url.contains(treePath))
                || !mWvContent.canGoBack()) {
            return true;
        } else {
            mWvContent.goBack();
            return false;
        }

    }

    @Override
    public void loadCurrentTab() {
        if(mWvContent != null){
            mWvContent.reload();
        }
    }

    /**
     * Implemented by the host toolbar. updateTitleBar calls clearActions first, then the add
     * methods, and updateUrlTitle last.
     */
    public interface ToolbarController {
        void clearActions();

        void addIconAction(int i, View.OnClickListener o);

        void updateUrlTitle(String url, String title);

        void addTextAction(int i, View.OnClickListener o);
    }

    /**
     * Must be set before pages load for titles and actions to appear.
     */
    public void setToolbarController(ToolbarController toolbarController) {
        this.toolbarController = toolbarController;
    }

    /**
     * Request 100 delivers the camera or chooser result to whichever callback is waiting. Request
     * 120 delivers one Uri, or an empty array or Uri.EMPTY on cancel. Each callback is answered
     * once and then cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("LotteryDetailActivity", "onActivityResult: resultCode==" + resultCode +
                " requestCode==" + requestCode + " data==" + data + " mUploadCallbackAboveL==" + uploadMessageAboveL);
        if (requestCode == REQUEST_LOTTERY_ACTION) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Null when the user cancelled or when no data came back.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (null != uploadMessageAboveL) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (null != uploadMessage) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == REQUEST_LOTTERY_ACTION_ABOVEL) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (null != uploadMessageAboveL) {
                if (resultCode == Activity.RESULT_OK) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                    uploadMessageAboveL = null;
                } else {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{});
                    uploadMessageAboveL = null;
                }
            } else if (null != uploadMessage) {
                if (resultCode == Activity.RESULT_OK) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                } else {
                    uploadMessage.onReceiveValue(Uri.EMPTY);
                    uploadMessage = null;
                }
            }
        }

    }

    /**
     * A successful result without data returns imageUri, the photo the camera wrote. Otherwise it
     * returns the clip items, or the data URI when one is present. A cancel delivers null.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOTTERY_ACTION && null != uploadMessageAboveL) {
            Log.d("LotteryDetailActivity", "onActivityResultAboveL: imageUri: " + imageUri);
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    results = new Uri[]{imageUri};
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // When both are present, the single data URI replaces the clip results.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;

        }
    }
}
