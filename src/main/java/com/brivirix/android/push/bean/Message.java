/*
 * Serializable bean that holds one push message in a single shape whatever its source; getters and
 * setters pass values through and toString prints every field.
 */
package com.brivirix.android.push.bean;

import com.brivirix.android.push.b.Platform2;

import java.io.Serializable;

/**
 * 各厂商推送统一后的消息
 */
public class Message implements Serializable {
    /**
     * Numeric id, zero until set, kept apart from the text messageID.
     */
    private int notifyID;
    private String messageID;
    private String title;
    private String message;
    private String alert;
    /**
     * Extras stay one string here, unlike the map the vendor beans carry.
     */
    private String extras;
    private Platform2 target;

    public int getNotifyID() {
        return notifyID;
    }

    public void setNotifyID(int notifyID) {
        this.notifyID = notifyID;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public Platform2 getTarget() {
        return target;
    }

    public void setTarget(Platform2 target) {
        this.target = target;
    }

    @Override
    public String toString() {
        // Quotes every string field but not notifyID or target; a null field prints as null inside
        // the quotes. The output includes the message text, so logging it logs the content.
        return "Message{notifyID=" + notifyID + ", messageID='" + messageID + "', title='" + title
                + "', message='" + message + "', alert='" + alert + "', extras='" + extras + "', target=" + target + "}";
    }
}
