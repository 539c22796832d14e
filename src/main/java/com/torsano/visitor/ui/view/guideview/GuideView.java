/*
 * A full-screen FrameLayout that paints the mask color and then erases the highlight shape,
 * leaving a hole over the target, with component views placed below it. setup must run before
 * components are added and before drawing, because both read the config and highlight that setup
 * stores.
 */
package com.torsano.visitor.ui.view.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 引导遮罩：整屏半透明，目标区域挖空高亮，说明内容放在高亮区域下方
 */
public class GuideView extends FrameLayout {
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF highlight = new RectF();
    private GuideConfig config;
    private GuideListener listener;

    public GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        // Draws into its own software layer, so the CLEAR paint erases mask pixels within the
        // overlay rather than drawing over the content beneath.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void setup(GuideConfig config, RectF target, GuideListener listener) {
        this.config = config;
        this.listener = listener;
        // The highlight is the target grown by the config padding. For example, target left 100
        // with padding left 8 gives 92.
        highlight.set(target.left - config.paddingLeft, target.top - config.paddingTop,
                target.right + config.paddingRight, target.bottom + config.paddingBottom);
        // Clickable even when there is no click handler, so taps on the overlay are consumed and
        // do not reach the views underneath.
        setClickable(true);
        if (config.outsideTouchable) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    void addComponentView(View view) {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Components start at the highlight's bottom edge and left edge. The left edge is clamped
        // at 0 so a highlight reaching past the left side does not push them off-screen.
        lp.topMargin = (int) highlight.bottom;
        lp.leftMargin = (int) Math.max(0, highlight.left);
        addView(view, lp);
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    public void dismiss() {
        // Removes the view only while it is attached, so a second dismiss neither throws nor
        // repeats onDismiss.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null) {
            return;
        }
        // The mask is drawn first, then the shape is cleared out of it.
        canvas.drawColor(config.maskColor);
        switch (config.shape) {
            case CIRCLE:
                canvas.drawCircle(highlight.centerX(), highlight.centerY(),
                        Math.max(highlight.width(), highlight.height()) / 2, clearPaint);
                break;
            case ROUNDED_RECTANGLE:
                canvas.drawRoundRect(highlight, config.corner, config.corner, clearPaint);
                break;
            // RECTANGLE, and any shape not matched above, draws a plain rectangle.
            default:
                canvas.drawRect(highlight, clearPaint);
                break;
        }
    }
}
