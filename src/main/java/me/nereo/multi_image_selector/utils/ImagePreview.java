/*
 * Starts CommonPhotoViewActivity in selectable mode for request 1102, with the paths, start
 * position, selection limit and already selected indexes as extras.
 */
package me.nereo.multi_image_selector.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedList;

import me.nereo.multi_image_selector.CommonPhotoViewActivity;

/**
 * 打开大图预览(请求码1102).
 */
public class ImagePreview {

    public static void start(Activity activity, int position, ArrayList<String> paths, ArrayList<Integer> selectedIndexes,
                             int maxSelectCount) {
        Intent intent = new Intent(activity, CommonPhotoViewActivity.class);
        intent.putExtra("data", paths);
        intent.putExtra("position", position);
        intent.putExtra("canSelected", true);
        intent.putExtra("maxSelectCount", maxSelectCount);
        // Copies the indexes into a LinkedList, the type the extra then holds; a null list throws
        // NullPointerException here.
        intent.putExtra("selectedPositionList", new LinkedList<Integer>(selectedIndexes));
        activity.startActivityForResult(intent, 1102);
    }
}
