/*
 * Renders a list of ShopSummary entries, one cell per entry. Each cell shows a logo, the name, the
 * distance plus the address, an optional right arrow, and a divider under every entry but the
 * last. measureItem returns the list size, and onBindItem reads the entry at the given index. The
 * arrow choice comes from the constructor. The coordinates set through setLatLng are read only
 * when a row is tapped, and they are sent with the shop id to CouponShopDetailActivity.
 */
package com.torsano.commerce.items;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.commerce.activities.CouponShopDetailActivity;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 店铺item
 */

public class ShopItem extends CellItem<List<? extends ShopItem.ShopSummary>, ShopItem.ShopViewHolder> {

    private boolean showRightArrow = false;
    /**
     * Null until setLatLng is called, so a tap before then sends null lat and lng extras.
     */
    private String latitude;
    private String longitude;

    public ShopItem(boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_shortcut, parent, false);
        return new ShopViewHolder(itemView);
    }

    public void setLatLng(String lat, String lng) {
        this.latitude = lat;
        this.longitude = lng;
    }

    @Override
    protected void onBindItem(final ShopViewHolder holder, List<? extends ShopSummary> data, int index) {
        // Captured as final so the click listener below opens the shop bound at this index.
        final ShopSummary summary = data.get(index);
        if (showRightArrow) {
            holder.mIvRightArrow.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout.
            holder.mIvRightArrow.setVisibility(View.INVISIBLE);
        }

        // The listener reads latitude and longitude at tap time, so a later setLatLng also applies
        // to rows already bound, and each bind replaces the holder's earlier listener.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CouponShopDetailActivity.class);
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                intent.putExtra("shopId", summary.getShopId());
                getActivity().startActivity(intent);
            }
        });

        //最后一个隐藏分割线
        if (index + 1 < data.size()) {
            // With three entries, indices 0 and 1 show the divider and index 2 hides it.
            holder.mVShopDivider.setVisibility(View.VISIBLE);
        } else {
            holder.mVShopDivider.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(getActivity(), holder.mIvPic, summary.getShopLogo());

        String distanceStr;
        // The suffixes mark distances as meters. 1500 becomes "1.5km" and 2340 becomes "2.3km"
        // through the one-decimal pattern, while 850 stays "850m " with a trailing space before
        // the address.
        if (summary.getShopDistance() >= 1000) {
            distanceStr = new DecimalFormat("0.0").format((float) summary.getShopDistance() / 1000) + "km";
        } else {
            distanceStr = summary.getShopDistance() + "m ";
        }
        holder.mTvLocation.setText(distanceStr + summary.getShopAddress());
        holder.mTvShopName.setText(summary.getShopName());
    }

    @Override
    protected int measureItem(List<? extends ShopSummary> shopSummary) {
        if (shopSummary != null) {
            return shopSummary.size();
        }
        return 0;
    }

    static public class ShopViewHolder extends ItemHolder {

        @BindView(R.id.iv_pic)
        ImageView mIvPic;
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;
        @BindView(R.id.tv_location)
        TextView mTvLocation;
        @BindView(R.id.iv_right_arrow)
        ImageView mIvRightArrow;

        @BindView(R.id.v_shop_divider)
        View mVShopDivider;

        public ShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface ShopSummary {
        String getShopLogo();

        String getShopName();

        String getShopAddress();

        String getShopId();

        int getShopDistance();
    }
}
