/*
 * Glide bitmap transformation that draws the input into a same-sized ARGB_8888 bitmap with rounded
 * corners. The corner radius is converted from dp to pixels once, at construction. equals,
 * hashCode and getId all depend only on that pixel radius, so two instances with equal radii count
 * as the same transformation for Glide's caching.
 */
package com.torsano.cbase.common.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    private int radiusPx;

    public RoundedCornersTransformation(Context context, int radiusDp) {
        super(context);
        // Uses the system display density, not the passed context. For example, 8 dp at density
        // 2.0 gives 16 px, while 5 dp at 1.5 gives 7.5, which the cast truncates to 7.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        radiusPx = (int) (radiusDp * scale);
    }

    /**
     * Returns the same bitmap when it is already ARGB_8888. Otherwise it draws a copy into a
     * pooled or new ARGB_8888 bitmap of the same size.
     */
    private static Bitmap copyToArgb(BitmapPool pool,Bitmap inBitmap){
        if(Bitmap.Config.ARGB_8888.equals(inBitmap.getConfig())){
            return inBitmap;
        }
        Bitmap argbBitmap=pool.get(inBitmap.getWidth(),inBitmap.getHeight(),Bitmap.Config.ARGB_8888);
        if (argbBitmap == null) {
            argbBitmap = Bitmap.createBitmap(inBitmap.getWidth(), inBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas=new Canvas(argbBitmap);
        canvas.drawBitmap(inBitmap,0.0f,0.0f,null);
        return argbBitmap;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if(toTransform==null){
            return null;
        }
        // May be the very object passed in, which decides later whether it goes back to the pool.
        final Bitmap argbBitmap=copyToArgb(pool,toTransform);
        final Bitmap inBitmap=argbBitmap;
        Bitmap outBitmap=pool.get(inBitmap.getWidth(),
                inBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (outBitmap == null) {
            outBitmap = Bitmap.createBitmap(inBitmap.getWidth(), inBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        // Marks the bitmap as having alpha so the cut-away corners stay transparent.
        outBitmap.setHasAlpha(true);

        BitmapShader shader = new BitmapShader(inBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rectF = new RectF(0, 0, outBitmap.getWidth(),  outBitmap.getHeight());
        Canvas canvas = new Canvas(outBitmap);
        // Clears to transparent first, because a bitmap taken from the pool can still hold old
        // pixels.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawRoundRect(rectF, radiusPx, radiusPx, paint);
        // Detaches the canvas from the output bitmap once drawing is done.
        canvas.setBitmap(null);

        // Only a temporary ARGB copy goes back to the pool; the input bitmap is left alone.
        if(!argbBitmap.equals(toTransform)){
            pool.put(argbBitmap);
        }

        return outBitmap;


    }


    @Override public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radiusPx == radiusPx;
    }

    @Override public int hashCode() {
        // Expands to (17 * 31 + radiusPx) * 31 - 569625254 with int wraparound; radius 16 gives
        // -569608421.
        return hash(-569625254, hash(radiusPx));
    }

    public static int hash(int value) {
        return hash(value, 17);
    }

    @Override
    public String getId() {
        // The id is the class name followed by the pixel radius, such as the name then "16".
        return getClass().getName()+Math.round(radiusPx);
    }

    public static int hash(int value, int accumulator) {
        // Multiplies by 31 and adds; overflow wraps silently, as int arithmetic does.
        return accumulator * 31 + value;
    }


}
