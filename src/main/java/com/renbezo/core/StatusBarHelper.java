/*
 * Sets system bar colors and icon appearance for a Window. The actual bar colors come from the
 * theme's statusBarColor and navigationBarColor attributes, made transparent or half transparent
 * when edge-to-edge is on. The caller's colors, or the theme background when none are given, only
 * decide the icon style when a bar ends up transparent.
 */
package com.renbezo.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;

import com.google.android.material.color.MaterialColors;

/**
 * 状态栏样式支持
 */
public class StatusBarHelper {

	public static void applyBarStyle(@NonNull Window window, boolean edgeToEdgeEnabled) {
		applyBarStyle(window, edgeToEdgeEnabled, null, null);
	}

	public static void setLightNavigationBar(@NonNull Window window, boolean isLight) {
		WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(isLight);
	}

	public static void setLightStatusBar(@NonNull Window window, boolean isLight) {
		WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(isLight);
	}

	public static void applyBarStyle(
			@NonNull Window window,
			boolean edgeToEdgeEnabled,
			@Nullable @ColorInt Integer statusBarColor,
			@Nullable @ColorInt Integer navigationBarColor) {
		// setStatusBarColor needs API 21, so windows on older devices are left unchanged.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return;
		}
		// Null and TRANSPARENT both mean the theme background color is used, with black as the
		// fallback.
		boolean useStatusBackground = statusBarColor == null || statusBarColor == Color.TRANSPARENT;
		boolean useNavigationBackground = navigationBarColor == null || navigationBarColor == Color.TRANSPARENT;

		// 未指定颜色时使用主题背景色
		if (useStatusBackground || useNavigationBackground) {
			@ColorInt int backgroundColor = MaterialColors.getColor(window.getContext(), android.R.attr.colorBackground, Color.BLACK);
			if (useStatusBackground) {
				statusBarColor = backgroundColor;
			}
			if (useNavigationBackground) {
				navigationBarColor = backgroundColor;
			}
		}

		// Edge-to-edge lets content draw behind the bars.
		WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdgeEnabled);

		// 状态栏颜色
		@ColorInt int legacySystemBarColor = getStatusBarColor(window.getContext(), edgeToEdgeEnabled);

		// 导航栏颜色
		@ColorInt int legacyNavigationBarColor = getNavigationBarColor(window.getContext(), edgeToEdgeEnabled);

		window.setStatusBarColor(legacySystemBarColor);
		window.setNavigationBarColor(legacyNavigationBarColor);

		// 浅色外观
		setLightStatusBar(window, isLightOrTransparent(legacySystemBarColor, isLight(statusBarColor)));
		// Example: edge-to-edge on API 30 with a white background. The bar is TRANSPARENT, which
		// is not light, so isLight(white) is used, returns true, and dark icons are chosen.
		setLightNavigationBar(window, isLightOrTransparent(legacyNavigationBarColor, isLight(navigationBarColor)));
	}

	@ColorInt
	public static int getStatusBarColor(@NonNull Context context, boolean isTransparent) {
		// Below API 23, where the status bar cannot show dark icons, edge-to-edge uses the theme
		// color at alpha 128; for example, 0xFF000000 becomes 0x80000000.
		boolean semiTransparentBarColor = isTransparent && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
		return semiTransparentBarColor
				? ColorUtils.setAlphaComponent(MaterialColors.getColor(context, android.R.attr.statusBarColor, Color.BLACK), 128)
				: isTransparent
				? Color.TRANSPARENT
				: MaterialColors.getColor(context, android.R.attr.statusBarColor, Color.BLACK);
	}

	@ColorInt
	public static int getNavigationBarColor(@NonNull Context context, boolean isTransparent) {
		// Same rule for the navigation bar, with the cutoff at API 27.
		boolean semiTransparentBarColor = isTransparent && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1;
		return semiTransparentBarColor
				? ColorUtils.setAlphaComponent(MaterialColors.getColor(context, android.R.attr.navigationBarColor, Color.BLACK), 128)
				: isTransparent
				? Color.TRANSPARENT
				: MaterialColors.getColor(context, android.R.attr.navigationBarColor, Color.BLACK);
	}

	public static boolean isLightOrTransparent(@ColorInt int color, boolean lightFallback) {
		// A transparent bar counts as light only when the fallback color is light.
		return isLight(color) || (color == Color.TRANSPARENT && lightFallback);
	}

	public static boolean isLight(@ColorInt int color) {
		// White has luminance 1 and counts as light; black has 0 and does not.
		return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
	}
}
