/*
 * Turns bitmaps into watermarked image files and registers them with the Android MediaStore. There
 * are two ways to save. saveImageToGallery2 inserts a pending MediaStore row under a relative
 * path, streams a PNG into it and then publishes the row. shoot writes a JPEG into a per-user
 * external-files directory and then inserts a row pointing at that file's absolute path. Both
 * first pass the source through watermarkBitmap, which copies it and stamps a logo scaled by
 * setBitmapSize plus optional text. The other helpers capture the current window without its
 * status bar, write a bitmap to a fixed sdcard path, ask the media scanner to index a file, and
 * format the current local time.
 */
package com.solrinor.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.View;

import com.solrinor.bean.UserInfoBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenShot {
    private final String TAG = ScreenShot.class.getSimpleName();
    /**
     * Assigned the activity on each takeScreenShot call; nothing else in the class reads or writes
     * it.
     */
    Activity activity = null;
    /**
     * The external images collection that addImageAsApplication inserts rows into.
     */
    private final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * 截取当前界面
     */
    private Bitmap takeScreenShot(Activity activity) {

        this.activity = activity;
        View view = activity.getWindow().getDecorView();
        // Enabling and building the cache makes getDrawingCache return a bitmap of the whole
        // window, status bar included.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();

        // 得到状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status bar height and used as the
        // crop offset below.
        int statusHeight = frame.top;
        System.out.println(statusHeight);

        // 得到屏幕长和高
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 去掉状态栏
        Bitmap b = Bitmap.createBitmap(bmp, 0, statusHeight, width, height - statusHeight);
        view.destroyDrawingCache();
        return b;
    }

    /**
     * 通过 MediaStore.Images.Media.RELATIVE_PATH 保存截图
     *
     * @param context 上下文
     * @param style   水印样式
     * @param bmp     图片原图
     * @param logo    logo
     */
    public void saveImageToGallery2(Context context, int style, Bitmap bmp, Bitmap logo) {
        // The empty, non-null text still enters the text branch of watermarkBitmap, so the logo is
        // drawn while the text draws nothing.
        Bitmap newbitMap = watermarkBitmap(style, bmp, "", logo);//添加水印
        Long currTime = System.currentTimeMillis();
        String dateString = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(currTime));
        // The name is the user's pcode, an underscore, the yyyyMMdd-HHmmss timestamp and .png, so
        // two saves in the same second get the same display name.
        String filename = String.format(UserInfoBean.getInstance().getPcode() + "_%s.png", dateString);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, UtilParam.ScreenShotPath_R);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        // MediaStore date columns are in seconds, hence the division of the millisecond clock by
        // 1000.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, currTime / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, currTime / 1000);
        // A one-day expiry lets the system discard the row if it is never published.
        values.put(MediaStore.Images.ImageColumns.DATE_EXPIRES, (currTime + DateUtils.DAY_IN_MILLIS) / 1000);
        // While IS_PENDING is 1 the item stays hidden from other apps until the bytes are written.
        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            try (OutputStream stream = resolver.openOutputStream(uri)) {
                // PNG is lossless, so the quality value is ignored; a false return becomes an
                // IOException so the catch removes the row.
                if (!newbitMap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw new IOException("Failed to compress");
                }
            }
            // Cleared so the update touches only the two publishing columns: pending turned off
            // and expiry removed.
            values.clear();
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
            values.putNull(MediaStore.Images.ImageColumns.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
        } catch (IOException e) {
            // Don't leave an orphan entry in the MediaStore
            resolver.delete(uri, null);
        }
    }

    /**
     * Writes JPEG data at quality 100 into /sdcard/<bitName>.png, creating or overwriting that
     * file.
     */
    public void saveMyBitmap(String bitName, Bitmap mBitmap) {
        File f = new File("/sdcard/" + bitName + ".png");
        try {
            Log.e("截图", "截图00000000000000000000");
            // A failed createNewFile is ignored; opening the FileOutputStream below creates or
            // truncates the file anyway.
            f.createNewFile();
            Log.e("截图", "截图11111111111111111111");
        } catch (IOException e) {
        }
        FileOutputStream fOut = null;
        try {

            Log.e("截图", "截图2222222222222222222");
            fOut = new FileOutputStream(f);
            Log.e("截图", "截图3333333333333333333");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the file cannot be opened, nothing is written and the method returns.
            return;
        }
        Log.e("截图", "截图4444444444444444444444");
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        Log.e("截图", "截图5555555555555555555555");
        try {
            // Flush and close failures are only printed, so the caller never learns of them.
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void scanPhotos(String filePath, Context context) {
        // Asks the media scanner to index the file at filePath so galleries can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Returns local time as yyyyMMddHHmmss; Time.month is zero-based, so month 2 becomes "03", and
     * each field under 10 gets a leading zero.
     */
    private String getData() {
        Time t = new Time();
        t.setToNow();
        String year = t.year + "";
        String month = t.month + 1 < 10 ? "0" + (t.month + 1) : (t.month + 1) + "";
        String day = t.monthDay < 10 ? "0" + t.monthDay : t.monthDay + "";
        String hour = t.hour < 10 ? "0" + t.hour : t.hour + "";
        String minute = t.minute < 10 ? "0" + t.minute : t.minute + "";
        String second = t.second < 10 ? "0" + t.second : t.second + "";
        return year + month + day + hour + minute + second;
    }

    /**
     * Same fields as getData, formatted as yyyy/MM/dd HH:mm:ss; for example 9:05:07 in the morning
     * shows as 09:05:07.
     */
    public String getCurrentData() {
        Time t = new Time();
        t.setToNow();
        String year = t.year + "/";
        String month = t.month + 1 < 10 ? "0" + (t.month + 1) + "/" : (t.month + 1) + "" + "/";
        String day = t.monthDay < 10 ? "0" + t.monthDay + " " : t.monthDay + "" + " ";
        String hour = t.hour < 10 ? "0" + t.hour + ":" : t.hour + "" + ":";
        String minute = t.minute < 10 ? "0" + t.minute + ":" : t.minute + "" + ":";
        String second = t.second < 10 ? "0" + t.second : t.second + "";
        String time = year + month + day + hour + minute + second;
        return time;
    }

    /**
     * Draws src unchanged onto a new ARGB_8888 bitmap of the same size and stamps the marks onto
     * that copy, leaving src untouched; a null src returns null.
     */
    private Bitmap watermarkBitmap(int style, Bitmap src, String text, Bitmap logo) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(src, 0, 0, null);

        // A null text skips both the logo and the text.
        if (text != null) {
            Typeface font = Typeface.create("宋体", Typeface.BOLD);
            TextPaint textPaint = new TextPaint();

            textPaint.setColor(Color.WHITE);
            textPaint.setShadowLayer(1f, 2f, 2f, Color.WHITE);// 设置阴影
            textPaint.setTypeface(font);
            // Size 30 is kept only when logo is null; with a logo, the style branch below replaces
            // it.
            textPaint.setTextSize(30);
            if (logo != null) {
                Bitmap markBitmap = null;
                Paint paint = new Paint();
                // Style 0 or 1 uses a quarter-size logo and 16 px text, higher styles a third-size
                // logo and 20 px text; a 400 x 200 logo at style 0 becomes 100 x 50 and on a 1920
                // x 1080 source is drawn at (1815, 1025), 5 px in from the bottom-right corner.
                if (style < 2) {
                    textPaint.setTextSize(16);
                    markBitmap = setBitmapSize(logo, 0.25f);
                } else {
                    textPaint.setTextSize(20);
                    markBitmap = setBitmapSize(logo, 0.33333334f);
                }
                canvas.drawBitmap(markBitmap, w - markBitmap.getWidth() - 5, h - markBitmap.getHeight() - 5, paint);// 绘制上去水印图片
            }
            // x and y give where the text baseline starts, so the text sits near the top-left
            // corner, further in for higher styles.
            if (style < 2) {
                canvas.drawText(text, 20, 20, textPaint);// 绘制上去字，开始未知x,y采用那只笔绘制
            } else {
                canvas.drawText(text, 40, 40, textPaint);// 绘制上去字，开始未知x,y采用那只笔绘制
            }

        }
        canvas.save();
        canvas.restore();
        return newBitmap;

    }

    /**
     * Scales both axes by the same factor with filtering; a 400-pixel width at 0.25 gives 100.
     */
    private Bitmap setBitmapSize(Bitmap srcBitmap, float scale) {
        int bitmapWidth = srcBitmap.getWidth();
        int bitmapHeight = srcBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(srcBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }

    /**
     * Synchronized on this instance, so concurrent shoot calls on one ScreenShot object run one at
     * a time.
     */
    public synchronized void shoot(Context context, Bitmap bmp, String text, Bitmap logo, ContentResolver resolver, int style) {
        // A 0 to 99 suffix without zero padding, appended directly after the 14-digit timestamp,
        // so the name ends in one or two extra digits.
        String randomNum = String.valueOf((int) (Math.random() * 100));
        String name = "NimbusCam_" + getData() + randomNum;
        // Without mounted external storage the call returns without saving anything.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Environment.getExternalStorageDirectory();
            String savedDir = UtilParam.getScreenShotPath();
            Bitmap newbitMap = watermarkBitmap(style, bmp, text, logo);
            addImageAsApplication(resolver, newbitMap, name, savedDir);
        }
    }

    /**
     * Add an image to media store.
     *
     * @param b bitmap to be stored
     * @param name shown in MediaStore
     * @param parentPath in the external storage
     */
    private Uri addImageAsApplication(
            ContentResolver resolver, Bitmap b, String name, String parentPath) {
        // Uses the current time as date taken, names the file name + .jpeg and passes no raw JPEG
        // bytes, so the bitmap is what gets written.
        return addImageAsApplication(resolver, name,
                System.currentTimeMillis(), parentPath, name + ".jpeg", b, null);
    }

    /**
     * Writes the file first, then inserts a row pointing at it. parentPath must end with a
     * separator because path is plain concatenation, as getScreenShotPath() does. Returns null on I/O
     * failure. jpegData is used only when bitmap is null.
     */
    private Uri addImageAsApplication(ContentResolver resolver,
            String title, long dateTaken, String parentPath, String filename, Bitmap bitmap,
            byte[] jpegData) {
        String path = parentPath + filename;
        OutputStream out = null;
        try {
            File dir = new File(parentPath);
            if (!dir.exists()) {
                dir.mkdirs();
                Log.d(TAG, dir.toString() + " create");
            }
            File file = new File(parentPath, filename);
            // If a file with this name already exists, createNewFile returns false, nothing is
            // written, and a row is still inserted below for the existing file.
            if (file.createNewFile()) {
                out = new FileOutputStream(file);
                if (bitmap != null) {
                    // JPEG at quality 75, lower than the other two save methods use.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                } else {
                    out.write(jpegData);
                }
            }
        } catch (FileNotFoundException e) {
            Log.w(TAG, e);
            return null;
        } catch (IOException e) {
            Log.w(TAG, e);
            return null;
        } finally {
            // Closing is attempted on every path, and any error from close is swallowed.
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable t) {
                }
            }
        }

        // Insert into MediaStore.
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.ImageColumns.TITLE, title);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // DATA holds the absolute file path, which is how this row points at the file written
        // above.
        values.put(MediaStore.Images.ImageColumns.DATA, path);
        return resolver.insert(IMAGE_URI, values);
    }
}
