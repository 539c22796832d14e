/*
 * Shows a small marker view in its own application panel window, placed just above or below an
 * anchor view, and slides it horizontally as a value changes. A caller first picks the marker kind
 * with one of the create methods and sets the screen size with changeScreenSize. showIndicator
 * then measures the marker against that size, reads the anchor's window position into
 * windowLocation and adds the window. The moveIndicator overloads reuse that stored position to
 * shift the marker and update its text or image, and hideIndicator removes the window; all of them
 * do nothing unless the showing flag is set.
 */
package com.xm.ui.widget.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

public class BubbleIndicator {
	/**
	 * Values accepted by setDirection: TOP places the marker window above the anchor and BOTTOM
	 * places it below.
	 */
	public static final int TOP = 0; // up
	public static final int BOTTOM = 1; // down
	private int mDirection = TOP;

	private Floater floater;
	/**
	 * The anchor view's x and y in its window. layoutFloater fills it, and positionFloater later
	 * adds its x to every offset.
	 */
	private int[] windowLocation = new int[2];
	/**
	 * Stays 0 by 0 until changeScreenSize is called, and showIndicator adds no window while its
	 * width is 0.
	 */
	private Point screenSize = new Point();
	private final WindowManager windowManager;
	/**
	 * Set true just before the window is added and false just before it is removed, so repeated
	 * show or hide calls are ignored.
	 */
	private boolean showing;
    private DisplayMetrics mDisplayMetrics;

	/** Construct an Indicator in the context. **/
	public BubbleIndicator(Context context) {
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
        mDisplayMetrics = context.getResources().getDisplayMetrics();
	}

	private int applyWindowFlags(int flags) {
		// Clears a fixed group of flag bits, then sets another fixed bit together with the named
		// flags, so the panel takes no focus or touches and may extend past the screen limits.
		flags &= ~0x68218;
		return flags | 0x8000
				| LayoutParams.FLAG_NOT_FOCUSABLE
				| LayoutParams.FLAG_NOT_TOUCHABLE
				| LayoutParams.FLAG_LAYOUT_NO_LIMITS;
	}

	private void positionFloater(int position) {
        // Offsets are relative to the anchor, so the window x is added. If the marker centred
        // there would start left of 0, the move is skipped and the marker stays where it was:
        // offset 10, window x 0 and sub view width 40 give 10 - 20 = -10.
        if (position + windowLocation[0]  - (floater.getSubViewWidth()/2) < 0) {
            return;
        }
        floater.setFloatOffset(position + windowLocation[0]);
	}

	/**
	 * Builds panel parameters bound to the anchor's window token; layoutFloater later replaces the
	 * width and height set here.
	 */
	private WindowManager.LayoutParams createLayoutParams(IBinder binder) {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.gravity = Gravity.START | Gravity.TOP;
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		params.format = PixelFormat.TRANSLUCENT;
		params.flags = applyWindowFlags(params.flags);
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
		params.token = binder;
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
		return params;
	}

	private void addToWindow(WindowManager.LayoutParams params) {
		windowManager.addView(this.floater, params);
	}
	
    public void changeScreenSize(int w, int h) {
	    screenSize.set(w, h);
    }

	private void measureFloater() {
		// The width is forced to the stored screen width while the height may be at most the
		// screen height, so the measured height is the marker's own height.
		int widthMeasureSpec = MeasureSpec.makeMeasureSpec(screenSize.x,
				MeasureSpec.EXACTLY);
		int heightMeasureSpec = MeasureSpec.makeMeasureSpec(screenSize.y,
				MeasureSpec.AT_MOST);
		floater.measure(widthMeasureSpec, heightMeasureSpec);
	}

	private boolean isShowing() {
		return showing;
	}

	private void layoutFloater(View parentView, WindowManager.LayoutParams params) {
		measureFloater();
		int floaterDecorHeight = floater.getMeasuredHeight();
		// Must follow measureFloater, because the TOP case subtracts the measured height from the
		// anchor's top.
		parentView.getLocationInWindow(windowLocation);
		params.x = 0;
		if (mDirection == TOP) {
            // For example, an anchor at y 300 with a marker 60 tall puts the window at y 240,
            // right above the anchor; BOTTOM would use 300 plus the anchor height. Any other
            // direction value leaves y as created.
            params.y = windowLocation[1] - floaterDecorHeight;
        }else if (mDirection == BOTTOM) {
            params.y = windowLocation[1] + parentView.getHeight();
        }
		// The window spans the full width so setFloatOffset can move the marker along x inside it.
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = floaterDecorHeight;
	}
	
