/*
 * Fetches this device's push-server settings over HTTP using its MAC address, then creates a
 * CloudPushManager once and installs a callback that turns incoming AccessEvent messages into
 * TalkEventListener calls and records each event's start and end time. The constructor starts a
 * background thread that makes sure a whitelist file exists and sends the first request. Network
 * failures and thrown errors post MSG_INIT_PUSH_CENTER to PushHandler with a 10 second delay, and
 * PushHandler sends the request again. The callback also handles a finish payload whose
 * data.pushList entries become AccessEvents, sorted newest creation time first and each updated
 * through cloudPM.
 */
package com.torsano.visitor.ui.component.common;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.Logger;
import com.torsano.visitor.base.WeakHandler;
import com.torsano.visitor.model.api.ApiFactory;
import com.torsano.visitor.model.bean.BaseActionVisitor;
import com.torsano.visitor.ui.component.talk.TalkEventListener;
import com.torsano.visitor.util.ErrorHandler;
import com.talleno.talkback.util.TalkbackRegister;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntercomPushManager {
    private static final String TAG = "VisalintercomPush";
    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static IntercomPushManager instance = null;
    private Context context;
    /**
     * Created only by the first successful response and reused after that; the push callback reads
     * and writes events through it, so it must be set before initPushManager2 runs.
     */
    private CloudPushManager cloudPM = null;
    private TalkEventListener talkListener;
    private PushHandler handler;
    private NoopCallback pushCallback;
    /**
     * Static, but reassigned by every initPush call.
     */
    private static File whitelistFile = null;

    private static final int MSG_INIT_PUSH_CENTER = 2001;

    /**
     * Only the first call uses the context. Later calls keep the existing instance and only
     * replace the listener, so talk events go to the caller that registered last.
     */
    public static IntercomPushManager getInstance(Context context, TalkEventListener listener) {
        if (instance == null) {
            instance = new IntercomPushManager(context, listener);
        } else {
            instance.talkListener = listener;
        }
        return instance;
    }

    public IntercomPushManager(Context context, TalkEventListener listener) {
        // The application context is kept instead of the caller's context, so the singleton does
        // not hold on to an activity.
        this.context = context.getApplicationContext();
        this.talkListener = listener;
        // The handler is created on the constructor's thread. Retries are posted to it, and that
        // thread is where requestPushInfo runs again.
        this.handler = new PushHandler(this);

        // File creation and the first request run off the calling thread, so the constructor
        // returns before any push settings are known.
        new Thread(new Runnable() {

            @Override
            public void run() {
                initPush();
            }
        }).start();
    }

    /**
     * An IOException while creating the file is only printed; the push request is sent either way.
     */
    public void initPush() {
        Logger.info(TAG, "initPush in");

        whitelistFile = new File("/sdcard/update/whiteList.txt");

        if (!whitelistFile.exists()) {
            try {
                whitelistFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        requestPushInfo(context);

        Logger.info(TAG, "initPush out");
    }

    /**
     * Holds its IntercomPushManager through WeakHandler, and get2() returns that manager. The only
     * message it acts on is the delayed retry.
     */
    private static class PushHandler extends WeakHandler<IntercomPushManager>{

        public PushHandler(IntercomPushManager referent) {
            super(referent);
        }

        @Override
        public void onMessage(Message msg) {
            if (msg == null)  return;

            switch (msg.what) {

            case MSG_INIT_PUSH_CENTER:
                Logger.info(TAG, "handlerMessageAction() MSG_INIT_PUSH_CENTER.");
                // Sends the same request again with the stored application context. If it fails
                // again, another retry is scheduled, so retries repeat every 10 seconds until one
                // succeeds.
                get2().requestPushInfo(get2().context);
                break;
            default:
                Logger.error(TAG, "handlerMessageAction() invalid msg.");
                break;
            }
        }
    }

    /*
     * Fetches the push server settings for this device's MAC address and starts the push manager;
     * on failure the request is retried after 10 seconds.
     */
    private void requestPushInfo(Context context) {
        // The uppercased MAC is the only query parameter that identifies this device to the
        // server.
        String macStr = TalkbackRegister.getMacAddress(context).toUpperCase();
        Logger.info(TAG, "getPushInfo() macStr = " + macStr);

        String url = AppConfig.getBaseUrl()+"/example-api/outapi/switchapi" +
                "/publishcard/talkback/device/getuser?mac=" + macStr;
        Logger.info(TAG, "getPushInfo() url = " + url);

        // The request runs on the io scheduler and all callbacks are delivered on the main thread,
        // so cloudPM and the retry handler are only touched from there.
        ApiFactory.getUrlApi().fetchStringByUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseActionVisitor(context) {
                    @Override
                    public void onSuccessedCall(Object params) {
                        handleSuccess((String) params);
                    }

                    @Override
                    public void onFailedCall(Object params) {
                        handleFailure((String) params);
                    }

                    @Override
                    public void onCompletedCall(Object params) {
                        handleCompleted((String) params);
                    }

                    // A missing field makes getString or getInt throw JSONException, which is only
                    // logged. No retry is posted in that case; only handleFailure and showError
                    // schedule one.
                    private void handleSuccess(String response) {
                        Logger.info(TAG, "getPushInfo() onSuccessedCall.");
                        if (null != response) {
                            try {
                                Logger.info(TAG, "getPushInfo() http response received.");

                                JSONObject responseJsObject = new JSONObject(response);
                                JSONObject dataJsObject = responseJsObject.getJSONObject("data");

                                if (null != dataJsObject) {
                                    Logger.info(TAG, "getPushInfo() dataJsObject received.");

                                    String hostStr = dataJsObject.getString("host");
                                    int port = dataJsObject.getInt("port");
                                    String privateKey = dataJsObject.getString("privateKey");
                                    String deviceIdStr = dataJsObject.getString("id");
                                    String tokenStr = dataJsObject.getString("token");
                                    int type = dataJsObject.getInt("type");

                                    Logger.info(TAG, "getPushInfo() hostStr:" + hostStr + " port:" + port 
                                            + " deviceIdStr:" + deviceIdStr);

                                    // When a manager already exists, the newly fetched host, port
                                    // and keys are not applied to it: a connected manager is
                                    // reconnected and any other is disconnected.
                                    if (null != cloudPM) {
                                        Logger.info(TAG, "getPushInfo() cloudPM is not null.");
                                        if (cloudPM.isConnected()) {
                                            cloudPM.reconnect();
                                        } else {
                                            cloudPM.disconnect();
                                        }
                                    } else {
                                        Logger.info(TAG, "getPushInfo() cloudPM is null.");
                                        PushConfig pushConfig = new PushConfig();
                                        pushConfig.setHost(hostStr);
                                        pushConfig.setPort(port);
                                        pushConfig.setDeviceId(deviceIdStr);
                                        pushConfig.setToken(tokenStr);
                                        pushConfig.setPrivateKey(privateKey);
                                        // cloudPM is built from the host, port, id, token and
                                        // private key in the response data.
                                        cloudPM = CloudPushManager.create(IntercomPushManager.this.context, pushConfig);
                                    }

                                    // Runs after every successful response, so each success
                                    // replaces the callback with a new one.
                                    initPushManager2();
                                }

                            } catch (JSONException e) {
                                Logger.error(TAG, "getPushInfo() JSONException occured.");
                            }
                        }
                    }

                    private void handleFailure(String response) {
                        Logger.error(TAG, "getPushInfo() onFailedCall, response = " + response);
                        super.onFailedCall(response);

                        // For example, a failure at time t leads to another request at t plus 10
                        // s.
                        IntercomPushManager.this.handler.sendEmptyMessageDelayed(MSG_INIT_PUSH_CENTER, 10000L);
                    }

                    private void handleCompleted(String response) {
                        Logger.info(TAG, "getPushInfo() onCompletedCall, response = " + response);
                        super.onCompletedCall(response);
                    }
                }, new ErrorHandler(context) {
                    @Override
                    public void showError(Throwable throwable) {
                        Logger.error(TAG, "getPushInfo() ThrowableAction, onError.");
                        super.showError(throwable);

                        // Thrown errors, such as network exceptions, get the same 10 second retry
                        // as a failed call.
                        IntercomPushManager.this.handler.sendEmptyMessageDelayed(MSG_INIT_PUSH_CENTER, 10000L);
                    }
                });
    }
    /**
     * Needs cloudPM to be non-null, because the callback and setCallback both use it.
     */
    private void initPushManager2() {
        Logger.info(TAG, "initPushManager() enter.");

        pushCallback = new NoopCallback() {
            @Override
            public void onSuccess(Object data) {
                Logger.info(TAG, "initPushManager() message = " + data);
                
                // Data of any other type is only logged.
                if (data instanceof AccessEvent) {
                    AccessEvent pushMessage = (AccessEvent) data;

                    // The start time is stamped and saved before the action is parsed. The end
                    // time is stamped after the pause below, so each saved event spans at least
                    // two seconds.
                    pushMessage.setStartTime(new Timestamp(System.currentTimeMillis()));
                    cloudPM.saveEvent(pushMessage);
                    String extraDataStr = pushMessage.getAction();
                    if (!TextUtils.isEmpty(extraDataStr)) {
                        Logger.info(TAG, "initPushManager() extra = " + extraDataStr);
                        
                        try {
                            JSONObject messageJsObject = new JSONObject(extraDataStr);

                            // A missing operator, or a missing callId or callAccount for operator
                            // 1003, throws. The catch only prints it, and the event is still
                            // finished and updated below.
                            int operator = messageJsObject.getInt("operator");
                            switch (operator) {
                            case 1001:
                                Logger.info(TAG, "initPushManager() VISALINTERCOM_CALLING");
                            talkListener.onTalkStarted();
                            break;
                            case 1002:
                                Logger.info(TAG, "initPushManager() VISALINTERCOM_ALL_HANGUP");
                            talkListener.onTalkStopped();
                            break;
                            case 1003:
                                 Logger.info(TAG, "initPushManager() VISALINTERCOM_OPEN_DOOR");
                                 String callIdStr = messageJsObject.getString("callId");
                                 String callAccountStr = messageJsObject.getString("callAccount");
                                 Logger.info(TAG, 
                                 "initPushManager() VISALINTERCOM_OPEN_DOOR, callIdStr = " + callIdStr + ", callAccountStr = " + callAccountStr );
                                 talkListener.onRemoteMessage(callIdStr, callAccountStr);
                                    break;
                            default:
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger.error(TAG, "initPushManager() data is NULL");
                    }

                    // wait 2 seconds before reporting the event as finished
                    try {
                        // The sleep blocks whichever thread delivers the callback. An interrupt
                        // only prints the trace, and the end time is still recorded.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    pushMessage.setEndTime(new Timestamp(System.currentTimeMillis()));
                    cloudPM.updateEvent(pushMessage);
                }
            }

            @Override
            public void onFinish(Object obj) {
                super.onFinish(obj);

                Logger.info(TAG, "onLoginSuccess() message = " + obj.toString());

                if (obj instanceof JSONObject) {
                    JSONObject resObj = (JSONObject) obj;
                    JSONObject data = resObj.optJSONObject("data");
                    if (data == null) return;

                    JSONArray jsonArray = data.optJSONArray("pushList");

                    if(null != jsonArray) {
                        // Each entry is stored in an ItemInfo field as follows: title holds
                        // action, owner holds effectTime, location holds expireTime, remark holds
                        // createTime, code holds id and level holds state. toPushMessage reads
                        // them back in the same way.
                        List<ItemInfo> datalist = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                Logger.info(TAG, "onLoginSuccess() jsonObject:" + jsonObject.toString());

                                ItemInfo data1 = new ItemInfo();

                                data1.setTitle(jsonObject.optString("action"));
                                data1.setOwner(jsonObject.optString("effectTime"));
                                data1.setLocation(jsonObject.optString("expireTime"));
                                data1.setRemark(jsonObject.optString("createTime"));

                                data1.setCode(jsonObject.optInt("id"));
                                data1.setLevel(jsonObject.optInt("state"));

                                datalist.add(data1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Logger.info(TAG, "onLoginSuccess() datalist size:" + datalist.size());

                        //降序排列
                        if (datalist.size() > 0) {
                            Collections.sort(datalist, new Comparator<ItemInfo>() {
                                @Override
                                public int compare(ItemInfo o1, ItemInfo o2) {
                                    // The comparator compares o2 before o1 by parsed createTime,
                                    // so an entry created at 10:00 sorts ahead of one created at
                                    // 09:00.
                                    return Long.compare(CommonUtil.dateToTimestamp(o2.getRemark()), CommonUtil.dateToTimestamp(o1.getRemark()));
                                }
                            });

                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            for (ItemInfo pushDataItem : datalist) {
                                Logger.info(TAG, "onLoginSuccess() out pushDataItem action:" + pushDataItem.getTitle());

                                // Each item gets its start time in toPushMessage and its end time
                                // right after, then is sent to cloudPM.updateEvent.
                                AccessEvent pushMessage = toPushMessage(pushDataItem);
                                pushMessage.setEndTime(new Timestamp(System.currentTimeMillis()));
                                cloudPM.updateEvent(pushMessage);
                            }
                        }
                    } else {
                        Logger.error(TAG, "onLoginSuccess() jsonArray is null.");
                    }
                }
            }
        };

        // Until this call succeeds, incoming push messages have no handler here.
        cloudPM.setCallback(pushCallback);
    }
    
    /**
     * Rebuilds an AccessEvent from the ItemInfo fields and turns each stored date string back into
     * a Timestamp with CommonUtil.dateToTimestamp. The start time is the current time.
     */
    private AccessEvent toPushMessage(ItemInfo data) {
        AccessEvent visalintercomPushmessage = new AccessEvent();                                
        visalintercomPushmessage.setId(data.getCode());
        visalintercomPushmessage.setAction(data.getTitle());
        visalintercomPushmessage.setStatus(data.getLevel());
        visalintercomPushmessage.setCreateTime(new Timestamp(CommonUtil.dateToTimestamp(data.getRemark())));
        visalintercomPushmessage.setEffectTime(new Timestamp(CommonUtil.dateToTimestamp(data.getOwner())));
        visalintercomPushmessage.setExpireTime(new Timestamp(CommonUtil.dateToTimestamp(data.getLocation())));
        visalintercomPushmessage.setStartTime(new Timestamp(System.currentTimeMillis()));
        
        return visalintercomPushmessage;
    }
}
