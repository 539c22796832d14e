/*
 * Turns a scanned QR or barcode string into an app action. classifyScanCode maps the text to a
 * numeric type by URL prefixes, substrings and digit patterns. handleScanResult switches on that
 * type, in some branches after login, function permission and house checks, and then either opens
 * an activity, shows a prompt dialog, or calls a server API. API calls subscribe on the RxJava io
 * scheduler and handle replies on the Android main thread. Most outcomes are reported through
 * ScanCallback2.onResult: -1 for an unrecognised or unparsable code, 1 when the flow went ahead, 2
 * when it was refused, cancelled or failed, and 3 in the red packet and 4G module branches.
 */
package com.torsano.oeshop.data;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.commerce.activities.CouponShopDetailActivity;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CardPaymentService;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.Const;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;
import com.torsano.oeshop.component.lottery.activity.LotteryDetailActivity;
import com.torsano.oeshop.component.main.activity.BindTvBoxActivity;
import com.torsano.oeshop.component.main.activity.DeviceInfoActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.main.activity.ScanUrlActivity;
import com.torsano.oeshop.component.parklock.activity.NewCarLockControlActivity;
import com.torsano.oeshop.component.shop.activity.CommWebviewActivity;
import com.torsano.oeshop.models.ChinaComResponse;
import com.torsano.oeshop.models.MediaRedPack;
import com.torsano.oeshop.models.UnionPayQrModel;
import com.torsano.oeshop.models.WebviewEntity;
import com.torsano.oeshop.models.request.ChinaComPayQrRequest;
import com.torsano.oeshop.models.request.MerchantRequest;
import com.torsano.oeshop.models.request.ScanQrCodeRequest;
import com.torsano.oeshop.reactnative.reactactivity.BankCardActivity;
import com.torsano.oeshop.reactnative.reactactivity.ChinaComActivity;
import com.torsano.oeshop.reactnative.reactactivity.HomeSecurityActivity;
import com.torsano.oeshop.reactnative.reactactivity.ZenlavexSmartHomeActivity;
import com.torsano.oeshop.session.DaoHelper;
import com.torsano.oeshop.session.UserSession;
import com.torsano.visitor.services.ActivityNavigator;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫一扫结果处理
 */
public class ScanResultHandler {
    /**
     * Set by App.getAppComponent().inject(this) in the constructor, so all four are assigned once
     * getInstance returns.
     */
    @Inject
    RedPackApi merchantApi;
    @Inject
    CommunityApi shopApi;
    @Inject
    CardPaymentService chinaComApi;
    @Inject
    WalletApi unionPayApi;

    /**
     * Builds a new handler on every call, and each construction runs injection again.
     */
    public static ScanResultHandler getInstance() {
        return new ScanResultHandler();
    }

    private ScanResultHandler() {
        App.getAppComponent().inject(this);
    }

    public interface ScanCallback2 {
        void onResult(int code);
    }

