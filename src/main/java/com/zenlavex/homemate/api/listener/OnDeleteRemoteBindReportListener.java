/*
 * Receives, for a uid, the bind ids that were removed and those that failed, along with the
 * operator value.
 */
package com.zenlavex.homemate.api.listener;

import com.zenlavex.homemate.bo.BindFail;

import java.util.List;

/**
 * 遥控器删除绑定上报
 */
public interface OnDeleteRemoteBindReportListener {
    void onRemoteBindFinish(String uid, int operator, List<String> successIds, List<BindFail> failIds);
}
