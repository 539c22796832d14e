package com.renbezo.core;

/**
 * Overloads for 2, 3 and 4 float components; implementers must handle all three.
 */
public interface PointListener
{
	public void onPoint(float x, float y);
	public void onPoint(float x, float y, float z);
	public void onPoint(float x, float y, float z, float w);
}
