/*
 * Utility helpers for the SDK screens. They convert dp and sp to pixels, read the screen size,
 * capture a view's pixels, and check whether an activity is the front one of its task. They also
 * decode hex text, draw QR codes, find this year's daylight-saving dates and pass visible text
 * through FunSDK.TS for translation. Every method is static and keeps no state between calls.
 */
package com.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lib.FunSDK;
import com.lib.sdk.bean.DayLightTimeBean;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Helpers of the SDK screens: sizes, screen, QR codes, daylight saving and text translation.
 */
public class XUtils {
    /**
     * Scales dp by the display density and truncates toward zero, so 10 dp at density 1.5 gives 15
     * px and 10.5 dp gives 15 rather than 16.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Like dp2px, but the scale also includes the user's font-size setting, so the result changes
     * when the system text size changes.
     */
    public static int sp2px(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Reads the current display metrics, so the value follows the present orientation.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** The view as drawn, one colour per pixel, row by row; null before it has a size. */
    public static int[] getButtonPixels(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        // ARGB_8888 keeps the alpha channel, so transparent parts of the view come back with alpha
        // 0 rather than as black.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[width * height];
        // The stride equals the width, so the pixel at column x of row y sits at index y * width +
        // x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The colours are already copied into the array, so the bitmap can be released at once.
        bitmap.recycle();
        return pixels;
    }

    /** Whether activity is the one in front of its task. */
    public static boolean isTopActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the activity is assumed to be in front rather than reported
        // as hidden.
        if (manager == null) {
            return true;
        }
        // Asks for one task only, the one in front; on newer platforms this list may hold only the
        // caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        // When the front task is unknown, the result leans to true, as it does when there is no
        // manager.
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return true;
        }
        ComponentName top = tasks.get(0).topActivity;
        // Matches by class name, so any instance of the same activity class on top also counts as
        // this one.
        return top.getClassName().equals(activity.getClass().getName());
    }

    /** Hex digits, two per character, as the text they encode: "414243" gives "ABC". */
    public static String asciiToString(String hex) {
        StringBuilder sb = new StringBuilder();
        // Reads two digits per step; an odd trailing digit is dropped, so "41424" gives "AB". A
        // non-hex pair throws NumberFormatException.
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            sb.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }

    /** A size by size QR code of content, black on white; logo, when given, sits in the middle. */
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
            // A margin of 1 leaves a one-module white border instead of the encoder's wider
            // default.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The matrix is indexed (x, y) and the array row by row, so y * size + x
                    // places each module.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (logo != null) {
                Canvas canvas = new Canvas(bitmap);
                // Centres the logo by its own size; a logo larger than size gets negative offsets
                // and is clipped on every side.
                canvas.drawBitmap(logo, (size - logo.getWidth()) / 2f, (size - logo.getHeight()) / 2f, null);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This year's daylight-saving period of the zone, found day by day; useDLT is false for a zone
     * without one.
     */
    public static DayLightTimeBean getDayLightTimeInfo(TimeZone timeZone) {
        DayLightTimeBean bean = new DayLightTimeBean();
        Calendar calendar = Calendar.getInstance(timeZone);
        bean.year = calendar.get(Calendar.YEAR);
        bean.useDLT = timeZone.useDaylightTime();
        if (!bean.useDLT) {
            return bean;
        }
        // Starts at noon on 1 January, so each day is judged by whether noon falls inside daylight
        // time. This keeps night-time clock changes out of the comparison.
        calendar.set(bean.year, Calendar.JANUARY, 1, 12, 0, 0);
        boolean lastInDst = timeZone.inDaylightTime(calendar.getTime());
        // Steps 366 times from 1 January, through 1 January of the next year in a common year. In
        // a southern zone the end date is found first, around autumn, and the begin date later.
        for (int day = 0; day < 366; day++) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            Date date = calendar.getTime();
            boolean inDst = timeZone.inDaylightTime(date);
            if (inDst && !lastInDst) {
                // Calendar.MONTH counts from 0, hence the +1; a switch on 31 March stores month 3,
                // day 31. A later switch in the same year overwrites an earlier one.
                bean.beginMonth = calendar.get(Calendar.MONTH) + 1;
                bean.beginDay = calendar.get(Calendar.DAY_OF_MONTH);
            } else if (!inDst && lastInDst) {
                bean.endMonth = calendar.get(Calendar.MONTH) + 1;
                bean.endDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
            lastInDst = inDst;
        }
        return bean;
    }

    /** Translates the text and hint of every text view in the activity's content. */
    public static void translateLayoutLanguage(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            // Starts from the activity's content frame, so the action bar and decor views are left
            // as they are.
            translateLayoutLanguage((ViewGroup) content);
        }
    }

    public static void translateLayoutLanguage(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            if (view instanceof ViewGroup) {
                // Descends into child groups depth-first, so nested layouts of any depth are
                // covered.
                translateLayoutLanguage((ViewGroup) view);
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (textView.getText() != null) {
                    // Passes the text currently shown to FunSDK.TS, so a second call translates
                    // text that was already translated.
                    textView.setText(FunSDK.TS(textView.getText().toString()));
                }
                if (textView.getHint() != null) {
                    textView.setHint(FunSDK.TS(textView.getHint().toString()));
                }
            }
        }
    }
}
