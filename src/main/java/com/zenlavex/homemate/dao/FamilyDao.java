/*
 * Singleton table of Family rows keyed by familyId.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.Family;

import java.util.List;

public class FamilyDao extends BaseDao<Family> {
    private static final FamilyDao instance = new FamilyDao();

    private FamilyDao() {
        super(Family.class, Family::getFamilyId);
    }

    public static FamilyDao getInstance() {
        return instance;
    }

    /**
     * 用服务器返回的列表替换该用户的全部家庭
     */
    public void updateListData(String userId, List<Family> families) {
        // Deleting first is what makes this a replace: families dropped on the server vanish, and
        // deleting after the insert would remove the new rows too.
        deleteAllFamily(userId);
        updateListData(families);
    }

    public void deleteAllFamily(final String userId) {
        delete(family -> userId != null && userId.equals(family.getUserid()));
    }
}
