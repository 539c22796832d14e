/*
 * Shows each image address as a square-cropped ImageView with small margins, and reports taps
 * through the base class's listener.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.lib.util.CommonUtil;

import java.util.List;

/**
 * 图片网格: 每格一张方形图片, 点击回调该图片的地址
 */
public class ImageGridAdapter extends ImageAdapterBase<String> {

    public ImageGridAdapter(Context context, List<String> images) {
        super(context, images);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // The height is a third of the parent's width, for example 1080 / 3 = 360 px. Before the
        // parent is measured its width is 0, so the height falls back to 100 dp.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : CommonUtil.dpToPx(mContext, 100);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        int margin = CommonUtil.dpToPx(mContext, 2);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A bare ViewHolder subclass, because the cell is just the ImageView.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final String url = mData.get(position);
        // Any previous image in a recycled view is replaced through ImageLoader.
        ImageLoader.loadImage(mContext, (ImageView) holder.itemView, url);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The address is captured at bind time, while the position is read at tap
                    // time.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), url);
                }
            }
        });
    }
}
