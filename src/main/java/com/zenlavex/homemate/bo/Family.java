/*
 * Describes a family (home) record: an id, a name, the owning user id, a picture, a sequence and a
 * show index, plus BaseBo's shared columns. Floor, Group, Device and Gateway refer to a family
 * only through a familyId string.
 */
package com.zenlavex.homemate.bo;

/**
 * 家庭
 */
public class Family extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String familyId;
    private String familyName;
    /**
     * Spelled userid, unlike userId in Account and FamilyUsers, so the accessors are getUserid and
     * setUserid.
     */
    private String userid;// 所属用户id
    private String pic;
    /**
     * sequence and showIndex are separate ints, both 0 by default; nothing here ties one to the
     * other.
     */
    private int sequence;
    private int showIndex;

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }
}
