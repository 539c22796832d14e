/*
 * Shows a shop's picture as a full-width cell whose height follows a fixed aspect ratio, and opens
 * CouponListActivity for that shop on tap. setLocation stores coordinates that the tap handler
 * reads only when clicked, so later calls change what cells that are already bound send. A null
 * model yields no cell.
 */
package com.torsano.commerce.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.commerce.activities.CouponListActivity;
import com.torsano.commerce.models.ShopModel;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;

public class ShopImageItem extends CellItem<ShopModel, ShopImageItem.ImageViewHolder> {
    /**
     * Height-to-width factor for the picture; the default of 0 is always replaced by the
     * constructor.
     */
    private float aspectRatio = 0.0f;
    private String lat;
    private String lng;

    public ShopImageItem(float aspectRatio){
        this.aspectRatio = aspectRatio;
    }

    public void setLocation(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    protected void onBindItem(ImageViewHolder holder, final ShopModel model, int position) {
        // The intent carries lat, lng and the bound model's shop id; lat and lng are null if
        // setLocation was never called.
        holder.mIvPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                Intent intent = new Intent(activity, CouponListActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("shopId", model.getShopId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_image, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the full screen width and height is that width times aspectRatio, cut to an
        // int: 720 pixels with ratio 0.55 gives 720 by 396.
        imageViewHolder.mIvPicture.setLayoutParams(
                new RelativeLayout.LayoutParams(dm.widthPixels, (int) (dm.widthPixels * aspectRatio)));
        return imageViewHolder;
    }

    @Override
    protected int measureItem(ShopModel model) {
        if(null == model){
            return 0;
        }else{
            return 1;
        }
    }

    public static class ImageViewHolder extends ItemHolder {
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init(itemView.getContext());
        }

        @Override
        public void onRecycled() {
            super.onRecycled();
        }

        private void init(Context context){
        }
    }
}
