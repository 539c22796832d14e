/*
 * Table of push switches whose key joins userId, familyId, type and taskId with underscores.
 * Lookups compare fields with TextUtils, so two nulls count as equal. Some lookups return an
 * unsaved default object, which the caller must insert to keep.
 */
package com.zenlavex.homemate.dao;

import android.text.TextUtils;

import com.zenlavex.homemate.bo.MessagePush;

import java.util.List;

/**
 * 推送开关设置。主键由userId、familyId、type和taskId组成,所以同一开关只有一条记录。
 */
public class MessagePushDao extends BaseDao<MessagePush> {
    public MessagePushDao() {
        // A null taskId becomes an empty string, so a switch with a null taskId and one with ""
        // share a key. For example, user "u1", family "f1", type 0 and no task give "u1_f1_0_".
        super(MessagePush.class, push -> push.getUserId() + "_" + push.getFamilyId() + "_" + push.getType() + "_"
                + (push.getTaskId() == null ? "" : push.getTaskId()));
    }

    /**
     * 总开关(taskId为空);没有保存时返回一条新的默认记录(推送开启)
     */
    public MessagePush getParentsMessagePushByType(final String userId, final String familyId, final int type) {
        MessagePush push = selectFirst(p -> p.getType() == type && TextUtils.isEmpty(p.getTaskId())
                && TextUtils.equals(userId, p.getUserId()) && TextUtils.equals(familyId, p.getFamilyId()));
        // The new object is not stored; it carries an empty taskId.
        return push != null ? push : newPush(userId, familyId, type, "");
    }

    /**
     * 家庭的总开关;没有保存时返回null
     */
    public MessagePush getParentsMessagePushByType(final String familyId, final int type) {
        return selectFirst(p -> p.getType() == type && TextUtils.isEmpty(p.getTaskId())
                && TextUtils.equals(familyId, p.getFamilyId()));
    }

    /**
     * 设备的开关;没有保存时返回一条新的默认记录(推送开启)
     */
    public MessagePush getMessagePushByDeviceId(final String userId, final String familyId, final String deviceId) {
        // Type is not checked here, so the first row for this deviceId in insertion order wins. A
        // new default gets type 1.
        MessagePush push = selectFirst(p -> TextUtils.equals(deviceId, p.getTaskId())
                && TextUtils.equals(userId, p.getUserId()) && TextUtils.equals(familyId, p.getFamilyId()));
        return push != null ? push : newPush(userId, familyId, 1, deviceId);
    }

    /**
     * 家庭里设备的开关;没有保存时返回null
     */
    public MessagePush getMessagePushByDeviceId(final String familyId, final String deviceId) {
        // Ignores userId, so any user's switch may be returned.
        return selectFirst(p -> TextUtils.equals(deviceId, p.getTaskId()) && TextUtils.equals(familyId, p.getFamilyId()));
    }

    public List<MessagePush> getUserMessagePushesByType(final String userId, final String familyId, final int type) {
        // Returns both total and per-device switches of the type.
        return select(p -> p.getType() == type && TextUtils.equals(userId, p.getUserId())
                && TextUtils.equals(familyId, p.getFamilyId()));
    }

    private MessagePush newPush(String userId, String familyId, int type, String taskId) {
        MessagePush push = new MessagePush();
        push.setUserId(userId);
        push.setFamilyId(familyId);
        push.setType(type);
        push.setTaskId(taskId);
        return push;
    }
}