	public void setDirection(int direalign) {
	    this.mDirection = direalign;
	}

	/**
	 * Each create method replaces the marker. One must be called before showIndicator or any move,
	 * since those use floater.
	 */
	public void createTextViewFloater(Context context, AttributeSet attrs,
			int defStyle, String theme) {
		this.floater  = new TextViewFloater(context, attrs, defStyle, theme);
	}
	public void createImageViewFloater(Context context, AttributeSet attrs,
			int defStyle, String theme) {
		this.floater  = new ImageViewFloater(context, attrs, defStyle, theme);
	}
	public void createImageTextViewFloater(Context context, AttributeSet attrs,
			int defStyle, String theme) {
		this.floater  = new ImageTextViewFloater(context, attrs, defStyle, theme);
	}

	/**
	 * Hide the Indicator from displaying above its attached view, if possible.
	 * **/
	public void hideIndicator() {
		if (!isShowing()) {
			return;
		}
		showing = false;
		windowManager.removeView(floater);
	}

	/**
	 * Uses the horizontal centre of the rectangle as the offset; only a text marker shows
	 * progress, as a percentage.
	 */
	public void moveIndicator(Rect percentProgress, int progress) {
		if (!isShowing()) {
			return;
		}
		moveIndicator((float) percentProgress.centerX(), progress);
	}

	public void moveIndicator(float offset, int progress) {
		if (!isShowing()) {
			return;
		}
		positionFloater((int)offset);
		if(this.floater instanceof TextViewFloater) {
			((TextViewFloater)floater).setProgressText(progress);
		}
	}

	public void moveIndicator(int offset) {
		if (!isShowing()) {
			return;
		}
		positionFloater(offset);
	}
	
	public void moveIndicator(int offset,Bitmap bitmap) {
		if (!isShowing()) {
			return;
		}
		positionFloater(offset);
		// The bitmap is applied only to an image marker; other kinds just move.
		if(this.floater instanceof ImageViewFloater) {
			((ImageViewFloater)this.floater).setBitmap(bitmap);
		}
	}

	public void moveIndicator(float offset, String time) {
		if (!isShowing()) {
			return;
		}
		positionFloater((int)offset);
		// A text marker and an image-text marker both show the string, while an image-only marker
		// just moves.
		if(this.floater instanceof TextViewFloater) {
			((TextViewFloater)floater).setOtherContent(time);
		} else if(this.floater instanceof ImageTextViewFloater) {
			((ImageTextViewFloater)floater).setText(time);
		}
	}

	public void moveIndicator(Rect percentProgress, String time) {
		moveIndicator(percentProgress.centerX(),time);
	}

	/** Display the Indicator above the the attached view. **/
	public View showIndicator(View parentView, float offset) {
		if (isShowing()) {
			return floater.getMarker();
		}
		IBinder windowToken = parentView.getWindowToken();
		if (windowToken != null && screenSize.x > 0) {
			WindowManager.LayoutParams params = createLayoutParams(windowToken);
			params.gravity = Gravity.START | Gravity.TOP;
			layoutFloater(parentView, params);
			// showing is set before positionFloater and before the window is added.
			showing = true;
			positionFloater((int)offset);
			addToWindow(params);
		}
		return floater.getMarker();
	}

	public View showIndicator(View parentView, Rect percentProgress) {
		return showIndicator(parentView, percentProgress.centerX());
	}

	/**
	 * Works like the two-argument show. A text marker also gets bkg as its background colour, but
	 * only when the call gets past the already-showing check, even if no window was added.
	 */
	public View showIndicator(View parentView, float offset, int bkg) {
		if (isShowing()) {
			return floater.getMarker();
		}
		IBinder windowToken = parentView.getWindowToken();
		if (windowToken != null && screenSize.x > 0) {
			WindowManager.LayoutParams params = createLayoutParams(windowToken);
			params.gravity = Gravity.START | Gravity.TOP;
			layoutFloater(parentView, params);
			showing = true;
			positionFloater((int)offset);
			addToWindow(params);
		}
		if(floater instanceof TextViewFloater) {
			((TextViewFloater)floater).setBackgroundColor(bkg);
		}
		return floater.getMarker();
	}

	public View showIndicator(View parentView, Rect percentProgress, int bkg) {
		return showIndicator(parentView, percentProgress.centerX(),bkg);
	}

}
