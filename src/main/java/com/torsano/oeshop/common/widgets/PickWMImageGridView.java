/*
 * Shows picked images in a grid that grows to its full height, and keeps three lists in step by
 * index: source files, scaled and rotation-corrected bitmaps, and absolute paths. The adapter
 * draws one cell per bitmap, plus a trailing add cell while fewer than mPicMaxCount are held.
 * Tapping the add cell opens a picker dialog, and the chosen images are time-stamped and attached.
 * Tapping an image opens a gallery whose returned paths replace the whole set. The dialog needs
 * init(FragmentManager) to have been called first, and the gallery needs initActivity.
 */
package com.torsano.oeshop.common.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.king.photo.activity.GalleryActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.ImageTool;
import com.torsano.oeshop.common.tools.WatermarkUtils;
import com.torsano.commerce.models.ImageItemInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 图片选择视图
 */

public class PickWMImageGridView extends GridView {
    /**
     * Used to launch the gallery; it stays null until initActivity is called, and taps on images
     * do nothing while it is null.
     */
    FragmentActivity activity;
    /**
     * Upper limit on held images; once the bitmap count reaches it, the add cell disappears.
     */
    private int mPicMaxCount = 1;
    /**
     * mFileData, mBitmapData and fileList are parallel: index i in each refers to the same
     * picture, and every add, set, remove and clear changes all three.
     */
    private List<File> mFileData = new ArrayList<>();
    private List<Bitmap> mBitmapData = new ArrayList<>();
    private ArrayList<String> fileList = new ArrayList<>();
    AttachImageAdapter mAttachImageAdapter;
    private Context mContext;
    /**
     * -1 means no custom icon, so the add cell falls back to the default mipmap.
     */
    private int mPicImageIcon = -1;
    /**
     * Index of the last tapped cell; the dialog callback attaches new images starting from here.
     */
    private int mSelectedPosition;
    private FragmentManager mFragmentManager;
    /**
     * Bounds passed to ImageTool.getSmallBitmap when each file is decoded.
     */
    private int maxImageWidth = 480;
    private int maxImageHeight = 800;
    private Boolean isShowText = false;

    public PickWMImageGridView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PickWMImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PickWMImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public void setImageMaxSize(int width, int height) {
        maxImageWidth = width;
        maxImageHeight = height;
    }

    /**
     * Replaces the entry at position if one exists, recycling its old bitmap; otherwise it
     * appends. A position past the end still appends: position 5 with two entries lands at index
     * 2. It does not refresh the adapter, so callers must notify afterwards.
     */
    public void attachImage(int position, File file, boolean isWatermark) {
        if (isWatermark) {
            // The watermarked copy replaces the original in all three lists; if saving returns
            // null, the original file is kept.
            file = addWmToPic(file);
        }
        if (mFileData.size() > position) {
            mFileData.set(position, file);
            Bitmap oldBitmap = mBitmapData.get(position);
            if (oldBitmap != null) {
                oldBitmap.recycle();
            }
            Bitmap newBitmap = getBitmap(file);
            mBitmapData.set(position, newBitmap);
            fileList.set(position, file.getAbsolutePath());
        } else {
            Bitmap newBitmap = getBitmap(file);
            mFileData.add(file);
            mBitmapData.add(newBitmap);
            fileList.add(file.getAbsolutePath());
        }
    }

    /**
     * Stamps the current time, formatted yyyy-MM-dd HH:mm, into the bottom-right corner and saves
     * the result to the cache directory that cleanCachePic deletes.
     */
    private File addWmToPic(File file) {
        Bitmap sourceBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        Bitmap newBitmap = WatermarkUtils.drawTextToRightBottom(mContext, sourceBitmap, date);
        File newFile = WatermarkUtils.savePicToCache(mContext, newBitmap);
        if (newFile != null) {
            file = newFile;
        }
        return file;
    }

