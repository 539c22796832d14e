/*
 * Serializable record of one comment: the writer's id, name and image, the addressee's id and
 * name, the text, a numeric id and a creation date. Every field has a plain getter and setter, and
 * no value is checked.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CommentBean implements Serializable {
    private String userid;
    private String userName;
    private String userImage;
    /**
     * id is the only numeric field. It reads 0 when never set.
     */
    private int id;
    /**
     * Together with sendtoUserName this identifies the addressee. Both stay null when never set.
     */
    private String sendtouserid;
    private String content;
    private String sendtoUserName;
    /**
     * The date is kept as an unparsed String, so callers handle ordering and formatting.
     */
    private String createDate;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSendtouserid() {
        return sendtouserid;
    }

    public void setSendtouserid(String sendtouserid) {
        this.sendtouserid = sendtouserid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendtoUserName() {
        return sendtoUserName;
    }

    public void setSendtoUserName(String sendtoUserName) {
        this.sendtoUserName = sendtoUserName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
