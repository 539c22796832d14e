/*
 * Shows change-record rows for BillItems with time, trade type name, signed amount, status name
 * and one shared icon. Type and status codes index string arrays from resources, and setImgUrl
 * sets the icon for every row and redraws the list.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.BillItem;

import java.util.List;


/**
 * 零钱明细. 图标地址由 setImgUrl 给出.
 */
public class MyChangeAdapter extends BaseAdapter {

    protected Context context;
    protected List<BillItem> items;
    private String imgUrl;

    public MyChangeAdapter(Context context, List<BillItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Redraws at once so visible rows pick up the new icon.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_change, parent, false);
        }
        // Arrays are read on every bind, and a code outside an array's range shows an empty name;
        // for example, type 5 with a three-entry array gives "".
        BillItem item = items.get(position);
        String[] types = context.getResources().getStringArray(R.array.change_trade_types);
        // The amount text is the sign_money string followed by the amount.
        String[] statuses = context.getResources().getStringArray(R.array.change_trade_status);
        ((TextView) view.findViewById(R.id.tv_time_item_change)).setText(item.getCurretnDate());
        ((TextView) view.findViewById(R.id.tv_name_item_change)).setText(item.getType() >= 0 && item.getType() < types.length ? types[item.getType()] : "");
        ((TextView) view.findViewById(R.id.tv_account_item_change)).setText(context.getString(R.string.sign_money) + item.getAmount());
        ((TextView) view.findViewById(R.id.tv_status_item_change)).setText(item.getStatus() >= 0 && item.getStatus() < statuses.length ? statuses[item.getStatus()] : "");
        // No icon is loaded while imgUrl is null, and since one URL serves every row, either all
        // rows load it or none do.
        if (imgUrl != null) {
            ImageLoader.loadImage(context, (ImageView) view.findViewById(R.id.iv_item_change), imgUrl);
        }
        return view;
    }
}
