/*
 * Turns a clicked ModuleAd into navigation: handleAdClickInNewTask switches on the ad's type code
 * and either builds an Intent for a detail or list screen, or hands off to a helper that starts
 * its own screen. Such helpers include the function-config handler, the lottery/web page openers,
 * the login-gated URL opener and the external-link confirmation dialog. Only Intents built inside
 * the switch get the common "adv_id" extra and the optional new-task flag; the helpers start their
 * activities themselves, mostly with FLAG_ACTIVITY_NEW_TASK already set. Unknown type codes do
 * nothing.
 */
package com.torsano.oeshop.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.commerce.activities.ProductListActivity;
import com.torsano.commerce.activities.ShopDetailActivity;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.greendao.FunctionConfig;
import com.torsano.oeshop.R;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.activity.HotNewsDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.life.activity.GoodSaleDetailActivity;
import com.torsano.oeshop.component.life.activity.GoodStoreDetailActivity;
import com.torsano.oeshop.component.lottery.activity.LotteryDetailActivity;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.component.shop.activity.ShopListActivity;
import com.torsano.oeshop.models.WebviewEntity;
import com.torsano.router.model.bean.ModuleAd;

/**
 * 跳转帮助类.
 */

public class AdRouter {
    /**
     * Same as handleAdClickInNewTask without FLAG_ACTIVITY_NEW_TASK, so the context must be able
     * to start an activity in its current task.
     */
    public static void handleAdClick(Context context, ModuleAd moduleAd) {
        handleAdClickInNewTask(context, moduleAd, false);
    }

