// Stand-in for the app's back end (its HTTP APIs can't be had): the endpoint table and the plain list/detail/add/update/delete handlers.
package com.torsano.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torsano.backend.Backend.Style.BASE;
import static com.torsano.backend.Backend.Style.ERR;
import static com.torsano.backend.Backend.Style.RAW;
import static com.torsano.backend.Backend.Style.SDK;

/**
 * 接口表. 键是路径的末尾几段 (服务前缀的最后一段加接口的相对路径), 请求按最长的匹配末尾找到接口.
 * 通用的处理按资源名存在 {@link Store} 的集合里; 账号, 房屋, 订单等有自己的处理类.
 */
class Routes {

    interface H {
        Object handle(Req r) throws Backend.Err;
    }

    static class Route {
        final Backend.Style style;
        final H handler;

        Route(Backend.Style style, H handler) {
            this.style = style;
            this.handler = handler;
        }
    }

    private final Map<String, Route> map = new HashMap<>();
    final Store store;

    Routes(Store store) {
        this.store = store;
        AccountHandlers.register(this);
        HouseHandlers.register(this);
        ShopHandlers.register(this);
        CommerceHandlers.register(this);
        register();
        VideoHandlers.register(this);
        SmartHomeHandlers.register(this); // after register(): its get-device-account answers the smart-home account (deviceType 1)
        LifeHandlers.register(this); // after register(): its hiplay payCheckOrder and door record upload replace the plain ones
    }

    void on(String key, H h) {
        on(key, BASE, h);
    }

    void on(String key, Backend.Style style, H h) {
        map.put(key, new Route(style, h));
    }

    Route find(List<String> segs) {
        for (int k = Math.min(segs.size(), 10); k > 0; k--) {
            Route r = map.get(String.join("/", segs.subList(segs.size() - k, segs.size())));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    // ---- 通用处理 ----

    /**
     * 按条件分页列出. 条件写成 "参数" 或 "参数=字段": 请求里带了该参数时, 只留字段值相同的.
     */
    H list(final String coll, final String... filters) {
        return r -> Store.page(filter(r, coll, filters), r.pageNo(), r.pageSize());
    }

    /** 同 list, 但不分页. */
    H all(final String coll, final String... filters) {
        return r -> Store.array(filter(r, coll, filters));
    }

    /** 分页列表放在对象的某个字段里, 并带上总数. */
    H listIn(final String field, final String coll, final String... filters) {
        return r -> {
            List<JsonObject> items = filter(r, coll, filters);
            JsonObject o = new JsonObject();
            o.add(field, Store.page(items, r.pageNo(), r.pageSize()));
            o.addProperty("total", items.size());
            return o;
        };
    }

    List<JsonObject> filter(Req r, String coll, String... filters) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.list(coll)) {
            boolean ok = true;
            for (String f : filters) {
                String[] pf = f.split("=");
                String v = r.p(pf[0]);
                if (v != null && !v.equals(Store.str(o, pf.length > 1 ? pf[1] : pf[0]))) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                out.add(o);
            }
        }
        return out;
    }

    /** 用户 (xid, userId 或放在 xid 里的 userId) 收藏的这个对象 (objectId, productId 或 merchantId). */
    private List<JsonObject> myCollects(Req r) throws Backend.Err {
        String xid = Store.str(AccountHandlers.user(store, r), "xid");
        return store.where("collects", "xid", xid, "targetId", r.p("objectId", "productId", "merchantId"));
    }

    /** 按编号取一条: "参数=字段" 或同名. 找不到时回 "记录不存在". */
    H detail(final String coll, final String idSpec) {
        return r -> get(r, coll, idSpec);
    }

    JsonObject get(Req r, String coll, String idSpec) throws Backend.Err {
        String[] pf = idSpec.split("=");
        String id = r.need(pf[0].split("\\|"));
        JsonObject o = store.find(coll, pf.length > 1 ? pf[1] : pf[0].split("\\|")[0], id);
        if (o == null) {
            throw new Backend.Err("404", "记录不存在");
        }
        return o;
    }

    /** 新增: 存下请求的全部字段, 编号放在 idField. 返回存下的记录. */
    H add(final String coll, final String idField, final String... required) {
        return r -> create(r, coll, idField, required);
    }

    JsonObject create(Req r, String coll, String idField, String... required) throws Backend.Err {
        for (String f : required) {
            r.need(f);
        }
        JsonObject o = r.all();
        o.remove(idField);
        return store.add(coll, o, idField);
    }

    /** 修改: 把请求的字段合进找到的记录. */
    H update(final String coll, final String idSpec) {
        return r -> {
            JsonObject o = get(r, coll, idSpec);
            JsonObject a = r.all();
            for (String k : a.keySet()) {
                o.add(k, a.get(k));
            }
            return o;
        };
    }

    /** 有就改, 没有就新增. */
    H upsert(final String coll, final String idSpec) {
        return r -> {
            String[] pf = idSpec.split("=");
            String field = pf.length > 1 ? pf[1] : pf[0];
            JsonObject o = store.find(coll, field, r.p(pf[0]));
            if (o == null) {
                return create(r, coll, field);
            }
            JsonObject a = r.all();
            for (String k : a.keySet()) {
                o.add(k, a.get(k));
            }
            return o;
        };
    }

    H remove(final String coll, final String idSpec) {
        return r -> {
            store.list(coll).remove(get(r, coll, idSpec));
            return null;
        };
    }

    /** 只需记下的动作 (开门记录, 埋点, 上报等): 检查必填参数, 存进集合, 不回数据. */
    H act(final String coll, final String... required) {
        return r -> {
            create(r, coll, "id", required);
            return null;
        };
    }

    /** 第一条 (没有时为 null), 用于单个配置类的数据. */
    H first(final String coll, final String... filters) {
        return r -> {
            List<JsonObject> l = filter(r, coll, filters);
            return l.isEmpty() ? null : l.get(0);
        };
    }

    /** 点赞一类的切换: 记录里某个计数加一或减一. */
    H count(final String coll, final String idSpec, final String field, final String flagParam) {
        return r -> {
            JsonObject o = get(r, coll, idSpec);
            String flag = flagParam == null ? null : r.p(flagParam);
            int d = flag != null && ("0".equals(flag) || "false".equals(flag) || "2".equals(flag)) ? -1 : 1;
            o.addProperty(field, Math.max(0, Store.num(o, field) + d));
            return null;
        };
    }

    /** 把记录包成只有 id 的一项列表 (IdModule). */
    static JsonArray idList(JsonObject o, String idField) {
        JsonObject id = new JsonObject();
        id.add("id", o.get(idField));
        JsonArray a = new JsonArray();
        a.add(id);
        return a;
    }

    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    // ---- 其余接口 ----

