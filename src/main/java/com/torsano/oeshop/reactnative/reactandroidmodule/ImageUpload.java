/*
 * Exposes image upload to React Native as module ImageUpload. The incoming strings are split into
 * remote URLs, which are kept as they are, and local files, which UploadImageToQnUtils uploads
 * with the given token and url. On success JS gets the remote URLs followed by the upload results,
 * so mixed input comes back reordered.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.torsano.oeshop.common.tools.UploadImageToQnUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Js请求原生方法
 */
public class ImageUpload extends ReactContextBaseJavaModule {
    public ImageUpload(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ImageUpload";
    }

    @ReactMethod
    public void uploadImageWithToken(final String token, String url, String bucket, ReadableArray base64Str, final Callback callback) {
        final List<String> urlList = new ArrayList<>();
        List<String> html64List = new ArrayList<>();
        for (int i = 0; i < base64Str.size(); i++) {
            html64List.add(base64Str.getString(i));
        }
        final List<File> fileList = new ArrayList<>();

        for (String str : html64List) {
            // The first five characters are cut off, so "file:/sdcard/a.jpg" becomes the path
            // "/sdcard/a.jpg".
            if (str.startsWith("file")) {
                str = str.substring(5);
                fileList.add(new File(str));

            } else if (str.startsWith("http")) {
                urlList.add(str);
            } else {
                fileList.add(new File(str));
            }
        }
        UploadImageToQnUtils uploadImageToQnUtils = new UploadImageToQnUtils(getReactApplicationContext());
        uploadImageToQnUtils.uploadImageToQNWuYe(token, fileList, url, null);
        // Success returns ("", array of remote and uploaded strings), and failure returns ("error", "").
        // React Native allows one invoke per callback.
        uploadImageToQnUtils.setPicCallback(new UploadImageToQnUtils.QiniuTokenListener() {
            @Override
            public void onSuccessedcallBack(List<String> strings, List<String> temps, String bucket) {
                Log.d("ImageUpload", "onSuccessedcallBack ");
                WritableArray imageArray = new WritableNativeArray();
                for (String remote : urlList) {
                    imageArray.pushString(remote);
                }
                for (String string : strings) {
                    imageArray.pushString(string);
                }
                callback.invoke("", imageArray);
            }

            @Override
            public void onFailedcallBack() {
                Log.d("ImageUpload", "onFailedcallBack ");
                callback.invoke("error", "");
            }
        });
    }
}
