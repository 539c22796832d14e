/*
 * Shows paid fee entries followed by unpaid ones in one adapter-backed list. getItem maps a flat
 * index into the two lists, and getView reuses a tagged ViewHolder, then shows a section header on
 * the first row of each section, alternates row backgrounds within a section and formats the term
 * and amounts. Both lists are read on each call, so they must not be null.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.PropertyFeeResponse;

import java.util.List;

public class PropertyFeeAdapter extends BaseAdapter {
    private List<PropertyFeeResponse.PaymentInfo> paidItems;
    private List<PropertyFeeResponse.PaymentInfo> unpaidItems;
    private Context context;

    public PropertyFeeAdapter(List<PropertyFeeResponse.PaymentInfo> paidItems, List<PropertyFeeResponse.PaymentInfo> unpaidItems, Context context) {
        this.paidItems = paidItems;
        this.unpaidItems = unpaidItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        // With 3 paid and 2 unpaid items the list has 5 rows.
        return paidItems.size() + unpaidItems.size();
    }

    @Override
    public Object getItem(int i) {
        // Indexes below the paid count read the paid list; otherwise the paid count is subtracted,
        // so with 3 paid, index 4 returns unpaidItems.get(1).
        if (i < paidItems.size()) {
            return paidItems.get(i);
        } else {
            return unpaidItems.get(i - paidItems.size());
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder as the tag set when it was first inflated.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflating with a null parent means the root's layout params from XML are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_property_fee, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        PropertyFeeResponse.PaymentInfo paymentInfo = (PropertyFeeResponse.PaymentInfo) getItem(i);
        // Paid section styling is skipped entirely when there are no paid items; then index 0
        // equals the paid count and gets the unpaid header below.
        if (paidItems.size() > 0) {
            // The first paid row shows the paid title bar and column headers and hides Pay; every
            // later row resets these, since a recycled view may have been a header.
            if (i == 0) {
                viewHolder.TitieBar.setVisibility(View.VISIBLE);
                viewHolder.TitieBar.setText(context.getString(R.string.family_bill_paied));
                viewHolder.month.setText(context.getString(R.string.family_bill_paied_month));
                viewHolder.Pay.setVisibility(View.GONE);
                viewHolder.money.setText(context.getString(R.string.family_bill_paied_money));
                viewHolder.mRlWyTitle.setVisibility(View.VISIBLE);

            }else{
                viewHolder.TitieBar.setVisibility(View.GONE);
                viewHolder.Pay.setVisibility(View.VISIBLE);
                viewHolder.mRlWyTitle.setVisibility(View.GONE);
            }
            if (i < paidItems.size()) {
                viewHolder.Pay.setTextColor(context.getResources().getColor(R.color.font_special));
                viewHolder.NoPay.setTextColor(context.getResources().getColor(R.color.font_red_car));
                viewHolder.NoPay.setText(context.getString(R.string.family_countmoney,CommonUtil.formatTwoDecimals(paymentInfo.getAmount())));
                viewHolder.NoPay.setTextSizes(16,12);
                viewHolder.NoPay.applySpans();
                // Backgrounds alternate by index, starting with the wy color on the first paid
                // row.
                if (i % 2 == 0) {
                    viewHolder.mRlWypayInfo.setBackgroundColor(context.getResources().getColor(R.color.background_wy_txt));
                } else {
                    viewHolder.mRlWypayInfo.setBackgroundColor(context.getResources().getColor(R.color.background_primary));
                }
            }
        }

        if (unpaidItems.size() > 0) {
            viewHolder.Pay.setTextColor(context.getResources().getColor(R.color.font_special));
            // The first unpaid row sits at the paid count, for example index 3 with 3 paid items,
            // and gets the unpaid title and headers.
            if (i == paidItems.size()) {
                viewHolder.TitieBar.setVisibility(View.VISIBLE);
                viewHolder.TitieBar.setText(context.getString(R.string.family_bill_nopay));
                viewHolder.month.setText(context.getString(R.string.family_bill_nopay_month));
                viewHolder.Pay.setVisibility(View.VISIBLE);
                // The right-align rule is added to the Pay view's own layout params.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)viewHolder.Pay.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                viewHolder.Pay.setLayoutParams(params);
                viewHolder.money.setText(context.getString(R.string.family_bill_nopay_money));
                viewHolder.mRlWyTitle.setVisibility(View.VISIBLE);
            }else if(i > paidItems.size()){
                viewHolder.TitieBar.setVisibility(View.GONE);
                viewHolder.mRlWyTitle.setVisibility(View.GONE);
            }
            if (i >= paidItems.size()) {
                viewHolder.Pay.setTextColor(context.getResources().getColor(R.color.font_special));
                viewHolder.NoPay.setTextColor(context.getResources().getColor(R.color.font_special));
                viewHolder.NoPay.setText(context.getString(R.string.family_countmoney,CommonUtil.formatTwoDecimals(paymentInfo.getAmount())));
                // Subtracting the paid count restarts the alternation at the first unpaid row.
                if ((i - paidItems.size()) % 2 == 0) {
                    viewHolder.mRlWypayInfo.setBackgroundColor(context.getResources().getColor(R.color.background_wy_txt));
                } else {
                    viewHolder.mRlWypayInfo.setBackgroundColor(context.getResources().getColor(R.color.background_primary));
                }
            }

        }


        if(paymentInfo!=null){
            // The term is turned into a string and split as four year digits plus two month
            // digits; for 201903 the month "03" parses to 3 and 3 % 13 stays 3, giving "2019-3".
            // Terms shorter than six characters make substring throw.
            String payTerm = "" + paymentInfo.getPayTerm();
            String year = payTerm.substring(0,4);
            String month = payTerm.substring(4,6);
            String result = year + "-" + (Integer.parseInt(month) % 13);
            viewHolder.mTimeWypay.setText(result);
            // Pay is filled for every row, including the paid header row where it is hidden.
            viewHolder.Pay.setText(context.getString(R.string.family_countmoney,CommonUtil.formatTwoDecimals(paymentInfo.getAmount())));
            viewHolder.Pay.setTextSizes(16,12);
            viewHolder.Pay.applySpans();
            if(paymentInfo.getPayStatus() == 2){
                viewHolder.NoPay.setText(context.getString(R.string.family_countmoney,CommonUtil.formatTwoDecimals(paymentInfo.getAmount())));
                viewHolder.NoPay.setTextSizes(16,12);
                viewHolder.NoPay.applySpans();
            }else{
                viewHolder.NoPay.setText(context.getString(R.string.family_countmoney,CommonUtil.formatTwoDecimals(paymentInfo.getAmount())));
                viewHolder.NoPay.setTextSizes(16,12);
                viewHolder.NoPay.applySpans();
            }
        }
        // Applied after binding, so each row's outer background is the same whatever section it is
        // in.
        view.setBackgroundResource(R.color.background_secondary);

        return view;
    }

    /**
     * Held as each row view's tag so a recycled view skips the lookups.
     */
    static class ViewHolder {
        @BindView(R.id.family_bill_paied_month)
        TextView month;
        @BindView(R.id.family_bill_pay_total)
        TextView total;
        @BindView(R.id.family_bill_paied_money)
        TextView money;
        @BindView(R.id.tv_bill_title)
        TextView TitieBar;
        @BindView(R.id.tv_property_pay)
        MoneyTextView Pay;
        @BindView(R.id.tv_property_nopay)
        MoneyTextView NoPay;
        @BindView(R.id.tv_wypay_time)
        TextView mTimeWypay;
        @BindView(R.id.rl_wypay_title)
        RelativeLayout mRlWyTitle;
        @BindView(R.id.rl_wypay_info)
        RelativeLayout mRlWypayInfo;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
