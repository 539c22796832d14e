/*
 * Plain serializable cell record that ImageScanner fills; checked is set when the cell's path is
 * already among the selected images.
 */
package me.nereo.multi_image_selector.model;

import java.io.Serializable;

/**
 * 照片墙中的一格: type为1时是拍照入口, 0时是图片.
 */
public class ImageItem implements Serializable {
    public String path;
    public String folder;
    public int type;
    public boolean checked;
}
