package com.torsano.oeshop.reactnative.reactandroidmodule;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.torsano.greendao.House;
import com.torsano.oeshop.start.StartApp;
import com.torsano.router.model.bean.Unit;
import com.torsano.router.prefs.ZoneInfoStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The vote page asks the native side, as the bridge calls it, whether the user owns a house in the current unit. */
@RunWith(RobolectricTestRunner.class)
public class CommunityVoteManagerTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void ownerOfAHouseInTheCurrentUnitIsToldOwner() {
        Unit unit = new Unit();
        unit.setUnitId("1001");
        ZoneInfoStore.setUnit(unit);
        CommunityVoteManager manager = new CommunityVoteManager(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        House owned = new House();
        owned.setUid("1001");
        owned.setType(2);
        owned.setStatus(5);
        manager.mHouseDao.saveHouse(owned);

        final List<Object> answer = new ArrayList<>();
        manager.isOwnerIdentifier(new WritableNativeMap(), new Callback() {
            @Override
            public void invoke(Object... args) {
                answer.addAll(Arrays.asList(args));
            }
        });
        assertEquals(Arrays.<Object>asList("1", "1"), answer);
    }
}
