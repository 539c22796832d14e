/*
 * Runs the in-app update flow. startUpdate fetches the server's version record on an io thread,
 * and checkForceUpdate compares its versionCode with the installed one, reports a state code to
 * the caller's listener and shows the update dialog. Confirming the dialog checks storage
 * permissions. It then either installs an already downloaded APK that isApkWell accepts, or goes
 * through startDownBySystem into download; startDownBySystem may send Harmony devices to
 * AppGallery or ask before using mobile data. download streams the APK on an OkHttp worker while a
 * progress listener drives the notification and, for a visible download in the foreground, opens
 * the installer when it finishes. The in-flight state is kept three ways (the instance isDowning,
 * the process-wide sHttpDowning and the persisted IS_DOWNLONG flag), and download and its two
 * OkHttp callbacks set or clear all three together.
 */
package com.torsano.oeshop.common.updateapp;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.VersionApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.updateapp.helper.HttpClientHelper;
import com.torsano.oeshop.common.updateapp.listener.impl.UIProgressListener;
import com.torsano.oeshop.component.talkback.utils.NetworkUtils;
import com.torsano.oeshop.models.UpdateBean;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class checks the server version, shows the update dialog, downloads the APK to
 * SDPath/shopapp.apk with OkHttp, and opens the installer. Download state lives in isDowning and
 * is also persisted under IS_DOWNLONG in the "torsano" preferences.
 */
public class AppUpdateHelper {
    /**
     * An Activity rather than a plain Context because it hosts the dialogs and RxPermissions
     * requests and starts the market and installer activities.
     */
    Activity mContext;
    /**
     * Preference key for the persisted in-flight flag; download reads it before starting, so a
     * second request sees a running download even when it comes from another instance using the
     * same preferences file.
     */
    public static final String IS_DOWNLONG = "is_download";
    /**
     * Preference key for a DownloadManager id; queryIsDown reads it with -1 as the default and
     * writes -1 back whenever the record is missing, finished or unreadable.
     */
    public static final String DOWNLOADID = "downloadId";
    /**
     * Notification id shared by progress updates, the failure message and the cancel in the
     * progress listener, so they all replace or clear one entry.
     */
    public static final int DOWN_APP_FLAG = 10000;


    /**
     * Filled by the App component injection in the constructor, which has to happen before
     * startUpdate is called.
     */
    VersionApi mAppUpdateService;

    /**
     * Instance copy of IS_DOWNLONG; it is reloaded from preferences before each decision, since
     * another instance may have changed the stored value.
     */
    boolean isDowning = false;//当前是否正在下载
    /**
     * Static and volatile because it is written on OkHttp worker threads and read by queryIsDown
     * in any helper built later in the same process; it is true only while an OkHttp download from
     * this process is running.
     */
    private static volatile boolean sHttpDowning = false;
    /**
     * 1 means a user-started download with toasts, progress notification and install on
     * completion; 2 means a silent download that runs only on Wi-Fi.
     */
    private int downState = 0;//当前下载方式
    private boolean mIsBackgroundDown = true;//是否后台下载
    /**
     * Chosen in download from downState; the progress listener and showDownloadFailed touch the
     * notification only when it is true.
     */
    boolean isShowDownUi = false;//是否显示下载进度
    /**
     * Directory of the single file shopapp.apk that download writes and that installApk, isApkWell
     * and updateNotify read; the path is computed once when the class loads.
     */
    public static final String SDPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/shopapp/";

    NotificationCompat.Builder builder;//创建消息对象
    NotificationManager manager;//通知消息管理器

    long refernece;
    SharedPreferences mPref;
    BroadcastReceiver receiver;

    Notification uptdateNotify;
    /**
     * State codes passed to OnUpdateStateListener; UPDATE_HAVE and UPDATE_NONE are the ones sent
     * by startUpdate and checkForceUpdate.
     */
    public static final int UPDATE_HAVE = 1;
    public static final int UPDATE_NONE = 2;
    public static final int UPDATE_SUCCESS = 3;
    public static final int UPDATA_FAILE = 4;

