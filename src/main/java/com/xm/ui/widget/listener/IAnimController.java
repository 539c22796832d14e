package com.xm.ui.widget.listener;

import android.view.View;

/**
 * Drives the animated view shown in a loading dialog.
 */
public interface IAnimController {
    View getLoadingView();

    void startAnim();

    void stopAnim();
}
