/*
 * Image view that works as a four-way direction pad: touches are clamped to a circle around the
 * view centre, a dot of pointRadius is drawn at the clamped point, and the touch angle picks one
 * of four directions whose selected image replaces the normal one. onLayout must run before
 * drawing or touching, since it sets both radii from imageWidth and creates centerPoint and
 * touchPoint. Each DOWN and MOVE goes through clampTouchPoint and then updateDirection, which
 * reports the direction with false to the listener; UP and CANCEL snap the dot back, restore the
 * normal image and report the last direction with true.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.xm.ui.widget.drawgeometry.model.GeometryInfo;
import com.xm.ui.widget.drawgeometry.model.GeometryPoints;

import demo.xm.com.libxmfunsdk.R;

public class PtzView extends AppCompatImageView {
    /**
     * Resource ids for the idle image and the four selected images; 0 when the XML attribute is
     * absent.
     */
    private int     normalBgSrcId;
    private int     selectedUpBgSrcId;
    private int     selectedDownBgSrcId;
    private int     selectedLeftBgSrcId;
    private int     selectedRightBgSrcId;
    private int     centerPointColor;
    /**
     * Checked in updateDirection: onlyHorizontal alone blocks the vertical sectors, onlyVertically
     * alone blocks the horizontal ones, and with both true or both false every sector applies.
     */
    private boolean onlyHorizontal;
    private boolean onlyVertically;

    /**
     * Used for wrap-content measuring and for the radii: the bitmap's size from initAttributes, or
     * the view's shorter side after a non-square layout.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Set in onLayout as imageWidth / 8 and imageWidth / 2 - pointRadius; pointRadius is the dot's
     * radius and the dead zone in updateDirection, innerRadius the farthest the dot centre may
     * move. For imageWidth 400 they are 50 and 150.
     */
    private int pointRadius;
    private int innerRadius;

    private GeometryPoints centerPoint;
    private GeometryPoints touchPoint;
    /**
     * 0 up, 1 down, 2 right, 3 left, going by the image chosen with each; starts at 0 and is never
     * reset, so a release reports the last value.
     */
    private int            direction;

    private OnPtzViewListener listener;

    private Paint paint;
    /**
     * Saved in onMeasure so onLayout can measure again after changing imageWidth and imageHeight.
     */
    private int measureWidthSpec;
    private int measureHeightSpec;

    public PtzView(Context context) {
        this(context, null);
    }

    public PtzView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtzView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * EXACTLY returns the spec size; otherwise the image height plus vertical padding, capped by
     * the spec size only under AT_MOST. imageHeight 300 with padding 10 and 10 gives 250 under
     * AT_MOST 250, and 320 under UNSPECIFIED.
     */
    private int measureHeight(int heightMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = imageHeight + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Same rule as measureHeight, with imageWidth and horizontal padding.
     */
    private int measureWidth(int widthMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = imageWidth + getPaddingLeft() + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Sets touchPoint to the given point, or to the point at the same angle on the innerRadius
     * circle when it lies farther out, then redraws. The distance is truncated to int before the
     * test. Any exception, such as centerPoint being null before the first layout, is printed and
     * leaves touchPoint unchanged.
     */
    private void clampTouchPoint(GeometryPoints curTouchPOint) {
        if (curTouchPOint == null) {
            return;
        }
        try {
            int finalDistance = (int) Math.sqrt(Math.pow(curTouchPOint.x - centerPoint.x, 2)
                    + Math.pow(curTouchPOint.y - centerPoint.y, 2));
            float angle = (float) GeometryInfo.getAngle(curTouchPOint.x - centerPoint.x,
                    curTouchPOint.y - centerPoint.y);

            if (finalDistance > innerRadius) {
                touchPoint = GeometryInfo.getSameAngleDifferRadius(angle, innerRadius, centerPoint);
            } else {
                touchPoint = curTouchPOint.clone();
            }
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a NormalBgSrc, imageWidth and imageHeight stay 0, so wrap-content sizing covers only
     * the padding and both radii stay 0 unless a non-square layout sets imageWidth.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PtzView);
        if (typedArray == null) {
            return;
        }

        normalBgSrcId = typedArray.getResourceId(R.styleable.PtzView_NormalBgSrc, 0);
        selectedUpBgSrcId = typedArray.getResourceId(R.styleable.PtzView_SelectedUpBgSrc, 0);
        selectedDownBgSrcId = typedArray.getResourceId(R.styleable.PtzView_SelectedDownBgSrc, 0);
        selectedLeftBgSrcId = typedArray.getResourceId(R.styleable.PtzView_SelectedLeftBgSrc, 0);
        selectedRightBgSrcId = typedArray.getResourceId(R.styleable.PtzView_SelectedRightBgSrc, 0);
        // Falls back to the theme_color resource when CenterPointColor is absent.
        centerPointColor = typedArray.getColor(R.styleable.PtzView_CenterPointColor,
                getResources().getColor(R.color.theme_color));
        onlyHorizontal = typedArray.getBoolean(R.styleable.PtzView_OnlyHorizontal, false);
        onlyVertically = typedArray.getBoolean(R.styleable.PtzView_OnlyVertically, false);
        typedArray.recycle();

        if (normalBgSrcId != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), normalBgSrcId);
            if (bitmap != null) {
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
                // The decoded bitmap is needed only for its pixel size; setImageResource below
                // loads the image for display.
                bitmap.recycle();
            }
            setImageResource(normalBgSrcId);
        }

        paint = new Paint();
        paint.setColor(centerPointColor);
        paint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // touchPoint is first created in onLayout, so drawing relies on a layout having run.
        canvas.drawCircle(touchPoint.x, touchPoint.y, pointRadius, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // On a changed, non-square layout the image size becomes the shorter side and the view is
        // measured again with the saved specs; a 600 by 400 view gives imageWidth 400. A square
        // layout keeps the bitmap's size.
        if (changed && getWidth() > 0 && getHeight() > 0) {
            if (getWidth() > getHeight()) {
                imageWidth = getHeight();
                imageHeight = getHeight();
                setMeasuredDimension(measureWidth(measureWidthSpec), measureHeight(measureHeightSpec));
            } else if (getWidth() < getHeight()) {
                imageWidth = getWidth();
                imageHeight = getWidth();
                setMeasuredDimension(measureWidth(measureWidthSpec), measureHeight(measureHeightSpec));
            }
        }
        // These run on every layout pass, changed or not, so each layout also returns the dot to
        // the centre.
        pointRadius = imageWidth / 8;
        innerRadius = imageWidth / 2 - pointRadius;

        touchPoint = new GeometryPoints(getWidth() / 2, getHeight() / 2);
        centerPoint = new GeometryPoints(getWidth() / 2, getHeight() / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureWidthSpec = widthMeasureSpec;
        measureHeightSpec = heightMeasureSpec;
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps the rest of the gesture coming to this view after
        // DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The centre's distance 0 is within innerRadius, so clampTouchPoint puts the dot
                // back in the middle.
                GeometryPoints centerPoint = new GeometryPoints(getWidth() / 2, getHeight() / 2);
                clampTouchPoint(centerPoint);
                setImageResource(normalBgSrcId);
                if (listener != null) {
                    // direction still holds the value last chosen in updateDirection, or 0 if none
                    // was.
                    listener.onPtzDirection(direction, true);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                GeometryPoints geometryPoints = new GeometryPoints(event.getX(), event.getY());
                clampTouchPoint(geometryPoints);
                // Passes the clamped touchPoint field, not the raw point.
                updateDirection(touchPoint);
                break;
            case MotionEvent.ACTION_MOVE:
                GeometryPoints downPoint = new GeometryPoints(event.getX(), event.getY());
                clampTouchPoint(downPoint);
                updateDirection(touchPoint);
                break;
        }
        return true;
    }

    /**
     * Picks a direction from the quadrant of the point at the touch's angle minus 45. Touches
     * within pointRadius of the centre return early, changing neither image nor direction and not
     * notifying the listener.
     */
    private void updateDirection(GeometryPoints touchPoint) {
        if (touchPoint == null) {
            return;
        }
        int finalDistance = (int) Math.sqrt(Math.pow(touchPoint.x - centerPoint.x, 2)
                + Math.pow(touchPoint.y - centerPoint.y, 2));
        if (finalDistance <= pointRadius) {
            return;
        }
        float angle = (float) GeometryInfo.getAngle(touchPoint.x - centerPoint.x, touchPoint.y - centerPoint.y);
        // Java's % keeps the sign, so an angle of 10 becomes -35, not 325, and
        // getSameAngleDifferRadius receives the negative value.
        angle = (angle - 45) % 360;
        double r = Math.hypot(touchPoint.x - centerPoint.x, touchPoint.y - centerPoint.y);
        GeometryPoints detectPoint = GeometryInfo.getSameAngleDifferRadius(angle, (float) r, centerPoint);
        // +x,+y gives 1 with the down image, +x,-y gives 2 right, -x,-y gives 0 up, -x,+y gives 3
        // left; the >= tests put points on an axis on the positive side.
        if (detectPoint.x - centerPoint.x >= 0 && detectPoint.y - centerPoint.y >= 0) {
            // When a sector is blocked by the flags, direction and image keep their previous
            // values, and the listener below still receives that previous direction.
            if (!onlyHorizontal || onlyVertically) {
                direction = 1;
                setImageResource(selectedDownBgSrcId);
            }
        } else if (detectPoint.x - centerPoint.x >= 0 && detectPoint.y - centerPoint.y < 0) {
            if (!onlyVertically || onlyHorizontal) {
                direction = 2;
                setImageResource(selectedRightBgSrcId);
            }
        } else if (detectPoint.x - centerPoint.x < 0 && detectPoint.y - centerPoint.y < 0) {
            if (!onlyHorizontal || onlyVertically) {
                direction = 0;
                setImageResource(selectedUpBgSrcId);
            }
        } else if (detectPoint.x - centerPoint.x < 0 && detectPoint.y - centerPoint.y >= 0) {
            if (!onlyVertically || onlyHorizontal) {
                direction = 3;
                setImageResource(selectedLeftBgSrcId);
            }
        }
        if (listener != null) {
            listener.onPtzDirection(direction, false);
        }
    }


    /**
     * Shows the new idle image at once, but imageWidth and imageHeight keep their earlier values.
     */
    public void setNormalBgSrcId(int normalBgSrcId) {
        this.normalBgSrcId = normalBgSrcId;
        setImageResource(this.normalBgSrcId);
    }

    public void setOnPtzViewListener(OnPtzViewListener listener) {
        this.listener = listener;
    }

    public void setOnlyHorizontal(boolean onlyHorizontal) {
        this.onlyHorizontal = onlyHorizontal;
    }

    public void setOnlyVertically(boolean onlyVertically) {
        this.onlyVertically = onlyVertically;
    }

    /**
     * The selected-image setters only store the id; it appears the next time updateDirection picks
     * that direction.
     */
    public void setSelectedDownBgSrcId(int selectedDownBgSrcId) {
        this.selectedDownBgSrcId = selectedDownBgSrcId;
    }

    public void setSelectedLeftBgSrcId(int selectedLeftBgSrcId) {
        this.selectedLeftBgSrcId = selectedLeftBgSrcId;
    }

    public void setSelectedRightBgSrcId(int selectedRightBgSrcId) {
        this.selectedRightBgSrcId = selectedRightBgSrcId;
    }

    public void setSelectedUpBgSrcId(int selectedUpBgSrcId) {
        this.selectedUpBgSrcId = selectedUpBgSrcId;
    }

    /**
     * Gets the direction code and whether the finger was released (UP or CANCEL) rather than still
     * pressing.
     */
    public interface OnPtzViewListener {
        void onPtzDirection(int direction, boolean isRelease);
    }
}
