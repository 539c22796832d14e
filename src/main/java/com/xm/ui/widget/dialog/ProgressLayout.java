/*
 * A FrameLayout that reads a spot count from its XML attributes or style and exposes it through
 * getSpotsCount. Every constructor ends in one that calls init after the superclass constructor.
 */
package com.xm.ui.widget.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import demo.xm.com.libxmfunsdk.R;

public class ProgressLayout extends FrameLayout {
	// 设置进度表个数  
	private int spotCount;  

    public ProgressLayout(Context context) {
        // The shorter constructors chain down to the three-argument one, so init runs for them
        // too.
        this(context,null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    
    
    private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes){
		TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Dialog, defStyleAttr, defStyleRes);
		// Defaults to 5 when the attribute is not set. The TypedArray is recycled straight after
		// this single read.
		spotCount = a.getInt(R.styleable.Dialog_DialogSpotCount, 5);  
		a.recycle();
    }

	public int getSpotsCount() {
		return spotCount;
	}

    public ProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs, defStyle, defStyleRes);
    }
}
