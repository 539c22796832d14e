/*
 * Reads one page of a table per call using command 4 and passes each outcome to handleReadResult
 * together with the LoadTarget that asked for it. read maps the new serial to its target, then
 * sends through the inherited doRequestAsync, which also registers this object on EventBus. A
 * reply arrives as a QueryDataEvent on the main thread; a send failure is turned into a
 * ReadDataResult holding the error code. Both paths remove the target, so each serial is reported
 * at most once.
 */
package com.zenlavex.homemate.model;

import android.content.Context;

import com.zenlavex.homemate.bo.CommandInfo;
import com.zenlavex.homemate.core.load.LoadTarget;
import com.zenlavex.homemate.core.load.ReadDataResult;
import com.zenlavex.homemate.event.QueryDataEvent;
import com.zenlavex.homemate.model.base.RequestConfig;
import com.zenlavex.protocol.GatewayCommandBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 分页读取一张表(命令4),每页的结果通过handleReadResult返回
 */
public abstract class TableDataReader extends BaseRequest2 {
    /**
     * Serial to requesting target; an entry lives from read until the reply, the send failure or
     * cancel.
     */
    private final Map<Long, LoadTarget> targets = new ConcurrentHashMap<>();

    public TableDataReader(Context context) {
        mContext = context;
    }

    public void read(LoadTarget loadTarget, int pageIndex, String dataType, long lastUpdateTime) {
        // A fresh RequestConfig has state 0 and target 0, which RequestConfig's own comments
        // describe as local first then remote, aimed at the server.
        read(loadTarget, pageIndex, dataType, lastUpdateTime, new RequestConfig());
    }

    public void read(LoadTarget loadTarget, int pageIndex, String dataType, long lastUpdateTime,
                     RequestConfig requestConfig) {
        long serial = GatewayCommandBuilder.generateSerial();
        JSONObject json = new JSONObject();
        try {
            // A null uid is sent as an empty string in the JSON, but CommandInfo keeps the null.
            json.put("uid", loadTarget.uid == null ? "" : loadTarget.uid);
            json.put("cmd", 4);
            json.put("serial", serial);
            json.put("userName", loadTarget.userName);
            json.put("familyId", loadTarget.familyId);
            json.put("tableName", loadTarget.tableName);
            json.put("pageIndex", pageIndex);
            json.put("dataType", dataType);
            json.put("lastUpdateTime", lastUpdateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommandInfo commandInfo = new CommandInfo(loadTarget.uid, 4, serial, json);
        // With a null config, the CommandInfo keeps whatever config it was built with.
        if (requestConfig != null) {
            commandInfo.setRequestConfig(requestConfig);
        }
        // Mapped before sending, because a failure or reply can arrive on another thread as soon
        // as doRequestAsync starts.
        targets.put(serial, loadTarget);
        doRequestAsync(mContext, this, commandInfo);
    }

    /**
     * After cancel, late replies fail needProcess and late send failures find no target, so
     * handleReadResult is not called for pages still outstanding.
     */
    public void cancel() {
        stopRequest();
        targets.clear();
        unregisterEvent(this);
    }

    @Override
    protected void onAsyncException(String uid, long serial, int errorCode) {
        // This runs on the executor thread that tried the send, not the main thread. Removing the
        // target is also the guard: null means the reply already arrived or cancel ran, so nothing
        // is reported.
        LoadTarget loadTarget = targets.remove(serial);
        if (loadTarget != null) {
            stopRequest(serial);
            // Example: a send returning 3 for serial 100 produces a result with cmd 4, serial 100
            // and result 3, and nothing else filled in by this method.
            ReadDataResult readDataResult = new ReadDataResult();
            readDataResult.uid = uid;
            readDataResult.cmd = 4;
            readDataResult.serial = serial;
            readDataResult.result = errorCode;
            handleReadResult(loadTarget, readDataResult);
        }
    }

    protected abstract void handleReadResult(LoadTarget loadTarget, ReadDataResult readDataResult);

    public final void onEventMainThread(QueryDataEvent event) {
        long serial = event.getSerial();
        if (needProcess(serial)) {
            stopRequest(serial);
            // The target can already be gone if the send-failure path removed it between the
            // serial check and this line.
            LoadTarget loadTarget = targets.remove(serial);
            if (loadTarget != null) {
                handleReadResult(loadTarget, event.getReadDataResult());
            }
        }
    }
}
