/*
 * Swaps the background of an ImgBtnColorBK while it is pressed. Down shows slot 1; up or cancel
 * shows slot 1 if the button is selected, otherwise slot 0.
 */
package com.xm.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class ImgBtnColorTouchListener implements View.OnTouchListener {
    final ImgBtnColorBK colorButton;

    ImgBtnColorTouchListener(ImgBtnColorBK colorButton) {
        this.colorButton = colorButton;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.colorButton.setBackground(this.colorButton.backgrounds[1]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.colorButton.setBackground(this.colorButton.backgrounds[this.colorButton.isSelected()?1:0]);
        }

        // Returning false lets the view's own touch handling, including clicks, run after this.
        return false;
    }
}