    private void register() {
        // 物业: 公告, 报修, 投诉, 评论 (CommunityApi, wygl/)
        on("wygl/selectAnnounceListByNew", list("notices", "unitId"));
        on("wygl/findNoticeById", r -> {
            JsonObject o = get(r, "notices", "id");
            if (r.p("unitId") != null && !r.p("unitId").equals(Store.str(o, "unitId"))) {
                throw new Backend.Err("404", "记录不存在");
            }
            o.addProperty("readCount", Store.num(o, "readCount") + 1);
            o.addProperty("reviewcount", store.where("reviews", "waterfallsdetailid", Store.str(o, "id"), "projectTypeId", "5").size());
            return o;
        });
        on("wygl/selectOverhaulTime", all("repairTimes"));
        on("wygl/selectOverhaulList", list("repairs", "xid", "areaid", "unitId"));
        on("wygl/selectOverhaulById", r -> one(get(r, "repairs", "id")));
        on("wygl/insertOverhaul", r -> {
            JsonObject o = create(r, "repairs", "id", "xid", "detail");
            images(o);
            o.addProperty("status", 0);
            o.addProperty("newStatus", 0);
            o.addProperty("submittime", now());
            return idList(o, "id");
        });
        on("wygl/updateOverhaulById", r -> idList((JsonObject) update("repairs", "id").handle(r), "id"));
        on("wygl/complaint/type", all("complaintTypes"));
        on("wygl/selectComplaintList", list("complaints", "xid", "areaid", "unitId"));
        on("wygl/selectComplaintById", r -> one(get(r, "complaints", "id")));
        on("wygl/insertComplaint", r -> {
            JsonObject o = create(r, "complaints", "id", "xid", "detail");
            images(o);
            JsonObject type = store.find("complaintTypes", "typeId", r.p("complaintTypeId"));
            o.addProperty("complaintTypeName", type == null ? null : Store.str(type, "remark"));
            o.addProperty("status", 0);
            o.addProperty("submittime", now());
            return idList(o, "id");
        });
        on("wygl/complaint/oper/info", r -> {
            // 退回/撤回: infoOperType 4 是报修, 其余 (6) 是投诉; 撤回后都为已关闭: status 3, newStatus 7
            JsonObject o = (JsonObject) update("4".equals(r.p("infoOperType")) ? "repairs" : "complaints", "id").handle(r);
            o.addProperty("status", 3);
            o.addProperty("newStatus", 7);
            return o;
        });
        on("wygl/insertReview", r -> {
            JsonObject o = create(r, "reviews", "id", "xid", "content", "waterfallsdetailid");
            JsonObject u = store.find("users", "xid", r.p("xid"));
            o.addProperty("userid", r.p("xid"));
            o.addProperty("userName", u == null ? null : Store.str(u, "nickName"));
            o.addProperty("userImage", u == null ? null : Store.str(u, "image"));
            o.addProperty("createDate", now());
            JsonObject target = target(r.p("waterfallsdetailid"));
            if (target != null) {
                target.addProperty("reviewcount", Store.num(target, "reviewcount") + 1);
            }
            return null;
        });
        on("wygl/selectReviewList", list("reviews", "waterfallsdetailid", "projectTypeId"));
        on("wygl/addPraiseCnt", r -> {
            JsonObject target = target(r.need("waterfallsdetailid"));
            if (target == null) {
                throw new Backend.Err("404", "记录不存在");
            }
            target.addProperty("praisecount", Store.num(target, "praisecount") + 1);
            return null;
        });
        on("wygl/setVTFirst", act("callSettings", "xid"));
        on("feibit/device/infrareds", all("irDevices", "deviceId", "xid"));
        on("feibit/device/infraredkeys", all("irKeys", "deviceInfraredId"));
        on("feibit/device/infrared/add", r -> Store.str(create(r, "irDevices", "id", "xid", "deviceNo"), "id"));
        on("feibit/device/infrared/update", r -> Store.str((JsonObject) update("irDevices", "id").handle(r), "id"));
        on("feibit/device/infrared/del", remove("irDevices", "id"));
        // 家居网关与设备 (DeviceBindApi, wygl/feibit/)
        on("feibit/gateways", all("gateways", "xid", "unitId"));
        on("feibit/devices", all("feibeeDevices", "roomCode", "unitId"));
        on("feibit/device/add", add("feibeeDevices", "id", "deviceNo"));
        on("feibit/device/update", update("feibeeDevices", "deviceNo"));
        on("feibit/device/del", remove("feibeeDevices", "deviceNo"));
        on("feibit/user/agree", act("deviceUsers", "xid", "applyUserId"));
        on("feibit/user/del", act("deviceUsers", "xid", "userId"));

        // 访客 (VisitorApi, sentrybox/visitor/; DoorService)
        on("visitor/check/name", r -> {
            // 第一项是这次登记的访客 (新的访客编号), 其后是该用户登记过的同名访客
            JsonObject visitor = new JsonObject();
            visitor.addProperty("visitorName", r.need("name"));
            visitor.addProperty("userId", "v" + store.nextId());
            JsonArray a = new JsonArray();
            a.add(visitor);
            for (JsonObject o : filter(r, "visitors", "xid", "unitId", "name=visitorName")) {
                a.add(o);
            }
            return a;
        });
        on("visitor/save", r -> {
            JsonObject o = create(r, "visitors", "vid", "xid", "visitorName");
            o.addProperty("visitStatus", 0);
            return null;
        });
        on("visitor/list", list("visitors", "xid", "unitId"));
        on("visitor/delete", remove("visitors", "vid"));
        on("door/get-visitor-list", r -> visitorCodes(r.need("xid")));
        on("visitor/saveVisitorCar", r -> {
            // 新登记的访客车辆待物业放行 (state 1 待审核, 2 已放行)
            JsonObject o = create(r, "visitorCars", "id", "xid", "unitId", "plate", "visitorDate");
            o.addProperty("state", 1);
            o.addProperty("visitorDateString", r.p("visitorDate"));
            return null;
        });
        on("visitor/getVisitorCarList", r -> {
            r.need("xid");
            return Store.array(filter(r, "visitorCars", "xid", "unitId"));
        });
        on("door/upload-lift-record-list", act("liftRecords", "xid"));
        on("door/upload-ac-record-list", act("acRecords", "xid"));

        // 机顶盒绑定 (BindApi)
        on("oeasyapp/bind", act("boxBindings", "xid", "unitId", "rid", "url"));
        on("oeasyapp/unwrap", r -> {
            store.list("boxBindings").removeAll(store.where("boxBindings", "xid", r.need("xid")));
            return null;
        });

        // 出租房 (RentHouseApi, rent/community/)
        on("community/order/addorupdate", upsert("rentOrders", "id"));
        on("community/room/list", r -> {
            JsonObject o = new JsonObject();
            JsonArray rooms = new JsonArray();
            for (JsonObject h : store.where("houses", "xid", r.need("xid"))) {
                JsonObject room = new JsonObject();
                room.add("roomCode", h.get("rid"));
                room.add("room", h.get("room_name"));
                room.add("building", h.get("bid"));
                room.add("buildingName", h.get("building_name"));
                room.add("name", h.get("name"));
                room.add("telephone", h.get("telephone"));
                rooms.add(room);
            }
            o.add("roomList", rooms);
            o.add("deployList", Store.array(store.list("rentDeploys")));
            o.add("limitList", Store.array(store.list("rentLimits")));
            return o;
        });
        on("community/publishorder/list", r -> { // type 1: 小区里已发布的房源; 2: 我发布的 (含草稿)
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : filter(r, "rentOrders", "unitId")) {
                if ("2".equals(r.p("type")) ? r.need("token").equals(Store.str(o, "token")) : "1".equals(Store.str(o, "currentStatus"))) {
                    out.add(o);
                }
            }
            return Store.page(out, r.pageNo(), r.pageSize());
        });
        on("community/room/useable", r -> store.where("rentOrders", "roomCode", r.need("roomCode")).isEmpty() ? "1" : "0");
        on("community/order/detail", r -> { // RentHuoseInfoBean: 房源本身, 房源图片, 其他要求和配套设施的编号, 带单位的面积
            JsonObject o = get(r, "rentOrders", "id");
            JsonObject d = new JsonObject();
            d.add("rentOrder", o);
            JsonArray imgs = new JsonArray();
            for (String img : (Store.str(o, "roomImages") == null ? "" : Store.str(o, "roomImages")).split(",")) {
                if (!img.isEmpty()) {
                    JsonObject i = new JsonObject();
                    i.addProperty("img", img);
                    imgs.add(i);
                }
            }
            d.add("imgList", imgs);
            d.add("limit", o.get("limitIdsStr"));
            d.add("deploy", o.get("deployIdsStr"));
            d.addProperty("areaWithUnit", Store.str(o, "area") + "㎡");
            return d;
        });
        on("community/order/update", r -> Store.str((JsonObject) update("rentOrders", "id").handle(r), "id"));
        on("community/room/certification", act("rentCertifications", "xid"));

        // 评论 (CommentService, CommentApi, NewsCommentService): 存在所评的对象 (objectId, objectType) 下, 按它列出和计数
        on("comment/get-comment-number", r -> { // 活动秀 (showId) 的评论数: 一项, 带 commentNum
            JsonObject o = new JsonObject();
            o.addProperty("commentNum", filter(r, "comments", "showId=objectId", "objectType").size());
            JsonArray a = new JsonArray();
            a.add(o);
            return a;
        });
        on("comment/get-comments", list("comments", "objectId", "objectType"));
        on("comment/get-comment-list", list("comments", "objectId", "objectType"));
        on("comment/add-comment", r -> {
            JsonObject o = create(r, "comments", "commentId", "content");
            o.add("user", userBrief(r.p("xid", "userId")));
            return null;
        });
        on("comment/get-evaluate-list", list("evaluations", "productId", "merchantId", "xid", "objectId=productId"));
        on("comment/get-product-comments", list("evaluations", "objectId=productId", "productId"));
        on("comment/get-shop-comments", list("evaluations", "merchantId"));
        on("news-comment/get-news-comment-list", list("newsComments", "newsId"));
        on("news-comment/submit-news-comment", r -> {
            JsonObject o = create(r, "newsComments", "commentId", "newsId", "content");
            o.add("user", userBrief(r.p("xid", "userId")));
            return null;
        });

        // 停车 (CarService, yihaoApp/car/): 旧版外壳 errcode 22000
        on("car/get-parks", ERR, r -> listObj("parks", filter(r, "parks", "unit=unitId")));
        on("car/get-car-plates", ERR, r -> listObj("plates", filter(r, "carPlates", "xid")));
        on("car/get-my-plates", ERR, r -> listObj("plates", filter(r, "carPlates", "xid")));
        on("car/get-plates", ERR, r -> listObj("plates", filter(r, "carPlates", "xid", "park")));
        on("car/query-plates", ERR, r -> listObj("plates", filter(r, "carPlates", "xid", "plate")));
        on("car/query-plate-valid-date", ERR, r -> {
            // 月卡有效期 (PlateValidDate): status 1 有效, 2 已过期, 3 审核中; begin, end 是上次续费的起止 (秒, 没续费过为 0)
            List<JsonObject> l = filter(r, "carPlates", "xid", "plate");
            if (l.isEmpty()) {
                throw new Backend.Err("404", "没有该车牌");
            }
            JsonObject p = l.get(0);
            JsonObject park = store.find("parks", "park", Store.str(p, "park"));
            long end = Store.str(p, "end") == null ? 0 : Long.parseLong(Store.str(p, "end"));
            JsonObject o = new JsonObject();
            o.addProperty("status", Store.num(p, "status") != 1 ? "3" : end != 0 && end * 1000 < System.currentTimeMillis() ? "2" : "1");
            o.add("td", p.get("chargename"));
            o.add("rate", p.get("rate"));
            o.addProperty("begin", Store.num(p, "begin"));
            o.addProperty("end", String.valueOf(end));
            o.addProperty("extra", Store.str(p, "park") + "|" + Store.str(park, "name") + "|");
            return o;
        });
        on("car/get-free-place", ERR, first("parks", "parkId"));
        on("car/apply-card", ERR, r -> {
            JsonObject card = create(r, "carCards", "id", "xid", "plate");
            JsonObject plate = new JsonObject(); // 申请的车牌进入审核 (status 2), 收费类型是申请的卡类
            for (String k : new String[]{"xid", "plate", "park", "type"}) {
                plate.add(k, card.get(k));
            }
            plate.addProperty("status", 2);
            for (JsonObject park : store.where("parks", "park", Store.str(card, "park"))) {
                for (com.google.gson.JsonElement rate : park.getAsJsonArray("rates")) {
                    if (Store.str(rate.getAsJsonObject(), "index").equals(Store.str(card, "type"))) {
                        plate.add("chargename", rate.getAsJsonObject().get("name"));
                        plate.add("rate", rate.getAsJsonObject().get("rate"));
                        plate.add("rateMonths", rate.getAsJsonObject().get("months"));
                    }
                }
            }
            store.add("carPlates", plate, null);
            return card;
        });
        on("car/manual-open-gate", ERR, act("gateOpens", "xid"));
        on("car/lock-space", ERR, act("spaceLocks", "xid"));
        on("car/unlock-space", ERR, act("spaceLocks", "xid"));
        on("car/a", ERR, r -> listObj("charges", filter(r, "carBills", "xid")));
        on("car/recharge", ERR, r -> carRenewal(r));
        on("car/recharge-card", ERR, r -> carRenewal(r));
        on("park/visitingCarOpenStrobe", act("gateOpens"));

