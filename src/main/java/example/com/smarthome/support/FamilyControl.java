/*
 * Runs the Zenlavex family and floor requests for the current account and turns each platform
 * answer into a Callback2 call. Each request goes to FamilyApi or HouseApi; a result code of 0
 * calls onSuccess, and any other code goes through handleError to onError with that code and an
 * empty message. Most requests identify the account by the cached user name, while
 * queryFamilyByName uses the cached user id. Depending on the request, success carries the event
 * itself, the platform's data object or a Family found in the list.
 */
package example.com.smarthome.support;

import android.content.Context;

import com.zenlavex.homemate.api.FamilyApi;
import com.zenlavex.homemate.api.HouseApi;
import com.zenlavex.homemate.api.listener.BaseResultListener;
import com.zenlavex.homemate.bo.Family;
import com.zenlavex.homemate.event.BaseEvent;
import com.zenlavex.homemate.event.family.QueryFamilyEvent;
import com.zenlavex.homemate.sharedPreferences.UserCache;

import example.com.smarthome.base.presenter.BasePresenter2;
import example.com.smarthome.callback.Callback2;

/**
 * The Zenlavex account's families, their members and floors. Results and failures go to the
 * callback; a failure carries the platform's result code.
 */
public class FamilyControl extends BasePresenter2 {

    public FamilyControl(Context context) {
        super(context);
    }

    /**
     * Read from UserCache on each call, so requests follow whichever user is cached at that
     * moment.
     */
    private String userName() {
        return UserCache.getCurrentUserName(getContext());
    }

    /** Answers the account's family with this name, or null when it has none. */
    public void queryFamilyByName(final String familyName, final Callback2<Object> callback) {
        FamilyApi.queryFamilys(UserCache.getCurrentUserId(getContext()), new BaseResultListener.DataListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, Object o) {
                if (baseEvent.getResult() != 0) {
                    handleError(callback, baseEvent.getResult(), "");
                    return;
                }
                Family found = null;
                // Works only when queryFamilys answers with a QueryFamilyEvent; any other event
                // type would throw ClassCastException here.
                QueryFamilyEvent event = (QueryFamilyEvent) baseEvent;
                // With no list, found stays null and the callback gets null as a success.
                if (event.getFamilyList() != null) {
                    for (Family family : event.getFamilyList()) {
                        // Exact, case-sensitive match with no break, so if two families share the
                        // name the later one in the list is answered.
                        if (family.getFamilyName().equals(familyName)) {
                            found = family;
                        }
                    }
                }
                // Not finding the name is a success with null, not an error.
                callback.onSuccess(found);
            }
        });
    }

    /** Answers the new Family. */
    public void createFamily(String familyName, final Callback2<Object> callback) {
        FamilyApi.createFamily(userName(), familyName, new BaseResultListener.DataListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, Object o) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess(o);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    public void deleteFamily(String familyId, final Callback2<Object> callback) {
        FamilyApi.deleteFamily(userName(), familyId, resultListener(callback));
    }

    /** Answers the QueryFamilyUsersEvent, which holds the members. */
    public void queryFamilyUsers(String familyId, final Callback2<Object> callback) {
        FamilyApi.queryFamilyUsers(familyId, new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    // Answers the whole event, so the caller takes the members out of it.
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    public void inviteFamilyMember(String userName, String familyId, final Callback2<Object> callback) {
        FamilyApi.inviteFamilyMember(userName, familyId, resultListener(callback));
    }

    public void removeFamilyUser(String familyUserId, final Callback2<Object> callback) {
        FamilyApi.deleteFamilyUser(userName(), familyUserId, resultListener(callback));
    }

    /** Answers the new Floor. */
    public void createFloor(String floorName, String familyId, final Callback2<Object> callback) {
        // HouseApi takes the family id before the floor name, the reverse of this method's order.
        HouseApi.createFloor(userName(), familyId, floorName, new BaseResultListener.DataListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent, Object o) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess(o);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        });
    }

    /**
     * Shared by delete, invite and remove: result 0 answers the event itself, and any other code,
     * say 5, calls handleError(callback, 5, "") and so callback.onError(5, ""), which by default
     * falls through to onFailure and then onFailed.
     */
    private BaseResultListener resultListener(final Callback2<Object> callback) {
        return new BaseResultListener() {
            @Override
            public void onResultReturn(BaseEvent baseEvent) {
                if (baseEvent.getResult() == 0) {
                    callback.onSuccess(baseEvent);
                } else {
                    handleError(callback, baseEvent.getResult(), "");
                }
            }
        };
    }
}
