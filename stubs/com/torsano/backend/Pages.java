// Stand-in for the app's back end (its web pages can't be had): the pages the app opens on the server, in their plainest working form.
package com.torsano.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 应用在网页里打开的服务器页面: 代缴费首页 (payment/payIndex.html, 按车牌查月卡和缴费记录), 门禁帮助
 * (help/home/andoridDoor.html), 我的里的现金红包和优惠券 (adActivity/cash_red_packet.html, coupon_red_packet.html),
 * 开门抽奖的红包详情 (adActivity/redHome.html), 开门有奖 (openDoorRed.html), 商家红包详情 (redPacketDetail.html)
 * 和红包转入钱包的记录 (intoDetail.html), 嗨玩的活动攻略 (hiplay/strategy.html), 首页的防疫须知卡片 (ncov/guide.html).
 */
class Pages {

    static boolean handle(HttpExchange ex, Store st) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String html;
        if (path.endsWith("/payment/payIndex.html")) {
            Req r = new Req("GET", path, ex.getRequestURI().getRawQuery(), null, new byte[0]);
            synchronized (st) {
                html = payIndex(st, r);
            }
        } else if (path.endsWith("/adActivity/cash_red_packet.html") || path.endsWith("/adActivity/coupon_red_packet.html")
                || path.endsWith("/adActivity/redHome.html")) {
            Req r = new Req("GET", path, ex.getRequestURI().getRawQuery(), null, new byte[0]);
            synchronized (st) {
                html = path.endsWith("/cash_red_packet.html") ? cashRedPacket(st, r)
                        : path.endsWith("/coupon_red_packet.html") ? couponRedPacket(st, r) : redHome(st, r);
            }
        } else if (path.endsWith("/adActivity/openDoorRed.html") || path.endsWith("/adActivity/redPacketDetail.html")
                || path.endsWith("/adActivity/intoDetail.html")) {
            Req r = new Req("GET", path, ex.getRequestURI().getRawQuery(), null, new byte[0]);
            synchronized (st) {
                html = path.endsWith("/openDoorRed.html") ? openDoorRed(st, r)
                        : path.endsWith("/redPacketDetail.html") ? redPacketDetail(st, r) : intoDetail(st, r);
            }
        } else if (path.endsWith("/help/home/andoridDoor.html")) {
            html = page("关于门禁", "<h3>手机开门</h3><p>在首页点“手机开门”, 靠近门禁读头, 打开蓝牙后点要开的门即可开门。</p>"
                    + "<h3>开不了门时</h3><p>请确认房屋已通过物业认证、手机蓝牙已打开, 并离读头一米以内。仍不能开门请联系物业。</p>");
        } else if (path.endsWith("/ncov/guide.html")) {
            html = page("防疫须知", "<p>进出小区请配合测温、出示通行证; 有发热、咳嗽等症状请在“疫情上报”里登记并联系物业。</p>");
        } else if (path.endsWith("/hiplay/strategy.html")) {
            html = page("活动攻略", "<p>在活动列表里点开活动, 看清时间、地点和人数后点“立即报名”; 要交费的活动付款后才算报上。</p>");
        } else {
            return false;
        }
        Uploads.send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        Backend.log("GET " + path + " -> 200 (网页)");
        return true;
    }

    /** 代缴费: 输入车牌, 列出该小区停车场里这个车牌的月卡 (收费类型, 状态, 有效期) 和缴费记录. */
    private static String payIndex(Store st, Req r) {
        String plate = r.p("plateNum");
        StringBuilder b = new StringBuilder("<form method=\"get\">");
        for (String k : new String[]{"xid", "unitId", "urlPrefix"}) {
            b.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(r.p(k))).append("\">");
        }
        b.append("<input name=\"plateNum\" placeholder=\"请输入车牌号\" value=\"").append(esc(plate))
                .append("\"> <button type=\"submit\">查询</button></form>");
        if (plate != null) {
            boolean found = false;
            for (JsonObject park : st.where("parks", "unitId", r.p("unitId"))) {
                for (JsonObject p : st.where("carPlates", "park", Store.str(park, "park"), "plate", plate)) {
                    found = true;
                    String end = Store.str(p, "end");
                    b.append("<p>").append(esc(plate)).append(" ").append(esc(Store.str(park, "name"))).append(" ")
                            .append(esc(Store.str(p, "chargename"))).append(" ")
                            .append(Store.num(p, "status") == 1 ? "已开通" : "审核中")
                            .append(end == null ? "" : " 有效期至 " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(end) * 1000)))
                            .append("</p>");
                }
            }
            for (JsonObject bill : st.where("carBills", "plate", plate)) {
                b.append("<p>").append(esc(Store.str(bill, "startdate"))).append("至").append(esc(Store.str(bill, "enddate")))
                        .append(" ").append(esc(Store.str(bill, "change"))).append("元 ").append(esc(Store.str(bill, "depositdate"))).append("</p>");
            }
            if (!found) {
                b.append("<p>没有该车牌的月卡</p>");
            }
        }
        return page("代缴费", b.toString());
    }

    /** 现金红包: 用户开门抽奖抽中的红包, 扫码领到的商家红包和红包余额; 转入钱包和提现交给应用 (jsObject). */
    private static String cashRedPacket(Store st, Req r) {
        String xid = String.valueOf(r.p("xid"));
        StringBuilder b = new StringBuilder("<p>红包余额 ").append(LifeHandlers.redCash(st, xid).setScale(2)).append("元</p>");
        for (JsonObject res : st.where("lotteryResults", "xid", xid)) {
            if (res.has("money")) {
                JsonObject lottery = st.find("doorLotteries", "lotteryId", Store.str(res, "lotteryId"));
                b.append("<p>").append(esc(Store.str(res, "prizeName"))).append(" ").append(esc(Store.str(lottery, "msgTitle"))).append("</p>");
            }
        }
        for (JsonObject got : st.where("redPacks", "xid", xid)) {
            JsonObject red = st.find("coupons", "redId", Store.str(got, "redId"));
            b.append("<p>").append(esc(Store.str(red, "name"))).append(" ")
                    .append(esc(Store.str(st.find("shops", "merchantId", Store.str(red, "shopId")), "merchantName"))).append("</p>");
        }
        b.append("<button onclick=\"jsObject.gotoWallet()\">转入钱包</button> <button onclick=\"jsObject.gotoWithdrawCash()\">提现</button>");
        return page("现金红包", b.toString());
    }

    /** 优惠券: 用户领到的券, 带商户和有效期; 去使用打开券详情 (jsObject.toUse). */
    private static String couponRedPacket(Store st, Req r) {
        StringBuilder b = new StringBuilder();
        for (JsonObject got : st.where("receivedCoupons", "xid", String.valueOf(r.p("xid")))) {
            JsonObject c = st.find("coupons", "redId", Store.str(got, "redId"));
            if (c != null) {
                b.append("<p>").append(esc(Store.str(c, "name"))).append(" ")
                        .append(esc(Store.str(st.find("shops", "merchantId", Store.str(c, "shopId")), "merchantName")))
                        .append(" 有效期至 ").append(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(Store.str(c, "endTime")))))
                        .append(" <button onclick=\"jsObject.toUse('").append(esc(Store.str(c, "redId"))).append("', '')\">去使用</button></p>");
            }
        }
        return page("优惠券", b.length() == 0 ? "<p>暂无优惠券</p>" : b.toString());
    }

    /** 红包详情: 这次开门抽奖 (redId 为抽奖结果) 抽中的红包, 或未中奖. */
    private static String redHome(Store st, Req r) {
        List<JsonObject> res = st.where("lotteryResults", "lotteryResultId", String.valueOf(r.p("redId")), "xid", String.valueOf(r.p("xid")));
        String body = res.isEmpty() ? "<p>没有这次抽奖</p>"
                : res.get(0).has("prizeName") ? "<p>恭喜您抽中" + esc(Store.str(res.get(0), "prizeName")) + ", 已存入红包余额</p>"
                : "<p>很遗憾, 未中奖</p>";
        return page("红包详情", body);
    }

    /** 开门有奖: 小区的开门抽奖和奖品, 用户抽中的红包. */
    private static String openDoorRed(Store st, Req r) {
        StringBuilder b = new StringBuilder();
        for (JsonObject lottery : st.where("doorLotteries", "unitId", String.valueOf(r.p("unitId")))) {
            b.append("<h3>").append(esc(Store.str(lottery, "msgTitle"))).append("</h3><p>奖品:");
            for (JsonObject prize : st.where("lotteryPrizes", "lotteryId", Store.str(lottery, "lotteryId"))) {
                b.append(" ").append(esc(Store.str(prize, "prizeName")));
            }
            b.append("</p>");
        }
        if (b.length() == 0) {
            b.append("<p>本小区暂无开门抽奖</p>");
        }
        b.append("<h3>我的中奖</h3>");
        List<JsonObject> wins = st.where("lotteryResults", "xid", String.valueOf(r.p("xid")));
        for (JsonObject res : wins) {
            b.append("<p>").append(res.has("prizeName") ? esc(Store.str(res, "prizeName")) : "未中奖").append("</p>");
        }
        return page("开门有奖", wins.isEmpty() ? b.append("<p>还没有抽奖记录, 开门即可抽奖</p>").toString() : b.toString());
    }

    /** 红包详情: 用户领到的商家红包 (redId 为领取记录), 带商家和红包名. */
    private static String redPacketDetail(Store st, Req r) {
        JsonObject got = st.find("redPacks", "id", r.p("redId"));
        if (got == null || !String.valueOf(r.p("xid")).equals(Store.str(got, "xid"))) {
            return page("红包详情", "<p>没有这个红包</p>");
        }
        JsonObject red = st.find("coupons", "redId", Store.str(got, "redId"));
        return page("红包详情", "<p>" + esc(Store.str(st.find("shops", "merchantId", Store.str(red, "shopId")), "merchantName"))
                + "</p><p>" + esc(Store.str(red, "name")) + "</p><p>已领取, 存入我的红包</p>");
    }

    /** 转入记录: 用户从红包现金转入钱包的各笔. */
    private static String intoDetail(Store st, Req r) {
        StringBuilder b = new StringBuilder();
        for (JsonObject t : st.where("redTransfers", "xid", String.valueOf(r.p("xid")))) {
            b.append("<p>转入钱包 ").append(new java.math.BigDecimal(Store.str(t, "amount")).setScale(2)).append("元 ")
                    .append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(Store.str(t, "time"))))).append("</p>");
        }
        return page("转入记录", b.length() == 0 ? "<p>暂无转入记录</p>" : b.toString());
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
