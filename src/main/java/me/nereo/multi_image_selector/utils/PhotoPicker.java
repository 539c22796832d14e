/*
 * Starts PhotoWallActivity for request 1001 with the selection limit and single-pick flag as
 * intent extras; the result reaches the caller's onActivityResult.
 */
package me.nereo.multi_image_selector.utils;

import android.app.Activity;
import android.content.Intent;

import me.nereo.multi_image_selector.PhotoWallActivity;

/**
 * 打开照片墙选图(请求码1001), 选中的图片以paths返回.
 */
public class PhotoPicker {

    public static void start(Activity activity, int maxSelectedNum, boolean singlePicModel) {
        Intent intent = new Intent(activity, PhotoWallActivity.class);
        intent.putExtra("maxSelectedNum", maxSelectedNum);
        intent.putExtra("isSinglePicModel", singlePicModel);
        activity.startActivityForResult(intent, 1001);
    }
}
