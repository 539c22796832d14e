/*
 * Sends a save-preset-mode request to the server only and, on success, updates the locally stored
 * preset. setFrequentlyMode keeps the id, name, command and value1 in fields, builds the command
 * with all four values and sends it asynchronously. The reply, or a failed send, arrives as
 * SetFrequentlyModeEvent in onEventMainThread, which reads those fields back. A second call before
 * the first reply therefore changes what the first reply writes.
 */
package com.zenlavex.homemate.model;

import com.zenlavex.homemate.bo.CommandInfo;
import com.zenlavex.homemate.bo.FrequentlyMode;
import com.zenlavex.homemate.core.CommandFactory;
import com.zenlavex.homemate.dao.FrequentlyModeDao;
import com.zenlavex.homemate.event.SetFrequentlyModeEvent;
import com.zenlavex.homemate.model.base.RequestConfig;
import com.zenlavex.homemate.util.MyLogger;

import de.greenrobot.event.EventBus;

/**
 * 保存预设模式
 */
public class FrequentlyModeRequest extends BaseRequest2 {

    private static final String TAG = "bo";
    private String frequentlyModeId;
    private String frequentlyModeName;
    private String command;
    private int value1;
    /**
     * One DAO is created per request object and reused by the handler.
     */
    private FrequentlyModeDao frequentlyModeDao;

    public FrequentlyModeRequest() {
        frequentlyModeDao = new FrequentlyModeDao();
    }

    /**
     * 保存预设模式
     *
     * @param uid
     * @param userName
     * @param frequentlyModeId
     * @param frequentlyModeName
     * @param command
     */
    public void setFrequentlyMode(String uid, String userName, String frequentlyModeId, String frequentlyModeName, String command, int value1, int value2, int value3, int value4) {
        // Only these four values are kept for the local update; value2 to value4 go into the
        // command but are never stored here.
        this.frequentlyModeId = frequentlyModeId;
        this.frequentlyModeName = frequentlyModeName;
        this.command = command;
        this.value1 = value1;
        final CommandInfo commandInfo = CommandFactory.createSetFrequentlyModeCommand(mContext, uid, userName,
                frequentlyModeId, frequentlyModeName, command, value1, value2, value3, value4);
        // The only-remote config keeps this request off any local path.
        commandInfo.setRequestConfig(RequestConfig.getOnlyRemoteConfig());
        doRequestAsync(mContext, this, commandInfo);
    }

    @Override
    protected void onAsyncException(String cmd, long serial, int errorCode) {
        // A failed send is posted as the same event type with command code 104 and an update time
        // of 0.
        EventBus.getDefault().post(new SetFrequentlyModeEvent(cmd, 104, serial, errorCode, 0L));
    }

    public final void onEventMainThread(SetFrequentlyModeEvent event) {
        long serial = event.getSerial();
        boolean needProcess = needProcess(serial);
        if (needProcess && event.getCmd() == 104) {
            // Tracking is stopped and the subscription dropped before the result is looked at, so
            // each request handles one reply.
            stopRequest();
            unregisterEvent(this);
            if (event.getResult() == 0) {

                // Only a preset already stored under this id is updated, with the server's update
                // time; if none exists, nothing is inserted.
                FrequentlyMode frequentlyMode = frequentlyModeDao.getFrequentlyMode(frequentlyModeId);
                if (frequentlyMode != null) {
                    frequentlyMode.setFrequentlyModeId(frequentlyModeId);
                    frequentlyMode.setName(frequentlyModeName);
                    frequentlyMode.setCommand(command);
                    frequentlyMode.setValue1(value1);
                    frequentlyMode.setUpdateTime(event.getUpdateTime());
                    frequentlyModeDao.insertData(frequentlyMode);
                }
            }
            // The listener receives the event for success and failure alike.
            if (eventDataListener != null) {
                eventDataListener.onResultReturn(event);
            }
        } else {
            MyLogger.commLog().e("onEventMainThread()-Serial not equal." + "reSerial:"
                    + serial + ",serial:" + mSerials);
        }

    }
}
