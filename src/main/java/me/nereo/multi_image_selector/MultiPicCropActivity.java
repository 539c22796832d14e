/*
 * Steps through a list of image paths one picture at a time in a crop view, where the user can
 * rotate, crop and save, or drop each picture, and returns the edited list as the activity result.
 * onCreate reads the extras, binds the views and loads the picture at index. Next saves the
 * cropped bitmap through CropConfig, swaps that path into the list and advances; Delete removes
 * the path and flies a snapshot toward the delete button. Once index passes the end of the list,
 * the "paths" extra is set with RESULT_OK and the activity finishes.
 */
package me.nereo.multi_image_selector;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.edmodo.cropper.CropImageView;
import com.torsano.cwidget.R;

import java.io.IOException;
import java.util.ArrayList;

import me.nereo.multi_image_selector.utils.CropConfig;

/**
 * 图片裁减，支持多张图片裁减
 */
public class MultiPicCropActivity extends FragmentActivity implements View.OnClickListener {

    private TextView titleView;

    /**
     * Width and height passed to the crop view as its aspect ratio; initViews turns a zero in
     * either one into 50.
     */
    private int picMiniHeight = 50;
    private int picMiniWidth = 50;
    /**
     * Bitmap from the latest loadPicture call; it is recycled in onDestroy.
     */
    private Bitmap bitmap = null;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same keys that onRestoreInstanceState reads back.
        outState.putInt("picMiniWidth", picMiniWidth);
        outState.putInt("picMiniHeight", picMiniHeight);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            picMiniWidth = savedInstanceState.getInt("picMiniWidth");
            picMiniHeight = savedInstanceState.getInt("picMiniHeight");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Must run before initViews and prepareCurrent, which read picMiniWidth, singlePicModel
        // and paths.
        readIntentExtras();
        setContentView(R.layout.activity_mx_multi_pic_crop);

