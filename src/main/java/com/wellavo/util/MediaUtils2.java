/*
 * Helpers for the album scan. They decide by file extension whether a path is a picture or a
 * video, and find a file's date by preferring the EXIF date-time tag and falling back to the
 * last-modified time.
 */
package com.wellavo.util;

import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaUtils2 {
    //获取文件的时间
    public static Date getFileDate(File mFile) {
        // If EXIF cannot read the file, exif stays null, which sends the code to the last-modified
        // fallback.
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(mFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }

        String time = exif != null ? exif.getAttribute(ExifInterface.TAG_DATETIME) : null;

        // If parsing the EXIF string throws, the error is printed and null is returned.
        Date date = null;
        try {
            if (!TextUtils.isEmpty(time)) {
                date = parseExifDate(time);
            } else {
                //没有exif时间时使用文件最后一次修改时间
                long l = mFile.lastModified();
                date = new Date(l);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    private static Date parseExifDate(String exifDate) throws Exception {
        SimpleDateFormat exifFormat =
                new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.CHINA);
        return exifFormat.parse(exifDate);
    }

    /**
     * 判断是否是图片的方法
     */
    public static boolean isImageFile(String fileName) {
        // With no dot, lastIndexOf returns -1, so the whole name is compared; "IMG.JPG" gives
        // "jpg" because the suffix is lowercased.
        String end = fileName.substring(fileName.lastIndexOf(".") + 1,
                fileName.length()).toLowerCase();

        return end.equals("jpg") || end.equals("png") || end.equals("jpeg");
    }

    public static boolean isVideoFile(String fileName) {
        String end = fileName.substring(fileName.lastIndexOf(".") + 1,
                fileName.length()).toLowerCase();

        return end.equals("mp4");
    }
}
