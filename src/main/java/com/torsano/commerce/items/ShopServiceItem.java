/*
 * Lays out a shop's services as a grid of icon-and-label cells, one per list entry. measureItem
 * returns the list size, and getSpan gives each cell a third of the maximum span. onBindItem loads
 * the entry's logo without a placeholder and sets its name.
 */
package com.torsano.commerce.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.commerce.models.ShopModel;
import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;

import java.util.List;

public class ShopServiceItem extends CellItem<List<ShopModel.ShopService>, ShopServiceItem.ServiceViewHolder> {

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getSpan(int maxSpan) {
        // Integer division: a max span of 6 gives 2, 4 gives 1 and 2 gives 0.
        return maxSpan / 3;
    }

    /**
     * Holder factory that createViewHolder delegates to.
     */
    protected ServiceViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_shop_service, parent, false);
        return new ServiceViewHolder(itemView);
    }

    @Override
    protected void onBindItem(ServiceViewHolder holder, List<ShopModel.ShopService> services, int index) {
        // The index is expected to be below the size that measureItem returned for the same list.
        ShopModel.ShopService service = services.get(index);
        ImageLoader.loadImageNoPlaceholder(getActivity(), holder.mIvIcon, service.getLogoPic());
        holder.mTvLabel.setText(service.getServiceName());
    }

    @Override
    protected int measureItem(List<ShopModel.ShopService> shopServices) {
        // Null and empty lists both yield zero cells.
        if (shopServices == null || shopServices.size() == 0) {
            return 0;
        } else {
            return shopServices.size();
        }
    }

    public static class ServiceViewHolder extends ItemHolder {

        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_label)
        TextView mTvLabel;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
