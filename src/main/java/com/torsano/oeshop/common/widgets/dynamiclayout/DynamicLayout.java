/*
 * Lays out adapter-supplied items as a vertically scrolling grid and lets the user long-press an
 * item and drag it over a reorderable neighbour of the same size to swap them. initItem computes
 * each item's rectangle row by row from the column count, the item's span and its size scale,
 * records the rows in mConstructList, and rebinds existing children in place while their view
 * types match the previous build. A pending long-press armed in onInterceptTouchEvent fires
 * through SafeHandler into startEditMode, which snapshots the item into a hover bitmap that
 * dispatchDraw paints on top. onTouchEvent moves that bitmap, calls handleCellSwitch to reorder
 * the adapter and animate the neighbours, and scrolls at the edges. Releasing animates the bitmap
 * back into the item's slot, and reset then shows the real child again and leaves edit mode.
 */
package com.torsano.oeshop.common.widgets.dynamiclayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DynamicLayout extends ScrollView {
	/**
	 * Duration in milliseconds shared by the lift scale animation, the hover return animation and
	 * the neighbour reorder animation.
	 */
	private final static int MOVE_DURATION = 200;
	/**
	 * Edge auto-scroll step in dp. initView converts it to pixels, and the step is applied on
	 * every move event while the hover bitmap touches the top or bottom of the visible area.
	 */
	private final static int SMOOTH_SCROLL_AMOUNT_AT_EDGE = 8;
	/**
	 * Once lifted, the hover bitmap grows by this fraction of its size. A 200-pixel-wide cell ends
	 * up 220 wide, 10 pixels wider on each side.
	 */
	private final static float SCALE_SELECTED = 0.1f;
	/**
	 * Sentinel meaning "no position". pointToPosition, getPositionForView and
	 * getPositionFromRefreshList return it, and reset uses it to clear mMobileItemId.
	 */
	private final static int INVALID_ID                   = -1;
	/**
	 * Delay in milliseconds between ACTION_DOWN and the long-press message that enters edit mode.
	 * The message is dropped if the finger moves past the slop or lifts first.
	 */
	private static final int TIME_DAGGER_WATTING = 800;
	/**
	 * Message codes for SafeHandler: a full relayout after a width change, and the delayed
	 * long-press.
	 */
	private static final int WHAT_REFRESH = 1;
	private static final int WHAT_LONG_CLICK = 2;
	private OnSwitchPositionListener mSwitchPositionListener;
	private RelativeLayout mContentLayout;
	/**
	 * Per-axis movement threshold in pixels that cancels a pending long-press. initView replaces
	 * the initial 10 with 5 dp.
	 */
	private int mMinWattingLongClickSpace = 10;
	private boolean mEditModeEnable = true;//是否打开动态编辑
	private int mItemHorizontalSpacing = 0;  //每一项水平方向的间距
    private int mItemVerticalSpacing = 0; //每项垂直方向的间距
	//创建布局管理的格式集合常量向量 ,
	//通过每一项在adapter中定义的布局格式计算整个网格的布局格式
	private List<Row> mConstructList = new ArrayList<>();
	//与移动cell尺寸相同、可参与交换的子项id列表
	private List<Long> mRefreshIdList = new ArrayList<>();
    private boolean mIsMobileScrolling = false;   //判断手指是否移动到编辑layout的边界
	private boolean mIsEditMode = false;  //是否处于编辑模式
	private boolean mCellIsMobile = false;   //是否有cell正在被拖拽
	private boolean mIsWaitingForScrollFinish = false;
	private BitmapDrawable mHoverCell;   //移动cell时的cell
	private Rect mHoverCellCurrentBounds;    //移动cell的当前位置坐标系
	private Rect mHoverCellOriginalBounds;   //移动cell的原始位置坐标系
	private Rect mHoverCellScaleBounds;      //移动cell的缩放坐标系
	private float mHoverScale;               //移动cell的缩放进度

    /**
     * mDownX and mDownY are moved to the current finger after each switch. These totals therefore
     * keep the deltas of earlier switches, and the hover position is the scaled bounds plus these
     * totals plus the fresh delta.
     */
    private int mTotalOffsetY = 0;    //cell复制后当前移动cell离布局顶部的距离差
	private int mTotalOffsetX = 0;    //cell复制后当前移动cell离布局左边框的距离差
	private int mDownX = -1;           //手指在拖拽时按下cell的水平方向位置
	private int mDownY = -1;           //手指在拖拽时按下cell的垂直方向位置
	private int mLastEventY = -1;      //拖拽过程中手指的所在垂直位置
	private int mLastEventX = -1;      //拖拽过程中手指的所在水平位置
	/**
	 * Reset to INVALID_POINTER_ID when a gesture ends or is cancelled; move events are ignored
	 * while it holds that value.
	 */
	private int mActivePointerId = -1;    //手指开始触碰的id,一般为0
	private long mMobileItemId = -1L;     //被拖拽cell的id
	private int mSmoothScrollAmountAtEdge = 0;  //cell移动时，布局自动向上滚动到地方的边界距离

    private boolean mHoverAnimation;   //移动cell归位的动画是否正在执行
	private boolean mReorderAnimation;     //子项重排的动画是否正在执行
    /**
     * View types of the children from the previous initItem, indexed by position. The next build
     * compares against them to decide which children can be rebound in place. Null after a build
     * with no items.
     */
    private List<Integer> mViewTypeRecord = null;
	private DynamicLayout.OnScrollChangeListener mScrollViewListener = null;
    private DynamicAdapterInterface mItemAdapter;  //在编辑状态下的adapter用于通过position获取子项的各种基本属性
	private View mMobileView;    //移动cell
	/**
	 * Extra distance, 16 dp truncated to pixels, that the hover centre must travel past the near
	 * edge of a neighbour in the same row or at the same index before a switch fires. Diagonal
	 * neighbours need no such margin.
	 */
	private int mOverlapIfSwitchStraightLine;
	/**
	 * When false, a move that isn't dragging a cell returns false from onTouchEvent so the
	 * ScrollView does not scroll. When true in edit mode, parents are asked not to intercept.
	 */
	private boolean mIsEnableScroll = true;
	private OnEditModeChangeListener mEditModeChangeListener;
	/**
	 * The handler holds this view only through a weak reference, so messages that arrive after the
	 * view is gone are dropped.
	 */
	private SafeHandler mHandler = new SafeHandler(this);
	/**
	 * True from ACTION_DOWN until the long-press fires or is cancelled. executeLongClick acts only
	 * while it is still set.
	 */
	private boolean mIsWaitLongClick = false;
	
	public DynamicLayout(Context context) {
		super(context);
		initView(context, null, -1);
	}

	public DynamicLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs, -1);
	}

	public DynamicLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs, defStyle);

	}

	/**
	 * Children of this layout are placed only by the margins that initItem computes, and only
	 * initItem records them in mConstructList.
	 */
	public ViewGroup getContentLayout(){
		return mContentLayout;
	}
	
	private void initView(Context context, AttributeSet attrs, int defStyle){
		// The content layout is the ScrollView's single child. It matches the width and wraps its
		// height, so its height sets the scroll range.
		mContentLayout = new StraggeLayout(context);
		FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(mContentLayout, lps);

		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel. At density 1.33, 8 dp is
		// 10.64, which becomes 11 rather than 10.
		mSmoothScrollAmountAtEdge = (int)(SMOOTH_SCROLL_AMOUNT_AT_EDGE * density + 0.5f);  //cell移动时，布局自动向上滚动到地方的边界距离
		// Plain truncation with no rounding. At density 2.625 this gives 42 pixels.
		mOverlapIfSwitchStraightLine = (int)(16 * density);
		setSmoothScrollingEnabled(true);
        setLongClickable(true);
		mMinWattingLongClickSpace = (int)(5 * density);
	}
	
	public boolean isEditModeEnable() {
		return mEditModeEnable;
	}

	public void setEditModeEnable(boolean editModeEnable) {
		this.mEditModeEnable = editModeEnable;
	}

	/**
	 * Rebinds the existing child at pos by passing it to the adapter's getView as the convert
	 * view. The returned view is ignored, so the adapter has to update the given view in place.
	 */
	public void refreshView(int pos) {
		mItemAdapter.getView(mContentLayout.getChildAt(pos), pos);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Item widths and heights are derived only from the width, so only a width change needs a
		// rebuild. Removing any pending refresh first collapses repeated size changes into one
		// rebuild, which runs later on the handler rather than inside onSizeChanged.
		if (w != oldw) {
			mHandler.removeMessages(WHAT_REFRESH);
			mHandler.sendEmptyMessage(WHAT_REFRESH);
		}
	}

	public void setOnEditModeChangeListener(OnEditModeChangeListener l) {
		this.mEditModeChangeListener = l;
	}

	/**
	 * Before the view is measured, the width is 0 and initItem returns at once. The rebuild queued
	 * by onSizeChanged then does the layout.
	 */
	public void refreshLayout(){
		initItem(getWidth(), getHeight());
	}

	/**
	 * 初始化子控件布局
	 *    1) 获取格式信息
	 *    2）按照格式信息将子控件合理的添加到视图的mCotentLayout中
	 */
	private void initItem(int viewWidth, int viewHeight){
		// Without an adapter, or before measurement, there is nothing to compute and existing
		// children are left as they are.
		if (mItemAdapter == null || viewWidth == 0) {
			return;
		}
		mConstructList.clear();
		if (null != mItemAdapter && mItemAdapter.getCount() > 0) {
			int columns = mItemAdapter.getColumnCount();
			// Example: width 1080, spacing 12 and 3 columns give itemWidth (1080 - 24) / 3 = 352
			// and a unit of 364.
			int itemWidth = (viewWidth - mItemHorizontalSpacing * (columns - 1)) / columns;  //每格水平方向的净宽
			int unit = itemWidth + mItemHorizontalSpacing;  //每一单位包括间距在内水平方向的总宽
			Row row = new Row();
			row.setTop(0);         //第一项布局海拔为0
			mConstructList.add(row);

			int t = 0;
			int topIncrease, leftIncrease;
			boolean canReuse = true;
            Map<Integer, List<View>> viewHolder = new HashMap<>();
			List<Integer> typeRecord = new ArrayList<>();
            int rowWidth = 0;  //每一行占有的格子数量
			int rowItemMaxHeight = 0; //每一行的高度
			for (int index = 0; index < mItemAdapter.getCount(); index++) {
				int width;
				int span = mItemAdapter.getItemColumnSpaceCount(index);
				// The height is the span's pixel width divided by the size scale, so the scale
				// acts as width over height. With the numbers above, span 2 gives 364 * 2 - 12 =
				// 716, and a scale of 2.0 gives a height of 358.
				int height = (int) ((unit * span - mItemHorizontalSpacing) / mItemAdapter.getSizeScale(index));
				// A full-width item takes viewWidth so that the integer-division remainder is not
				// lost. With width 1000, itemWidth is 325, and 325 * 3 + 24 would be 999.
				if (span == columns) {//占满所有格子的整行，宽就是整个视图的总宽
					width = viewWidth;
				} else {//此项目占整行的一部分
					width = itemWidth * span + mItemHorizontalSpacing * (span - 1);
				}
				// Wraps when rowWidth + span would exceed columns. With 3 columns, 2 cells used
				// and a span of 2, 2 > 1, so the item starts a new row at left 0.
				if (rowWidth > columns - span) {//如果此项占据的宽度之和大于单行的格子总数，就要换行
					// The row height is the tallest item in it, so shorter items in the row stay
					// top-aligned and leave a gap below them.
					topIncrease = rowItemMaxHeight  + mItemVerticalSpacing;//此项的海拔增量 = 前行的最大高度与垂直间距之和
					t += topIncrease;  //当前项布局的海拔t加上上一行最大高度与垂直间距之和
					row = new Row();
					row.setTop(t);
					mConstructList.add(row);
					leftIncrease = 0;
					rowWidth = 0;
					rowItemMaxHeight = 0;
				} else { //如果此项可以放在当前行
					if (rowWidth > 0) {//如果此行前方有其他项被占据,左海拔 = 单位 * 当前已占据的格式  如单位为span = 3 （总宽360dp/单位为120dp)，而当前已经有3个格子被占据，第4格的海拔左移为360dp
						leftIncrease = unit * rowWidth;
					} else {     //如果此行前方没有被占据，则左位置为0
						leftIncrease = 0;
					}
				}
				int viewType = mItemAdapter.getViewType(index);  //用于子view在刷新或者删除时，复用内存
				typeRecord.add(viewType);

				// While each position has the same view type as in the previous build, the child
				// already at that index is rebound and given fresh layout params instead of being
				// recreated.
				if (canReuse && mViewTypeRecord != null &&
						index < mViewTypeRecord.size()) {
					if (viewType == mViewTypeRecord.get(index)) {
						refreshView(index);
						RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(width, height);
						lps.topMargin = t;
						lps.leftMargin = leftIncrease;
						mContentLayout.getChildAt(index).setLayoutParams(lps);
					} else {
						// On the first type mismatch, every old child from the end down to this
						// index is removed and pooled under its old type. Going from the end keeps
						// the lower indices valid. canReuse then stays false, so every later item
						// goes through the add path.
						for (int i = mViewTypeRecord.size() - 1; i >= index; i--){
							int typeRemoved = mViewTypeRecord.get(i);
							List<View> views = viewHolder.get(typeRemoved);
							if (views ==  null) {
								views = new ArrayList<>();
								viewHolder.put(typeRemoved, views);
							}
							View removed = mContentLayout.getChildAt(i);
							mContentLayout.removeViewAt(i);
							views.add(removed);
						}
						canReuse = false;
					}
				} else {
					canReuse = false;
				}
				// The add path takes a pooled view of the same type as the convert view when there
				// is one, otherwise null, and appends the adapter's result to the content layout.
				if (! canReuse) {
					List<View> views = viewHolder.get(viewType);
					View convertView = null;
					if (views != null && views.size() > 0) {
						convertView = views.remove(0);
					}
					View view = mItemAdapter.getView(convertView, index);   //布局层次index下的子view
					RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(width, height);
					lps.topMargin = t;      //上边距为当前海拔
					lps.leftMargin = leftIncrease;   //左边距为计算出来的左海拔
					mContentLayout.addView(view, lps);
				}
				// This rectangle is what getSpaceByPosition returns and what
				// getColumnAndRowForView counts. A Row's index in the list serves as the row
				// number, and the item's order within the row serves as its column.
				row.putChild(new Rect(leftIncrease, t, width + leftIncrease, t + height));  //在布局格式集合中作出记录，已占据的格子和还能存放的格子
				if (height > rowItemMaxHeight) {   //存储每一行中高度的最大值，用于计算下一行的海拔高度
					rowItemMaxHeight = height;
				}
				rowWidth += span;       //记录每一行中宽度占据格子的数量
			}
			// Kept for the next rebuild's type comparison. Pooled views that were not reused are
			// dropped along with viewHolder.
			mViewTypeRecord = typeRecord;
		} else {
			mViewTypeRecord = null;
		}
		// Children beyond the item count are left over from a longer build.
		int itemCount = Math.max(mItemAdapter.getCount(), 0);
		if (mContentLayout.getChildCount() > itemCount) {
			mContentLayout.removeViews(itemCount, mContentLayout.getChildCount() - itemCount);
		}
		invalidate();//刷新整个view
	}

    /**
     * Lifts the item only when the adapter allows reordering it and a child exists at that
     * position; otherwise it clears the drag state and returns false. While lifted, the real child
     * is invisible and the bitmap painted in dispatchDraw stands in for it.
     */
    private boolean startDragAtPosition(int position) {
        final boolean canDrag = mItemAdapter.canReorder(position);
		final View mobileView = getItemViewByPosition(position);
		if (canDrag && mobileView != null) {
			mMobileItemId = mItemAdapter.getIdByPosition(position);
			mHoverCell = getAndAddHoverView(mobileView);
			mCellIsMobile = true;
			// Must come after getAndAddHoverView, because the animator reads the original and
			// current bounds set there.
			startScaleAnimator();
			mobileView.setVisibility(View.INVISIBLE);
			invalidate();
            return true;
		} else {
			mMobileItemId = -1;
			mHoverCell = null;
            mCellIsMobile = false;
            return false;
        }
	}

    /**
     * Grows the hover bitmap about its centre from its original size to 1 + SCALE_SELECTED times
     * that size over MOVE_DURATION. Example: for a 300 x 200 cell at fraction 1, disWidth is 15
     * and disHeight is 10, so the bounds widen by 15 on each side and by 10 at top and bottom.
     */
    private void startScaleAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mHoverScale = (Float) animation.getAnimatedValue();
                int width = mHoverCellOriginalBounds.width();
                int height = mHoverCellOriginalBounds.height();
                int disWidth = (int) (width * SCALE_SELECTED * mHoverScale / 2);
                int disHeight = (int) (height * SCALE_SELECTED * mHoverScale / 2);

                // Kept apart from the current bounds because onTouchEvent offsets the hover from
                // these scaled bounds rather than from the original ones.
                mHoverCellScaleBounds = new Rect(mHoverCellOriginalBounds.left - disWidth,
                        mHoverCellOriginalBounds.top - disHeight,
                        mHoverCellOriginalBounds.right + disWidth,
                        mHoverCellOriginalBounds.bottom + disHeight);
                mHoverCellCurrentBounds.set(mHoverCellScaleBounds);
                mHoverCell.setBounds(mHoverCellCurrentBounds);
                invalidate();
            }

            public int getScale(int x, float scale, float mHoverScale) {
                return (int) (x + x * scale * mHoverScale);
            }

        });
        valueAnimator.setDuration(MOVE_DURATION);
        valueAnimator.start();
    }

    public void startEditMode() {
        startEditMode(INVALID_ID);
    }

    /**
     * Uses the press point stored at ACTION_DOWN, which already includes the scroll offset and so
     * is in content coordinates.
     */
    private void startEditModeByPressPoint() {
        startEditMode(pointToPosition(mDownX, mDownY));
    }

    /**
     * True only when edit mode is off and no long-press is pending.
     */
    public boolean enableInteceptedTouchEvent() {
        return !mIsEditMode && !mIsWaitLongClick;
    }

    /**
     * Does nothing unless editing is enabled and the item at position can be lifted. When it can,
     * it builds the candidate list for that item, sets edit mode and notifies the listener. A
     * position that can't be dragged leaves the mode unchanged.
     */
    public void startEditMode(int position) {
        if (!mEditModeEnable) {
            return;
        }
        if (position != INVALID_ID) {
            boolean isDrag = startDragAtPosition(position);
            if (isDrag) {
                updateNeighborViewsForPosition(position);
                mIsEditMode = true;
                if (mEditModeChangeListener != null) {
                    mEditModeChangeListener.onEditModeChanged(true);
                }
                return;
            }
        }
    }

	/**
	 * Doesn't touch a lifted cell. reset calls it only after the hover bitmap has been dropped and
	 * the child shown again.
	 */
	public void stopEditMode(){
	    mIsEditMode = false;
	    requestDisallowInterceptTouchEvent(false);
		if (mEditModeChangeListener != null) {
			mEditModeChangeListener.onEditModeChanged(false);
		}
	}

    /**
     * In edit mode every event is intercepted so that drag moves reach onTouchEvent, and parents
     * are told not to intercept unless scrolling is disabled. Outside edit mode the method records
     * the down point and arms the long-press, cancelling it on a move beyond the slop or on any
     * other action.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEditModeEnable()) {
			return super.onInterceptTouchEvent(event);
        }
        if (mIsEditMode) {
            if (mIsEnableScroll) {
				requestDisallowInterceptTouchEvent(true);
			}
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                touchEventsEnded();
            } else if (action == MotionEvent.ACTION_CANCEL) {
                touchEventsCancelled();
            }
            return true;
        }else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTotalOffsetY = 0;
                mTotalOffsetX = 0;
                mDownX = (int) event.getX();
                // The scroll offset is added so the down point is in content coordinates, the same
                // space as the child hit rects in pointToPosition. A touch at y 100 with a scroll
                // of 400 gives 500.
                mDownY = (int) event.getY() + getScrollY();
				mActivePointerId = event.getPointerId(0);

               
                requestLongClick();
            } else if ((event.getAction() == MotionEvent.ACTION_MOVE)) {
                if (mIsWaitLongClick) {
					int xWithOffset = (int) event.getX();
					int yWithOffset = (int) event.getY() + getScrollY();
					int dx = Math.abs(xWithOffset - mDownX);
					int dy = Math.abs(yWithOffset - mDownY);
					// The slop is checked on each axis separately, not by distance. A move of 4
					// pixels on both axes stays under a 5-pixel threshold.
					if (dx > mMinWattingLongClickSpace || dy > mMinWattingLongClickSpace) {
                        interceptLongClick();
                    }
                }
            } else {
				// Up, cancel and any other action drop the pending long-press.
				interceptLongClick();
			}
        }
        return super.onInterceptTouchEvent(event);
    }
    
	/**
	 * Posts WHAT_LONG_CLICK after TIME_DAGGER_WATTING. SafeHandler then calls executeLongClick,
	 * which enters edit mode at the down point if the flag is still set.
	 */
	public void requestLongClick() {
		mIsWaitLongClick = true;
		Message msg = mHandler.obtainMessage(WHAT_LONG_CLICK);
		mHandler.sendMessageDelayed(msg, TIME_DAGGER_WATTING);
	}

	/**
	 * Clears both the flag and the queued message, so neither can trigger edit mode later.
	 */
	public void interceptLongClick() {
		mIsWaitLongClick = false;
		mHandler.removeMessages(WHAT_LONG_CLICK);
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any event that reaches onTouchEvent cancels a pending long-press.
        interceptLongClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mIsEditMode && isEnabled()) {
                    // Uses the down point recorded during interception, not this event's
                    // coordinates.
                    int position = pointToPosition(mDownX, mDownY);
                    if (position != INVALID_ID) {
                        startDragAtPosition(position);
                    }
                } else if (!isEnabled()) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP://非主触点抬起
                // Extracts the index of the pointer that went up. Only lifting the tracked pointer
                // ends the drag.
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    touchEventsEnded();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mActivePointerId != MotionEvent.INVALID_POINTER_ID) {
                    final int pointerIndex2 = event.findPointerIndex(mActivePointerId);

                    if (pointerIndex2 != -1) {

                        // Converted to content coordinates like mDownY, so the deltas below are in
                        // the same space as the hover bounds.
                        mLastEventY = (int) event.getY(pointerIndex2) + getScrollY();
                        mLastEventX = (int) event.getX(pointerIndex2);
                        int deltaY = mLastEventY - mDownY;
						int deltaX = mLastEventX - mDownX;
						if (mCellIsMobile) {
							if (mHoverCellScaleBounds != null) {
								// Example: scaled left 90, deltaX 30 and mTotalOffsetX 100 place
								// the hover's left edge at 220. The size is kept, because offsetTo
								// only moves the rect.
								mHoverCellCurrentBounds.offsetTo(mHoverCellScaleBounds.left + deltaX + mTotalOffsetX,
										mHoverCellScaleBounds.top + deltaY + mTotalOffsetY);
	                            mHoverCell.setBounds(mHoverCellCurrentBounds);
	                            invalidate();
	                            // Checks for a switch first, then edge-scrolls, and returns true
	                            // so the ScrollView doesn't also scroll under the drag.
	                            handleCellSwitch();
	                            mIsMobileScrolling = false;
								handleMobileCellScroll();
								return true;
							}
                        } else if (!mIsEnableScroll) {
							return false;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touchEventsEnded();
                break;
            case MotionEvent.ACTION_CANCEL:
                touchEventsCancelled();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
	}
	
	private void handleMobileCellScroll() {
		mIsMobileScrolling = handleMobileCellScroll(mHoverCellCurrentBounds);
	}

    /**
     * r must be in content coordinates; the visible window runs from getScrollY to getScrollY +
     * height. Returns true when a scroll step was issued. Example: with scroll 400 and height 800,
     * a hover bottom at 1210 reaches 1200, so the view scrolls down one step if content remains
     * below.
     */
    public boolean handleMobileCellScroll(Rect r) {
        int offset = computeVerticalScrollOffset();
        int height = getHeight();
        int extent = computeVerticalScrollExtent();
        int range = computeVerticalScrollRange();
        int hoverViewTop = r.top;
        int hoverHeight = r.height();

        // Scrolls up one step while the hover top is at or above the visible top and the content
        // is scrolled. It scrolls down while the hover bottom reaches the visible bottom and content
        // remains below.
        if (hoverViewTop <= getScrollY() && offset > 0) {
            smoothScrollBy(0, -mSmoothScrollAmountAtEdge);
            return true;
        } else if (hoverViewTop + hoverHeight >= getScrollY() + height && (offset + extent) < range) {
            smoothScrollBy(0, mSmoothScrollAmountAtEdge);
            return true;
        }

        return false;
	}

	/**
	 * 通过事件手指触点的x,y坐标计算出此触点的位置
	 * @param x 拖拽点的水平位置
	 * @param y 拖拽点的垂直位置
	 * @return 此触点的位置
	 */
	public int pointToPosition(int x, int y) {
        // Scans every child, since the first and last visible positions span all children.
        // Invisible children, such as the lifted one, never match. x and y must be content
        // coordinates, because hit rects are relative to the content layout.
        Rect rect = new Rect();
        final int firstVisibleIndex = getFirstVisiblePosition();
		final int lastVisibleIndex = getLastVisiblePosition();
		for (int index = firstVisibleIndex; index <= lastVisibleIndex; index++) {
			View view = mContentLayout.getChildAt(index);
			if (view.getVisibility() == View.VISIBLE) {
				view.getHitRect(rect);
				if (rect.contains(x, y)) {
					return index;
				}
			}
		}
		return INVALID_ID;
	}

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The hover bitmap is painted after the children so it appears above all of them.
        super.dispatchDraw(canvas);
        if (mHoverCell != null) {
            mHoverCell.draw(canvas);
        }
    }

	/**
	 * 初始化拖拽时的cell view，并创建拖拽过程中此cell的所在位置坐标
	 * @param v  cell在mContentLayout中的对象
	 * @return 返还被拖拽的cell对象
	 */
	private BitmapDrawable getAndAddHoverView(View v) {
		// The bounds come from the child's frame in the content layout. The current bounds are a
		// separate Rect, so later moves leave the original bounds intact.
		int width = v.getWidth();
		int height = v.getHeight();
		int top = v.getTop();
		int left = v.getLeft();
		Bitmap b = getBitmapFromView(v);
		BitmapDrawable drawable = new BitmapDrawable(getResources(), b);

		mHoverCellOriginalBounds = new Rect(left, top, left + width, top + height);
        mHoverCellCurrentBounds = new Rect(mHoverCellOriginalBounds);
		drawable.setBounds(mHoverCellCurrentBounds);
		return drawable;
	}

	// 做一个view的快照
	private Bitmap getBitmapFromView(View v){
		// The snapshot matches the child's current size. A child with zero width or height makes
		// Bitmap.createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		v.draw(canvas);
		return bitmap;
	}

	/**
	 * 通过移动cell的位置，布局中跟随移动cell变化的子项位置，将方便cell比较时通过此列表比较
	 * @param position
	 */
	private void updateNeighborViewsForPosition(int position) {
        // Rebuilds the candidate list in position order: the lifted item's id at its own position,
        // plus each reorderable item whose recorded rectangle has the same width and height. Only
        // these ids take part in switches, so items of other sizes stay where they are.
        mRefreshIdList.clear();
        Rect rc = getSpaceByPosition(position);
        for (int index = getFirstVisiblePosition(); index <= getLastVisiblePosition(); index++) {
            if (index == position) {
                mRefreshIdList.add(mMobileItemId);
            } else{
                boolean canDrag = mItemAdapter.canReorder(index);
                if (canDrag) {
                    Rect desRc = getSpaceByPosition(index);
                    if (desRc.width() == rc.width() && desRc.height() == rc.height()) {
                        mRefreshIdList.add(getIdByPosition(index));
                    }
                }
			}
		}
	}

	/**
	 * Walks the rows adding up their sizes. With rows of 3, 2 and 3 items, position 4 passes the
	 * first row at count 3, lands in the second at count 5, and gets column 4 - 3 = 1. Returns
	 * null past the last item.
	 */
	private Rect getSpaceByPosition(int position) {
		int count = 0;
		for (int index = 0; index < mConstructList.size(); index++) {
			Row row = mConstructList.get(index);
			int rowNum = row.getCount();
			count += rowNum;
			if (position < count) {
				return row.getColumn(position - (count - rowNum));
			}
		}
		return null;
	}

	/**
	 * Looks up the current position because the lifted item's position changes after each switch.
	 */
	private void updateNeighborViewsForID(long itemID) {
		int position = getPositionForID(itemID);
		updateNeighborViewsForPosition(position);
	}
	
	/**
	 * 根据子项在适配器中存储的itemId寻找此项的位置
	 * @param itemId
	 * @return 返回缓存adapter对象中支持的itemId对应的位置
	 */
	public int getPositionForID(long itemId) {
		return mItemAdapter.getPositionById(itemId);
	}
	
	/**
	 * 通过View对象在mContentLayout中寻找此对象的位置
	 * @param view : 所寻找的viewl
	 * @return：此view在mContentLayout中的层次
	 */
	public int getPositionForView(View view) {
		// Matches by identity over all children; returns INVALID_ID if the view isn't a child.
		for (int i = 0; i < mContentLayout.getChildCount(); i++) {
			View v = mContentLayout.getChildAt(i);
			if (view == v) {
				return i;
			}
		}
		return INVALID_ID;
	}

	/**
	 * Relies on child index i holding adapter position i. Returns null if no child's position maps
	 * to itemId.
	 */
	public View getViewForId(long itemId) {
		for (int i = 0; i < mContentLayout.getChildCount(); i++) {
			View v = mContentLayout.getChildAt(i);
			long item = mItemAdapter.getIdByPosition(i);
			if (item == itemId) {
				return v;
			}
		}
		return null;
	}
	
	public long getIdByPosition(int index){
		return mItemAdapter.getIdByPosition(index);
	}

	/**
	 * The first visible position is 0 and the last is the last child, so callers that scan the
	 * visible range cover every child, including ones scrolled off screen.
	 */
	public int getFirstVisiblePosition() {
		return 0;
	}
	
	public int getLastVisiblePosition() {
		return mContentLayout.getChildCount() - 1;
	}

	private View getItemViewByPosition(int position) {
		return mContentLayout.getChildAt(position);
	}

	/**
	 * 计算view对象所在列表的第几列和第几行
	 * @param view ： 子项View
	 * @return ： 此项view的列和行的位置 ： x = 第几列， y = 第几行
	 */
	public Point getColumnAndRowForView(View view) {
		// Uses the same counting as getSpaceByPosition. x is the item's index within its row and y
		// is the row index. Returns null when the position is past the last recorded item.
		Point point;
		int count = 0;
		int position = getPositionForView(view);
		for (int index = 0; index < mConstructList.size(); index++) {
			Row row = mConstructList.get(index);
			int rowNum = row.getCount();
			count += rowNum;
			if (position < count) {
				point = new Point(position - (count - rowNum), index);
				return point;
			}
		}
		return null;
	}

	
	/**
	 * 这个函数决定是否交换子项的位置,两个子项分别为移动cell和被覆盖的cell
	 * 将指针移动到另外一个项的区域内就开始交换
	 */
	private void handleCellSwitch() {
		// Rebuilt on every move from the lifted item's current position, since earlier switches
		// have moved it.
		updateNeighborViewsForID(mMobileItemId);
        final int deltaY = mLastEventY - mDownY;
        final int deltaX = mLastEventX - mDownX;
		// The hover centre is the original centre plus the accumulated offsets and the current
		// delta. An original centre x of 150, a total offset of 100 and a delta of 40 give 290.
		int hoverViewCenterY = mHoverCellOriginalBounds.centerY() + mTotalOffsetY + deltaY;
		int hoverViewCenterX = mHoverCellOriginalBounds.centerX() + mTotalOffsetX + deltaX;
        mMobileView = getViewForId(mMobileItemId);


        View changeView = null;
        float disX = 0;
        float disY = 0;

        // Row and in-row index of the lifted item, used by the direction tests below.
        Point rowAndColumnMobile = getColumnAndRowForView(mMobileView);

        for (Long itemID : mRefreshIdList) {
            if (itemID == mMobileItemId) {
                continue;
            }
            View neighbourView = getViewForId(itemID);
            if (neighbourView == null) {
                continue;
            }
            Point rowAndColumnNeighbor = getColumnAndRowForView(neighbourView);
            // A diagonal neighbour qualifies once the hover centre is past its near edge on both
            // axes. A straight neighbour needs the centre mOverlapIfSwitchStraightLine beyond its
            // near edge; for one to the right with left 400 and an overlap of 42, centreX must
            // exceed 442. Since x is the index within a row, "above" with mixed spans means the
            // same index in an earlier row.
            if ((aboveRight(rowAndColumnNeighbor, rowAndColumnMobile) && ((hoverViewCenterY < neighbourView.getBottom()) && hoverViewCenterX > neighbourView.getLeft()))
                || (aboveLeft(rowAndColumnNeighbor, rowAndColumnMobile) && ((hoverViewCenterY < neighbourView.getBottom()) && (hoverViewCenterX < neighbourView.getRight())))
                || (belowRight(rowAndColumnNeighbor, rowAndColumnMobile) && ((hoverViewCenterY > neighbourView.getTop()) && (hoverViewCenterX > neighbourView.getLeft())))
                || (belowLeft(rowAndColumnNeighbor, rowAndColumnMobile) && ((hoverViewCenterY > neighbourView.getTop()) && (hoverViewCenterX < neighbourView.getRight())))
                || (above(rowAndColumnNeighbor, rowAndColumnMobile) && (hoverViewCenterY < (neighbourView.getBottom() - mOverlapIfSwitchStraightLine)))
                || (below(rowAndColumnNeighbor, rowAndColumnMobile) && (hoverViewCenterY > (neighbourView.getTop() + mOverlapIfSwitchStraightLine)))
                || (right(rowAndColumnNeighbor, rowAndColumnMobile) && (hoverViewCenterX > (neighbourView.getLeft() + mOverlapIfSwitchStraightLine)))
                || (left(rowAndColumnNeighbor, rowAndColumnMobile) && (hoverViewCenterX < (neighbourView.getRight() - mOverlapIfSwitchStraightLine)))) {
                // getViewX and getViewY return half a view's width and height, so these are size
                // differences. Ties pass the >= test, so a later qualifying neighbour replaces an
                // earlier one.
                float otherNeighborDisX = Math.abs(getViewX(neighbourView) - getViewX(mMobileView));
                float otherNeighborDisY = Math.abs(getViewY(neighbourView) - getViewY(mMobileView));
				if (otherNeighborDisX >= disX && otherNeighborDisY >= disY) {
                    changeView = neighbourView;
                    disX = otherNeighborDisX;
                    disY = otherNeighborDisY;
                }
            }
        }
        if (changeView != null) {
            int originalPosition = getPositionForView(mMobileView);
            int newPosition = getPositionForView(changeView);
			long firstId = getIdByPosition(originalPosition);
			long changeId = getIdByPosition(newPosition);
            // These are indices in mRefreshIdList, not adapter positions.
            int index1 = getPositionFromRefreshList(firstId);
            int index2 = getPositionFromRefreshList(changeId);
            // Runs before the rebinds below, so the adapter already holds the new order when those
            // views are refreshed.
            reorderElements(mRefreshIdList, index1, index2);
			if (index1 != INVALID_ID && index2 != INVALID_ID) {
                int endIndex;
				int startIndex;
				if (index1 > index2) {
                    endIndex = index1;
                    startIndex = index2;
                } else {
                    endIndex = index2;
                    startIndex = index1;
                }
				// Rebinds every candidate between the two list indices, because reorderElements
				// involves all of them, not just the two ends.
				for (int i = startIndex;i <= endIndex; i++) {
					refreshView(getPositionForID(mRefreshIdList.get(i)));
				}
				// Moves the down point to the current finger so the next delta starts at zero. The
				// pre-draw listener folds the delta so far into the total offsets.
				mDownY = mLastEventY;
				mDownX = mLastEventX;
				
                SwitchCellAnimator switchCellAnimator;
                // The animation is deferred to the next pre-draw, after the rebound views are laid
                // out.
                switchCellAnimator = new LSwitchCellAnimator(deltaX, deltaY);
                switchCellAnimator.animateSwitchCell(index1, index2);

				// Reports the adapter positions read before the reorder.
				notifyPositionChange(originalPosition, newPosition);
			}
        }
    }
	
	/**
	 * Half the view's width, truncated by integer division before widening: width 101 gives 50.0.
	 */
	public float getViewX(View view) {
		return Math.abs((view.getRight() - view.getLeft()) / 2);
	}
	
	/**
	 * Half the view's height, truncated the same way: height 75 gives 37.0.
	 */
	public float getViewY(View view) {
		return Math.abs((view.getBottom() - view.getTop()) / 2);
	}

    /**
     * If nothing is being dragged, or the lifted item has no child, it falls back to the cancel
     * path. Otherwise it clears the drag flags and sets the lifted child's frame as the hover
     * target, and reset runs once the return animation ends.
     */
    private void touchEventsEnded() {
		final View mobileView = getViewForId(mMobileItemId);
		if (mobileView == null || !(mCellIsMobile || mIsWaitingForScrollFinish)) {
            touchEventsCancelled();
            return;
        }
		mCellIsMobile = false;
        mIsWaitingForScrollFinish = false;
        mIsMobileScrolling = false;
		mActivePointerId = MotionEvent.INVALID_POINTER_ID;

		// After any switches, the lifted child's frame is the slot it now occupies, so this is
		// where the bitmap lands.
		mHoverCellCurrentBounds.set(mobileView.getLeft(), mobileView.getTop(), mobileView.getRight(), mobileView.getBottom());

        if (Build.VERSION.SDK_INT > 11) {
            animateBounds(mobileView);
        }
    }

    private void animateBounds(final View mobileView) {
        // Interpolates each edge linearly. At fraction 0.5, a left edge going from 100 to 300 is
        // at 200.
        TypeEvaluator<Rect> sBoundEvaluator = new TypeEvaluator<Rect>() {
            public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
				return new Rect(interpolate(startValue.left, endValue.left, fraction),
						interpolate(startValue.top, endValue.top, fraction),
						interpolate(startValue.right, endValue.right, fraction),
						interpolate(startValue.bottom, endValue.bottom, fraction));
            }

            public int interpolate(int start, int end, float fraction) {
                return (int) (start + fraction * (end - start));
            }
        };

        // Given a single target value, ObjectAnimator reads the start value from the drawable's
        // getBounds, which still holds the last drag position.
        ObjectAnimator hoverViewAnimator = ObjectAnimator.ofObject(mHoverCell, "bounds", sBoundEvaluator, mHoverCellCurrentBounds);
        hoverViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                invalidate();
            }
        });
        hoverViewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // While the hover animation runs the view is disabled, and onTouchEvent returns
                // false for a down event while disabled.
                mHoverAnimation = true;
                updateEnableState();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mHoverAnimation = false;
                updateEnableState();
				// The child is revealed only after the bitmap reaches its slot, so the hand-off
				// has no visible jump.
				reset(mobileView);
            }
        });
        hoverViewAnimator.setDuration(MOVE_DURATION);
        hoverViewAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        hoverViewAnimator.start();
	}

	/**
	 * Restores the lifted cell at once, without animation, when one is being dragged. Edit mode is
	 * left only through reset.
	 */
	private void touchEventsCancelled() {
		final View mobileView = getViewForId(mMobileItemId);
        if (mCellIsMobile) {
			reset(mobileView);
        }
		mCellIsMobile = false;
        mIsMobileScrolling = false;
		mActivePointerId = MotionEvent.INVALID_POINTER_ID;
	}
	
	public void setDividerColor(int color) {
        mContentLayout.setBackgroundColor(color);
    }
	
	/**
	 * Resets all the appropriate fields to a default state.
	 */
	private void reset(View mobileView) {
        // Clears the candidates and lifted id, shows the child, drops the hover bitmap, rebinds
        // every child through the adapter and then leaves edit mode. mobileView must not be null.
        mRefreshIdList.clear();
        mMobileItemId = INVALID_ID;
        mobileView.setVisibility(View.VISIBLE);
        mHoverCell = null;
		//打开正在运行的编辑模式的子项失能状态
		for (int index = 0; index <= this.getLastVisiblePosition() - this.getFirstVisiblePosition(); index++) {
			View view = mContentLayout.getChildAt(index);
			if (view != null) {
				view.setVisibility(View.VISIBLE);
			}
			this.mItemAdapter.getView(view, index);//重新刷新在编辑模式中的view
		}
		stopEditMode();
        invalidate();
    }

	/**
	 * 此方法重置在适配器中记录的各个项的位置顺序
	 * @param itemList
	 * @param startPosition
	 * @param endPosition
	 */
    private void reorderElements(List<Long> itemList, int startPosition, int endPosition) {
        // Calls reorderItems pair by pair along the list; each pair starts with the previous
        // pair's second id, and positions are looked up fresh after each call. For ids A, B, C
        // with start 0 and end 2, it calls (pos A, pos C) and then (pos C, pos B). The list itself
        // is not changed.
        if (startPosition < endPosition) {
			long startId = itemList.get(startPosition);
			for (int i = endPosition; i > startPosition; i--) {
				long endId = itemList.get(i);
				mItemAdapter.reorderItems(getPositionForID(startId), getPositionForID(endId));
				startId = endId;
            }
        } else {
			// For start 2 and end 0 over ids A, B, C, it calls (pos C, pos A) and then (pos A, pos
			// B). Equal indices make no call.
			long startId = itemList.get(startPosition);
			for (int i = endPosition; i < startPosition; i++) {
				long endId = itemList.get(i);
				mItemAdapter.reorderItems(getPositionForID(startId), getPositionForID(endId));
				startId = endId;
            }
        }
    }

	/**
	 * The eight direction tests compare the neighbour's row (y) and in-row index (x) with the
	 * lifted item's. They are mutually exclusive, and equal row and index match none of them.
	 */
	private boolean belowLeft(Point rowAndColumnNeighbor, Point rowAndColumnMobile) {
		return rowAndColumnNeighbor.y > rowAndColumnMobile.y && rowAndColumnNeighbor.x < rowAndColumnMobile.x;
	}
	
	private boolean belowRight(Point rowAndColumnNeighbor, Point rowAndColumnMobile) {
		return rowAndColumnNeighbor.y > rowAndColumnMobile.y && rowAndColumnNeighbor.x > rowAndColumnMobile.x;
	}
	
	private boolean aboveLeft(Point rowAndColumnNeighbor, Point rowAndColumnMobile) {
		return rowAndColumnNeighbor.y < rowAndColumnMobile.y && rowAndColumnNeighbor.x < rowAndColumnMobile.x;
	}
	
	private boolean aboveRight(Point rowAndColumnNeighbor, Point rowAndColumnMobile) {
		return rowAndColumnNeighbor.y < rowAndColumnMobile.y && rowAndColumnNeighbor.x > rowAndColumnMobile.x;
	}
	
	private boolean above(Point rowAndColumnNeighbor, Point rowAndColumnMobile) {
		return rowAndColumnNeighbor.y < rowAndColumnMobile.y && rowAndColumnNeighbor.x == rowAndColumnMobile.x;
	}
	
	private boolean below(Point rowAndColumnNeighbor, Point rowAndColumnMobile) {
		return rowAndColumnNeighbor.y > rowAndColumnMobile.y && rowAndColumnNeighbor.x == rowAndColumnMobile.x;
	}
	
	private boolean right(Point rowAndColumnNeighbor, Point rowAndColumnMobile) {
		return rowAndColumnNeighbor.y == rowAndColumnMobile.y && rowAndColumnNeighbor.x > rowAndColumnMobile.x;
	}
	
	private boolean left(Point rowAndColumnNeighbor, Point rowAndColumnMobile) {
		return rowAndColumnNeighbor.y == rowAndColumnMobile.y && rowAndColumnNeighbor.x < rowAndColumnMobile.x;
	}
	
    /**
     * The single implementation receives indices in mRefreshIdList, not adapter positions.
     */
    private interface SwitchCellAnimator {
		/**
		 * The item at newPosition has been swapped with the mobile view,
         * which is currently at oldPosition.
         *
         * @param originalPosition
         * @param newPosition
         */
		void animateSwitchCell(int originalPosition, int newPosition);
	}

    /**
     * Holds the drag delta at the moment of the switch so the pre-draw listener can add it to the
     * total offsets.
     */
    private class LSwitchCellAnimator implements SwitchCellAnimator {
		private int mDeltaX;
        private int mDeltaY;

        public LSwitchCellAnimator(int deltaX, int deltaY) {
			this.mDeltaX = deltaX;
			this.mDeltaY = deltaY;
		}

		/**
		 * Animate the item at newPosition from it's oldPosition (where it currently is
         * in its new column.)
         */
        private class AnimateSwitchViewOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

            private final int mRefNewPosition;
            private final int mRefOldPosition;

            AnimateSwitchViewOnPreDrawListener(int oldPosition, int newPosition) {
                mRefNewPosition = newPosition;
                mRefOldPosition = oldPosition;
            }

            @Override
            public boolean onPreDraw() {
                // Removes itself so it runs on the next frame only.
                getViewTreeObserver().removeOnPreDrawListener(this);
                // Adding the delta keeps the hover under the finger after mDownX and mDownY were
                // reset. A deltaX of 60 at the switch raises mTotalOffsetX by 60, and the next
                // move's delta starts near 0.
                mTotalOffsetY += mDeltaY;
                mTotalOffsetX += mDeltaX;
				animateReorder(mRefOldPosition, mRefNewPosition);
                // After the rebinds, the previously hidden child may now show another item. It is
                // shown again, and whichever child now maps to the lifted id is hidden in its
                // place.
                mMobileView.setVisibility(View.VISIBLE);
                mMobileView = getViewForId(mMobileItemId);
                mMobileView.setVisibility(View.INVISIBLE);
                return true;
            }
        }

        @Override
        public void animateSwitchCell(final int originalPosition, final int newPosition) {
            // Waits until the view tree is about to draw, so the new frames are available for the
            // translations.
            final ViewTreeObserver switchCellObserver = getViewTreeObserver();
            switchCellObserver.addOnPreDrawListener(new AnimateSwitchViewOnPreDrawListener(originalPosition, newPosition));
        }
    }

    /**
     * One laid-out line: its top offset and the rectangle of each item in position order.
     */
    public class Row {
		private List<Rect> childSpace = new ArrayList<Rect>();
		private int top = 0;
		
		public int getTop() {
			return top;
		}

		public void setTop(int top) {
			this.top = top;
		}
		
		public void putChild(Rect space) {
			childSpace.add(space);
		}
		
		public Rect getColumn(int index) {
			return childSpace.get(index);
		}
		
		public int getCount() {
			return childSpace.size();
		}
	}
	
	/**
	 * The value is in pixels and takes effect at the next initItem, for example through
	 * refreshLayout or a width change.
	 */
	public void setItemHorizontalSpacingSpacing(int horizontalSpacing) {
		mItemHorizontalSpacing = horizontalSpacing;
	}
	
	public void setItemVerticalSpacing(int verticalSpacing) {
		this.mItemVerticalSpacing = verticalSpacing;
	}

	/**
	 * Builds the layout at once if the view is measured; otherwise the width-change rebuild does
	 * it. The previous type record is still compared, so children of a former adapter are rebound
	 * when their types match.
	 */
	public void setAdapter(DynamicAdapterInterface adapterInterface){
		mItemAdapter = adapterInterface;

		refreshLayout();
	}

	public DynamicAdapterInterface getAdapter(){
		return mItemAdapter;
	}

	private void notifyPositionChange(int begin, int end){
		if (mSwitchPositionListener != null) {
			mSwitchPositionListener.onSwitch(begin, end);
		}
	}

	public void setOnSwitchPositionListener(OnSwitchPositionListener l){
		mSwitchPositionListener = l;
	}

	/**
	 *当View为空闲也是表示没有执行移动或者alpha动画的状态，是setEnable(true),可以响应点击等操作，否则失能状态
	 */
	private void updateEnableState() {
        setEnabled(!mHoverAnimation && !mReorderAnimation);
    }

    public interface OnSwitchPositionListener {
		void onSwitch(int from, int to);
	}

	public interface OnEditModeChangeListener {
		void onEditModeChanged(boolean isEditMode);
	}

	/**
	 * Runs from SafeHandler after the long-press delay. The flag check drops the call if the press
	 * was cancelled.
	 */
	protected void executeLongClick() {
		if (mIsWaitLongClick) {
			startEditModeByPressPoint();
		}
	}

    /**
     * Linear search; returns the index within the candidate list, or INVALID_ID.
     */
    private int getPositionFromRefreshList(long itemId) {
        for (int i = 0; i < mRefreshIdList.size(); i++) {
            if (itemId == mRefreshIdList.get(i)) {
                return i;
            }
        }
        return INVALID_ID;
    }
    private long getIdFromRefreshList(int position) {
        return mRefreshIdList.get(position);
    }

	/**
	 * Adds all of the animations for a switch to an AnimatorSet
	 *
	 * @param from     The Array index of the old cell position
	 * @param to     The Array index of the new cell position
	 */
    private void animateReorder(final int from, final int to) {
		//拼接被移动后的位置,调试使用
		StringBuffer builder = new StringBuffer();
		for (Long id : mRefreshIdList) {
			builder.append("  " + (id + 1));
        }
		// Each view between the two list indices slides from the slot of the item before it in the
		// chain back to its own layout position. For from 3 and to 1, index 1 starts at index 3's
		// slot and index 2 at index 1's slot; index 3, the lifted item, is not animated.
		List<Animator> animators = new LinkedList<Animator>();
		if (to < from) {
			View antecessor = getViewForId(getIdFromRefreshList(from));
			int position = to;
			while (position < from) {
				View now = getViewForId(getIdFromRefreshList(position));
				animators.add(createTranslationAnimations(now, antecessor.getLeft() - now.getLeft(), 0, antecessor.getTop() - now.getTop(), 0));
				position++;
				antecessor = now;
			}
		} else {
			// For from 1 and to 3, index 3 starts at index 1's slot and index 2 at index 3's slot.
			View antecessor = getViewForId(getIdFromRefreshList(from));
			int position = to;
			while (position > from) {
				View now = getViewForId(getIdFromRefreshList(position));
				animators.add(createTranslationAnimations(now, antecessor.getLeft() - now.getLeft(), 0, antecessor.getTop() - now.getTop(), 0));
				position--;
				antecessor = now;
			}
		}
		// All the translations play together, and the view stays disabled until the set ends.
		AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animators);
		animSet.setDuration(MOVE_DURATION);
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animSet.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				mReorderAnimation = true;
                updateEnableState();
            }

			@Override
			public void onAnimationEnd(Animator animation) {
                mReorderAnimation = false;
                updateEnableState();
            }

		});
		animSet.start();
	}

	/**
	 * Creates an AnimatorSet consisting of a translationX and translationY
     * animation.
     * @param view
     * @param translationXFrom
     * @param translationXTo
     * @param translationYFrom
     * @param translationYTo
     * @return
     */
    private AnimatorSet createTranslationAnimations(View view, float translationXFrom, float translationXTo, float translationYFrom, float translationYTo) {

		// Translation is an offset from the laid-out position, so animating to 0 ends exactly at
		// the view's new slot.
		ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", translationXFrom, translationXTo);
		ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", translationYFrom, translationYTo);

        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(translationX, translationY);
        return animSetXY;
    }
    public void setScrollViewListener(DynamicLayout.OnScrollChangeListener scrollViewListener) {
		this.mScrollViewListener = scrollViewListener;
    }
	
	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		// Also fires for the edge auto-scroll steps issued while dragging.
		if (mScrollViewListener != null) {
			mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}

	public void setEnableScroll(boolean enableScroll) {
		this.mIsEnableScroll = enableScroll;
	}

    public interface OnScrollChangeListener {
		void onScrollChanged(DynamicLayout view, int x, int y, int oldx, int oldy);
	}

    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that builds the view. The weak reference lets the view be collected while messages are still
     * queued.
     */
    private static class SafeHandler extends Handler {

        private WeakReference<DynamicLayout> mContent;

        public SafeHandler(DynamicLayout view) {
            mContent = new WeakReference<DynamicLayout>(view);
        }

        @Override
        public void handleMessage(Message msg) {
        	DynamicLayout contentView = mContent.get();
            switch (msg.what) {
                case WHAT_REFRESH:
            		if (contentView == null) {
            			return;
            		}
                    // Rebuilds with the size the view has when the message runs, not the size at
                    // the moment it was posted.
                    contentView.initItem(contentView.getWidth(), contentView.getHeight());
                    break;
                case WHAT_LONG_CLICK:
                    if (contentView == null) {
                        return;
                    }
                    contentView.executeLongClick();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
