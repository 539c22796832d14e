/*
 * Holds a linkage row: id, name, family id, a pause flag, a type and a sequence. The static arrays
 * name the JSON lists that a set-linkage response carries.
 */
package com.zenlavex.homemate.bo;

/**
 * 联动
 */
public class Linkage extends BaseBo {

    private static final long serialVersionUID = 1L;

    /**
     * 设置联动返回数据中输出、条件和删除列表的名称
     */
    public static final String[] OUTPUT_LIST_NAMES = {"linkageOutputAddList", "linkageOutputModifyList"};
    /**
     * Index 0 names the condition add list and index 1 the modify list, the same add-then-modify
     * order as OUTPUT_LIST_NAMES, so code that walks both arrays side by side pairs them
     * correctly.
     */
    public static final String[] CONDITION_LIST_NAMES = {"linkageConditionAddList", "linkageConditionModifyList"};
    /**
     * Unlike the other two arrays, this one is split by kind rather than by action: index 0 holds
     * output deletes and index 1 holds condition deletes.
     */
    public static final String[] DELETE_LIST_NAMES = {"linkageOutputDeleteList", "linkageConditionDeleteList"};

    private String linkageId;
    private String linkageName;
    private String familyId;
    /**
     * isPause, type and sequence are plain ints with no range check. Unset, they read as 0.
     */
    private int isPause;
    private int type;
    private int sequence;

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

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public int getIsPause() {
        return isPause;
    }

    public void setIsPause(int isPause) {
        this.isPause = isPause;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