    public static void handleAdClickInNewTask(Context context, ModuleAd moduleAd, boolean isNewTask) {
        if (moduleAd == null) return;
        Intent intent = null;
        // Switching on a String throws NullPointerException if the advert type is null.
        switch (moduleAd.getAdvertType()) {
        case "01": // 打开功能
        case "07": { // 打开功能
            intent = null;
            // Function ads start no Intent here; the helper resolves the function id to its
            // default config and acts on it, so intent stays null and the final block is skipped.
            FunctionConfigHelper.handleFunctionAction(context, FunctionConfigHelper.getFunctionDefaultConfig(new FunctionConfig(moduleAd.getFunctionId())));
            break;
        }
        case "02": { // 打开商品
            intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("advertId", moduleAd.getAdvertId());
            // Only the first id of a comma-separated list is used, e.g. "12,34" gives productId
            // "12".
            intent.putExtra("productId", "" + parseFirstId(moduleAd.getProductIds()));
            break;
        }
        case "03": { // 打开商品集
            intent = new Intent(context, ProductListActivity.class);
            intent.putExtra("advertId", moduleAd.getAdvertId());
            break;
        }
        case "04": { // 打开商户
            intent = new Intent(context, ShopDetailActivity.class);
            intent.putExtra("advertId", moduleAd.getAdvertId());
            intent.putExtra("ShopId", "" + parseFirstId(moduleAd.getMerchantIds()));
            break;
        }
        case "05": { // 打开商户集
            intent = new Intent(context, ShopListActivity.class);
            intent.putExtra("advertId", moduleAd.getAdvertId());
            break;
        }
        case "09": { // 打开第三方链接（需要登录）
            // Unlike "08", this path adds unitId and xid to the link and sends logged-out users to
            // the login screen instead.
            openUrlWithLogin(context, moduleAd.getLinkUrl(), moduleAd.getAdvertName(), String.valueOf(moduleAd.getAdvertId()));
            break;
        }
        case "08": { // 打开抽奖
            // The link URL is opened as given, with no login check and no added parameters.
            openLotteryPage(context, moduleAd.getLinkUrl(), moduleAd.getAdvertName(), "" + moduleAd.getAdvertId());
            break;
        }
        case "14": { // 周边团购商品详情
            String aid = moduleAd.getProductIds();
            if (!TextUtils.isEmpty(aid)) {
                intent = new Intent(context, GoodSaleDetailActivity.class);
                // The whole string is parsed as one integer, so it must be a single number such as
                // "42"; otherwise parseInt throws NumberFormatException. An empty id leaves intent
                // null and nothing opens.
                intent.putExtra("aroundCouponId", Integer.parseInt(aid));
            }
            break;
        }
        case "15": { // 周边商户详情
            String mid = moduleAd.getMerchantIds();
            if (!TextUtils.isEmpty(mid)) {
                intent = new Intent(context, GoodStoreDetailActivity.class);
                intent.putExtra("merchantId", Integer.parseInt(mid));
            }
            break;
        }
        case "16": { // 周边活动详情
            String aid = moduleAd.getActivityIds();
            if (!TextUtils.isEmpty(aid)) {
                intent = new Intent(context, ActivityDetailActivity.class);
                intent.putExtra("extra_activity_id", Integer.parseInt(aid));
                intent.putExtra("extra_is_from_hilaylist", true);
            }
            break;
        }
        case "17": { // 单页
            openWebPage(context, "type_single_page", "" + moduleAd.getAdvertId());
            break;
        }
        case "18": { // 打开热点详情
            intent = new Intent(context, HotNewsDetailActivity.class);
            intent.putExtra("headlineId", moduleAd.getUnitHeadLineId());
            break;
        }
        case "19": // 打开外部链接
            showExternalUrlWarning(context, moduleAd.getLinkUrl());
            break;
        }
        // Reached only when a case built an Intent; helper-handled cases have already started
        // their own screen.
        if (intent != null) {
            intent.putExtra("adv_id", "" + moduleAd.getAdvertId());
            if (isNewTask) {
                // setFlags replaces any flags on the Intent; none are set earlier in this method.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private static void showExternalUrlWarning(final Context context, final String url) {
        final ConfirmDialog dialog = new ConfirmDialog(context, context.getString(R.string.open_out_url_danger_tip_title),
                context.getString(R.string.open_url_danger_tip_content),
                context.getString(R.string.dialog_close), context.getString(R.string.dialog_next)
                , new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onDialogButtonClick(boolean positiveButtonClicked) {
                if (!positiveButtonClicked) {
                    openExternalUrl(context, url);
                }
            }
        });
        dialog.setTitleColor(context.getResources().getColor(R.color.color_333333));
        dialog.setContentColor(context.getResources().getColor(R.color.color_333333));
        dialog.setPositiveColor(context.getResources().getColor(R.color.color_20BF7A));
        dialog.setNegativeColor(context.getResources().getColor(R.color.color_20BF7A));
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread; showing is deferred to a later turn of that loop.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

    private static void openExternalUrl(Context context, String url) {
        // If no installed app can handle ACTION_VIEW for this URI, nothing is started and the
        // click is silently ignored.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) != null) { //有浏览器的情况下
            context.startActivity(intent);
        }
    }

    /**
     * Always adds FLAG_ACTIVITY_NEW_TASK, so it can be called with a non-activity context; the
     * WebviewEntity carries both URL and title to CommWebviewActivity under "comm_key".
     */
    public static void openWebPage(Context context, String url, String title) {
        WebviewEntity webEntity = new WebviewEntity();
        webEntity.setTitle(title);
        webEntity.setUrl(url);
        Intent intent = new Intent(context, CommWebviewActivity.class);
        intent.putExtra("comm_key", webEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 如果已经登录就用已登录的方式打开url，否则转到登录界面
     *
     * @param context
     * @param lotteryUrl
     * @param urlTitle
     * @param adId
     */
    public static void openUrlWithLogin(Context context, String lotteryUrl, String urlTitle, String adId) {
        // An empty or null URL does nothing at all, not even the login redirect.
        if (!TextUtils.isEmpty(lotteryUrl)) {
            AppPreferences appPreferences = UserSession.getPreferences(context);
            if (appPreferences.isLoggedIn()) {
                // Marks the lottery as visited in preferences before the page opens.
                appPreferences.setLotteryVisited(true);
                // For example, a link L with unit id 5 and xid 9 becomes "L?unitId=5&xid=9".
                String requestUrl = lotteryUrl + "?unitId=" + appPreferences.getUnitId() + "&xid=" + appPreferences.getXid();
                openLotteryPage(context, requestUrl, urlTitle, adId);
            } else {
                Intent intent = new Intent(context, LogonActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Starts LotteryDetailActivity in a new task with URL type 2 and NEED_LOGIN false; any login
     * handling is done by the caller, as in openUrlWithLogin.
     */
    public static void openLotteryPage(Context context, String lotteryUrl, String urlTitle, String adId) {
        Intent intent = new Intent(context, LotteryDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("URLtype", 2);
        intent.putExtra("LOTTERY_URL", lotteryUrl);
        intent.putExtra("URL_TITLE", urlTitle);
        intent.putExtra("URL_ADID", adId);
        intent.putExtra("NEED_LOGIN", false);
        context.startActivity(intent);
    }

    /**
     * 取第一个 key
     */
    public static int parseFirstId(String key) {
        // For "12,34" the key is cut to "12" and 12 is returned; "7" returns 7. A null key throws
        // NullPointerException and non-numeric text throws NumberFormatException.
        if (key.contains(",")) {
            key = key.substring(0, key.indexOf(","));
        }
        return Integer.parseInt(key);
    }
}
