/*
 * Starts the two screens used for listing pictures, both with startActivityForResult. Results
 * therefore arrive in the calling activity's onActivityResult under request code 1001 or 1102.
 */
package com.torsano.oeshop.component.renthuose.picker;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.torsano.oeshop.models.UploadPicEntry;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.CommonPhotoViewActivity;
import me.nereo.multi_image_selector.PhotoWallActivity;

/**
 * 发布房源的选图和看图: 选图结果 (请求码 1001) 与看图后保留的图片 (请求码 1102) 都以 "paths" 返回
 */
public class PicturePicker {

    /**
     * selectCount is passed as maxSelectedNum, the largest number of pictures the photo wall lets
     * the user pick in one go.
     */
    public static void pickPictures(Activity activity, int selectCount) {
        Intent intent = new Intent(activity, PhotoWallActivity.class);
        intent.putExtra("maxSelectedNum", selectCount);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * 预览已选的图片 (跳过空位), 从点中的那张开始
     */
    public static void previewPictures(Activity activity, List<UploadPicEntry> pics, int position) {
        // Entries with an empty or "blank" uri are placeholders and are left out, so viewer
        // positions shift. With pics [a, blank, b] and position 2, paths is [a, b] and start is 1.
        // If position points at a placeholder, start stays 0 and the viewer opens at the first
        // picture.
        ArrayList<String> paths = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < pics.size(); i++) {
            String uri = pics.get(i).uri;
            if (TextUtils.isEmpty(uri) || "blank".equals(uri)) {
                continue;
            }
            if (i == position) {
                start = paths.size();
            }
            paths.add(uri);
        }
        Intent intent = new Intent(activity, CommonPhotoViewActivity.class);
        intent.putExtra("data", paths);
        intent.putExtra("position", start);
        intent.putExtra("canSelected", false);
        activity.startActivityForResult(intent, 1102);
    }
}
