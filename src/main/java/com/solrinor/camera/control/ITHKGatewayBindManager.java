package com.solrinor.camera.control;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.solrinor.bean.SolrinorJsonBean;
import com.solrinor.bean.UserInfoBean;
import com.solrinor.log.SolrinorLog;
import com.solrinor.net.ServiceApI;
import com.solrinor.net.okhttp.response.RequestListener;
import com.solrinor.smartLink.SmartLinkTask;
import com.solrinor.util.SolrinorRandom;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class ITHKGatewayBindManager {
    private Context context;
    private SmartLinkTask mySmartLink;
    private String TAG = ITHKGatewayBindManager.class.getSimpleName();
    private String provingNumber;

    public String adminUid;

    public ITHKGatewayBindManager(Context context) {
        this.context = context;
        provingNumber = SolrinorRandom.getCharAndNumr(6);
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            if (checkBindStatusListener != null)
                checkBindStatusListener.ithkStatus(msg.what);
            else
                SolrinorLog.logInfo(TAG, "没有设置网关绑定监听事件");
            if (msg.what == 3) {
                startSmarkLinkCheck();
            } else if (msg.what == 0) {
                stopSmarkLink();
            }
        }
    };

    private ITHKStatusListener checkBindStatusListener;

    public void setCheckBindStatusListener(ITHKStatusListener listener) {
        checkBindStatusListener = listener;
    }

    public void startGateWayBind(String ssid, String pwd) {
        mySmartLink = new SmartLinkTask(getUserinfo(ssid, pwd));
        mySmartLink.start();
        startSmarkLinkCheck();
    }

    private Thread bindSmartLinkThread = null;

    private void startSmarkLinkCheck() {

        bindSmartLinkThread = new Thread(smartLinkSendable);
        bindSmartLinkThread.start();
    }

    public void stopSmarkLink() {
        if (bindSmartLinkThread != null) {
            bindSmartLinkThread.interrupt();
            bindSmartLinkThread = null;
        }
        handler.removeMessages(3);
        if (mySmartLink != null)
            mySmartLink.stop();
    }


    Runnable smartLinkSendable = new Runnable() {
        public void run() {
            final String pcode = UserInfoBean.getInstance().getPcode();
            final String uid = UserInfoBean.getInstance().getUid() + "_" + pcode;
            String token = UserInfoBean.getInstance().getToken();
            String mac = UserInfoBean.getInstance().getMacAddress();
            String zone = TimeZone.getDefault().getID();
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("mac", mac);
            map.put("code", provingNumber);
            map.put("pcode", pcode);
            map.put("name", "GateWay");
            map.put("zone", zone);
            map.put("token", token);


            ServiceApI.getInstance().doGetRequest((Activity) context, TAG, map, "partnerCheckGatewayBind.do", new RequestListener() {
                public void requestSuccess(String url, String resultJson, String status, Object object) {
                    if (status.trim().equalsIgnoreCase("OK")) {
                        handler.sendEmptyMessage(0);
                    } else if (status.trim().equalsIgnoreCase("WAIT")) {
                        handler.sendEmptyMessageDelayed(3, 5000);
                    } else if (status.trim().equalsIgnoreCase("BINDED")) {
                        SolrinorJsonBean jsonResultInfo = JSON.parseObject(resultJson, SolrinorJsonBean.class);
                        adminUid = jsonResultInfo.getInfo().getInitUser();
                        handler.sendEmptyMessage(4);
                        SolrinorLog.logDebug(TAG, "管理者手机号码" + jsonResultInfo.getInfo().getInitUser());
                    } else if (status.trim().equalsIgnoreCase("ERRORCODE")) {
                        handler.sendEmptyMessage(2);
                    } else if (status.trim().equalsIgnoreCase("ERROR")) {
                        handler.sendEmptyMessage(1);
                    } else if (status.trim().equalsIgnoreCase("NONSUPPORT")) {
                        handler.sendEmptyMessage(111);
                    }
                }

                public void requestFail(String url, String resultJson, int error,
                                        String msg) {
                    handler.sendEmptyMessage(-1);
                }
            });
        }
    };

    // SSID, password and verification code joined by a control-character separator
    private String getUserinfo(String ssid, String pwd) {
        return ssid + '\u0001' + pwd + '\u0001' + provingNumber + "1";
    }
}
