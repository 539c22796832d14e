/*
 * Shows one device's details as a list in which position 0 is a header filled from a DeviceInfo
 * and each later position is one image URL from that device's image list. getItemViewType splits
 * positions into header (0) and image (1); onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the text fields or loads a picture at index position - 1. Under a
 * GridLayoutManager the header spans the full row while each image takes one span, and
 * SpaceItemDecoration adds gaps around the image cells only. The image list read in the
 * constructor drives getItemCount.
 */
package com.torsano.oeshop.component.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.widget.ImagePreviewDialog;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_date)
        TextView mTvStartDate;
        @BindView(R.id.tv_end_date)
        TextView mTvEndDate;
        @BindView(R.id.tv_repair_duration)
        TextView mTvRepairDuration;

        @BindView(R.id.tv_produce_date)
        TextView mTvProduceDate;
        @BindView(R.id.tv_produce_company)
        TextView mTvProduceCompany;
        @BindView(R.id.tv_produce_code)
        TextView mTvProduceCode;
        @BindView(R.id.tv_produce_location)
        TextView mTvProduceLocation;

        @BindView(R.id.tv_repair_company)
        TextView mTvRepairCompany;
        @BindView(R.id.tv_repair_phone)
        TextView mTvRepairPhone;

        @BindView(R.id.tv_img_num)
        TextView mTvImgNum;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_device)
        ImageView mIvPic;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Leaves position 0 flush and pads the other cells; it reads layout positions, so it expects
     * the header at position 0 as DeviceAdapter places it.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildLayoutPosition(view);
            if (position == 0) {//header
            } else {
                // Each cell after the header gets bottom and left spacing, and only even positions
                // also get right spacing. Example in a two-span grid: positions 1 and 2 share the
                // first image row, so position 1 gets left and bottom while position 2 gets left,
                // right and bottom, giving three gaps across the row.
                outRect.bottom = spacing;
                outRect.left = spacing;
                if (position % 2 == 0) {
                    outRect.right = spacing;
                }
            }
        }
    }

    private Context context;
    private DeviceInfo deviceInfo;
    /**
     * Replaced in the constructor by the device's list, which may be null; getItemCount and the
     * image binding both check for null and empty.
     */
    private List<String> images = new ArrayList<>();

    public DeviceAdapter(Context context, DeviceInfo deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        // deviceInfo must be non-null, since its image list is read here.
        images = deviceInfo.getImagesList();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the header (see getItemViewType); any other type gets an image cell.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_device_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_device_grid, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The header spans the full grid width and each image takes one span; the span count
            // is read from the captured layout manager each time a position is looked up.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0
                            ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, final int position) {
        if (getItemViewType(position) == 0) {
            final HeaderViewHolder holder = (HeaderViewHolder) baseHolder;
            holder.mTvStartDate.setText(deviceInfo.getUseTime());
            holder.mTvEndDate.setText(deviceInfo.getKeepTimeEnd());
            holder.mTvRepairDuration.setText(deviceInfo.getKeepTime());
            holder.mTvProduceDate.setText(deviceInfo.getMadeDate());
            holder.mTvProduceCompany.setText(deviceInfo.getManufacturer());
            holder.mTvProduceCode.setText(deviceInfo.getMadeSn());
            holder.mTvProduceLocation.setText(deviceInfo.getMadePlace());
            holder.mTvRepairCompany.setText(deviceInfo.getKeepName());
            holder.mTvRepairPhone.setText(deviceInfo.getKeepTel());

            // The header reads the list again from deviceInfo; a null or empty list shows a count
            // of 0 through the device_img_num string.
            List<String> images = deviceInfo.getImagesList();
            if (images != null && images.size() >= 1) {
                holder.mTvImgNum.setText(context.getString(R.string.device_img_num, images.size()));
            } else {
                holder.mTvImgNum.setText(context.getString(R.string.device_img_num, 0));
            }
        } else {
            NormalViewHolder holder = (NormalViewHolder) baseHolder;
            // Cell height is half of the screen width minus three gaps. Example: a 1080 px screen
            // with a 30 px space15 dimension gives width 1080 - 90 = 990 and height 495.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int width = CommonUtil.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.space15) * 3;
            int columns = 2;//列数
            lp.height = width / columns;
            holder.mIvPic.setLayoutParams(lp);

            if (images != null && images.size() > 0) {
                // position - 1 turns an adapter position into a list index, because position 0 is
                // the header; getItemCount adds one for the same reason.
                ImageLoader.loadImage(context, holder.mIvPic, images.get(position - 1));
                holder.mIvPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview opens at the tapped image within the full list; context is
                        // cast to Activity, so taps need the adapter to have been built with an
                        // Activity context.
                        new ImagePreviewDialog.Builder((Activity) context)
                                .setImages(images)
                                .setPlaceholder(R.mipmap.iv_default_image)
                                .setPosition(position - 1)
                                .setSourceView(v)
                                .build()
                                .show();
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // One row for the header plus one per image; with a null or empty list only the header is
        // shown.
        if (images != null && images.size() > 0) {
            return images.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }
}
