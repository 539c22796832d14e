/*
 * Shows a grid of picked images, capped at a maximum count, with a trailing add cell that appears
 * while fewer images are held. Three parallel lists (files, scaled bitmaps and absolute paths)
 * share one index per image and are changed together by attachImage, setPicCount, clear and the
 * load and pick callbacks. Tapping the add cell opens a picking dialog whose results are appended,
 * and tapping an image opens a gallery whose returned path list replaces all three lists. The
 * adapter is built only after the first layout with a nonzero width, because cell size is derived
 * from that width. Taps do nothing until a FragmentManager (for the add cell) or an activity (for
 * images) has been set.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.king.photo.activity.GalleryActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.ImageTool;
import com.torsano.commerce.models.ImageItemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PickImageGridView extends GridView {

    AttachImageAdapter mAttachImageAdapter;
    /**
     * Upper bound on images; while fewer are held, the adapter shows one extra add cell.
     */
    private int mPicMaxCount = 1;
    private List<File> mFileData = new ArrayList<>();
    private List<Bitmap> mBitmapData = new ArrayList<>();
    /**
     * Absolute paths parallel to mFileData; this same list object is passed to the gallery.
     */
    private ArrayList<String> fileList = new ArrayList<String>();
    /**
     * -1 means getView uses the default add icon.
     */
    private int mPicImageIcon = -1;
    private FragmentManager mFragmentManager;
    private Context mContext;
    /**
     * Last tapped position; for the add cell this equals the image count, so dialog results are
     * attached from the end.
     */
    private int mSelectedPosition;
    /**
     * Bounds passed to ImageTool when scaling each attached file.
     */
    private int maxImageWidth = 480;
    private int maxImageHeight = 800;
    FragmentActivity activity;
    private Boolean isShowText = false;

    public PickImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public PickImageGridView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PickImageGridView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public void setImageMaxSize(int maxWidth, int maxHeight) {
        this.maxImageWidth = maxWidth;
        this.maxImageHeight = maxHeight;
    }

    /**
     * Replaces the entry at index when one exists, recycling its old bitmap first. Any index at or
     * past the end appends instead, so index 5 on a two-item list lands at position 2.
     */
    public void attachImage(int index, File file) {

        if (mFileData.size() > index) {
            mFileData.set(index, file);
            Bitmap oringBitmap = mBitmapData.get(index);
            if (oringBitmap != null) {
                oringBitmap.recycle();
            }
            Bitmap bitmap = getBitmap(file);
            mBitmapData.set(index, bitmap);
            fileList.set(index, file.getAbsolutePath());
        } else {
            Bitmap bitmap = getBitmap(file);
            mFileData.add(file);
            mBitmapData.add(bitmap);
            fileList.add(file.getAbsolutePath());
        }

    }

    /**
     * Fetches each item's path through Glide as bytes, saves them to a file and decodes a scaled
     * bitmap, then appends all results after any existing images once every load has finished.
     * Results are stored by index, so callbacks that complete out of order still keep the list
     * order. An empty list starts no loads and changes nothing.
     */
    public void putImageList(final LinkedList<ImageItemInfo> mImageList) {

        final File[] loadedFiles = new File[mImageList.size()];
        final Bitmap[] loadedBitmaps = new Bitmap[mImageList.size()];
        // One-element array so the anonymous callbacks can share and increment one counter.
        final int[] settled = {0};
        for (int i = 0; i < mImageList.size(); i++) {
            String imgUrl = mImageList.get(i).getPath();
            final int finalI = i;
            Glide.with(mContext)
                    .load(imgUrl)
                    .asBitmap()
                    .toBytes()
                    .into(new SimpleTarget<byte[]>() {
                        @Override
                        public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> animation) {
                            try {
                                String fp = CommonUtil.saveBytesToFile(mContext, "img" + finalI, resource);
                                File file = new File(fp);
                                Bitmap bitmap = getBitmap(file);
                                loadedBitmaps[finalI] = bitmap;
                                loadedFiles[finalI] = file;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The grid is refreshed only once every image in the incoming list
                            // has loaded or failed.
                            onImageSettled(loadedFiles, loadedBitmaps, settled);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // A failed load still counts toward completion, leaving a null slot
                            // that onImageSettled skips.
                            onImageSettled(loadedFiles, loadedBitmaps, settled);
                        }
                    });
        }
    }

    /**
     * Counts one finished load; on the last one, e.g. the 3rd of 3, copies every non-null slot
     * onto the three lists in index order and refreshes the grid. The adapter must already have
     * been created by the first sized layout.
     */
    private void onImageSettled(File[] files, Bitmap[] bitmaps, int[] settled) {
        settled[0]++;
        if (settled[0] == files.length) {
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    mFileData.add(files[i]);
                    mBitmapData.add(bitmaps[i]);
                    fileList.add(files[i].getAbsolutePath());
                }
            }
            mAttachImageAdapter.notifyDataSetChanged();
            PickImageGridView.this.invalidate();
        }
    }

    /**
     * Decodes the file scaled to the max size, then rotates it by the degree ImageTool reads from
     * the file. When rotation yields a new bitmap, the unrotated one is recycled so only one copy
     * stays in memory.
     */
    private Bitmap getBitmap(File file) {
        //指定大小
        Bitmap bitmap = ImageTool.getSmallBitmap(file.getPath(), maxImageWidth, maxImageHeight);
        //检查图片是否需要旋转
        int degree = ImageTool.readPictureDegree(file.getPath());
        if (degree != 0) {
            Bitmap rotateBitmap = ImageTool.rotaingImageView(degree, bitmap);
            if (rotateBitmap != bitmap) {
                bitmap.recycle();
                bitmap = rotateBitmap;
            }
        }
        return bitmap;
    }

    /**
     * Sets the cap and drops images beyond it from the end, recycling their bitmaps; e.g. five
     * images with a new cap of 3 removes index 4 and then index 3. Iterating backwards keeps the
     * lower indices stable during removal.
     */
    public void setPicCount(int picCount) {
        this.mPicMaxCount = picCount;
        if (mBitmapData.size() > picCount) {
            for (int i = mBitmapData.size() - 1; i >= picCount; i--) {
                Bitmap bitmap = mBitmapData.remove(i);
                bitmap.recycle();
                mFileData.remove(i);
                if (fileList.size() > i) {
                    fileList.remove(i);
                }
            }
        }
        // The adapter does not exist yet if this is called before the first sized layout.
        if (mAttachImageAdapter != null) {
            mAttachImageAdapter.notifyDataSetChanged();
        }
    }

    protected void init() {
        // Waits for a layout with nonzero width, since calcImageSize divides that width among the
        // columns. Earlier passes return early and keep the listener registered.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // gridView 获取宽度为0，继续等待布局
                if (PickImageGridView.this.getWidth() == 0) {
                    return;
                }
                // 移除观察者
                getViewTreeObserver().removeGlobalOnLayoutListener(this);

                mAttachImageAdapter = new AttachImageAdapter(getContext());
                setAdapter(mAttachImageAdapter);
            }
        });

        setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                mSelectedPosition = position;
                // getCount shows the add cell only below the cap, so this position is reachable
                // only when another image still fits.
                if (position == mBitmapData.size()) {
                    openDialog();
                } else {
                    if (activity != null) {
                        Intent intent = new Intent(activity, GalleryActivity.class);
                        // The gallery receives the path list and the tapped index, the index as a
                        // string.
                        intent.putStringArrayListExtra("select_result", fileList);
                        intent.putExtra("position", String.valueOf(position));
                        activity.startActivity(intent);
                        // The callback is registered after startActivity. The list it gets
                        // replaces everything: all three lists are cleared and the bitmaps
                        // recycled, then each path is attached at i, which appends because the
                        // lists are now empty.
                        GalleryActivity.setFinishCallback(new GalleryActivity.FinishCallback() {
                            @Override
                            public void onFinish(ArrayList<String> list) {
                                mFileData.clear();
                                for (Bitmap bitmap : mBitmapData) {
                                    bitmap.recycle();
                                }
                                mBitmapData.clear();
                                fileList.clear();

                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        File file = new File(list.get(i));
                                        attachImage(i, file);
                                    }
                                }

                                mAttachImageAdapter.notifyDataSetChanged();

                                PickImageGridView.this.invalidate();
                            }
                        });

                    }

                }
            }
        });
    }

    public void init(FragmentManager manager) {
        this.mFragmentManager = manager;
    }

    public void initActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the list field itself, so changes made by the caller alter the grid's data.
     */
    public List<File> getAllFile() {
        return mFileData;
    }

    public List<Bitmap> getAllBitmaps() {
        return mBitmapData;
    }

    /**
     * Recycles every bitmap before clearing, so bitmaps handed out earlier by getAllBitmaps can no
     * longer be drawn.
     */
    public void clear() {
        mFileData.clear();
        for (Bitmap bitmap : mBitmapData) {
            bitmap.recycle();
        }
        mBitmapData.clear();
        fileList.clear();
        if (mAttachImageAdapter != null) {
            mAttachImageAdapter.notifyDataSetChanged();
            PickImageGridView.this.invalidate();
        }
    }

    /**
     * An AT_MOST height spec with a very large size lets the grid measure every row and take their
     * full height, rather than scrolling within itself.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Serves one cell per image plus the optional add cell, each square, with its side taken from
     * calcImageSize.
     */
    private class AttachImageAdapter extends BaseAdapter {

        private Context mContext;
        AbsListView.LayoutParams mDefaultParams;

        public AttachImageAdapter(Context context) {
            this.mContext = context;
            int i = calcImageSize();
            // Square cell params, computed once when the adapter is created after the first sized
            // layout.
            mDefaultParams = new AbsListView.LayoutParams(i, i);
        }

        /**
         * Splits the usable width evenly among the columns. For example, width 720, no padding,
         * spacing 10 and 3 columns gives (720 - 20) / 3 = 233 pixels; integer division drops the
         * remainder.
         */
        private int calcImageSize() {
            int listViewWidth = PickImageGridView.this.getWidth();
            int horizontalSpacing = PickImageGridView.this.getHorizontalSpacing();
            int columns = PickImageGridView.this.getNumColumns();

            int needWidth = listViewWidth - getPaddingLeft() - getPaddingRight()
                    - horizontalSpacing * (columns - 1);
            return (needWidth / columns);
        }

        @Override
        public int getCount() {
            // With a cap of 3, two images give 3 cells (the last is the add cell), and three
            // images give 3 cells with no add cell.
            if (mBitmapData.size() < mPicMaxCount) {
                return mBitmapData.size() + 1;
            } else {
                return mBitmapData.size();
            }
        }

        @Override
        public Bitmap getItem(int position) {
            // Null marks the add cell.
            if (position < mBitmapData.size()) {
                return mBitmapData.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_pickimg_gv, parent, false);
                holder = new ViewHolder(convertView);
                // The image view gets the same side as the cell so the image fills the square.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(calcImageSize(), calcImageSize());
                convertView.setLayoutParams(mDefaultParams);
                holder.mIvItemPickImg.setLayoutParams(params);

                // Text visibility is set here only when a view is first inflated; a recycled view
                // keeps whatever the binding code below last set.
                if (isShowText) {
                    holder.mTvItemPickImg.setVisibility(VISIBLE);
                } else {
                    holder.mTvItemPickImg.setVisibility(GONE);
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final Bitmap item = getItem(position);
            // Add cell: shows the custom icon unless it is -1, and the upload label only when text
            // is enabled.
            if (item == null) {
                if (mPicImageIcon == -1) {
                    holder.mIvItemPickImg.setImageResource(R.mipmap.iv_submit_evaluate);
                } else {
                    holder.mIvItemPickImg.setImageResource(mPicImageIcon);
                }

                if (isShowText) {
                    holder.mTvItemPickImg.setVisibility(VISIBLE);
                    holder.mTvItemPickImg.setText(R.string.family_upload_pic);
                } else {
                    holder.mTvItemPickImg.setText("");
                }
            } else {
                // Image cells hide the label, which a recycled add cell may have shown.
                holder.mTvItemPickImg.setVisibility(GONE);
                holder.mIvItemPickImg.setImageBitmap(item);
            }
            return convertView;
        }
    }

    /**
     * The fields are filled by the ButterKnife binding from the item layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_item_pickImg)
        TextView mTvItemPickImg;
        @BindView(R.id.iv_item_pickImg)
        ImageView mIvItemPickImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does nothing without a FragmentManager. The dialog is limited to the free slots (e.g. a cap
     * of 3 with one image allows 2). Results are attached from mSelectedPosition onward, which
     * appends because that position is the add cell.
     */
    private void openDialog() {
        if (mFragmentManager != null) {
            TackPicDialog.newInstance(false)
                    .setCount(mPicMaxCount - mBitmapData.size())
                    .setPicCallback(new TackPicDialog.PicCallback() {
                        @Override
                        public void onFinish(ArrayList<String> list) {
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    File file = new File(list.get(i));
                                    attachImage(mSelectedPosition + i, file);
                                }
                            }
                            mAttachImageAdapter.notifyDataSetChanged();
                            invalidate();
                        }
                    })
                    .show(mFragmentManager, "selectPic");
        }
    }

    /**
     * Resource id for the add cell; -1 restores the default icon.
     */
    public void setAttachImageIcon(int icon) {
        mPicImageIcon = icon;
    }

    /**
     * Read in getView when cells are bound, so it affects cells drawn after the change.
     */
    public void setIsShowText(boolean showText) {
        isShowText = showText;
    }
}
