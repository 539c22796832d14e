/*
 * Single callback that receives each SoftKeyboardKey pressed on the soft keyboard.
 */
package com.torsano.visitor.callback;

import com.torsano.visitor.model.bean.SoftKeyboardKey;

public interface KeyboardListener {
    void onKeyPressed(SoftKeyboardKey key);
}
