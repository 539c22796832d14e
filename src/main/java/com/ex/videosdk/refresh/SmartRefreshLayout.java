/*
 * Lays out one content child with the header just above its top edge and the footer just below its
 * bottom edge, then moves them together through translationY by one shared offset, mSpinner, which
 * is positive while pulling down and negative while pulling up. onInterceptTouchEvent starts a
 * drag only when the content can't scroll further that way, onTouchEvent turns finger movement
 * into offset, and onRelease either starts refreshing or loading or animates back. Every state
 * change goes through setState, which tells header and footer, and a refresh or load ends only
 * when finishRefresh or finishLoadMore is called.
 */
package com.ex.videosdk.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.ex.videosdk.refresh.util.SmartUtil;
import com.renbezo.core.ControllerFactory;
import com.renbezo.core.LoadMoreCallback;
import com.renbezo.core.RefreshComponent;
import com.renbezo.core.RefreshListener;
import com.renbezo.core.Refresher;
import com.renbezo.core.SlidePanel;
import com.renbezo.core.SlideState;

/**
 * 下拉刷新、上拉加载布局：内容视图拉到顶部后继续下拉露出刷新头，拉到底部后继续上拉露出加载尾。
 * 松手时超过头/尾高度进入刷新/加载，由 finishRefresh / finishLoadMore 收回。
 */
public class SmartRefreshLayout extends ViewGroup implements SlidePanel {

    /**
     * Static, so a creator set once serves every layout attached afterwards that declared no
     * header or footer child.
     */
    protected static RefreshHeaderCreator sHeaderCreator;
    protected static ControllerFactory sFooterCreator;

    public static void setDefaultRefreshHeaderCreator(RefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(ControllerFactory creator) {
        sFooterCreator = creator;
    }

    /**
     * The offset moves half the finger distance: a 100 px drag shifts the content 50 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 300;

    protected View mContent;
    protected RefreshComponent mHeader;
    protected LoadMoreCallback mFooter;
    /**
     * Also the release threshold; onMeasure can only raise these to the header or footer's
     * measured height, never lower them.
     */
    protected int mHeaderHeight = SmartUtil.dp2px(60);
    protected int mFooterHeight = SmartUtil.dp2px(60);
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    /**
     * Set by setEnableLoadMore; once true, setOnLoadMoreListener no longer decides
     * mEnableLoadMore.
     */
    protected boolean mManualLoadMore = false;
    protected boolean mEnableNestedScroll = true;
    /**
     * While true canPullUp fails, so no pull-up starts; the footer receives the same value.
     */
    protected boolean mNoMoreData = false;
    protected SlideState mState = SlideState.None;
    protected RefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;

    /**
     * Current offset in px: above 0 reveals the header, below 0 the footer, and 0 is at rest.
     */
    private int mSpinner = 0;
    /**
     * Last Y used for the incremental offset; mDownY is where the gesture began and only feeds the
     * slop check.
     */
    private float mTouchY;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    /**
     * At most one spinner animation runs; a new animation or a new drag cancels it.
     */
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child that isn't a RefreshComponent becomes the content, later
        // LoadMoreCallback children become the footer with the last one kept, and the first
        // remaining RefreshComponent becomes the header.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mContent == null && !(child instanceof RefreshComponent)) {
                mContent = child;
            } else if (child instanceof LoadMoreCallback) {
                mFooter = (LoadMoreCallback) child;
            } else if (child instanceof RefreshComponent && mHeader == null) {
                mHeader = (RefreshComponent) child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only fills gaps left by XML, and because mHeader and mFooter are set afterwards,
        // reattaching doesn't add them twice.
        if (mHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createHeader(getContext(), this));
        }
        if (mFooter == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createController(getContext(), this));
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshComponent header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        // Index 0 puts the header first in drawing order, so the content draws over it.
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(LoadMoreCallback footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        // Pushes the current no-more-data flag so a replacement footer starts in the same mode;
        // appended last, the footer draws above the content.
        footer.setNoMoreData(mNoMoreData);
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mHeader != null && child == mHeader.getView() || mFooter != null && child == mFooter.getView()) {
                // Exact width and unspecified height let header and footer report their natural
                // height.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (child.getMeasuredHeight() > 0) {
                    if (mHeader != null && child == mHeader.getView()) {
                        mHeaderHeight = Math.max(mHeaderHeight, child.getMeasuredHeight());
                    } else {
                        mFooterHeight = Math.max(mFooterHeight, child.getMeasuredHeight());
                    }
                }
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        // With a non-exact height such as wrap_content, the layout takes the content's measured
        // height; example: content 800 px tall gives 800.
        int measuredHeight = mContent != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                ? mContent.getMeasuredHeight() : height;
        setMeasuredDimension(width, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mHeader != null && child == mHeader.getView()) {
                // The header sits in [-mHeaderHeight, 0] and the footer in [height, height +
                // mFooterHeight], both outside the visible box until translated in.
                child.layout(0, -mHeaderHeight, width, 0);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(0, height, width, height + mFooterHeight);
            } else {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
        // Reapplies the current offset with the heights just measured, so header and footer get
        // onMoving with their new ratios.
        moveSpinner(mSpinner);
    }