        initViews();
        bindListeners();
        prepareCurrent();
    }


    private void prepareCurrent() {
        loadPicture(cropImageView, index);
    }

    private ImageView backView;
    private CropImageView cropImageView;
    private TextView nextView;
    private ImageView rotateView;
    private TextView deleteView;
    private ImageView deleteAnimView;

    protected void initViews() {
        backView = (ImageView) this.findViewById(R.id.back_iv);
        titleView = (TextView) this.findViewById(R.id.title_tv);
        cropImageView = (CropImageView) this.findViewById(R.id.crop_image_view);
        deleteAnimView = (ImageView) this.findViewById(R.id.crop_image_view_delete);
        // Example: extras picMiniWidth 0 and picMiniHeight 120 give a ratio of 50:120.
        cropImageView.setAspectRatio(picMiniWidth == 0 ? 50 : picMiniWidth, picMiniHeight == 0 ? 50 : picMiniHeight);
        nextView = (TextView) this.findViewById(R.id.ok_next_tv);
        rotateView = (ImageView) this.findViewById(R.id.rotate_iv);
        deleteView = (TextView) this.findViewById(R.id.delete_iv);
        // In single-picture mode the "n/m" counter is hidden.
        if (singlePicModel) {
            titleView.setVisibility(View.INVISIBLE);
        }
    }

    protected void bindListeners() {
        backView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        rotateView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
    }

    /**
     * Single-picture mode finishes without setting a result. Otherwise, after the remove, index
     * already points at the following picture. With [a,b,c] and index 0, b loads at index 0. With
     * index 2, the list shrinks to 2 and 2 >= 2 returns [a,b].
     */
    private void deleteCurrent() {
        if (singlePicModel) {
            finish();
            return;
        }
        cropped = true;
        // Stays disabled until loadPicture re-enables it, which blocks a second delete while the
        // next picture is loading.
        deleteView.setEnabled(false);
        paths.remove(index);
        if (index >= paths.size()) {
            // The snapshot is taken before anything else loads, so it shows the removed picture.
            prepareDeleteAnimation();
            Intent data = new Intent();
            // An empty list also carries checkForReselect.
            if (paths == null || paths.size() == 0) {
                data.putExtra("checkForReselect", true);
            }
            data.putExtra("paths", paths);
            setResult(RESULT_OK, data);
            finish();
        } else {
            prepareDeleteAnimation();
            loadPicture(cropImageView, index);
        }
    }

    /**
     * Sizes and places the overlay exactly over the crop view and fills it with the current crop,
     * so the overlay can shrink away without touching the crop view.
     */
    private void prepareDeleteAnimation() {
        ViewGroup.LayoutParams layoutParams = deleteAnimView.getLayoutParams();
        layoutParams.height = cropImageView.getHeight();
        layoutParams.width = cropImageView.getWidth();
        deleteAnimView.setLayoutParams(layoutParams);
        deleteAnimView.setX(cropImageView.getX());
        deleteAnimView.setY(cropImageView.getY());
        Bitmap mBitmap = cropImageView.getCroppedImage();
        deleteAnimView.setImageBitmap(mBitmap);
        animateToTarget(deleteAnimView, deleteView);
    }

    /**
     * Moves currentView so its centre lands on targetView's centre while scaling it from 1 to 0,
     * all four animations lasting 1000 ms. Example: a target at x=300 with width 40 gives centerX
     * 320; a 200-wide view then ends at x=220. Integer division floors odd widths, so 41/2 is 20.
     */
    public void animateToTarget(View currentView, View targetView) {
        if (currentView != null && targetView != null) {
            AnimatorSet set = new AnimatorSet();
            float centerX = targetView.getX() + targetView.getWidth() / 2;
            float centerY = targetView.getY() + targetView.getHeight() / 2;
            float currentX = currentView.getX();
            float currentY = currentView.getY();
            float targetX = (centerX - currentView.getWidth() / 2);
            float targetY = centerY - currentView.getHeight() / 2;
            set.playTogether(ObjectAnimator.ofFloat(currentView, "x", currentX, targetX).setDuration(1000), ObjectAnimator.ofFloat(currentView, "y", currentY, targetY).setDuration(1000), ObjectAnimator.ofFloat(currentView, "scaleX", 1f, 0).setDuration(1000), ObjectAnimator.ofFloat(currentView, "scaleY", 1f, 0).setDuration(1000));
            set.start();
        }
    }

    private void rotate() {
        cropped = true;
        // Each tap turns the image by -90 degrees.
        cropImageView.rotateImage(-90);
    }

    private void onNextClick() {
        // 进行下一步的操作
        saveAndNext();
        return;
    }

    private void saveAndNext() {
        cropped = true;
        // Stays disabled until loadPicture re-enables it, so a double tap cannot save twice.
        nextView.setEnabled(false);
        String savePath = CropConfig.saveBitmap(cropImageView.getCroppedImage());
        // If saveBitmap returns an empty path, the original path is kept at this index.
        if (!TextUtils.isEmpty(savePath)) {
            this.paths.set(this.index, savePath);
        }
        index++;
        if (index >= this.paths.size()) {
            Intent i = new Intent();
            i.putExtra("paths", this.paths);
            setResult(RESULT_OK, i);
            finish();
        } else {
            loadPicture(cropImageView, index);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared so that it does not outlive the activity.
        MultiPicCropActivity.cachedBitmap = null;
        if (null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    private ArrayList<String> paths;
    private int index;
    private boolean cropped;
    private boolean singlePicModel;

    private void loadPicture(CropImageView cropImageViewl, int index) {
        titleView.setText((index + 1) + "/" + paths.size());
        // Past the end of the list nothing is decoded and Next stays disabled.
        if (index >= paths.size()) {
            nextView.setEnabled(false);
            return;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions. If either side exceeds 2000, the second pass
        // uses inSampleSize 2, halving both sides; 3000x1500 becomes 1500x750.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths.get(index), opts);
        int inSampleSize = 1;
        if (opts.outWidth > 2000) {
            inSampleSize = 2;
        }
        if (opts.outHeight > 2000) {
            inSampleSize = 2;
        }
        opts.inSampleSize = inSampleSize;
        opts.inJustDecodeBounds = false;
        // RGB_565 stores 2 bytes per pixel and has no alpha.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeFile(paths.get(index), opts);

        ExifInterface exif;
        // If the EXIF data can't be read, the exception is logged and the bitmap is shown without
        // EXIF orientation, and the buttons are still re-enabled below.
        try {
            exif = new ExifInterface(paths.get(index));
            cropImageViewl.setImageBitmap(bitmap, exif);
        } catch (IOException e) {
            e.printStackTrace();
            cropImageViewl.setImageBitmap(bitmap);
        }
        // Re-enables the buttons that saveAndNext and deleteCurrent disable.
        nextView.setEnabled(true);
        deleteView.setEnabled(true);
        MultiPicCropActivity.cachedBitmap = null;
    }

    private void readIntentExtras() {
        // Each size defaults to 50 when the extra is absent.
        picMiniWidth = getIntent().getIntExtra("picMiniWidth", 50);
        picMiniHeight = getIntent().getIntExtra("picMiniHeight", 50);
        paths = getIntent().getStringArrayListExtra("paths");
        singlePicModel = getIntent().getBooleanExtra("isSinglePicModel", false);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Back finishes without setting a result.
        if (viewId != R.id.back_iv) {
            if (viewId == R.id.ok_next_tv) {
                onNextClick();
            } else if (viewId == R.id.rotate_iv) {
                rotate();
            } else if (viewId == R.id.delete_iv) {
                deleteCurrent();
            }
        } else {
            finish();
        }
    }

    /**
     * Static, so it is shared across instances; the code shown only ever sets it to null.
     */
    public static Bitmap cachedBitmap = null;
}
