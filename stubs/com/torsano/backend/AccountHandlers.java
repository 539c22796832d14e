// Stand-in for the app's back end (its HTTP APIs can't be had): accounts, SMS codes (printed to the log), log-in tokens, profile, addresses.
package com.torsano.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;

/**
 * 账号: 注册, 登录, 短信验证码, 个人信息, 收货地址. 用户存在 "users" 集合里, 密码只存 md5.
 */
class AccountHandlers {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(final Routes rt) {
        final Store st = rt.store;

        // 验证码: 发出的码打印在后台日志里, 测试也可用 Backend.lastCode 读取
        Routes.H send = r -> {
            String phone = phone(r);
            // No SMS leaves this stub. The six-digit code is only kept per phone in st.codes,
            // replacing any earlier code for that phone, and logged. For example, nextInt giving
            // 4821 yields "004821".
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.codes.put(phone, code);
            Backend.log("短信验证码 " + phone + " : " + code);
            return null;
        };
        rt.on("sms/getPhoneVerifyCode", send);
        rt.on("sms/getPhoneVerifyCodeForLogin", r -> {
            if (st.find("users", "name", phone(r)) == null) {
                throw new Backend.Err("411", "该手机号未注册");
            }
            return send.handle(r);
        });
        rt.on("visibletalk/sendVerifyCode", send);
        Routes.H check = r -> {
            checkCode(st, phone(r), r.need("verifyCode", "code", "captcha"), false);
            return null;
        };
        rt.on("sms/checkVerifyCode", check);
        rt.on("visibletalk/checkVerifyCode", check);

        rt.on("main/getUserByNameIsExist", r -> {
            JsonObject u = st.find("users", "name", r.need("name"));
            JsonObject o = new JsonObject();
            // 2 未注册, 1 已注册, 0 已受限
            o.addProperty("enable", u == null ? 2 : "1".equals(Store.str(u, "disabled")) ? 0 : 1);
            return o;
        });

        rt.on("main/register", r -> {
            String name = r.need("name", "phone");
            String password = r.need("password");
            if (st.find("users", "name", name) != null) {
                throw new Backend.Err("412", "该手机号已注册");
            }
            checkCode(st, name, r.need("captcha", "verifyCode"), true);
            JsonObject u = new JsonObject();
            long id = st.nextId();
            u.addProperty("userId", String.valueOf(id));
            u.addProperty("xid", hex(16));
            u.addProperty("did", hex(8));
            u.addProperty("name", name);
            u.addProperty("tel", name);
            u.addProperty("password", md5(password));
            u.addProperty("nickName", r.p("nickName") != null ? r.p("nickName") : name.substring(Math.max(0, name.length() - 4)));
            // the app sends sex "" when none is chosen, and reads the field as a string
            u.addProperty("sex", r.p("sex") != null ? r.p("sex") : "");
            u.addProperty("image", r.p("image"));
            u.addProperty("inviteCode", r.p("inviteCode"));
            u.addProperty("areaId", r.p("unitId", "areaId"));
            u.addProperty("rankPoints", "0");
            u.addProperty("userMoney", "0");
            u.addProperty("isAdSponsorUser", 0);
            st.add("users", u, null);
            Backend.log("新用户 " + name + " xid=" + Store.str(u, "xid"));
            JsonObject o = new JsonObject();
            o.add("did", u.get("did"));
            o.add("userId", u.get("userId"));
            return o;
        });

