// Stand-in for the app's back end (its HTTP APIs can't be had): the paid sign-up of community events, the life page's categories and the door-opening lottery.
package com.torsano.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动报名的支付检查 (hiplayActivity/payCheckOrder), 生活页的分类商品和开门抽奖 (door/upload-ac-record-list),
 * 抽中的红包现金 (redCash).
 */
class LifeHandlers {

    static void register(final Routes rt) {
        final Store st = rt.store;

        // 活动订单付款前的检查: 金额取订单的报名费 (订单存分, 付款页读元), 余额 (给分) 和积分取下单的用户
        rt.on("hiplayActivity/payCheckOrder", r -> {
            JsonObject o = rt.get(r, "activityOrders", "orderId");
            if (!"1".equals(Store.str(o, "orderStatus"))) {
                throw new Backend.Err("470", "订单不是待付款状态");
            }
            JsonObject u = st.find("users", "xid", Store.str(o, "xid"));
            JsonObject c = new JsonObject();
            c.add("businessId", o.get("orderId"));
            c.add("orderNo", o.get("orderNo"));
            c.add("orderName", o.get("activityName"));
            c.addProperty("realPayAmount", new java.math.BigDecimal(Store.str(o, "joinCost")).movePointLeft(2).toPlainString());
            c.addProperty("myBalance", Store.money(u, "userMoney").movePointRight(2).toPlainString());
            c.addProperty("myIntegral", u == null ? "0" : Store.str(u, "rankPoints"));
            return c;
        });

        // 生活页的分类 (GoodsApi getCategorySpuListByUnit, 只有生活页调用): categoryId -2 为全部顶级分类;
        // 每个分类带上它和子分类里本小区商户的商品, 按 spu 归组 (BaseLocalResponse: categoryName, appSpuList)
        rt.on("product/getCategorySpuListByUnit", r -> {
            String categoryId = r.need("categoryId");
            String unitId = r.p("unitId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : "-2".equals(categoryId) ? st.where("categories", "parentId", "0")
                    : st.where("categories", "categoryId", categoryId)) {
                Map<String, JsonObject> spus = new LinkedHashMap<>();
                for (JsonObject p : st.list("products")) {
                    JsonObject pc = st.find("categories", "categoryId", Store.str(p, "categoryId"));
                    JsonObject shop = st.find("shops", "merchantId", Store.str(p, "merchantId"));
                    boolean inCategory = Store.str(c, "categoryId").equals(Store.str(p, "categoryId"))
                            || (pc != null && Store.str(c, "categoryId").equals(Store.str(pc, "parentId")));
                    if (!inCategory || (unitId != null && (shop == null || !unitId.equals(Store.str(shop, "unitId"))))) {
                        continue;
                    }
                    JsonObject spu = spus.get(Store.str(p, "spuId"));
                    if (spu == null) {
                        spu = new JsonObject();
                        spu.add("spuId", p.get("spuId"));
                        spu.add("spuName", p.get("spuName"));
                        spu.add("image", Routes.address(p.get("image")));
                        spu.add("categoryId", p.get("categoryId"));
                        spu.add("productList", new JsonArray());
                        spus.put(Store.str(p, "spuId"), spu);
                    }
                    spu.getAsJsonArray("productList").add(Routes.withAddress(java.util.Collections.singletonList(p), "image").get(0));
                }
                if (!spus.isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.add("categoryId", c.get("categoryId"));
                    o.add("categoryName", c.get("categoryName"));
                    o.add("appSpuList", Store.array(new ArrayList<>(spus.values())));
                    out.add(o);
                }
            }
            return Store.page(out, r.pageNo(), r.pageSize());
        });

        // 开门记录上传: 记下记录; 用户所在小区有开门抽奖且还有抽奖次数时抽一次,
        // 奖品按顺序取还有库存的, 都发完了就是未中奖. 回答 LotteryDetailInfo (data 为 LotteryNotify).
        rt.on("door/upload-ac-record-list", r -> {
            String xid = r.need("xid");
            JsonObject rec = rt.create(r, "acRecords", "id", "xid");
            String unitId = null;
            JsonElement recs = rec.has("recordStr") ? JsonParser.parseString(Store.str(rec, "recordStr")) : null;
            if (recs != null && recs.isJsonArray() && recs.getAsJsonArray().size() > 0) {
                unitId = Store.str(recs.getAsJsonArray().get(recs.getAsJsonArray().size() - 1).getAsJsonObject(), "unitId");
            }
            JsonObject lottery = unitId == null ? null : st.find("doorLotteries", "unitId", unitId);
            if (lottery == null) {
                return null;
            }
            String lotteryId = Store.str(lottery, "lotteryId");
            int left = Store.num(lottery, "drawsPerUser") - st.where("lotteryResults", "xid", xid, "lotteryId", lotteryId).size();
            if (left <= 0) {
                return null;
            }
            JsonObject prize = null;
            for (JsonObject p : st.where("lotteryPrizes", "lotteryId", lotteryId)) {
                if (Store.num(p, "stock") > 0) {
                    prize = p;
                    break;
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("xid", xid);
            res.addProperty("lotteryId", lotteryId);
            if (prize != null) {
                prize.addProperty("stock", Store.num(prize, "stock") - 1);
                res.add("prizeId", prize.get("prizeId"));
                res.add("prizeName", prize.get("prizeName"));
                res.add("money", prize.get("money"));
            }
            st.add("lotteryResults", res, "lotteryResultId");
            JsonObject n = new JsonObject();
            n.addProperty("lotteryId", lotteryId);
            n.add("lotteryResultId", res.get("lotteryResultId"));
            n.add("msgTitle", lottery.get("msgTitle"));
            n.add("sponsorLogo", lottery.get("sponsorLogo"));
            n.addProperty("msgContent", (prize != null ? "恭喜您抽中" + Store.str(prize, "prizeName") : "很遗憾, 未中奖")
                    + ", 剩余抽奖次数" + (left - 1));
            JsonObject d = new JsonObject();
            d.add("data", n);
            return d;
        });
    }

    /** 用户的红包现金 (元): 开门抽奖抽中的红包之和, 减去已转入钱包的. */
    static BigDecimal redCash(Store st, String xid) {
        BigDecimal cash = BigDecimal.ZERO;
        for (JsonObject res : st.where("lotteryResults", "xid", xid)) {
            if (res.has("money")) {
                cash = cash.add(new BigDecimal(Store.str(res, "money")));
            }
        }
        for (JsonObject t : st.where("redTransfers", "xid", xid)) {
            cash = cash.subtract(new BigDecimal(Store.str(t, "amount")));
        }
        for (JsonObject d : st.where("drawcash", "xid", xid)) {
            cash = cash.subtract(new BigDecimal(Store.str(d, "drawcashAmount")));
        }
        return cash;
    }
}
