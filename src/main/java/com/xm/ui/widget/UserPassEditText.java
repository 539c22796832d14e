package com.xm.ui.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit box for user names and passwords: spaces and multi-byte characters are taken out as they
 * are typed (see UserPassWatcher).
 */
public class UserPassEditText extends AppCompatEditText {
    TextWatcher textWatcherListener;

    public UserPassEditText(Context context) {
        this(context, null);
    }

    public UserPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addTextChangedListener(new UserPassWatcher(this));
    }

    /** The watcher hears every edit before the spaces and multi-byte characters are taken out. */
    public void setTextWatcherListener(TextWatcher listener) {
        textWatcherListener = listener;
    }
}