    /**
     * The checks run in a fixed order and the first match wins, so reordering them changes
     * results. Any http(s) URL that matches no known pattern is type 1. For digits-only input,
     * "016123456789" (12 digits starting with 016) is type 3, while "016123" or any other digit
     * string is type 4.
     */
    public int classifyScanCode(String code) {
        if (code == null) {
            return -1;
        }
        if (code.startsWith("http") || code.startsWith("https")) {
            if (code.contains("www.zenlavex.com") && code.contains("id=")) {
                //公共设备-智能家居页面
                return 2;
            } else if (code.contains("statics.community.example/statics/visitor/appDownloadVisitor.html")) {
                //APP下载扫码页面
                return 6;
            } else if (code.contains("estate-park-payment/park/escapeCarPayUrl")) {
                //逃单扫码链接
                return 1;
            } else if (code.startsWith("https://sapp.community.example/estate-app-api/help/tuiguang.html") && code.contains("mediaType")) {
                //商家红包
                return 10;
            } else if (code.startsWith("http://www.community.example/device/getInfo")) {
                //4G模块
                return 11;
            }
            return 1;
        } else {
            if (CommonUtil.isDigitsOnly(code)) {
                //车轮锁
                if (code.startsWith("016") && code.length() == 12) {
                    return 3;
                } else {
                    //码牌二维码
                    return 4;
                }
            } else {
                // These are plain substring tests, so the markers can appear anywhere. A code
                // containing code, sn and mcode is type 5 even if it also contains MI_.
                if (code.contains("code") && code.contains("sn") && code.contains("mcode")) {
                    //家庭安防
                    return 5;
                } else if (code.contains("MI_")) {
                    //消费卡支付
                    return 8;
                } else if (code.contains("GT") && code.contains("pass")) {
                    //飞比
                    return 12;
                } else if(code.contains("OperateCode")){
                    // TV-BOX
                    return 13;
                }
            }
        }
        // Also reached by text that is neither a URL nor digits-only and matches none of the
        // markers.
        return -1;
    }

    /**
     * Returns nothing. The outcome goes to callback, sometimes at once and sometimes later after a
     * dialog click or a network reply, and the URL branch of type 1 sends no result at all.
     */
    public void handleScanResult(final Context context, final String code, final ScanCallback2 callback) {
        int codeType = classifyScanCode(code);
        // Resource ids for dialog button labels, boxed so they can be passed as the nullable
        // Integer parameters of showConfirmDialog and showHintDialog.
        final Integer positiveBtn = R.string.scanner_btn_known;
        final Integer negativeBtn = R.string.scanner_btn_cancel;
        final Integer positiveTxt = R.string.scanner_btn_goto;
        switch (codeType) {
            case -1://无效扫码结果
                callback.onResult(-1);
                break;
            case 1://逃单扫码链接
                WebviewEntity webviewEntity = new WebviewEntity();
                webviewEntity.setTitle(null);
                webviewEntity.setUrl(code);
                Intent webIntent = new Intent(context, ScanUrlActivity.class);
                webIntent.putExtra("comm_key", webviewEntity);
                // FLAG_ACTIVITY_NEW_TASK lets the page start even when context is not an Activity.
                // The URL opens with a null title.
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(webIntent);
                break;

            case 2://公共设备-智能家居页面
                // checkLogin has already opened the login screen and reported 2, so this branch
                // only stops.
                if (checkLogin(context, callback)) {
                    return;
                }
                // isNavigationAllowed also accepts an open navigation config with id 1050. When
                // refused, the acknowledge label is passed as the negative button with no positive
                // one, so pressing it or dismissing the dialog reports 2.
                if (!FunctionPermission.isNavigationAllowed((short) 1050)) {
                    showConfirmDialog(context, R.string.scanner_hint_no_open_smarthome, null, null, positiveBtn, callback);
                    return;
                }
                // Result 1 is sent only when the user confirms; cancelling or dismissing sends 2
                // through showHintDialog.
                showHintDialog(context, R.string.scanner_hint_smart_home, positiveTxt, negativeBtn, callback, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent smartintent = new Intent(context, ZenlavexSmartHomeActivity.class);
                        context.startActivity(smartintent);
                        callback.onResult(1);
                    }
                });
                break;
            case 3:
                // Short-circuit order matters: a logged-out user goes to login without the
                // function check. Each check that fails has already reported 2 or shown its
                // dialog.
                if (checkLogin(context, callback) || checkFunctionOpen(context, (short) 1039, R.string.scanner_hint_no_open_carlock, callback)) {
                    return;
                }
                // The scanned code is not passed to the car lock screen.
                Intent carLock = new Intent(context, NewCarLockControlActivity.class);
                context.startActivity(carLock);
                callback.onResult(1);
                break;

