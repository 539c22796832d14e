/*
 * Shared settings: a mutable ad image ratio and a picture directory that is created on demand.
 */
package com.torsano.oeshop.common;

import android.os.Environment;

import com.torsano.oeshop.App;

import java.io.File;

/**
 * 公共配置：图片保存目录、广告图宽高比
 */
public class CommonConfig {

    /**
     * 广告图片的高宽比
     */
    public static float imageRatio = 0.4f;

    /**
     * 图片保存目录，没有外部存储时用应用内部目录
     */
    public static String getImageDir() {
        // getExternalFilesDir returns null when shared storage is unavailable, which sends the
        // code to the internal images folder.
        File dir = App.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(App.getAppContext().getFilesDir(), "images");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
