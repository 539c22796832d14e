/*
 * Static wrappers over ProgressDialogHelper: show and showLoading open its dialog, while dismiss,
 * dismissLoading and hide all close it through the same single dismiss call.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;

import com.torsano.cbase.ui.progress.ProgressDialogHelper;

/**
 * 加载中的进度框
 */
public class LoadingHelper {

    public static void show(Context context) {
        ProgressDialogHelper.show(context);
    }

    public static void showLoading(Context context) {
        show(context);
    }

    public static void dismiss() {
        ProgressDialogHelper.dismiss();
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void hide() {
        dismiss();
    }
}
