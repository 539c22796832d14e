/*
 * Static helpers around the current family. Its id is kept in a private SharedPreferences file,
 * and that family's hubs and membership are looked up through GatewayDao and FamilyUsersDao. The
 * current-family methods re-read the stored id on every call, so within this process they follow
 * saveCurrentFamilyId at once.
 */
package com.zenlavex.homemate.model.family;

import android.content.Context;

import com.zenlavex.homemate.application.ViHomeApplication;
import com.zenlavex.homemate.bo.FamilyUsers;
import com.zenlavex.homemate.bo.Gateway;
import com.zenlavex.homemate.dao.FamilyUsersDao;
import com.zenlavex.homemate.dao.GatewayDao;
import com.zenlavex.homemate.sharedPreferences.UserCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前家庭及家庭下的主机
 */
public class FamilyManager {
    /**
     * Name of the preferences file that holds the key "currentFamilyId".
     */
    private static final String NAME = "HomeMate_Family";

    public static String getCurrentFamilyId() {
        Context context = ViHomeApplication.getContext();
        // Null when there is no application context or no id has been saved yet.
        return context != null
                ? context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("currentFamilyId", null) : null;
    }

    public static void saveCurrentFamilyId(String familyId) {
        Context context = ViHomeApplication.getContext();
        if (context != null) {
            // apply updates the in-memory value at once and writes to disk later; with no context
            // the id is dropped without notice.
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("currentFamilyId", familyId).apply();
        }
    }

    /**
     * 家庭下所有主机的uid
     */
    public static List<String> getFamilyHubUids(final String familyId) {
        List<String> uids = new ArrayList<>();
        // A null familyId matches no gateway, so the result is an empty list rather than hubs that
        // have no family.
        for (Gateway gateway : GatewayDao.getInstance().select(g -> familyId != null && familyId.equals(g.getFamilyId()))) {
            uids.add(gateway.getUid());
        }
        return uids;
    }

    public static List<String> getCurrentFamilyHubUids() {
        return getFamilyHubUids(getCurrentFamilyId());
    }

    /**
     * 当前用户是否是当前家庭的管理员(userType为0)
     */
    public static boolean isAdminFamilyByCurrentFamily() {
        final String familyId = getCurrentFamilyId();
        final String userId = UserCache.getCurrentUserId(ViHomeApplication.getContext());
        FamilyUsers familyUser = FamilyUsersDao.getInstance().selectFirst(user -> familyId != null
                && familyId.equals(user.getFamilyId()) && userId != null && userId.equals(user.getUserId()));
        // False when either id is missing or no member row matches both ids, and also for a
        // matching member whose userType is not 0.
        return familyUser != null && familyUser.getUserType() == 0;
    }
}
