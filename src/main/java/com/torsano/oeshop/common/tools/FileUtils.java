/*
 * Saves bitmaps as JPEG files in an image folder at the root of external storage, naming them from
 * a counter shared by all calls.
 */
package com.torsano.oeshop.common.tools;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    public static final String TAG = FileUtils.class.getSimpleName();
    private static final String DST_FOLDER_NAME = "image";
    private static int savaNum = 0;
    private static final File parentPath = Environment.getExternalStorageDirectory();
    private static String storagePath = "";

    private static String initPath() {
        // endsWith("") is true for every string, so each call rebuilds the path and creates the
        // folder when absent; mkdir makes only that last level.
        if (storagePath.endsWith("")) {
            storagePath = parentPath.getAbsolutePath() + "/" + DST_FOLDER_NAME;
            File f = new File(storagePath);
            if (!f.exists()) {
                f.mkdir();
            }
        }
        return storagePath;
    }

    /**
     * Writes a JPEG at quality 90. Because of the %10, the file index is always 0-9, so the
     * eleventh save overwrites talleno0.jpg.
     */
    public static void saveBitmap(Bitmap b) {

        String path = initPath();
        savaNum = savaNum %10;
        String jpegName = path + "/talleno" + savaNum + ".jpg";
        try {
            FileOutputStream fout = new FileOutputStream(jpegName);
            try {
                BufferedOutputStream bos = new BufferedOutputStream(fout);
                b.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
                bos.close();
            } finally {
                fout.close();
            }
            // The counter advances only after a successful write, so after an IOException the next
            // save reuses the same name.
            savaNum++;
            savaNum = savaNum % 30;
            Log.d(TAG, "saveBitmap: 保存成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