    public AppUpdateHelper(Activity ctx) {
        this.mContext = ctx;
        // Fills mAppUpdateService before any call to startUpdate can use it.
        App.getAppComponent().inject(this);
        mPref = mContext.getSharedPreferences("torsano", Context.MODE_PRIVATE);
        // The order matters here. mPref has to exist before queryIsDown, which writes through it,
        // and isDowning is read only after queryIsDown has aligned IS_DOWNLONG with
        // DownloadManager and sHttpDowning. initNotify then prepares the builder and manager that
        // the progress callbacks use.
        queryIsDown(mContext);
        isDowning = mPref.getBoolean(IS_DOWNLONG, false);
        initNotify();
    }

    public interface OnUpdateStateListener {
        /**
         * 更新回调
         *
         * @param state 1有更新，2没有更新,3下载成功,4下载失败
         */
        public void OnUpdateStateLinsener(int state);
    }

    /**
     * Requests the version record on an io thread and handles it on the main thread, since
     * checkForceUpdate builds dialogs. A null response returns without any listener call, while an
     * error response or a thrown error reports UPDATE_NONE.
     */
    public void startUpdate(Context context, OnUpdateStateListener onUpdateStateListener) {
        //开始检查版本
        mAppUpdateService.getVersion(1, UserSession.getInstance(context).getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<UpdateBean>>(context) {
                    @Override
                    public void onSuccessedCall(BaseResponse<UpdateBean> response) {
                        if (response == null) {
                            return;
                        }
                        UpdateBean updata = response.getData();
                        // checkForceUpdate already catches its own exceptions, so this catch is a
                        // second guard and never calls the listener.
                        try {
                            //如果返回的版本号大于对应的应用版本号 则继续
                            checkForceUpdate(updata, onUpdateStateListener);
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<UpdateBean> response) {
                        super.onFailedCall(response);
                        if (onUpdateStateListener != null) {
                            onUpdateStateListener.OnUpdateStateLinsener(UPDATE_NONE);
                        }

                    }
                }, new ThrowableAction(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (onUpdateStateListener != null) {
                            onUpdateStateListener.OnUpdateStateLinsener(UPDATE_NONE);
                        }
                    }
                });
    }


