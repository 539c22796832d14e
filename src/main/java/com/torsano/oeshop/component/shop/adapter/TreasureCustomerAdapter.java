/*
 * Fills a list row for each participant model with the avatar, nickname, buy count and order time,
 * plus a lucky-number text that toggles on click. Rows are reused through a ViewHolder kept in the
 * row's tag and filled by ButterKnife when created. Each bind sets or clears the click listener
 * and icon state, because a reused row may carry those from another user. The user list is kept by
 * reference and must not be null.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.DateUtils;
import com.torsano.oeshop.common.widgets.MaskedImage;
import com.torsano.oeshop.models.CrowdUserInfoModel;

import java.util.List;

public class TreasureCustomerAdapter extends BaseAdapter {

    private Context context;
    private List<CrowdUserInfoModel> users;
    /**
     * A single field for the whole adapter, overwritten on each click from the clicked row's icon
     * state, so it reflects only the row clicked last.
     */
    private boolean luckyNoShown;

    public TreasureCustomerAdapter(Context context, List<CrowdUserInfoModel> users) {
        this.luckyNoShown = false;
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int i) {
        return users.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_treasure_customer, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CrowdUserInfoModel user = users.get(i);
        // An empty image path skips loading, so the avatar view keeps whatever it last showed.
        if (!TextUtils.isEmpty(user.getUserImage())) {
            ImageLoader.loadImage(context, holder.mIvHeadImgItemTreasureCustomer, user.getUserImage());
        }
        holder.mTvNameItemTreasureCustomer.setText(user.getNickName());
        // With a number, the row starts with the icon visible and the raw number as text. A first
        // click hides the icon and shows the prefixed number; a second click shows the icon and
        // the crowd_check_luck_number string.
        if (!TextUtils.isEmpty(user.getNumber())) {
            holder.mIvCheckItemTreasureCustomer.setVisibility(View.VISIBLE);
            holder.mTvLuckyNoItemTreasureCustomer.setText(user.getNumber());
            holder.mTvLuckyNoItemTreasureCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read from the row's own icon visibility rather than stored per
                    // user, so each click flips whatever that row currently shows.
                    luckyNoShown = holder.mIvCheckItemTreasureCustomer.getVisibility() == View.VISIBLE;
                    if (luckyNoShown) {
                        holder.mIvCheckItemTreasureCustomer.setVisibility(View.GONE);
                        holder.mTvLuckyNoItemTreasureCustomer.setText(
                                "幸运号" + user.getNumber());
                    } else {
                        holder.mIvCheckItemTreasureCustomer.setVisibility(View.VISIBLE);
                        holder.mTvLuckyNoItemTreasureCustomer.setText(
                                R.string.crowd_check_luck_number);
                    }
                }
            });
        } else {
            // Resetting the icon, text and listener keeps a reused row from showing the previous
            // user's number or responding to clicks.
            holder.mIvCheckItemTreasureCustomer.setVisibility(View.GONE);
            holder.mTvLuckyNoItemTreasureCustomer.setText("");
            holder.mTvLuckyNoItemTreasureCustomer.setOnClickListener(null);
        }
        // String concatenation makes the count a String, so the CharSequence overload of setText
        // runs instead of the one that treats an int as a resource id.
        holder.mTvPeopleCountItemTreasureCustomer.setText(user.getBuyCount() + "");
        holder.mTvTimeItemTreasureCustomer.setText(DateUtils.formatDate(user.getOrderTime(),
                "MM-dd  hh:mm:ss"));
        return convertView;
    }

    /**
     * An inner (non-static) class, so each holder also keeps a reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.iv_headImg_item_treasureCustomer)
        MaskedImage mIvHeadImgItemTreasureCustomer;
        @BindView(R.id.tv_name_item_treasureCustomer)
        TextView mTvNameItemTreasureCustomer;
        @BindView(R.id.tv_peopleCount_item_treasureCustomer)
        TextView mTvPeopleCountItemTreasureCustomer;
        @BindView(R.id.tv_luckyNo_item_treasureCustomer)
        TextView mTvLuckyNoItemTreasureCustomer;
        @BindView(R.id.iv_check_item_treasureCustomer)
        ImageView mIvCheckItemTreasureCustomer;
        @BindView(R.id.tv_time_item_treasureCustomer)
        TextView mTvTimeItemTreasureCustomer;

        ViewHolder(View view) {
            // Fills the six @BindView fields from the inflated row by id.
            ButterKnife.bind(this, view);
        }
    }
}
