/*
 * Shows a product to evaluate and lets the user attach a photo through a grid. onCreate reads an
 * Evaluation from the intent extra "product", shows its image and name, attaches the grid adapter
 * and preselects the good rating. Tapping an empty grid cell records its position and opens a
 * one-photo picker. The picked file is shrunk, encoded to Base64 with its extension kept, and
 * stored in the bitmaps list at that position, then the grid redraws. The activity and
 * ImageAdapter share the same list instance, so the adapter sees a new bitmap once
 * notifyDataSetChanged runs.
 */
package com.torsano.oeshop.component.me.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.ImageTool;
import com.torsano.oeshop.common.widgets.TackPicDialog;
import com.torsano.oeshop.models.Evaluation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EvaluateDetailActivity extends CommunityActivity {

    @BindView(R.id.ivGoodsIcon)
    ImageView mIvGoodsIcon;
    @BindView(R.id.tvGoodsPrice)
    TextView mIvGoodsPrice;
    @BindView(R.id.tvGoodsName)
    TextView mIvGoodsName;
    @BindView(R.id.etEvaluateMsg)
    EditText mEtEvaluateMsg;
    @BindView(R.id.gvEvaluateImages)
    GridView mGvEvaluateImages;
    @BindView(R.id.rbGood)
    RadioButton mRbGood;
    @BindView(R.id.rbNormal)
    RadioButton mRbNormal;
    @BindView(R.id.rbBad)
    RadioButton mRbBad;

    private Evaluation evaluation;
    private ImageAdapter imageAdapter;
    /**
     * Passed by reference to ImageAdapter: the activity writes to this list and the adapter reads
     * from it.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Index of the last tapped empty cell; handleSelectedImage uses it to decide where the new
     * bitmap goes.
     */
    private int selectedImagePosition;
    /**
     * Only the most recent pick is kept here; each new image replaces the earlier Base64 string
     * and suffix.
     */
    private String imageBase64 = "";
    private String imageSuffix = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        evaluation = (Evaluation) getIntent().getSerializableExtra("product");
        // If the message field is still null after setup, the screen closes before showGoodsInfo
        // or the adapter touch any view.
        if (mEtEvaluateMsg == null) {
            finish();
            return;
        }
        showGoodsInfo();
        initImageAdapter();
        // The good rating is the default choice.
        mRbGood.setChecked(true);
    }

    @Override
    protected int resetFontScale() {
        // Returns the layout resource id for this screen.
        return R.layout.activity_evaluate_detail;
    }

    private void showGoodsInfo() {
        ImageLoader.loadImage(this, mIvGoodsIcon, evaluation.getImage());
        mIvGoodsName.setText(evaluation.getProductName());
    }

    private void initImageAdapter() {
        imageAdapter = new ImageAdapter(this, bitmaps);
        mGvEvaluateImages.setAdapter(imageAdapter);
    }

    private void handleSelectedImage(File file) {
        String filePath = file.getPath();
        // When no bitmap comes back, nothing changes: the Base64 string, suffix and list keep
        // their old values.
        Bitmap bitmap = ImageTool.getSmallBitmap(filePath);
        if (bitmap != null) {
            imageBase64 = ImageTool.Bitmap2Base64(bitmap);
            // The suffix is the text after the last dot, so "/sdcard/a.jpg" gives "jpg"; with no
            // dot, lastIndexOf returns -1 and the whole path is kept.
            imageSuffix = filePath.substring(filePath.lastIndexOf(".") + 1);
            // A position at or past the list end appends, otherwise it replaces: an empty list
            // with position 0 adds, and a one-item list with position 0 sets.
            if (bitmaps.size() <= selectedImagePosition) {
                bitmaps.add(bitmap);
            } else {
                bitmaps.set(selectedImagePosition, bitmap);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    private void openPicPicker() {
        // The picker is limited to one photo, and only the first returned path is used.
        TackPicDialog.newInstance(false).setCount(1).setPicCallback(new TackPicDialog.PicCallback() {
            @Override
            public void onFinish(ArrayList<String> photos) {
                File file = null;
                // A null or empty result leaves file null, so nothing is handled.
                if (photos != null && !photos.isEmpty()) {
                    String path = photos.get(0);
                    file = new File(path);
                }
                if (file != null) {
                    handleSelectedImage(file);
                }
            }
        }).show(getSupportFragmentManager(), "selectPic");
    }

    private class ImageAdapter extends BaseAdapter {
        private Context context;
        private List<Bitmap> bitmaps;
        AbsListView.LayoutParams itemParams;
        /**
         * Number of add slots shown while the list holds fewer bitmaps than this.
         */
        private final int fixedCount = 1;

        public ImageAdapter(Context context, List<Bitmap> data) {
            this.context = context;
            this.bitmaps = data;
            itemParams = new AbsListView.LayoutParams(
                    context.getResources().getDimensionPixelOffset(R.dimen.space75),
                    context.getResources().getDimensionPixelOffset(R.dimen.space75));
        }

        @Override
        public int getCount() {
            // With 0 bitmaps the count is 0 + 1 = 1, which is the add slot; with 1 bitmap it is 1
            // and no add slot remains, so the grid holds at most one image.
            if (bitmaps.size() < fixedCount)
                return bitmaps.size() + fixedCount;
            else
                return bitmaps.size();
        }

        @Override
        public Object getItem(int position) {
            return getBitmap(position);
        }

        /**
         * Positions past the list end give null, which getView turns into the add slot.
         */
        public Bitmap getBitmap(int position) {
            Bitmap bitmap = null;
            if (position < bitmaps.size()) {
                bitmap = bitmaps.get(position);
            }
            return bitmap;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            ImageView image;
            // Recycled views can be cast back to ImageView because this adapter only ever creates
            // ImageViews.
            if (convertView == null) {
                image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(itemParams);
                view = image;
            } else {
                view = convertView;
                image = (ImageView) view;
            }
            Bitmap bitmap = getBitmap(position);
            if (bitmap == null) {
                // An empty slot shows the add button, which opens the picture picker for this position
                image.setImageResource(R.mipmap.add_evaluation_image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedImagePosition = position;
                        openPicPicker();
                    }
                });
            } else {
                image.setImageBitmap(bitmap);
            }

            return view;
        }
    }
}
