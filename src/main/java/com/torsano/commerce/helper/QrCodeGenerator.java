/*
 * Renders text as a square black-and-white QR code bitmap whose side is the requested size in
 * pixels.
 */
package com.torsano.commerce.helper;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * For generating QRCode.
 */
public class QrCodeGenerator {

    public static Bitmap createQrCodeBitmap(String qrCodeContent, int size) {
        Map<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
        hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");

        // Keeps the quiet zone around the code to one module wide.
        hintMap.put(EncodeHintType.MARGIN, 1);

        try {
            BitMatrix matrix = new MultiFormatWriter().encode(qrCodeContent, BarcodeFormat.QR_CODE,
                    size, size, hintMap);
            // Pixels are row-major at index y * size + x, so a size of 200 gives 40000 entries;
            // set modules become opaque black and the rest opaque white.
            int[] pixels = new int[size * size];

            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * size + x] = 0xff000000;
                    } else {
                        pixels[y * size + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (Exception e) {
            // Any encoding or bitmap failure is printed and null is returned, so callers must
            // handle a null bitmap.
            e.printStackTrace();
        }
        return null;
    }
}
