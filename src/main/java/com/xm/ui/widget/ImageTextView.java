/*
 * Compound view that centers a TextView over an ImageView inside a RelativeLayout, configured from
 * styled attributes. Each constructor reads the attributes into fields, builds the two children,
 * then applies the fields to them. This order matters because initViews sizes the image from
 * imgWidth and imgHeight, and applyAttributes needs the children to exist. The text, color, size
 * and image setters change the children at once.
 */
package com.xm.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import demo.xm.com.libxmfunsdk.R;

/**
 * 图片与文字混排
 */
@SuppressLint("ResourceAsColor")
public class ImageTextView extends RelativeLayout {

    public static final int DIRECTION_LEFT_UP = 1;
    public static final int DIRECTION_RIGHT_UP = 2;
    public static final int DIRECTION_LEFT_DOWN = 3;
    public static final int DIRECTION_RIGHT_DOWN = 4;
    public static final int DIRECTION_CENTER = 0;
    private String mText;// 文字内容

    private ImageView imageView;
    private TextView mTextView;
    private int imgWidth;
    private int imgHeight;
    private int srcResId;// 图片资源
    private int textColor;// 文字颜色
    private int textSize;// 文字大小
    private int textDirection;// 文字位于图片的上、下、左、右，0中间，1左上，2右上，3左下，4右下

    public ImageTextView(Context context) {
        super(context);
        readAttributes(null, 0);
        initViews();
        applyAttributes();

    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
        initViews();
        applyAttributes();
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
        initViews();
        applyAttributes();
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextView, defStyleAttr, 0);
        // The image size is truncated to whole pixels. Without it_src the image falls back to a
        // color resource. Without it_text_size the size is 20 sp converted to pixels, for example
        // 40 px at a scaled density of 2.
        this.imgWidth = (int) array.getDimension(R.styleable.ImageTextView_it_img_width, 0);
        this.imgHeight = (int) array.getDimension(R.styleable.ImageTextView_it_img_height, 0);
        this.srcResId = array.getResourceId(R.styleable.ImageTextView_it_src, R.color.thumbnail_bg_color);
        this.mText = array.getString(R.styleable.ImageTextView_it_text);
        this.textColor = array.getColor(R.styleable.ImageTextView_it_text_color, Color.WHITE);
        this.textSize = array.getDimensionPixelSize(R.styleable.ImageTextView_it_text_size,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        this.textDirection = array.getInteger(R.styleable.ImageTextView_it_text_direction, 0);
        // 释放资源
        array.recycle();
    }

    private void initViews() {
        imageView = new ImageView(getContext());
        mTextView = new TextView(getContext());
        RelativeLayout.LayoutParams rl;
        // A missing or zero width or height makes the image wrap its content instead of using a
        // fixed size.
        if (imgWidth == 0 || imgHeight == 0) {
            rl = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            rl = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
        }
        rl.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The image is added first, so the text added after it is drawn on top. Both children are
        // centered in this layout.
        addView(imageView, rl);

        rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mTextView, rl);
    }

    private void applyAttributes() {
        // A null text from the attributes leaves the TextView empty, and an image resource of 0
        // leaves the ImageView blank.
        if (this.mText != null) {
            mTextView.setText(mText);
        }
        mTextView.setTextColor(this.textColor);
        // textSize holds pixels, as does setTextSize below.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        if (this.srcResId != 0) {
            imageView.setImageResource(srcResId);
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return mTextView;
    }

    /**
     * A null or recycled bitmap is ignored, and the previous image stays.
     */
    public void setImageBitmap(Bitmap mBmp) {
        if (null != mBmp && !mBmp.isRecycled()) {
            imageView.setImageBitmap(mBmp);
        }
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * This setter and setImgWidth only store the value. The image's layout params were fixed in
     * initViews and are not updated here.
     */
    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    /**
     * text must not be null, because toString is called on it.
     */
    public void setText(CharSequence text) {
        mText = text.toString();
        mTextView.setText(text);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        mTextView.setTextColor(this.textColor);
    }

    /**
     * Overrides View's method but only stores the value, without calling super.
     */
    @Override
    public void setTextDirection(int textDirection) {
        this.textDirection = textDirection;
    }

    /**
     * The size is taken in pixels, not sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);

    }

}