            case 4:
                if (checkLogin(context, callback)) {
                    return;
                }
                // Sends the digits for validation; the result arrives asynchronously in
                // handleScanCodeRecord.
                handleScanCodeRecord(context, code, callback);
                break;
            case 5://家庭安防
                // Three gates in order: login, function 1042, then a house for the current unit.
                // The first one that fails stops the others.
                if (checkLogin(context, callback)
                        || checkFunctionOpen(context, (short) 1042, R.string.scanner_hint_no_open_security, callback)
                        || checkHouseAuth(context, callback)) {
                    return;
                }
                Intent securityIntent = new Intent(context, HomeSecurityActivity.class);
                // The security screen opens only after confirmation, through showConfirmDialog's
                // listener.
                showConfirmDialog(context, R.string.scanner_hint_security, positiveTxt, securityIntent, negativeBtn, callback);
                break;
            case 6://APP下载扫码页面
                // No login check is needed to go home.
                ActivityNavigator.startHome(context);
                callback.onResult(1);
                break;
            case 7://银联扫码支付
                if (checkLogin(context, callback)) {
                    return;
                }
                handleUnionPayQr(context, code, callback);//调用银联接口校验订单
                break;
            case 8://消费卡支付
                // Runs without a login check, unlike case 7.
                handleChinaComPayQr(context, code, callback);
                break;
            case 9://跳转到商家详情页
                Intent intent = new Intent(context, CouponShopDetailActivity.class);
                AppPreferences pre = UserSession.getPreferences(context);
                // Drops the first 17 characters and parses the rest as a JSON object. A code
                // shorter than 17 characters makes substring throw
                // StringIndexOutOfBoundsException.
                String qrcodeInfo = code.substring(17, code.length());
                String Id = null;
                JSONObject json;
                try {
                    json = new JSONObject(qrcodeInfo);
                    if (json.has("shopId")) {
                        Id = json.getString("shopId");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A missing shopId and JSON that fails to parse both end here with -1.
                if (Id == null) {
                    callback.onResult(-1);
                    return;
                }
                // Result 1 is sent before the detail page starts, along with the saved setting
                // location.
                callback.onResult(1);
                intent.putExtra("defaultLat", pre.getSettingLat());
                intent.putExtra("defaultLng", pre.getSettingLng());
                intent.putExtra("shopId", Id);
                intent.putExtra("fromScan", true);
                context.startActivity(intent);
                break;
            case 10://商家红包，用户扫码领取
                handleMerchantRedPack(context, code, callback);
                break;
            case 11://4G模块
                // No login check. Reports 3 and opens the device page with the whole scanned
                // string as deviceCode.
                callback.onResult(3);
                Intent client4g = new Intent(context, DeviceInfoActivity.class);
                client4g.putExtra("deviceCode", code);
                context.startActivity(client4g);
                break;
            case 12://飞比智能家居
                if (checkLogin(context, callback)) {
                    return;
                }
                // Unlike case 2, this uses isNavigationOpen, so only an open navigation config
                // with id 3000 lets it through and the function permission set is ignored.
                if(!FunctionPermission.isNavigationOpen((short) 3000)){
                    showConfirmDialog(context, R.string.scanner_hint_no_open_smarthome_feebi, null, null, positiveBtn, callback);
                    return;
                }
                showHintDialog(context, R.string.scanner_hint_smart_home_feebi, positiveTxt, negativeBtn, callback, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.launchPage(context,"social");
                        callback.onResult(1);
                    }
                });
                break;

