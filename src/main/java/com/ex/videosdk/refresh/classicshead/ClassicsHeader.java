/*
 * Builds a pull-to-refresh header entirely in code: a centred horizontal row with an arrow image,
 * a hidden progress image and a column holding the title and last-update text. The refresh
 * layout's callbacks drive it. onMoving animates the arrow and swaps the title at the release
 * threshold. onStartAnimator shows the spinning progress. onFinish stops the progress and stamps a
 * new update time only on success. onStateChanged restores the pulling look. setLastUpdateTime
 * keeps mLastTime and the last-update text in step, and the constructor calls it once with the
 * creation time.
 */
package com.ex.videosdk.refresh.classicshead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ex.videosdk.refresh.util.SmartUtil;
import com.renbezo.core.AnimationBuilder;
import com.renbezo.core.ArrowDrawable;
import com.renbezo.core.DisplayMode;
import com.renbezo.core.LoadingDrawable;
import com.renbezo.core.RefreshComponent;
import com.renbezo.core.Refresher;
import com.renbezo.core.SlidePanel;
import com.renbezo.core.SlideState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 经典下拉头：箭头 + 文字，刷新时转圈
 */
public class ClassicsHeader extends LinearLayout implements RefreshComponent {

    /**
     * These are public mutable statics read at each callback. REFRESH_HEADER_UPDATE is a format
     * string whose single %s receives the formatted time.
     */
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_UPDATE = "上次更新 %s";

    protected final ImageView mArrowView;
    protected final ImageView mProgressView;
    protected final TextView mTitleText;
    protected final TextView mLastUpdateText;
    protected final ArrowDrawable mArrowDrawable = new ArrowDrawable();
    protected final LoadingDrawable mProgressDrawable = new LoadingDrawable();
    protected boolean mEnableLastTime = true;
    /**
     * Starts as the construction time, which the constructor writes into the last-update text.
     */
    protected Date mLastTime = new Date();

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // Adds 15dp of padding above and below, converted by SmartUtil.dp2px. At density 2 this is
        // 30 px.
        int padding = SmartUtil.dp2px(15);
        setPadding(0, padding, 0, padding);
        // Both images get the same 20dp square, so the arrow and the progress fill one slot; the
        // callbacks make only one of them visible at a time.
        int size = SmartUtil.dp2px(20);
        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(mArrowDrawable);
        addView(mArrowView, new LayoutParams(size, size));
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);
        // The progress image stays hidden until onStartAnimator shows it.
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams textsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Puts a 10dp gap between the image slot and the text column.
        textsParams.leftMargin = SmartUtil.dp2px(10);
        addView(texts, textsParams);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setText(REFRESH_HEADER_PULLING);
        texts.addView(mTitleText);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setTextColor(0xff7c7c7c);
        texts.addView(mLastUpdateText);
        setLastUpdateTime(mLastTime);
    }

    /**
     * Uses GONE, so a hidden last-update line takes no space. The method returns this so calls can
     * be chained.
     */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        mLastUpdateText.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        mLastTime = time;
        // Builds a new formatter on each call with the "M-d HH:mm" pattern. For example, 5 March
        // at 09:07 gives "3-5 09:07", which replaces the %s in the update template.
        mLastUpdateText.setText(String.format(REFRESH_HEADER_UPDATE,
                new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(time)));
        return this;
    }

    @NonNull
    @Override
    public DisplayMode getSpinnerStyle() {
        return DisplayMode.NORMAL;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(@NonNull Refresher layout, boolean success) {
        mProgressDrawable.stop();
        mProgressView.setVisibility(GONE);
        mTitleText.setText(REFRESH_HEADER_FINISH);
        if (success) {
            setLastUpdateTime(new Date());
        }
        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onInitialized(@NonNull AnimationBuilder kernel, int height, int extendHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
        if (isDragging) {
            mTitleText.setText(percent >= 1f ? REFRESH_HEADER_RELEASE : REFRESH_HEADER_PULLING);
            // Animates the arrow to 180 degrees once percent reaches 1 and back to 0 below that.
            // Each move event starts a new animation toward the current target.
            mArrowView.animate().rotation(percent >= 1f ? 180 : 0);
        }
    }

    @Override
    public void onReleased(@NonNull Refresher layout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull Refresher layout, int height, int extendHeight) {
        // Replaces the arrow with the running progress drawable for the length of the refresh.
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        mProgressDrawable.start();
        mTitleText.setText(REFRESH_HEADER_REFRESHING);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The first colour sets the background and the second sets only the title. The last-update
        // text keeps its own grey.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onStateChanged(SlidePanel panel, SlideState from, SlideState to) {
        // Sets the arrow rotation to 0 directly, without animation, when the state becomes None or
        // PullDownToRefresh. It also hides the progress and restores the pulling title.
        if (to == SlideState.None || to == SlideState.PullDownToRefresh) {
            mArrowView.setVisibility(VISIBLE);
            mArrowView.setRotation(0);
            mProgressView.setVisibility(GONE);
            mTitleText.setText(REFRESH_HEADER_PULLING);
        }
    }
}
