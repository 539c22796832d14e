// Stand-in for the app's back end (its HTTP APIs can't be had): order detail with its receiver, order goods' evaluations, the user's own coupons, a nearby merchant's sales, an event's sign-ups and shows.
package com.torsano.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情 (OrderApi getOrderDetail) 带上收货地址; 订单商品的评价 (CommentService add-comment); 我的优惠券 (CouponService, coupons/);
 * 周边商户和它在售的优惠 (AroundCouponApi, aroundCoupon/; 优惠存在 aroundCoupons);
 * 取消活动订单的结果码, 活动的报名者带上活动的人数要求, 活动秀带上发布者 (ActivityApi, hiplayActivity/).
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
            JsonObject d = ShopHandlers.addressed(o).deepCopy();
            JsonObject a = st.find("addresses", "addressId", Store.str(o, "addressId"));
            if (a != null && !d.has("receiveName")) {
                d.add("receiveName", a.get("receiveName"));
                d.add("mobile", a.get("mobile"));
                d.add("addressName", a.get("addressName"));
            }
            return d;
        });

        // 订单商品的评价 (带 orderId 时): 记为商品的评价, 该件商品标为已评价, 全部评价完的订单标为已评价; 其他评论照旧
        final Routes.H plainComment = rt.find(java.util.Arrays.asList("comment", "add-comment")).handler;
        rt.on("comment/add-comment", r -> {
            if (r.p("orderId") == null) {
                return plainComment.handle(r);
            }
            JsonObject u = AccountHandlers.user(st, r);
            JsonObject o = st.find("orders", "orderId", r.p("orderId"));
            if (o == null || !Store.str(u, "xid").equals(Store.str(o, "xid"))) {
                throw new Backend.Err("404", "订单不存在");
            }
            String productId = r.need("targetId", "productId");
            boolean all = true;
            for (com.google.gson.JsonElement e : o.getAsJsonArray("orderItemList")) {
                JsonObject item = e.getAsJsonObject();
                if (productId.equals(Store.str(item, "productId"))) {
                    item.addProperty("commentFlag", "1");
                }
                all &= "1".equals(Store.str(item, "commentFlag"));
            }
            JsonObject ev = new JsonObject();
            ev.add("xid", u.get("xid"));
            ev.addProperty("orderId", r.p("orderId"));
            ev.addProperty("productId", productId);
            ev.addProperty("merchantId", Store.str(st.find("products", "productId", productId), "merchantId")); // the shop's comments
            ev.addProperty("score", r.i("score", 5));
            ev.addProperty("grade", r.i("score", 5));
            ev.addProperty("content", r.need("content"));
            st.add("evaluations", ev, "id");
            if (all) {
                o.addProperty("evaluated", 1);
            }
            return null;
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

        // 商户在售的优惠: 商户的地址, 电话在外层, 优惠分页放在 list
        rt.on("aroundCoupon/getMerchantAroundCouponList", r -> {
            JsonObject m = st.find("shops", "merchantId", r.need("merchantId"));
            if (m == null) {
                throw new Backend.Err("404", "商户不存在");
            }
            List<JsonObject> sales = st.where("aroundCoupons", "merchantId", r.p("merchantId"));
            JsonObject o = merchant(m);
            o.add("businessTimeDes", m.get("businessTimeDes"));
            o.addProperty("total", sales.size());
            o.add("list", Store.page(sales, r.pageNo(), r.pageSize()));
            return o;
        });
        // 优惠详情: 带上所属商户和服务器当前时间 (毫秒)
        rt.on("aroundCoupon/getAroundCouponDetail", r -> {
            JsonObject c = st.find("aroundCoupons", "aroundCouponId", r.need("aroundCouponId"));
            if (c == null) {
                throw new Backend.Err("404", "优惠不存在");
            }
            JsonObject d = c.deepCopy();
            JsonObject m = st.find("shops", "merchantId", Store.str(c, "merchantId"));
            if (m != null) {
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : merchant(m).entrySet()) {
                    d.add(e.getKey(), e.getValue());
                }
            }
            d.addProperty("timeNow", System.currentTimeMillis());
            return d;
        });

        // 取消活动订单: 应答的 status 是结果码 (100 取消成功)
        rt.on("hiplayActivity/cancelOrder", r -> {
            JsonObject o = st.find("activityOrders", "orderId", r.need("orderId"));
            if (o == null) {
                throw new Backend.Err("404", "订单不存在");
            }
            o.addProperty("orderStatus", 4);
            JsonObject d = new JsonObject();
            d.add("orderId", o.get("orderId"));
            d.addProperty("status", "100");
            return d;
        });

        // 报名者列表, 带上活动的人数上限, 最少成行人数和报名单位
        rt.on("hiplayActivity/getActivityApplyUserById", r -> {
            JsonObject a = st.find("activities", "activityId", r.need("activityId"));
            if (a == null) {
                throw new Backend.Err("404", "活动不存在");
            }
            List<JsonObject> signs = st.where("activitySigns", "activityId", r.p("activityId"));
            signs.removeIf(s -> Store.num(s, "status") == 5); // 取消了的报名不列
            JsonObject o = new JsonObject();
            o.addProperty("needUser", Store.num(a, "needUser"));
            o.addProperty("minUser", Store.num(a, "minUser"));
            o.add("units", a.get("units"));
            o.addProperty("total", signs.size());
            o.add("list", Store.page(signs, r.pageNo(), r.pageSize()));
            return o;
        });

        // 活动秀列表: 每条带上发布者的昵称和头像, 封面作为秀的图片, 正文 (发布时的 JSON 文本) 的各组作为 showDetailInfo
        rt.on("hiplayActivity/getActivityShowListById", r -> {
            List<JsonObject> shows = st.where("activityShows", "activityId", r.need("activityId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : shows) {
                JsonObject d = s.deepCopy();
                JsonObject u = st.find("users", "xid", Store.str(s, "xid"));
                if (u != null) {
                    d.add("userName", u.get("nickName"));
                    d.add("creatorDefaultImg", u.get("headImage"));
                }
                d.add("image", s.get("coverImage"));
                String body = Store.str(s, "showDetail");
                d.add("showDetailInfo", body == null || body.isEmpty() ? new com.google.gson.JsonArray() : com.google.gson.JsonParser.parseString(body));
                out.add(d);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", out.size());
            o.add("list", Store.page(out, r.pageNo(), r.pageSize()));
            return o;
        });
    }

    /** 商户的名字, 图片 (第一张), 地址, 电话和位置, 用优惠接口的字段名. */
    private static JsonObject merchant(JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("merchantId", m.get("merchantId"));
        o.add("merchantName", m.get("merchantName"));
        com.google.gson.JsonElement pics = m.get("merchantPic");
        o.addProperty("merchantPic", pics != null && pics.isJsonArray() && pics.getAsJsonArray().size() > 0 ? pics.getAsJsonArray().get(0).getAsString() : "");
        o.add("merchantAddress", m.get("merchantAddr"));
        o.add("merchantTel", m.get("contactNo"));
        o.add("lat", m.get("lat"));
        o.add("lng", m.get("lng"));
        return o;
    }
}
