// Stand-in for the app's back end (its HTTP APIs can't be had): the com.torsano.commerce screens' shops, coupons, products, ads and collects.
package com.torsano.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 周边商户与优惠券 (commerce 部分的接口): 商户, 优惠券 ("coupons"), 商品, 广告, 收藏, 评价.
 * 商品与购物车沿用 {@link ShopHandlers} 的数据.
 */
class CommerceHandlers {

    static void register(final Routes rt) {
        final Store st = rt.store;

        // 商户 (CartService, aroundCouponNew/; AccountService, merchant/; SearchApi, zb/)
        Routes.H shop = r -> shopModel(st, shopOf(st, r.need("shopId", "merchantId")), r.p("xid", "userId"));
        rt.on("aroundCouponNew/getShop", shop);
        rt.on("aroundCouponNew/getScanShop", shop);
        rt.on("aroundCouponNew/collectShop", r -> {
            String shopId = shopOf(st, r.need("shopId")).get("merchantId").getAsString();
            List<JsonObject> mine = rt.filter(r, "collects", "xid", "userId", "shopId=targetId");
            boolean collect = r.i("isCollect", mine.isEmpty() ? 1 : 0) == 1;
            st.list("collects").removeAll(mine);
            if (collect) {
                JsonObject c = rt.create(r, "collects", "id");
                c.addProperty("targetId", shopId);
                c.addProperty("type", r.p("collectType") != null ? r.p("collectType") : "shop");
            }
            return collect ? 1 : 0;
        });
        rt.on("zb/getShopDetail", r -> ShopHandlers.shopDetail(st, r));
        rt.on("zb/modifyShop", rt.act("shopCorrections"));
        rt.on("merchant/getShopServices", rt.all("shopServices"));
        rt.on("merchant/getMerchantVideoUserId", r -> {
            JsonObject s = shopOf(st, r.need("merchantId", "shopId"));
            // A call record is stored under a new callId, but no video session is set up in this
            // stub.
            JsonObject call = rt.create(r, "videoCalls", "callId");
            // 视频通话是个替身: 商户永远不在线
            JsonObject o = new JsonObject();
            o.add("callId", call.get("callId"));
            o.add("sellerName", s.get("merchantName"));
            o.add("sellerPhoneNum", s.get("contactNo"));
            o.addProperty("sellerIsOnline", false);
            return o;
        });
        rt.on("merchant/hangUpVideo", rt.act("videoCallEnds"));

        // 优惠券
        Routes.H coupons = r -> {
            JsonArray a = new JsonArray();
            for (JsonElement c : Store.page(coupons(rt, st, r, "categoryId", "shopId", "cityCode"), r.pageNo(), r.pageSize())) {
                a.add(couponView(st, c.getAsJsonObject(), r.p("xid")));
            }
            return a;
        };
        rt.on("aroundCouponNew/getRedList", coupons);
        rt.on("aroundCouponNew/getCoupons", coupons);
        rt.on("aroundCouponNew/getCouponTypes", r -> {
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject c : coupons(rt, st, r, "cityCode")) {
                String id = Store.str(c, "categoryId");
                JsonObject t = types.get(id);
                if (t == null) {
                    t = new JsonObject();
                    t.addProperty("categoryId", id);
                    t.add("categoryName", c.get("categoryName"));
                    t.addProperty("categoryCount", 0);
                    types.put(id, t);
                }
                t.addProperty("categoryCount", Store.num(t, "categoryCount") + 1);
            }
            JsonArray a = new JsonArray();
            for (JsonObject t : types.values()) {
                a.add(t);
            }
            return a;
        });
        rt.on("aroundCouponNew/getCoupon", r -> {
            JsonObject red = rt.get(r, "coupons", "redId");
            JsonObject s = st.find("shops", "merchantId", Store.str(red, "shopId"));
            JsonObject o = new JsonObject();
            o.add("red", couponView(st, red, r.p("xid")));
            o.add("productList", productViews(st, Store.str(red, "shopId")));
            JsonArray shops = new JsonArray();
            if (s != null) {
                shops.add(shopModel(st, s, r.p("xid", "userId")));
            }
            o.add("shopList", shops);
            return o;
        });
        rt.on("aroundCouponNew/receiveCoupon", r -> { // 1 领取成功, 2 已领完, 4 已领过
            JsonObject red = rt.get(r, "coupons", "redId");
            if (!st.where("receivedCoupons", "xid", r.need("xid"), "redId", Store.str(red, "redId")).isEmpty()) {
                return 4;
            }
            if (Store.num(red, "count") <= 0) {
                return 2;
            }
            red.addProperty("count", Store.num(red, "count") - 1);
            JsonObject got = rt.create(r, "receivedCoupons", "id");
            got.add("redId", red.get("redId"));
            // The coupon code is only the redId followed by the new record's id; for example,
            // redId 7 and id 12 give "Q712". Nothing else issues or checks it here.
            got.addProperty("qrCode", "Q" + Store.str(red, "redId") + Store.str(got, "id"));
            return 1;
        });

