/*
 * Handles messages arriving on the MINA push session, each a JSON string. A direct push is checked
 * against the proxy's close command, broadcast inside the app and acknowledged with state 2
 * through the proxy. A response carrying a push list is first filtered to drop calls that are
 * marked as ended, and each remaining item is broadcast as a cached message and acknowledged. Call
 * ids of ended calls build up in callIds until LinphoneService invokes the cleaner registered
 * here, so they keep filtering later responses.
 */
package com.talleno.pushlib.connection;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talleno.pushlib.OEPushService;
import com.talleno.pushlib.R;
import com.talleno.pushlib.model.PushConfig2;
import com.talleno.pushlib.model.PushMessage;
import com.talleno.pushlib.model.PushParams;
import com.talleno.pushlib.model.PushResponse;
import com.talleno.pushlib.model.StateParmas;
import com.talleno.talkback.LinphoneService;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.json.JSONObject;

/**
 *  描述：消息处理类，最终拿到的是消息体的json字符串，包含指令及指令参数
 *
 */
public class PushMessageHandler extends IoHandlerAdapter {

    private static final String TAG = "b";

    private PersistentConnection proxy;
    private PushConfig2 pushConfig = null;
    private Gson gson = new Gson();

    private Context context;

    PushMessageHandler(PersistentConnection proxy, PushConfig2 pushConfig, Context context) {
        this.pushConfig = pushConfig;
        this.proxy = proxy;
        this.context = context;
    }

