/*
 * Shows one advertisement image as a cell. createViewHolder sizes the picture from the screen
 * width and ratio and stores that size in imageWidth and imageHeight. onBindItem then passes that
 * size to the image loader, so a holder must be created before binding or the image is requested
 * at zero size. A tap on the cell hands the ad to AdRouter.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.router.model.bean.ModuleAd;

import java.util.List;

public class AdvertImageItem extends CellItem<List<ModuleAd>, AdvertImageItem.ImageViewHolder> {

    /**
     * Height over width; for example 0.5 on a 1080 px width gives 540 px, truncated toward zero.
     */
    private float ratio; // height/width
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private int imageWidth;
    private int imageHeight;

    @Override
    protected void onBindItem(final ImageViewHolder holder, List<ModuleAd> data, int index) {
        // Uses the ad at index, while measureItem reports one row for any non-empty list.
        final ModuleAd ad = data.get(index);
        ImageLoader.loadImageSized(holder.contentView.getContext(), holder.mIvPicture,
                ad.getImage(), imageWidth, imageHeight);
        // The ad is captured as a final local so the listener routes the same ad the image shows.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdRouter.handleAdClick(v.getContext(), ad);
            }
        });
    }

    @Override
    protected int measureItem(List<ModuleAd> data) {
        // A null or empty list gives no row, and any other list exactly one.
        return data == null || data.isEmpty() ? 0 : 1;
    }

    @Override
    public ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).
                inflate(R.layout.item_advert_image, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);

        // Calculate the width of the image
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels - paddingLeft - paddingRight;
        int height = (int)(width * ratio);
        // The cast requires the picture's parent in the layout to be a LinearLayout; the params
        // are edited in place before the view is laid out.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                holder.mIvPicture.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        imageWidth = width;
        imageHeight = height;
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        return holder;
    }

    public static class ImageViewHolder extends ItemHolder {

        @BindView(R.id.iv_picture)
        ImageView mIvPicture;

        public ImageViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            initContext(view.getContext());
        }

        @Override
        public void onRecycled() {
            super.onRecycled();
        }

        private void initContext(Context context){
        }
    }
}
