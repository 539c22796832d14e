/*
 * Receives the recordings found by a record-list query, or the error code when the query fails.
 */
package com.lib.funsdk.support;

import com.lib.funsdk.support.models.FunDevRecordFile;

import java.util.List;

public interface OnFunDeviceRecordListener {
    void onRequestRecordListSuccess(List<FunDevRecordFile> files);

    void onRequestRecordListFailed(Integer errCode);
}
