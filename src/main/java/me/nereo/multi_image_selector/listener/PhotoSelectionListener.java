/*
 * Callbacks that report a photo's selection change, open the camera and read the selected count.
 */
package me.nereo.multi_image_selector.listener;

/**
 * 照片墙的回调: 选中或取消一张图片、打开相机、取已选数量.
 */
public interface PhotoSelectionListener {
    void onItemSelected(boolean isSelected, String itemPath, String folderPath);

    void openCamera();

    int getSelectedCount();
}
