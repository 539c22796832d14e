/*
 * Tab button that inflates funsdk_ripple_tab_btn into itself and reacts to touches on its
 * background image: DOWN shows the selected background and three ripple images and starts a
 * looping scale-and-fade animation on the first, while UP or CANCEL restores the normal
 * background, hides the ripples and clears their animations. Images, text, colours and size come
 * from ButtonCheck attributes read in the constructor; the child views are looked up in
 * onFinishInflate, which must run before any action method. Delayed messages 2 and 3 go to
 * RippleButtonHandler at 600 and 1200 ms, and clearWaveAnimation removes any still queued.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.utils.XUtils;

import demo.xm.com.libxmfunsdk.R;

public class RippleButton extends RelativeLayout implements View.OnTouchListener {
    private ImageView          backgroundView; // 背景View
    ImageView                  rippleView2;    // ripple动画View
    ImageView                  rippleView3;
    /**
     * Built with this button; receives the delayed messages 2 and 3 from showWaveAnimation.
     */
    private Handler            mHandler          = new RippleButtonHandler(this);
    private AnimationSet       waveAnimation1;
    AnimationSet               waveAnimation2;
    AnimationSet               waveAnimation3;
    private ImageView          rippleView1;
    private View.OnTouchListener touchListener;
    /**
     * Also the index into stateTextColors.
     */
    private int                state             = 0;     // 0：未按下；1：按下
    private int[]              stateBackgroundIds = new int[3];    // 背景ID数组（0、背景图片；1、点击效果背景图片；2、ripple图片）
    private int[]              stateTextColors   = new int[2];   // 文字的显示颜色（0、未按下文字颜色；1、按下文字颜色）
    /**
     * When false, UP and CANCEL leave the button pressed until clearState or actionCancel is
     * called.
     */
    private boolean            upGestureEnable   = true;  // Button触摸抬起时是否执行actionCancel
    private String             mText;
    private float              textSize;
    private TextView           mTextView;

    // 添加ripple动画
    private AnimationSet createWaveAnimation() {
        // Scales its view from 1 to 1.5 about the centre while fading alpha from 1 to 0.1, both
        // over 1800 ms and repeating without end, so it stops only through clearAnimation; true
        // makes both share one interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.1f);
        alphaAnimation.setDuration(1800);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    /**
     * Button tab取消按下时，按钮background相关属性及图片重置。
     */
    public void actionCancel() {
        // Same effect as actionUp; onTouch and clearState call this one.
        state = 0;
        backgroundView.setImageResource(stateBackgroundIds[0]);
        rippleView1.setVisibility(View.INVISIBLE);
        rippleView2.setVisibility(View.INVISIBLE);
        rippleView3.setVisibility(View.INVISIBLE);
        clearWaveAnimation();    // 清除ripple动画
    }

    /**
     * Button tab被按下时，执行以下操作。
     */
    public void actionDown() {
        state = 1;
        backgroundView.setImageResource(stateBackgroundIds[1]);
        rippleView1.setVisibility(View.VISIBLE);
        rippleView2.setVisibility(View.VISIBLE);
        rippleView3.setVisibility(View.VISIBLE);
        showWaveAnimation();  // 让ripple图片按照动画循环渐变放大和变透明
    }

    /**
     * Button tab上抬时，按钮background相关属性及图片重置。
     */
    public void actionUp() {
        state = 0;
        backgroundView.setImageResource(stateBackgroundIds[0]);
        rippleView1.setVisibility(View.INVISIBLE);
        rippleView2.setVisibility(View.INVISIBLE);
        rippleView3.setVisibility(View.INVISIBLE);
        clearWaveAnimation();
    }

    /**
     * 清除选中state.
     */
    public void clearState() {
        // Re-enables release handling before resetting, so the next UP or CANCEL again returns the
        // button to normal.
        upGestureEnable = true;
        actionCancel();
    }

    /**
     * 清除ripple动画.
     */
    public void clearWaveAnimation() {
        rippleView1.clearAnimation();
        rippleView2.clearAnimation();
        rippleView3.clearAnimation();
        // Drops messages queued by showWaveAnimation so none is delivered after the reset.
        mHandler.removeMessages(2);
        mHandler.removeMessages(3);
    }

    public boolean isUpGestureEnable() {
        return upGestureEnable;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backgroundView = findViewById(R.id.iv_ripple_bg);
        rippleView1 = findViewById(R.id.iv_ripple_action_1);
        rippleView2 = findViewById(R.id.iv_ripple_action_2);
        rippleView3 = findViewById(R.id.iv_ripple_action_3);
        // These lookups find the children inflated in initAttributes; the inflater calls
        // onFinishInflate for views declared in XML.
        mTextView = findViewById(R.id.tab_tv);
        // Without a Text attribute the label is hidden; with one, the colour is read once here for
        // the current state.
        if (mText != null) {
            mTextView.setText(mText);
            // getDimension already returns pixels, hence the PX unit.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mTextView.setTextColor(stateTextColors[state]);
        } else {
            mTextView.setVisibility(View.GONE);
        }
        // Touches come from the background image only, not from the whole layout.
        backgroundView.setOnTouchListener(this);
        backgroundView.setImageResource(stateBackgroundIds[0]);
        rippleView1.setImageResource(stateBackgroundIds[2]);
        rippleView2.setImageResource(stateBackgroundIds[2]);
        rippleView3.setImageResource(stateBackgroundIds[2]);
    }

    /**
     * 触摸屏幕时
     * ACTION_DOWN:按下屏幕时。
     * ACTION_UP:离开屏幕时。
     * ACTION_CANCEL:事件被拦截时。
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (upGestureEnable) {
                    actionCancel();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                actionDown();
                break;
            default:
                break;
        }
        // The outer listener sees each event after the state change; the result is false only when
        // a listener is set and returns false.
        if (null != touchListener && !touchListener.onTouch(v, event)) {
            return false;
        }
        return true;
    }

    /**
     * Overridden to keep the listener for onTouch instead of attaching it to this layout, so it
     * sees only touches on the background image.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        touchListener = l;
    }

    public void setTabText(String text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }

    public void setUpGestureEnable(boolean upGestureEnable) {
        this.upGestureEnable = upGestureEnable;
    }

    /**
     * 显示ripple动画
     */
    public void showWaveAnimation() {
        // Only rippleView1 starts its animation directly here.
        rippleView1.startAnimation(waveAnimation1);
        mHandler.sendEmptyMessageDelayed(2, 600);
        mHandler.sendEmptyMessageDelayed(3, 1200);
    }

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // attachToRoot true adds the inflated views to this button before the attributes are read.
        LayoutInflater.from(context).inflate(R.layout.funsdk_ripple_tab_btn, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonCheck);
        stateBackgroundIds[0] = typedArray.getResourceId(R.styleable.ButtonCheck_NormalBkg, 0);
        stateBackgroundIds[1] = typedArray.getResourceId(R.styleable.ButtonCheck_SelectedBkg, 0);
        stateBackgroundIds[2] = typedArray.getResourceId(R.styleable.ButtonCheck_RippleRes, 0);
        stateTextColors[0] = typedArray.getColor(R.styleable.ButtonCheck_TextNormalColor, Color.BLACK);
        stateTextColors[1] =
                typedArray.getColor(R.styleable.ButtonCheck_TextSelectedColor, Color.BLACK);
        // When TextSize is absent, the default is 12 sp passed through XUtils.sp2px.
        textSize = typedArray.getDimension(R.styleable.ButtonCheck_TextSize, XUtils.sp2px(context, 12.0F));
        mText = typedArray.getString(R.styleable.ButtonCheck_Text);
        typedArray.recycle();

        // One separate set for each ripple view.
        waveAnimation1 = createWaveAnimation();
        waveAnimation2 = createWaveAnimation();
        waveAnimation3 = createWaveAnimation();

    }

    public RippleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

}
