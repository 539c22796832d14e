/*
 * Public fields only, with no accessors. total is set independently of list, not computed from it.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

/**
 * 活动的报名情况: 人数上限, 最少成行人数, 已报名人数和报名者.
 */
public class ActivitySignedUserModel implements Serializable {
    public int needUser;
    public int minUser;
    public String units;
    public int total;
    public List<SignedUser> list;

    public static class SignedUser implements Serializable {
        public String name;
        public String telephone;
        public String headImage;
        /**
         * createTime is a long whose unit this class does not fix.
         */
        public long createTime;
    }
}