    /**
     * Gate before download. No network shows an error toast, and a Harmony device is sent to the
     * AppGallery detail page instead of downloading. Mobile data asks for confirmation first, and
     * Wi-Fi downloads at once. Example: on mobile data, tapping continue calls download(updata,
     * downState), and cancel only shows the refusal toast.
     */
    public void startDownBySystem(UpdateBean updata, int downState) {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            Toast.makeText(mContext,R.string.msg_service_error, Toast.LENGTH_LONG).show();
            return;
        }
        if (isHarmonyOS()) {
            //如果是鸿蒙系统，需要跳转华为应用商店
            launchAGAppDetail();
            return;
        }
        // The connected check repeats the one above, so this branch means connected but not on
        // Wi-Fi.
        if (!NetworkUtils.isWifiConnected(mContext) && NetworkUtils.isNetworkConnected(mContext)) {
            ConfirmDialog mDialog = new ConfirmDialog(mContext, mContext.getString(R.string.down_title_tip),
                    mContext.getString(R.string.down_title),
                    mContext.getString(R.string.activitydetail_cacelactivity_cacel),
                    mContext.getString(R.string.down_continue),
                    new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onDialogButtonClick(boolean isCancel) {
                            if (isCancel) {
                                Toast.makeText(mContext, R.string.update_refuse, Toast.LENGTH_LONG).show();
                            } else {
                                download(updata, downState);
                            }
                        }
                    });
            mDialog.setTitleColor(mContext.getResources().getColor(R.color.color_333333));
            mDialog.setContentColor(mContext.getResources().getColor(R.color.color_333333));
            mDialog.setPositiveColor(mContext.getResources().getColor(R.color.color_20BF7A));
            mDialog.setNegativeColor(mContext.getResources().getColor(R.color.color_20BF7A));
            // Posting defers show until the current message finishes; new Handler() binds to the
            // calling thread's Looper, so this must run on a thread that has one, such as the main
            // thread.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mDialog.show();
                }
            });
        }else{
            download(updata,downState);
        }

    }

    public void unRegisterReceiver() {
        // Does nothing while receiver is null.
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
    }

    /**
     * Requests both storage permissions when either is missing and opens the market detail page if
     * the user denies; nothing happens when both are already granted.
     */
    private void checkStoragePermission() {
        //判断是否授权存储权限
        RxPermissions permissions = new RxPermissions(mContext);
        boolean result = permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && permissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!result) {
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                public void call(Boolean isGranted) {
                    if (!isGranted) {
                        launchAppDetail();
                    }
                }
            });
        }
    }


    /**
     * update application
     *
     * @param updata
     */
    private void checkForceUpdate(final UpdateBean updata, OnUpdateStateListener onUpdateStateListener) {

        try {

            //获取本应用的VersionCode
            int versionCode_Local = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            int versonCode_Net = updata.getVersionCode();
            //本地版本号不小于服务器返回的版本号时，不提示更新
            if (versionCode_Local >= versonCode_Net) {
                if (onUpdateStateListener != null) {
                    onUpdateStateListener.OnUpdateStateLinsener(UPDATE_NONE);
                }

            } else {

                String url_network = updata.getDownLoadUrl();
                // A missing or empty URL suppresses the dialog even though the server version is
                // newer.
                if (url_network == null || url_network.equals("")) {
                    //返回地址为空，则不提示更新
                    if (onUpdateStateListener != null) {
                        onUpdateStateListener.OnUpdateStateLinsener(UPDATE_NONE);
                    }
                    return;
                }
                //弹出对话框提示更新程序
                if (onUpdateStateListener != null) {
                    // UPDATE_HAVE is reported before the dialog is built, so a later exception in
                    // this block still leaves the caller told that an update exists.
                    onUpdateStateListener.OnUpdateStateLinsener(UPDATE_HAVE);
                }

                //判断是否为强制升级，1为强制
                final boolean isForceUpdate;
                // The flag is compared as the string "1", and any other value, including "0",
                // makes the update optional. A null value throws here and lands in the outer
                // catch.
                if (updata.getForceUpgrade().equals("1")) {
                    isForceUpdate = true;
                } else {
                    isForceUpdate = false;
                }

                // The confirm listener is attached before show, and the cancel and close settings
                // are applied after it below.
                MyDialog dialog = new MyDialog(mContext, R.style.myDialogUpdateTheme);

                dialog.setOnComfirmLintener(new MyDialog.ConfirmListener() {
                    @Override
                    public void onConfirmListener() {
                        RxPermissions permissions = new RxPermissions(mContext);
                        // Both read and write storage must be granted to take the direct path;
                        // otherwise a permission explanation dialog is shown.
                        boolean result = permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && permissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);

                        if (result) {
                            //如果有权限，则直接调用下载程序
                            isDowning = mPref.getBoolean(IS_DOWNLONG, false);
                            File file = new File(SDPath, "shopapp.apk");
                            if (isForceUpdate) {
                                try {
                                    // For a forced update this sets the private mShowing field of
                                    // the dialog's superclass to false through reflection; a
                                    // missing field or access failure is ignored, and the install
                                    // or download still runs.
                                    Class<?> mclass = dialog.getClass().getSuperclass();
                                    Field m = mclass.getDeclaredField("mShowing");
                                    m.setAccessible(true);
                                    m.set(dialog, false);
                                } catch (Exception ex) {
                                }
                                // Reuse rule: install the existing shopapp.apk only if no download
                                // is in flight and isApkWell accepts it (same package, same
                                // signatures, versionCode at least the server's). Otherwise start
                                // a visible download with downState 1. Example: a leftover file
                                // with versionCode 12 while the server asks for 13 is rejected and
                                // downloaded again.
                                if (file.exists() && !isDowning && isApkWell(SDPath + "shopapp.apk", updata.getVersionCode())) {
                                    installApk(updata);
                                } else {
                                    startDownBySystem(updata, 1);
                                }
                            } else {
                                if (file.exists() && !isDowning && isApkWell(SDPath + "shopapp.apk", updata.getVersionCode())) {
                                    installApk(updata);
                                } else {
                                    startDownBySystem(updata, 1);
                                }
                            }

                        } else {
                            ConfirmDialog mDialog = new ConfirmDialog(mContext, mContext.getString(R.string.permission_storage_title),
                                    mContext.getString(R.string.permission_storage_content),
                                    mContext.getString(R.string.activitydetail_cacelactivity_cacel),
                                    mContext.getString(R.string.open_permission),
                                    new ConfirmDialog.ConfirmDialogListener() {
                                        @Override
                                        public void onDialogButtonClick(boolean isCancel) {
                                            // Cancel on the permission dialog leads to a store
                                            // page: AppGallery on Harmony, the market detail page
                                            // otherwise.
                                            if (isCancel) {
                                                if (isHarmonyOS()) {
                                                    launchAGAppDetail();
                                                } else {
                                                    launchAppDetail();
                                                }

                                            } else {
                                                // The positive button asks the system for both
                                                // permissions. On grant the same reuse-or-download
                                                // flow as the direct path runs; on denial the store
                                                // page opens.
                                                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                                                    public void call(Boolean isGranted) {
                                                        if (isGranted) {
                                                            //如果有权限，则直接调用下载程序
                                                            isDowning = mPref.getBoolean(IS_DOWNLONG, false);
                                                            File file = new File(SDPath, "shopapp.apk");
                                                            if (isForceUpdate) {
                                                                try {
                                                                    Class<?> mclass = dialog.getClass().getSuperclass();
                                                                    Field m = mclass.getDeclaredField("mShowing");
                                                                    m.setAccessible(true);
                                                                    m.set(dialog, false);
                                                                } catch (Exception ex) {
                                                                }
                                                                if (file.exists() && !isDowning && isApkWell(SDPath + "shopapp.apk", updata.getVersionCode())) {
                                                                    installApk(updata);
                                                                } else {
                                                                    startDownBySystem(updata, 1);
                                                                }
                                                            } else {
                                                                if (file.exists() && !isDowning && isApkWell(SDPath + "shopapp.apk", updata.getVersionCode())) {
                                                                    installApk(updata);
                                                                } else {
                                                                    startDownBySystem(updata, 1);
                                                                }
                                                            }

                                                        } else {
                                                            if (isHarmonyOS()) {
                                                                launchAGAppDetail();
                                                            } else {
                                                                launchAppDetail();
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });
                            mDialog.setTitleColor(mContext.getResources().getColor(R.color.color_333333));
                            mDialog.setContentColor(mContext.getResources().getColor(R.color.color_333333));
                            mDialog.setPositiveColor(mContext.getResources().getColor(R.color.color_20BF7A));
                            mDialog.setNegativeColor(mContext.getResources().getColor(R.color.color_20BF7A));
                            // Shown through a posted Runnable, the same way as the mobile-data
                            // dialog in startDownBySystem.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    mDialog.show();
                                }
                            });

                        }

                    }
                });

                // After show, a forced update is made non-cancelable, hides the close button and
                // swallows the back key; an optional one gets a visible close button that
                // dismisses the dialog.
                dialog.show();
                if (isForceUpdate) {
                    dialog.setCancelable(false);
                    dialog.setCloseVisible(View.INVISIBLE);
                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Returning true consumes the back key, so a forced dialog cannot be
                            // left by pressing it; other keys pass through.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                return true;
                            }
                            return false;
                        }
                    });
                } else {
                    // The isShowing checks skip the extra setup if show did not leave a visible
                    // dialog.
                    if (dialog.isShowing()) {
                        dialog.setCloseVisible(View.VISIBLE);
                        dialog.setOnCloseLintener(new MyDialog.CloseListener() {
                            @Override
                            public void onCloseListener() {
                                dialog.dismiss();

                            }
                        });
                        dialog.setCancelable(true);
                    }
                }

                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Size example: a 1080-pixel-wide screen gives a width of 864 and a height of
                // (int)(864 × 1.2) = 1036.
                lp.width = (int) ((CommonUtil.getScreenWidth(mContext) * 0.8));
                lp.height = (int) (((float) lp.width * 1.2));

                dialogWindow.setAttributes(lp);

                if (dialog.isShowing()) {
                    // The inner content gets 70% and 87% of the window, which is 604 × 901 for the
                    // 864 × 1036 example; the release notes from updata are set after sizing.
                    dialog.setSize((int) (lp.width * 0.7), (int) (lp.height * 0.87));
                    dialog.setConten(updata.getContent());
                }
            }
        } catch (Exception ex) {
            // Errors here, such as a failed lookup of the installed package or a null field in
            // updata, only print a stack trace, and the listener is not called again.
            ex.printStackTrace();
        }
    }

    public void setIsbgDown(boolean isbgDown) {
        this.mIsBackgroundDown = isbgDown;
    }

    /**
     * Posts to the main looper because it is called from OkHttp callbacks. The toast shows either
     * way, but the notification text is updated only for a visible download.
     */
    private void showDownloadFailed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, R.string.update_faile, Toast.LENGTH_LONG).show();
                if (builder != null) {
                    builder.setContentText(mContext.getString(R.string.update_faile));
                    if (isShowDownUi && manager != null) {
                        manager.notify(DOWN_APP_FLAG, builder.build());
                    }
                }
            }
        });
    }


    /**
     * Has two modes by downState. Mode 1 shows a start toast and the progress notification and
     * installs on completion; mode 2 runs silently and only on Wi-Fi. A request is dropped when
     * IS_DOWNLONG is already true, with a toast only in mode 1.
     */
    private void download(final UpdateBean updata, final int downState) {

        try {
            this.downState = downState;
            isDowning = mPref.getBoolean(IS_DOWNLONG, false);
            if (isDowning && this.downState == 1) {
                Toast.makeText(mContext, R.string.update_downing, Toast.LENGTH_LONG).show();
                return;
            }

            if (isDowning && this.downState == 2) {
                return;
            }
            // The directory is created up front, and onResponse repeats the check before writing
            // the file.
            File file = new File(SDPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            if (downState == 1) {
                isShowDownUi = true;
                Toast.makeText(mContext, R.string.update_start, Toast.LENGTH_LONG).show();
            } else {
                isShowDownUi = false;
                if (!NetworkUtils.isWifiConnected(mContext)) {
                    return;
                }
            }
            UIProgressListener uiProgressListener = new UIProgressListener() {
                @Override
                public void onUIProgress(long bytesRead, long contentLength, boolean done) {
                    // Progress appears only while this app's task is in front; otherwise the
                    // notification is removed, so each progress tick either updates or cancels
                    // DOWN_APP_FLAG.
                    if (isShowDownUi && isRunningApp(mContext)) {
                        updateNotify(bytesRead, contentLength);
                    } else {
                        if (manager != null) {
                            manager.cancel(DOWN_APP_FLAG);
                        }
                    }
                }

                //开始下载时候的回调
                @Override
                public void onUIStart(long bytesRead, long contentLength, boolean done) {
                    super.onUIStart(bytesRead, contentLength, done);

                }

                //完成下载时候的回调
                @Override
                public void onUIFinish(long bytesRead, long contentLength, boolean done) {
                    super.onUIFinish(bytesRead, contentLength, done);
                    // Installs only when the full length was read, the stream is done, the app is
                    // in front and the download was user-started. A silent download leaves the
                    // file for the reuse check in checkForceUpdate.
                    if (bytesRead == contentLength && done && isRunningApp(mContext)) {
                        if (downState == 1) {
                            installApk(updata);
                        }

                    }
                }
            };


            // A null or malformed URL makes the request builder throw, and the outer catch
            // swallows that before any in-flight flag is set.
            String url_network = updata.getDownLoadUrl();
            Request request = new Request.Builder()
                    .url(url_network)
                    .build();


            // An older APK is removed before the request, so no stale file sits at the target path
            // while this download runs.
            File fileApk = new File(SDPath, "shopapp.apk");
            if (fileApk.exists()) {
                fileApk.delete();
            }
            // Constructing a new AppUpdateHelper runs queryIsDown, which resets IS_DOWNLONG to
            // the in-process download state whenever DOWNLOADID has no DownloadManager record.
            // This OkHttp download never stores a DOWNLOADID, so the persisted flag is kept only
            // while this process is downloading.
            isDowning = true;
            sHttpDowning = true;

            // commit writes synchronously, so the flag is stored before the request is queued and
            // before any other helper reads it.
            SharedPreferences.Editor editor = mPref.edit();
            editor.putBoolean(IS_DOWNLONG, true);
            editor.commit();
            //包装成带进度的OkHttpClient,不这么做没法监听进度
            OkHttpClient client = HttpClientHelper.addProgressResponseListener(uiProgressListener);

            //将OkHttpClient与request包装成一个call的类,call对象只能使用一次
            Call call = client.newCall(request);

            //将call放入队列，然后等待服务器响应后自动执行，要求重写两个方法
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // Resets all three in-flight markers together, the same as the finally block
                    // in onResponse.
                    isDowning = false;
                    sHttpDowning = false;
                    SharedPreferences.Editor editor = mPref.edit();
                    editor.putBoolean(IS_DOWNLONG, false);
                    editor.commit();
                    // This callback runs on an OkHttp worker thread, not the main thread.
                    // The failure message is posted to the main thread.
                    showDownloadFailed();
                }

                @Override
                public void onResponse(Response response) throws IOException {

                    // Copies the body in 1024-byte chunks straight into shopapp.apk, so only the
                    // buffer is held in memory.
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    FileOutputStream fileOutputStream = null;
                    InputStream is = null;
                    try {
                        is = response.body().byteStream();
                        long total = response.body().contentLength();

                        //创建目录
                        File fileFolder = new File(SDPath);
                        if (!fileFolder.exists()) {
                            fileFolder.mkdirs();
                        }


                        File file = new File(SDPath, "shopapp.apk");
                        if(file.exists()){
                            file.delete();
                        }
                        fileOutputStream = new FileOutputStream(file);

                        while ((len = is.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                        fileOutputStream.flush();

                    } catch (Exception me) {
                        // A read or write error removes the partial file before the failure toast,
                        // so the reuse check cannot pick it up.
                        new File(SDPath, "shopapp.apk").delete();
                        showDownloadFailed();
                    } finally {
                        // The flag is cleared in finally whether the copy completed or threw. A
                        // failed copy deletes shopapp.apk; installApk and the reuse checks still
                        // rely on isApkWell to reject an incomplete file.
                        isDowning = false;
                        sHttpDowning = false;
                        SharedPreferences.Editor editor = mPref.edit();
                        editor.putBoolean(IS_DOWNLONG, false);
                        editor.commit();
                        // The streams are closed in separate try blocks so a failure on one still
                        // lets the other close, and close errors are ignored.
                        try {

                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException e) {
                        }
                        try {
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                        } catch (IOException e) {
                        }


                    }

                }
            });

        } catch (Exception ex) {

        }
    }


    /**
     * Compares dotted numeric strings segment by segment and returns -1 or 1 at the first
     * differing segment. Example: "1.10" against "1.9" reads 1 and 1, moves both indices to 2,
     * then reads 10 against 9 and returns 1. Null or empty input throws IllegalArgumentException.
     */
    public static int versionComparison(String version1, String version2) {
        if (version1 == null || version1.length() == 0 || version2 == null || version2.length() == 0) {
            throw new IllegalArgumentException("Invalid parameter!");
        }
        int index1 = 0;
        int index2 = 0;
        while (index1 < version1.length() && index2 < version2.length()) {
            int[] number1 = getValue(version1, index1);
            int[] number2 = getValue(version2, index2);
            if (number1[0] < number2[0]) {
                return -1;
            } else if (number1[0] > number2[0]) {
                return 1;
            } else {
                // Each index moves one past the dot that ended its segment.
                index1 = number1[1] + 1;
                index2 = number2[1] + 1;
            }
        }
        if (index1 == version1.length() && index2 == version2.length()) {
            return 0;
        } else if (index1 < version1.length()) {
            return 1;
        } else {
            return -1;
        }

    }

    /**
     * Reads characters from start up to the next dot or the end and returns {value, index of that
     * dot or the string length}. Example: ("1.10", 2) gives {10, 4}. An empty or non-numeric
     * segment, as in "1..2", makes Integer.parseInt throw NumberFormatException.
     */
    public static int[] getValue(String version, int start) {
        int[] value_length = new int[2];
        StringBuilder sb = new StringBuilder();
        int index = start;
        while (index < version.length() && version.charAt(index) != '.') {
            sb.append(version.charAt(index));
            index++;
        }
        value_length[0] = Integer.parseInt(sb.toString());
        value_length[1] = index;
        return value_length;
    }

    /**
     * Re-checks the file with isApkWell so that only a complete APK of this package with matching
     * signatures reaches the installer. Any exception, including one from FileProvider, is
     * swallowed.
     */
    private void installApk(UpdateBean updata) {
        try {
            File file = new File(SDPath, "shopapp.apk");

            if (file.exists() && isApkWell(SDPath + "shopapp.apk", updata.getVersionCode())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);//在AndroidManifest中的android:authorities值
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
                }

                mContext.startActivity(intent);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * 判断是否为鸿蒙系统
     *
     * @return
     */
    public boolean isHarmonyOS() {
        try {
            // Looked up by reflection. When the class is absent, Class.forName throws and false is
            // returned. getOsBrand is invoked with the class object as its receiver.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equals(osBrand);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Parses the archive at path without installing it. It is accepted only if it declares this
     * app's package, has a versionCode of at least version_load and carries the same signatures as
     * the installed app. A file that cannot be parsed, or any exception, yields false.
     */
    public boolean isApkWell(String path, int version_load) {
        boolean result = false;
        try {
            PackageInfo bcontent = mContext.getPackageManager()
                    .getPackageArchiveInfo(path,
                            PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            if (bcontent != null) {
                //如果存在,则得到相关信息
                Log.i("AppUpdate", "download apk version code is:" + bcontent.versionCode);
                String packagename = bcontent.applicationInfo.packageName;
                if (bcontent.versionCode >= version_load) {
                    //如果已下载的应用的版本不低于要求的版本
                    if (packagename.equals(mContext.getPackageName()) && hasSameSignatures(bcontent)) {
                        result = true;
                    }
                }
            }

        } catch (Exception ex) {

        }
        return result;
    }

    /**
     * Requires both signature arrays to be non-empty and equal element by element in the same
     * order, with each Signature compared through equals.
     */
    private boolean hasSameSignatures(PackageInfo archiveInfo) throws PackageManager.NameNotFoundException {
        Signature[] archiveSignatures = archiveInfo.signatures;
        Signature[] installedSignatures = mContext.getPackageManager()
                .getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        if (archiveSignatures == null || archiveSignatures.length == 0
                || installedSignatures == null || installedSignatures.length == 0) {
            return false;
        }
        return Arrays.equals(archiveSignatures, installedSignatures);
    }

    /**
     * This looks up the DownloadManager record stored under DOWNLOADID (default -1). A missing
     * record resets DOWNLOADID to -1 and IS_DOWNLONG to whether an OkHttp download runs in this
     * process; an exception resets DOWNLOADID to -1 and IS_DOWNLONG to false. STATUS_RUNNING sets
     * the flag and returns true. Pending, paused, successful and failed records are removed and
     * reset.
     */
    public boolean queryIsDown(Context pContext) {

        DownloadManager downloadManager = (DownloadManager) pContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        // result starts true and is returned only in the STATUS_RUNNING case; every other path
        // returns false.
        boolean result = true;
        SharedPreferences.Editor editor = mPref.edit();
        try {
            long downLoadId = mPref.getLong(DOWNLOADID, -1);
            // With nothing stored, the -1 default is used as the filter id; when the query finds
            // no record, the missing-record branch below runs.
            query.setFilterById(downLoadId);
            Cursor cursor = downloadManager.query(query);


            //当DownloadProvider中不存在该下载对象的记录时
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                editor.putLong(DOWNLOADID, -1);
                editor.putBoolean(IS_DOWNLONG, sHttpDowning);
                editor.commit();

                return false;
            } else {
                //当DownloadProvider中存在该下载对象的记录时
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = cursor.getInt(columnIndex);
                cursor.close();


                switch (status) {
                    //正在下载
                    case DownloadManager.STATUS_RUNNING:
                        // This write uses its own editor, so the editor created above is not
                        // committed in the running case.
                        mPref.edit().putBoolean(IS_DOWNLONG, true).commit();
                        return result;
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_SUCCESSFUL:
                    case DownloadManager.STATUS_FAILED:
                        downloadManager.remove(downLoadId);
                        editor.putLong(DOWNLOADID, -1);
                        editor.putBoolean(IS_DOWNLONG, false);
                        editor.commit();
                        return false;
                    default:
                        return false;
                }
            }
        } catch (Exception ex) {
            editor.putLong(DOWNLOADID, -1);
            editor.putBoolean(IS_DOWNLONG, false);
            editor.commit();
        }
        return false;
    }


    /**
     * Called by the constructor; updateNotify uses builder and manager without null checks, so it
     * relies on this having run first.
     */
    public void initNotify() {
        builder = new NotificationCompat.Builder(mContext);
        //设置状态栏中的小图片
        builder.setSmallIcon(R.drawable.ic_oe_app);
        builder.setContentTitle(mContext.getString(R.string.down_start));

        //自动取消
        builder.setAutoCancel(true);
        //创建消息管理器对象
        manager = (NotificationManager) mContext.getSystemService(Activity.NOTIFICATION_SERVICE);

    }

    /**
     * Partial reads set the downloading text, and a complete read sets the finished text and
     * attaches an install intent for the APK through the provider URI. Percentage example: 512 of
     * 2048 bytes gives (int)(0.25 × 100) = 25.
     */
    public void updateNotify(long bytesRead, long contentLength) {

        if (bytesRead != contentLength && bytesRead > 0) {
            builder.setContentText(mContext.getString(R.string.update_downing));
        } else if (bytesRead == contentLength && bytesRead > 0) {
            builder.setContentText(mContext.getString(R.string.down_complete));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File file = new File(SDPath, "shopapp.apk");
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);//在AndroidManifest中的android:authorities值
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
            builder.setContentIntent(pendingIntent);
        }

        builder.setProgress(100, (int) (1.0 * bytesRead / (contentLength * 1.0) * 100), false);
        manager.notify(DOWN_APP_FLAG, builder.build());
    }

    /**
     * 判断程序是否运行在前台
     *
     * @param pContext
     * @return
     */
    public boolean isRunningApp(Context pContext) {
        // Checks up to 100 tasks and returns true as soon as one has both its top and its base
        // activity in this package; since API 21, getRunningTasks returns only the caller's own
        // tasks.
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) pContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals(pContext.getPackageName()) && task.baseActivity.getPackageName().equals(pContext.getPackageName())) {
                isRunning = true;
                return isRunning;
            }
        }
        return isRunning;
    }

    /**
     * 跳转应用市场详情页
     */
    public void launchAppDetail() {
        // Opens the market details page for this app's fixed package id. When no app handles the
        // market URI, startActivity throws and only a stack trace is printed.
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.torsano.oeshop");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * launch AppDetail
     */
    public void launchAppDetail(String pkgName) {
        // Uses the same fixed package id as the no-argument version; pkgName only chooses which
        // market app must handle the intent.
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.torsano.oeshop");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(pkgName)) {
                //如果传入的按名从指定的应用市场下载
                intent.setPackage(pkgName);
            }
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * launch AppDetail
     */
    public void launchAGAppDetail() {
        // Targets the AppGallery app directly by action and package; there is no try block here,
        // so a device without that app makes startActivity throw to the caller.
        Intent intent = new Intent("com.huawei.appmarket.appmarket.intent.action.AppDetail.withid");
        intent.setPackage("com.huawei.appmarket");
        intent.putExtra("appId", "APPGALLERY_APP_ID");
        mContext.startActivity(intent);
    }

    /**
     * 判断该应用是否已经安装
     *
     * @param pkgName App应用的包名
     * @return true: 安装 false: 未安装
     */
    public boolean isInstalledApp(Context context, String pkgName) {
        // Collects every installed package name and checks whether pkgName is among them; a null
        // list gives false.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pList = pm.getInstalledPackages(0);
        List<String> pNames = new ArrayList<String>();
        if (pList != null) {
            for (int i = 0; i < pList.size(); i++) {
                pNames.add(pList.get(i).packageName);
            }
        }
        return pNames.contains(pkgName);
    }

    /**
     * launch AppDetail
     */
    public void launchAppDetail(String localAppId, String pkgName) {

        try {
            // An empty localAppId returns without opening anything; this helper also adds
            // FLAG_ACTIVITY_NEW_TASK, which the other market helpers do not.
            if (TextUtils.isEmpty(localAppId)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + localAppId);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(pkgName)) {
                //如果传入的按名从指定的应用市场下载
                intent.setPackage(pkgName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void isDownloading() {

    }


}
