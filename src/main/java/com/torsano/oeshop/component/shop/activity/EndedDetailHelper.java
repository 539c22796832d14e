/*
 * Adds the user's lottery numbers for an ended crowdfunding round to the detail list. bind splits
 * the comma-separated lotterys string into a list, then appends a CrowdLuckyNumsItem to the
 * activity's adapter with that list as data and its size as the join count. Finally it refreshes
 * the adapter.
 */
package com.torsano.oeshop.component.shop.activity;

import android.text.TextUtils;

import com.torsano.oeshop.component.shop.item.CrowdLuckyNumsItem;
import com.torsano.oeshop.models.CrowdUserInfoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 已结束的众筹活动: 在详情列表里加上这位用户本期的幸运号码
 */
class EndedDetailHelper {

    private final CrowdDetailActivity activity;

    EndedDetailHelper(CrowdDetailActivity activity) {
        this.activity = activity;
    }

    void bind(CrowdUserInfoModel userInfo) {
        List<String> numbers = new ArrayList<>();
        // Without this check, "" would split into one blank number. A null or empty string instead
        // gives an empty list and a count of 0, while "12,34" gives two numbers and a count of 2.
        if (!TextUtils.isEmpty(userInfo.getLotterys())) {
            numbers.addAll(Arrays.asList(userInfo.getLotterys().split(",")));
        }
        CrowdLuckyNumsItem luckyNumsItem = new CrowdLuckyNumsItem();
        luckyNumsItem.setJoinTimes(numbers.size());
        // Each call appends a new item, so the section appears once per call to bind.
        activity.adapter.addItem(luckyNumsItem);
        activity.adapter.setItemData(luckyNumsItem, numbers);
        activity.adapter.refresh();
    }
}
