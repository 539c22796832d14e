/*
 * Shows a list of ModuleAd entries as grid cells, one per ad, each with a circular image and a
 * name, and sends a tap to AdRouter. measureItem turns the list size into the cell count,
 * createViewHolder inflates one layout per cell, and onBindItem fills the cell at a given position
 * from that same list.
 */
package com.torsano.oeshop.component.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.router.model.bean.ModuleAd;

import java.util.List;

public class LivingHomeItem extends CellItem<List<ModuleAd>, LivingHomeItem.LivingHomeHolder> {
    @Override
    protected int measureItem(List<ModuleAd> moduleAds) {
        // A null list counts as zero cells; three ads give three cells.
        return moduleAds == null ? 0 : moduleAds.size();
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup group, int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_living_home, group, false);
        return new LivingHomeHolder(view);
    }

    @Override
    protected void onBindItem(LivingHomeHolder holder, List<ModuleAd> dataSet, int position) {
        // position indexes straight into dataSet, so it must be below the count from measureItem;
        // ad is final so the click listener keeps this entry.
        final ModuleAd ad = dataSet.get(position);
        ImageLoader.loadCircular(activity, holder.mIvIcon, ad.getImage());
        holder.mTvLabel.setText(ad.getAdvertName());
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdRouter.handleAdClick(getActivity(), ad);
            }
        });
    }

    @Override
    public int getSpan(int position) {
        return 1;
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
