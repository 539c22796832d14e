// Stand-in for the Xiaomi push SDK (not served): a push message (none arrives here).
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    /**
     * No setters here, so each getter gives null or 0, whereas Xiaomi's class has public setters.
     */
    private String messageId;
    private int notifyId;
    private String title;
    private String content;
    private String topic;
    private String alias;
    private String userAccount;

    public String getMessageId() {
        return messageId;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", notifyId=" + notifyId + ", title=" + title
                + ", content=" + content + "}";
    }
}
