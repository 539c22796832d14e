/*
 * Callback following a position through press, move and release.
 */
package com.xm.ui.widget.listener;

public interface OnCurrPosListener {
    void onDown(int pos);

    void onPos(int pos);

    void onUp(int pos, int x);
}
