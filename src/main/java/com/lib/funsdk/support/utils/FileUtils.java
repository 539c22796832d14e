/*
 * Formats sizes as text with a unit, adds a trailing separator to paths, and creates directories.
 * The int form of FormetFileSize converts its input to bytes, then the long form picks B, K, M or
 * G.
 */
package com.lib.funsdk.support.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {
    /** A size given in megabytes (type 2) or kilobytes (type 1) as text. */
    public static String FormetFileSize(int size, int type) {
        // The 1024L factor widens to long, so 4096 MB gives 4294967296 bytes without int overflow.
        long bytes = type == 2 ? size * 1024L * 1024L : type == 1 ? size * 1024L : size;
        return FormetFileSize(bytes);
    }

    public static String FormetFileSize(long bytes) {
        // Two decimals are always kept: 1536 bytes gives 1.50K.
        DecimalFormat df = new DecimalFormat("#.00");
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1048576) {
            return df.format((double) bytes / 1024) + "K";
        } else if (bytes < 1073741824) {
            return df.format((double) bytes / 1048576) + "M";
        }
        return df.format((double) bytes / 1073741824) + "G";
    }

    /** path with a trailing separator. */
    public static String filePathFormat(String path) {
        if (path == null || path.endsWith(File.separator)) {
            return path;
        }
        return path + File.separator;
    }

    public static boolean makeRootDirectory(String path) {
        File dir = new File(path);
        return dir.exists() || dir.mkdirs();
    }
}
