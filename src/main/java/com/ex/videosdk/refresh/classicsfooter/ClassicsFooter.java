/*
 * Drives a load-more footer that holds an arrow, a spinning progress image and a title, all
 * updated by the refresh layout's callbacks. onMoving swaps the title and flips the arrow at the
 * release threshold. onStartAnimator replaces the arrow with the running progress drawable.
 * onFinish stops the drawable and returns a delay value, and onStateChanged restores the pulling
 * look. The shared mNoMoreData flag, changed only through setNoMoreData, blocks the pulling,
 * loading and finish updates so the "nothing" text stays once it is set.
 */
package com.ex.videosdk.refresh.classicsfooter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ex.videosdk.databinding.SrlClassicsFooterBinding;
import com.renbezo.core.AnimationBuilder;
import com.renbezo.core.ArrowDrawable;
import com.renbezo.core.DisplayMode;
import com.renbezo.core.LoadMoreCallback;
import com.renbezo.core.LoadingDrawable;
import com.renbezo.core.Refresher;
import com.renbezo.core.SlidePanel;
import com.renbezo.core.SlideState;

/**
 * 经典上拉尾：箭头 + 文字，加载时转圈，没有更多数据时只显示提示
 */
public class ClassicsFooter extends FrameLayout implements LoadMoreCallback {

    /**
     * These are public mutable statics, so assigning one changes the text used by every footer
     * from that point on. Callbacks read them at each call, and the constructor reads only the
     * pulling text.
     */
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    protected final SrlClassicsFooterBinding mBinding;
    protected final ArrowDrawable mArrowDrawable = new ArrowDrawable();
    protected final LoadingDrawable mProgressDrawable = new LoadingDrawable();
    /**
     * Starts false. While it is true, drag, start and state callbacks leave the views unchanged,
     * and onFinish returns 0 without touching the title.
     */
    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the footer layout into this FrameLayout and keeps the binding, whose arrow,
        // progress and title views every callback updates.
        mBinding = SrlClassicsFooterBinding.inflate(LayoutInflater.from(context), this);
        mBinding.srlClassicsArrow.setImageDrawable(mArrowDrawable);
        // The arrow starts turned 180 degrees. onMoving turns it to 0 at the release threshold,
        // and onStateChanged turns it back to 180.
        mBinding.srlClassicsArrow.setRotation(180);
        mBinding.srlClassicsProgress.setImageDrawable(mProgressDrawable);
        mBinding.srlClassicsProgress.setVisibility(GONE);
        mBinding.srlClassicsTitle.setText(REFRESH_FOOTER_PULLING);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only when the value changes, so repeated calls with the same flag don't reset the
        // title or arrow in the middle of a load. The method returns true either way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mProgressDrawable.stop();
            mBinding.srlClassicsProgress.setVisibility(GONE);
            mBinding.srlClassicsArrow.setVisibility(noMoreData ? GONE : VISIBLE);
            mBinding.srlClassicsTitle.setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLING);
        }
        return true;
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
        mBinding.srlClassicsProgress.setVisibility(GONE);
        if (!mNoMoreData) {
            mBinding.srlClassicsTitle.setText(REFRESH_FOOTER_FINISH);
            return 500;
        }
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onInitialized(@NonNull AnimationBuilder kernel, int height, int extendHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
        // Reacts only while the user is dragging. For example, percent 0.6 keeps the pulling text
        // with the arrow at 180, and percent 1.2 shows the release text with the arrow at 0.
        if (isDragging && !mNoMoreData) {
            mBinding.srlClassicsTitle.setText(percent >= 1f ? REFRESH_FOOTER_RELEASE : REFRESH_FOOTER_PULLING);
            mBinding.srlClassicsArrow.setRotation(percent >= 1f ? 0 : 180);
        }
    }

    @Override
    public void onReleased(@NonNull Refresher layout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull Refresher layout, int height, int extendHeight) {
        // Switches to the loading look only when more data can still come. Otherwise the "nothing"
        // title is left alone and the progress stays hidden.
        if (!mNoMoreData) {
            mBinding.srlClassicsArrow.setVisibility(GONE);
            mBinding.srlClassicsProgress.setVisibility(VISIBLE);
            mProgressDrawable.start();
            mBinding.srlClassicsTitle.setText(REFRESH_FOOTER_LOADING);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The first colour sets the background and the second sets the title text. Any further
        // colours are ignored, and an empty array changes nothing.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mBinding.srlClassicsTitle.setTextColor(colors[1]);
        }
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onStateChanged(SlidePanel panel, SlideState from, SlideState to) {
        // Reset happens only on moving to None or PullUpToLoad, and only while more data remains.
        // This brings back the arrow at 180, hides the progress and restores the pulling text.
        if (!mNoMoreData && (to == SlideState.None || to == SlideState.PullUpToLoad)) {
            mBinding.srlClassicsArrow.setVisibility(VISIBLE);
            mBinding.srlClassicsArrow.setRotation(180);
            mBinding.srlClassicsProgress.setVisibility(GONE);
            mBinding.srlClassicsTitle.setText(REFRESH_FOOTER_PULLING);
        }
    }
}
