/*
 * Reads the default display's size through WindowManager; Display.getSize reports the app-usable
 * area, which can leave out system bars.
 */
package me.nereo.multi_image_selector.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * 屏幕尺寸.
 */
public class ScreenUtils {

    /**
     * 屏幕宽高(像素), x为宽, y为高.
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point out = new Point();
        wm.getDefaultDisplay().getSize(out);
        return out;
    }
}
