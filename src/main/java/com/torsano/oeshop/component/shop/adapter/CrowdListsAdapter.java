/*
 * Shows a horizontal list of crowd items from mData, one CrowdHolder per row. bindCrowdHolder
 * fills the title, a price line whose text and icon depend on prizeMode, the remaining count and
 * the image. It also sets a progress bar to the purchased percentage of the item's maximum count.
 * The price and remaining-count strings are format resources rendered as HTML. A row click reaches
 * the shared item listener with the row's root view, the position and the model, if a listener was
 * set before binding.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.JustifyTextView;
import com.torsano.oeshop.common.widgets.ProgressTextBar;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.models.NewCrowdModel;

public class CrowdListsAdapter extends ImageAdapterBase<NewCrowdModel> {

    /**
     * Selects which text the price line shows and whether the new icon appears; starts false.
     */
    private boolean prizeMode = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning only CrowdHolder.
        bindCrowdHolder((CrowdHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCrowdHolder(parent, viewType);
    }


    public CrowdListsAdapter(Context context) {
        super(context);
    }

    public CrowdHolder createCrowdHolder(ViewGroup parent, int viewType) {
        return new CrowdHolder(inflateView(R.layout.item_crowd_horizontal));
    }

    public void bindCrowdHolder(final CrowdHolder holder, final int position) {
        final NewCrowdModel model = mData.get(position);
        holder.mCrowdGoodsTitle.setText(model.getTitle());
        String price;
        // Both branches set the icon's visibility, which matters because a recycled holder keeps
        // whatever the last bind left. INVISIBLE keeps the icon's space, so the row layout does
        // not shift.
        if (prizeMode){
            price = String.format(mContext.getResources().getString(R.string.crowd_prize_serial), model.getNumber());
            holder.crowdGoodsNewIcon.setVisibility(View.VISIBLE);
        } else {
            // mData.get(position) is the same item as model.
            price = String.format(mContext.getResources().getString(R.string.crowd_tv_price), mData.get(position).getStandardAmount());
            holder.crowdGoodsNewIcon.setVisibility(View.INVISIBLE);
        }
        // Html.fromHtml turns any markup in the formatted text into styled spans.
        holder.mCrowdGoodsPrice.setText(Html.fromHtml(price));
        String remainTxt = String.format(mContext.getResources().getString(R.string.crowd_remain_time_txt),
                model.getRemainCount());
        holder.mCrowdRemainTimes.setText(Html.fromHtml(remainTxt));
        ImageLoader.loadImage(mContext, holder.mCrowdGoodsNetImg, model.getImage());
        // A buy count above max or below zero, or a max count of zero, resets the bar to zero.
        if (model.getBuyCount() > model.getMaxCount() || model.getBuyCount() < 0 || model.getMaxCount() == 0){
            holder.mCrowdGoodsProgress.setProgress(0);
        } else {
            // Multiplying before dividing keeps the percentage: 37 of 120 gives 3700 / 120 = 30,
            // truncated.
            holder.mCrowdGoodsProgress.setProgress(model.getBuyCount() * 100 / model.getMaxCount());
        }
        if (mOnItemClickListener != null) {
            holder.mRelativeLyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row's itemView rather than the clicked layout, with the position
                    // captured at bind time.
                    mOnItemClickListener.onItemClick(holder.itemView,position,model);
                }
            });
        }
    }

    public class CrowdHolder extends BaseViewHolder {
        @BindView(R.id.crowd_goods_new_icon)
        ImageView crowdGoodsNewIcon;
        @BindView(R.id.relative_lyt)
        RelativeLayout mRelativeLyt;
        @BindView(R.id.crowd_goods_net_img)
        ImageView mCrowdGoodsNetImg;
        @BindView(R.id.crowd_goods_title)
        JustifyTextView mCrowdGoodsTitle;
        @BindView(R.id.crowd_goods_price)
        TextView mCrowdGoodsPrice;
        @BindView(R.id.crowd_goods_progress)
        ProgressTextBar mCrowdGoodsProgress;
        @BindView(R.id.crowd_goods_tv_progress)
        TextView mCrowdGoodsTvProgress;
        @BindView(R.id.crowd_remain_times)
        TextView mCrowdRemainTimes;

        public CrowdHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
