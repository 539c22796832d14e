/*
 * Draws a scale of subCount+1 main dots on a rounded bar, with four smaller dots between each
 * pair, and a labelled thumb on the selected dot. Every onDraw rebuilds geometryPoints, the
 * ordered dot centres, and progress is an index into that list. Touch handling picks the nearest
 * dot in range, sets progress, vibrates when the choice changes and notifies the listener. A
 * BubbleIndicator floats over the selected dot during a gesture and is placed from the same list,
 * so selection must come before showing or moving it.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.utils.XUtils;
import com.xm.ui.widget.data.BubbleIndicator;
import com.xm.ui.widget.drawgeometry.model.GeometryPoints;

import demo.xm.com.libxmfunsdk.R;

import java.util.ArrayList;
import java.util.List;

public class XMScaleSeekBar extends View {

    private OnScaleSeekBarListener scaleSeekBarListener;

    private BubbleIndicator indicator;

    private View indicatorView;

    /**
     * Index k lies in segment k/5 at sub-step k%5; with the default subCount of 7 there are 36
     * dots, so valid values run from 0 to 35.
     */
    private int progress = 0;

    private int subCount;

    private float pointRadius;

    private int pointColor;// 数据点颜色

    private int itemBackgroundColor; //背景颜色

    /**
     * Held as a float so that progress/subStepCount keeps its fraction; the loop in onDraw adds
     * subStepCount-1 small dots per segment.
     */
    private float subStepCount = 5;//每组子数据数

    private Paint paint;

    private List<GeometryPoints> geometryPoints;

    private int lastSelectedIndex;


    public XMScaleSeekBar(Context context) {
        this(context, null);
    }

    public XMScaleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XMScaleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public XMScaleSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleSeekBar);
        if (typedArray != null) {
            itemBackgroundColor =
                    typedArray.getInteger(R.styleable.ScaleSeekBar_android_itemBackground,
                            getResources().getColor(R.color.wnd_cover_gray));
            pointColor = typedArray.getColor(R.styleable.ScaleSeekBar_pointColor, -1);
            subCount = typedArray.getInteger(R.styleable.ScaleSeekBar_subCount, 7);
            progress = typedArray.getInteger(R.styleable.ScaleSeekBar_android_progress, 0);
            typedArray.recycle();
        }
        //初始化画笔
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextSize(XUtils.sp2px(getContext(), 8.0F));
        geometryPoints = new ArrayList<>();
        indicator = new BubbleIndicator(context);
        indicator.createImageTextViewFloater(context, attrs, defStyleAttr, "100");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The list is cleared and refilled on each draw, so hit testing and the indicator use the
        // last drawn frame; before the first draw it is empty and touches select nothing.
        geometryPoints.clear();

        //绘制背景
        paint.setColor(itemBackgroundColor);

        // getHeight()/3 is integer division, so a 100 px tall view gives bgRadius 33 and a bar
        // from y 33 to 66.
        float bgRadius = getHeight() / 3;
        canvas.drawRoundRect(new RectF(getPaddingStart(), bgRadius, getWidth() - getPaddingEnd(), bgRadius * 2), 50, 50, paint);

        //绘制分割点
        paint.setColor(pointColor);
        // With width 700, no padding, height 90 (bgRadius 30) and subCount 7, segmentWidth is
        // 670/7, about 95.7.
        float segmentWidth = (getWidth() - bgRadius - getPaddingStart() - getPaddingEnd()) / subCount;
        // In that example pointRadius is 30/2 - 5 = 10.
        pointRadius = bgRadius / 2 - 5;

        float baseLine = -(paint.ascent() + paint.descent()) * .5F;//文字居中用

        //绘制子区域进度指示点及分割点
        for (int i = 0; i <= subCount; i++) {
            // Dots start bgRadius/2 inside the left padding, and i runs up to subCount inclusive.
            float target = segmentWidth * i + bgRadius / 2 + getPaddingStart();
            canvas.drawCircle(target, getHeight() / 2, pointRadius, paint);
            geometryPoints.add(new GeometryPoints(target, getHeight() / 2));
            float subPointRadius = pointRadius / subStepCount;
            // Sub-dots divide the gap between the edges of neighbouring main dots; in the example
            // the step is (95.7 - 20)/5, about 15.1 px, and their radius is pointRadius/5.
            float subSegmentWidth = (segmentWidth - 2 * pointRadius) / subStepCount;
            if (i < subCount) {//主点之间的副点（暂时默认使用小点分割）
                for (int j = 1; j < subStepCount; j++) {
                    float subPointsX = target + pointRadius + j * subSegmentWidth;//计算点距离主进度点的距离
                    canvas.drawCircle(subPointsX, (getHeight() - subPointRadius) / 2, subPointRadius, paint);
                    // Each sub-dot is stored at mid-height right after its main dot, which keeps
                    // list indexes aligned with progress.
                    geometryPoints.add(new GeometryPoints(subPointsX, getHeight() / 2));
                }
            }

            //恢复进度点
            float percent = progress / subStepCount;
            // The thumb is drawn in the segment that holds progress. For example, progress 10
            // gives percent 2.0, which matches i = 2 and is labelled 3X.
            if (i == Math.floor(percent) && progress < geometryPoints.size()) {
                // The size test runs while the list is still growing. For i below subCount it
                // holds 5i+5 entries, so any progress in that segment passes; at the last dot only
                // progress equal to 5*subCount passes, and a larger value draws no thumb.
                String progressText;
                float baseX = target;
                if (progress % subStepCount == 0) {
                    progressText = (i + 1) + "X";
                } else {
                    // Off a main dot, the thumb sits on the matching sub-dot: progress 7 gives i
                    // 1, an offset of pointRadius + 2*subSegmentWidth, and the label 2.4X.
                    baseX += pointRadius + subSegmentWidth * (progress % subStepCount);
                    progressText = String.format("%.1fX", (percent + 1));
                }
                float targetX = paint.measureText(progressText);
                paint.setColor(getResources().getColor(R.color.gray_424242));
                canvas.drawCircle(baseX, getHeight() / 2, getHeight() / 2.5f, paint);
                // pointColor is restored because the following dots in the loop reuse this paint.
                paint.setColor(pointColor);
                canvas.drawText(progressText, baseX - targetX / 2, getHeight() / 2 + baseLine, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (indicator != null) {
            // The indicator is told the new size before the superclass handles the change.
            indicator.changeScreenSize(w, h);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {//使用最近点的方式去计算选中项避免高度与选中数据点半径不统一出现判断混乱
                GeometryPoints targetPoints = new GeometryPoints(event.getX(), event.getY());
                selectNearestPoint(targetPoints);//初始化时选定进度
                showIndicator(0);//再显示控件
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Clearing the last index lets the next gesture vibrate even when it lands on the
                // same dot.
                lastSelectedIndex = -1;
                indicator.hideIndicator();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                GeometryPoints targetPoints = new GeometryPoints(event.getX(), event.getY());
                boolean isWithinTouch = selectNearestPoint(targetPoints);
                if (isWithinTouch) {
                    // selectNearestPoint returns true only after setting progress to a valid list
                    // index, so this lookup stays in bounds. The label is progress/5 + 1, e.g.
                    // 3.4X for progress 12.
                    GeometryPoints showPoints = geometryPoints.get(progress);
                    if (showPoints != null) {
                        indicator.moveIndicator((int) showPoints.x, String.format("%.1fX", (progress / subStepCount + 1)));
                    }
                }
                break;
            }
            default: {
            }
        }
        // Returning true claims every event, so the view keeps getting the moves and the release
        // of the gesture.
        return true;
    }

    /**
     * 移除悬浮控制条
     */
    public void hideIndicator() {
        indicator.hideIndicator();
    }

    public void showIndicator(int targetDirection) {
        // This method and the other indicator methods do nothing while progress is outside the
        // current geometryPoints, including before the first draw.
        if (progress >= 0 && progress < geometryPoints.size()) {
            GeometryPoints showPoints = geometryPoints.get(progress);
            if (showPoints != null) {
                indicator.setDirection(targetDirection);
                indicatorView = indicator.showIndicator(XMScaleSeekBar.this, showPoints.x);
                // Only an ImageTextView bubble gets the drop image and the scale-in animation.
                if (indicatorView instanceof ImageTextView) {
                    ImageTextView imageTextView = (ImageTextView) indicatorView;
                    imageTextView.setImageResource(R.drawable.ic_water);
                    indicatorView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.show_scale_animation));
                }
            }
        }
    }

    public void moveIndicator(String text) {
        if (progress >= 0 && progress < geometryPoints.size()) {
            GeometryPoints showPoints = geometryPoints.get(progress);
            if (showPoints != null) {
                indicator.moveIndicator(showPoints.x, text);
            }
        }
    }

    public void showIndicator(int targetDirection, int targetY) {
        if (progress >= 0 && progress < geometryPoints.size()) {
            GeometryPoints showPoints = geometryPoints.get(progress);
            if (showPoints != null) {
                indicator.setDirection(targetDirection);
                indicator.showIndicator(XMScaleSeekBar.this, showPoints.x, targetY);
            }
        }
    }

    public void moveIndicator() {
        if (progress >= 0 && progress < geometryPoints.size()) {
            GeometryPoints showPoints = geometryPoints.get(progress);
            if (showPoints != null) {
                indicator.moveIndicator((int) showPoints.x, getProgress());

            }
        }
    }

    /**
     * 判断最近点击点
     *
     * @param target 传入目标点
     * @return 返回是否是选点或者移动后点
     */
    private boolean selectNearestPoint(GeometryPoints target) {
        // Selects the nearest point among those that lie within range.
        int nearest = -1;
        // Dots farther than height/3 are never candidates; of the rest the smallest distance wins,
        // and a tie keeps the lower index because the comparison is strict.
        double nearestDistance = Double.MAX_VALUE;
        for (int i = 0; i < geometryPoints.size(); i++) {
            GeometryPoints points = geometryPoints.get(i);
            if (isWithinTouchRange(target, points)) {
                double distance = Math.hypot(target.x - points.x, target.y - points.y);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = i;
                }
            }
        }
        {
            if (nearest >= 0) {
                if (lastSelectedIndex != nearest) {//避免多次震动，只有允许点切换时才会震
                    vibrate4();
                }
                lastSelectedIndex = nearest;
                progress = nearest;
                // postInvalidate redraws the thumb; the listener fires on every hit, even when the
                // index is unchanged.
                postInvalidate();
                if (scaleSeekBarListener != null) {
                    scaleSeekBarListener.onItemSelected(progress);
                }
                return true;
            }
        }
        // With no dot in range, progress and lastSelectedIndex keep their values.
        return false;
    }

    /**
     * 简单震动方法
     */
    private void vibrate4() {
        Vibrator vibrato = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrator.vibrate requires the VIBRATE permission.
        vibrato.vibrate(40);
    }

    /**
     * 判断是否在点击范围
     *
     * @param current 目标点
     * @param target  附近点
     * @return 返回是否在区域内
     */
    private boolean isWithinTouchRange(GeometryPoints current, GeometryPoints target) {
        if (current == null) {
            return false;
        }
        double distance =
                Math.hypot(current.x - target.x, current.y - target.y);
        // Integer division again: a 90 px tall view accepts touches up to 30 px from a dot centre.
        return distance < getHeight() / 3;
    }

    public void setOnScaleSeekBarListener(OnScaleSeekBarListener listener) {
        scaleSeekBarListener = listener;
    }

    public void setProgress(int targetProgress) {
        // Negative values are ignored, but there is no upper bound; a value past the last dot
        // draws no thumb and the indicator methods skip it. The listener is not notified.
        if (targetProgress >= 0) {
            progress = targetProgress;
        }
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setSubCount(int count) {
        // The new count takes effect when geometryPoints is rebuilt on the next draw, and a
        // progress value that was valid before may then fall outside the list.
        subCount = count;
        postInvalidate();
    }

    public interface OnScaleSeekBarListener {
        void onItemSelected(int position);
    }
}
