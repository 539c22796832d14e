/*
 * Single-method callback that receives a rectangle of new bounds as a RectF.
 */
package com.renbezo.core;

import android.graphics.RectF;

public interface BoundsListener {
	void onBoundsChanged(RectF bounds);
}
