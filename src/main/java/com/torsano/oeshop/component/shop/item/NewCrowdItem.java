/*
 * Fills cards from a list of NewCrowdModel entries with a title, an image, a price or prize line,
 * a remaining-count line and a purchase progress bar. A flag fixed at construction chooses between
 * the prize line, which shows the icon, and the standard price line. Card clicks reach the
 * adapter's listener only when one is set before the row is bound.
 */
package com.torsano.oeshop.component.shop.item;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.models.NewCrowdModel;

import java.util.List;

public class NewCrowdItem extends BaseAdapter2<List<NewCrowdModel>, NewCrowdItem.CrowdHolder> {

    /**
     * Chosen once in the constructor. It decides which text the price view shows and whether the
     * icon is visible.
     */
    private boolean prizeMode = false;

    public NewCrowdItem(boolean prizeMode) {
        this.prizeMode = prizeMode;
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_crowd_horizontal, parent, false);
        return new CrowdHolder(view);
    }

    @Override
    protected void bindViewHolder(final CrowdHolder holder,
                                    final List<NewCrowdModel> list, final int position) {
        final NewCrowdModel model = list.get(position);
        holder.mCrowdGoodsTitle.setText(model.getTitle());
        String priceTxt;
        if (prizeMode) {//中奖人模式
            // In prize mode the price view shows the entry's number, formatted into
            // crowd_prize_serial, instead of an amount.
            priceTxt = String.format(this.context.getResources().getString(R.string.crowd_prize_serial), model.getNumber());
            holder.crowdGoodsNewIcon.setVisibility(View.VISIBLE);
        } else {
            priceTxt = String.format(this.context.getResources().getString(R.string.crowd_tv_price), list.get(position).getStandardAmount());
            // INVISIBLE keeps the icon's space reserved, so the rest of the card lays out as it
            // does in prize mode.
            holder.crowdGoodsNewIcon.setVisibility(View.INVISIBLE);
        }
        Log.i("CrowdListAdapter", "price = " + priceTxt);
        // The formatted strings pass through Html.fromHtml, so markup in the string resources is
        // rendered rather than shown as text.
        holder.mCrowdGoodsPrice.setText(Html.fromHtml(priceTxt));
        String remainTimeTxt = String.format(this.context.getResources().getString(R.string.crowd_remain_time_txt), model.getRemainCount());
        holder.mCrowdRemainTimes.setText(Html.fromHtml(remainTimeTxt));
        ImageLoader.loadImage(context, holder.mCrowdGoodsNetImg, model.getImage());
        // Reset first so a reused holder never keeps the previous entry's progress.
        holder.mCrowdGoodsProgress.setProgress(0);
        if (model.getBuyCount() <= model.getMaxCount()) {
            if (model.getBuyCount() > 0) {
                // Set only when 0 < buyCount <= maxCount, which also keeps maxCount positive for
                // the division. For example, 30 bought of 120 gives 3000 / 120 = 25 percent;
                // integer division drops any remainder.
                holder.mCrowdGoodsProgress.setProgress(model.getBuyCount() * 100 / model.getMaxCount());
            }
        }
        // The listener is checked at bind time, so a listener set later only reaches rows bound
        // after that.
        if (listener != null) {
            holder.mRelativeLyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.itemView,position,model);
                }
            });
        }
    }

    @Override
    protected int getItemCount(List<NewCrowdModel> data) {
        // A null list gives zero rows.
        return data != null ? data.size() : 0;
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. Its views are bound
     * by ButterKnife in the constructor.
     */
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

        public CrowdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
