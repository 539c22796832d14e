/*
 * Serializable path and folder pair; ImageScanner.toItem compares its path with each cell's path,
 * ignoring case, to mark that cell checked.
 */
package me.nereo.multi_image_selector.model;

import java.io.Serializable;

/**
 * 已选中的图片及其所在文件夹.
 */
public class SelectedImage implements Serializable {
    public String path;
    public String folder;
}