        // 钱包, 红包, 提现
        on("cashRecords/api/pay-red-envelope", ShopHandlers.unpaid(store, "redEnvelopes"));
        on("cashRecords/api/get-incomes", list("incomes", "xid"));
        on("api/get-lottery-info", r -> { // 提现规则, 可提金额是开奖钱包里剩下的红包现金 (元)
            JsonObject u = AccountHandlers.user(store, r);
            JsonObject o = store.list("lotteries").isEmpty() ? new JsonObject() : store.list("lotteries").get(0).deepCopy();
            o.addProperty("remainMoney", LifeHandlers.redCash(store, Store.str(u, "xid")));
            return o;
        });
        on("api/get-drawcash-list", list("drawcash", "xid"));
        on("api/transfer-to-wallet", r -> { // 从红包现金 (开门抽奖抽中的) 转到余额, 超出红包现金的不转
            JsonObject u = AccountHandlers.user(store, r);
            java.math.BigDecimal amount = new java.math.BigDecimal(r.need("transferAmount"));
            if (amount.compareTo(LifeHandlers.redCash(store, Store.str(u, "xid"))) > 0) {
                throw new Backend.Err("460", "余额不足");
            }
            JsonObject t = store.add("redTransfers", new JsonObject(), "id");
            t.addProperty("xid", Store.str(u, "xid"));
            t.addProperty("amount", amount.toPlainString());
            t.addProperty("time", System.currentTimeMillis());
            JsonObject in = store.add("incomes", new JsonObject(), "id"); // 钱包的收支记录
            in.addProperty("xid", Store.str(u, "xid"));
            in.addProperty("giveCash", amount.toPlainString());
            in.addProperty("orderNo", "HB" + Store.str(t, "id"));
            in.addProperty("actTime", new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date()));
            in.addProperty("recordName", "红包转入钱包");
            java.math.BigDecimal balance = new java.math.BigDecimal(u.has("userMoney") ? Store.str(u, "userMoney") : "0");
            u.addProperty("userMoney", balance.add(amount).stripTrailingZeros().toPlainString());
            return null;
        });
        on("api/apply-drawcash", r -> { // 从开奖钱包的红包现金里提, 记一笔待审核 (status 0) 的提现 (redCash 扣除它)
            JsonObject u = AccountHandlers.user(store, r);
            java.math.BigDecimal amount = new java.math.BigDecimal(r.need("amount"));
            if (amount.signum() <= 0 || amount.compareTo(LifeHandlers.redCash(store, Store.str(u, "xid"))) > 0) {
                throw new Backend.Err("460", "余额不足");
            }
            JsonObject o = store.add("drawcash", new JsonObject(), "id");
            o.add("xid", u.get("xid"));
            o.addProperty("drawcashAmount", r.need("amount"));
            o.addProperty("alipayAccount", r.p("account"));
            o.addProperty("alipayRealName", r.p("actualName"));
            o.addProperty("status", 0);
            return null;
        });
        on("payment/getAccountBalance", r -> {
            JsonObject u = AccountHandlers.user(store, r);
            JsonObject o = new JsonObject();
            o.addProperty("userMoney", Store.money(u, "userMoney"));
            o.addProperty("rankPoints", Store.num(u, "rankPoints"));
            return o;
        });
        on("payment/getBillList", r -> Store.page(bills(r), r.pageNo(), r.pageSize()));
        on("payment/searchTradeRecord", r -> {
            JsonObject o = listObj("list", bills(r));
            JsonObject u = store.find("users", "xid", r.p("xid"));
            o.addProperty("balance", Store.money(u, "userMoney"));
            return o;
        });
        on("payment/queryPaymentHistory", list("payments", "xid"));
        on("payment/addRecharge", r -> { // 充值单: 待支付, 由支付页按单号付款
            JsonObject u = AccountHandlers.user(store, r);
            JsonObject o = create(r, "recharges", "rechargeNo", "rechargeMoney");
            o.remove("token");
            o.add("xid", u.get("xid"));
            o.addProperty("rechargeNo", "CZ" + Store.str(o, "rechargeNo"));
            o.addProperty("orderName", "账户充值");
            o.add("businessId", o.get("rechargeNo"));
            o.addProperty("amount", Store.num(o, "rechargeMoney"));
            o.addProperty("payStatus", 0);
            return o;
        });
        on("payment/scanQRCodeCheckOrder", ShopHandlers.unpaid(store, "qrPayments"));
        on("cardpayment/card-payment/scan-china-com-pay-qr", r -> { // 商家的消费卡收款码 (MI_商家号): 用户在这家的消费卡, 列表是一段 JSON 文本
            String code = r.need("qrcodeInfo");
            String merchant = code.substring(code.indexOf("MI_") + 3).replaceAll("\\D.*", "");
            List<JsonObject> cards = store.where("consumeCards", "xid", Store.str(AccountHandlers.user(store, r), "xid"), "merchantId", merchant);
            JsonObject o = new JsonObject();
            o.addProperty("list", cards.isEmpty() ? null : Store.array(cards).toString());
            return o;
        });
        on("wyfw/findBankcardInfo", RAW, r -> { // desc "ok": the car park screens open the account only on it
            List<JsonObject> l = store.where("bankcards", "unitId", r.need("unitId"), "useType", r.p("useType"));
            if (l.isEmpty()) {
                throw new Backend.Err("404", "物业未绑定银行卡");
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            o.addProperty("desc", "ok");
            o.add("data", l.get(0));
            return o;
        });
        on("control/check-pay-pwd-exist", r -> {
            JsonObject u = store.find("users", "userId", r.need("userId"));
            JsonObject o = new JsonObject();
            o.addProperty("payPasswordExist", u != null && u.has("payPassword"));
            return o;
        });
        on("activity/scanReceiveMediaRedEnv", r -> { // 扫商家红包码领取: voucherId 是商家红包的编号, 每人领一次
            JsonObject u = AccountHandlers.user(store, r);
            JsonObject red = store.find("coupons", "redId", r.need("voucherId"));
            JsonObject o = new JsonObject();
            if (red == null || !store.where("redPacks", "xid", Store.str(u, "xid"), "redId", r.p("voucherId")).isEmpty()) {
                o.addProperty("result", 1);
                o.addProperty("desc", red == null ? "红包不存在" : "您已领取过该红包");
                return o;
            }
            JsonObject got = store.add("redPacks", new JsonObject(), "id");
            got.add("xid", u.get("xid"));
            got.add("redId", red.get("redId"));
            got.addProperty("unitId", r.p("cellId"));
            JsonObject detail = new JsonObject();
            detail.addProperty("red_id", Store.str(got, "id"));
            o.addProperty("result", 0);
            o.addProperty("desc", "领取成功");
            o.add("redDetail", detail);
            return o;
        });
        on("activity/getNotReceiveRedCount", r -> filter(r, "redPacks", "xid").size());
        on("activity/validateCoupon", first("coupons", "couponId"));
        on("activity/getRedDetailStatistics", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", filter(r, "redPacks", "xid").size());
            return o;
        });
        on("aroundCoupon/getMerchantAroundCouponList", listIn("list", "coupons", "merchantId"));
        on("aroundCoupon/getAroundCouponDetail", detail("coupons", "aroundCouponId"));
        on("aroundCouponNew/receive", r -> {
            create(r, "receivedCoupons", "id", "xid");
            return filter(r, "receivedCoupons", "xid").size();
        });

        // 资讯, 头条, 指南, 广告, 配置
        on("health-news/get-health-news-detail", detail("news", "newsId"));
        on("headline/list", list("headlines", "unitId"));
        on("headline/detail", r -> {
            JsonObject o = get(r, "headlines", "headlineId");
            o.addProperty("readCount", Store.num(o, "readCount") + 1);
            o.addProperty("reviewCount", store.where("comments", "objectId", Store.str(o, "headlineId"), "objectType", "UNIT_HEADLINE").size());
            return o;
        });
        on("headline/praise", r -> {
            JsonObject o = get(r, "headlines", "headlineId");
            boolean on = !"0".equals(r.p("praised"));
            o.addProperty("praiseCount", Math.max(0, Store.num(o, "praiseCount") + (on ? 1 : -1)));
            return String.valueOf(Store.num(o, "praiseCount"));
        });
        on("handguide/list", list("guides", "unitId"));
        on("advertise/status", r -> filter(r, "smsStatus", "unitId", "telephone").isEmpty() ? "0" : "1");
        on("advert/listByPositionNew", list("ads", "unitId", "module=advertModule", "location=advertLocation"));
        on("advert/listBySizeNew", r -> {
            List<JsonObject> ads = filter(r, "ads", "unitId");
            JsonObject o = new JsonObject();
            o.add("top", withAddress(Store.page(ads, 1, 1), "image"));
            o.add("bottom", withAddress(Store.page(ads, r.pageNo(), r.pageSize()), "image"));
            return o;
        });
        on("advert/getHomeTabsByAdvertId", all("homeTabs", "unitId"));
        on("advert/listMerchantByAdvertId", r -> { // 广告自己的商户 (merchantIds); 选了分类 (非 "0") 时只留该分类的
            String ids = "," + Store.str(store.find("ads", "advertId", r.need("advertId")), "merchantIds") + ",";
            String category = r.p("categoryId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : filter(r, "shops", "unitId", "unitAreaId=unitId")) {
                if (ids.contains("," + Store.str(o, "merchantId") + ",")
                        && (category == null || "0".equals(category) || category.equals(Store.str(o, "categoryId")))) {
                    l.add(o);
                }
            }
            return Store.page(l, r.pageNo(), r.pageSize());
        });
        on("advert/singlePageDetailByAdvertId", detail("ads", "advertId"));
        on("advert/get-products-by-advert", r -> { // 广告的商品: 广告的 productIds
            List<JsonObject> l = new ArrayList<>();
            for (String id : String.valueOf(Store.str(store.find("ads", "advertId", r.need("advertId")), "productIds")).split(",")) {
                if (store.find("products", "productId", id) != null) {
                    l.add(store.find("products", "productId", id));
                }
            }
            return withAddress(l, "image");
        });
        on("advert/get-module-ads", all("ads", "advertModule", "areaId=unitId", "advertLocation"));
        on("mine/check-seller", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("result", filter(r, "shops", "userId").isEmpty() ? 0 : 1);
            return o;
        });
        on("weather/get-weather", RAW, r -> {
            List<JsonObject> w = filter(r, "weather", "cityName");
            if (w.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("error_code", 207301);
                o.addProperty("reason", "没有该城市的天气");
                return o;
            }
            return w.get(0);
        });
        // 智能家居云账号 (orvibo) 的替身: 只记下注册过的账号
        // status 0 成功, 否则是错误码; registStatus 1 表示该手机号已有账号
        on("orvibo/regist", RAW, r -> {
            JsonObject o = new JsonObject();
            boolean ok = r.p("mobile") != null && r.p("account") != null && r.p("pwd") != null;
            if (ok && store.where("orviboAccounts", "mobile", r.p("mobile")).isEmpty()) {
                create(r, "orviboAccounts", "id");
            }
            o.addProperty("status", ok ? 0 : 400);
            o.addProperty("registStatus", ok ? 1 : 0);
            return o;
        });
        on("orvibo/checkRegist", RAW, r -> {
            JsonObject o = new JsonObject();
            String mobile = r.p("mobile");
            o.addProperty("status", mobile == null ? 400 : 0);
            o.addProperty("registStatus", mobile == null || store.where("orviboAccounts", "mobile", mobile).isEmpty() ? 0 : 1);
            return o;
        });
        on("config/config/get-service-configs", all("serviceConfigs"));
        on("app/getVersion", first("versions", "appType"));
        on("ump/share/getShareModel", first("shareModels", "type"));
        on("ump/share/recordShareBean", act("shares"));
        on("mall/getGoodsCategoryList", all("bannerCategories"));
        on("mall/getBannerListByCondition", r -> withAddress(filter(r, "banners", "bannerLocation", "unitId", "categoryId"), "fileUrl"));
        on("mall/getGoodsPageListByCondition", r -> {
            // 好物推荐的商品, 按应用的 AdProductModel 给出 (价格由分转成元)
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject p : filter(r, "products", "categoryId", "unitId")) {
                JsonObject g = new JsonObject();
                g.add("goodsName", p.get("productName"));
                g.add("goodsPic", address(p.get("image")));
                g.addProperty("goodsSalePrice", String.format("%.2f", Store.num(p, "priceLow") / 100f));
                g.addProperty("goodsOriginPrice", String.format("%.2f", Store.num(p, "marketPrice") / 100f));
                goods.add(g);
            }
            JsonObject o = new JsonObject();
            o.add("list", Store.page(goods, r.pageNo(), r.pageSize()));
            o.addProperty("total", goods.size());
            return o;
        });
        on("butler/butler/get-navigation-configs", all("navigationConfigs"));
        on("butler/butler/get-function-configs", r -> functionConfigs(r));
        on("butler/butler/upload-function-settings", r -> {
            JsonObject o = store.find("functionSettings", "xid", r.need("xid"));
            if (o == null) {
                o = store.add("functionSettings", new JsonObject(), null);
                o.addProperty("xid", r.p("xid"));
            }
            o.addProperty("settings", r.need("settings"));
            return null;
        });
        // 人脸照片 (add_face 存下的)
        on("face/picture", Backend.Style.FILE, r -> java.util.Base64.getMimeDecoder().decode(Store.str(get(r, "faces", "id"), "base64")));
        on("app/queryNcovModules", r -> { // 卡片的图片同横幅, 图片和网页 (thirdUrl) 补上本机地址
            JsonArray a = new JsonArray();
            for (JsonObject m : filter(r, "ncovModules")) {
                JsonObject c = m.deepCopy();
                c.add("modulesList", withAddress(withAddress(c.getAsJsonArray("modulesList"), "imageUrl"), "thirdUrl"));
                a.add(c);
            }
            return a;
        });
        on("ncov/pass-voucher/add", r -> { // 返岗凭证: 记在提交的用户名下
            JsonObject u = AccountHandlers.user(store, r);
            JsonObject o = create(r, "passVouchers", "id");
            o.add("xid", u.get("xid"));
            o.add("userId", u.get("userId"));
            return null;
        });
        on("ncov/pass-voucher/query-returnwork", r -> Store.array(store.where("passVouchers",
                "xid", Store.str(AccountHandlers.user(store, r), "xid"), "unitId", r.p("unitId"))));
        on("illnesses-control/detail", first("illnessControls", "unitId"));
        on("ncov/open-door/frequency", RAW, first("openFrequencies", "unitId"));
        on("ncov/open-door/returnwork-frequency", RAW, first("openFrequencies", "unitId"));
        on("outapi/main/page/statistic", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("lawPropagandaCount", String.valueOf(filter(r, "govNotices", "unitId").size()));
            return o;
        });
        on("outapi/govnotice/list", list("govNotices", "unitId"));
        on("outapi/govnotice/detail", detail("govNotices", "nid"));
        on("lifeService/getServiceInfoList", r -> { // 电话本: 小区的一级服务号码按分类成组
            Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
            for (JsonObject o : filter(r, "serviceInfo", "unitId")) {
                if (o.has("parentId")) {
                    continue;
                }
                JsonObject g = groups.get(Store.str(o, "categoryId"));
                if (g == null) {
                    g = new JsonObject();
                    g.add("categoryName", o.get("categoryName"));
                    g.add("serviceInfo", new JsonArray());
                    groups.put(Store.str(o, "categoryId"), g);
                }
                g.getAsJsonArray("serviceInfo").add(o);
            }
            return Store.page(new ArrayList<>(groups.values()), r.pageNo(), r.pageSize());
        });
        on("lifeService/getLevelServiceInfoList", list("serviceInfo", "unitId", "categoryId", "serviceId=parentId")); // 某个服务下的二级号码
        on("lifeService/updateCallNumById", r -> {
            for (JsonObject o : filter(r, "serviceInfo", "serviceId")) {
                o.addProperty("callNum", Store.num(o, "callNum") + 1);
            }
            return Store.array(filter(r, "serviceInfo", "serviceId"));
        });
        on("feedback/getFeedbackReplyList", r -> { // 最新的在前 (页面把第 1 页倒过来, 旧的在上)
            List<JsonObject> l = filter(r, "feedbacks", "xid");
            java.util.Collections.reverse(l);
            return Store.page(l, r.pageNo(), r.pageSize());
        });
        on("feedback/addFeedback", r -> { // 留言记下发的人 (userId), 页面凭它把自己的留言与客服的回复分开; 客服回复时自带 userId
            JsonObject o = create(r, "feedbacks", "id", "xid", "content");
            if (!o.has("userId")) {
                o.add("userId", AccountHandlers.user(store, r).get("userId"));
            }
            return null;
        });
        on("advisory/getOptionType", all("feedbackTypes"));
        on("advisory/suggestionFeedbackPageList", list("suggestions", "xid"));
        on("advisory/addCancelPraise", count("problems", "id", "praiseCount", "type"));
        on("advisory/buriedPoint", act("buriedPoints"));
        // 常见问题按分类和搜索, 意见反馈的提交, 详情和评价 (HelpHandlers)
        HelpHandlers.register(this);

        // 消息 (MessageApi, app/msg/)
        on("msg/queryMsgList", listIn("list", "messages", "xid", "module"));
        on("msg/updateMsgState", r -> {
            for (JsonObject o : filter(r, "messages", "xid", "detailId", "id")) {
                o.addProperty("isView", 1);
            }
            return null;
        });
        on("msg/uploadMsg", act("messages", "xid"));
        on("msg/updateReplayMsgState", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", filter(r, "feedbacks", "xid").size());
            return o;
        });

        // 电梯, 信报箱, 门禁, 对讲
        on("lift/getXqLiftAll", r -> listObj("liftInfo", filter(r, "lifts", "unitId")));
        on("lift/getUserLiftWithRight", r -> {
            // 按楼栋列出用户申请过的楼层 (status 1 可用, 2 待审核)
            List<JsonObject> rights = new ArrayList<>();
            for (JsonObject lift : filter(r, "lifts", "unitId")) {
                JsonArray floors = new JsonArray();
                for (JsonObject a : store.where("liftRights", "xid", r.need("xid"), "unitId", Store.str(lift, "unitId"),
                        "buildingCode", Store.str(lift, "buildingCode"))) {
                    JsonObject f = new JsonObject();
                    f.addProperty("floorNo", Store.num(a, "floor"));
                    f.add("floorName", a.get("floorName"));
                    f.addProperty("status", Store.num(a, "status"));
                    f.addProperty("defaultFloor", "1".equals(Store.str(a, "defaultFloor")));
                    f.addProperty("usuallFloor", "1".equals(Store.str(a, "usuallFloor")));
                    floors.add(f);
                }
                if (floors.size() > 0) {
                    JsonObject right = new JsonObject();
                    right.add("buildingCode", lift.get("buildingCode"));
                    right.add("buildingName", lift.get("buildingName"));
                    right.add("liftFloor", floors);
                    rights.add(right);
                }
            }
            JsonObject o = listObj("liftRight", rights);
            JsonObject config = new JsonObject();
            config.addProperty("isApply", 1);
            o.add("config", config);
            return o;
        });
        on("lift/applyLiftRight", r -> {
            // 回 "1" 成功, "-2" 已申请过, "-3" 没有该楼层
            String floorName = null;
            for (JsonObject lift : store.where("lifts", "unitId", r.need("unitId"), "buildingCode", r.need("buildingCode"))) {
                for (JsonElement f : lift.getAsJsonArray("floorInfo")) {
                    if (r.need("floor").equals(Store.str(f.getAsJsonObject(), "floorNo"))) {
                        floorName = Store.str(f.getAsJsonObject(), "floorName");
                    }
                }
            }
            if (floorName == null) {
                return "-3";
            }
            if (!filter(r, "liftRights", "xid", "unitId", "buildingCode", "floor").isEmpty()) {
                return "-2";
            }
            JsonObject o = create(r, "liftRights", "id", "xid");
            o.addProperty("floorName", floorName);
            o.addProperty("status", 2);
            return "1";
        });
        on("lift/removeUserLiftRight", r -> {
            store.list("liftRights").removeAll(filter(r, "liftRights", "xid", "unitId", "roomCode"));
            return null;
        });
        on("lift/setFloor", r -> {
            // type 1: 默认楼层 (一项); 2: 各楼栋的常用楼层 ("1,2"). floorData 是 [{buildingCode, floorCode}]
            String flag = r.i("type", 0) == 1 ? "defaultFloor" : "usuallFloor";
            List<JsonObject> rights = filter(r, "liftRights", "xid", "unitId");
            for (JsonObject a : rights) {
                a.addProperty(flag, "0");
            }
            JsonArray data;
            try {
                data = com.google.gson.JsonParser.parseString(r.need("floorData")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Backend.Err("400", "参数格式有误: floorData");
            }
            for (JsonElement d : data) {
                String building = Store.str(d.getAsJsonObject(), "buildingCode");
                for (String floor : String.valueOf(Store.str(d.getAsJsonObject(), "floorCode")).split(",")) {
                    for (JsonObject a : rights) {
                        if (building != null && building.equals(Store.str(a, "buildingCode")) && floor.equals(Store.str(a, "floor"))) {
                            a.addProperty(flag, "1");
                        }
                    }
                }
            }
            return null;
        });
        // 物业后台审核乘梯申请 (应用里没有调用方): status 1 通过
        on("lift/auditLiftRight", r -> {
            List<JsonObject> rights = filter(r, "liftRights", "xid", "unitId", "buildingCode", "floor");
            if (rights.isEmpty()) {
                throw new Backend.Err("404", "没有该申请");
            }
            for (JsonObject a : rights) {
                a.addProperty("status", r.i("status", 1));
            }
            return null;
        });
        on("stat/elevator-usage/get-usage", all("liftRecords", "xid"));
        on("mailboxes/getUserMailBoxesWithRoom", r -> listObj("rooms", filter(r, "mailboxes", "unitId")));
        on("mailboxes/saveOpenRecord", act("mailboxRecords", "xid"));
        on("mailboxes/saveOpenRecordBatch", act("mailboxRecords", "xid"));
        on("visibletalk/room/call/list", r -> roomCalls(r.need("unitId"), r.need("roomCode")));
        on("visibletalk/talkback/get-talkback-configs", r -> roomCalls(r.need("communityCode"), r.need("houseCode")));
        on("visibletalk/talkback/set-talkback-config", r -> {
            // talkbackSetRequest 是一段 JSON: callSetList "电话_1,电话_0", isFirst 是一号机的电话
            JsonObject a;
            try {
                a = com.google.gson.JsonParser.parseString(r.need("talkbackSetRequest")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Backend.Err("400", "参数格式有误: talkbackSetRequest");
            }
            String unitId = Store.str(a, "unitId");
            String room = Store.str(a, "roomCode");
            String first = Store.str(a, "isFirst");
            if (unitId == null || room == null || Store.str(a, "callSetList") == null) {
                throw new Backend.Err("400", "缺少参数: unitId, roomCode, callSetList");
            }
            for (String item : Store.str(a, "callSetList").split(",")) {
                int u = item.lastIndexOf('_');
                String tel = u < 0 ? item : item.substring(0, u);
                JsonObject c = callConfig(unitId, room, tel);
                if (c == null) {
                    c = store.add("callConfigs", new JsonObject(), "id");
                    c.addProperty("unitId", unitId);
                    c.addProperty("roomCode", room);
                    c.addProperty("telephone", tel);
                }
                c.addProperty("isCall", item.endsWith("_1") ? 1 : 0);
                c.addProperty("isFirst", tel.equals(first) ? 1 : 0);
            }
            return null;
        });
        on("visibletalk/room/call/set", r -> {
            String unitId = r.need("unitId");
            String room = r.need("roomCode");
            String tel = r.need("telephone");
            if ("1".equals(r.p("isFirst"))) {
                for (JsonObject c : store.where("callConfigs", "unitId", unitId, "roomCode", room)) {
                    c.addProperty("isFirst", 0);
                }
            }
            JsonObject c = callConfig(unitId, room, tel);
            if (c == null) {
                c = create(r, "callConfigs", "id");
            } else {
                JsonObject a = r.all();
                for (String k : a.keySet()) {
                    c.add(k, a.get(k));
                }
            }
            return null;
        });
        on("call/app/receive", act("callRecords", "callId"));
        on("call/app/shutdown", act("callRecords", "callId"));
        on("visibletalk/call/shutdown", act("callRecords", "callId")); // 访客机挂断
        on("call/app/opendoor", act("callRecords", "callId"));
        on("visibletalk/app/open/record/upload", act("acRecords"));
        on("visibletalk/app/doorcontrol/list", r -> { // 扫到的门 (小区, 门编号以逗号分隔) 的名称
            List<JsonObject> doors = new ArrayList<>();
            for (String code : r.need("doorCodeStr").split(",")) {
                doors.addAll(store.where("doors", "unitId", r.need("unitId"), "doorCode", code.trim()));
            }
            return Store.array(doors);
        });
        on("visibletalk/app/doorcontrol/list", all("doors", "unitId"));
        on("visibletalk/app/building/list", r -> { // BuildInfoResponse: count, list 里每栋 buildingCode, buildingName
            JsonArray list = new JsonArray();
            for (JsonObject b : filter(r, "buildings", "unitId")) {
                JsonObject i = new JsonObject();
                i.add("buildingCode", b.get("building"));
                i.add("buildingName", b.get("buildName"));
                list.add(i);
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", list.size());
            o.add("list", list);
            return o;
        });
        // 小区的对讲 (SIP) 服务器配置: 小区配了对讲端口 (voipPort) 时服务器在本机 (后台自己的地址), 没配时不给, 访客端用默认域名.
        // 访客端 (visitorApp) 读不带外壳的 voipserverip/voipserverport/voipservercontype,
        // 对讲库 (tallenoApp) 读 data 里的 protocol/voipServerIp/voipServerPort/registTime
        on("visibletalk/app/unit/config/newversion", RAW, r -> {
            JsonObject unit = store.find("units", "unitId", r.need("unitId"));
            if (unit == null) {
                throw new Backend.Err("404", "没有该小区");
            }
            String ip = unit.has("voipPort") ? java.net.URI.create(Backend.url()).getHost() : null;
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            o.addProperty("desc", "成功");
            if (String.valueOf(r.p("deviceType")).startsWith("tallenoApp")) { // the library puts its version after the type
                JsonObject d = new JsonObject();
                d.addProperty("protocol", Store.str(unit, "voipProtocol"));
                d.addProperty("voipServerIp", ip);
                d.addProperty("voipServerPort", Store.str(unit, "voipPort"));
                d.addProperty("registTime", Store.str(unit, "voipRegistTime"));
                o.add("data", d);
            } else {
                o.addProperty("voipserverip", ip);
                o.addProperty("voipserverport", Store.str(unit, "voipPort"));
                o.addProperty("voipservercontype", Store.str(unit, "voipProtocol"));
            }
            return o;
        });
        // 访客呼叫房间: roomCode 以楼栋、单元、楼层、房各两位结尾 (前面是区域), 如 1栋 0104 为 ..01000104, 即房屋 01104.
        // 呼该房已认证的住户: callList 是开了呼叫的号码, firstCall 是其中的一号机 (没设时第一个), isCall 3 为都没开;
        // 每次呼叫记一条 callRecords, callId 为其编号
        on("visibletalk/call/query", r -> {
            String unitId = r.need("unitId");
            String code = r.need("roomCode");
            int n = code.length();
            String room = n < 8 ? "" : code.substring(n - 8, n - 6) + Integer.parseInt(code.substring(n - 4, n - 2)) + code.substring(n - 2);
            JsonArray residents = roomCalls(unitId, room);
            if (residents.size() == 0) {
                throw new Backend.Err("440", "没有该房号");
            }
            JsonArray callList = new JsonArray();
            String first = null;
            for (JsonElement e : residents) {
                JsonObject c = e.getAsJsonObject();
                if (Store.num(c, "isCall") == 1) {
                    callList.add(c.get("telephone"));
                    if (first == null || Store.num(c, "isFirst") == 1) {
                        first = Store.str(c, "telephone");
                    }
                }
            }
            JsonObject call = create(r, "callRecords", "callId");
            call.addProperty("room", room);
            JsonObject o = new JsonObject();
            o.addProperty("firstCall", first == null ? "" : first);
            o.addProperty("isCall", callList.size() == 0 ? 3 : 1);
            o.add("callId", call.get("callId"));
            o.add("callList", callList);
            return o;
        });
        // 访客机注册: 每台设备一个对讲 (SIP) 账号
        on("visibletalk/app/account/add", r -> {
            JsonObject o = store.find("talkAccounts", "deviceId", r.need("deviceId"));
            if (o == null) {
                o = create(r, "talkAccounts", "id", "unitId");
                o.addProperty("account", "v" + Store.str(o, "unitId") + Store.str(o, "id"));
            }
            return o;
        });
        on("visibletalk/app/visitor/pwd", r -> {
            JsonObject o = create(r, "visitorPwds", "id", "unitId", "roomCode");
            o.addProperty("pwd", String.format("%06d", new java.util.Random().nextInt(1000000)));
            return Store.str(o, "pwd");
        });
        on("netdoor/open", act("doorOpens"));
        on("doorbell/oeasyapp/operator", r -> {
            // operator: 1 开门, 2 拒绝, 3 忽略
            int op = r.i("operator", 0);
            if (op < 1 || op > 3) {
                throw new Backend.Err("400", "操作类型有误: " + r.p("operator"));
            }
            create(r, "doorbellOps", "id", "callId");
            return null;
        });
        on("push/account/get", upsert("pushAccounts", "xid"));
        on("cmd", act("commands", "cmd"));
        on("openDoorLevelServlet", RAW, all("doorLevels", "uid"));
        on("monitor/get-monitor-list", listIn("list", "monitors", "unitId"));
        on("take/device/maintenance/list", listIn("list", "maintenances", "unitId", "deviceId"));
        on("deviceInfo/detail", detail("devices", "qr")); // 扫一扫传设备二维码的内容

        // 摄像头 (CleverService)
        on("clever/get-device-list", all("cleverDevices", "xid", "unitId"));
        on("clever/bind-device", add("cleverDevices", "id", "serialNum"));
        on("clever/rename-device", r -> {
            get(r, "cleverDevices", "devSN").addProperty("deviceName", r.need("newDeviceName"));
            return null;
        });
        on("clever/update-device-password", r -> {
            get(r, "cleverDevices", "devSN").addProperty("password", r.need("newPsw"));
            return null;
        });
        on("clever/delete-device", remove("cleverDevices", "devSN"));
        on("clever/invite-member", act("cleverMembers"));
        on("clever/delete-apply-user", act("cleverMembers", "userId"));
        on("clever/get-xm-ipc-account", first("xmAccounts", "xid"));
        on("clever/get-device-account", first("xmAccounts", "xid"));
        on("clever/fetch-xm-ipc-item", r -> {
            // 摄像头云账号的替身: 每个用户一个账号, 第一次取时生成
            JsonObject o = store.find("xmAccounts", "xid", r.need("xid"));
            if (o == null) {
                o = store.add("xmAccounts", new JsonObject(), "id");
                o.addProperty("xid", r.p("xid"));
                o.addProperty("deviceUserName", "xm" + store.nextId());
                o.addProperty("devicePwd", Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 8));
            }
            return o;
        });
        on("clever/get-xm-ipc-item", first("xmAccounts", "xid"));
        // 场景 (SceneAutomationApi): 一个用户一个家 (familyGroup) 的场景, 执行记下一次运行, 启用/禁用改存下的状态
        on("app/v1.0/automatic/app/queryAutomaticList", all("scenes", "userId", "familyGroup"));
        on("app/v1.0/automatic/app/execAutomatic", r -> {
            get(r, "scenes", "automaticId");
            return act("sceneRuns", "automaticId").handle(r);
        });
        on("app/v1.0/automatic/app/updateAutomaticState", r -> {
            if (!r.body.has("automaticIds") || !r.body.get("automaticIds").isJsonArray()) {
                throw new Backend.Err("400", "缺少参数: automaticIds");
            }
            int state = Integer.parseInt(r.need("automaticState"));
            for (JsonElement id : r.body.getAsJsonArray("automaticIds")) {
                JsonObject o = store.find("scenes", "automaticId", id.getAsString());
                if (o == null) {
                    throw new Backend.Err("404", "记录不存在");
                }
                o.addProperty("automaticState", state);
            }
            return null;
        });

        // 停车锁 (ParkLockApi, parkinglock/)
        on("parkinglock/getCurrentUnitParkinglockList", all("parkLocks", "unitId", "xid"));
        on("parkinglock/bindMainUser", r -> {
            // 只有出厂登记过的设备码能绑定, 其他的回 468 (设备码无效)
            if (store.find("parkLockDevices", "deviceNumber", r.need("deviceNumber")) == null) {
                throw new Backend.Err("468", "设备码无效");
            }
            JsonObject o = create(r, "parkLocks", "parkinglockId", "xid", "deviceNumber");
            o.addProperty("flag", "0"); // 绑定的人是主用户 (个人车锁)
            o.addProperty("remarkName", r.p("deviceNumber"));
            return null;
        });
        on("parkinglock/unbindByUser", remove("parkLocks", "parkinglockId"));
        on("parkinglock/operateRecord", act("parkLockRecords"));
        on("parkinglock/mainUserGetUserList", r -> { // 主用户在本小区的个人车锁 (flag 0), 各带上加进来的用户 (slaveList)
            JsonArray out = new JsonArray();
            for (JsonObject lock : filter(r, "parkLocks", "xid", "unitId")) {
                if (!"0".equals(Store.str(lock, "flag"))) {
                    continue;
                }
                JsonArray slaves = new JsonArray();
                for (JsonObject s : store.where("parkLockUsers", "parkinglockId", Store.str(lock, "parkinglockId"))) {
                    JsonObject u = store.find("users", "name", Store.str(s, "phoneNumber"));
                    JsonObject slave = new JsonObject();
                    slave.add("phoneNumber", s.get("phoneNumber"));
                    slave.addProperty("flag", "1");
                    slave.add("image", u == null ? null : u.get("image"));
                    slaves.add(slave);
                }
                JsonObject o = new JsonObject();
                o.add("parkinglockId", lock.get("parkinglockId"));
                o.add("remarkName", lock.get("remarkName"));
                o.add("slaveList", slaves);
                out.add(o);
            }
            return out;
        });
        on("parkinglock/updateBatteryPercent", update("parkLocks", "id"));
        on("parkinglock/inviteNewUser", act("parkLockUsers"));
        on("parkinglock/addSlave", act("parkLockUsers"));
        on("parkinglock/removeSlave", r -> {
            store.list("parkLockUsers").removeAll(filter(r, "parkLockUsers", "xid", "parkinglockId", "phoneNumber"));
            return null;
        });
        on("parkinglock/rename", update("parkLocks", "parkinglockId"));

        // 活动 (ActivityApi, hiplayActivity/)
        on("hiplayActivity/getTimeNow", r -> System.currentTimeMillis());
        on("hiplayActivity/getActivityTypeList", r -> withAddress(filter(r, "activityTypes", "dictType"), "dictValue")); // 攻略的 dictValue 是本机的网页
        on("hiplayActivity/getActivityList", r -> { // 草稿 (status 0) 只列在发起人的我的活动里
            // 范围 scopeType: 1 本小区的活动, 2 全市的 (同城各小区都列); 不带时两种都列
            String unitId = r.p("unitId");
            String city = Store.str(store.find("units", "unitId", unitId), "cityCode");
            List<JsonObject> l = filter(r, "activities", "scopeType", "type", "activityType");
            l.removeIf(a -> Store.num(a, "status") == 0 || unitId != null && !unitId.equals(Store.str(a, "unitId"))
                    && !(Store.num(a, "scopeType") == 2 && city != null
                    && city.equals(Store.str(store.find("units", "unitId", Store.str(a, "unitId")), "cityCode"))));
            return Store.page(l, r.pageNo(), r.pageSize());
        });
        on("hiplayActivity/getActivityInfoById", r -> {
            // 详情按看的人回: 是否发起人 (myself), 是否报了名 (isJoin) 和报名的审核状态 (joinStatus)
            JsonObject o = get(r, "activities", "activityId").deepCopy();
            String xid = r.p("xid");
            o.addProperty("myself", xid != null && xid.equals(Store.str(o, "xid")));
            List<JsonObject> mine = xid == null ? new ArrayList<>() : store.where("activitySigns", "activityId", Store.str(o, "activityId"), "xid", xid);
            mine.removeIf(s -> Store.num(s, "status") == 5); // 取消了的报名不算报名
            o.addProperty("isJoin", mine.isEmpty() ? 0 : 1);
            o.addProperty("joinStatus", mine.isEmpty() ? 4 : Store.num(mine.get(mine.size() - 1), "status"));
            // 报名倒计时从服务器的当前时间算起; 发布时间是审核通过的时间, 没审核过的 (新发起的) 取创建时间
            o.addProperty("timeNow", System.currentTimeMillis());
            o.add("auditTime", o.has("auditTime") ? o.get("auditTime") : o.get("createTime"));
            return o;
        });
        on("hiplayActivity/hiplayActivityEditByID", detail("activities", "activityId"));
        on("hiplayActivity/getActivityJourneyInfoById", r -> {
            JsonObject o = new JsonObject();
            o.add("detail", Store.page(filter(r, "activityJourneys", "activityId"), r.pageNo(), r.pageSize()));
            return o;
        });
        on("hiplayActivity/createActivityPost", r -> {
            JsonObject o = create(r, "activities", "activityId", "xid", "activityName");
            o.addProperty("status", r.i("status", -1) == 0 ? 0 : 1); // 存草稿 (0) 还是发布 (-1, 待审核)
            o.addProperty("creator", r.p("xid"));
            // 图文详情 (textImageJson: [{textExplain, images}]) 一项存一条行程, 详情的图文页按活动取回
            if (r.p("textImageJson") != null) {
                for (JsonElement e : com.google.gson.JsonParser.parseString(r.p("textImageJson")).getAsJsonArray()) {
                    JsonObject j = e.getAsJsonObject().deepCopy();
                    j.add("activityId", o.get("activityId"));
                    store.add("activityJourneys", j, "journeyId");
                }
            }
            return null;
        });
        on("hiplayActivity/addCancelAttentionActivity", r -> {
            get(r, "activities", "activityId");
            List<JsonObject> mine = filter(r, "attentions", "activityId", "xid");
            if (mine.isEmpty()) {
                create(r, "attentions", "id", "xid");
            } else {
                store.list("attentions").removeAll(mine);
            }
            JsonObject o = new JsonObject();
            o.addProperty("isAttention", mine.isEmpty() ? 1 : 0);
            return o;
        });
        on("hiplayActivity/cancelHiplayActivity", r -> { // 取消报名 (详情页的 cancelSignup): 看的人的报名记为取消 (5, 报名管理的取消页)
            get(r, "activities", "activityId");
            List<JsonObject> mine = store.where("activitySigns", "activityId", r.need("activityId"), "xid", r.need("xid"));
            if (mine.isEmpty()) {
                throw new Backend.Err("404", "没有报名");
            }
            for (JsonObject s : mine) {
                s.addProperty("status", 5);
                s.addProperty("reason", r.p("reason"));
            }
            // 应答的 status 是结果码 (100 取消成功), 同报名
            JsonObject res = new JsonObject();
            res.addProperty("status", "100");
            res.addProperty("detail", "取消报名成功");
            return res;
        });
        on("hiplayActivity/cancelLocalhiplayActivityByID", r -> cancelActivity(r));
        on("hiplayActivity/joinHiplayActivity", r -> {
            JsonObject a = get(r, "activities", "activityId");
            JsonObject o = create(r, "activitySigns", "applyid", "xid", "activityId");
            o.addProperty("status", a.has("joinIsAudit") && Store.num(a, "joinIsAudit") == 0 ? 1 : 0); // 不需审核 (joinIsAudit 0) 的活动报名即通过 (1), 否则待审核 (0)
            // 应答的 status 是结果码 (100 报名成功), 不是报名的审核状态
            JsonObject res = new JsonObject();
            res.addProperty("status", "100");
            res.addProperty("detail", "报名成功");
            res.add("applyid", o.get("applyid"));
            return res;
        });
        on("hiplayActivity/getActivityApplyUserById", r -> listObj("list", filter(r, "activitySigns", "activityId")));
        on("hiplayActivity/getActivityJoinUserList", r -> {
            List<JsonObject> signs = filter(r, "activitySigns", "activityId", "status");
            JsonObject o = new JsonObject();
            int[] n = new int[4];
            for (JsonObject s : store.where("activitySigns", "activityId", r.p("activityId"))) {
                n[Math.min(3, Math.max(0, Store.num(s, "status")))]++;
            }
            o.addProperty("auditCount", n[0]);
            o.addProperty("passCount", n[1]);
            o.addProperty("unPassCount", n[2]);
            o.addProperty("cancelCount", n[3]);
            o.add("JoinUserInfo", Store.page(signs, r.pageNo(), r.pageSize()));
            return o;
        });
        on("hiplayActivity/auditApplyUserById", r -> {
            JsonObject s = get(r, "activitySigns", "applyid|applyId=applyid");
            s.addProperty("status", r.i("status", 1));
            s.addProperty("reason", r.p("reason"));
            // 应答的 status 是结果码 (100 审核成功), 同报名
            JsonObject res = new JsonObject();
            res.addProperty("status", "100");
            res.addProperty("detail", "审核成功");
            return res;
        });
        on("hiplayActivity/getMineApplyActivityList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : filter(r, "activitySigns", "xid")) {
                JsonObject a = store.find("activities", "activityId", Store.str(s, "activityId"));
                if (a != null) {
                    out.add(a);
                }
            }
            return out;
        });
        on("hiplayActivity/getMineRelationActivityList", r -> {
            // status 是哪张列表 (我的活动): 1 关注的, 2 创建的, 0 草稿 (活动的 status 0)
            String xid = r.need("xid");
            int tab = r.i("status", 2);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : store.list("activities")) {
                if (tab == 1 ? !store.where("attentions", "activityId", Store.str(a, "activityId"), "xid", xid).isEmpty()
                        : xid.equals(Store.str(a, "xid")) && (Store.num(a, "status") == 0) == (tab == 0)) {
                    out.add(a);
                }
            }
            return listObj("activityList", out);
        });
        on("hiplayActivity/createShow", r -> {
            JsonObject o = create(r, "activityShows", "showId", "xid", "activityId");
            o.addProperty("praiseCount", 0);
            return null;
        });
        on("hiplayActivity/getActivityShowListById", r -> listObj("list", filter(r, "activityShows", "activityId")));
        on("hiplayActivity/getActivityShowDetailById", r -> {
            // 正文是发布时的 JSON 文本 (showDetail: [{textExplain, images, imagesWH}]), 按页拆成 showDetailInfo 回给详情;
            // 打开 (第一页) 一次记一次阅读, 带上发布者的昵称和头像
            JsonObject show = get(r, "activityShows", "showId");
            if (r.pageNo() == 1) {
                show.addProperty("readCount", Store.num(show, "readCount") + 1);
            }
            JsonObject o = show.deepCopy();
            JsonObject u = store.find("users", "xid", Store.str(o, "xid"));
            if (u != null) {
                o.add("userName", u.get("nickName"));
                o.add("image", u.get("headImage")); // 有昵称时头部的头像
            }
            List<JsonObject> items = new ArrayList<>();
            String body = Store.str(o, "showDetail");
            if (body != null && !body.isEmpty()) {
                for (JsonElement e : com.google.gson.JsonParser.parseString(body).getAsJsonArray()) {
                    items.add(e.getAsJsonObject());
                }
            }
            o.add("showDetailInfo", Store.page(items, r.pageNo(), r.pageSize()));
            return o;
        });
        on("hiplayActivity/praiseShowById", count("activityShows", "showId", "praiseCount", "type"));
        on("hiplayActivity/addHiplayActivityOrder", r -> ShopHandlers.activityOrder(store, r));
        on("hiplayActivity/queryOrderList", list("activityOrders", "xid", "unitId", "orderStatus"));
        on("hiplayActivity/queryOrderDetail", detail("activityOrders", "orderId"));
        on("hiplayActivity/payCheckOrder", detail("activityOrders", "orderId"));
        on("hiplayActivity/getPaymentResult", detail("activityOrders", "orderNo"));
        on("hiplayActivity/cancelOrder", r -> {
            JsonObject o = get(r, "activityOrders", "orderId");
            o.addProperty("orderStatus", 4);
            return o;
        });
        on("crowd/get-crowd-list", list("crowds", "unitId"));
        on("crowd/get-detail", detail("crowds", "activityId"));
        on("crowd/get-crowd-detail", detail("crowds", "activityId"));
        on("crowd/get-order-detail", this::crowdOrder);
        on("crowd/get-users", list("crowdOrders", "activityId"));
        on("crowd/get-crowd-users", list("crowdOrders", "activityId"));
        on("crowd/get-past-users", list("crowdOrders", "userId"));
        on("crowd/get-former-winners", list("crowdWinners"));
        on("crowd/get-crowd-statistics", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("orderCount", filter(r, "crowdOrders", "userId").size());
            o.addProperty("commentCount", filter(r, "crowdComments", "userId").size());
            return o;
        });
        on("crowd/comment", r -> {
            JsonObject o = create(r, "crowdComments", "id", "orderId");
            o.add("user", userBrief(r.p("userId")));
            o.addProperty("content", r.p("commInfo"));
            return null;
        });
        on("crowd/get-comments", list("crowdComments", "communityId"));
        on("crowd/get-crowd-comments", list("crowdComments", "communityId"));
        on("crowd/cancel-crowd-order", r -> {
            store.list("crowdOrders").remove(crowdOrder(r));
            return null;
        });

        // 收藏 (CollectApi, ClientCacheUser; CollectApi 的 collect/collect 见 CommerceHandlers)
        on("collect/add-collect", r -> {
            if (myCollects(r).isEmpty()) {
                JsonObject o = create(r, "collects", "id");
                o.addProperty("xid", Store.str(AccountHandlers.user(store, r), "xid"));
                o.addProperty("targetId", r.p("objectId", "productId", "merchantId"));
                o.add("objectId", o.get("targetId"));
            }
            return null;
        });
        H uncollect = r -> {
            store.list("collects").removeAll(myCollects(r));
            return null;
        };
        on("collect/cancel-collect", uncollect);
        on("collect/remove-collect", uncollect);
        on("collect/client-cache-user/cancel-collect", r -> {
            store.list("collects").removeAll(filter(r, "collects", "xid", "userId", "collectId=id", "targetId", "id"));
            return null;
        });
        on("collect/client-cache-user/batch-cancel-collect", r -> {
            String ids = r.need("ids", "collectIds");
            for (String id : ids.replaceAll("[\\[\\]\"]", "").split(",")) {
                JsonObject o = store.find("collects", "id", id.trim());
                store.list("collects").remove(o);
            }
            return null;
        });
        on("collect/client-cache-user/get-collect-types", all("collectTypes"));
        on("collect/client-cache-user/get-collect-list", r -> {
            // 每条收藏带上收藏编号与所收藏的商品 (collectType 1) 或店铺的名称
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : filter(r, "collects", "xid", "userId", "collectType")) {
                boolean good = "1".equals(Store.str(c, "collectType"));
                JsonObject target = store.find(good ? "products" : "shops", good ? "productId" : "merchantId", Store.str(c, "objectId"));
                JsonObject o = c.deepCopy();
                o.add("collectId", c.get("id"));
                o.add("objectName", target == null ? null : target.get(good ? "productName" : "shopName"));
                out.add(o);
            }
            return Store.page(out, r.pageNo(), r.pageSize());
        });

        // 搜索, 商户 (SearchApi, MerchantApi)
        on("search/search-products", r -> {
            // searchRequest 是一段 JSON (SearchRequest): keyWord 关键字, xid 用户
            JsonObject a = com.google.gson.JsonParser.parseString(r.need("searchRequest")).getAsJsonObject();
            String kw = Store.str(a, "keyWord");
            if (kw != null && !kw.isEmpty()) {
                JsonObject h = store.add("searchHistory", new JsonObject(), "id");
                h.addProperty("keyword", kw);
                h.addProperty("userId", Store.str(a, "xid"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : store.list("products")) {
                if (kw == null || String.valueOf(Store.str(p, "productName")).contains(kw)) {
                    out.add(p);
                }
            }
            return withAddress(out, "image");
        });
        on("search/get-hot-search", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : store.list("hotSearch")) {
                out.add(o.get("keyword"));
            }
            return out;
        });
        on("search/get-search-history", r -> Store.array(store.where("searchHistory", "userId",
                Store.str(com.google.gson.JsonParser.parseString(r.need("historySearchRequest")).getAsJsonObject(), "xid"))));
        on("search/clear-search-history", r -> {
            store.list("searchHistory").removeAll(filter(r, "searchHistory", "userId"));
            return null;
        });
        on("search/get-shop-detail", r -> ShopHandlers.shopDetail(store, r));
        on("search/correct-shop", act("shopCorrections", "merchantId"));
        on("zb/getMerchantCategoryList", all("merchantCategories", "level"));
        on("zb/getMerchantList", r -> { // 本小区 (unitAreaId) 的商户; 分类 categoryId "0" 是全部
            String category = r.p("categoryId");
            List<JsonObject> l = filter(r, "shops", "unitId", "unitAreaId=unitId");
            l.removeIf(o -> category != null && !"0".equals(category) && !category.equals(Store.str(o, "categoryId")));
            return Store.page(l, r.pageNo(), r.pageSize());
        });
        // 订单详情的收货人, 我的优惠券, 周边商户的优惠, 活动的报名者和活动秀 (OrderDetailHandlers; 在前面的同名接口之后, 替换它们)
        OrderDetailHandlers.register(this);

        // 区域, 服务号码, 其他小项
        on("tools/myip", r -> "127.0.0.1");
        on("common/get-door-name", r -> Store.str(get(r, "doors", "strDoor=sipAccount"), "doorName")); // 按对讲呼叫方的 SIP 账号找门, 如 10_01_01_01 (小区 1001, 01栋01单元)
        on("data/query-user-status", r -> { // 转接住户的在线状态: 问到的电话 (telephones, 逗号隔开) 各自的
            List<String> tels = java.util.Arrays.asList(r.need("telephones").split(","));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : store.list("userStatus")) {
                if (tels.contains(Store.str(o, "telephone"))) {
                    l.add(o);
                }
            }
            return Store.array(l);
        });
        on("push/devicetoken/register", upsert("deviceTokens", "userId"));
        on("devicetoken/register", upsert("deviceTokens", "userId"));
        on("oss/getTokenAndDomainForLogin", r -> uploadToken());
        on("getTokenAndDomainForLogin", r -> uploadToken());
        on("face_import", RAW, r -> {
            create(r, "faces", "id");
            JsonObject o = new JsonObject();
            o.addProperty("result", true);
            o.addProperty("md5", Long.toHexString(store.nextId()));
            return o;
        });
        on("compare", RAW, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("result", !filter(r, "faces", "xid", "identityCard").isEmpty());
            return o;
        });
        on("add_face", RAW, r -> { // 存下人脸照片 (base64), 回 1000 和照片的地址
            JsonObject f = create(r, "faces", "id", "base64");
            JsonObject o = new JsonObject();
            o.addProperty("code", "1000");
            o.addProperty("pic_url", Backend.url() + "/face/picture?id=" + Store.str(f, "id"));
            return o;
        });
        on("register", RAW, act("stats"));
        on("search", RAW, act("stats"));
        on("put", RAW, act("stats"));

        // 视频 SDK (renbezo ApiService: code 0 为成功); 登录, 短剧, 剧单, 收藏见 VideoHandlers
        on("api/sdk/app/system/config", SDK, first("sdkConfig"));
        on("api/sdk/app/video/play_record", SDK, act("playRecords"));
        on("api/sdk/app/material/click", SDK, act("adClicks"));
        on("api/sdk/app/video/ad_exposure", SDK, act("adClicks"));
        on("api/sdk/app/motivation/create_task", SDK, r -> {
            JsonObject t = create(r, "tasks", "task_id", "video_id", "episode_no");
            t.addProperty("task_id", Store.str(t, "task_id"));
            t.addProperty("task_status", 1);
            return t;
        });
        // 激励任务: 看完激励广告 (上报过 ecpm) 才算完成; 广告是替身, 不会自己播完
        on("api/sdk/app/motivation/check_task", SDK, r -> {
            JsonObject t = get(r, "tasks", "task_id");
            boolean done = Store.num(t, "ecpm") > 0;
            t.addProperty("task_status", done ? 2 : 1);
            t.addProperty("state", done ? 1 : 0);
            JsonArray eps = new JsonArray();
            if (done) {
                eps.add(Store.str(t, "episode_no"));
            }
            t.add("unlock_episode_list", eps);
            return t;
        });
        on("api/sdk/app/motivation/update_ecpm", SDK, r -> {
            JsonObject t = get(r, "tasks", "task_id");
            t.addProperty("ecpm", r.i("ecpm", 0));
            return null;
        });
        on("api/sdk/app/pay/goods/list", SDK, all("sdkGoods"));
        on("api/sdk/app/pay/goods/app_list", SDK, all("sdkGoods"));
        on("api/sdk/app/pay/order/create", SDK, r -> {
            JsonObject g = get(r, "sdkGoods", "goods_id");
            JsonObject o = create(r, "sdkOrders", "order_no");
            o.addProperty("order_no", "VS" + Store.str(o, "order_no"));
            o.add("goods_type", g.get("goods_type"));
            o.add("goods_name", g.get("goods_title"));
            o.addProperty("paid_fee", Store.num(g, "goods_price") / 100f);
            // 支付是替身: 订单一直待支付 (1), 测试可用 Backend.setPaid(order_no) 设为已支付 (2)
            o.addProperty("order_status", 1);
            o.addProperty("pay_state", 1);
            o.addProperty("pay_time", "");
            o.addProperty("refund_fee", 0);
            o.add("episode_no_list", new JsonArray());
            return o;
        });
        on("api/sdk/app/pay/order/check", SDK, detail("sdkOrders", "order_no"));
        on("api/sdk/app/pay/order/list", SDK, listIn("list", "sdkOrders", "user_id"));
        on("api/sdk/app/user/info", SDK, first("sdkUsers", "user_id"));
        on("api/sdk/app/video/unlock_list", SDK, listIn("list", "unlocks", "user_id"));
        on("api/sdk/app/video/history_list", SDK, listIn("list", "playRecords", "user_id"));
        // 物业费: payStatus 0 未缴, 2 已缴
        on("wygl/selectPaymentList", r -> {
            r.need("xid");
            return Store.page(filter(r, "fees", "areaId=unitId", "unitId", "roomCode", "payStatus"), r.pageNo(), r.pageSize());
        });
        on("wygl/selectPaymentTotalMoney", r -> ShopHandlers.feeOrder(store, r));

        // 后来加进各接口的方法
        on("doorvoice/door-voice/get-door-voices", r -> {
            r.need("xid");
            return Store.array(filter(r, "doorVoices", "unitId"));
        });
        on("main/main/update-user-info", r -> {
            JsonObject u = AccountHandlers.user(store, r);
            if (r.p("avatar") != null) {
                u.addProperty("image", r.p("avatar"));
            }
            if (r.p("nickname") != null) {
                u.addProperty("nickName", r.p("nickname"));
            }
            return null;
        });
        on("main/main/get-user-addresses", r -> Store.array(store.where("addresses", "xid",
                Store.str(AccountHandlers.user(store, r), "xid"))));
        on("identity/get-address-list", r -> Store.array(store.where("addresses", "xid",
                Store.str(AccountHandlers.user(store, r), "xid"))));
        // 讯飞广告是替身, 不出广告: 应用读的是字符串, "1" 才出
        on("home-ad/can-show-xun-fei-ad", r -> {
            r.need("unitId");
            return "0";
        });
        on("butler/butler/get-navigation-config-info", all("navigationConfigs"));
        on("butler/butler/get-function-config-info", r -> functionConfigs(r));
        on("shop/get-type-ads", r -> ShopHandlers.typeAds(store, r));
        // 物业后台审核车牌申请 (应用里没有调用方), 同 lift/auditLiftRight: status 1 通过
        on("car/audit-plate", ERR, r -> {
            List<JsonObject> plates = filter(r, "carPlates", "xid", "plate", "park");
            if (plates.isEmpty()) {
                throw new Backend.Err("404", "没有该申请");
            }
            for (JsonObject p : plates) {
                p.addProperty("status", r.i("status", 1));
            }
            return null;
        });

        // 商家视频通话: 视频服务是替身, 商家总不在线
        on("merchantUser/getMerchantVideoUserId", r -> {
            JsonObject u = AccountHandlers.user(store, r);
            JsonObject shop = store.find("shops", "shopId", r.need("shopId"));
            if (shop == null) {
                throw new Backend.Err("404", "商家不存在");
            }
            JsonObject c = store.add("videoCalls", new JsonObject(), "callId");
            c.addProperty("callId", Store.str(c, "callId"));
            c.add("myVideoId", u.get("xid"));
            c.addProperty("userVideoId", "shop" + Store.str(shop, "shopId"));
            c.add("sellerName", shop.get("shopName"));
            c.add("sellerPhoneNum", shop.get("contactNo"));
            c.add("sellerIconUrl", shop.get("logo"));
            c.addProperty("sellerIsOnline", false);
            return c;
        });
        on("merchantUser/hangUpVideo", r -> {
            JsonObject c = get(r, "videoCalls", "callId");
            c.addProperty("callType", r.i("callType", 0));
            c.addProperty("msg", r.p("msg"));
            return null;
        });
    }

    /** 小区的功能配置; 用户上传过首页设置 ("功能号,是否显示,排序;...") 时盖上他的显示与排序. */
    private JsonArray functionConfigs(Req r) {
        Map<String, String[]> mine = new HashMap<>();
        JsonObject saved = store.find("functionSettings", "xid", r.p("xid"));
        for (String item : saved == null ? new String[0] : Store.str(saved, "settings").split(";")) {
            String[] f = item.split(",");
            if (f.length == 3 && f[1].matches("\\d+") && f[2].matches("\\d+")) {
                mine.put(f[0], f);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : store.list("functionConfigs")) {
            JsonObject o = c.deepCopy();
            String[] f = mine.get(Store.str(c, "functionId"));
            if (f != null) {
                o.addProperty("isShow", Integer.parseInt(f[1]));
                o.addProperty("sortNum", Integer.parseInt(f[2]));
            }
            out.add(o);
        }
        return out;
    }

    private JsonObject cancelActivity(Req r) throws Backend.Err {
        JsonObject a = get(r, "activities", "activityId");
        if (!String.valueOf(r.p("xid")).equals(Store.str(a, "xid"))) {
            throw new Backend.Err("405", "只有发起人可以取消活动");
        }
        a.addProperty("status", 6); // 已取消
        a.addProperty("cancelReason", r.p("reason"));
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        return o;
    }

    /** 图片存在本机 (种子里写成 /upload/...) 的, 回给应用时 field 补上本机地址. */
    static JsonArray withAddress(Iterable<? extends JsonElement> items, String field) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (c.has(field)) c.add(field, address(c.get(field)));
            a.add(c);
        }
        return a;
    }

    /** 一张图片: 存在本机的 (/upload/...) 补上本机地址. */
    static JsonElement address(JsonElement file) {
        String f = file != null && file.isJsonPrimitive() ? file.getAsString() : null;
        return f != null && f.startsWith("/") ? new com.google.gson.JsonPrimitive(Backend.url() + f) : file;
    }

    /** 新记录: 用户的照片留在 image1..image6; imageList 是回复的图片, 回复前为空. */
    private static void images(JsonObject o) {
        o.add("imageList", new JsonArray());
        o.addProperty("praisecount", 0);
        o.addProperty("reviewcount", 0);
    }

    /** 房屋里各住户的呼叫设置 (TalkbackConfig). */
    private JsonArray roomCalls(String unitId, String room) {
        JsonArray out = new JsonArray();
        for (JsonObject h : store.where("houses", "uid", unitId, "rid", room, "status", "5")) {
            JsonObject c = callConfig(unitId, room, Store.str(h, "telephone"));
            JsonObject o = new JsonObject();
            o.add("name", h.get("name"));
            o.add("telephone", h.get("telephone"));
            o.addProperty("type", Store.num(h, "type"));
            o.addProperty("isCall", c == null ? 1 : Store.num(c, "isCall"));
            o.addProperty("isFirst", c == null ? 0 : Store.num(c, "isFirst"));
            out.add(o);
        }
        return out;
    }

    private JsonObject callConfig(String unitId, String room, String tel) {
        List<JsonObject> l = store.where("callConfigs", "unitId", unitId, "roomCode", room, "telephone", tel);
        return l.isEmpty() ? null : l.get(0);
    }

    /** 报修或投诉里编号为 id 的一条 (评论, 点赞用). */
    private JsonObject target(String id) {
        JsonObject o = store.find("repairs", "id", id);
        return o != null ? o : store.find("complaints", "id", id);
    }

    /** 请求的用户 (userToken) 的这笔夺宝订单 (orderId); 别人的或没有的回 "记录不存在". */
    private JsonObject crowdOrder(Req r) throws Backend.Err {
        JsonObject o = get(r, "crowdOrders", "orderId");
        if (!Store.str(AccountHandlers.user(store, r), "userId").equals(Store.str(o, "userId"))) {
            throw new Backend.Err("404", "记录不存在");
        }
        return o;
    }

    JsonObject userBrief(String xid) {
        JsonObject u = store.find("users", "xid", xid);
        if (u == null) {
            u = store.find("users", "userId", xid);
        }
        JsonObject o = new JsonObject();
        o.addProperty("userName", u == null ? null : Store.str(u, "nickName"));
        o.addProperty("image", u == null ? null : Store.str(u, "image"));
        return o;
    }

    /** 用户的流水, 带了类型 (type) 或月份 (tradeDate, yyyy-MM) 时只留那一类、那个月的. */
    private List<JsonObject> bills(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : filter(r, "bills", "xid", "type")) {
            if (r.p("tradeDate") == null || String.valueOf(Store.str(o, "curretnDate")).startsWith(r.p("tradeDate"))) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject listObj(String field, List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.add(field, Store.array(items));
        o.addProperty("total", items.size());
        return o;
    }

    /** 上传凭证: 七牛格式的凭证, 上传到本机的上传替身 ({@link Uploads}), 图片从本机的 /upload/ 取回 (访客的上传按 domain 拼图片地址). */
    private JsonObject uploadToken() {
        JsonObject o = new JsonObject();
        o.addProperty("uploadToken", Uploads.token(store));
        o.addProperty("domain", Backend.url() + "/upload/");
        o.addProperty("accessDomain", Backend.url() + "/upload/");
        return o;
    }

    /** 访客密码: 用户已认证房屋所在小区的每个门口机今天一个密码 (VisitorInfo), 同一天内不变. */
    private JsonArray visitorCodes(String xid) {
        String day = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        JsonArray out = new JsonArray();
        java.util.Set<String> units = new java.util.LinkedHashSet<>();
        for (JsonObject h : store.where("houses", "xid", xid, "status", "5")) {
            units.add(Store.str(h, "uid"));
        }
        for (String unitId : units) {
            JsonObject unit = store.find("units", "unitId", unitId);
            for (JsonObject door : store.where("doors", "unitId", unitId)) {
                List<JsonObject> l = store.where("visitorCodes", "xid", xid, "doorCode", Store.str(door, "doorCode"), "day", day);
                JsonObject c = l.isEmpty() ? null : l.get(0);
                if (c == null) {
                    c = store.add("visitorCodes", new JsonObject(), "id");
                    c.addProperty("xid", xid);
                    c.add("doorCode", door.get("doorCode"));
                    c.addProperty("day", day);
                    c.addProperty("pwd", String.format("%06d", new java.util.Random().nextInt(1000000)));
                }
                JsonObject v = new JsonObject();
                v.add("pwd", c.get("pwd"));
                JsonArray pwds = new JsonArray();
                pwds.add(c.get("pwd"));
                v.add("pwdList", pwds);
                v.add("memo", door.get("doorName"));
                v.addProperty("machineNo", Store.num(door, "doorCode"));
                v.addProperty("date", System.currentTimeMillis());
                v.addProperty("unitId", unitId);
                v.addProperty("unitName", Store.str(unit, "name"));
                v.addProperty("address", Store.str(unit, "address"));
                v.addProperty("activeTime", 24);
                out.add(v);
            }
        }
        return out;
    }

    /** 月卡续费下单: 金额按车牌的收费标准 (rate 元每 rateMonths 个月) 和月数, 待支付 (测试用 Backend.setPaid(order) 设为已付). */
    private JsonObject carRenewal(Req r) throws Backend.Err {
        List<JsonObject> plates = store.where("carPlates", "xid", r.need("xid"), "plate", r.need("plate"), "status", "1");
        if (plates.isEmpty()) {
            throw new Backend.Err("404", "车牌没有开通月卡");
        }
        JsonObject plate = plates.get(0);
        int months = Math.max(1, r.i("months", 1));
        int period = Math.max(1, Store.num(plate, "rateMonths"));
        JsonObject o = create(r, "carRecharges", "id");
        o.addProperty("order", "CR" + Store.str(o, "id"));
        o.addProperty("money", (double) Store.num(plate, "rate") * ((months + period - 1) / period));
        o.addProperty("payStatus", 0);
        JsonObject d = new JsonObject();
        d.add("order", o.get("order"));
        d.add("money", o.get("money"));
        return d;
    }

    /** 续费订单已付: 记一笔月卡账单 (car/a), 车牌有效期 (end, 秒) 顺延到这次的结束日. */
    static boolean carPaid(Store st, String order) {
        JsonObject o = st.find("carRecharges", "order", order);
        if (o == null) {
            return false;
        }
        o.addProperty("payStatus", 2);
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(Store.str(o, "begin")) * 1000);
        String start = f.format(c.getTime());
        c.add(java.util.Calendar.MONTH, Store.num(o, "months"));
        c.add(java.util.Calendar.DATE, -1);
        JsonObject bill = st.add("carBills", new JsonObject(), "id");
        bill.add("xid", o.get("xid"));
        bill.add("park", o.get("park"));
        bill.add("plate", o.get("plate"));
        bill.addProperty("cartype", 1);
        bill.addProperty("startdate", start);
        bill.addProperty("enddate", f.format(c.getTime()));
        bill.addProperty("change", String.valueOf(Store.num(o, "money")));
        bill.addProperty("depositdate", now());
        for (JsonObject p : st.where("carPlates", "xid", Store.str(o, "xid"), "plate", Store.str(o, "plate"))) {
            p.add("begin", o.get("begin"));
            p.addProperty("end", c.getTimeInMillis() / 1000);
        }
        Backend.log("续费订单 " + order + " 已设为已支付");
        return true;
    }
}
