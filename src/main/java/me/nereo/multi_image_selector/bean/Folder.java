/*
 * Holds an image folder's name, path, cover and images; two folders are equal when their paths
 * match, so collections treat them as one.
 */
package me.nereo.multi_image_selector.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 图片所在的文件夹: 名称、路径、封面和其中的图片; 按路径判断相同.
 */
public class Folder {
    public String name;
    public String path;
    public Image cover;
    public List<Image> images;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Folder)) {
            return false;
        }
        return TextUtils.equals(path, ((Folder) o).path);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, which agrees with equals, where two null paths count as equal.
        return path == null ? 0 : path.hashCode();
    }
}
