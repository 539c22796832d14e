/*
 * Shows one row per merchant settlement and stores the user's input back into that merchant's
 * model: the discount check and the remark. Rebinding and the page both read these choices from
 * the data list. The view passed through dispatchItemClick tells the page what happened: the
 * real-price text for a discount toggle, or the pay/delivery or discount layout for a tap. Amounts
 * go through CommonUtil.fenToYuan before they are shown.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.commerce.models.ShopCarSettlementModel;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;

/**
 * 结算页每个商户一行: 商户名, 商品件数和金额, 配送费, 优惠, 留言, 实付; 支付配送和优惠两栏的点击交给 OnItemClickListener,
 * 勾选优惠后以 tvRealPrice 回调, 让页面重算合计
 */
public class SettlementAdapter extends BaseRecyclerAdapter<ShopCarSettlementModel> {

    public SettlementAdapter(Context context) {
        super(context);
    }

    /**
     * 所有商户的商品总件数
     */
    public int getTotalCount() {
        // Merchants with a null cart list count as zero. For example, quantities of 2 and 1 for
        // one merchant and 3 for another give 6.
        int count = 0;
        for (ShopCarSettlementModel model : getData()) {
            if (model.getCartList() == null) {
                continue;
            }
            for (ShopCarSettlementModel.GoodsInfo goods : model.getCartList()) {
                count += goods.getQuantity();
            }
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettlementHolder(LayoutInflater.from(context).inflate(R.layout.item_settlement, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final SettlementHolder holder = (SettlementHolder) viewHolder;
        final ShopCarSettlementModel item = getData().get(position);
        // The same sum as getTotalCount, limited to this row's merchant.
        int count = 0;
        if (item.getCartList() != null) {
            for (ShopCarSettlementModel.GoodsInfo goods : item.getCartList()) {
                count += goods.getQuantity();
            }
        }
        holder.shopName.setText(item.getGroupName());
        holder.totalCount.setText(String.format(context.getString(R.string.settle_total_count_format), count));
        holder.totalPrice.setText(context.getString(R.string.settle_label_total_money_s, CommonUtil.fenToYuan(String.valueOf(item.getAmountTotal()))));
        holder.deliveryPrice.setText(context.getString(R.string.settle_label_delivery, CommonUtil.fenToYuan(String.valueOf(item.getDeliveryCost()))));
        holder.discount.setText(context.getString(R.string.settle_label_discount, CommonUtil.fenToYuan(String.valueOf(item.getDisCount()))));
        holder.payDeliverExplain.setText(getPayDeliverText(item));
        // Shows the real pay from the stored discount choice before any listener is attached.
        bindRealPrice(holder, item);

        // The old listener is removed first, so restoring the checked state on a recycled row does
        // not call the previous item's listener.
        holder.discountCheck.setOnCheckedChangeListener(null);
        holder.discountCheck.setChecked(item.isDisCheck());
        holder.discountCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the choice in the model, so the row and the page both see it.
                item.setDisCheck(isChecked);
                bindRealPrice(holder, item);
                // Passes the real-price view so the listener can tell a discount toggle from a
                // layout tap. The position is taken at tap time.
                dispatchItemClick(holder.realPrice, holder.getAdapterPosition());
            }
        });
        holder.payDeliverLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.discountLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchItemClick(v, holder.getAdapterPosition());
            }
        });

        // 留言随输入写回数据; 先移除旧的监听, 复用的行不会写到别的商户
        if (holder.remarkWatcher != null) {
            holder.suggestText.removeTextChangedListener(holder.remarkWatcher);
        }
        // The text is set while no watcher is attached, so loading the stored remark does not
        // write back into any item.
        holder.suggestText.setText(item.getRemark());
        holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces this item's whole remark.
                item.setRemark(s.toString());
            }
        };
        holder.suggestText.addTextChangedListener(holder.remarkWatcher);
    }

    private void bindRealPrice(SettlementHolder holder, ShopCarSettlementModel item) {
        // Real pay is the amount plus delivery, minus the discount only when it is checked. For
        // example, 5000 + 800 − 300 gives 5500 when checked and 5800 when not.
        int preferential = item.isDisCheck() ? item.getDisCount() : 0;
        int real = item.getAmountTotal() + item.getDeliveryCost() - preferential;
        holder.realPrice.setText(context.getString(R.string.settle_label_realpay, CommonUtil.fenToYuan(String.valueOf(real))));
    }

    /**
     * 选中的支付方式和配送方式, 用 "、" 连接
     */
    private String getPayDeliverText(ShopCarSettlementModel item) {
        // Only entries whose isDefault is "1" are used. A pay name "Online" and a delivery name
        // "Courier" give "Online、Courier". With no pay name, no separator is added before the
        // delivery name.
        StringBuilder builder = new StringBuilder();
        if (item.getPayList() != null) {
            for (ShopCarSettlementModel.PayInfo payInfo : item.getPayList()) {
                if ("1".equals(payInfo.getIsDefault())) {
                    builder.append(payInfo.getPayName());
                }
            }
        }
        if (item.getDeliveryList() != null) {
            for (ShopCarSettlementModel.DeliverInfo deliverInfo : item.getDeliveryList()) {
                if ("1".equals(deliverInfo.getIsDefault())) {
                    if (builder.length() > 0) {
                        builder.append("、");
                    }
                    builder.append(deliverInfo.getDeliveryName());
                }
            }
        }
        return builder.toString();
    }

    /**
     * Caches the row's views so each bind avoids repeated lookups.
     */
    static class SettlementHolder extends RecyclerView.ViewHolder {
        TextView shopName;
        TextView totalCount;
        TextView totalPrice;
        TextView deliveryPrice;
        TextView discount;
        TextView realPrice;
        TextView payDeliverExplain;
        CheckBox discountCheck;
        EditText suggestText;
        View payDeliverLyt;
        View discountLyt;
        /**
         * The watcher currently attached to suggestText. The next bind removes it before attaching
         * its own.
         */
        TextWatcher remarkWatcher;

        SettlementHolder(View itemView) {
            super(itemView);
            shopName = itemView.findViewById(R.id.settlement_shop_name);
            totalCount = itemView.findViewById(R.id.tvTotalCount);
            totalPrice = itemView.findViewById(R.id.tvTotalPrice);
            deliveryPrice = itemView.findViewById(R.id.tvDeliveryPrice);
            discount = itemView.findViewById(R.id.tvDiscount);
            realPrice = itemView.findViewById(R.id.tvRealPrice);
            payDeliverExplain = itemView.findViewById(R.id.settlement_pay_deliver_explain);
            discountCheck = itemView.findViewById(R.id.settlement_discount_check);
            suggestText = itemView.findViewById(R.id.settlement_suggest_text);
            payDeliverLyt = itemView.findViewById(R.id.settlement_pay_deliver_lyt);
            discountLyt = itemView.findViewById(R.id.settlement_discount_lyt);
        }
    }
}
