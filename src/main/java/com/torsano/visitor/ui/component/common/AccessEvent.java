/*
 * Holds an event record that fromJson fills from a JSONObject, setting action, uid, tagsStr, id
 * and the effect and expire times. Status, the tag set and the other timestamps keep their field
 * defaults. Equality and hashing use only id, so events with the same id collapse to one entry in
 * a HashSet, and that includes events that had no id and got 0.
 */
package com.torsano.visitor.ui.component.common;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class AccessEvent {
    private int id;
    private String action;
    /**
     * Defaults to 1, and fromJson never overwrites it.
     */
    private int status = 1;
    private String uid;
    private Set<String> tags = new HashSet<>();
    private String tagsStr;
    private Timestamp createTime;
    private Timestamp effectTime;
    private Timestamp expireTime;
    private Timestamp startTime;
    private Timestamp endTime;


    public Timestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setEffectTime(Timestamp effectTime) {
        this.effectTime = effectTime;
    }

    public void setExpireTime(Timestamp expireTime) {
        this.expireTime = expireTime;
    }

    public String getTagsStr() {
        return tagsStr;
    }

    public void setTagsStr(String tagsStr) {
        this.tagsStr = tagsStr;
    }

    public static AccessEvent fromJson(JSONObject object) {
        AccessEvent event = new AccessEvent();
        // optString returns an empty string rather than null when action or uid is absent, while
        // the explicit null default keeps a missing tagsStr as null; a missing id becomes 0.
        event.setAction(object.optString("action"));
        event.setUid(object.optString("uid"));
        event.setTagsStr(object.optString("tagsStr", null));
        event.setId(object.optInt("id"));
        try {
            // Each time field is parsed in its own try block, so a malformed effectTime is printed
            // and skipped without stopping expireTime from being read, and the bad field stays
            // null.
            Object timeObj = object.opt("effectTime");
            if (timeObj instanceof Timestamp) {
                event.setEffectTime((Timestamp) timeObj);
            }else if (timeObj != null) {
                // Timestamp.valueOf needs the form yyyy-[m]m-[d]d hh:mm:ss, so everything from the
                // first dot on is cut and only whole seconds are kept. A bare date, a number of
                // epoch milliseconds or JSONObject.NULL, whose text is "null", makes valueOf
                // throw.
                String timeStr = timeObj.toString();
                event.setEffectTime(Timestamp.valueOf(timeStr.split("\\.")[0]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object timeObj = object.opt("expireTime");
            if (timeObj instanceof Timestamp) {
                event.setExpireTime((Timestamp) timeObj);
            }else if (timeObj != null) {
                String timeStr = timeObj.toString();
                event.setExpireTime(Timestamp.valueOf(timeStr.split("\\.")[0]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return event;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AccessEvent && this.id == ((AccessEvent) obj).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
