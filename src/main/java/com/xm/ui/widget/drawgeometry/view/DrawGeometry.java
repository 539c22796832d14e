/*
 * Draws an editable shape on a transparent surface layered above the window and lets the user
 * change it by touch. The shape's points and geometry math live in a GeometryInfo object. Touch
 * handling and the public setters change that object, then call redraw, which repaints the whole
 * surface through the SurfaceHolder. Creating the shape needs the view's size, so while the width
 * is still zero, creation waits until onWindowFocusChanged. A RevokeStateListener is told whether
 * there is something to undo, and a TwinkleTask on a Timer flashes the line color by changing the
 * shared paint and redrawing.
 */
package com.xm.ui.widget.drawgeometry.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.xm.ui.widget.drawgeometry.listener.GeometryInterface;
import com.xm.ui.widget.drawgeometry.model.GeometryInfo;
import com.xm.ui.widget.drawgeometry.model.GeometryPoints;
import com.xm.ui.widget.listener.RevokeStateListener;

import demo.xm.com.libxmfunsdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DrawGeometry extends SurfaceView implements View.OnTouchListener, GeometryInterface {

	private int rotateIconRes;
	int lineColor;

	Paint mPaint;
	private SurfaceHolder holder;
	private GeometryInfo geometryInfo;
	/**
	 * Set after onWindowFocusChanged creates the shape, which stops that creation from running
	 * again on later focus gains.
	 */
	private boolean geometryCreated;
	/**
	 * Points passed to setGeometryPoints, kept so the creation in onWindowFocusChanged can use
	 * them; cleared after that.
	 */
	private GeometryPoints[] pendingPoints;
	/**
	 * Touch position of the previous event in a one-finger gesture; ACTION_MOVE measures drag
	 * deltas from it and ACTION_UP clears it.
	 */
	private GeometryPoints lastPoint;
	/**
	 * What a one-finger drag does: 0 moves the whole shape, 1 moves the touched vertex, 2 waits
	 * for release to close the shape on its first point, 3 rotates.
	 */
	private int dragMode = 0;

	private float scale = 1f;
	private boolean showPoints = true;
	private boolean showRotate = true;
	private boolean supportOperation = true;
	private RevokeStateListener revokeListener;

	public DrawGeometry(Context context) {
		super(context);
		initView(context,null,0);
	}

	/**
	 * Timer driving TwinkleTask; TwinkleTask cancels and clears it after its last tick.
	 */
	Timer mTimer;
	/**
	 * Ticks run by TwinkleTask; even counts show the twinkle color, odd ones the line color.
	 */
	int twinkleCount;

	/**
	 * Repaints everything from scratch; a null canvas means the surface is not ready, so nothing
	 * is drawn. The surface is cleared to transparent, then the paint is switched to SRC so later
	 * shapes replace pixels instead of blending.
	 */
	final void redraw() {
		Canvas canvas = holder.lockCanvas();
		if (canvas == null)
			return;
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		canvas.drawPaint(mPaint);
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

		if (supportOperation && showRotate && geometryInfo.isSupportRotate()) {
			Bitmap b = BitmapFactory.decodeResource(getResources(), rotateIconRes);
			canvas.drawBitmap(b, geometryInfo.getOperationPoints().x - b.getWidth() / 2,
					geometryInfo.getOperationPoints().y - b.getWidth() / 2, mPaint);
		}

		// The area is filled faintly (alpha 50), then outlined strongly (alpha 200), dashed only
		// while editing is allowed.
		Path path = geometryInfo.getPath();
		if (path != null) {
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setAlpha(50);
			canvas.drawPath(path, mPaint);
			
			mPaint.setStyle(Paint.Style.STROKE);
			if(supportOperation)
				mPaint.setPathEffect(new DashPathEffect(new float[] { 4, 8 }, 1));
			mPaint.setAlpha(200);
			canvas.drawPath(path, mPaint);
		}

		if (showPoints && supportOperation) {
			for (int index = 0; index < geometryInfo.getPointsCount(); index++) {
				GeometryPoints point = geometryInfo.getPoints(index);
				// the first point of an open polygon is drawn hollow
				if (index == 0 && !geometryInfo.isClosed() && geometryInfo.getGeometryType() == 9) {
					mPaint.setStyle(Paint.Style.STROKE);
				} else
					mPaint.setStyle(Paint.Style.FILL);
				mPaint.setPathEffect(null);
				canvas.drawCircle(point.x, point.y, 10, mPaint);
			}

		}

		// For type 2 with a direction set, an extra path from GeometryInfo marks the direction.
		if ((geometryInfo.getGeometryType() == 2) && geometryInfo.getLineDirection() != 0) {
			Path pa = geometryInfo.getLineDirectionPath();
			if (pa != null) {
				mPaint.setStyle(Paint.Style.STROKE);
				canvas.drawPath(pa, mPaint);
			}
		}
		holder.unlockCanvasAndPost(canvas);
	}

	/**
	 * Distance between the first two pointers, so the event must carry at least two; pointers at
	 * (0,0) and (30,40) give 50.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	public void reset() {
		this.setGeometryType(geometryInfo.getGeometryType(), null);
	}

	/**
	 * Undoes the last point step in GeometryInfo. It repaints and notifies the listener only when
	 * that changed something, telling it whether any point is left to undo.
	 */
	public void retreat() {
		if (geometryInfo.retreatPoints()) {
			redraw();
			if (revokeListener != null) {
				if (geometryInfo.getPoints(0) != null) {
					revokeListener.OnRevokeStateChange(true);
				} else {
					revokeListener.OnRevokeStateChange(false);
				}
			}
		}
	}
	
	/**
	 * 旋转图形
	 * @param rotate 角度
	 */
	public void rotateCenterOfPoints(float rotate){
		if(rotate != 0){
			// Rotation is about the view's centre, not the shape's own centre.
			geometryInfo.rotateCenterOfPoints(new GeometryPoints(getWidth()/2, getHeight()/2), rotate);
			redraw();
		}
	}

	private float oldDist = 1f;
	/**
	 * 0 means no gesture, 1 a one-finger drag, 2 a pinch zoom.
	 */
	private int mode = 0;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (!supportOperation)
			return false;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mode = 1;

			lastPoint = new GeometryPoints(event.getX(), event.getY());
			// A vertex hit is checked first, then a hit inside the shape, then an empty spot.
			if (geometryInfo.pointIsIntersection(lastPoint)) {
				if (geometryInfo.getGeometryType() == 9) {
					// Touching the first vertex of an open type 9 shape with three or more points
					// sets up closing; the close itself happens on ACTION_UP.
					if (geometryInfo.isSelectedFirstItem() && geometryInfo.getPointsCount() >= 3 && !geometryInfo.isClosed()) {
						dragMode = 2;
						if (revokeListener != null)
							revokeListener.OnRevokeStateChange(true);
					} else
						dragMode = 1;
				} else
					dragMode = 1;
				return true;
			} else if (geometryInfo.pointInside(lastPoint)) {
				dragMode = 0;
				return true;
			} else {
				// On an empty spot, an open type 9 shape gains a vertex there; otherwise only the
				// rotate handle is checked. Returning false may keep the rest of this gesture from
				// reaching this listener.
				if (geometryInfo.getGeometryType() == 9 && !geometryInfo.isClosed()) {
					geometryInfo.addCustomPoints(lastPoint);
					redraw();
					if (revokeListener != null)
						revokeListener.OnRevokeStateChange(true);
				} else {
					if (geometryInfo.isRotate(lastPoint)) {
						dragMode = 3;
						return true;
					}
				}
				return false;
			}
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting one finger of a pinch stops editing until the next ACTION_DOWN, so the
			// remaining finger does not drag.
			mode = 0;
			
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// A pinch starts only when the fingers are over 10 px apart, which keeps oldDist, a
			// divisor, away from zero.
			if (oldDist > 10f) {
				mode = 2;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Closes the shape only if the press began on its first vertex and it has three or
			// more points; lastPoint stays at the press position because dragMode 2 never updates
			// it.
			if (!geometryInfo.isClosed() && geometryInfo.pointIsIntersection(lastPoint) && geometryInfo.getGeometryType() == 9
					&& geometryInfo.isSelectedFirstItem() && geometryInfo.getPointsCount() >= 3) {
				geometryInfo.setClosed(true);
				geometryInfo.changeGeometry(geometryInfo.getPointsCount(), geometryInfo.getPoints(0));
				redraw();
			}
			lastPoint = null;

			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == 2) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					// oldDist is not updated during the pinch, so the scale is relative to the
					// spread at the second touch, damped by a square root: 100 px growing to 400
					// px gives sqrt(4) = 2.
					scale = (float) Math.sqrt(newDist / oldDist);
					if (geometryInfo.setScale(scale)) {
						redraw();
					}

				}
			} else if (mode == 1) {
				if (dragMode == 0) {
					// Deltas are taken from the previous event and lastPoint then moves to this
					// event, so each step is incremental: going from (100,100) to (110,95) moves
					// the shape by (10,-5).
					float movex = event.getX() - lastPoint.x;
					float movey = event.getY() - lastPoint.y;
					geometryInfo.moveAllPoints(movex, movey);
				} else if (dragMode == 1) {
					geometryInfo.changeGeometry(lastPoint);
				}
				if (dragMode != 2) {
					redraw();

					lastPoint.x = event.getX();
					lastPoint.y = event.getY();
					// The rotation uses the new touch position after the repaint, so it shows at
					// the next redraw.
					if (dragMode == 3) {
						geometryInfo.rotateCenterOfGeometry(lastPoint);
					}
				}
			}
			return true;
		}

		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus) {
			// Creates the shape that was put off because the view had no size, or that was set by
			// the XML type. The rotate icon is decoded only for its size, then recycled.
			if(!geometryCreated && geometryInfo.getGeometryType() != 0){
				Bitmap b = BitmapFactory.decodeResource(getResources(), rotateIconRes);
				geometryInfo.createGeometry(pendingPoints, this.getWidth(), this.getHeight(), b.getWidth(), b.getHeight());
				redraw();
				b.recycle();
				geometryCreated = true;
				pendingPoints = null;
			}
		}
	}

	public void setGeometryType(int type) {
		setGeometryType(type,null);
	}
	
	public boolean setGeometryType(int type,GeometryPoints[] points) {	
			// A zero width means the view is not laid out yet, so only the type is kept (the shape
			// is created once the window has focus) and false is returned.
			geometryInfo.setGeometryType(type);
			if(this.getWidth() == 0)
				return false;
			Bitmap b = BitmapFactory.decodeResource(getResources(), rotateIconRes);
			geometryInfo.createGeometry(points, this.getWidth(), this.getHeight(), b.getWidth(), b.getHeight());
			redraw();
			// A freshly created shape has nothing to undo.
			if (revokeListener != null)
				revokeListener.OnRevokeStateChange(false);
			b.recycle();
			return true;
	}

	@Override
	public void setGeometryPoints(GeometryPoints[] points) {
		this.pendingPoints = points;
		if(pendingPoints != null){
			// The point count is used as the geometry type. For two points, the segment angle plus
			// 90, wrapped to 0–360, chooses the direction: 0 to 90 or above 270 gives 1, anything
			// else gives 2, so 180 gives 2.
			setGeometryType(pendingPoints.length,pendingPoints);

			if(pendingPoints.length == 2){
	            float angle = ((float) GeometryInfo.getAngle(pendingPoints[1].x-pendingPoints[0].x,pendingPoints[1].y-
	            		pendingPoints[0].y)+90)%360;
	            System.out.println("angle:"+angle);
	            if((angle >= 0 && angle <=90) || (angle >270 && angle <=360))
	            	this.setLineDirection(1);
	            else
	            	this.setLineDirection(2);
	        }
		}
	}

	/**
	 * The show and support setters only change flags, which take effect at the next redraw.
	 */
	public void setShowPoint(boolean show) {
		this.showPoints = show;
	}

	public void setShowRotate(boolean show) {
		this.showRotate = show;
	}

	public void setSupportOperation(boolean support) {
		this.supportOperation = support;
	}

	/**
	 * lineColor is also the color TwinkleTask restores after flashing.
	 */
	public void setLineColor(int color) {
		this.lineColor = color;
		
		mPaint.setColor(color);
	}

	/**
	 * Restarts flashing: any running timer is cancelled, and a new one runs TwinkleTask after 100
	 * ms and then every 200 ms, on the timer's own thread.
	 */
	public void setTwinkle(final int twinkleColor){
		if(mTimer != null){
			mTimer.cancel();
			mTimer = null;
		}
		mTimer = new Timer();
		mTimer.schedule(new TwinkleTask(this, twinkleColor), 100, 200);
	}

	public void setLineDirection(int direction) {
		if(geometryInfo.setLineDirection(direction))
			redraw();
	}
	
	@Override
	public List<GeometryPoints> getVertex(){
		List<GeometryPoints> ps = geometryInfo.getAllPoint();
		// For type 2, the two points are ordered to match the line direction, using the same
		// angle-plus-90 wrap as setGeometryPoints; the list must then hold at least two points.
		if(geometryInfo.getGeometryType() == 2){
			float angle = (float) GeometryInfo.getAngle(ps.get(1).x-ps.get(0).x,ps.get(1).y-
					ps.get(0).y);
			if(geometryInfo.getLineDirection() == 1){
				float a = (angle+90)%360;
				// Direction 1 keeps the order for a from 0 up to 90 or from 270 to 360 and swaps
				// otherwise; an angle of 200 gives a = 290, which is kept.
				if((a >=270 && a<=360) || (a>=0 && a<90) ){
				}else {
					List<GeometryPoints> reversed = new ArrayList<GeometryPoints>();
					reversed.add(ps.get(1));
					reversed.add(ps.get(0));
					ps = reversed;
				}
			}else if(geometryInfo.getLineDirection() == 2){
				float a = (angle+90)%360;
				// Direction 2 keeps the order only for a from 90 up to 270, so the same a = 290 is
				// swapped.
				if(a>=90 && a<270){
				}else {
					List<GeometryPoints> reversed = new ArrayList<GeometryPoints>();
					reversed.add(ps.get(1));
					reversed.add(ps.get(0));
					ps = reversed;
				}		
			}
		}
		return ps;
	}
	
	
	@Override
	public GeometryPoints[] getAllPoints() {
		if (geometryInfo != null)
			return geometryInfo.getAllPoints();
		return null;
	}

	public void setOnRevokeStateListener(RevokeStateListener listener) {
		this.revokeListener = listener;
	}

	public DrawGeometry(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs, 0);
	}

	private void initView(Context context, AttributeSet attrs, int defStyle) {
		geometryInfo = new GeometryInfo();
		// geometryInfo must exist before readAttributes so the XML geometry type is stored.
		// readAttributes must run before the paint is set up so lineColor is already read.
		readAttributes(attrs, defStyle);

		holder = this.getHolder();
		/* 設定畫筆 */
		mPaint = new Paint();
		mPaint.setAlpha(100);
		mPaint.setColor(lineColor);
		mPaint.setStrokeWidth(3);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setAntiAlias(true);
		/* 設定取得Focus，開啟觸碰螢幕事件 */
		setFocusable(true);
		/* 載入事件 */
		setOnTouchListener(this);
		// Putting the surface on top with a translucent format lets the drawing overlay other
		// views, which is why redraw clears to transparent.
		setZOrderOnTop(true);
		holder.setFormat(PixelFormat.TRANSLUCENT);
		
	}
	public DrawGeometry(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs, defStyle);

	}
	
	private void readAttributes(AttributeSet attrs, int defStyle) {	

		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DrawGeometry, defStyle, 0);
		// The defaults are the bundled rotate icon, color #ff3600 and type 0; type 0 skips the
		// creation in onWindowFocusChanged.
		this.rotateIconRes = a.getResourceId(R.styleable.DrawGeometry_rotate_ico, R.drawable.icon_rotate);
		this.lineColor = a.getColor(R.styleable.DrawGeometry_line_color, Color.parseColor("#ff3600"));
		int type = a.getInteger(R.styleable.DrawGeometry_geometry_type, 0);
		if(this.geometryInfo != null)
			geometryInfo.setGeometryType(type);
		a.recycle();
	}
	
}