        // 商品 (CartService, commerce ProductApi, OrderService, SearchApi, AdApi)
        Routes.H products = r -> {
            String shopIds = r.p("shopIds");
            String kw = r.p("keyword", "keyWord", "key", "searchKey", "productName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : rt.filter(r, "products", "categoryId", "merchantId", "shopId=merchantId", "advertId", "spuId")) {
                if (shopIds != null && !("," + shopIds + ",").contains("," + Store.str(p, "merchantId") + ",")) {
                    continue;
                }
                if (kw != null && !String.valueOf(Store.str(p, "productName")).contains(kw)) {
                    continue;
                }
                out.add(p);
            }
            return Routes.withAddress(Store.page(out, r.pageNo(), r.pageSize()), "image");
        };
        rt.on("aroundCouponNew/getProductList", products);
        rt.on("aroundCouponNew/getProducts", products);
        rt.on("product/getProductList", products);
        rt.on("coupons/getShopProducts", products);
        rt.on("zb/searchProducts", products);
        rt.on("advert/getAdvertProducts", products);
        rt.on("aroundCouponNew/getProductDetail", r -> {
            JsonObject p = rt.get(r, "products", "productId").deepCopy();
            p.add("image", Routes.address(p.get("image")));
            return p;
        });

        // 广告 (AdApi, advert/)
        rt.on("advert/getAds", rt.list("ads", "module=advertModule", "positionCode=advertLocation", "unitId"));
        rt.on("advert/getModuleAds", rt.list("ads", "module=advertModule", "unitId"));
        rt.on("advert/getHomeTabs", rt.all("homeTabs", "unitId"));
        rt.on("advert/getLivingHomeList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.list("homeTabs")) {
                JsonObject o = new JsonObject();
                o.add("basicName", t.get("basicName"));
                o.add("list", Store.array(st.where("ads", "basicId", Store.str(t, "basicId"))));
                out.add(o);
            }
            return out;
        });

        // 收藏 (commerce CollectApi, collect/)
        rt.on("collect/addCollect", r -> { // 店铺页的收藏 (CollectRequest 把用户编号放在 xid 里): 记在用户 (xid) 名下
            String target = r.need("objectId", "targetId", "productId", "shopId");
            String xid = Store.str(AccountHandlers.user(st, r), "xid");
            if (st.where("collects", "xid", xid).stream().noneMatch(c -> target.equals(Store.str(c, "targetId")))) {
                JsonObject c = rt.create(r, "collects", "id");
                c.addProperty("xid", xid);
                c.addProperty("targetId", target);
            }
            return null;
        });
        rt.on("collect/collect", r -> { // 商品详情的收藏: 记在用户 (xid) 名下, 我的收藏 (get-collect-list) 列出
            String target = r.need("objectId", "targetId", "productId", "shopId");
            String xid = Store.str(AccountHandlers.user(st, r), "xid");
            if (st.where("collects", "xid", xid).stream().noneMatch(c -> target.equals(Store.str(c, "targetId")))) {
                JsonObject c = rt.create(r, "collects", "id");
                JsonObject p = st.find("products", "productId", target);
                c.addProperty("xid", xid);
                c.addProperty("targetId", target);
                c.addProperty("objectId", target);
                c.addProperty("collectId", Store.str(c, "id"));
                c.addProperty("objectName", p == null ? null : Store.str(p, "productName"));
                c.addProperty("status", 1);
            }
            return null;
        });
        rt.on("collect/cancelCollect", r -> {
            String target = r.need("objectId", "targetId", "productId", "shopId");
            String xid = Store.str(AccountHandlers.user(st, r), "xid");
            st.list("collects").removeIf(c -> target.equals(Store.str(c, "targetId")) && xid.equals(Store.str(c, "xid")));
            return null;
        });

        // 评价 (CommentPresenter, comment/)
        rt.on("comment/getEvaluateList", rt.list("evaluations", "xid", "userId", "objectId=productId"));
        rt.on("comment/getProductEvaluateList", rt.list("evaluations", "productId", "objectId=productId"));
        rt.on("comment/getShopEvaluateList", rt.list("evaluations", "merchantId", "shopId=merchantId"));

        // 其余
        rt.on("hiplayActivity/setAttention", r -> {
            rt.get(r, "activities", "activityId");
            List<JsonObject> mine = rt.filter(r, "attentions", "activityId", "xid");
            st.list("attentions").removeAll(mine);
            int on = r.i("attention", mine.isEmpty() ? 1 : 0);
            if (on == 1) {
                rt.create(r, "attentions", "id", "xid");
            }
            JsonObject o = new JsonObject();
            o.addProperty("activityId", r.i("activityId", 0));
            o.addProperty("type", on);
            return o;
        });
        rt.on("main/getAddressList", r -> {
            JsonObject u = AccountHandlers.user(st, r);
            return Store.page(st.where("addresses", "xid", Store.str(u, "xid")), r.pageNo(), r.pageSize());
        });
        rt.on("basedata/getDistricts", r -> {
            JsonObject city = st.find("areas", "code", r.need("cityCode"));
            JsonObject province = city == null ? null : st.find("areas", "code", Store.str(city, "parentCode"));
            JsonArray out = new JsonArray();
            for (JsonObject t : st.where("areas", "level", "3", "parentCode", r.p("cityCode"))) {
                JsonObject d = new JsonObject();
                d.add("townCode", t.get("code"));
                d.add("townName", t.get("name"));
                d.add("cityCode", city.get("code"));
                d.add("cityName", city.get("name"));
                d.add("provinceCode", province == null ? null : province.get("code"));
                d.add("provinceName", province == null ? null : province.get("name"));
                // openModule is fixed at 1 for every district in this stub, so each one is
                // reported open.
                d.addProperty("openModule", 1);
                out.add(d);
            }
            return out;
        });
    }

    /** 给某用户看的优惠券: sta 是对他的状态 (1 可领取, 3 已领取, 带券码; 6 已领完), 带上商户名和适用店铺, 商品. */
    private static JsonObject couponView(Store st, JsonObject red, String xid) {
        JsonObject o = red.deepCopy();
        JsonObject s = st.find("shops", "merchantId", Store.str(red, "shopId"));
        o.add("shopName", s == null ? null : s.get("merchantName"));
        o.add("shopPhone", s == null ? null : s.get("contactNo"));
        o.addProperty("shopMsg", "适用" + (s == null ? 0 : 1) + "家店铺");
        o.addProperty("productMsg", "适用" + st.where("products", "merchantId", Store.str(red, "shopId")).size() + "件商品");
        List<JsonObject> got = st.where("receivedCoupons", "xid", xid == null ? "" : xid, "redId", Store.str(red, "redId"));
        o.addProperty("sta", !got.isEmpty() ? 3 : Store.num(red, "count") <= 0 ? 6 : 1);
        o.add("qrCode", got.isEmpty() ? null : got.get(0).get("qrCode"));
        return o;
    }

    private static JsonObject shopOf(Store st, String id) throws Backend.Err {
        JsonObject s = st.find("shops", "merchantId", id);
        if (s == null) {
            throw new Backend.Err("404", "商户不存在");
        }
        return s;
    }

    /** 按请求筛的券: 同名字段 (filters), 区 (townCode, 券的商户所在小区的区) 和服务 (shopService 如 "1,2", 商户都提供的). */
    private static List<JsonObject> coupons(Routes rt, Store st, Req r, String... filters) {
        String town = r.p("townCode");
        String services = r.p("shopService");
        List<JsonObject> l = rt.filter(r, "coupons", filters);
        l.removeIf(c -> {
            JsonObject s = st.find("shops", "merchantId", Store.str(c, "shopId"));
            if (town != null && !town.equals(Store.str(st.find("units", "unitId", Store.str(s, "unitId")), "townCode"))) {
                return true;
            }
            JsonElement ids = s == null ? null : s.get("serviceIds");
            for (String id : services == null ? new String[0] : services.split(",")) {
                if (ids == null || !ids.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(id))) {
                    return true;
                }
            }
            return false;
        });
        return l;
    }

    /** 商户转成 ShopModel 的样子, 带上商品, 服务与是否已收藏. */
    private static JsonObject shopModel(Store st, JsonObject s, String user) {
        JsonObject o = s.deepCopy();
        o.add("shopId", s.get("merchantId"));
        o.add("shopName", s.get("merchantName"));
        o.add("addr", s.get("merchantAddr"));
        o.add("bussinessTime", s.get("businessTimeDes"));
        o.add("productList", productViews(st, Store.str(s, "merchantId")));
        JsonArray services = new JsonArray();
        JsonElement ids = s.get("serviceIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject sv = st.find("shopServices", "serviceId", id.getAsString());
                if (sv != null) {
                    services.add(sv);
                }
            }
        }
        o.add("shopServiceList", services);
        boolean collected = false;
        for (JsonObject c : st.where("collects", "targetId", Store.str(s, "merchantId"))) {
            collected |= user != null && (user.equals(Store.str(c, "xid")) || user.equals(Store.str(c, "userId")));
        }
        o.addProperty("isCollect", collected ? 1 : 0);
        return o;
    }

    /** 商户的商品转成 ProductDetail 的样子: 名称, 售价与原价 (分), 库存, 已售. */
    private static JsonArray productViews(Store st, String merchantId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : st.where("products", "merchantId", merchantId)) {
            JsonObject o = p.deepCopy();
            o.add("name", p.get("productName"));
            o.add("realPrice", p.get("priceLow"));
            o.add("fakePrice", p.get("marketPrice"));
            o.addProperty("quantity", Store.num(p, "totalQuantity"));
            o.addProperty("soldCount", Store.num(p, "showSaleCount"));
            out.add(o);
        }
        return out;
    }
}
