package com.torsano.visitor.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import com.torsano.visitor.model.storage.StoragePaths;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

/**
 * 文件工具：进程名、访客账号文件、通话截图目录与缓存图片
 */
public class FileUtils2 {

    /**
     * 读取进程名；本进程在 Android P 以上直接取 Application.getProcessName()
     */
    public static String readProcessName(String pid) {
        if (String.valueOf(Process.myPid()).equals(pid) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String line = reader.readLine();
            return line == null ? null : line.trim().replace("\u0000", "");
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String getRootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * 保存访客账号的文件，卸载重装后账号不变
     */
    public static String getVisitorUuidFile() {
        File dir = new File(getRootDir() + StoragePaths.DirPaths.talkbackDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath() + File.separator + "visitor_uuid";
    }

    /**
     * 通话截图目录，以分隔符结尾
     */
    public static String getCallRecordDir() {
        return getRootDir() + StoragePaths.DirPaths.imgCacheDir + File.separator;
    }

    public static boolean pathExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 压缩图片存到缓存目录 dirName 下，失败返回 null
     */
    public static File saveBitmapToCache(Context context, Bitmap bitmap, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void deleteCacheDir(Context context, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        dir.delete();
    }
}
