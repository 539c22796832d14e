/*
 * Static helpers over Glide for loading images into ImageViews. Most loaders first check for a
 * null or empty URL and set a fallback resource directly. Otherwise they pass the URL through
 * parseUrl, which cuts a "#w,h" suffix. They then set placeholder and error images and, for some
 * calls, a transformation or cache option. A weakly held circular placeholder is the only shared
 * state. saveImage fetches an image as bytes, writes it to a file and asks the media scanner to
 * index it.
 */
package com.torsano.cbase.common.imageloader;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.torsano.cbase.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class ImageLoader {

    public static void loadAvatar(Context context, final ImageView imageView, String imageUrl) {
        if (imageUrl == null || imageUrl.equals("")) {
            // With no URL, Glide is not called, so any earlier request on this view is not
            // replaced by Glide.
            imageView.setImageResource(R.mipmap.default_head);
            return;
        }
        imageUrl = parseUrl(imageUrl);
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into(imageView);
    }


    public static void loadAvatarResized(Context context, final ImageView imageView, String imageUrl, int radiusDp) {
        if (imageUrl == null || imageUrl.equals("")) {
            imageView.setImageResource(R.mipmap.default_head);
            return;
        }
        imageUrl = parseUrl(imageUrl);

        // An empty URL shows default_head, but loading and errors show me_default_head.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.me_default_head)
                .error(R.mipmap.me_default_head)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(context, radiusDp)})
                .into(imageView);
    }

    public static void loadImage(Context context, final ImageView imageView, String imageUrl) {
        if (imageUrl == null || imageUrl.equals("")) {
            imageView.setImageResource(R.mipmap.iv_default_image);
            return;
        }
        imageUrl = parseUrl(imageUrl);
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.iv_default_image)
                .error(R.mipmap.iv_default_image)
                .into(imageView);
    }

    /**
     * 圆形处理
     */
    public static void loadCircular(Context context, final ImageView imageView, String imageUrl) {
        // Glide 3 uses getId in its cache key. Every instance returns the same class name, so
        // circular results are shared across calls.
        BitmapTransformation toCircle = new BitmapTransformation(context) {
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                return ImageLoader.toCircle(pool, toTransform);
            }

            @Override
            public String getId() {
                return getClass().toString();
            }
        };

        if (imageUrl == null || imageUrl.equals("")) {
            // The circular placeholder is used here too, so empty and failed loads look the same.
            imageView.setImageDrawable(getPlaceholderDrawable(context));
            return;
        }
        imageUrl = parseUrl(imageUrl);
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .placeholder(getPlaceholderDrawable(context))
                .error(getPlaceholderDrawable(context))
                .transform(new BitmapTransformation[]{toCircle})
                .into(imageView);
    }

    /**
     * Held weakly, so the garbage collector may reclaim the drawable; getPlaceholderDrawable
     * rebuilds it on demand.
     */
    private static WeakReference<Drawable> cachedPlaceholder;

    private static Drawable getPlaceholderDrawable(Context context) {
        // Rebuilds when nothing was built yet or the earlier drawable was collected.
        if (cachedPlaceholder == null || cachedPlaceholder.get() == null) {
            Resources resources = context.getResources();
            // With a null pool, toCircle always allocates a new bitmap. The cast expects the
            // mipmap to decode as a BitmapDrawable.
            Bitmap bitmap = toCircle(null, ((BitmapDrawable) resources.getDrawable(R.mipmap.iv_default_image)).getBitmap());
            Drawable drawable = new BitmapDrawable(resources, bitmap);

            cachedPlaceholder = new WeakReference<>(drawable);
        }

        return cachedPlaceholder.get();
    }

    public static void loadImageNoAnimation(Context context, final ImageView imageView, String imageUrl) {
        if (imageUrl == null || imageUrl.equals("")) {
            imageView.setImageResource(R.mipmap.iv_default_image);
            return;
        }
        imageUrl = parseUrl(imageUrl);

        Glide.with(context)
                .load(imageUrl)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.iv_default_image)
                .error(R.mipmap.iv_default_image)
                .into(imageView);
    }


    public static void loadImageSimple(Context context, final ImageView imageView, String imageUrl) {
        if (imageUrl == null || imageUrl.equals("")) {
            imageView.setImageResource(R.mipmap.iv_default_image);
            return;
        }

        // The URL is not passed through parseUrl, so any "#w,h" suffix is sent to Glide unchanged.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.iv_default_image)
                .error(R.mipmap.iv_default_image)
                .into(imageView);
    }

    public static void loadImageSized(Context context, final ImageView imageView, String imageUrl, int width, int height) {
        // Logs width and height with no separator, so 200 and 300 show as 200300.
        Log.i("haha","" + width +""+height);
        if (imageUrl == null || imageUrl.equals("")) {
            imageView.setImageResource(R.mipmap.iv_default_image);
            return;
        }

        // centerCrop fills the view, and override fixes the decoded size to width by height pixels
        // whatever the view size.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.iv_default_image)
                .centerCrop()
                .error(R.mipmap.iv_default_image)
                .override(width,height)
                .into(imageView);

    }

    public static void loadImageAllCache(Context context, final ImageView imageView, String imageUrl) {
        if (imageUrl == null || imageUrl.equals("")) {
            imageView.setImageResource(R.mipmap.iv_default_image);
            return;
        }
        imageUrl = parseUrl(imageUrl);
        Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.iv_default_image)
                .error(R.mipmap.iv_default_image)
                .into(imageView);
    }

    public static void loadResourceImage(Context context, final ImageView imageView, int imageUrl) {
        Glide.with(context)
                .load(Integer.valueOf(imageUrl))
                .into(imageView);
    }

    public static void loadFile(Context context, final ImageView imageView, String filePath) {
        // A null path throws NullPointerException from the File constructor, since there is no
        // empty check here.
        File file = new File(filePath);
        Glide.with(context).load(file).skipMemoryCache(true).into(imageView);
    }

    public static void loadFileSized(Context context, int width, int height, final ImageView imageView, String filePath) {
        File file = new File(filePath);
        Glide.with(context).load(file).override(width, height).skipMemoryCache(true).into(imageView);
    }


    public static void loadImageNoPlaceholder(Context context, final ImageView imageView, String imageUrl) {
        // With no URL the view keeps whatever it showed before.
        if (imageUrl == null || imageUrl.equals("")) {
            return;
        }
        imageUrl = parseUrl(imageUrl);

        Glide.with(context)
                .load(imageUrl)
                .into(imageView);
    }

    public static void loadImageWithDefault(Context context, final ImageView imageView, String imageUrl) {
        if (imageUrl == null || imageUrl.equals("")) {
            imageView.setImageResource(R.mipmap.iv_default_image);
            return;
        }
        imageUrl = parseUrl(imageUrl);

        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.iv_default_image)
                .error(R.mipmap.iv_default_image)
                .into(imageView);
    }

    public static void loadResourceWithDefault(Context context, final ImageView imageView, String resourceUrl, int defaultResource) {
        if (resourceUrl == null || resourceUrl.equals("")) {
            imageView.setImageResource(defaultResource);
            return;
        }
        resourceUrl = parseUrl(resourceUrl);

        // No error image is set, so a failed load keeps the placeholder only if Glide leaves it in
        // place.
        Glide.with(context)
                .load(resourceUrl)
                .placeholder(defaultResource)
                .into(imageView);
    }

    /**
     * 网络图片格式为xxx#w,h
     * 返回#前的部分与w拼接的结果
     */
    private static String parseUrl(String oldUrl) {
        String replaceStr = "#";
        // Example: "img/a.jpg#200,300" splits into "img/a.jpg" and "200,300", and the result is
        // "img/a.jpg200". Without a "#" the whole string comes back. Parts after a second "#" are
        // dropped.
        String[] sourceStrArr = oldUrl.split(replaceStr);
        if (sourceStrArr.length == 1) return sourceStrArr[0];
        String[] sizeStrArr = sourceStrArr[1].split(",");
        return sourceStrArr[0] + sizeStrArr[0];
    }

    /**
     * 获取图片Bitmap
     */
    public static void loadBitmap(Context context, String path, SimpleTarget<Bitmap> target) {
        // No empty-path check and no parseUrl; the bitmap is center-cropped to the target's
        // requested size.
        Glide.with(context)
                .load(path)
                .asBitmap()
                .centerCrop()
                .into(target);
    }

    /**
     * 保存图片
     */
    public static void saveImage(final Context context, final String filePath, String imageUrl) {
        if (imageUrl == null || imageUrl.equals("")) {
            return;
        }
        imageUrl = parseUrl(imageUrl);

        // toBytes encodes the decoded bitmap into a byte array, and the callback writes that array
        // to filePath.
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .toBytes()
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation transition) {
                        onBytesReady((byte[]) resource, transition);
                    }

                    public void onBytesReady(byte[] resource, GlideAnimation<? super byte[]> transition) {
                        try {
                            writeFile(context, filePath, resource);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private static void writeFile(Context context, String filePath, byte[] bytes) throws Exception {
        File file = new File(filePath);

        // Missing files are created first; the stream then overwrites any existing content.
        if (!file.exists()) {
            file.createNewFile();
        }

        FileOutputStream fos = new FileOutputStream(filePath);
        fos.write(bytes);
        fos.close();

        Toast.makeText(context, "图片已成功保存到" + filePath, Toast.LENGTH_SHORT).show();

        // Broadcasts a scan request so media apps can list the new file.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(mediaScanIntent);
    }

    private static Bitmap toCircle(BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // Crops a centered square; for example, 300x200 gives size 200, x offset 50 and y offset
        // 0.
        Bitmap squared = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2, (toTransform.getHeight() - size) / 2, size, size);
        Bitmap result = null;
        if (pool != null) {
            // Reuses a pooled ARGB_8888 bitmap when one is available, and otherwise allocates one
            // below.
            result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        }

        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Float radius keeps odd sizes centered; for example, size 201 gives a center and radius
        // of 100.5.
        float r = size / 2.0F;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

}
