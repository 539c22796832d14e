// Stand-in for the app's back end (its HTTP APIs can't be had): the help centre's common problems and the user's feedback with its reply and rating.
package com.torsano.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心: 常见问题按分类 (problemTypes, 问题在 problems 里按 typeId 归类), 按名称搜索或只取热门的;
 * 意见反馈 (suggestions): 编号在 reqId, 提交时带上类型名, 待回复; 物业回复后 (status 1, answer) 用户可评价一次.
 */
class HelpHandlers {

    static void register(final Routes rt) {
        final Store st = rt.store;

        rt.on("advisory/getRequestTypeList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.list("problemTypes")) {
                JsonObject o = t.deepCopy();
                o.add("list", Store.array(st.where("problems", "typeId", Store.str(t, "typeId"))));
                out.add(o);
            }
            return out;
        });
        // 搜索按名称; 在线留言页要的是热门问题 (isHot)
        rt.on("advisory/getRequestList", r -> {
            String key = r.p("requestName");
            String hot = r.p("isHot");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.list("problems")) {
                String name = Store.str(o, "requestName");
                if ((key == null || name != null && name.contains(key))
                        && (hot == null || hot.equals(Store.str(o, "isHot")))) {
                    out.add(o);
                }
            }
            return Store.array(out);
        });

        rt.on("advisory/submitFeedback", r -> {
            JsonObject type = st.find("feedbackTypes", "id", r.need("suggestionType"));
            if (type == null) {
                throw new Backend.Err("404", "反馈类型不存在");
            }
            JsonObject o = rt.create(r, "suggestions", "reqId", "xid", "content");
            o.add("suggestionTypeName", type.get("suggestionTypeName"));
            o.addProperty("status", 0);
            o.addProperty("satisfied", 0);
            return null;
        });
        rt.on("advisory/getSuggestionDetail", rt.detail("suggestions", "suggestionId=reqId"));
        rt.on("advisory/submitSatisfied", r -> {
            JsonObject o = rt.get(r, "suggestions", "suggestionId=reqId");
            if (Store.num(o, "status") != 1) {
                throw new Backend.Err("409", "该反馈还没有回复");
            }
            if (Store.num(o, "satisfied") != 0) {
                throw new Backend.Err("409", "已经评价过了");
            }
            int satisfied = Integer.parseInt(r.need("satisfied"));
            if (satisfied != 1 && satisfied != 2) {
                throw new Backend.Err("400", "评价不正确");
            }
            o.addProperty("satisfied", satisfied);
            return null;
        });
    }
}
