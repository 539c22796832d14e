/*
 * Lists the coupons carried by the ShopCarSettlementModel from extra comm_key, through an inner
 * BaseAdapter that reads the activity's coupons field. A tap marks only that coupon as checked,
 * writes its amount into the settlement as the discount, and sets the discount flag. The activity
 * then returns the whole settlement under comm_key with RESULT_OK and finishes. A missing model or
 * coupon list leaves the list empty, so nothing can be chosen.
 */
package com.torsano.oeshop.component.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.commerce.models.CouponInfoReponse;
import com.torsano.commerce.models.ShopCarSettlementModel;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算时选用优惠券: 列出 extra "comm_key" (ShopCarSettlementModel) 的可用优惠券, 选中一张后把该组结算信息带回, 优惠为这张券的面额
 */
public class MyUseCouponsListActivity extends CommunityActivity {

    @BindView(R.id.lv_use_coupon)
    ListView mLvUseCoupon;

    /**
     * This model goes back to the caller with its discount fields changed. It is null only when
     * the extra was absent.
     */
    private ShopCarSettlementModel settlement;
    /**
     * It starts as an empty list so the adapter has something to count when no coupons were
     * passed.
     */
    private List<CouponInfoReponse> coupons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(BarStyle.DEFAULT);
        settlement = (ShopCarSettlementModel) getIntent().getSerializableExtra("comm_key");
        if (settlement != null && settlement.getCouponsList() != null) {
            coupons = settlement.getCouponsList();
        }
        mLvUseCoupon.setAdapter(new CouponAdapter());
        // Rows exist only when both the settlement and its coupon list were non-null, so
        // settlement is never null inside this handler.
        mLvUseCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 只能选一张: 选中的一张勾上, 其余取消
                for (int i = 0; i < coupons.size(); i++) {
                    coupons.get(i).setChecked(i == position);
                }
                // 券面额是元, 结算金额是分
                settlement.setDisCount((int) Math.round(coupons.get(position).getCouponsAmount() * 100));
                // The discount above uses Math.round, not plain truncation. An amount of 0.29
                // times 100 is 28.999… as a double: rounding gives 29, while a bare cast would
                // give 28. The flag is set on every pick.
                settlement.setDisCheck(true);
                // The modified settlement goes back under the same key it arrived with, so the
                // caller reads it the way it sent it.
                Intent data = new Intent();
                data.putExtra("comm_key", settlement);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_use_coupon;
    }

    /**
     * Reads the outer coupons field on every call. That field is assigned before setAdapter and
     * never replaced afterwards.
     */
    private class CouponAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public Object getItem(int position) {
            return coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are recycled. Every text and the check mark's visibility are set on each
            // call below, so no stale content carries over from a previous coupon.
            if (convertView == null) {
                convertView = View.inflate(MyUseCouponsListActivity.this, R.layout.coupon_list_item_new, null);
            }
            CouponInfoReponse coupon = coupons.get(position);
            // 平台券显示适用的商品, 商户券 (zbCouponsMark 1) 显示商户
            ((TextView) convertView.findViewById(R.id.sale_card_name)).setText(coupon.getZbCouponsMark() == 1 ? coupon.getUnitName() : coupon.getBargainGoodsName());
            ((TextView) convertView.findViewById(R.id.tv_coupon_detail)).setText("¥" + coupon.getCouponsAmount());
            ((TextView) convertView.findViewById(R.id.tv_coupon_condition)).setText("满" + coupon.getOrderAmount() + "元可用");
            ((TextView) convertView.findViewById(R.id.tv_coupon_time)).setText(coupon.getEffectiveDate() + "~" + coupon.getExpiryDate());
            // The check mark shows only for a checked coupon. Before any tap, it reflects whatever
            // checked state the coupons arrived with.
            convertView.findViewById(R.id.iv_coupon_history).setVisibility(coupon.isChecked() ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
