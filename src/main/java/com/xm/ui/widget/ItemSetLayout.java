/*
 * A settings row that inflates a fixed layout into itself. The constructor reads the styled
 * attributes into fields. onFinishInflate applies them once the child views exist: the left image,
 * an optional extra layout inflated into main_layout, and the title's color, size, text and style.
 * setLeftTitle can change the title later.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import demo.xm.com.libxmfunsdk.R;

public class ItemSetLayout extends RelativeLayout {
    private ImageView verLine;
    private TextView leftTitleView;
    private RelativeLayout mainLayout;

    private int leftSrcResId;
    private int mainLayoutResId;
    private float textSize;
    private int textColor;
    private String leftTitle;
    private int textStyle;

    public ItemSetLayout(Context context) {
        // With null attrs, every field below takes its default value.
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        verLine = findViewById(R.id.ver_line);
        leftTitleView = findViewById(R.id.left_title_tv);
        // If left_src is not set, the image falls back to R.drawable.line.
        verLine.setImageResource(leftSrcResId);
        mainLayout = findViewById(R.id.main_layout);
        if (mainLayoutResId != 0) {
            // A resource id of 0 means no extra layout; otherwise the inflated views become
            // children of mainLayout.
            LayoutInflater.from(getContext()).inflate(mainLayoutResId, mainLayout, true);
        }

        // Because the default is Color.BLACK, which is nonzero, this is skipped only when the
        // attribute is fully transparent black.
        if (textColor != 0) {
            leftTitleView.setTextColor(textColor);
        }
        if (textSize != 0) {
            // getDimension already gives pixels, hence COMPLEX_UNIT_PX; a size of 0 keeps the size
            // set in the layout.
            leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (leftTitle != null) {
            leftTitleView.setText(leftTitle);
        }
        // A null typeface with a style picks the default font family in that style.
        leftTitleView.setTypeface(null, textStyle);

    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
        // A null title is stored but leaves the shown text unchanged; leftTitleView is already set
        // in the constructor, so this works before onFinishInflate.
        if (leftTitle != null) {
            leftTitleView.setText(leftTitle);
        }
    }

    public ItemSetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true makes the row's children findable right away.
        LayoutInflater.from(context).inflate(R.layout.funsdk_layout_item_set, this, true);
        leftTitleView = findViewById(R.id.left_title_tv);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ItemSetLayout);
        leftSrcResId = a.getResourceId(R.styleable.ItemSetLayout_left_src, R.drawable.line);
        mainLayoutResId = a.getResourceId(R.styleable.ItemSetLayout_main_layout,0);
        textSize = a.getDimension(R.styleable.ItemSetLayout_android_textSize,0);
        textColor = a.getColor(R.styleable.ItemSetLayout_android_textColor,Color.BLACK);
        leftTitle = a.getString(R.styleable.ItemSetLayout_left_title_text);
        textStyle = a.getInteger(R.styleable.ItemSetLayout_android_textStyle,Typeface.NORMAL);
        a.recycle();
    }
}
