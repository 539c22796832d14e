package com.torsano.commerce.models;

import android.graphics.Bitmap;

import com.torsano.lib.util.ImageUtil;

public class ImageItemInfo {

    public ImageItemInfo(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ImageItemInfo(String path){
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    String path;

    public Bitmap getBitmap() {
        if (bitmap == null && path != null && !path.startsWith("http://")) {
            bitmap = ImageUtil.loadBitmap(path, 1);
        }
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    Bitmap bitmap;

    public String getBase64Str() {
        if (base64Str == null) {
            Bitmap bitmap = this.bitmap;
            if (path != null && !path.startsWith("http://")) {
                bitmap = ImageUtil.loadBitmap(path, 1);
            }
            if (bitmap != null) {
                // Caches the encoded string, so later calls return it without encoding again; if
                // no bitmap was available, null is returned and the next call tries again.
                base64Str = ImageUtil.bitmapToBase64(bitmap);
            }
        }
        return base64Str;
    }

    public void setBase64Str(String base64Str) {
        this.base64Str = base64Str;
    }

    String base64Str;

    Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    String upload_url;

    public String getUpload_url() {
        return upload_url;
    }

    public void setUpload_url(String upload_url) {
        this.upload_url = upload_url;
    }

}