    /**
     * Loads each path asynchronously through Glide, saves the bytes under img plus the item's
     * index, and appends the decoded file. Completions can arrive in any order, so the lists may
     * not follow the input order.
     */
    public void putImageList(LinkedList<ImageItemInfo> mImageList){
        for(int i = 0; i < mImageList.size(); i++){
            String path = mImageList.get(i).getPath();
            // Copied into an effectively final local so the callback can use it in the file name.
            int finalI = i;
            com.bumptech.glide.Glide.with(mContext)
                    .load(path)
                    .asBitmap()
                    .toBytes()
                    .into(new SimpleTarget<byte[]>() {
                        @Override
                        public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> transition) {
                            try {
                                String absoluteFilePath = CommonUtil.saveImage(mContext, "img" + finalI, bytes);
                                File file = new File(absoluteFilePath);
                                Bitmap newBitmap = getBitmap(file);
                                mFileData.add(file);
                                mBitmapData.add(newBitmap);
                                fileList.add(file.getAbsolutePath());

                                // The grid is refreshed after each picture is added.
                                if (mAttachImageAdapter != null) {
                                    mAttachImageAdapter.notifyDataSetChanged();
                                    invalidate();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Decodes a bitmap scaled down to fit maxImageWidth by maxImageHeight, then rotates it by the
     * picture's stored degree. The unrotated bitmap is recycled only when rotation returned a
     * different object, so a same-object result is never freed.
     */
    private Bitmap getBitmap(File file) {
        Bitmap newBitmap = ImageTool.getSmallBitmap(file.getPath(), maxImageWidth, maxImageHeight);
        int degree = ImageTool.readPictureDegree(file.getPath());
        if (degree != 0) {
            Bitmap correctBitmap = ImageTool.rotaingImageView(degree, newBitmap);
            if (correctBitmap != newBitmap) {
                newBitmap.recycle();
                newBitmap = correctBitmap;
            }
        }
        return newBitmap;
    }

    /**
     * Trims from the end so earlier indices stay valid during removal. For example, five images
     * with maxCount 3 removes index 4 and then index 3, recycling each bitmap.
     */
    public void setPicCount(int maxCount) {
        mPicMaxCount = maxCount;
        if (mBitmapData.size() > maxCount) {
            for (int i = mBitmapData.size() - 1; i >= maxCount; i--) {
                mBitmapData.remove(i).recycle();
                mFileData.remove(i);
                if (fileList.size() > i) {
                    fileList.remove(i);
                }
            }
        }
        if (mAttachImageAdapter != null) {
            mAttachImageAdapter.notifyDataSetChanged();
        }
    }

    protected void init() {
        // Runs from every constructor, so creating the view deletes earlier watermark copies.
        cleanCachePic();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Cell size is computed from getWidth, so the adapter is not created until a
                // layout pass gives a real width; the listener stays registered until then.
                if (getWidth() == 0) {
                    return;
                }
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mAttachImageAdapter = new AttachImageAdapter(getContext());
                setAdapter(mAttachImageAdapter);
            }
        });

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mSelectedPosition = position;
                // An index equal to the bitmap count is the trailing add cell, which exists only
                // below the limit.
                if (position == mBitmapData.size()) {
                    openDialog();
                } else {
                    if (null != activity) {
                        Intent intent = new Intent(activity, GalleryActivity.class);
                        intent.putStringArrayListExtra("select_result" , fileList);
                        // The tapped index is passed as a string rather than an int.
                        intent.putExtra("position" , String.valueOf(position));
                        activity.startActivity(intent);
                        // The listener is set statically on the gallery class after the gallery
                        // starts. When it finishes, the returned paths rebuild all three lists
                        // from scratch, without a watermark.
                        GalleryActivity.setOnFinishListener(new GalleryActivity.OnFinishListener() {
                            @Override
                            public void onFinish(ArrayList<String> result) {
                                mFileData.clear();
                                for (Bitmap bitmap : mBitmapData) {
                                    bitmap.recycle();
                                }
                                mBitmapData.clear();
                                fileList.clear();
                                if (result != null) {
                                    for (int i = 0; i < result.size(); i++) {
                                        File mFile = new File(result.get(i));
                                        // After the clear, i always equals the current size, so
                                        // each call appends.
                                        attachImage(i, mFile, false);
                                    }
                                }
                                mAttachImageAdapter.notifyDataSetChanged();
                                invalidate();
                            }
                        });
                    }
                }
            }
        });
    }

