/*
 * Binds one Action to a scene, identified by sceneNo, and a device item, identified by itemId,
 * under its own sceneBindId. Equality against another SceneBind uses Action's isActionEqual. For
 * the hope order play command, equality also requires equal action names. Against any other object
 * it falls back to Action's equals.
 */
package com.zenlavex.homemate.bo;

import com.zenlavex.homemate.util.StringUtil;

import java.io.Serializable;

/**
 * 情景关联实体
 */
public class SceneBind extends Action implements Serializable {

    private static final long serialVersionUID = 6973445867529285420L;
    private String sceneBindId = "";// 情景关联Id
    private int itemId;// 关联设备id
    private String sceneNo;// 情景编号

    public SceneBind() {
    }

    /**
     * Passes the action values up to Action, with null in the argument after actionFlag. itemNo is
     * stored as sceneNo, and itemId stays 0.
     */
    public SceneBind(String uid, String userName, String sceneBindId, String itemNo, String command, String actionName, int actionType, int actionId, int actionValue, int actionFlag, int sequence, int delFlag, Long updateTime) {
        super(command, actionName, actionType, actionId, actionValue, actionFlag, null, sequence);
        setUid(uid);
        setUserName(userName);
        setDelFlag(delFlag);
        this.sceneBindId = sceneBindId;
        this.sceneNo = itemNo;
    }

    /**
     * Runs the shorter constructor, then sets itemId; that is the only difference between the two.
     */
    public SceneBind(String uid, String userName, int itemId, String sceneBindId, String itemNo, String command, String actionName, int actionType, int actionId, int actionValue, int actionFlag, int sequence, int delFlag, Long updateTime) {
        this(uid, userName, sceneBindId, itemNo, command, actionName, actionType, actionId, actionValue, actionFlag, sequence, delFlag, updateTime);
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof SceneBind) {
            SceneBind sceneBindAction = (SceneBind) object;
            String command = getCommand();
            // Only this command adds the name comparison, through StringUtil.isTextEqual.
            if ("hope order play".equals(command)) {
                return isActionEqual(this, sceneBindAction)
                        && StringUtil.isTextEqual(getActionName(), sceneBindAction.getActionName());
            }
            return isActionEqual(this, sceneBindAction);
        }
        return super.equals(object);
    }

    public int getItemId() {
        return itemId;
    }

    public String getSceneBindId() {
        return sceneBindId;
    }

    public String getSceneNo() {
        return sceneNo;
    }


    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }


    public void setSceneBindId(String actionId) {
        this.sceneBindId = actionId;
    }

    public void setSceneNo(String sceneNo) {
        this.sceneNo = sceneNo;
    }

    @Override
    public String toString() {
        return "SceneBind{" +
                "sceneBindId=" + sceneBindId +
                ", sceneNo=" + sceneNo +
                ", itemId=" + itemId +
                "} " + super.toString();
    }
}
