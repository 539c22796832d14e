/*
 * Shows a list of ModuleAd entries as one-span cells, each with a circular icon and the ad's name.
 * Tapping a cell hands that ad to an in-app broadcast instead of opening a screen directly.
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

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.R;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.router.model.bean.ModuleAd;

import java.util.List;

public class LivingHomeItem extends CellItem<List<ModuleAd>,LivingHomeItem.LivingHomeHolder> {

    @Override
    public int getSpan(int position) {
        return 1;
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_living_home, parent, false);
        return new LivingHomeHolder(itemView);
    }

    @Override
    protected void onBindItem(LivingHomeHolder holder, List<ModuleAd> data, int position) {
        final ModuleAd item = data.get(position);
        ImageLoader.loadCircular(activity,holder.mIvIcon,item.getImage());
        holder.mTvLabel.setText(item.getAdvertName());
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setPackage limits delivery to receivers in this app's own package. The ad
                // travels under the "data" extra, so ModuleAd has to fit one of Intent.putExtra's
                // object overloads, such as Parcelable or Serializable.
                Intent intent = new Intent("com.torsano.oeshop.advert.ADVERT_MANAGER");
                intent.putExtra("data",item);
                intent.setPackage(v.getContext().getPackageName());
                v.getContext().sendBroadcast(intent);
            }
        });
    }

    @Override
    protected int measureItem(List<ModuleAd> allData) {
        // A null list yields zero cells.
        if (allData == null) {
            return 0;
        }
        return allData.size();
    }

    public class LivingHomeHolder extends ItemHolder {

        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_label)
        TextView mTvLabel;

        LivingHomeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
