/*
 * Lists activity orders by order number, each row with a cancel button and a pay button. Taps on
 * either button are passed by position to listeners set by the host. Rows are recycled through the
 * convertView, and new pages are appended through addAll.
 */
package com.torsano.oeshop.component.hiplay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.ListBaseAdapter;
import com.torsano.oeshop.models.HiplayOrderListModel;

import java.util.List;

/**
 * 活动订单列表, 每行可取消订单或去支付.
 */
public class HiplayOrderAdapter extends ListBaseAdapter<HiplayOrderListModel> {

    private CancelClickListener cancelClickListener;
    private PayClickListener payClickListener;

    public HiplayOrderAdapter(Context context) {
        super(context);
    }

    public void setCancelClickListener(CancelClickListener listener) {
        this.cancelClickListener = listener;
    }

    public void setPayClickListener(PayClickListener listener) {
        this.payClickListener = listener;
    }

    public void addAll(List<HiplayOrderListModel> list) {
        addItems(list);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A recycled row keeps its views, and both click listeners are set again below, so each
        // tap reports the position of the latest bind.
        if (view == null) {
            view = inflater.inflate(R.layout.item_hiplayorder, parent, false);
        }
        HiplayOrderListModel order = getItemAt(position);
        ((TextView) view.findViewById(R.id.tv_hiplayorder_number)).setText(String.valueOf(order.orderId));
        view.findViewById(R.id.tv_hiplay_cacel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onCancelClick(position);
                }
            }
        });
        view.findViewById(R.id.tv_hiplay_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payClickListener != null) {
                    payClickListener.onPayClick(position);
                }
            }
        });
        return view;
    }

    public interface CancelClickListener {
        void onCancelClick(int position);
    }

    public interface PayClickListener {
        void onPayClick(int position);
    }
}
