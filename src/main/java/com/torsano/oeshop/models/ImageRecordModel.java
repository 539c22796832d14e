/*
 * Record of one image. It can hold a File, a decoded Bitmap, a local path, an absolute path and a
 * network path, plus a netUrl flag. Nothing links these fields: setting one never updates another,
 * so callers must keep them consistent.
 */
package com.torsano.oeshop.models;

import android.graphics.Bitmap;
import java.io.File;
import java.io.Serializable;

public class ImageRecordModel implements Serializable {
    /**
     * A flag stored independently of netUrlPath. It can be true while netUrlPath is null, or false
     * while netUrlPath is filled.
     */
    private boolean netUrl;
    private String netUrlPath;
    private File file;
    private Bitmap bitmap;
    /**
     * Set directly rather than taken from file. It can differ from file's path if only one of them
     * is updated.
     */
    private String fileLocalPath;
    private String absolutePath;

    public ImageRecordModel() {
    }

    /**
     * Fills every field except absolutePath, which stays null until setAbsolutePath is called.
     */
    public ImageRecordModel(File file, Bitmap bitmap, String fileLocalPath, String netUrlPath, boolean netUrl) {
        this.file = file;
        this.bitmap = bitmap;
        this.fileLocalPath = fileLocalPath;
        this.netUrlPath = netUrlPath;
        this.netUrl = netUrl;
    }

    public boolean isNetUrl() {
        return netUrl;
    }

    public void setNetUrl(boolean netUrl) {
        this.netUrl = netUrl;
    }

    public String getNetUrlPath() {
        return netUrlPath;
    }

    public void setNetUrlPath(String netUrlPath) {
        this.netUrlPath = netUrlPath;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }
}