    //消息接收
    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        // Any parse or handling error is printed and swallowed here, so it never reaches
        // exceptionCaught.
        try {
            String content = message.toString();

            JSONObject json = new JSONObject(content);
            // The message check comes first, so JSON that has rId, command, param and code is
            // treated as a message; JSON matching neither shape is dropped.
            if (isMessageJson(json)) { // 判断当前接受是否是下发消息
                Log.i(TAG, "messageReceived isMessage: " + json);
                PushMessage pushMessage = gson.fromJson(message.toString(), PushMessage.class);
                // A push that the proxy handles as a close command is neither broadcast nor
                // acknowledged.
                if (proxy.handleCloseCommand(pushMessage)) {
                    return;
                }
                pushMessage.setFromCache(false);
                broadcastMessage(pushMessage);//转发消息
                reportState(pushMessage.getParam(), 2);//状态上报
            } else if (isResponseJson(json)) { // 判断当前接受是否是响应消息
                Log.i(TAG, "message is response");
                PushResponse response = gson.fromJson(message.toString(), PushResponse.class);
                // A response with no data or an empty push list is ignored entirely.
                if (response.getData() != null && response.getData().getPushList() != null &&
                        response.getData().getPushList().size() > 0) {
                    // 链接建立后，读取推送数据之后再次创建新的 callID 缓冲区
                    LinphoneService.setCallIdListCleaner(new LinphoneService.CallIdListCleaner() {
                        @Override
                        public void cleanCallIdList() {
                            Log.i(TAG, "message cleanCallIdList");
                            clearCallIds();
                        }
                    });

                    // Items left after filtering are acknowledged before they are broadcast.
                    List<PushParams> paramsList = filterCancelledCalls(response.getData().getPushList());
                    if (paramsList.size() > 0) {
                        for (PushParams params : paramsList) {
                            Log.i(TAG, "isResponse pushParams:" + params.toString());
                            reportState(params, 2);

                            PushMessage pushMessage = new PushMessage();
                            // Rebuilt as a message with rId -1 and fromCache true, so receivers
                            // can tell it apart from a direct push.
                            pushMessage.setrId(-1);
                            pushMessage.setParam(params);
                            pushMessage.setFromCache(true);
                            broadcastMessage(pushMessage);
                        }
                    } else {
                        // When filtering leaves nothing, the toast is posted to the main looper,
                        // because this callback runs on a MINA thread that has none.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OEPushService.getInstance(),OEPushService.getInstance().getText(R.string.receiver_call_finish), Toast.LENGTH_LONG).show();
                            }
                        });
                        Log.e(TAG, "message is response  paramsList is null");
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接受下发消息转发
     *
     * @param message
     */
    private void broadcastMessage(PushMessage message) {
        Log.i(TAG, "notifyMessageReceive in");
        // The action is the receiver name from the config and the package is set, so only this
        // app's receiver gets the PushMessage.
        Intent intent = new Intent(pushConfig.getReceiverName());
        intent.putExtra("pushData", message);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 接受下发消息状态上报
     *
     * @param params 消息体内容
     * @param state  状态值
     */
    private void reportState(PushParams params, int state) {
        try {
            StateParmas changeParams = new StateParmas();
            changeParams.setId(params.getId());
            changeParams.setUid(pushConfig.getExtra());
            changeParams.setTagsStr(params.getTagsStr());
            changeParams.setState(state);
            // Picks the time in order. Example: with state 2, readTime null and executeTime set,
            // executeTime is used; if both are null, the current time is formatted.
            if (state == 2 && params.getReadTime() != null) {
                changeParams.setTime(params.getReadTime());
            } else if (params.getExecuteTime() != null) {
                changeParams.setTime(params.getExecuteTime());
            } else {
                changeParams.setTime(PushUtil.formatTime(System.currentTimeMillis()));
            }
            // Request type 3 is sent on an IO thread; the result is only logged and failures are
            // printed, with no retry.
            proxy.sendRequest(3, changeParams).subscribeOn(Schedulers.io()).subscribe(
                    new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            Log.i(TAG, "message state changed " + aBoolean);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isMessageJson(JSONObject json) {
        return json.has("rId") && json.has("command") && json.has("param");
    }

    public static boolean isResponseJson(JSONObject json) {
        return json.has("rId") && json.has("code");
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        super.exceptionCaught(session, cause);
        Log.i(TAG, "exceptionCaught");
        cause.printStackTrace();
    }

    /**
     * Grows across responses and is emptied only by clearCallIds, so an id seen once keeps
     * filtering later responses until then.
     */
    List<String> callIds = new ArrayList<>();

    // 过滤响应中 cmd 为 3 或 4 的通话对应的 pushParams
    private List<PushParams> filterCancelledCalls(List<PushParams> paramsList) {
        // First pass: a param whose action JSON has typeC "4517" and cmd 3 or 4 adds its callId.
        // If cmd is not stored as an integer, the cast fails and the catch skips that param.
        for (PushParams params : paramsList) {
            try {
                JSONObject json = new JSONObject(params.getAction());
                if (json.has("typeC") && "4517".equals((String) json.get("typeC"))) {
                    int type = (int) json.get("cmd");
                    if (type == 3 || type == 4) {
                        String cId = json.getString("callId");
                        callIds.add(cId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Second pass: every param whose action text contains a recorded id as a substring is
        // collected, including the cmd 3 or 4 entry itself. Example: [A: callId x cmd 1, B: callId
        // x cmd 3] records x, matches both A and B, and returns an empty list, which leads to the
        // toast.
        if (callIds.size() > 0) {
            List<PushParams> incomeCalls = new ArrayList<>();
            for (String cid : callIds) {
                for (PushParams params : paramsList) {
                    if (params.getAction().contains(cid)) {
                        incomeCalls.add(params);
                    }
                }
            }
            // Removal compares whole action strings, so all entries with an equal action are
            // removed; the passed list is changed in place and returned.
            for (PushParams income : incomeCalls) {
                for (Iterator<PushParams> it = paramsList.iterator(); it.hasNext(); ) {
                    PushParams pp = it.next();
                    if (pp.getAction().equals(income.getAction())) {
                        it.remove();
                    }
                }
            }
        }
        return paramsList;
    }

    public void clearCallIds(){
        if(callIds.size()> 0){
            callIds.clear();
        }
    }

    /**
     * These session events need no handling in this class.
     */
    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
    }
}