        rt.on("main/login", r -> {
            JsonObject u = st.find("users", "name", r.need("name"));
            if (u == null) {
                throw new Backend.Err("413", "用户不存在");
            }
            if (!passwordMatches(u, r.need("password"))) {
                throw new Backend.Err("414", "密码错误");
            }
            // 在没验证过的设备上登录时要先用短信验证 (checkVerifyCodeAndSetImei); 第一台设备直接记下
            String imei = r.p("imei");
            JsonArray devices = devices(u);
            // The device check is loose here. A request with no imei, or a user with no recorded
            // devices, counts as known, and the first imei seen is recorded without any code.
            boolean known = imei == null || devices.size() == 0 || devices.contains(new JsonPrimitive(imei));
            if (devices.size() == 0 && imei != null) {
                devices.add(imei);
            }
            u.addProperty("pendingImei", known ? null : imei);
            u.addProperty("isImeiExist", known ? "0" : "1");
            // Each login stores a fresh random 32-hex-character token in place of the last one.
            // user() also accepts xid or userId, so later calls do not need this token.
            u.addProperty("token", hex(16));
            return view(st, u);
        });
        rt.on("main/logout", r -> {
            user(st, r).remove("token");
            return null;
        });
        rt.on("main/getUser", r -> view(st, user(st, r)));
        rt.on("main/updateUser", r -> {
            JsonObject u = user(st, r);
            for (String f : new String[]{"name", "sex", "realName", "nickName", "image"}) {
                if (r.p(f) != null) {
                    u.addProperty(f, r.p(f));
                }
            }
            return null;
        });
        rt.on("main/updateUserImage", r -> {
            JsonObject u = user(st, r);
            u.addProperty("image", r.need("image"));
            JsonObject o = new JsonObject();
            o.add("image", u.get("image"));
            return o;
        });
        rt.on("main/updateUserPassword", r -> {
            JsonObject u = st.find("users", "name", r.need("phone"));
            if (u == null) {
                throw new Backend.Err("413", "用户不存在");
            }
            if (!passwordMatches(u, r.need("password"))) {
                throw new Backend.Err("414", "原密码错误");
            }
            setPassword(u, r.need("newPassword"));
            return null;
        });
        rt.on("main/resetPassword", r -> {
            String phone = r.need("phone", "name");
            JsonObject u = st.find("users", "name", phone);
            if (u == null) {
                throw new Backend.Err("413", "用户不存在");
            }
            checkCode(st, phone, r.need("captcha", "verifyCode"), true);
            setPassword(u, r.need("password"));
            JsonObject o = new JsonObject();
            o.add("did", u.get("did"));
            o.add("userId", u.get("userId"));
            return o;
        });
        rt.on("main/verifyUserXidAndPassword", r -> {
            if (!passwordMatches(user(st, r), r.need("password"))) {
                throw new Backend.Err("414", "密码错误");
            }
            return null;
        });
        rt.on("main/checkVerifyCodeAndSetImei", r -> {
            JsonObject u = st.find("users", "userId", r.need("userId"));
            if (u == null) {
                throw new Backend.Err("413", "用户不存在");
            }
            checkCode(st, r.need("phone"), r.need("verifyCode"), true);
            JsonArray devices = devices(u);
            for (String d : new String[]{r.need("imei"), Store.str(u, "pendingImei")}) {
                if (d != null && !devices.contains(new JsonPrimitive(d))) {
                    devices.add(d);
                }
            }
            u.remove("pendingImei");
            return null;
        });
        rt.on("main/updateUserDevice", r -> {
            user(st, r).remove("devices");
            return null;
        });
        rt.on("main/deregCheck", r -> {
            JsonObject u = user(st, r);
            JsonArray out = new JsonArray();
            List<JsonObject> houses = st.where("houses", "xid", Store.str(u, "xid"));
            if (!houses.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("title", "房屋");
                o.addProperty("content", "名下还有 " + houses.size() + " 处房屋");
                out.add(o);
            }
            return out;
        });
        rt.on("main/dereg", r -> {
            JsonObject u = user(st, r);
            st.list("users").remove(u);
            st.list("houses").removeAll(st.where("houses", "xid", Store.str(u, "xid")));
            return null;
        });

