// Stand-in for the app's back end (its HTTP APIs can't be had): areas, communities, buildings, rooms, house applications and door rights.
package com.torsano.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋: 区域与小区 (种子数据), 楼栋与房间, 认证申请 ("houses" 集合), 审核, 门禁权限.
 * 房屋状态: 1 待业主审核, 3 待物业审核, 4 已拒绝, 5 已通过, 6 已移除. 类型: 1 租客, 2 业主, 3 家属, 4/5 业主添加的租客/家属, 8/9 短信验证过的租客/家属.
 */
class HouseHandlers {

    static void register(final Routes rt) {
        final Store st = rt.store;

        // 区域 (AreaApi, basedata/)
        // get-provinces 是热门城市 (各城市)
        rt.on("area/get-provinces", r -> areas(st, st.where("areas", "level", "2")));
        rt.on("area/get-cities", r -> areas(st, st.where("areas", "level", "2", "parentCode", r.need("code"))));
        rt.on("area/get-towns", r -> areas(st, st.where("areas", "level", "3", "parentCode", r.need("code"))));
        rt.on("area/get-units", r -> Store.array(st.where("units", "townCode", r.need("code"))));
        rt.on("area/search-cities", r -> areas(st, search(st.where("areas", "level", "2"), r.need("keyword"))));
        rt.on("area/search-towns", r -> areas(st, search(st.where("areas", "level", "3"), r.need("keyword"))));
        rt.on("area/search-units", r -> Store.array(search(st.list("units"), r.need("keyword"))));
        rt.on("area/get-smart-home-models", r -> {
            JsonObject o = new JsonObject();
            List<JsonObject> models = rt.filter(r, "smartHomeModels", "unitId");
            o.addProperty("smartHomeMsgShow", models.isEmpty() ? 0 : 1);
            o.add("models", Store.array(models));
            return o;
        });

        // 小区
        rt.on("wygl/queryunit", r -> unit(st, r.need("unitId", "unit")));
        rt.on("common/get-unit", r -> unit(st, r.need("strUid", "unitId")));
        rt.on("common/get-unit-name2", r -> unit(st, r.need("strUnitId", "unitId")));
        rt.on("wygl/applycard/relationship/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : st.list("relationships")) {
                a.add(o.get("name"));
            }
            return a;
        });

        // 楼栋与房间 (RoomApi, wyuser/)
        rt.on("wyuser/queryBuildInfoByUnitId", r -> {
            String kw = r.p("buildName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.where("buildings", "unitId", r.need("unitId"))) {
                if (kw == null || String.valueOf(Store.str(b, "buildName")).contains(kw)) {
                    out.add(b);
                }
            }
            return Store.page(out, r.pageNo(), r.pageSize());
        });
        rt.on("wyuser/queryRoomInfoByUnitId", r -> {
            String kw = r.p("roomName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.where("rooms", "unitId", r.need("unitId"), "building", r.p("buildId"))) {
                if (kw == null || String.valueOf(Store.str(o, "roomName")).contains(kw)) {
                    out.add(o);
                }
            }
            return Store.page(out, r.pageNo(), r.pageSize());
        });
        rt.on("wyuser/checkMaxCountOfRoom", r -> {
            String unitId = r.need("unitId");
            String roomCode = r.need("roomCode");
            if (!st.where("houses", "uid", unitId, "rid", roomCode, "xid", r.p("xid"), "status", "5").isEmpty()) {
                throw new Backend.Err("464", "您已认证过该房屋");
            }
            JsonObject unit = st.find("units", "unitId", unitId);
            int max = unit != null && unit.has("maxRoomUsers") ? Store.num(unit, "maxRoomUsers") : 10;
            if (st.where("houses", "uid", unitId, "rid", roomCode, "status", "5").size() >= max) {
                throw new Backend.Err("465", "该房屋认证人数已满");
            }
            return null;
        });
        rt.on("wyuser/checkRepeatOfUser", r -> {
            if (!active(st, r.need("unitId"), r.need("roomCode"), "xid", r.need("xid")).isEmpty()) {
                throw new Backend.Err("431", "您已申请过该房屋");
            }
            return null;
        });
        rt.on("wyuser/queryUserInfoByRoomCodeV2", r -> {
            List<JsonObject> members = st.where("houses", "uid", r.need("unitId"), "rid", r.need("roomCode"), "status", "5");
            return Store.page(approvals(st, members), r.pageNo(), r.pageSize());
        });
        rt.on("wyuser/updateUserValidTime", r -> {
            // receiptId 是该住户账号的手机号
            List<JsonObject> hs = st.where("houses", "uid", r.need("unitId"), "rid", r.need("roomCode"), "telephone", r.need("receiptId"));
            if (hs.isEmpty()) {
                throw new Backend.Err("404", "没有该住户");
            }
            for (JsonObject h : hs) {
                h.addProperty("validTime", String.valueOf(Long.parseLong(r.need("renterDate")) * 1000)); // 发来的是秒, 按毫秒存
            }
            return null;
        });
        rt.on("wyuser/queryAutoScreenshotByUnitId", r -> {
            JsonObject unit = st.find("units", "unitId", r.need("unitId"));
            return unit == null ? "0" : String.valueOf(Store.num(unit, "autoScreenshot"));
        });

        // 认证申请与审核 (ApprovalApi, wygl/)
        Routes.H apply = r -> {
            JsonObject u = AccountHandlers.user(st, r);
            String unitId = r.need("unit", "unitId");
            String room = r.need("room", "roomCode");
            // 为别的手机号申请 (业主添加成员) 的, 申请是该成员的: 记在其账号下 (未注册的为空), 按其手机号查重
            String tel = r.p("telephone");
            boolean member = tel != null && !tel.isEmpty() && !tel.equals(Store.str(u, "tel"));
            String xid = member ? Store.str(st.find("users", "tel", tel), "xid") : Store.str(u, "xid");
            if (!active(st, unitId, room, member ? "telephone" : "xid", member ? tel : xid).isEmpty()) {
                throw new Backend.Err("431", "您已认证过该房屋");
            }
            int type = r.i("type", 2);
            JsonObject h = r.all();
            h.addProperty("xid", xid == null ? "" : xid);
            h.addProperty("uid", unitId);
            h.addProperty("rid", room);
            h.addProperty("bid", r.p("building"));
            h.addProperty("unitId", unitId);
            h.addProperty("roomCode", room);
            h.addProperty("unit_name", r.p("unitName"));
            h.addProperty("building_name", r.p("buildingName"));
            h.addProperty("room_name", r.p("roomName"));
            h.addProperty("address", String.valueOf(r.p("unitName")) + r.p("buildingName") + r.p("roomName"));
            h.addProperty("type", type);
            if (r.i("valid_ts", 0) > 0) { // 有效期 (租客): 发来的是秒, 成员列表的 validTime 按毫秒读
                h.addProperty("validTime", String.valueOf(r.i("valid_ts", 0) * 1000L));
            } else if (type == 1 || type == 8) { // 租客自己申请, 未发有效期: 自申请时起本小区的 dcTenantValidDays 天
                JsonObject unit = st.find("units", "unitId", unitId);
                int days = unit == null ? 0 : Store.num(unit.getAsJsonObject("config"), "dcTenantValidDays");
                h.addProperty("validTime", String.valueOf(System.currentTimeMillis() + days * 86400000L));
            }
            if (r.p("telephone") == null) {
                h.addProperty("telephone", Store.str(u, "tel"));
            }
            if (r.p("name") == null) {
                h.addProperty("name", Store.str(u, "realName") != null ? Store.str(u, "realName") : Store.str(u, "nickName"));
            }
            // 无业主的房屋, 业主直接通过; 短信验证过的 (8, 9) 也直接通过; 有业主的房屋, 非业主添加 (4, 5) 的等业主审核; 其余等物业审核
            boolean owned = !st.where("houses", "uid", unitId, "rid", room, "type", "2", "status", "5").isEmpty();
            boolean pass = type == 8 || type == 9 || (type == 2 && !owned);
            h.addProperty("status", pass ? 5 : owned && type != 4 && type != 5 ? 1 : 3);
            h.addProperty("receipt", pass ? "" : AccountHandlers.hex(6));
            h.addProperty("applyTime", Routes.now());
            st.add("houses", h, "id");
            Backend.log("房屋申请 " + h.get("address") + " 类型 " + type + (pass ? " 已通过" : " 待审核"));
            JsonObject o = new JsonObject();
            o.add("receipt", h.get("receipt"));
            return o;
        };
        rt.on("wygl/applycard", apply);
        rt.on("wygl/listapprove", r -> {
            String unitId = r.need("unit", "unitId");
            String room = r.need("room", "roomCode");
            requireOwner(st, r, unitId, room);
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject h : st.where("houses", "uid", unitId, "rid", room)) {
                if (!h.get("xid").getAsString().equals(r.p("xid")) && Store.num(h, "status") != 6) {
                    members.add(h);
                }
            }
            List<JsonObject> beans = approvals(st, members);
            int start = Math.max(0, r.i("start", 0));
            int size = r.i("size", 20);
            JsonArray page = new JsonArray();
            for (int i = start; i < beans.size() && i < start + size; i++) {
                page.add(beans.get(i));
            }
            JsonObject o = new JsonObject();
            o.add("approvals", page);
            o.addProperty("total", beans.size());
            return o;
        });
        rt.on("wygl/submitapprove", r -> {
            String unitId = r.need("unit", "unitId");
            String room = r.need("room", "roomCode");
            // status: 5 通过, 4 拒绝, 6 删除
            int status = r.i("status", 5);
            if (status < 4 || status > 6) {
                throw new Backend.Err("400", "审批状态有误: " + r.p("status"));
            }
            requireOwner(st, r, unitId, room);
            List<JsonObject> hs = st.where("houses", "uid", unitId, "rid", room, "telephone", r.need("telephone"), "type", r.p("type"));
            if (hs.isEmpty()) {
                throw new Backend.Err("404", "没有该申请");
            }
            for (JsonObject h : hs) {
                h.addProperty("status", status);
            }
            return null;
        });
        rt.on("wygl/house/apply/cancel", r -> {
            List<JsonObject> hs = st.where("houses", "xid", r.need("xid"), "uid", r.need("unitId", "unit"), "rid", r.need("roomCode", "room"));
            if (hs.isEmpty()) {
                throw new Backend.Err("404", "没有该申请");
            }
            st.list("houses").removeAll(hs);
            return null;
        });

        // 门禁与房屋 (DoorService, door/)
        Routes.H auth = r -> {
            JsonObject u = AccountHandlers.user(st, r);
            List<JsonObject> houses = new ArrayList<>();
            JsonArray rights = new JsonArray();
            List<String> units = new ArrayList<>();
            for (JsonObject h : st.where("houses", "xid", Store.str(u, "xid"))) {
                if (Store.num(h, "status") == 6) {
                    continue;
                }
                houses.add(h);
                String uid = Store.str(h, "uid");
                if (Store.num(h, "status") == 5 && !units.contains(uid)) {
                    units.add(uid);
                    // 每个小区一项权限 (Permission, 以小区编号为键), 列出该小区的门; 门禁密钥数据不给
                    JsonObject right = new JsonObject();
                    right.addProperty("uid", uid);
                    right.add("showName", h.get("unit_name"));
                    // 该小区门禁读头的硬件版本, 蓝牙/Wi-Fi 信号门限 ("0" 时 App 用默认) 和 Wi-Fi 端口
                    JsonObject reader = st.find("doorReaders", "unitId", uid);
                    for (String f : new String[]{"hwver", "bluetoothPower", "wifiPower", "wport"}) {
                        right.add(f, reader.get(f));
                    }
                    JsonArray valid = new JsonArray();
                    for (JsonObject d : st.where("doors", "unitId", uid)) {
                        JsonObject v = new JsonObject();
                        v.addProperty("uid", uid);
                        v.addProperty("door", Store.num(d, "doorCode"));
                        valid.add(v);
                    }
                    right.add("doorValid", valid);
                    rights.add(right);
                }
            }
            JsonObject o = new JsonObject();
            o.add("rooms", Store.array(houses));
            o.add("rights", rights);
            return o;
        };
        rt.on("door/get-auth-info", auth);
        rt.on("door/get-auth-data", auth);
    }

    /** 同一用户 (按 xid 或手机号) 在该房屋下仍有效 (待审核或已通过) 的申请. */
    private static List<JsonObject> active(Store st, String unitId, String room, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : st.where("houses", "uid", unitId, "rid", room, field, value)) {
            int s = Store.num(h, "status");
            if (s == 1 || s == 3 || s == 5) {
                out.add(h);
            }
        }
        return out;
    }

    private static void requireOwner(Store st, Req r, String unitId, String room) throws Backend.Err {
        if (st.where("houses", "uid", unitId, "rid", room, "xid", r.need("xid"), "type", "2", "status", "5").isEmpty()) {
            throw new Backend.Err("405", "只有业主可以审核");
        }
    }

    /** 房屋成员转成审核列表的一项 (ApprovalBean). */
    private static List<JsonObject> approvals(Store st, List<JsonObject> houses) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : houses) {
            JsonObject u = st.find("users", "xid", Store.str(h, "xid"));
            JsonObject a = new JsonObject();
            a.add("name", h.get("name"));
            a.add("telephone", h.get("telephone"));
            a.addProperty("type", Store.num(h, "type"));
            a.addProperty("status", Store.str(h, "status"));
            a.add("validTime", h.get("validTime"));
            a.add("idCode", h.get("id_code"));
            a.addProperty("userImage", u == null ? null : Store.str(u, "image"));
            a.addProperty("registered", u == null ? "0" : "1");
            a.addProperty("realNameStatus", u != null && u.has("identityCard"));
            out.add(a);
        }
        return out;
    }

    private static JsonObject unit(Store st, String unitId) throws Backend.Err {
        JsonObject u = st.find("units", "unitId", unitId);
        if (u == null) {
            throw new Backend.Err("404", "小区不存在");
        }
        return u;
    }

    private static List<JsonObject> search(List<JsonObject> items, String kw) {
        List<JsonObject> a = new ArrayList<>();
        for (JsonObject o : items) {
            if (String.valueOf(Store.str(o, "name")).contains(kw)) {
                a.add(o);
            }
        }
        return a;
    }

    /** 区域 (code, name, level, parentCode) 按应用的 CityModel / TownBean 给出: 区县带所属城市, 都带所属省份. */
    private static JsonArray areas(Store st, List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            JsonObject d = new JsonObject();
            JsonObject city = o;
            if ("3".equals(Store.str(o, "level"))) {
                d.add("townCode", o.get("code"));
                d.add("townName", o.get("name"));
                city = st.find("areas", "code", Store.str(o, "parentCode"));
            }
            JsonObject province = city == null ? null : st.find("areas", "code", Store.str(city, "parentCode"));
            d.add("cityCode", city == null ? null : city.get("code"));
            d.add("cityName", city == null ? null : city.get("name"));
            d.add("provinceCode", province == null ? null : province.get("code"));
            d.add("provinceName", province == null ? null : province.get("name"));
            a.add(d);
        }
        return a;
    }
}
