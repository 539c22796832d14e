/*
 * Lists unpaid fee entries with a checkbox each, and reports selection changes to the supplied
 * Handler instead of changing the selection itself. The caller owns the selection list and must
 * pass it through setSelectedItems before rows are bound, since getView reads it for every row. A
 * checkbox change posts message 1 when checked and 2 when unchecked, each carrying that row's
 * PaymentInfo; the handler's owner is expected to update the selection list.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.PropertyFeeResponse;

import java.util.List;

public class PropertyFeePayingAdapter extends BaseAdapter {
    List<PropertyFeeResponse.PaymentInfo> items;
    List<PropertyFeeResponse.PaymentInfo> selectedItems;
    Context context;
    Handler handler;

    public PropertyFeePayingAdapter(List<PropertyFeeResponse.PaymentInfo> items, Context context, Handler handler) {
        this.items = items;
        this.context = context;
        this.handler = handler;
    }

    public void setSelectedItems(List<PropertyFeeResponse.PaymentInfo> selectedItems) {
        // Stored as given, so later changes made by the caller to this list decide which rows show
        // checked on the next bind.
        this.selectedItems = selectedItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Recycled rows carry their holder as the tag set when they were inflated.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_property_fee_paying, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // Only the first row shows the title bar; other rows hide it again, since a recycled view
        // may have been the first.
        if(i == 0){
            viewHolder.mRlWyTitle.setVisibility(View.VISIBLE);
            viewHolder.TitieBar.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mRlWyTitle.setVisibility(View.GONE);
            viewHolder.TitieBar.setVisibility(View.GONE);
        }
        final PropertyFeeResponse.PaymentInfo paymentInfo = items.get(i);
        if(paymentInfo!=null) {
            // The term is split into four year digits and two month digits; 201911 becomes
            // "2019-11", as 11 % 13 is 11 and parsing drops any leading zero.
            String payTerm = "" + paymentInfo.getPayTerm();
            String year = payTerm.substring(0,4);
            String month = payTerm.substring(4,6);
            String result = year + "-" + (Integer.parseInt(month) % 13);
            viewHolder.mTimeWy.setText(result);
            viewHolder.NoPay.setTextSizes(16,12);
            // Pay status 2 shows the zero amount string; other statuses show the entry's amount to
            // two decimals.
            if(paymentInfo.getPayStatus() == 2){
                viewHolder.NoPay.setText(context.getString(R.string.family_zero_money));
            }else{
                viewHolder.NoPay.setText(context.getString(R.string.family_countmoney,CommonUtil.formatTwoDecimals(paymentInfo.getAmount())));
            }
            viewHolder.NoPay.applySpans();
            // 隔行背景色
            if(i % 2 == 0){
                viewHolder.mRlWyInfo.setBackgroundColor(context.getResources().getColor(R.color.background_wy_txt));
            }else{
                viewHolder.mRlWyInfo.setBackgroundColor(context.getResources().getColor(R.color.background_primary));
            }
            // Detaching the old listener first stops the state restore below from posting a
            // message for a recycled row's previous item.
            viewHolder.checkbox.setOnCheckedChangeListener(null);
            viewHolder.checkbox.setChecked(selectedItems.contains(paymentInfo));
            // The listener is replaced before setChecked, so a change caused by rebinding reports
            // this row's item, not the recycled view's previous one. The restored state is
            // applied with no listener attached, so rebinding sends no message.
            viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        handler.obtainMessage(1, paymentInfo).sendToTarget();
                    } else {
                        handler.obtainMessage(2, paymentInfo).sendToTarget();
                    }
                }
            });
            final ViewHolder holder = viewHolder;
            // Tapping anywhere on the info area flips the checkbox, which then fires the listener
            // and posts message 1 or 2 like a direct tap.
            viewHolder.mRlWyInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(holder.checkbox.isChecked()){
                        holder.checkbox.setChecked(false);
                    }else{
                        holder.checkbox.setChecked(true);
                    }
                }
            });

            // The checkbox already holds this state from the restore above, and CompoundButton
            // only notifies its listener when the state actually changes, so this sends no
            // message.
            if (selectedItems.contains(paymentInfo)) {
                viewHolder.checkbox.setChecked(true);
            } else {
                viewHolder.checkbox.setChecked(false);
            }

        }

        return view;
    }

    /**
     * Held as the row view's tag; the click listener captures it as holder so the tap acts on this
     * row's checkbox.
     */
    static class ViewHolder {
        @BindView(R.id.tv_wypay_title)
        TextView TitieBar;
        @BindView(R.id.cb_wypay)
        CheckBox checkbox;
        @BindView(R.id.tv_property_nopay)
        MoneyTextView NoPay;
        @BindView(R.id.tv_wypay_time)
        TextView mTimeWy;
        @BindView(R.id.rl_wypay_title)
        RelativeLayout mRlWyTitle;
        @BindView(R.id.rl_wypay_info)
        RelativeLayout mRlWyInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
