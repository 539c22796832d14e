/*
 * Starts a merchant video call from a context. startMerchantVideo2 checks the xid and merchant id,
 * asks the merchant service for a video user id on an io thread, and handles the reply on the main
 * thread. A success opens the out-call screen, directly on Wi-Fi and after a confirm dialog
 * otherwise. A failure reply is routed by its code to a dialog, the out-call screen or a toast,
 * and a transport error shows a no-network toast. startOutCallActivity2 is the shared exit: it
 * fills a MerchantResponse with seller details and an online flag, then launches the out-call
 * activity.
 */
package com.torsano.commerce.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talleno.talkback.util.NetworkUtils;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.commerce.R;
import com.torsano.commerce.models.MerchantResponse;
import com.torsano.commerce.models.request.MerchantVideoUserIdRequest;
import com.torsano.commerce.talkback.TalkbackUtils;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopVideoHelper {

    public static void startMerchantVideo2(final Context context, String xid, final String merchantMobile, final String merchantId, final String merchantName, final String merchantLogo){

        Logger.info("Double_ShopVideoHelper", "startMerchantVideo() enter, phoneNumber = " + merchantMobile
                + ", shopName = " + merchantName + ", shopLogo = " + merchantLogo);

        // A null or empty xid sends the user to the logon action in the target package and
        // returns, so no request is made.
        if (TextUtils.isEmpty(xid)){
            Logger.error("Double_ShopVideoHelper","getMerchantVideoUserId() xid is empty.");
            Intent intent = new Intent("com.torsano.android.action.logon");
            intent.setPackage("com.torsano.oeshop");
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }

        if (context == null){
            Logger.error("Double_ShopVideoHelper","startMerchantVideo() context is null.");
            return;
        }

        // merchantId must be a decimal integer string; a null or non-numeric value throws
        // NumberFormatException here, before any request is sent.
        int shopId = Integer.valueOf(merchantId);

        Logger.info("Double_ShopVideoHelper","startMerchantVideo() enter, xid = " + xid + ", shopId = " + shopId);

        // subscribeOn runs the request on an io thread and observeOn delivers every callback on
        // the main thread, where the dialogs and toasts below must be shown.
        TalkbackUtils.getMerchantService(context)
                .getMerchantVideoUserId(new MerchantVideoUserIdRequest(xid, shopId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<MerchantResponse>>(context){
                    @Override
                    public void onCompletedCall(BaseResponse<MerchantResponse> data) {
                        Logger.info("Double_ShopVideoHelper","startMerchantVideo() onCompletedCall response = " + data.toJson());
                    }

                    @Override
                    public void onFailedCall(BaseResponse<MerchantResponse> data) {
                        Logger.error("Double_ShopVideoHelper","startMerchantVideo() onFailedCall response = " + data.toJson());
                        // The failure reply's code is passed to handleFailCase2, which maps it to
                        // a dialog, the out-call screen or a toast.
                        handleFailCase2(context, data, merchantMobile, merchantName, merchantLogo);
                    }

                    @Override
                    public void onSuccessedCall(final BaseResponse<MerchantResponse> response) {
                        Logger.info("Double_ShopVideoHelper","startMerchantVideo() onSuccessedCall response = " + response.toJson());

                        // On Wi-Fi the call screen opens at once; on any other connection the user
                        // must confirm first.
                        if (NetworkUtils.isWifiConnected(context)){
                            startOutCallActivity2(context, response,merchantMobile,merchantName,merchantLogo);
                        }else{
                            // AlertDialog needs a context that can show a window, so this branch
                            // depends on context being an Activity.
                            new AlertDialog.Builder(context)
                                    .setMessage(context.getString(R.string.merchant_info_tip_no_wifi))
                                    .setPositiveButton(context.getString(R.string.merchant_info_tip_go_on), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ShopVideoHelper.startOutCallActivity2(context,response,merchantMobile,merchantName,merchantLogo);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(context.getString(R.string.merchant_info_tip_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancelling reports a hang-up for the reply's call
                                            // id, but only when the reply carries data.
                                            if (response.getData() != null) {
                                                TalkbackUtils.notifyHangUp(context,TalkbackUtils.getMerchantService(context),
                                                        response.getData().getCallId(),1,null);
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }

                }, new CThrowableAction(context) {
                    @Override
                    public void onError(Throwable error) {
                        Logger.error("Double_ShopVideoHelper","startMerchantVideo() onError.");
                        CommonUtil.showToast(context, context.getString(R.string.merchant_info_tip_no_net));
                    }
                });

    }

    /**
     * Called for success replies and for code 614 failures; the response code sets the online
     * flag.
     */
    private static void startOutCallActivity2(Context context, BaseResponse<MerchantResponse> response,String phoneNumber,String shopName,String shopLogo) {
        Logger.info("Double_ShopVideoHelper","startOutCallActivity() enter.");
        MerchantResponse merchantResponse;
        if (response == null){
            Logger.error("Double_ShopVideoHelper","startOutCallActivity() response is null.");
            // A null response launches nothing.
            return;
        }
        merchantResponse = response.getData();
        if (merchantResponse == null){
            Logger.error("Double_ShopVideoHelper","startOutCallActivity() merchantResponse is null.");
            // Missing data is replaced by an empty MerchantResponse, so the out-call screen still
            // gets the seller name, phone and logo set below.
            merchantResponse = new MerchantResponse();
        }
        // Seller name, phone and logo always come from the caller and overwrite any values in the
        // reply.
        merchantResponse.setSellerName(shopName);
        merchantResponse.setSellerPhoneNum(phoneNumber);
        merchantResponse.setSellerIconUrl(shopLogo);

        // Only code "200" marks the seller online; for example, a 614 failure routed here opens
        // the screen with the seller offline.
        if("200".equals(response.getCode())){
            merchantResponse.setSellerIsOnline(true);
        }else{
            merchantResponse.setSellerIsOnline(false);
        }

        Logger.info("Double_ShopVideoHelper","startOutCallActivity() merchantResponse = " + merchantResponse.toJson());

        Intent intent = new Intent("com.torsano.oeshop.component.talkback.IQOutCallActivity");
        // The filled response travels as the seller_outcall extra, and NEW_TASK again allows a
        // non-Activity context.
        intent.putExtra("seller_outcall", merchantResponse);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void handleFailCase2(Context context,BaseResponse<MerchantResponse> response,String phoneNumber,String shopName,String shopLogo) {
        Logger.info("Double_ShopVideoHelper","handleFailCase() enter.");

        if (response == null){
            Logger.error("Double_ShopVideoHelper","handleFailCase() response is null.");
            return;
        }
        String code = response.getCode();

        Logger.info("Double_ShopVideoHelper","handleFailCase() code = " + code);

        // Codes 608 and 613 become dialogs, 614 still opens the call screen, and any other code
        // shows the server's desc as a toast.
        if (code.equals("608") || code.equals("613")) {
            popUpDialog2(context, code, response.getDesc(), phoneNumber);
        }else if(code.equals("614")){
            startOutCallActivity2(context, response, phoneNumber,shopName,shopLogo);
        }else {
            toastMsg2(context, response.getDesc());
        }
    }

    private static void popUpDialog2(final Context context, String code, String desc, final String phoneNumber) {
        Logger.info("Double_ShopVideoHelper","popUpDialog() enter.");
        // For 608 the dialog shows the server's desc with a single dismiss button; for 613 it
        // ignores desc and offers to dial the merchant.
        switch (code) {
            case "608":
                Logger.info("Double_ShopVideoHelper","popUpDialog() STATE_608 enter.");
                new AlertDialog.Builder(context)
                        .setMessage(desc)
                        .setPositiveButton(context.getString(R.string.merchant_info_tip_know), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case "613"://视频功能已关闭
                Logger.info("Double_ShopVideoHelper","popUpDialog() STATE_613 enter.");
                new AlertDialog.Builder(context)
                        .setMessage(context.getString(R.string.merchant_info_tip_vedio_func_close))
                        .setPositiveButton(context.getString(R.string.merchant_info_tip_dial), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_DIAL only opens the dialer with the number filled in, and
                                // the user places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                                context.startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(context.getString(R.string.merchant_info_tip_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            default:
                Logger.error("Double_ShopVideoHelper","popUpDialog() invalid.");
                break;
        }
    }

    private static void toastMsg2(final Context context, String desc) {
        Logger.info("Double_ShopVideoHelper","toastMsg() enter.");
        // An empty or null desc is logged and no toast appears.
        if (TextUtils.isEmpty(desc)){
            Logger.error("Double_ShopVideoHelper","toastMsg() desc is empty.");
            return;
        }
        CommonUtil.showToast(context, desc);
    }

}