            case 13: // TV-BOX
                // Result 1 is sent before the house check, so the caller sees success even when
                // the user is not the owner and nothing opens. context is cast to Activity, so
                // this branch needs an Activity context.
                callback.onResult(1);
                // 取用户默认singleHouse, 判断业主 及 家庭成员
                if (OEHelper.hasAuthHouse((Activity) context, R.string.family_not_control) == Const.HouseStatus.OWN) {
                    // 传入 TV-BOX URL, 进入绑定页面
                    context.startActivity(new Intent(context, BindTvBoxActivity.class).putExtra("data", code));
                }
                break;
        }
    }

    /**
     * "p?unitId=3&mediaType=1&x" gives unitId=3, mediaType=1 and x mapped to an empty string. Only
     * the text between the first and second '?' is read, a pair like k=v=w keeps only v, and
     * values are not URL-decoded.
     */
    private HashMap<String,String> parseQueryParams(String url) {
        HashMap<String, String> params = new HashMap<>();
        String[] tokens = url.split("\\?");

        if (tokens.length <= 1) {
            return params;
        }
        String queryString = tokens[1];
        String[] paramsArr = queryString.split("&");
        for (String param : paramsArr) {
            String[] kv = param.split("=");
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }

        return params;
    }

    private void handleMerchantRedPack(final Context context, String code, final ScanCallback2 callback) {
        final AppPreferences pre = UserSession.getPreferences(context);
        // Missing keys come back as null and go into the request as null.
        HashMap<String, String> params = parseQueryParams(code);
        String cellId = params.get("unitId");
        String mediaType = params.get("mediaType");
        String voucherId = params.get("xid");
        // The URL's xid parameter is passed as the first constructor argument, while setXid then
        // takes the logged-in user's xid from preferences.
        MerchantRequest merchantRequest = new MerchantRequest(voucherId, cellId, mediaType);
        merchantRequest.setXid(pre.getXid());
        // This progress dialog is closed in the success, failure and error paths below.
        ProgressDlgHelper.openDialog(context);
        merchantApi.scanReceiveMediaRedEnv(merchantRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<MediaRedPack>>(context) {
                    @Override
                    public void onFailedCall(BaseResponse<MediaRedPack> requestResponse) {
                        handleRedPackFailure(requestResponse);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<MediaRedPack> requestResponse) {
                        handleRedPackSuccess(requestResponse);
                    }

                    private void handleRedPackSuccess(BaseResponse<MediaRedPack> data) {
                        MediaRedPack mediaRedPack = data.getData();
                        // A non-zero result is shown only as a toast of desc; result 3 is still
                        // sent afterwards.
                        if (mediaRedPack.getResult() != 0) {
                            CommonUtil.showToast(context, mediaRedPack.getDesc());
                        } else {
                            MediaRedPack.MediaRedDetail red = mediaRedPack.getRedDetail();
                            // When result is 0, the detail's red id opens the lottery detail
                            // screen with list_type 6 and NEED_LOCATION set.
                            Intent intent = new Intent(context, LotteryDetailActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("list_type", 6)
                                    .putExtra("redId", red.getRed_id())
                                    .putExtra("NEED_LOCATION", true);
                            context.startActivity(intent);
                        }
                        ProgressDlgHelper.closeDialog();
                        callback.onResult(3);
                    }

                    private void handleRedPackFailure(BaseResponse<MediaRedPack> requestResponse) {
                        // The base class's own failure handling runs before the callback gets 2.
                        super.onFailedCall(requestResponse);
                        callback.onResult(2);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        callback.onResult(2);
                        ProgressDlgHelper.closeDialog();

                    }
                });
    }

    /**
     * 显示提示，点击确定后会跳转页面
     */
    private void showConfirmDialog(final Context context, int msg, Integer positiveText, final Intent intent, Integer negativeText, final ScanCallback2 callback) {
        final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reports 1 before starting the activity.
                callback.onResult(1);
                context.startActivity(intent);
            }
        };
        showHintDialog(context, msg, positiveText, negativeText, callback, listener);
    }

    /**
     * 显示提示，点击确定后需要调用者自己处理
     */
    private void showHintDialog(Context context, int msg, Integer positiveText, Integer negativeText, final ScanCallback2 callback, final DialogInterface.OnClickListener listener) {
        // A one-element array lets the button listeners set a flag that the dismiss listener
        // reads. Pressing a button sets it, so the later dismissal stays silent; tapping outside
        // or pressing back leaves it false, and dismissal then reports 2.
        final boolean[] handled = new boolean[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle(R.string.scanner_hint_title)
                .setMessage(msg);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handled[0] = true;
                    // The caller's listener decides what a confirm reports; both callers send 1.
                    listener.onClick(dialog, which);
                }
            });
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handled[0] = true;
                    // Reports 2 exactly once, because the flag stops the dismiss listener from
                    // repeating it.
                    callback.onResult(2);
                    dialog.dismiss();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!handled[0]) {
                    callback.onResult(2);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void handleScanCodeRecord(final Context context, String code, final ScanCallback2 callback) {
        AppPreferences pre = UserSession.getPreferences(context);
        ProgressDlgHelper.openDialog(context);
        // Sends the user's xid and the scanned digits; the progress dialog is closed in every
        // reply path.
        merchantApi.validateCoupon(pre.getXid(), code, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<String>>(context) {
                    @Override
                    public void onFailedCall(BaseResponse<String> requestResponse) {
                        handleFailure(requestResponse);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<String> requestResponse) {
                        handleSuccess(requestResponse);
                    }

                    private void handleSuccess(BaseResponse<String> data) {
                        // Shows the server's desc as a toast, reports 1, then opens the record
                        // list page built from AppConfig.getAdActivityUrl(), scanCodeList.html and
                        // the user's xid.
                        CommonUtil.showToast(context, data.getDesc());
                        ProgressDlgHelper.closeDialog();
                        callback.onResult(1);
                        AppPreferences preferences = UserSession.getPreferences(context);
                        WebviewEntity entity = new WebviewEntity();
                        entity
                                .setTitle(context.getString(R.string.seller_record_title))
                                .setUrl(AppConfig.getAdActivityUrl() + "scanCodeList.html?xid=" + preferences.getXid());
                        int flag = Intent.FLAG_ACTIVITY_NEW_TASK;
                        Intent intent = new Intent(context, CommWebviewActivity.class);
                        intent.putExtra("comm_key", entity);
                        intent.addFlags(flag);
                        context.startActivity(intent);
                    }

                    private void handleFailure(BaseResponse<String> requestResponse) {
                        super.onFailedCall(requestResponse);
                        callback.onResult(2);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        callback.onResult(2);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    private void handleUnionPayQr(final Context context, String code, final ScanCallback2 callback) {
        AppPreferences pre = UserSession.getPreferences(context);
        ScanQrCodeRequest scanQrCodeRequest = new ScanQrCodeRequest();
        scanQrCodeRequest.setXid(pre.getXid());
        scanQrCodeRequest.setQrCode(code);
        // This flow has no progress dialog, so failures are shown only by the base handlers.
        unionPayApi.scanQrCodeCheckOrder(scanQrCodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<UnionPayQrModel>>(context) {
                    @Override
                    public void onFailedCall(BaseResponse<UnionPayQrModel> requestResponse) {
                        handleFailure(requestResponse);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<UnionPayQrModel> requestResponse) {
                        handleSuccess(requestResponse);
                    }

                    private void handleSuccess(BaseResponse<UnionPayQrModel> data) {
                        // With null data on success nothing opens and no result is reported.
                        if (data.getData() != null) {
                            // The payment screen gets every order field from the server reply, not
                            // from the scanned text.
                            Intent intent = new Intent(context, BankCardActivity.class);
                            intent.putExtra("isScanPay", true);
                            intent.putExtra("qrCode", data.getData().getQrCode());
                            intent.putExtra("mchntNm", data.getData().getMchntNm());
                            intent.putExtra("mchntCd", data.getData().getMchntCd());
                            intent.putExtra("payeeInfo", data.getData().getPayeeInfo());
                            intent.putExtra("transSeq", data.getData().getTransSeq());
                            intent.putExtra("orderId", data.getData().getOrderId());
                            intent.putExtra("amount", data.getData().getAmount());
                            context.startActivity(intent);
                            callback.onResult(1);
                        }
                    }

                    private void handleFailure(BaseResponse<UnionPayQrModel> requestResponse) {
                        super.onFailedCall(requestResponse);
                        callback.onResult(2);
                    }
                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        callback.onResult(2);
                    }
                });
    }


    private void handleChinaComPayQr(final Context context, String code, final ScanCallback2 callback) {
        AppPreferences pre = UserSession.getPreferences(context);
        ChinaComPayQrRequest chinaComPayQrRequest = new ChinaComPayQrRequest();
        chinaComPayQrRequest.setXid(pre.getXid());
        chinaComPayQrRequest.setQrcodeInfo(code);
        chinaComApi.scanChinaComPayQr(chinaComPayQrRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<ChinaComResponse>>(context) {
                    @Override
                    public void onFailedCall(BaseResponse<ChinaComResponse> requestResponse) {
                        handleFailure(requestResponse);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<ChinaComResponse> requestResponse) {
                        handleSuccess(requestResponse);
                    }


                    private void handleSuccess(BaseResponse<ChinaComResponse> data) {
                        // Null data, a null list or an empty list all lead to a toast and result
                        // 2.
                        if (data.getData() == null || data.getData().getList() == null || data.getData().getList().isEmpty()) {
                            CommonUtil.showToast(getContext(), "该商家尚未开通消费卡，无法收款");
                            callback.onResult(2);
                            return;
                        }

                        Intent intent = new Intent(context, ChinaComActivity.class);
                        intent.putExtra("key_page", "chinaComPay");
                        // The whole data object is serialized with Gson and handed over as a
                        // string extra.
                        Gson gson = new GsonBuilder().create();
                        intent.putExtra("key_cosumecardjsonstr", gson.toJson(data.getData()));
                        context.startActivity(intent);
                        callback.onResult(1);
                    }

                    private void handleFailure(BaseResponse<ChinaComResponse> requestResponse) {
                        super.onFailedCall(requestResponse);
                        callback.onResult(2);
                    }
                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        callback.onResult(2);

                    }
                });
    }

    /**
     * Returns true after offering registration when the user has no house in the current unit;
     * confirming opens address selection and reports 1.
     */
    private boolean checkHouseAuth(final Context context, final ScanCallback2 callback) {
        if (!hasHouse(context)) {
            Intent intent = new Intent(context, AuthSelectAddrActivity.class);
            showConfirmDialog(context, R.string.scanner_hint_no_house, R.string.scanner_btn_register, intent, R.string.scanner_btn_cancel, callback);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the function is not allowed, after showing msg with a single acknowledge
     * button that reports 2. Callers pass 1039 and 1042.
     */
    private boolean checkFunctionOpen(final Context context, short function1039, int msg, final ScanCallback2 callback) {
        if (!FunctionPermission.isNavigationAllowed(function1039)) {
            showConfirmDialog(context, msg, null, null, R.string.scanner_btn_known, callback);
            return true;
        }
        return false;
    }

    /**
     * When not logged in, opens login at once with no dialog and reports 2.
     */
    private boolean checkLogin(Context context, ScanCallback2 callback) {
        if (!UserSession.getPreferences(context).isLogined()) {
            Intent intent = new Intent(context, LogonActivity.class);
            context.startActivity(intent);
            callback.onResult(2);
            return true;
        }
        return false;
    }

    /**
     * True when the house list for the stored unit id is not empty; the false argument is passed
     * to isHouseListEmpty as given.
     */
    public boolean hasHouse(Context context) {
        return !DaoHelper.getInstance(context)
                .isHouseListEmpty(UserSession.getPreferences(context).getUnitId(), false);
    }

}
