/*
 * Builds a vertical stack of a hint text, an animated text, an edit box and a hidden clear button.
 * The box's text changes, the box's touches and the button's clicks are routed to XMTextWatcher,
 * EditTouchListener and ClearButtonListener, each bound to this view. State they share, such as
 * the title and hint keys, the extra text watcher and showClearButton, sits in package-visible
 * fields. onEditTouch starts a 500 ms fade-in of the animated text.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input row: a title/hint text above an edit box, with a clear button shown while there is
 * text; the first touch animates the hint into place.
 */
public class XMEditText extends LinearLayout {
    EditText inputView;
    EditText inputEdit;
    TextView hintView;
    TextView animatedText;
    ButtonCheck clearButton;
    boolean showClearButton = true;
    String hintKey;
    String titleKey;
    TextWatcher textChangedListener;

    public XMEditText(Context context) {
        this(context, null);
    }

    public XMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintView = new TextView(context);
        animatedText = new TextView(context);
        inputView = new EditText(context);
        // Both names refer to the same EditText, so reads through inputEdit see what is typed into
        // inputView.
        inputEdit = inputView;
        clearButton = new ButtonCheck(context);
        clearButton.setVisibility(GONE);
        addView(hintView);
        addView(animatedText);
        addView(inputView);
        addView(clearButton);
        inputView.addTextChangedListener(new XMTextWatcher(this));
        inputView.setOnTouchListener(new EditTouchListener(this));
        clearButton.setOnButtonClick(new ClearButtonListener(this));
    }

    public String getEditText() {
        // The result is trimmed, so "  abc " gives "abc" and whitespace alone gives an empty
        // string.
        return inputEdit.getText().toString().trim();
    }

    public void setHintKey(String titleKey, String hintKey) {
        this.titleKey = titleKey;
        this.hintKey = hintKey;
    }

    public void setTextChangedListener(TextWatcher listener) {
        textChangedListener = listener;
    }

    /** Plays the hint animation once, when there is a hint to show. */
    void onEditTouch() {
        // An animation still attached to animatedText blocks a restart, so repeated touches while
        // it is attached start nothing new.
        if (TextUtils.isEmpty(hintKey) || animatedText.getAnimation() != null) {
            return;
        }
        // true makes the set's animations share one interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(new AlphaAnimation(0, 1));
        animationSet.setDuration(500);
        animationSet.setAnimationListener(new HintAnimationListener(this, animationSet));
        animatedText.startAnimation(animationSet);
    }
}
