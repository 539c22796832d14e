/*
 * Marks one pushed message as viewed on the server. setMsgRead builds a request from the current
 * user's xid and the message id and sets its view flag. It then converts the request to a map with
 * CommonUtil.objectToMap and sends it on the io scheduler. The constructor only stores the
 * collaborators it is given.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.dao.PushDao;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.UpdateMsgStateRequest;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 推送消息的状态同步：点开推送后把该条消息标为已读
 */
public class PushUpdateHelper {
    private Context context;
    private MessageApi messageApi;
    private PushDao pushDao;

    public PushUpdateHelper(Context context, MessageApi messageApi, PushDao pushDao) {
        this.context = context;
        this.messageApi = messageApi;
        this.pushDao = pushDao;
    }

    /**
     * 通知服务端该消息已查看，结果不影响界面
     */
    public void setMsgRead(String msgId) {
        UpdateMsgStateRequest request = new UpdateMsgStateRequest(User.getIns(context).getXid(), msgId);
        request.setIsView(1);
        // With no observeOn, both callbacks run off the main thread. Success is ignored and
        // failures are only printed, so callers learn nothing either way and no local state
        // changes.
        messageApi.updateMsgState(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
