/*
 * Lets a subclass react to text edits by implementing only afterTextChanged, since the other two
 * TextWatcher callbacks do nothing.
 */
package me.nereo.multi_image_selector;

import android.text.TextWatcher;

/**
 * 只关心afterTextChanged的TextWatcher.
 */
public abstract class TextChangeListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
