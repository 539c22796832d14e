/*
 * Static UI helpers built around one remembered Activity. SetCurActive records the Activity,
 * measures the screen once and rebuilds the SpotsDialog progress dialog on it. The toast, string,
 * wait-dialog, media-scan and dialog helpers then work through that Activity. The wait helpers use
 * LoadingDialog, which is separate from the progress dialog. Other helpers walk a view tree
 * recursively to attach one click or touch listener to the leaf views, or attach a listener to
 * each id in a list.
 */
package com.xm.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import com.xm.ui.widget.dialog.LoadingDialog;
import com.xm.ui.widget.dialog.SpotsDialog;

import demo.xm.com.libxmfunsdk.R;

public class APP {
    /**
     * Init rebuilds this dialog for each new current Activity. Every progress helper checks it for
     * null, so those calls do nothing before the first SetCurActive.
     */
    private static SpotsDialog progressDialog;
    static        Toast        toast;
    /**
     * Screen size in pixels, measured by the first SetCurActive call that has a non-null Activity.
     * Both values stay zero until then.
     */
    static        int          screenWidth;
    static        int          screenHeight;
    static        Activity     currentActivity;

    public static Activity CurActive() {
        return currentActivity;
    }

    public static void DismissWait() {
        LoadingDialog.getInstance(CurActive()).dismiss();
    }

    public static int GetScreenHeight() {
        return screenHeight;
    }

    public static int GetScreenWidth() {
        return screenWidth;
    }

    /**
     * Resolves the text through the current Activity, so calling it before any Activity is set
     * throws NullPointerException.
     */
    public static String GetString(int resId) {
        return CurActive().getText(resId).toString();
    }

    public static void HideProgess() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    /**
     * Dismisses the old progress dialog and ignores any exception from that step, then builds a
     * new SpotsDialog on the current Activity. It always returns true.
     */
    public static boolean Init() {
        try {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressDialog = new SpotsDialog(currentActivity, R.style.spots_dialog);
        return true;
    }

    /**
     * Finds the root view to scan. It uses the view with id layoutRoot, or else the outermost
     * ViewGroup above the focused view, or else the focused view itself when that view has no
     * parent. With no such root and no focused view, group stays null and no listener is attached.
     */
    public static void ListenAllBtns(Activity activity, View.OnClickListener clickListener) {
        ViewGroup group = (ViewGroup)activity.findViewById(R.id.layoutRoot);
        if(group == null) {
            View v = activity.getCurrentFocus();
            if(v != null) {
                ViewParent p = v.getParent();
                if(p != null) {
                    // walk up to the outermost view group
                    for(; p != null; p = p.getParent()) {
                        if(p instanceof ViewGroup) {
                            group = (ViewGroup)p;
                        }
                    }
                } else {
                    group = (ViewGroup)v;
                }
            }
        }

        ListenAllBtns(group, clickListener);
    }

    /**
     * Recurses into nested groups and sets the touch listener only on leaf views, so the container
     * groups get none.
     */
    public static void ListenPtzTouch(ViewGroup group, View.OnTouchListener listener) {
        if(group != null) {
            int j = group.getChildCount();

            for(int i = 0; i < j; ++i) {
                View child = group.getChildAt(i);
                if(child instanceof ViewGroup) {
                    ListenPtzTouch((ViewGroup)child, listener);
                } else {
                    child.setOnTouchListener(listener);
                }
            }

        }
    }

    /**
     * Each id must be present under the group, because findViewById returns null for a missing id
     * and the following call then throws NullPointerException.
     */
    public static void ListenViews(ViewGroup activity, int[] onClickListener, View.OnClickListener listener) {
        for(int i = 0; i < onClickListener.length; ++i) {
            activity.findViewById(onClickListener[i]).setOnClickListener(listener);
        }

    }

    /**
     * Passing an Activity equal to the current one does nothing, so its progress dialog is kept.
     * Any other Activity, including null, replaces the current one and gets a new dialog through
     * Init.
     */
    public static void SetCurActive(Activity activity) {
        if(currentActivity == null || !currentActivity.equals(activity)) {
            currentActivity = activity;
            // Once screenWidth is nonzero, later calls keep the first measurement.
            if(screenWidth == 0 && activity != null) {
                WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
                screenWidth = wm.getDefaultDisplay().getWidth();
                screenHeight = wm.getDefaultDisplay().getHeight();
            }

            Init();
        }
    }

    public static void SetDrawableSaturation(Drawable drawable, float saturation) {
        if(drawable != null) {
            // mutate gives this drawable its own state, so the filter does not tint other
            // drawables loaded from the same resource. A saturation of 0 gives grayscale, and 1
            // leaves the colors unchanged.
            drawable.mutate();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(saturation);
            drawable.setColorFilter(new ColorMatrixColorFilter(cm));
        }

    }

    /**
     * The show or hide is posted to the current Activity's UI thread, so callers may be on any
     * thread.
     */
    public static void ShowDialog(Dialog dialog, boolean show) {
        (new DialogShower(dialog, show)).showOnUiThread();
    }

    public static void ShowProgess(int resId) {
        if(progressDialog != null) {
            progressDialog.show(GetString(resId));
        }

    }

    /**
     * Only the last long toast is kept, and it is cancelled first, so rapid messages replace each
     * other instead of queueing.
     */
    public static void ShowToast(String message) {
        if(APP.toast != null) {
            APP.toast.cancel();
        }

        APP.toast = Toast.makeText(currentActivity, message, Toast.LENGTH_LONG);
        APP.toast.show();
    }

    public static void ShowToastShort(String message) {
        Toast.makeText(CurActive(), message, Toast.LENGTH_SHORT).show();
    }

    public static void ShowWait() {
        LoadingDialog.getInstance(CurActive()).show();
    }

    public static void fileScan(String filename) {
        Uri uri = Uri.parse("file://" + filename);
        CurActive().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    public static void setProgressCancelable(boolean cancelable) {
        if(progressDialog != null) {
            progressDialog.setCancelable(cancelable);
        }

    }

    public static void ShowWait(String message) {
        LoadingDialog.getInstance(CurActive()).show(message);
    }

    public static void ListenViews(Activity activity, int[] onClickListener, View.OnClickListener listener) {
        for(int i = 0; i < onClickListener.length; ++i) {
            activity.findViewById(onClickListener[i]).setOnClickListener(listener);
        }

    }

    public static void ShowProgess(String message) {
        if(progressDialog != null) {
            progressDialog.show(message);
        }

    }

    /**
     * Depth-first walk that sets the click listener on every leaf view except SeekBars; container
     * groups and SeekBars get no listener, and a null group is ignored.
     */
    public static void ListenAllBtns(ViewGroup group, View.OnClickListener clickListener) {
        if(group != null) {
            int i = group.getChildCount();

            for(int j = 0; j < i; ++j) {
                View child = group.getChildAt(j);
                if(child instanceof ViewGroup) {
                    ListenAllBtns((ViewGroup)child, clickListener);
                } else if(!(child instanceof SeekBar)) {
                    child.setOnClickListener(clickListener);
                }
            }

        }
    }
}