    public void init(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void initActivity(FragmentActivity fragment) {
        activity = fragment;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller affect the grid.
     */
    public List<File> getAllFile() {
        return mFileData;
    }

    public List<Bitmap> getAllBitmaps() {
        return mBitmapData;
    }

    public void clear() {
        mFileData.clear();
        for (Bitmap bitmap : mBitmapData) {
            bitmap.recycle();
        }
        mBitmapData.clear();
        fileList.clear();
        if (mAttachImageAdapter != null) {
            mAttachImageAdapter.notifyDataSetChanged();
            invalidate();
        }
    }

    /**
     * Reads the outer lists and the limit directly, so any change to them shows after
     * notifyDataSetChanged.
     */
    private class AttachImageAdapter extends BaseAdapter {
        private Context mContext;

        public AttachImageAdapter(Context context) {
            mContext = context;
            // Computed once, when the adapter is built after the width is known.
            int sideLength = calcImageSize();
            mDefaultParams = new AbsListView.LayoutParams(sideLength, sideLength);
        }

        @Override
        public int getCount() {
            // With a limit of 3, two bitmaps give 3 cells, the last being the add cell; three
            // bitmaps give 3 cells and no add cell.
            return mBitmapData.size() < mPicMaxCount ? mBitmapData.size() + 1 : mBitmapData.size();
        }

        @Override
        public Bitmap getItem(int i) {
            // A null return marks the add cell for getView.
            return i < mBitmapData.size() ? mBitmapData.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // New cells get their size and caption visibility set once; recycled cells take the
            // holder back from the tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_pickimg_gv, viewGroup, false);
                holder = new ViewHolder(view);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(calcImageSize(), calcImageSize());
                view.setLayoutParams(mDefaultParams);
                holder.mIvItemPickImg.setLayoutParams(params);
                if (isShowText) {
                    holder.mTvItemPickImg.setVisibility(VISIBLE);
                } else {
                    holder.mTvItemPickImg.setVisibility(GONE);
                }
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            Bitmap bmp = getItem(i);
            if (bmp == null) {
                if (mPicImageIcon == -1) {
                    holder.mIvItemPickImg.setImageResource(R.mipmap.iv_submit_evaluate);
                } else {
                    holder.mIvItemPickImg.setImageResource(mPicImageIcon);
                }
                // An earlier image cell may have hidden the caption, so it is turned visible again
                // here.
                if (isShowText) {
                    holder.mTvItemPickImg.setVisibility(VISIBLE);
                    holder.mTvItemPickImg.setText(R.string.family_upload_pic);
                } else {
                    holder.mTvItemPickImg.setText("");
                }
            } else {
                // Image cells always hide the caption.
                holder.mTvItemPickImg.setVisibility(GONE);
                holder.mIvItemPickImg.setImageBitmap(bmp);
            }
            return view;
        }

        AbsListView.LayoutParams mDefaultParams;

        /**
         * Splits the width left after padding and the gaps between columns evenly. For example,
         * width 1000, padding 20 and 3 columns with spacing 10 give (1000 - 20 - 2*10) / 3 = 320.
         */
        private int calcImageSize() {
            int width = getWidth();
            int horizontalSpacing = getHorizontalSpacing();
            int columnWidth = getNumColumns();
            int paddings = getPaddingLeft() + getPaddingRight();
            return (width - paddings - (columnWidth - 1) * horizontalSpacing)
                    / columnWidth;
        }
    }

    // 高度不受限制, 展开显示全部条目
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size clear of the two high bits a measure spec uses for
        // its mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private void openDialog() {
        if (mFragmentManager != null) {
            // Asks for at most the remaining slots; a limit of 5 with 2 held allows 3.
            TackPicDialog.newInstance(false).setCount(mPicMaxCount - mBitmapData.size())
                    .setPicCallback(new TackPicDialog.PicCallback() {
                        @Override
                        public void onFinish(ArrayList<String> result) {
                            if (result != null) {
                                for (int i = 0; i < result.size(); i++) {
                                    File mFile = new File(result.get(i));
                                    // mSelectedPosition is the add-cell index, equal to the
                                    // current count, so new images append in order.
                                    attachImage(mSelectedPosition + i, mFile, true);
                                }
                            }
                            mAttachImageAdapter.notifyDataSetChanged();
                            invalidate();
                        }
                    }).show(mFragmentManager, "selectPic");
        }
    }

    /**
     * Both fields are filled by the generated binding class through ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.iv_item_pickImg)
        ImageView mIvItemPickImg;
        @BindView(R.id.tv_item_pickImg)
        TextView mTvItemPickImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setAttachImageIcon(int iconSource) {
        mPicImageIcon = iconSource;
    }

    public void setIsShowText(boolean isShow) {
        isShowText = isShow;
    }

    /**
     * Deletes the cache directory that holds the watermarked copies.
     */
    private void cleanCachePic() {
        WatermarkUtils.delCacheWmDir(mContext);
    }
}
