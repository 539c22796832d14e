/*
 * Custom view that draws two circles centered on the display width: a filled red one and a 20px
 * stroked ring. It also draws the status string and a fixed hint label near the ring. All text
 * sizes and the radius go through dpToPx, so they scale with screen density. setStatus only stores
 * the value and does not request a redraw, so a new status shows on the next draw, and status
 * should be set before the view first draws.
 */
package com.torsano.oeshop.component.lockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class CanvasBasicView extends View {

    private final Paint paint;
    private final Context context;
    private String status;

    public CanvasBasicView(Context context) {
        this(context, null);
    }

    public CanvasBasicView(Context context,AttributeSet attrs) {
        super(context,attrs);
        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true);// 设置画笔的锯齿效果

        // 设置空心
        paint.setStyle(Paint.Style.STROKE);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth  = display.getWidth();

        // The radius is half of 120dp. At density 2.0, dpToPx(120) gives 240, so the radius is
        // 120px.
        int radius = dpToPx(120) / 2;
        int x = screenWidth/2;






        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(false); //抗锯齿
        circlePaint.setColor(Color.RED);
        // The center y is radius-250 in raw pixels, not dp, so where the circle sits against the
        // top edge changes with density.
        canvas.drawCircle(x,-250+radius,radius,circlePaint);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);// 设置空心
        circlePaint.setStrokeWidth(20);// 画笔的宽度
        // The same Paint is switched to a 20px stroke. The ring's center y, radius+250, is also
        // the baseline used for the status text below.
        canvas.drawCircle(x,+250+radius,radius,circlePaint);



        Paint statusPaint = new Paint();
        statusPaint.setTextSize(dpToPx(18));// 设置字体大小
        // The x offset of 28dp is fixed and not measured from the text width, so only text of a
        // matching width lands centered.
        canvas.drawText(status, x - dpToPx(28), radius+250, statusPaint);



        Paint hintPaint = new Paint();
        hintPaint.setTextSize(dpToPx(12));// 设置字体大小
        // The hint sits 18dp below the status baseline, which matches the status text size.
        canvas.drawText("开门保活", x - dpToPx(23), radius + +250 + dpToPx(18), hintPaint);

    }

    /**
     * Adding 0.5 before truncation rounds half up. For example, 18dp at density 2.75 gives
     * 49.5+0.5, truncated to 50px.
     */
    public int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return  (int) (dp * density + 0.5f);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
