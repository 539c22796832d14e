/*
 * Holds the outcome of a linkage edit. The constructor sets id, name, type and updateTime; three
 * maps of condition, output and delete lists are attached afterwards by setters. The list getters
 * look up those maps by fixed string keys, so code that fills the maps must use exactly the same
 * keys.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.LinkageCondition;
import com.zenlavex.homemate.bo.LinkageFail;
import com.zenlavex.homemate.bo.LinkageOutput;

import java.util.List;
import java.util.Map;

/**
 * 设置联动(条件、输出的增改删结果)
 */
public class SetLinkageEvent extends BaseEvent {
    private long updateTime;
    private String linkageId;
    private String linkageName;
    private int type;
    /**
     * Read by the two condition getters under the keys "linkageConditionAddList" and
     * "linkageConditionModifyList".
     */
    private Map<String, List<LinkageCondition>> linkageConditionMap;
    private Map<String, List<LinkageOutput>> linkageOutputMap;
    /**
     * One map serves both delete getters, under the separate keys "linkageConditionDeleteList" and
     * "linkageOutputDeleteList".
     */
    private Map<String, List<LinkageFail>> deleteMap;

    public SetLinkageEvent(int cmd, long serial, int result, String uid, long updateTime, String linkageId,
                           String linkageName, int type) {
        super(cmd, serial, uid, result);
        this.updateTime = updateTime;
        this.linkageId = linkageId;
        this.linkageName = linkageName;
        this.type = type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getLinkageId() {
        return linkageId;
    }

    public void setLinkageId(String linkageId) {
        this.linkageId = linkageId;
    }

    public String getLinkageName() {
        return linkageName;
    }

    public void setLinkageName(String linkageName) {
        this.linkageName = linkageName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLinkageConditionMap(Map<String, List<LinkageCondition>> linkageConditionMap) {
        this.linkageConditionMap = linkageConditionMap;
    }

    public void setLinkageOutputMap(Map<String, List<LinkageOutput>> linkageOutputMap) {
        this.linkageOutputMap = linkageOutputMap;
    }

    public void setDeleteMap(Map<String, List<LinkageFail>> deleteMap) {
        this.deleteMap = deleteMap;
    }

    /**
     * setLinkageConditionMap must be called first, otherwise the map is null and this throws
     * NullPointerException; an absent key returns null.
     */
    public List<LinkageCondition> getLinkageConditionAddList() {
        return linkageConditionMap.get("linkageConditionAddList");
    }

    public List<LinkageCondition> getLinkageConditionModifyList() {
        return linkageConditionMap.get("linkageConditionModifyList");
    }

    /**
     * Needs setDeleteMap first. For example, a map holding only "linkageOutputDeleteList" makes
     * this return null while getLinkageOutputDeleteList returns its list.
     */
    public List<LinkageFail> getLinkageConditionDeleteList() {
        return deleteMap.get("linkageConditionDeleteList");
    }

    /**
     * Needs setLinkageOutputMap first; both output getters read that one map.
     */
    public List<LinkageOutput> getLinkageOutputAddList() {
        return linkageOutputMap.get("linkageOutputAddList");
    }

    public List<LinkageOutput> getLinkageOutputModifyList() {
        return linkageOutputMap.get("linkageOutputModifyList");
    }

    public List<LinkageFail> getLinkageOutputDeleteList() {
        return deleteMap.get("linkageOutputDeleteList");
    }
}
