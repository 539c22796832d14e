/*
 * Singleton table of FamilyUsers rows keyed by familyUserId, offering only the shared BaseDao
 * operations through getInstance.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.FamilyUsers;

public class FamilyUsersDao extends BaseDao<FamilyUsers> {
    private static final FamilyUsersDao instance = new FamilyUsersDao();

    private FamilyUsersDao() {
        super(FamilyUsers.class, FamilyUsers::getFamilyUserId);
    }

    public static FamilyUsersDao getInstance() {
        return instance;
    }
}
