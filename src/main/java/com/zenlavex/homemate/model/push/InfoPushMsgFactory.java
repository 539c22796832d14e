/*
 * Maps an infoType to the InfoPushMsg subclass that parses it, copies the raw message into that
 * object with setPushMsg and runs processData on it. Several types share one class; for example,
 * 14, 15, 20, 25 and 30 all produce a CommonInfoPushMsg. For a type that is not listed, the
 * original object is kept, passed to its own setPushMsg and processed again.
 */
package com.zenlavex.homemate.model.push;

import com.zenlavex.homemate.bo.infopush.CommonInfoPushMsg;
import com.zenlavex.homemate.bo.infopush.InfoPushHubUpdateMsg;
import com.zenlavex.homemate.model.family.FamilyAuthorityChangedPushMsg;
import com.zenlavex.homemate.model.family.FamilyDeletedPushMsg;
import com.zenlavex.homemate.model.family.FamilyInvitePushMsg;
import com.zenlavex.homemate.model.family.FamilyInviteResponsePushMsg;

public class InfoPushMsgFactory {
    public static InfoPushMsg createTypedMessage(InfoPushMsg message) {
        // Starts as the input, so the default case returns the original message instead of null.
        InfoPushMsg typedMessage = message;
        int type = message.getInfoType();
        switch (type) {
            //通用信息通知
            case 14:
            case 15:
            case 20:
            case 25:
            case 30: {
                typedMessage = new CommonInfoPushMsg();
                break;
            }
            case 16: {
                typedMessage = new InfoPushHubUpdateMsg();
                break;
            }
            case 17: {
                typedMessage = new InfoPushCameraAlarm();
                break;
            }
            case 19: {
                //燃气告警
                typedMessage = new InfoPushGasAlarm();
                break;
            }
            case 22:{
                //节能提醒
                typedMessage = new InfoPushEnergySavingRemind();
                break;
            }
            case 24: {
                typedMessage = new InfoPushSecurityTiming();
                break;
            }
            // 31 and 35 share the invite class, 32 and 36 the invite reply class, and 33 and 34
            // the deletion class.
            case 31:
            case 35:{
                //家庭邀请
                typedMessage = new FamilyInvitePushMsg();
                break;
            }
            case 32:
            case 36: {
                //家庭邀请回复
                typedMessage = new FamilyInviteResponsePushMsg();
                break;
            }
            case 33:
            case 34: {
                //家庭删除
                typedMessage = new FamilyDeletedPushMsg();
                break;
            }
            case 38:{
                typedMessage = new FamilyAuthorityChangedPushMsg();
                break;
            }
            default: {
                break;
            }
        }
        if (typedMessage != null) {
            typedMessage.setPushMsg(message);
            //解析推送消息
            typedMessage.processData();
        }
        return typedMessage;
    }
}