        // 实名与人脸
        Routes.H identity = r -> {
            JsonObject u = user(st, r);
            String card = r.need("identityCard", "idCard", "idCode");
            u.addProperty("identityCard", card);
            if (r.p("realName", "name") != null) {
                u.addProperty("realName", r.p("realName", "name"));
            }
            for (String f : new String[]{"nation", "nativePlace", "idCardFrontUrl", "idCardBackUrl"}) {
                if (r.p(f) != null) {
                    u.addProperty(f, r.p(f));
                }
            }
            // Verification is only recorded here. The card number and names are stored and
            // isVerification set to "1" with no check of the identity data.
            u.addProperty("isVerification", "1");
            JsonObject o = new JsonObject();
            o.addProperty("identityCard", card);
            o.add("realName", u.get("realName"));
            return o;
        };
        rt.on("main/saveIdentityInfo", identity);
        rt.on("main/saveIdentityInfoNewForOcr", identity);
        rt.on("main/identityClaim", r -> {
            identity.handle(r);
            return Store.str(user(st, r), "xid");
        });
        rt.on("main/faceCollectionNotify", r -> {
            JsonObject u = user(st, r);
            u.addProperty("faceStatus", r.need("faceStatus"));
            u.addProperty("faceUrl", r.p("faceUrl"));
            u.addProperty("faceTime", r.p("faceTime"));
            return null;
        });
        rt.on("main/deleteFaceInfo", r -> {
            JsonObject u = user(st, r);
            u.remove("faceUrl");
            u.remove("faceTime");
            u.addProperty("faceStatus", "0");
            return null;
        });

        // 用户设置
        Routes.H setConfig = r -> {
            JsonObject c = config(st, r);
            JsonObject a = r.all();
            for (String k : a.keySet()) {
                c.add(k, a.get(k));
            }
            return null;
        };
        rt.on("main/setUserConfig", setConfig);
        rt.on("main/setUserActivityConfig", setConfig);
        rt.on("main/getUserConfig", r -> config(st, r));

        // 收货地址
        rt.on("main/getUserAddressList", r -> {
            user(st, r);
            return Store.page(rt.filter(r, "addresses", "xid", "areaId"), r.pageNo(), r.pageSize());
        });
        rt.on("main/addUserAddress", r -> {
            user(st, r);
            JsonObject a = rt.create(r, "addresses", "addressId", "receiveName", "mobile", "addressName");
            if ("1".equals(r.p("isDefault"))) {
                makeDefault(st, a);
            }
            JsonObject o = new JsonObject();
            o.add("addressId", a.get("addressId"));
            return o;
        });
        rt.on("main/updUserAddress", r -> {
            JsonObject a = (JsonObject) rt.update("addresses", "addressId").handle(r);
            if ("1".equals(r.p("isDefault"))) {
                makeDefault(st, a);
            }
            JsonObject o = new JsonObject();
            o.add("addressId", a.get("addressId"));
            return o;
        });
        rt.on("main/delUserAddress", rt.remove("addresses", "addressId"));
        rt.on("main/updDefaultUserAddress", r -> {
            makeDefault(st, rt.get(r, "addresses", "addressId"));
            return null;
        });

        // 个人中心的计数
        rt.on("main/getCollectInfo", r -> {
            JsonObject u = user(st, r);
            String xid = Store.str(u, "xid");
            JsonObject o = new JsonObject();
            o.addProperty("balance", Store.money(u, "userMoney"));
            o.addProperty("cardNum", st.where("carCards", "xid", xid).size());
            // 现金红包页列出的: 抽中的红包和扫码领到的商家红包
            o.addProperty("cashRedEnvelopeNum", st.where("lotteryResults", "xid", xid).stream().filter(w -> w.has("money")).count()
                    + st.where("redPacks", "xid", xid).size());
            o.addProperty("couponRedEnvelopeNum", st.where("receivedCoupons", "xid", xid).size());
            o.addProperty("housCertificationNum", String.valueOf(st.where("houses", "xid", xid).size()));
            o.addProperty("doorCount", String.valueOf(st.where("acRecords", "xid", xid).size()));
            // 未读消息按模块 (typeB) 计数
            java.util.Map<String, Integer> unread = new java.util.TreeMap<>();
            for (JsonObject m : st.where("messages", "xid", xid, "isView", "0")) {
                unread.merge(String.valueOf(Store.str(m, "module")), 1, Integer::sum);
            }
            JsonArray counts = new JsonArray();
            for (java.util.Map.Entry<String, Integer> e : unread.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("typeB", e.getKey());
                c.addProperty("totalCount", e.getValue());
                counts.add(c);
            }
            o.add("notReadView", counts);
            o.addProperty("totalCount", String.valueOf(st.where("collects", "xid", xid).size()));
            return o;
        });
        rt.on("main/getUserPointList", rt.all("points", "xid"));

