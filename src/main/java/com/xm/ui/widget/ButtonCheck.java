/*
 * An image button that holds a 0/1 state, which picks one of two image resources. The constructor
 * adds the image and installs a ButtonCheckClickListener bound to this view. setBtnValue and both
 * background setters end in updateImage, so the shown image always follows the latest state and
 * resources.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A two-state image button (0 normal, 1 selected); the listener decides whether a click flips it.
 */
public class ButtonCheck extends LinearLayout {
    public interface OnButtonClickListener {
        /** isChecked is the state before the click; return true to flip it. */
        boolean onButtonClick(ButtonCheck v, boolean isChecked);
    }

    boolean clicked;
    int state;
    /**
     * Index 0 is normal and 1 is selected; the value 0 marks an image that has not been set yet.
     */
    int[] imageResIds = new int[2];
    int[] textColors;
    TextView[] mTexts = new TextView[0];
    ImageView imageView;
    OnButtonClickListener onButtonClickListener;

    public ButtonCheck(Context context) {
        this(context, null);
    }

    public ButtonCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView);
        setOnClickListener(new ButtonCheckClickListener(this));
    }

    public void setOnButtonClick(OnButtonClickListener listener) {
        onButtonClickListener = listener;
    }

    public int getBtnValue() {
        return state;
    }

    public void setBtnValue(int value) {
        // Any non-zero value becomes 1, so state stays a valid index into imageResIds; for
        // example, 5 becomes 1.
        state = value == 0 ? 0 : 1;
        updateImage();
    }

    public void setNormalBg(int resId) {
        imageResIds[0] = resId;
        updateImage();
    }

    public void setSelectedBg(int resId) {
        imageResIds[1] = resId;
        updateImage();
    }

    private void updateImage() {
        // An unset resource (0) leaves the current image in place, so setting the state before the
        // images does not blank the view.
        if (imageResIds[state] != 0) {
            imageView.setImageResource(imageResIds[state]);
        }
    }
}
