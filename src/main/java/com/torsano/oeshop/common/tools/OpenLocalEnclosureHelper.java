/*
 * Opens an existing local file in an installed app that handles its MIME type, shared through this
 * app's FileProvider with read permission, and shows a toast when no app accepts it.
 */
package com.torsano.oeshop.common.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 用系统中能打开该类型的应用打开已下载的附件
 */
public class OpenLocalEnclosureHelper {

    public static void openFile(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension is the text after the last dot, lower-cased, so "Report.PDF" gives "pdf";
        // a name with no dot gives an empty extension.
        String ext = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.getDefault()) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // An unmapped extension falls back to the wildcard type so the view intent is still sent
        // with a type.
        if (type == null) {
            type = "*/*";
        }
        // The authority is the package name plus ".provider"; getUriForFile throws
        // IllegalArgumentException unless a FileProvider with that authority covers the file's
        // directory.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        // The read grant lets the receiving app open the content URI, and NEW_TASK allows a
        // non-Activity context to start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
