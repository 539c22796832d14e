/*
 * Contract for a view taking part in a refresh layout: it exposes its View and display mode and
 * receives callbacks as it is initialized, moved, released, animated and finished, plus horizontal
 * drag events, primary colors and an automatic open request.
 */
package com.renbezo.core;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public interface RefreshComponent extends StateChangeListener {

    @NonNull
    DisplayMode getSpinnerStyle();

    @NonNull
    View getView();

    boolean isSupportHorizontalDrag();

    int onFinish(@NonNull Refresher layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    void onInitialized(@NonNull AnimationBuilder kernel, int height, int extendHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight);

    void onReleased(@NonNull Refresher layout, int height, int extendHeight);

    void onStartAnimator(@NonNull Refresher layout, int height, int extendHeight);

    void setPrimaryColors(@ColorInt int... colors);

    boolean autoOpen(int duration, float dragRate, boolean animationOnly);
}
