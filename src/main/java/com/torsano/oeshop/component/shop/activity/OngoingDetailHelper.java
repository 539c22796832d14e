/*
 * Adds a quantity picker and a join button under a crowdfunding detail, and turns a tap into a
 * settlement with one goods entry that is started through an Intent. bind or refresh stores the
 * model that join reads later, so bind must run before any tap. A refresh after login makes the
 * next tap use the reloaded detail. The price comes from the first buy option only.
 */
package com.torsano.oeshop.component.shop.activity;

import android.content.Intent;
import android.view.View;

import com.torsano.commerce.custom.AddAndSubView;
import com.torsano.commerce.models.ShopCarSettlementModel;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.shop.item.CrowdDetailInfoItem;
import com.torsano.oeshop.models.CrowdDetailModel;
import com.torsano.oeshop.session.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行中的众筹活动: 详情下方加上购买份数和 "立即参与" 按钮; 未登录时先登录, 登录后把本次购买
 * 作为一个众筹结算单交给结算页
 */
class OngoingDetailHelper {

    private final CrowdDetailActivity activity;
    /**
     * The latest detail, read at tap time. refresh replaces it without rebuilding the bottom view.
     */
    private CrowdDetailModel model;

    OngoingDetailHelper(CrowdDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * infoItem is not read here.
     */
    void bind(CrowdDetailModel model, CrowdDetailInfoItem infoItem) {
        this.model = model;
        View bottom = activity.createBottomView();
        activity.addBottomView();
        final AddAndSubView buyNum = bottom.findViewById(R.id.view_buy_num);
        // A limit of zero or less leaves the picker's own maximum in place.
        if (model.getLimitNUmber() > 0) {
            buyNum.setMaxNum(model.getLimitNUmber());
        }
        bottom.findViewById(R.id.user_join_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is read when the button is tapped, not when it is bound, so the
                // picker's current value is used.
                join(buyNum.getNum());
            }
        });
    }

    /**
     * 登录后重新读到的详情刷新到详情条目上
     */
    void refresh(CrowdDetailModel model, CrowdDetailInfoItem infoItem) {
        this.model = model;
        activity.bindInfo(model, infoItem);
    }

    private void join(int quantity) {
        if (!UserSession.checkLogin(activity)) {
            // Returns without buying. The user must tap again after logging in.
            activity.openLogin();
            return;
        }
        // With no buy option, a tap does nothing.
        if (model.getBuyData() == null || model.getBuyData().isEmpty()) {
            return;
        }
        CrowdDetailModel.ProductBean product = model.getBuyData().get(0);
        ShopCarSettlementModel.GoodsInfo goods = new ShopCarSettlementModel.GoodsInfo();
        goods.setProductId(model.getProductId());
        goods.setSkuId(product.getBuyId());
        goods.setPrice(product.getUnitPrice());
        goods.setQuantity(quantity);
        List<ShopCarSettlementModel.GoodsInfo> goodsList = new ArrayList<>();
        goodsList.add(goods);

        ShopCarSettlementModel settlement = new ShopCarSettlementModel();
        settlement.setCrowd(true);
        settlement.setMerchantId(model.getMerchantId());
        settlement.setGroupName(model.getMerchantName());
        // Unit price times quantity, for example 1500 × 3 = 4500. No delivery cost or discount is
        // added here.
        settlement.setAmountTotal(product.getUnitPrice() * quantity);
        settlement.setCartList(goodsList);
        settlement.setPayList(new ArrayList<ShopCarSettlementModel.PayInfo>());
        settlement.setDeliveryList(new ArrayList<ShopCarSettlementModel.DeliverInfo>());
        Intent intent = new Intent(activity, GoodsSettlementActivity.class);
        // The settlement page must read the settlement under this same "model" key.
        intent.putExtra("model", settlement);
        activity.startActivity(intent);
    }
}
