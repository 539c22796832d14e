/*
 * Shows the image file named by the "path" extra in a TouchImageView, where the user can zoom,
 * drag and turn it by 90 degrees with the rotate button. On submit, saveCropped draws the view
 * into a bitmap and cuts out the part that lies under the frame view. It then writes that part as
 * a JPEG to the "croppath" extra. RESULT_OK is set only when the file was written. Back, cancel
 * and a failed save all just finish.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.hiplay.view.TouchImageView;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片: 显示 "path" 的图片, 用户缩放、拖动、旋转后, 把取景框内的部分存到 "croppath" 并返回 RESULT_OK.
 */
public class CroppedActvity extends CommunityActivity implements View.OnClickListener {

    private TouchImageView croppedImg;
    private View croppedFrame;
    private Bitmap bitmap;
    private String cropPath;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_cropped_icon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the caller gave no "croppath"; saveCropped then returns false and the
        // screen closes without RESULT_OK.
        cropPath = getIntent().getStringExtra("croppath");
        croppedImg = (TouchImageView) findViewById(R.id.cropped_img);
        croppedFrame = findViewById(R.id.cropped_frame);
        // decodeFile yields null for a missing or undecodable file, which is why the rotate branch
        // checks bitmap first.
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        croppedImg.setImageBitmap(bitmap);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.cropped_cancel).setOnClickListener(this);
        findViewById(R.id.cropped_submit).setOnClickListener(this);
        findViewById(R.id.rotate).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rotate) {
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                // Each press rotates the current bitmap, so turns add up and width and height
                // swap: a 400x300 image becomes 300x400. The filter flag smooths the resampling.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                croppedImg.setImageBitmap(bitmap);
            }
        } else if (id == R.id.cropped_submit) {
            // RESULT_OK is set only after a successful save; either way the screen finishes.
            if (saveCropped()) {
                setResult(RESULT_OK);
            }
            finish();
        } else {
            // Reached by the back and cancel buttons.
            finish();
        }
    }

    /**
     * 把图片控件在取景框下的部分画出来存成 JPEG.
     */
    private boolean saveCropped() {
        // A zero-sized view has not been laid out yet, and createBitmap cannot make a 0-wide
        // bitmap, so the save is refused.
        if (cropPath == null || croppedImg.getWidth() == 0 || croppedImg.getHeight() == 0) {
            return false;
        }
        // Renders the view as it appears on screen, so zoom, pan and rotation are already applied.
        // The crop therefore has screen resolution, not the source file's.
        Bitmap shown = Bitmap.createBitmap(croppedImg.getWidth(), croppedImg.getHeight(), Bitmap.Config.ARGB_8888);
        croppedImg.draw(new Canvas(shown));
        int[] imgLocation = new int[2];
        int[] frameLocation = new int[2];
        croppedImg.getLocationOnScreen(imgLocation);
        croppedFrame.getLocationOnScreen(frameLocation);
        // Offset of the frame inside the image view in screen coordinates, clamped at 0 when the
        // frame starts left of or above the image. For example, image at (0,200) and frame at
        // (40,300) give x=40, y=100.
        int x = Math.max(0, frameLocation[0] - imgLocation[0]);
        int y = Math.max(0, frameLocation[1] - imgLocation[1]);
        // Keeps the rectangle inside the rendered bitmap: view 720 wide, frame 680 wide at x=100
        // gives min(680, 620)=620.
        int width = Math.min(croppedFrame.getWidth(), shown.getWidth() - x);
        int height = Math.min(croppedFrame.getHeight(), shown.getHeight() - y);
        // Happens when the frame lies entirely beyond the image's right or bottom edge.
        if (width <= 0 || height <= 0) {
            return false;
        }
        Bitmap cropped = Bitmap.createBitmap(shown, x, y, width, height);
        try (FileOutputStream out = new FileOutputStream(cropPath)) {
            // Quality 100. Success is reported once writing finishes without an IOException;
            // try-with-resources closes the stream.
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
