/*
 * An EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text. Releasing a touch over that icon empties the field. Icon visibility is recomputed on focus
 * changes and by a text watcher. The watcher also forwards before, during and after change events
 * to an optional OnTextChangeListener. A separate hint value can be stored, then shown or hidden
 * without being lost.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    public interface OnTextChangeListener {
        default void onTextChangeBefore(CharSequence s) {
        }

        default void onTextChanged(CharSequence s) {
        }

        default void onTextChangeAfter(Editable s) {
        }
    }

    private Drawable clearDrawable;
    private OnTextChangeListener textChangeListener;
    private CharSequence lengthHint;
    private boolean lengthHintVisible = true;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable. One set in XML is reused as the clear icon; otherwise a
        // platform icon is loaded.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (clearDrawable != null) {
            // setCompoundDrawables draws with the bounds a drawable already has, so the icon is
            // given its intrinsic size here.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Starts hidden, so the right slot stays empty until the field has both focus and text.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        // The watcher field initializer runs before this constructor body, so the field is already
        // non-null here.
        addTextChangedListener(watcher);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /**
     * 输入框为空时显示的提示
     */
    public void setLengthHint(CharSequence hint) {
        this.lengthHint = hint;
        // The hint stays in lengthHint even while hidden, so setLengthHintVisible(true) can
        // restore it later.
        setHint(lengthHintVisible ? hint : null);
    }

    public void setLengthHintVisible(boolean visible) {
        this.lengthHintVisible = visible;
        setHint(visible ? lengthHint : null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checks the right drawable slot, so the clear action works only while the icon is
        // showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // A hit lies between the start of the right drawable area and the plain right padding.
            // For width 500, total right padding 80 and padding 20, x must be strictly between 420
            // and 480.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // Clearing runs the watcher, which hides the icon because the text is now empty.
                // The event still goes on to the superclass.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Shown only when focused with non-empty text, so losing focus always hides it.
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (textChangeListener != null) {
                textChangeListener.onTextChangeBefore(s);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a focused field updates the icon, so text set in code while unfocused leaves it
            // hidden.
            if (hasFocus()) {
                setClearIconVisible(s.length() > 0);
            }
            if (textChangeListener != null) {
                textChangeListener.onTextChanged(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (textChangeListener != null) {
                textChangeListener.onTextChangeAfter(s);
            }
        }
    };
}
