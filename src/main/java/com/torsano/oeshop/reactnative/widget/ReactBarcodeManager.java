/*
 * React view manager that shows a value as a CODE_128 barcode in an ImageView. The "code" prop
 * encodes the string at screen width and 200 px tall. It copies the bit matrix into a pixel array
 * and sets the resulting bitmap on the view. Empty codes and encoding errors leave the image
 * unchanged.
 */
package com.torsano.oeshop.reactnative.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class ReactBarcodeManager extends SimpleViewManager<ImageView> {
    public static final String REACT_BARCODE_VIEW = "RCTBarCodeView";
    private ThemedReactContext mReactContext;

    // 初始化UI,此方法只调用一次
    @Override
    protected ImageView createViewInstance(ThemedReactContext reactContext) {
        // The context is kept in a field for CreateOneDCode; each new view overwrites it with its
        // own context.
        this.mReactContext = reactContext;
        final ImageView imageView = new ImageView(reactContext);
        return imageView;

    }

    // UI的标示
    @Override
    public String getName() {
        return REACT_BARCODE_VIEW;
    }

    @ReactProp(name = "code")
    public void setCode(ImageView imageView, String s) {
        // An empty or null code keeps the previous image, since nothing clears the view.
        if (!TextUtils.isEmpty(s)) {
            try {
                Bitmap bitmap = CreateOneDCode(s);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            } catch (WriterException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 生成条形码
     *
     * @param contents 需要生成的内容
     */
    public Bitmap CreateOneDCode(String contents) throws WriterException {
        // The requested width is the full screen width in pixels, for example 1080 on a 1080-wide
        // display.
        WindowManager wm = (WindowManager) mReactContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int width = widthPixels;// 条形码的宽度
        int height = 200;// 条形码的高度
        MultiFormatWriter writer = new MultiFormatWriter();
        // ZXing may return a matrix wider than requested when the content needs more modules, so
        // the real size is read back below.
        BitMatrix matrix = writer.encode(contents, BarcodeFormat.CODE_128, width, height);

        width = matrix.getWidth(); // 条形码的实际宽度

        height = matrix.getHeight();  //条形码的实际高度
        // A new int array is all zeros, which is fully transparent in ARGB, so only set modules
        // are painted black. At 1080 by 200 this holds 216,000 pixels, indexed row by row as y *
        // width + x.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;

    }


    @Override
    public void onDropViewInstance(ImageView view) {
        super.onDropViewInstance(view);
    }
}
