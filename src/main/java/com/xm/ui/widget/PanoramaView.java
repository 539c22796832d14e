/*
 * Builds a panorama strip from a list of image files and shows it as the view's image.
 * composePanorama decodes each file, reduced to about one column's width, in list order or
 * reversed, and draws the images side by side into one bitmap. Touches are turned into a step
 * index out of horSteps and sent to the listener. When enabled, a red frame marks the column under
 * the finger. A BubbleIndicator floater can be shown, moved to the last touch x with a preview
 * image, and hidden. Paths come from setImagePath(list), and initPanoramaView must set horSteps
 * before touches are handled. Composing happens in compose or on the first window focus, once the
 * view has a width.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.utils.XUtils;
import com.xm.ui.widget.data.BubbleIndicator;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class PanoramaView extends AppCompatImageView implements View.OnTouchListener {
	public interface OnPanoramaViewListener {

		public void onCreatePanorama(Bitmap bitmap);

		public void onSeleted(int step);

		public void onStartTrackingTouch();

		public void onStopTrackingTouch();
	}

	/**
	 * When true, images go left to right in list order; when false the order is reversed, and the
	 * step and column mappings are mirrored.
	 */
	private boolean forward;
	private Bitmap bitmap;
	private ArrayList<String> imagePaths;
	private OnPanoramaViewListener listener;
	private int horSteps;
	private BubbleIndicator indicator;
	private float touchX;
	private float touchY;
	private int imageCount;
	private String currentPath;
	private Paint paint;
	private int height;
	private boolean showTouchFlag;
	/**
	 * The column that onDraw frames, from 0 to imageCount-1.
	 */
	private int position;
	/**
	 * Makes sure the compose on first focus runs only once.
	 */
	private boolean initialized;

	public PanoramaView(Context context) {
		super(context);
		initView(context, null, 0);
	}

	public PanoramaView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs, defStyle);
	}

	public PanoramaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs, 0);
	}

	private void initView(Context context, AttributeSet attrs, int defStyle) {
		indicator = new BubbleIndicator(context);
		indicator.createImageViewFloater(context, attrs, defStyle, "100");
		paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		setOnTouchListener(this);
	}

	public void compose( boolean forward) {
		this.forward = forward;
		// Before layout the width is 0, so nothing is composed and only a bitmap set earlier is
		// shown.
		if (getWidth() != 0)
			composePanorama(getWidth());
		if (bitmap != null)
			setImageBitmap(bitmap);
	}

	/**
	 * targetWidth is the width the panorama is composed for; 0 skips composing.
	 */
	public void compose( boolean forward, int targetWidth) {
		this.forward = forward;
		if (targetWidth != 0)
			composePanorama(targetWidth);
		if (bitmap != null)
			setImageBitmap(bitmap);
	}

	private void composePanorama(int widthData) {
		if (imagePaths == null)
			return;
		imageCount = imagePaths.size();
		Bitmap[] bitmaps = new Bitmap[imageCount];
		// Each image gets Div pixels of width; e.g. width 1080 with 4 images gives 270-pixel
		// columns. Images are decoded with reqHeight 0, so only the width sets the sample size.
		int Div = widthData / imageCount;
		if (forward) {
			for (int i = 0; i < imageCount; i++) {
				bitmaps[i] = getDealWithBitmap(imagePaths.get(i), Div, 0);
			}
		} else {
			for (int i = imageCount - 1; i >= 0; i--) {
				// In reverse order the last path goes into column 0.
				bitmaps[imageCount - 1 - i] = getDealWithBitmap(imagePaths.get(i), Div, 0);
			}
		}
		// The strip is widthData wide and as tall as the first decoded image.
		bitmap = Bitmap.createBitmap(widthData, bitmaps[0].getHeight(), Bitmap.Config.ARGB_8888);
		height = bitmaps[0].getHeight();
		Canvas can = new Canvas(bitmap);
		for (int i = 0; i < imageCount; i++) {
			int des_left = i * Div;
			can.drawBitmap(bitmaps[i], des_left, 0, null);
		}
		if (listener != null) {
			// The listener gets the new bitmap before it is set as the image.
			listener.onCreatePanorama(bitmap);
		}
	}

	/**
	 * 绘制触摸位置对应的选中框
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showTouchFlag && getWidth() > 0 && imageCount > 0) {
			// E.g. width 1080, 4 images and position 2 give a frame from x 540 to 810, reaching
			// down to getBottom().
			int div = getWidth() / imageCount;
			canvas.drawRect(position * div, 0, div * (position + 1), getBottom(), paint);// 这里就是画矩形
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Bitmaps handed to setBitmap are recycled here too, so the view takes them over. After
		// this, isEffective returns false.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		indicator.changeScreenSize(w, h);
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Touches are ignored until a panorama bitmap exists and initPanoramaView has given a step
		// count.
		if (bitmap == null || horSteps == 0) {
			return false;
		}
		touchX = event.getX();
		touchY = event.getY();
		if (listener != null) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				listener.onStartTrackingTouch();
				if (forward) {
					// The step is the touch's share of the width scaled to horSteps; e.g. x 270 of
					// 1080 with 36 steps gives 9, or 36-9 = 27 in reverse.
					listener.onSeleted((int) (touchX * horSteps / getWidth()));
				} else {
					listener.onSeleted(horSteps - (int) (touchX * horSteps / getWidth()));
				}
			} else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
				listener.onStopTrackingTouch();
			} else {
				if (forward) {
					listener.onSeleted((int) (touchX * horSteps / getWidth()));
				} else {
					listener.onSeleted(horSteps - (int) (touchX * horSteps / getWidth()));
				}
			}
		}

		if (showTouchFlag) {
			position = (int) (touchX * imageCount / getWidth());
			// Clamped because a touch at x equal to the width would give imageCount.
			if (position >= imageCount) {
				position = imageCount - 1;
			}
			invalidate();

		}
		// Consuming the touch keeps the following move and up events coming to this listener.
		return true;
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!initialized) {
			// Composes only if the view has a width and no bitmap was set. initialized is set even
			// when the width is still 0, so later focus changes never compose.
			if (getWidth() != 0 && bitmap == null) {
				composePanorama(getWidth());
				if (bitmap != null) {
					setImageBitmap(bitmap);
				}
			}
			initialized = true;
		}
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;

		if (bitmap != null) {
			setImageBitmap(bitmap);
		}
	}

	public void setImagePath(String path) {
		// A missing file leaves the earlier bitmap in place, and that bitmap is shown again.
		if (path != null && new File(path).exists()) {
			bitmap = BitmapFactory.decodeFile(path);
		}
		if (bitmap != null)
			setImageBitmap(bitmap);
	}

	public void setImagePath(ArrayList<String> imagePaths) {
		// A null or empty list is ignored. Otherwise a shallow copy is kept, so later changes to
		// the caller's list don't affect composing.
		if (imagePaths != null) {
			if (!imagePaths.isEmpty())
				this.imagePaths = (ArrayList<String>) imagePaths.clone();
		}
	}

	public boolean isEffective() {
		return bitmap != null;
	}

	public void setOnPanormaViewListener(OnPanoramaViewListener listener) {
		this.listener = listener;
	}

	public void setShowTouchFlag(boolean showTouchFlag) {
		this.showTouchFlag = showTouchFlag;
	}

	/**
	 * 显示指示标
	 * 
	 * @param direction
	 */
	public void showIndicator(int direction) {
		indicator.setDirection(direction);
		indicator.showIndicator(this, touchX);
	}

	public void hideIndicator() {
		indicator.hideIndicator();
	}

	/******
	 * 移动指示标 该指示标用于显示全景的指定方向对应的拖动条位置的截取到的图片
	 * @param path 全景截取图片路径
	 */
	public void moveIndicator(String path) {
		if (path != null) {
			// Decodes a new preview of about 128x72 dp only when currentPath does not already
			// contain path. Otherwise the indicator just moves and keeps its current image.
			if (!StringUtils.contains(currentPath, path)) {
				currentPath = path;
				Bitmap bitmap = getDealWithBitmap(path, XUtils.dp2px(getContext(), 128), XUtils.dp2px(getContext(), 72));
				if (bitmap != null) {
					indicator.moveIndicator((int) touchX, bitmap);
				}
			} else
				indicator.moveIndicator((int) touchX);
		}
	}

	/***
	 * 移动指示标
	 * @param bitmap 全景截取图片
	 */
	public void moveIndicator(Bitmap bitmap) {
		indicator.moveIndicator((int) touchX, bitmap);
	}

	public void initPanoramaView(int imageCount, int horSteps, int curPosition) {
		this.imageCount = imageCount;
		this.horSteps = horSteps;
		// Maps curPosition in 0..horSteps to a column. E.g. 4 images and 36 steps: step 18 gives
		// column 2 forward and 4-2 = 2 in reverse, while step 0 in reverse gives 4, clamped to 3.
		if (forward) {
			position = curPosition * imageCount / horSteps;
			if (position >= imageCount) {
				position = imageCount - 1;
			}
		} else {
			position = imageCount - curPosition * imageCount / horSteps;
			if (position >= imageCount) {
				position = imageCount - 1;
			}
		}
	}

	public static Bitmap getDealWithBitmap(String path,int reqWidth,int reqHeight) {  
        // A bounds-only pass reads the image size. The second decode then uses the larger of the
        // height and width shrink ratios as inSampleSize, and a requested size of 0 or less puts
        // no limit on that side. E.g. a 4000x3000 image with reqWidth 1000 and reqHeight 0 gives
        // factors 1 and 4, so the sample size is 4.
        BitmapFactory.Options options = new BitmapFactory.Options();  
        // 设置为true,decodeFile先不创建内存  
        options.inJustDecodeBounds = true;  
        Bitmap bm = BitmapFactory.decodeFile(path, options);  
        // decodeFile返回null,因为options.inJustDecodeBounds = true;   
        options.inJustDecodeBounds = false;  
  
        int outHeight  = options.outHeight;  
        int outWidth  = options.outWidth;  
        if(reqHeight<=0)
        	reqHeight=outHeight;
        if(reqWidth<=0)
        	reqWidth=outWidth;
        int hfactor = outHeight/reqHeight;  
        int wfactor = outWidth/reqWidth;  
        int factor = hfactor<wfactor?wfactor:hfactor;  
        options.inSampleSize = factor>0 ?factor:1;  
        bm = BitmapFactory.decodeFile(path, options);  
        return bm;  
	}
	public static Bitmap getDealWithBitmap(String path,int inSampleSize) { 
       // Decodes at the sample size the caller gives; the bounds pass yields no pixels, so only
       // the second decode returns a bitmap.
       BitmapFactory.Options options = new BitmapFactory.Options();  
        options.inJustDecodeBounds = true;  
       Bitmap bitmap = BitmapFactory.decodeFile(path, options);  
        options.inJustDecodeBounds = false;  
        options.inSampleSize=inSampleSize;
        if (bitmap != null) {  
            bitmap.recycle();  
           bitmap = null;  
       }  
        
        bitmap = BitmapFactory.decodeFile(path, options);  
      return bitmap; 

	}
}
