// Stand-in for the HomeMate SDK calls that go to gateways and the vendor cloud (not reachable here): data-only requests are applied to the local tables (LocalState), the rest are answered with Unreachable.RESULT.
package com.zenlavex.homemate.api;

import android.text.TextUtils;

import com.zenlavex.homemate.api.listener.BaseResultListener;
import com.zenlavex.homemate.bo.Family;
import com.zenlavex.homemate.bo.FamilyUsers;
import com.zenlavex.homemate.dao.FamilyDao;
import com.zenlavex.homemate.dao.FamilyUsersDao;
import com.zenlavex.homemate.event.family.AddFamilyEvent;
import com.zenlavex.homemate.event.family.DeleteFamilyEvent;
import com.zenlavex.homemate.event.family.DeleteFamilyUserEvent;
import com.zenlavex.homemate.event.family.QueryFamilyEvent;
import com.zenlavex.homemate.event.family.QueryFamilyUsersEvent;
import com.zenlavex.homemate.model.family.FamilyManager;

import java.util.List;

public class FamilyApi {

    public static void queryFamilys(final String userId, BaseResultListener.DataListener listener) {
        List<Family> families = FamilyDao.getInstance().select(family -> userId == null
                || userId.equals(family.getUserid()));
        QueryFamilyEvent event = new QueryFamilyEvent(LocalState.result(0));
        event.setUserId(userId);
        event.setFamilyList(families);
        if (listener != null) {
            listener.onResultReturn(event, families);
        }
    }

    public static void createFamily(String userName, String familyName, BaseResultListener.DataListener listener) {
        final String userId = LocalState.currentUserId();
        Family family = new Family();
        family.setFamilyId(LocalState.newId());
        family.setFamilyName(familyName);
        family.setUserid(userId);
        family.setSequence(FamilyDao.getInstance().select(f -> TextUtils.equals(userId, f.getUserid())).size() + 1);
        family.setUpdateTime(System.currentTimeMillis());
        FamilyDao.getInstance().insertData(family);
        if (listener != null) {
            listener.onResultReturn(new AddFamilyEvent(LocalState.result(0), family), family);
        }
    }

    public static void deleteFamily(String userName, String familyId, BaseResultListener listener) {
        boolean exist = FamilyDao.getInstance().selectById(familyId) != null;
        FamilyDao.getInstance().deleteById(familyId);
        if (listener != null) {
            listener.onResultReturn(new DeleteFamilyEvent(LocalState.result(exist ? 0 : LocalState.NOT_EXIST)));
        }
    }

    public static void inviteFamilyMember(String userName, String familyId, BaseResultListener listener) {
        Unreachable.answer(listener);
    }

    public static void deleteFamilyUser(String userName, String familyUserId, BaseResultListener listener) {
        boolean exist = FamilyUsersDao.getInstance().selectById(familyUserId) != null;
        FamilyUsersDao.getInstance().deleteById(familyUserId);
        if (listener != null) {
            listener.onResultReturn(new DeleteFamilyUserEvent(LocalState.result(exist ? 0 : LocalState.NOT_EXIST),
                    familyUserId));
        }
    }

    public static void queryFamilyUsers(final String familyId, BaseResultListener listener) {
        List<FamilyUsers> familyUsers = FamilyUsersDao.getInstance().select(user -> TextUtils.equals(familyId,
                user.getFamilyId()));
        QueryFamilyUsersEvent event = new QueryFamilyUsersEvent(LocalState.result(0));
        event.setFamilyUsersList(familyUsers);
        if (listener != null) {
            listener.onResultReturn(event);
        }
    }

    /**
     * 切换到本地保存的家庭
     */
    public static void switchFamily(String userName, String password, String familyId, BaseResultListener listener) {
        boolean exist = FamilyDao.getInstance().selectById(familyId) != null;
        if (exist) {
            FamilyManager.saveCurrentFamilyId(familyId);
        }
        if (listener != null) {
            listener.onResultReturn(LocalState.result(exist ? 0 : LocalState.NOT_EXIST));
        }
    }

    /**
     * 邀请由服务器转发给对方
     */
    public static void inviteFamilyResponse(String familyInviteId, int response, BaseResultListener listener) {
        Unreachable.answer(listener);
    }
}
