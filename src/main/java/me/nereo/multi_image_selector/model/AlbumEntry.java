/*
 * Holds an album's folder path, image count and cover path as a Serializable value; the
 * constructor sets the private fields, and afterwards they are only read.
 */
package me.nereo.multi_image_selector.model;

import java.io.Serializable;

/**
 * 相册: 文件夹路径、图片数和封面.
 */
public class AlbumEntry implements Serializable {
    private String path;
    private int count;
    private String coverPath;

    public AlbumEntry(String path, int count, String coverPath) {
        this.path = path;
        this.count = count;
        this.coverPath = coverPath;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the same field as getPath.
     */
    public String getFolderPath() {
        return path;
    }

    public int getCount() {
        return count;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
