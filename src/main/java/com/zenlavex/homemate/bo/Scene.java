/*
 * Scene record that ties a scene number and name to a user, a family and a room, with a picture
 * code, a group, an on/off flag and a display order, on top of BaseBo's shared fields. It has only
 * getters and setters, and none of them checks or converts a value. The scene is identified two
 * ways, by the string sceneNo and by the int sceneId, and the two are stored independently with
 * nothing here linking them.
 */
package com.zenlavex.homemate.bo;

/**
 * 情景实体类
 */
public class Scene extends BaseBo {

    private static final long serialVersionUID = 831729774056107891L;

    private String sceneNo;// 情景编号
    private String userId;// 用户Id
    private String familyId;// 家庭Id
    private String sceneName;// 情景名称
    private String roomId;// 房间id
    private int onOffFlag;
    private int sceneId;// 情景源id
    private int groupId;// 场景组id
    private int pic;// 图片
    /**
     * Stored separately from BaseBo's fields and only set through setSceneSequence; it starts at
     * zero.
     */
    private int sceneSequence;

    public String getFamilyId() {
        return familyId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getOnOffFlag() {
        return onOffFlag;
    }

    public int getPic() {
        return pic;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getSceneNo() {
        return sceneNo;
    }

    public int getSceneSequence() {
        return sceneSequence;
    }

    public String getUserId() {
        return userId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setOnOffFlag(int onOffFlag) {
        this.onOffFlag = onOffFlag;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSceneNo(String sceneNo) {
        this.sceneNo = sceneNo;
    }

    /**
     * The parameter is named sequence but writes sceneSequence.
     */
    public void setSceneSequence(int sequence) {
        this.sceneSequence = sequence;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints the scene's own fields, then appends BaseBo's text.
     */
    @Override
    public String toString() {
        return "Scene{" +
                "sceneNo=" + sceneNo +
                ", sceneName='" + sceneName + '\'' +
                ", userId='" + userId +
                ", familyId='" + familyId +
                ", roomId=" + roomId +
                ", onOffFlag=" + onOffFlag +
                ", sceneId=" + sceneId +
                ", groupId=" + groupId +
                ", pic=" + pic +
                ", sceneSequence=" + sceneSequence +
                "} " + super.toString();
    }
}
