/*
 * An image button with rounded, outlined backgrounds built from XML attributes. It keeps two
 * GradientDrawables: index 0 is shown normally and index 1 while selected. setSelected switches
 * between them, and setEnabled shows either index 0 or a light gray fill. The color setters change
 * the drawables in place, so the new colors appear the next time each drawable is shown. Touches
 * go to an ImgBtnColorTouchListener attached in the constructor.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import demo.xm.com.libxmfunsdk.R;

public class ImgBtnColorBK extends AppCompatImageButton {

	public ImgBtnColorBK(Context context) {
		// Passing null attrs means every attribute takes its default below, so the backgrounds
		// array is still filled.
		this(context, null);
	}
	

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public void setEnabled(boolean enabled) {
		try {			
			if(enabled) {
				// Re-enabling always restores drawable 0, even if the button is currently
				// selected.
				setBackgroundDrawable(backgrounds[0]);
			} else {
				setBackgroundColor(Color.LTGRAY);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.setEnabled(enabled);
	}
	
	public void setNoPressColor(int colorID) {
		// GradientDrawable.setColor takes an ARGB color value, not a resource id.
		backgrounds[0].setColor(colorID);
	}
	
	public void setPressColor(int colorID) {
		backgrounds[1].setColor(colorID);
	}

	@Override
	public void setSelected(boolean selected) {
		if(selected) {
			setBackgroundDrawable(backgrounds[1]);
		} else {
			setBackgroundDrawable(backgrounds[0]);
		}
		super.setSelected(selected);
	}


	/**
	 * Filled by the attribute constructor, which the one-argument constructor also runs.
	 */
	GradientDrawable[] backgrounds = new GradientDrawable[2];
	
	public ImgBtnColorBK(Context context, AttributeSet attrs) {
		super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
            R.styleable.BtnColorBK);
        
        // The default of 5 is used as a raw pixel radius, because getDimension returns pixels.
        float corners = a.getDimension(R.styleable.BtnColorBK_corners, 5);
        
        int[] solids = new int[]{
        		a.getInteger(R.styleable.BtnColorBK_no_press_solid, context.getResources().getColor(R.color.line_color)),
        		a.getInteger(R.styleable.BtnColorBK_pressed_solid, context.getResources().getColor(R.color.theme_color))
        };
        
        // The stroke color defaults to white, and both drawables get a 1-pixel stroke in this
        // color.
        int stroke_color = a.getInteger(R.styleable.BtnColorBK_stroke_color, Color.WHITE);
        
		for (int x = 0; x < 2; x++) {
			backgrounds[x] = new GradientDrawable();
			backgrounds[x].setColor( solids[x] );
	        backgrounds[x].setCornerRadius( corners );
	        backgrounds[x].setStroke(1, stroke_color);
		}
		// The button starts with the unselected drawable.
		setBackground(backgrounds[0]);
 
		setOnTouchListener(new ImgBtnColorTouchListener(this));

		// The TypedArray is released only after every attribute has been read.
		a.recycle();
	}
	
}
