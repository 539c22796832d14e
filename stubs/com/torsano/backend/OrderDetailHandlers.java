// Stand-in for the app's back end (its HTTP APIs can't be had): order detail with its receiver, the user's own coupons.
package com.torsano.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情 (OrderApi getOrderDetail) 带上收货地址; 我的优惠券 (CouponService, coupons/).
 */
class OrderDetailHandlers {

    static void register(Routes rt) {
        final Store st = rt.store;

        // 订单详情: 下单时只记了 addressId, 收货人, 电话, 地址从该地址取
        rt.on("order/getOrderDetail", r -> {
            JsonObject u = AccountHandlers.user(st, r);
            JsonObject o = st.find("orders", "orderId", r.need("orderId", "id"));
            if (o == null || !Store.str(u, "xid").equals(Store.str(o, "xid"))) {
                throw new Backend.Err("404", "订单不存在");
            }
            JsonObject d = o.deepCopy();
            JsonObject a = st.find("addresses", "addressId", Store.str(o, "addressId"));
            if (a != null && !d.has("receiveName")) {
                d.add("receiveName", a.get("receiveName"));
                d.add("mobile", a.get("mobile"));
                d.add("addressName", a.get("addressName"));
            }
            return d;
        });

        // 我的优惠券: type 1 商城券 (zbCouponsMark 0), 2 周边券 (zbCouponsMark 1)
        rt.on("coupons/getMyCouponsList", r -> {
            String xid = Store.str(AccountHandlers.user(st, r), "xid");
            String mark = "2".equals(r.p("type")) ? "1" : "0";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.where("userCoupons", "xid", xid)) {
                if (mark.equals(Store.str(c, "zbCouponsMark"))) {
                    out.add(c);
                }
            }
            return Store.page(out, r.pageNo(), r.pageSize());
        });
    }
}