    private boolean canPullDown() {
        // The content must be at its top and the state None or already PullDownToRefresh, so no
        // new pull starts while refreshing or finishing.
        return mEnableRefresh && mHeader != null && mContent != null && !mContent.canScrollVertically(-1)
                && (mState == SlideState.None || mState == SlideState.PullDownToRefresh);
    }

    private boolean canPullUp() {
        // Mirror of canPullDown at the bottom, also refused once mNoMoreData is set.
        return mEnableLoadMore && !mNoMoreData && mFooter != null && mContent != null
                && !mContent.canScrollVertically(1)
                && (mState == SlideState.None || mState == SlideState.PullUpToLoad);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the down point; beyond the touch slop in an allowed
                // direction the drag begins, e.g. with a 16 px slop and a 20 px pull with the
                // content at its top.
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                    // Cancelling lets the finger catch the content mid-animation; a cancelled
                    // return animation still runs its end listener and resets the state to None.
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    mDragging = true;
                    // Restarting from the current Y keeps the slop distance out of the offset.
                    mTouchY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Once true, the later events of this gesture come to onTouchEvent instead of the child.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming DOWN keeps the gesture here when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Events can reach here without a prior intercept, so the same slop and direction
                // check runs here.
                if (!mDragging && !onInterceptTouchEvent(event)) {
                    return false;
                }
                // Example: mSpinner 40 and a 30 px move down since the last event give 40 + 15 =
                // 55.
                int offset = mSpinner + (int) ((event.getY() - mTouchY) * DRAG_RATE);
                mTouchY = event.getY();
                // The sign of the first offset picks the direction; the clamps below then stop a
                // pull-down from crossing into the footer side within the same gesture.
                if (mState == SlideState.None) {
                    setState(offset >= 0 ? SlideState.PullDownToRefresh : SlideState.PullUpToLoad);
                }
                if (mState == SlideState.PullDownToRefresh) {
                    offset = Math.max(0, offset);
                } else if (mState == SlideState.PullUpToLoad) {
                    offset = Math.min(0, offset);
                }
                moveSpinner(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                    return true;
                }
                return false;
            default:
                return mDragging;
        }
    }

    private void onRelease() {
        // A release short of the full height springs back. Example: with a 180 px header, a
        // release at 200 refreshes, while one at 150 animates to 0 and ends in None.
        if (mState == SlideState.PullDownToRefresh && mSpinner >= mHeaderHeight) {
            startRefresh();
        } else if (mState == SlideState.PullUpToLoad && -mSpinner >= mFooterHeight) {
            startLoadMore();
        } else {
            animateSpinner(0, 0, true);
        }
    }

    private void startRefresh() {
        // The state changes before the header callbacks so they see Refreshing; the spinner
        // settles at the header height and is held there.
        setState(SlideState.Refreshing);
        mHeader.onReleased(this, mHeaderHeight, mHeaderHeight * 2);
        animateSpinner(mHeaderHeight, 0, false);
        mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            // Without a listener the refresh finishes by itself after 2000 ms.
            finishRefresh(2000);
        }
    }

    private void startLoadMore() {
        setState(SlideState.Loading);
        mFooter.onReleased(this, mFooterHeight, mFooterHeight * 2);
        animateSpinner(-mFooterHeight, 0, false);
        mFooter.onStartAnimator(this, mFooterHeight, mFooterHeight * 2);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            // Without a listener loading finishes by itself after 2000 ms.
            finishLoadMore(2000);
        }
    }

    private void setState(SlideState state) {
        SlideState old = mState;
        // Same-state calls return early, so header and footer hear only real transitions.
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    protected void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            // The content moves by the full offset, while the header only moves down and the
            // footer only up, each from its slot outside the box.
            header.setTranslationY(Math.max(0, spinner));
            if (spinner >= 0) {
                // The ratio is offset over height, e.g. 90 / 180 = 0.5; at offset 0 both header
                // and footer receive onMoving.
                mHeader.onMoving(mDragging, spinner * 1f / mHeaderHeight, spinner, mHeaderHeight, mHeaderHeight * 2);
            }
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.setTranslationY(Math.min(0, spinner));
            if (spinner <= 0) {
                mFooter.onMoving(mDragging, -spinner * 1f / mFooterHeight, -spinner, mFooterHeight, mFooterHeight * 2);
            }
        }
    }

    private void animateSpinner(int to, int delay, final boolean resetState) {
        if (mAnimator != null) {
            // Each animation starts from the current mSpinner, so an interrupted animation
            // continues from wherever it stopped.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.setStartDelay(delay);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((int) animation.getAnimatedValue());
            }
        });
        if (resetState) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setState(SlideState.None);
                }
            });
        }
        mAnimator.start();
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SlideState getState() {
        return mState;
    }

    @Override
    public Refresher setEnableNestedScroll(boolean enable) {
        mEnableNestedScroll = enable;
        return this;
    }

    @Override
    public Refresher finishRefresh() {
        return finishRefresh(0);
    }

    /**
     * Acts only while Refreshing, so repeated or late calls do nothing. Example: delayed 2000 and
     * a header onFinish of 500 wait 2500 ms before the 300 ms return runs; RefreshFinish blocks
     * new pulls until the state is back to None.
     */
    public SmartRefreshLayout finishRefresh(int delayed) {
        if (mState == SlideState.Refreshing) {
            int finishDelay = mHeader != null ? mHeader.onFinish(this, true) : 0;
            setState(SlideState.RefreshFinish);
            animateSpinner(0, delayed + finishDelay, true);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        // Same flow as finishRefresh for the footer, ending in None by way of LoadFinish.
        if (mState == SlideState.Loading) {
            int finishDelay = mFooter != null ? mFooter.onFinish(this, true) : 0;
            setState(SlideState.LoadFinish);
            animateSpinner(0, delayed + finishDelay, true);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        // Finishing comes first because finishLoadMore acts only while Loading; afterwards pull-up
        // stays blocked until setNoMoreData(false).
        finishLoadMore();
        return setNoMoreData(true);
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        // Checked only when a pull starts; an ongoing refresh continues.
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * 头部高度，单位 dp
     */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        // The next measure may raise it again if the header view is taller.
        mHeaderHeight = SmartUtil.dp2px(heightDp);
        requestLayout();
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // 未手动设置时，有加载监听才允许上拉
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public boolean isRefreshing() {
        // False during RefreshFinish, while the header is still on screen.
        return mState == SlideState.Refreshing;
    }

    public boolean isLoading() {
        return mState == SlideState.Loading;
    }
}
