/*
 * Holds one local image's path, name, time and folder; equality and hashing use only the path, so
 * two entries with one path are duplicates.
 */
package me.nereo.multi_image_selector.bean;

import android.text.TextUtils;

/**
 * 一张本地图片; 按路径判断相同.
 */
public class Image {
    public String path;
    public String name;
    public long time;
    public String folder;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Image)) {
            return false;
        }
        return TextUtils.equals(path, ((Image) o).path);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, which agrees with equals, since TextUtils.equals counts two
        // nulls as equal.
        return path == null ? 0 : path.hashCode();
    }
}
