// Stand-in for the app's back end (its HTTP APIs can't be had): the short-video SDK's videos, menus, episodes, search and each user's favourites.
package com.torsano.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.torsano.backend.Backend.Style.SDK;

/**
 * 视频 SDK: 剧单 ("videoMenus"), 短剧 ("videos", menu_id 指剧单), 剧集 ("episodes", video_id 指短剧).
 * 登录发的 token 记在 "sdkTokens" 里, 收藏 ("favorites") 按 token 对应的 user_id 分开存.
 */
class VideoHandlers {

    static void register(final Routes rt) {
        final Store st = rt.store;

        rt.on("api/sdk/app/login", SDK, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("token", Long.toHexString(st.nextId()) + Long.toHexString(System.nanoTime()));
            o.addProperty("user_id", r.need("user_id"));
            st.list("sdkTokens").add(o);
            JsonObject out = new JsonObject();
            out.add("token", o.get("token"));
            return out;
        });
        // 剧单: 每个剧单带上它的短剧
        rt.on("api/sdk/app/video/menu_list", SDK, r -> {
            List<JsonObject> menus = new ArrayList<>();
            for (JsonObject m : st.list("videoMenus")) {
                JsonObject o = m.deepCopy();
                o.add("video_list", Store.array(videos(st, r, Store.str(m, "menu_id"))));
                menus.add(o);
            }
            return page(r, menus);
        });
        rt.on("api/sdk/app/video/menu_detail", SDK, r -> {
            JsonObject menu = st.find("videoMenus", "menu_id", r.need("menu_id"));
            if (menu == null) {
                throw new Backend.Err("404", "剧单不存在");
            }
            JsonObject o = page(r, videos(st, r, Store.str(menu, "menu_id")));
            o.add("nemu_id", menu.get("menu_id"));
            o.add("nemu_name", menu.get("menu_name"));
            o.add("guide_writing", menu.get("guide_writing"));
            return o;
        });
        // 推荐: 各短剧从第一集放起
        rt.on("api/sdk/app/video/v1/recommend", SDK, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : videos(st, r, null)) {
                List<JsonObject> eps = st.where("episodes", "video_id", Store.str(v, "video_id"));
                l.add(eps.isEmpty() ? v : episode(v, eps.get(0)));
            }
            return page(r, l);
        });
        // 搜索: 片名含关键词的短剧
        rt.on("api/sdk/app/video/list", SDK, r -> {
            String kw = r.p("video_title");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : videos(st, r, r.p("menu_id"))) {
                if (kw == null || Store.str(v, "video_title").contains(kw)) {
                    l.add(v);
                }
            }
            return page(r, l);
        });
        rt.on("api/sdk/app/video/episode/list", SDK, r -> {
            JsonObject v = video(st, r, r.need("video_id"));
            JsonArray out = new JsonArray();
            for (JsonObject e : st.where("episodes", "video_id", Store.str(v, "video_id"))) {
                out.add(episode(v, e));
            }
            return out;
        });
        rt.on("api/sdk/app/video/detail", SDK, r -> video(st, r, r.need("video_id", "id")));
        rt.on("api/sdk/app/user/favorite_list", SDK, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : st.where("favorites", "user_id", user(st, r))) {
                l.add(video(st, r, Store.str(f, "video_id")));
            }
            return page(r, l);
        });
        // action_type 2: 收藏 (追剧) 或取消; 1 和 4: 给一集点赞或取消
        rt.on("api/sdk/app/user/set_favorites", SDK, r -> {
            String user = user(st, r);
            JsonObject v = video(st, r, r.need("video_id"));
            String id = Store.str(v, "video_id");
            String action = r.need("action_type");
            if ("2".equals(action)) {
                toggle(st, "favorites", "user_id", user, "video_id", id, null, null);
            } else {
                toggle(st, "sdkLikes", "user_id", user, "video_id", id, "episode_no", r.p("episode_no"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("is_favorites", st.where("favorites", "user_id", user, "video_id", id).isEmpty() ? 0 : 1);
            o.addProperty("is_like", st.where("sdkLikes", "user_id", user, "video_id", id, "episode_no", r.p("episode_no")).isEmpty() ? 0 : 1);
            return o;
        });
    }

    /** 登录时发给这个 token 的用户; token 不认得时回 "请先登录". */
    static String user(Store st, Req r) throws Backend.Err {
        JsonObject t = st.find("sdkTokens", "token", r.p("token"));
        if (t == null) {
            throw new Backend.Err("401", "请先登录");
        }
        return Store.str(t, "user_id");
    }

    /** 一部短剧, 带上此用户是否收藏和收藏人数. */
    static JsonObject video(Store st, Req r, String videoId) throws Backend.Err {
        JsonObject v = st.find("videos", "video_id", videoId);
        if (v == null) {
            throw new Backend.Err("404", "短剧不存在");
        }
        JsonObject o = v.deepCopy();
        String token = r.p("token");
        JsonObject t = st.find("sdkTokens", "token", token);
        o.addProperty("is_favorites", t == null || st.where("favorites", "user_id", Store.str(t, "user_id"), "video_id", videoId).isEmpty() ? 0 : 1);
        o.addProperty("favorites_count", st.where("favorites", "video_id", videoId).size());
        return o;
    }

    /** 剧单里的 (menuId 为 null 时是全部) 短剧. */
    static List<JsonObject> videos(Store st, Req r, String menuId) throws Backend.Err {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : st.where("videos", "menu_id", menuId)) {
            l.add(video(st, r, Store.str(v, "video_id")));
        }
        return l;
    }

    /** 一集: 短剧的字段加上这一集的字段. */
    static JsonObject episode(JsonObject video, JsonObject episode) {
        JsonObject o = video.deepCopy();
        for (String k : episode.keySet()) {
            o.add(k, episode.get(k));
        }
        return o;
    }

    static JsonObject page(Req r, List<JsonObject> items) {
        int size = r.pageSize();
        JsonObject o = new JsonObject();
        o.add("list", Store.page(items, r.pageNo(), size));
        o.addProperty("page", r.pageNo());
        o.addProperty("page_size", size);
        o.addProperty("pages", (items.size() + size - 1) / size);
        o.addProperty("total", items.size());
        return o;
    }

    /** 有 (按给出的字段) 这条记录就删掉, 没有就加上. */
    static void toggle(Store st, String coll, String... fieldValues) {
        List<JsonObject> found = st.where(coll, fieldValues);
        if (!found.isEmpty()) {
            st.list(coll).removeAll(found);
            return;
        }
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < fieldValues.length; i += 2) {
            if (fieldValues[i] != null && fieldValues[i + 1] != null) {
                o.addProperty(fieldValues[i], fieldValues[i + 1]);
            }
        }
        st.add(coll, o, "id");
    }
}
