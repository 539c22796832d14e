/*
 * Wraps UploadImageToQnUtils. The constructor registers one listener that forwards results to the
 * current callback field, and upload starts a transfer. Set the callback before results can
 * arrive, because with none set they are dropped.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * 把图片上传到七牛，结果通过 UploadCallback 回到主线程
 */
public class ImageUploader {

    public interface UploadCallback {
        void onSuccess(List<String> result, List<String> messages, String desc);

        void onFailure();
    }

    private final UploadImageToQnUtils uploader;
    private UploadCallback callback;

    public ImageUploader(Context context) {
        uploader = new UploadImageToQnUtils(context);
        uploader.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> urlList, List<String> listFile, String domain) {
                if (callback != null) {
                    // The listener's URL list, file list and domain map to result, messages and
                    // desc, in that order.
                    callback.onSuccess(urlList, listFile, domain);
                }
            }

            @Override
            public void onFailedcallBack() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * @param biz     图片类型
     * @param xid     登录凭证
     * @param version 上传版本
     */
    public void upload(String biz, List<File> files, String xid, String version) {
        // The last argument is always passed as null.
        uploader.uploadImage(biz, files, xid, version, null);
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }
}
