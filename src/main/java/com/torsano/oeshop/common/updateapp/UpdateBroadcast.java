/*
 * Responds to download-manager broadcasts for the app update. Each broadcast clears the stored
 * download-in-progress state. When a download finishes, the receiver checks its status and
 * installs the apk if the install flag stored for that id asks for it. The flag is read from
 * shared preferences under the download id as key and removed once the completion is handled.
 * Before starting the installer, install checks that the apk exists, has this app's package name,
 * carries the same signatures as the installed app, and has a version code not below the current
 * one.
 */
package com.torsano.oeshop.common.updateapp;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.Arrays;

/**
 * Handles finished update downloads and installs the downloaded apk when requested.
 */
public class UpdateBroadcast extends BroadcastReceiver {
    private SharedPreferences mPref;
    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 when the intent carries no download id.
        long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        mPref = context.getSharedPreferences("torsano",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPref.edit();
        // These resets apply for every broadcast, whatever its action, so the stored state says no
        // download is running afterwards.
        editor.putBoolean("is_download", false);
        editor.putLong("downloadId", -1);
        // The flag is stored under the id as text, e.g. key "57" for id 57, and reads -1 when
        // absent.
        int installFlag = mPref.getInt("" + completeDownloadId, -1);
        Log.i("jun", intent.getAction());
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            queryStatus(completeDownloadId, context, installFlag);
            editor.remove("" + completeDownloadId);
        }
        // commit writes synchronously; the resets and the removal above take effect only here.
        editor.commit();
    }

    /**
     * Looks up the single row for this id; a missing row or any status other than successful
     * removes the download from the manager.
     */
    private void queryStatus(long downloadId, Context mContext, int installFlag) {
        Cursor c = null;
        DownloadManager down = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query baseQuery = new DownloadManager.Query();
        try {
            baseQuery.setFilterById(downloadId);
            c = down.query(baseQuery);
            if (c != null && c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // 1 means the download should be installed automatically
                        if (installFlag == 1) {
                            install(mContext);
                        }
                        break;
                    default:
                        down.remove(downloadId);
                        break;
                }
            } else {
                down.remove(downloadId);
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Reads the apk under its fixed name in AppUpdateHelper.SDPath; currentVersionCode stays 0 if
     * the package lookup fails.
     */
    public void install(Context context) {
        File file = new File(AppUpdateHelper.SDPath, "talleno.apk");
        int currentVersionCode = 0;
        try {
            currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The path here is built by plain concatenation, so SDPath must end with a separator to
        // name the same file as the File above.
        if (!file.exists() || !isApkWell(AppUpdateHelper.SDPath + "talleno.apk", currentVersionCode,context)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK is needed because a broadcast receiver's context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A file Uri with the apk MIME type opens the system package installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Returns true only if the archive parses, names this app's package, has non-empty signatures
     * equal to the installed app's, and has a version code of at least verCode; e.g. with verCode
     * 10, a download at 10 passes and one at 9 fails.
     */
    public boolean isApkWell(String archiveFilePath, int verCode,Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.
                    getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {

                Log.i("jun", "download apk version code is:" + packageInfo.versionCode);
                String packageName = packageInfo.applicationInfo.packageName;
                if (!context.getPackageName().equals(packageName)) {
                    return false;
                }
                PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                // Arrays.equals compares the Signature arrays element by element, in order.
                if (packageInfo.signatures == null || packageInfo.signatures.length == 0
                        || !Arrays.equals(packageInfo.signatures, installedInfo.signatures)) {
                    return false;
                }
                if (packageInfo.versionCode >= verCode) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
        }

        return false;
    }
}
