/*
 * Shows income and expense records in one list with one row layout. Each PaymentItem carries
 * fields for both kinds, and getView decides per item which set to read from, so a caller fills
 * only the fields for its kind.
 */
package com.torsano.oeshop.component.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 收支明细: 支出页填 amount/payTime/orderName, 收入页填 cash/date/orderNo/recordName.
 */
public class PaymentAdapter extends BaseAdapter {

    private Context context;
    private List<PaymentItem> items;
    /**
     * One formatter per adapter, shared by all rows, giving text such as "2020-01-05 14:30".
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public PaymentAdapter(Context context, List<PaymentItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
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
            view = LayoutInflater.from(context).inflate(R.layout.item_payment, parent, false);
        }
        PaymentItem item = items.get(position);
        // An item counts as income when either recordName or cash is set; otherwise it is treated
        // as expense and uses orderName, payTime and amount.
        boolean income = item.recordName != null || item.cash != null;
        ((TextView) view.findViewById(R.id.payTitle)).setText(income ? item.recordName : item.orderName);
        ((TextView) view.findViewById(R.id.orderNo)).setText(item.orderNo);
        // A missing date shows as empty text.
        Date date = income ? item.date : item.payTime;
        ((TextView) view.findViewById(R.id.payDate)).setText(date == null ? "" : format.format(date));
        ((MoneyTextView) view.findViewById(R.id.payPrice)).setText(income ? item.cash : String.valueOf(item.amount));
        return view;
    }

    /**
     * A plain holder whose field groups overlap, and orderNo is shown for both kinds. An expense
     * amount is an int shown as is, so 300 displays as "300".
     */
    public static class PaymentItem {
        public int amount;
        public Date payTime;
        public String orderName;
        public String cash;
        public String orderNo;
        public Date date;
        public String recordName;
    }
}
