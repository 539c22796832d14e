package com.renbezo.core;

/**
 * Drag, scale and fling callbacks from TouchGestureHandler; implementers must handle all three.
 */
public interface PointListener
{
	public void onDrag(float dx, float dy);
	public void onScale(float scaleFactor, float focusX, float focusY);
	public void onFling(float startX, float startY, float velocityX, float velocityY);
}
