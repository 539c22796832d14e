/*
 * Shows short messages through one shared custom Toast whose view is a rounded, semi-transparent
 * black TextView with white text. getToast builds the Toast and TextView lazily and keeps both in
 * static fields, so later messages reuse them. cancle hides the current toast and drops it, so the
 * next showToast builds a fresh one from the Activity passed then.
 */
package com.torsano.oeshop.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {
	/**
	 * Shared by all callers, and created from the first Activity passed after it was last null.
	 */
	private static Toast toast;
	private static boolean isShowToast = false;
	private static TextView textView;

	/**
	 * Everything is set up only on the first call after toast becomes null. Later calls ignore
	 * mContext and return the existing instance.
	 */
	private static Toast getToast(Activity mContext) {
		if (toast == null) {
			toast = new Toast(mContext);
			textView = new TextView(mContext);
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			textView.setPadding(15, 15, 15, 15);
			GradientDrawable gradientDrawable = new GradientDrawable();
			gradientDrawable.setColor(Color.BLACK);
			gradientDrawable.setCornerRadius(15);
			textView.setBackground(gradientDrawable);
			textView.setAlpha(0.7f);
			textView.setTextColor(Color.WHITE);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(textView);
		}
		return toast;
	}

	/**
	 *
	 * @Title: showToast
	 * @Description: 复用同一个Toast显示提示，避免同一页面反复弹出多个提示.
	 */
	public static void showToast(Activity mContext, String message) {
		Toast customToast = getToast(mContext);
		// Must follow getToast, because getToast is what creates textView on the first call.
		textView.setText(message);
		customToast.show();
		isShowToast = true;
	}

	/**
	 *
	 * @Title: cancle
	 * @Description: 立刻消失
	 */
	public static void cancle() {
		if (isShowToast && toast != null) {
			toast.cancel();
			// Clearing the field makes the next show build a new Toast instead of reusing the
			// cancelled one.
			toast = null;
		}
	}
}
