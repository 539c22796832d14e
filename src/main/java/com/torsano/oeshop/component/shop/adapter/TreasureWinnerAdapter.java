/*
 * Shows former winners in an AdapterView, one row per FormerWinnerBean in the list passed to the
 * constructor. getView inflates a row when none is offered for reuse and keeps its ViewHolder in
 * the row's tag. It then fills the holder's image and text views from the bean at that position.
 * The list is kept by reference, so its contents at getCount and getView time decide what is
 * shown.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.common.widgets.MaskedImage;
import com.torsano.oeshop.models.FormerWinnerBean;

import java.util.List;

public class TreasureWinnerAdapter extends BaseAdapter {

    private List<FormerWinnerBean> winners;
    private Context context;
    /**
     * Every getView call overwrites this, so it holds the buy count of the row bound most
     * recently. After scrolling, that need not be the last item in the list.
     */
    private String lastBuyCount;
    private boolean selectable = false;

    CrowdApi component;

    public TreasureWinnerAdapter(Context context, List<FormerWinnerBean> winners) {
        // The application component injects into this instance before the context and list are
        // stored.
        App.getAppComponent().inject(this);
        this.context = context;
        this.winners = winners;
    }

    @Override
    public int getCount() {
        return winners.size();
    }

    @Override
    public Object getItem(int position) {
        return winners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse. The new holder is stored as the row's
        // tag, so a recycled row skips both inflation and view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_treasure_winner, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // With an empty or null list, the row is returned unfilled instead of indexing into the
        // list.
        if (winners == null || winners.size() == 0) return convertView;
        final FormerWinnerBean bean = winners.get(position);
        ImageLoader.loadImage(context, viewHolder.mIvHeadImgItemTreasureWinner, bean.getUserImage());
        viewHolder.mTvPraiseNumberItemTreasureWinner.setText(bean.getLotteryNo());
        // Concatenating with an empty string turns the value into a String, so the CharSequence
        // overload of setText runs. A bare int would select setText(int), which treats the number
        // as a string resource id.
        viewHolder.mTvAllCountItemTreasureWinner.setText(bean.getTatolNumber() + "");
        viewHolder.mTvNumberItemTreasureWinner.setText("期号  " + bean.getNumber());
        // The end date is formatted with a year-month-day hour-minute-second pattern and shown
        // after the fixed label.
        viewHolder.mTvTimeItemTreasureWinner.setText("揭晓时间  " + DateUtils.format(bean.getEndDate(), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.mTvPeopleCountItemTreasureWinner.setText("(本期参与" + bean.getBuyCount() + "人次)");
        viewHolder.mTvUserNameItemTreasureWinner.setText(bean.getName());
        lastBuyCount = bean.getBuyCount() + "";
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_number_item_treasureWinner)
        TextView mTvNumberItemTreasureWinner;
        @BindView(R.id.tv_time_item_treasureWinner)
        TextView mTvTimeItemTreasureWinner;
        @BindView(R.id.iv_headImg_item_treasureWinner)
        MaskedImage mIvHeadImgItemTreasureWinner;
        @BindView(R.id.tv_nameHint_item_treasureWinner)
        TextView mTvNameHintItemTreasureWinner;
        @BindView(R.id.tv_userName_item_treasureWinner)
        TextView mTvUserNameItemTreasureWinner;
        @BindView(R.id.tv_peopleCount_item_treasureWinner)
        TextView mTvPeopleCountItemTreasureWinner;
        @BindView(R.id.tv_numberHint_item_treasureWinner)
        TextView mTvNumberHintItemTreasureWinner;
        @BindView(R.id.tv_praiseNumber_item_treasureWinner)
        TextView mTvPraiseNumberItemTreasureWinner;
        @BindView(R.id.tv_allCountHint_item_treasureWinner)
        TextView mTvAllCountHintItemTreasureWinner;
        @BindView(R.id.tv_allCount_item_treasureWinner)
        TextView mTvAllCountItemTreasureWinner;
        @BindView(R.id.tv_luckyNo_item_treasureWinner)
        TextView mTvLuckyNoItemTreasureWinner;
        @BindView(R.id.iv_check_item_treasureWinner)
        ImageView mIvCheckItemTreasureWinner;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
