/*
 * Pairs an int total with a list of ShowItem entries. Each entry adds an int showId to the fields
 * it inherits.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

/**
 * 活动秀列表: 每条带发布者的名字和头像.
 */
public class ActivityShowBasicUserInfoModel implements Serializable {
    public int total;
    public List<ShowItem> list;

    public static class ShowItem extends PersonActivityShowListModel {
        public int showId;
    }
}
