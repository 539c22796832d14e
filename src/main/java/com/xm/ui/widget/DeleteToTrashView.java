/*
 * A drop target for drag-to-delete: a trash icon sits centered and a movable image follows the
 * finger. The icon switches to its open image while the finger is near it. Touch events update
 * hoverState and the image position, and onDraw paints from them once the first window focus has
 * placed the trash. Lifting or cancelling reports onDelete with whether the finger ended over the
 * trash. Bitmaps are decoded on attach from the resource ids read from attributes, and recycled on
 * detach.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import demo.xm.com.libxmfunsdk.R;

public class DeleteToTrashView extends View implements View.OnTouchListener {

    public interface OnDeleteTrashListener
    {
        void onDelete(boolean isDeleted);
    }

    /**
     * paint, both points and trashBitmaps are created with the view and again in onFinishInflate.
     * Attach, draw and touch handling all dereference them.
     */
    private Paint paint = new Paint();
    private Point trashPosition = new Point();
    private Point moveBitmapPosition = new Point();
    private boolean positioned;
    private int trashCloseResId;
    private int trashOpenResId;
    private Bitmap moveBitmap;

    /**
     * 0 没有垃圾桶上
     * 1 垃圾桶上面
     */
    private int hoverState = 0;
    /**
     * Time of the last posted redraw, used to throttle move redraws.
     */
    private long lastInvalidateTime;
    private Bitmap[] trashBitmaps = new Bitmap[2];
    private OnDeleteTrashListener deleteListener;

    public DeleteToTrashView(Context context) {
        super(context);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        readAttributes(attrs, defStyle);
    }

    private void readAttributes(AttributeSet attrs, int defStyle)
    {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.DeleteToTrashView, defStyle, 0);
        trashCloseResId = a.getResourceId(R.styleable.DeleteToTrashView_trashClose, R.drawable.trash_close);
        trashOpenResId = a.getResourceId(R.styleable.DeleteToTrashView_trashOpen, R.drawable.trash_open);
        a.recycle();
    }

    /**
     * Distance from the touch to the trash center, using the closed icon's size; e.g. a 100x100
     * trash at (490, 860) and a touch at (560, 910) give x 20, y 0, distance 20.
     */
    private float spacing(MotionEvent event)
    {
        float x = event.getX() - trashPosition.x - (trashBitmaps[0].getWidth() / 2);
        float y = event.getY() - trashPosition.y - (trashBitmaps[0].getHeight() / 2);

        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        { // 加载垃圾桶关闭状态
            trashBitmaps[0] = BitmapFactory.decodeResource(getResources(),
                    trashCloseResId);
        }
        { // 加载垃圾桶打开状态
            trashBitmaps[1] = BitmapFactory.decodeResource(getResources(),
                    trashOpenResId);
        }

        // 需要移动的图片，默认使用垃圾桶关闭状态
        if (moveBitmap == null) {
            // Only when setMoveBitmap has not already supplied one, so a caller's image is kept.
            moveBitmap = BitmapFactory.decodeResource(getResources(),
                    trashCloseResId);
        }
    }

    /**
     * Recycles every bitmap it holds, including one passed to setMoveBitmap, so that bitmap is
     * unusable after the view detaches.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (trashBitmaps[0] != null) {
            trashBitmaps[0].recycle();
            trashBitmaps[0] = null;
        }
        if (trashBitmaps[1] != null) {
            trashBitmaps[1].recycle();
            trashBitmaps[1] = null;
        }
        if(moveBitmap != null)
        {
            moveBitmap.recycle();
            moveBitmap = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(positioned) {
            // Recomputed each frame because the icon height depends on hoverState; x always uses
            // the closed icon's width.
            trashPosition.set((getWidth() - trashBitmaps[0].getWidth()) / 2,
                    (getHeight() - trashBitmaps[hoverState].getHeight()) / 2);

            canvas.drawBitmap(trashBitmaps[hoverState], trashPosition.x, trashPosition.y, paint);
            if (moveBitmap != null) {
                // 光标图片位置
                canvas.drawBitmap(moveBitmap, moveBitmapPosition.x, moveBitmapPosition.y, paint);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        paint = new Paint();
        trashPosition = new Point();
        moveBitmapPosition = new Point();
        trashBitmaps = new Bitmap[2];
        // Touch handling is registered only here, so it is active only for views inflated from
        // layout XML.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                // Hovering counts within one icon width of the trash center, e.g. distance 20 with
                // a 100-wide icon opens it.
                if (spacing(event) <= (trashBitmaps[0].getWidth())) {
                    hoverState = 1;
                } else {
                    hoverState = 0;
                }

                if(moveBitmap != null) {
                    moveBitmapPosition.set((int) event.getX() - moveBitmap.getWidth() / 2,
                            (int) event.getY() - moveBitmap.getHeight() / 2);
                }

                // Move redraws are limited to one per 100 ms; state still updates on every event,
                // and a skipped frame appears at a later redraw.
                if(System.currentTimeMillis() - lastInvalidateTime > 100){
                    postInvalidate();
                    lastInvalidateTime = System.currentTimeMillis();
                }

            }break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (hoverState == 1 ) {
                    if(deleteListener != null)
                        deleteListener.onDelete(true);
                } else {
                    if(deleteListener != null)
                        deleteListener.onDelete(false);
                }
                // Back to the closed icon after reporting, with an unthrottled redraw.
                hoverState = 0;
                postInvalidate();
            }break;
            default:
                break;
        }

        // Every event is consumed, so this view keeps the whole gesture.
        return true;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if(hasWindowFocus){
            // 获取宽高
            if(!positioned) {
                trashPosition.set((getWidth() - trashBitmaps[0].getWidth()) / 2,
                        (getHeight() - trashBitmaps[hoverState].getHeight()) / 2);
                positioned = true;
                postInvalidate();
            }
        }
    }

    public void setMoveBitmap(Bitmap moveBitmap) {
        this.moveBitmap = moveBitmap;
    }

    public void setOnDeleteTrashListener(OnDeleteTrashListener listener)
    {
        this.deleteListener = listener;
    }

    public DeleteToTrashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DeleteToTrashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }




}
