/*
 * Uploads call records to the switch service in one request. The outcome reaches UploadListener on
 * the main thread: 1 for a success callback, 0 for a failure callback or an error. The error
 * string is always null.
 */
package com.torsano.visitor.model.api.action;

import android.content.Context;

import com.google.gson.Gson;
import com.torsano.lib.util.Logger;
import com.torsano.visitor.model.api.ApiFactory;
import com.torsano.visitor.model.bean.BaseActionVisitor;
import com.torsano.visitor.model.bean.UploadRecordBody;
import com.torsano.visitor.model.bean.VoipRoomVisitor;
import com.torsano.visitor.util.ErrorHandler;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录上传
 *
 */
public class RecordUploader {

    public interface UploadListener {
        void onResult(int result, String error);
    }


    /**
     * Wraps a single record in a one-element list and delegates. A null context or item returns
     * without calling the listener.
     */
    public static void uploadRecord(Context context, VoipRoomVisitor item, UploadListener listener) {
        if (context == null || item == null) {
            return;
        }
        List<VoipRoomVisitor> records = new ArrayList<>(1);
        records.add(item);
        uploadRecords(context, records, listener);
    }

    public static void uploadRecords(Context context, List<VoipRoomVisitor> records, final UploadListener listener) {
        // A null context, a null list or an empty list returns at once, and the listener is never
        // called.
        if (context == null || records == null || records.size() < 1) {
            return;
        }
        UploadRecordBody body = new UploadRecordBody();
        // All records are serialised by Gson into one JSON array string set on the body, so two
        // records go out as a single text field.
        body.setRecordListStr(new Gson().toJson(records));

        ApiFactory.getSwitchApi().uploadRecord(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseActionVisitor(context.getApplicationContext()) {
                           @Override
                           public void onCompletedCall(Object o) {
                               // Completion only logs. Only the success, failure and error paths
                               // notify the listener.
                               Logger.d("uploadRecord onSuccessedCall response = " + o);
                           }

                           @Override
                           public void onFailedCall(Object o) {
                               if (listener != null) {
                                   listener.onResult(0, null);
                               }
                           }

                           @Override
                           public void onSuccessedCall(Object o) {
                               Logger.d("uploadRecord onSuccessedCall response = " + o);
                               if (listener != null) {
                                   listener.onResult(1, null);
                               }
                           }
                       }
                        , new ErrorHandler(context.getApplicationContext()) {
                           @Override
                           public void showError(Throwable throwable) {
                               Logger.d("uploadRecord onSuccessedCall throwable = " + throwable);
                               if (listener != null) {
                                   listener.onResult(0, null);
                               }
                           }
                       }
                );
    }

}