        // 资讯与首页的几项
        rt.on("main/getNewsList", rt.list("news", "type"));
        rt.on("main/getNews", r -> {
            JsonObject news = rt.get(r, "news", "newsId");
            JsonObject o = new JsonObject();
            o.add("news", news);
            o.add("productList", news.has("productList") ? news.get("productList") : new JsonArray());
            return o;
        });
        rt.on("main/startPageInfo", r -> {
            JsonArray urls = new JsonArray();
            JsonArray ids = new JsonArray();
            for (JsonObject p : rt.filter(r, "startPages", "unitId")) {
                urls.add(p.get("imageUrl"));
                ids.add(p.get("id"));
            }
            JsonObject o = new JsonObject();
            o.add("imageUrls", urls);
            o.add("downloadIds", ids);
            return o;
        });
        rt.on("main/getTelCustomerService", rt.all("customerServices", "unitId"));
        rt.on("main/getMarkedWords", r -> {
            List<JsonObject> words = st.list("markedWords");
            return words.isEmpty() ? null : words.get((int) (System.currentTimeMillis() / 86400000L % words.size()));
        });
    }

    /** 请求里的 xid (或 userId) 对应的用户; 没有时回 403, 应用据此回到登录. */
    static JsonObject user(Store st, Req r) throws Backend.Err {
        // 各接口带的身份不一: xid, userId 或 token, 有的把 userId 放在 xid 里
        for (String v : new String[]{r.p("xid"), r.p("userId"), r.p("token", "userToken")}) {
            for (String f : new String[]{"xid", "userId", "token", "name"}) {
                JsonObject u = v == null ? null : st.find("users", f, v);
                if (u != null) {
                    return u;
                }
            }
        }
        throw new Backend.Err("403", "用户未登录或已失效");
    }

    /** 验证过的设备号. */
    private static JsonArray devices(JsonObject u) {
        if (!u.has("devices")) {
            u.add("devices", new JsonArray());
        }
        return u.getAsJsonArray("devices");
    }

    /** 给应用看的用户: 不带密码; 人脸录入权限 (recordFaceAuth) 由后台定: 有已认证房屋的住户才有. */
    static JsonObject view(Store st, JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("payPassword");
        o.remove("devices");
        o.remove("pendingImei");
        o.addProperty("recordFaceAuth", st.where("houses", "xid", Store.str(u, "xid"), "status", "5").isEmpty() ? 0 : 1);
        return o;
    }

    private static JsonObject config(Store st, Req r) throws Backend.Err {
        String xid = Store.str(user(st, r), "xid");
        JsonObject c = st.find("userConfigs", "xid", xid);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("xid", xid);
            st.add("userConfigs", c, null);
        }
        return c;
    }

    private static void makeDefault(Store st, JsonObject a) {
        for (JsonObject o : st.where("addresses", "xid", Store.str(a, "xid"))) {
            o.addProperty("isDefault", o == a ? 1 : 0);
        }
    }

    private static String phone(Req r) throws Backend.Err {
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Err("415", "手机号格式不正确");
        }
        return phone;
    }

    /** 核对验证码; used 为 true 时用过即作废. */
    private static void checkCode(Store st, String phone, String code, boolean used) throws Backend.Err {
        String sent = st.codes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Backend.Err("416", "验证码错误");
        }
        if (used) {
            st.codes.remove(phone);
        }
    }

    /** 注册送的是明文, 登录和改密码送的是 md5: 两种都认. */
    private static boolean passwordMatches(JsonObject u, String given) {
        String stored = Store.str(u, "password");
        return stored != null && (stored.equalsIgnoreCase(given) || stored.equalsIgnoreCase(md5(given)));
    }

    private static void setPassword(JsonObject u, String password) {
        u.addProperty("password", password.matches("[0-9a-fA-F]{32}") ? password.toLowerCase() : md5(password));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }
}
