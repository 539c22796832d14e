/*
 * Table of MessageCommon rows keyed by messageCommonId.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.MessageCommon;

public class MessageCommonDao extends BaseDao<MessageCommon> {
    public MessageCommonDao() {
        super(MessageCommon.class, MessageCommon::getMessageCommonId);
    }

    public void delMessageCommonsByFamilyIdAndDeviceId(final String familyId, final String deviceId) {
        // Removes the device's messages. A null familyId matches every family, and a null deviceId
        // removes nothing.
        delete(message -> deviceId != null && deviceId.equals(message.getDeviceId())
                && (familyId == null || familyId.equals(message.getFamilyId())));
    }
}
