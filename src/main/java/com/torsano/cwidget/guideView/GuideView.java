/*
 * Draws one guide step as a full-size overlay: a dim layer with a hole over the target view, plus
 * the item's tip view placed beside that hole. The owner calls scheduleLayout after adding the
 * view. The posted callback measures the target, places the tip once and sets positioned, which
 * GuideViewFragment checks before dismissing the view. Touches on the target can pass through to
 * the activity, and dismiss detaches the view and fires the item's callback. The context must be
 * an Activity whose decor view is a FrameLayout.
 */
package com.torsano.cwidget.guideView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torsano.cwidget.R;

final class GuideView extends LinearLayout {

    private int targetWidth;
    private int targetHeight;
    private Paint fillPaint;
    private Paint clearPaint;
    /**
     * Target position in window coordinates, filled by measureTarget and shared by drawHighlight
     * and layoutTip.
     */
    private int[] location;
    private GuideItem item;
    private boolean laidOut = false;
    /**
     * Set once the target has been measured and the tip placed; GuideViewFragment only dismisses a
     * view that has reached this state.
     */
    public boolean positioned = false;
    private GuideDismissListener dismissListener;
    private int screenWidth, screenHeight;
    private FrameLayout decorView;

    GuideView(Context context, GuideItem item) {
        super(context);
        location = new int[2];
        this.setOrientation(LinearLayout.VERTICAL);
        this.item = item;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        fillPaint = new Paint();
        clearPaint = new Paint();
        fillPaint.setColor(item.getHighlightColor());
        decorView = (FrameLayout) ((Activity) getContext()).getWindow().getDecorView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Touch checks use raw screen coordinates against getLocationOnScreen, not the
        // window-based location field. A touch on the target is forwarded to the activity so the
        // real view beneath can react, while the overlay consumes it; the lift also signals the
        // dismiss listener.
        if (item.isTouchEnabled() && isTouchOnTarget(ev)) {
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                activity.dispatchTouchEvent(ev);
            }
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null == item) {
            return;
        }
        drawHighlight(canvas);
    }

    private void drawHighlight(Canvas canvas) {
        Bitmap bitmap;
        // A new full-size ARGB bitmap is built on every draw; the screen size is used when the
        // canvas reports no size.
        if (canvas.getWidth() == 0 || canvas.getHeight() == 0) {
            bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), fillPaint);

        // DST_OUT removes the dim layer wherever the clear paint draws, leaving a see-through hole
        // over the target.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        clearPaint.setXfermode(xfermode);
        clearPaint.setAntiAlias(true);

        if (item.isHighlight()) {
            // For example, a target at (100, 200) sized 300 by 80 with every offset 10 gives the
            // hole (90, 190, 410, 290).
            float left = (float) location[0] - item.getLeftOffset();
            float top = (float) location[1] - item.getTopOffset() - 0;
            float right = (float) location[0] + targetWidth + item.getRightOffset();
            float bottom = (float) location[1] + targetHeight + item.getBottomOffset() - 0;
            RectF rectF = new RectF(left, top, right, bottom);
            // shape 1: rectangle, 2: rounded rectangle, 0 and any other value: oval
            switch (item.getShape()) {
                case 1:
                    bitmapCanvas.drawRect(rectF, clearPaint);
                    break;
                case 2:
                    bitmapCanvas.drawRoundRect(rectF, getResources().getDimension(R.dimen.space10), getResources().getDimension(R.dimen.space15), clearPaint);
                    break;
                case 0:
                    bitmapCanvas.drawOval(rectF, clearPaint);
                    break;
                default:
                    bitmapCanvas.drawOval(rectF, clearPaint);
            }
        }

        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    private boolean isTouchOnTarget(MotionEvent ev) {
        if (item == null || item.getTargetView() == null) {
            return false;
        }
        int y = (int) ev.getRawY();
        int x = (int) ev.getRawX();

        View targetView = item.getTargetView();

        final int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int viewX = location[0], viewY = location[1];

        int topX = viewX;
        int topY = viewY;
        int bottomX = viewX + targetView.getMeasuredWidth();
        int bottomY = viewY + targetView.getMeasuredHeight();

        // Bounds are inclusive and use the measured size, so the right and bottom edge pixels
        // count as hits.
        if (y >= topY && y <= bottomY && x >= topX && x <= bottomX) {
            return true;
        }
        return false;
    }

    private void layoutTip() {
        // Runs once per view; without a tip view nothing is added.
        if (laidOut || item.getTipView() == null) {
            return;
        }
        LinearLayout.LayoutParams params;
        if (item.getLayoutParams() == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = item.getLayoutParams();
        }

        int marginLeft = 0, marginRight = 0, marginTop = 0, marginBottom = 0;
        int gravity = Gravity.TOP | Gravity.START;
        int screenHeight = decorView.getHeight();

        // position 1: tip left of the target, 2: right of it, 3: above it, 4: below it
        switch (item.getPosition()) {
            case 1:
                gravity = Gravity.END;
                marginTop = location[1] + item.getTipOffsetY();
                // The tip ends where the hole starts. With screenWidth 1080, target x 100,
                // leftOffset 10 and tipOffsetEnd 0, marginRight is 990, so the tip's right edge
                // sits at x 90.
                marginRight = screenWidth - location[0] + item.getTipOffsetEnd() + item.getLeftOffset();
                break;
            case 4:
                gravity = Gravity.TOP;
                // With target y 200, height 80, bottomOffset 10 and tipOffsetY 20, the tip starts
                // at y 310, just below the hole.
                marginTop = location[1] + targetHeight + item.getTipOffsetY() + item.getBottomOffset() - 0;
                marginLeft = location[0] + item.getTipOffsetX();
                break;
            case 3:
                gravity = Gravity.BOTTOM;
                marginBottom = screenHeight - location[1] + item.getTipOffsetBottom() + item.getTopOffset();
                marginLeft = location[0] + item.getTipOffsetX();
                break;
            case 2:
                gravity = Gravity.START;
                marginTop = location[1] + item.getTipOffsetY();
                marginLeft = location[0] + targetWidth + item.getTipOffsetX() + item.getRightOffset();
                break;
            default:
                break;
        }

        // Gravity is set on this layout and decides which edge the tip child sits against; the
        // margins then push it away from that edge.
        setGravity(gravity);
        setPadding(0, 0, 0, 0);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);

        // A tip view that already has a parent only gets new layout params instead of being added
        // again.
        if (item.getTipView().getParent() != null) {
            item.getTipView().setLayoutParams(params);
        } else {
            addView(item.getTipView(), params);
        }
        laidOut = true;
    }

    private boolean measureTarget() {
        View v = item.getTargetView();
        // Returns false while the target has no size yet, or when its window position has a
        // negative x or a y of 0 or less.
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            return false;
        }
        v.getLocationInWindow(location);
        targetWidth = v.getWidth();
        targetHeight = v.getHeight();
        return location[0] >= 0 && location[1] > 0;
    }

    public void setDismissListener(GuideDismissListener listener) {
        this.dismissListener = listener;
    }

    public void scheduleLayout() {
        if (item.getTargetView() == null) {
            return;
        }
        // Posting to the target's queue lets the target finish its pending layout before it is
        // measured. A failed measurement is not retried.
        item.getTargetView().post(new Runnable() {
            @Override
            public void run() {
                onTargetLaidOut();
            }
        });
    }

    private void onTargetLaidOut() {
        boolean result = measureTarget();
        if (this.positioned || !result) {
            return;
        }

        layoutTip();
        // Setting a background, even a transparent one, lets this ViewGroup run onDraw. Clearing
        // the parent's background drops the dim colour the fragment may have set while switching
        // steps.
        this.setBackgroundColor(Color.TRANSPARENT);
        if (getParent() != null && getParent() instanceof View) {
            ((View) getParent()).setBackgroundColor(Color.TRANSPARENT);
        }
        this.positioned = true;
    }

    public void setNextClickListener(final View.OnClickListener nextClickListener) {
        if (item.getNextViewId() != 0) {
            View nextView = item.getTipView().findViewById(item.getNextViewId());
            if (nextView != null) {
                nextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (null != nextClickListener) {
                            nextClickListener.onClick(v);
                        }
                    }
                });
            }
        }
    }

    public void dismiss() {
        this.removeAllViews();
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if(null != item && null != item.getCallback()){
            item.getCallback().onDismiss();
        }
    }

    interface GuideDismissListener {
        void onDismiss();
    }

}
