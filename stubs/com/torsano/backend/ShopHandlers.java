// Stand-in for the app's back end (its HTTP APIs can't be had): shops, products, cart, orders; payment answers unpaid unless a test marks an order paid.
package com.torsano.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城: 分类, 商品 (种子数据), 购物车 ("carts"), 订单 ("orders"). 金额以分计.
 * 订单状态 orderStatus: 1 待付款, 2 待发货, 3 待收货, 5 已取消, 7 已收货 (交易成功); 列表按同样的页签号筛选 (4 历史订单: 5 和 7).
 * 支付是个替身: 订单一直是待付款, 直到测试调用 {@link Backend#setPaid} 或 /backend/pay?orderId=.
 */
class ShopHandlers {

    static void register(final Routes rt) {
        final Store st = rt.store;

        // 分类与商品 (ProductApi, GoodsApi, product/)
        rt.on("product/getCategoryList", r -> Store.array(st.where("categories", "parentId", "0")));
        rt.on("product/getCategoryListWithId", r -> Store.array(st.where("categories", "parentId", r.need("categoryId"))));
        rt.on("product/getProductListByCategory", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("categories", "parentId", r.need("categoryId"))) {
                JsonObject o = c.deepCopy();
                o.add("appSpuList", spus(st, Store.str(c, "categoryId"), null));
                out.add(o);
            }
            return out;
        });
        Routes.H spuList = r -> {
            JsonArray all = spus(st, r.need("categoryId"), r.p("spuId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : all) {
                l.add(e.getAsJsonObject());
            }
            return Store.page(l, r.pageNo(), r.pageSize());
        };
        rt.on("product/getSpuProductListByCategory", spuList);
        Routes.H detail = r -> {
            JsonObject p = product(st, r.need("productId"));
            JsonObject o = p.deepCopy();
            o.add("image", Routes.address(p.get("image")));
            o.add("merchant", st.find("shops", "merchantId", Store.str(p, "merchantId")));
            o.add("skuList", Store.array(st.where("skus", "productId", Store.str(p, "productId"))));
            o.add("images", new JsonArray());
            o.getAsJsonArray("images").add(o.get("image"));
            // 规格: 种子里每个商品只有一个 sku, 规格值 "默认"
            JsonObject value = new JsonObject();
            value.addProperty("propertyValueId", 1);
            value.addProperty("propertyValueName", "默认");
            JsonObject property = new JsonObject();
            property.addProperty("propertyName", "规格");
            property.add("propertyValueList", new JsonArray());
            property.getAsJsonArray("propertyValueList").add(value);
            o.add("propertyList", new JsonArray());
            o.getAsJsonArray("propertyList").add(property);
            String user = r.p("userId", "xid");
            o.addProperty("isCollect", user != null && !st.where("collects", "targetId", Store.str(p, "productId")).isEmpty() ? "1" : "0");
            o.addProperty("evaluateNum", String.valueOf(st.where("evaluations", "productId", Store.str(p, "productId")).size()));
            return o;
        };
        rt.on("shop/get-product-detail", detail);
        rt.on("product/getProductDetail", detail);
        rt.on("shop/get-products-by-spu", r -> Routes.withAddress(st.where("products", "spuId", r.need("spuId")), "image"));
        rt.on("shop/get-products-by-merchant", r -> Routes.withAddress(st.where("products", "merchantId", r.need("merchantId")), "image"));
        rt.on("search/get-shop-detail", r -> shopDetail(st, r));

        // 购物车
        rt.on("shop/update-cart", r -> {
            JsonObject u = AccountHandlers.user(st, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.need("cartListStr")).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                JsonObject cart = st.find("carts", "cartId", Store.str(c, "cartId"));
                if (cart == null || !Store.str(u, "xid").equals(Store.str(cart, "xid"))) {
                    throw new Backend.Err("404", "购物车里没有该商品");
                }
                JsonObject sku = st.find("skus", "skuId", Store.str(cart, "skuId"));
                int stock = sku == null ? Integer.MAX_VALUE : Store.num(sku, "quantity");
                int q = Math.min(Math.max(1, Store.num(c, "quantity")), stock);
                cart.addProperty("quantity", q);
                JsonObject m = new JsonObject();
                m.add("cartId", cart.get("cartId"));
                m.addProperty("skuQuantity", q);
                out.add(m);
            }
            return out;
        });
        Routes.H addCart = r -> {
            JsonObject u = AccountHandlers.user(st, r);
            JsonObject sku = sku(st, r);
            int q = Math.max(1, r.i("quantity", 1));
            JsonObject cart = null;
            for (JsonObject c : st.where("carts", "xid", Store.str(u, "xid"), "skuId", Store.str(sku, "skuId"))) {
                cart = c;
            }
            if (cart == null) {
                cart = line(st, sku, 0);
                cart.add("xid", u.get("xid"));
                cart.addProperty("unitId", r.p("unitId"));
                st.add("carts", cart, "cartId");
            }
            q += Store.num(cart, "quantity");
            if (q > Store.num(sku, "quantity")) {
                throw new Backend.Err("471", "库存不足");
            }
            cart.addProperty("quantity", q);
            return null;
        };
        rt.on("shop/add-cart", addCart);
        rt.on("shop/add-to-cart", addCart);
        rt.on("product/addShopCart", addCart);
        rt.on("product/addToCart", addCart);
        rt.on("shop/get-cart-list", r -> {
            List<JsonObject> items = st.where("carts", "xid", Store.str(AccountHandlers.user(st, r), "xid"));
            int size = r.i("pageSize", 20);
            int page = Math.max(1, r.i("pageIndex", 1));
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : Store.page(items, page, size)) {
                l.add(e.getAsJsonObject());
            }
            return byMerchant(st, l);
        });
        rt.on("shop/delete-carts", r -> {
            String xid = Store.str(AccountHandlers.user(st, r), "xid");
            for (String id : r.need("ids").replaceAll("[\\[\\]\"]", "").split(",")) {
                JsonObject c = st.find("carts", "cartId", id.trim());
                if (c != null && xid.equals(Store.str(c, "xid"))) {
                    st.list("carts").remove(c);
                }
            }
            return null;
        });
        Routes.H buyNow = r -> {
            AccountHandlers.user(st, r);
            JsonObject sku = sku(st, r);
            int q = Math.max(1, r.i("quantity", 1));
            if (q > Store.num(sku, "quantity")) {
                throw new Backend.Err("471", "库存不足");
            }
            List<JsonObject> l = new ArrayList<>();
            l.add(line(st, sku, q));
            return withCoupons(st, r, byMerchant(st, l));
        };
        rt.on("shop/buy-now", buyNow);
        rt.on("shop/create-settlement", buyNow);
        rt.on("product/settleNow", buyNow);
        rt.on("product/buyNow", buyNow);
        Routes.H cartCount = r -> {
            int n = 0;
            for (JsonObject c : st.where("carts", "xid", Store.str(AccountHandlers.user(st, r), "xid"))) {
                n += Store.num(c, "quantity");
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", n);
            return o;
        };
        rt.on("shop/get-cart-count", cartCount);
        rt.on("product/getCartCount", cartCount);
        rt.on("product/getShoppingCartCount", cartCount);
        rt.on("shop/get-fine-goods", r -> Routes.withAddress(Store.page(st.where("products", "unitId", r.p("unitId"), "fine", "1"), r.pageNo(), r.pageSize()), "image"));
        rt.on("product/settlementDetail", r -> {
            String xid = Store.str(AccountHandlers.user(st, r), "xid");
            List<JsonObject> items = new ArrayList<>();
            for (String id : r.need("cartIds").split(",")) {
                JsonObject c = st.find("carts", "cartId", id.trim());
                if (c == null || !xid.equals(Store.str(c, "xid"))) {
                    throw new Backend.Err("404", "购物车里没有该商品");
                }
                items.add(c);
            }
            return withCoupons(st, r, byMerchant(st, items));
        });

        // 商品订单 (OrderApi, order/; OrderListApi, myorder/)
        rt.on("order/addOrder", r -> addOrder(st, r));
        rt.on("order/getZbOrderList", r -> orders(st, r));
        rt.on("myorder/getOrderList", r -> orders(st, r, "activityOrders")); // 我的订单里也有活动报名的订单 (orderType "3")
        rt.on("order/getZbOrderStatisticsInfo", r -> {
            int[] n = counts(st, r);
            JsonObject o = new JsonObject();
            o.addProperty("notPayOrderNum", String.valueOf(n[1]));
            o.addProperty("processOrderNum", String.valueOf(n[2] + n[3]));
            o.addProperty("historyOrderNum", String.valueOf(n[4] + n[5]));
            return o;
        });
        rt.on("myorder/getOrderStatisticsInfo", r -> {
            int[] n = counts(st, r);
            JsonObject o = new JsonObject();
            o.addProperty("payNotBalance", n[1]);
            o.addProperty("payShipped", n[2]);
            o.addProperty("payReceiveGoods", n[3]);
            o.addProperty("payHistory", n[4] + n[5]);
            return o;
        });
        rt.on("order/getOrderDetail", r -> order(st, r));
        rt.on("order/order/get-my-order-list", r -> orders(st, r));
        rt.on("order/order/get-shop-order-detail", r -> checkOrder(st, order(st, r))); // 周边订单的去支付读作 CheckOrderResponse
        rt.on("order/payCheckOrder", r -> {
            JsonObject o = order(st, r);
            if (!"1".equals(Store.str(o, "orderStatus"))) {
                throw new Backend.Err("470", "订单不是待付款状态");
            }
            return checkOrder(st, o);
        });
        rt.on("order/cancelOrder", r -> {
            JsonObject o = order(st, r);
            if (!"1".equals(Store.str(o, "orderStatus"))) {
                throw new Backend.Err("470", "只有待付款的订单可以取消");
            }
            o.addProperty("orderStatus", "5");
            return null;
        });
        rt.on("order/confirmReceipt", r -> {
            JsonObject o = order(st, r);
            if (!"3".equals(Store.str(o, "orderStatus"))) {
                throw new Backend.Err("470", "订单还未发货");
            }
            o.addProperty("orderStatus", "7");
            o.addProperty("evaluated", 0);
            for (com.google.gson.JsonElement e : o.getAsJsonArray("orderItemList")) {
                e.getAsJsonObject().addProperty("commentFlag", "0"); // 未评价: 列表据此给出 评价晒单
            }
            return null;
        });
        rt.on("order/getUnEvaluateOrderList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : mine(st, r)) {
                if ("7".equals(Store.str(o, "orderStatus")) && Store.num(o, "evaluated") == 0) {
                    JsonObject e = new JsonObject();
                    e.add("orderId", o.get("orderId"));
                    e.add("productName", o.get("orderName"));
                    e.add("image", o.get("coverImage"));
                    out.add(e);
                }
            }
            return out;
        });

        // 支付渠道下单 (OEPayActivity, app/payment/): 记下请求, 回答未支付 (余额支付 status 0, 支付宝的签名为空)
        Routes.H pay = r -> {
            JsonObject o = (JsonObject) unpaid(st, "payRecords").handle(r);
            o.addProperty("status", "0");
            o.addProperty("sign", "");
            return o;
        };
        for (String channel : new String[]{"addPaymentRecordInner", "addPaymentRecordClient", "addPaymentRecord", "addWXpayClient", "addUnionPayClient", "addYueLife"}) {
            rt.on("app/payment/" + channel, pay);
        }

        // 测试用: 把订单设为已支付 (支付替身本身永远回未支付)
        rt.on("backend/pay", r -> {
            if (!markPaid(st, r.need("orderId"))) {
                throw new Backend.Err("404", "订单不存在");
            }
            return null;
        });
    }

    /** 支付类接口的替身: 记下这笔支付请求, 回答未支付. */
    static Routes.H unpaid(final Store st, final String coll) {
        return r -> {
            JsonObject o = r.all();
            o.addProperty("payStatus", 0);
            st.add(coll, o, "id");
            JsonObject d = new JsonObject();
            d.add("id", o.get("id"));
            d.addProperty("payStatus", 0);
            d.addProperty("payResult", "未支付");
            return d;
        };
    }

    static boolean markPaid(Store st, String orderId) {
        if (Routes.carPaid(st, orderId)) {
            return true;
        }
        JsonObject o = st.find("orders", "orderId", orderId);
        if (o == null) {
            o = st.find("activityOrders", "orderId", orderId);
        }
        JsonObject fee = st.find("feeOrders", "serialNo", orderId);
        if (o == null && fee == null) {
            fee = st.find("feeOrders", "id", orderId);
        }
        if (fee != null) {
            // 物业费订单: 所含各项费用设为已缴 (payStatus 2)
            fee.addProperty("payStatus", 2);
            for (String id : Store.str(fee, "feeIds").replaceAll("[\\[\\]\"]", "").split(",")) {
                JsonObject f = st.find("fees", "id", id.trim());
                if (f != null) {
                    f.addProperty("payStatus", 2);
                }
            }
            Backend.log("物业费订单 " + orderId + " 已设为已支付");
            return true;
        }
        JsonObject sdk = st.find("sdkOrders", "order_no", orderId);
        if (sdk != null) {
            sdk.addProperty("order_status", 2);
            sdk.addProperty("pay_state", 2);
            sdk.addProperty("pay_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            Backend.log("短剧订单 " + orderId + " 已设为已支付");
            return true;
        }
        if (o == null) {
            return false;
        }
        o.addProperty("payStatus", "1");
        o.addProperty("orderStatus", "2");
        Backend.log("订单 " + orderId + " 已设为已支付");
        return true;
    }

    /** 请求里的 sku (skuId; 只给 productId 时取该商品的第一个 sku). */
    private static JsonObject sku(Store st, Req r) throws Backend.Err {
        String skuId = r.p("skuId");
        JsonObject sku = skuId != null ? st.find("skus", "skuId", skuId) : st.find("skus", "productId", r.p("productId"));
        if (sku == null) {
            throw new Backend.Err("404", "商品规格不存在");
        }
        return sku;
    }

    /** 一行商品 (购物车项或立即购买的结算项). */
    private static JsonObject line(Store st, JsonObject sku, int quantity) {
        JsonObject p = st.find("products", "productId", Store.str(sku, "productId"));
        JsonObject c = new JsonObject();
        c.add("skuId", sku.get("skuId"));
        c.add("productId", sku.get("productId"));
        c.add("productName", p == null ? null : p.get("productName"));
        c.add("image", p == null ? null : Routes.address(p.get("image")));
        c.add("merchantId", p == null ? null : p.get("merchantId"));
        c.add("productStatus", p == null ? null : p.get("productStatus"));
        c.add("price", sku.get("price"));
        c.add("propertyValueArray", sku.get("propertyValueArray"));
        c.add("skuQuantity", sku.get("quantity"));
        c.addProperty("quantity", quantity);
        return c;
    }

    private static JsonObject product(Store st, String id) throws Backend.Err {
        JsonObject p = st.find("products", "productId", id);
        if (p == null) {
            throw new Backend.Err("404", "商品不存在");
        }
        return p;
    }

    /** 分类页右侧 (TypeAdResponse): 各子分类带上它的 spu, 以及该分类的广告. */
    static JsonArray typeAds(Store st, Req r) throws Backend.Err {
        String categoryId = r.need("categoryId");
        JsonArray out = new JsonArray();
        for (JsonObject c : st.where("categories", "parentId", categoryId)) {
            JsonObject o = new JsonObject();
            o.add("categoryId", c.get("categoryId"));
            o.add("categoryName", c.get("categoryName"));
            o.add("appSpuList", spus(st, Store.str(c, "categoryId"), null));
            o.add("advertList", Store.array(st.where("ads", "categoryId", categoryId)));
            out.add(o);
        }
        return out;
    }

    /** 分类下的 spu, 每个带上它的商品 (ChildItem). */
    private static JsonArray spus(Store st, String categoryId, String spuId) {
        Map<String, JsonObject> spus = new LinkedHashMap<>();
        for (JsonObject p : st.where("products", "categoryId", categoryId, "spuId", spuId)) {
            String id = Store.str(p, "spuId");
            JsonObject s = spus.get(id);
            if (s == null) {
                s = new JsonObject();
                s.add("spuId", p.get("spuId"));
                s.add("spuName", p.get("spuName"));
                s.add("image", Routes.address(p.get("image")));
                s.add("categoryId", p.get("categoryId"));
                s.add("productList", new JsonArray());
                spus.put(id, s);
            }
            s.getAsJsonArray("productList").add(Routes.withAddress(java.util.Collections.singletonList(p), "image").get(0));
        }
        JsonArray a = new JsonArray();
        for (JsonObject s : spus.values()) {
            a.add(s);
        }
        return a;
    }

    static JsonObject shopDetail(Store st, Req r) throws Backend.Err {
        JsonObject s = st.find("shops", "merchantId", r.need("merchantId"));
        if (s == null) {
            throw new Backend.Err("404", "商户不存在");
        }
        JsonObject o = s.deepCopy();
        JsonArray goods = new JsonArray();
        for (JsonObject p : st.where("products", "merchantId", Store.str(s, "merchantId"))) {
            JsonObject g = new JsonObject();
            g.add("goodsId", p.get("productId"));
            g.add("goodsName", p.get("productName"));
            g.add("goodsSmallPic", Routes.address(p.get("image")));
            g.add("marketPrice", p.get("marketPrice"));
            g.add("saleUnitPrice", p.get("priceLow"));
            g.add("storeAmount", p.get("totalQuantity"));
            goods.add(g);
        }
        o.add("goodsList", goods);
        o.addProperty("evaluateCount", String.valueOf(st.where("evaluations", "merchantId", Store.str(s, "merchantId")).size()));
        // 是否收藏: "1" 当用户 (请求带的 userId, xid 或 token) 收藏过这家店, 否则 (含未登录) "0";
        // 应用的收藏请求 (CollectRequest) 把用户编号 (userId) 放在 xid 里
        String collect = "0";
        try {
            JsonObject u = AccountHandlers.user(st, r);
            for (JsonObject c : st.where("collects", "targetId", Store.str(s, "merchantId"))) {
                if (Store.str(u, "xid").equals(Store.str(c, "xid")) || Store.str(u, "userId").equals(Store.str(c, "xid"))) {
                    collect = "1";
                }
            }
        } catch (Backend.Err notLoggedIn) {
        }
        o.addProperty("isMyCollect", collect);
        return o;
    }

    /** 购物车项按商户分组, 每组带上小计 (分). */
    private static JsonArray byMerchant(Store st, List<JsonObject> items) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject c : items) {
            String m = Store.str(c, "merchantId");
            JsonObject g = groups.get(m);
            if (g == null) {
                JsonObject shop = st.find("shops", "merchantId", m);
                g = new JsonObject();
                g.addProperty("merchantId", m);
                g.addProperty("merchantName", shop == null ? null : Store.str(shop, "merchantName"));
                g.addProperty("groupName", shop == null ? null : Store.str(shop, "merchantName"));
                g.add("cartList", new JsonArray());
                g.addProperty("valid", false);
                g.addProperty("totalPrice", 0);
                groups.put(m, g);
            }
            g.getAsJsonArray("cartList").add(c);
            // 本店有可买的商品 (有库存且在售, 同应用对每行的判断) 时这组有效
            if (Store.num(c, "skuQuantity") > 0 && "1".equals(Store.str(c, "productStatus"))) {
                g.addProperty("valid", true);
            }
            g.addProperty("totalPrice", Store.num(g, "totalPrice") + Store.num(c, "price") * Store.num(c, "quantity"));
            g.add("amountTotal", g.get("totalPrice"));
        }
        // 结算页的选项: 在线支付 (payType 2, 默认) 或货到付款; 送货上门, 免运费
        for (JsonObject g : groups.values()) {
            g.addProperty("payType", "2");
            g.addProperty("deliveryCost", 0);
            g.add("payList", new JsonArray());
            g.getAsJsonArray("payList").add(option("payType", "2", "payName", "在线支付", "1"));
            g.getAsJsonArray("payList").add(option("payType", "1", "payName", "货到付款", "0"));
            g.add("deliveryList", new JsonArray());
            JsonObject d = option("deliveryType", "1", "deliveryName", "送货上门", "1");
            d.addProperty("deliveryCost", 0);
            g.getAsJsonArray("deliveryList").add(d);
        }
        JsonArray a = new JsonArray();
        for (JsonObject g : groups.values()) {
            a.add(g);
        }
        return a;
    }

    /**
     * 结算组带上用户能用的优惠券 (couponsList): 未用过的 (couponsDetailStatus 0) 商城券 (zbCouponsMark 0)
     * 或这家店的周边券 (zbBusinessId), 组小计 (分) 满券的 orderAmount (元).
     */
    private static JsonArray withCoupons(Store st, Req r, JsonArray groups) throws Backend.Err {
        String xid = Store.str(AccountHandlers.user(st, r), "xid");
        for (JsonElement e : groups) {
            JsonObject g = e.getAsJsonObject();
            g.add("couponsList", new JsonArray());
            for (JsonObject c : st.where("userCoupons", "xid", xid)) {
                if (usable(c, g)) {
                    g.getAsJsonArray("couponsList").add(c);
                }
            }
        }
        return groups;
    }

    private static boolean usable(JsonObject coupon, JsonObject group) {
        boolean shop = Store.num(coupon, "zbCouponsMark") == 0 || Store.str(group, "merchantId").equals(Store.str(coupon, "zbBusinessId"));
        return Store.num(coupon, "couponsDetailStatus") == 0 && shop
                && Store.money(coupon, "orderAmount").movePointRight(2).intValue() <= Store.num(group, "totalPrice");
    }

    private static JsonObject option(String typeKey, String type, String nameKey, String name, String isDefault) {
        JsonObject o = new JsonObject();
        o.addProperty(typeKey, type);
        o.addProperty(nameKey, name);
        o.addProperty("isDefault", isDefault);
        return o;
    }

    /**
     * 下单: orderList 里每组的 skuList 给出 skuId (或 cartId) 与数量; 价格按 sku 计 (分), 库存扣减,
     * 用到的购物车项删掉; 组里选用的优惠券 (couponsId) 用得上时从实付里减去, 记为已用. 订单为待付款.
     */
    private static JsonObject addOrder(Store st, Req r) throws Backend.Err {
        JsonObject u = AccountHandlers.user(st, r);
        JsonElement groups = r.body.get("orderList");
        if (groups == null || !groups.isJsonArray() || groups.getAsJsonArray().size() == 0) {
            throw new Backend.Err("400", "缺少参数: orderList");
        }
        int total = 0;
        String name = null;
        String cover = null;
        JsonArray lines = new JsonArray();
        List<JsonObject> usedCarts = new ArrayList<>();
        int discount = 0;
        List<JsonObject> usedCoupons = new ArrayList<>();
        boolean online = false; // 每组都选货到付款 (payType 1) 的订单不用付款, 直接待发货; 否则待付款
        for (JsonElement ge : groups.getAsJsonArray()) {
            online |= !"1".equals(Store.str(ge.getAsJsonObject(), "payType"));
            int groupStart = total;
            JsonElement skus = ge.getAsJsonObject().get("skuList");
            if (skus == null || !skus.isJsonArray()) {
                throw new Backend.Err("400", "缺少参数: skuList");
            }
            for (JsonElement se : skus.getAsJsonArray()) {
                JsonObject line = se.getAsJsonObject();
                JsonObject cart = st.find("carts", "cartId", Store.str(line, "cartId"));
                String skuId = Store.str(line, "skuId") != null ? Store.str(line, "skuId") : Store.str(cart, "skuId");
                JsonObject sku = st.find("skus", "skuId", skuId);
                if (sku == null) {
                    throw new Backend.Err("404", "商品规格不存在");
                }
                int q = Store.num(line, "quantity") > 0 ? Store.num(line, "quantity") : Math.max(1, Store.num(cart, "quantity"));
                if (Store.num(sku, "quantity") < q) {
                    throw new Backend.Err("471", "库存不足");
                }
                sku.addProperty("quantity", Store.num(sku, "quantity") - q);
                JsonObject p = st.find("products", "productId", Store.str(sku, "productId"));
                JsonObject l = new JsonObject();
                l.add("skuId", sku.get("skuId"));
                l.add("productId", sku.get("productId"));
                l.add("productName", p == null ? null : p.get("productName"));
                l.add("image", p == null ? null : Routes.address(p.get("image")));
                l.add("price", sku.get("price"));
                l.addProperty("quantity", q);
                lines.add(l);
                total += Store.num(sku, "price") * q;
                if (name == null && p != null) {
                    name = Store.str(p, "productName");
                    cover = Store.str(l, "image");
                }
                if (cart != null) {
                    usedCarts.add(cart);
                }
            }
            // 这组选用的优惠券 (couponsId): 用户的, 这组用得上的才减
            JsonObject group = new JsonObject();
            group.add("merchantId", ge.getAsJsonObject().get("merchantId"));
            group.addProperty("totalPrice", total - groupStart);
            String couponsId = Store.str(ge.getAsJsonObject(), "couponsId");
            for (JsonObject c : st.where("userCoupons", "xid", Store.str(u, "xid"), "couponsId", couponsId)) {
                if (couponsId != null && usable(c, group) && !usedCoupons.contains(c)) {
                    discount += Store.money(c, "couponsAmount").movePointRight(2).intValue();
                    usedCoupons.add(c);
                }
            }
        }
        st.list("carts").removeAll(usedCarts);
        for (JsonObject c : usedCoupons) {
            c.addProperty("couponsDetailStatus", 1);
        }
        JsonObject o = new JsonObject();
        long id = st.nextId();
        o.addProperty("orderId", String.valueOf(id));
        o.addProperty("orderNo", "ZB" + System.currentTimeMillis() + id);
        o.add("xid", u.get("xid"));
        o.addProperty("unitId", r.p("unitId"));
        o.addProperty("addressId", r.p("addressId"));
        o.addProperty("orderType", "1");
        o.addProperty("orderStatus", online ? "1" : "2");
        o.addProperty("payType", online ? "2" : "1");
        o.addProperty("homePay", online ? 0 : 1);
        o.addProperty("payStatus", "0");
        o.addProperty("shippingStatus", "0");
        o.addProperty("orderName", name);
        o.addProperty("coverImage", cover);
        o.addProperty("orderAmount", String.valueOf(total));
        o.addProperty("realPayAmount", String.valueOf(Math.max(0, total - discount)));
        o.addProperty("discountAmount", discount);
        o.addProperty("deliveryCost", "0");
        o.addProperty("orderNum", String.valueOf(lines.size()));
        o.addProperty("orderTime", String.valueOf(System.currentTimeMillis())); // 列表按毫秒数显示
        o.add("productList", lines);
        o.add("orderItemList", lines);
        st.add("orders", o, null);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", id);
        d.add("orderNo", o.get("orderNo"));
        d.add("businessId", o.get("orderId"));
        d.add("orderName", o.get("orderName"));
        d.add("realPayAmount", o.get("realPayAmount"));
        d.addProperty("myBalance", Store.money(u, "userMoney").movePointRight(2).toPlainString()); // 分
        d.addProperty("myIntegral", Store.str(u, "rankPoints"));
        return d;
    }

    /** 当前用户的订单 (xid, userId 或 token 认人). */
    private static List<JsonObject> mine(Store st, Req r) throws Backend.Err {
        return st.where("orders", "xid", Store.str(AccountHandlers.user(st, r), "xid"));
    }

    private static JsonArray orders(Store st, Req r, String... moreColls) throws Backend.Err {
        String tab = r.p("orderStatus", "status", "orderType", "type");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = mine(st, r);
        for (String coll : moreColls) {
            all.addAll(st.where(coll, "xid", Store.str(AccountHandlers.user(st, r), "xid")));
        }
        for (JsonObject o : all) {
            String s = Store.str(o, "orderStatus");
            if (tab == null || "0".equals(tab) || tab.equals(s) || ("4".equals(tab) && ("5".equals(s) || "7".equals(s)))) {
                out.add(addressed(o));
            }
        }
        return Store.page(out, r.pageNo(), r.pageSize());
    }

    /** 种子订单的图片只记了路径: 封面和各件商品的图片带上后端地址. */
    static JsonObject addressed(JsonObject o) {
        if (o.has("orderItemList")) {
            o.add("coverImage", Routes.address(o.get("coverImage")));
            for (com.google.gson.JsonElement e : o.getAsJsonArray("orderItemList")) {
                e.getAsJsonObject().add("image", Routes.address(e.getAsJsonObject().get("image")));
            }
        }
        return o;
    }

    private static int[] counts(Store st, Req r) throws Backend.Err {
        int[] n = new int[6];
        for (JsonObject o : mine(st, r)) {
            n[Math.min(5, Math.max(0, Store.num(o, "orderStatus")))]++;
        }
        return n;
    }

    private static JsonObject order(Store st, Req r) throws Backend.Err {
        JsonObject u = AccountHandlers.user(st, r);
        JsonObject o = st.find("orders", "orderId", r.need("orderId", "id"));
        if (o == null || !Store.str(u, "xid").equals(Store.str(o, "xid"))) {
            throw new Backend.Err("404", "订单不存在");
        }
        return o;
    }

    /** 订单的支付检查 (CheckOrderResponse): 订单号和名称, 实付款, 住户的余额和积分. */
    private static JsonObject checkOrder(Store st, JsonObject o) {
        JsonObject u = st.find("users", "xid", Store.str(o, "xid"));
        JsonObject c = new JsonObject();
        c.add("businessId", o.get("orderId"));
        c.add("orderNo", o.get("orderNo"));
        c.add("orderName", o.get("orderName"));
        c.addProperty("realPayAmount", Store.num(o, "realPayAmount"));
        c.addProperty("myBalance", Store.money(u, "userMoney").movePointRight(2)); // 分, 同 realPayAmount
        c.addProperty("myIntegral", u == null ? "0" : Store.str(u, "rankPoints"));
        return c;
    }

    /** 活动报名的订单 (ActivityApi addHiplayActivityOrder): 金额 (分) 取活动的报名费, 为待付款. */
    static JsonObject activityOrder(Store st, Req r) throws Backend.Err {
        JsonObject u = AccountHandlers.user(st, r);
        JsonObject a = st.find("activities", "activityId", r.need("hiplayActivityId", "activityId"));
        if (a == null) {
            throw new Backend.Err("404", "活动不存在");
        }
        int people = Math.max(1, r.i("joinNum", 1));
        JsonObject o = r.all();
        long id = st.nextId();
        o.addProperty("orderId", String.valueOf(id));
        o.addProperty("orderNo", "HP" + System.currentTimeMillis() + id);
        o.add("xid", u.get("xid"));
        o.add("activityName", a.get("activityName"));
        o.add("coverImage", a.get("coverImage"));
        // 活动的报名费是元, 订单的金额是分 (我的订单按分显示)
        String yuan = Store.str(a, "joinCost");
        long cost = Math.round(Double.parseDouble(yuan == null ? "0" : yuan) * 100) * people;
        o.addProperty("joinCost", String.valueOf(cost));
        o.addProperty("realPayAmount", String.valueOf(cost));
        o.addProperty("orderStatus", cost == 0 ? "2" : "1");
        o.addProperty("payStatus", cost == 0 ? "1" : "0");
        o.addProperty("orderType", "3");
        o.addProperty("orderTime", String.valueOf(System.currentTimeMillis())); // 我的订单按毫秒数显示
        o.add("units", a.get("units"));
        o.addProperty("orderNum", String.valueOf(people));
        o.add("orderItemList", new JsonArray());
        st.add("activityOrders", o, null);
        JsonObject d = new JsonObject();
        d.add("orderId", o.get("orderId"));
        d.add("orderNo", o.get("orderNo"));
        d.add("payStatus", o.get("payStatus"));
        d.addProperty("status", "100"); // 结果码: 100 下单成功
        return d;
    }

    /** 物业费下单: 把选中的待缴费用合成一笔 (GetOrderResponse.Data: serialNo, id, amount). */
    static JsonObject feeOrder(Store st, Req r) throws Backend.Err {
        int amount = 0;
        String ids = r.need("ids", "paymentIds", "id");
        for (String id : ids.replaceAll("[\\[\\]\"]", "").split(",")) {
            JsonObject f = st.find("fees", "id", id.trim());
            if (f == null) {
                throw new Backend.Err("404", "费用不存在");
            }
            if (Store.num(f, "payStatus") == 2) {
                throw new Backend.Err("409", "费用已缴: " + Store.str(f, "payTerm"));
            }
            amount += Store.num(f, "amount");
        }
        JsonObject o = new JsonObject();
        long id = st.nextId();
        o.addProperty("id", id);
        o.addProperty("serialNo", "WY" + System.currentTimeMillis() + id);
        o.addProperty("amount", amount);
        o.addProperty("payStatus", 0);
        o.addProperty("feeIds", ids);
        st.add("feeOrders", o, null);
        return o;
    }
}
