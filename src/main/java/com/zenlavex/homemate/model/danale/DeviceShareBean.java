/*
 * Serializable bean pairing a device uid with a list of accounts. The list is stored and returned
 * by reference, not copied, and is null until set; serializing it also requires the list and its
 * Account elements to be serializable.
 */
package com.zenlavex.homemate.model.danale;

import com.zenlavex.homemate.bo.Account;

import java.io.Serializable;
import java.util.List;

/**
 * 大拿设备分享用户
 */
public class DeviceShareBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String uid;
    private List<Account> shareAccoutBeenList;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<Account> getShareAccoutBeenList() {
        return shareAccoutBeenList;
    }

    public void setShareAccoutBeenList(List<Account> shareAccoutBeenList) {
        this.shareAccoutBeenList = shareAccoutBeenList;
    }
}
