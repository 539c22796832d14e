/*
 * Reports a finished bind for a uid: a success flag, a result code, the bound entries and the
 * failed entries.
 */
package com.zenlavex.homemate.api.listener;

import com.zenlavex.homemate.bo.BindFail;
import com.zenlavex.homemate.bo.RemoteBind;

import java.util.List;

/**
 * 遥控器绑定结果上报
 */
public interface OnRemoteBindFinishListener {
    void onRemoteBindFinish(String uid, boolean success, int result, List<RemoteBind> successList,
                            List<BindFail> failList);
}
