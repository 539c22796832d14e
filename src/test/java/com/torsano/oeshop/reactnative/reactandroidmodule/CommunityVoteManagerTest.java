/*
 * Checks two paths of the vote module under Robolectric, with the back end started once for the
 * class. The first test stores a unit, and a house whose uid matches it, and expects
 * isOwnerIdentifier to answer with exactly two arguments, both "1". The second test sets up the
 * voting activity and then sends a map with a URL, a way and parameters through request. It idles
 * the main looper until the callback fires, then expects an empty first argument and a second
 * argument holding the version code from the back end.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.torsano.greendao.House;
import com.torsano.oeshop.reactnative.reactactivity.VotingActivity;
import com.torsano.oeshop.start.StartApp;
import com.torsano.router.model.bean.Unit;
import com.torsano.router.prefs.ZoneInfoStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The vote page asks the native side, as the bridge calls it, whether the user owns a house in the current unit, and sends its requests to the back end through it. */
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
        // ZoneInfoStore holds the current unit as shared state, and its id 1001 equals the uid of
        // the house saved below; that equality is what ties the house to the unit in this test.
        Unit unit = new Unit();
        unit.setUnitId("1001");
        ZoneInfoStore.setUnit(unit);
        CommunityVoteManager manager = new CommunityVoteManager(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        House owned = new House();
        owned.setUid("1001");
        owned.setType(2);
        owned.setStatus(5);
        // The house is saved through the manager's own mHouseDao before the query, so the answer
        // checked below depends on this record.
        manager.mHouseDao.saveHouse(owned);

        final List<Object> answer = new ArrayList<>();
        manager.isOwnerIdentifier(new WritableNativeMap(), new Callback() {
            @Override
            public void invoke(Object... args) {
                answer.addAll(Arrays.asList(args));
            }
        });
        // Both the count and the values are compared: two arguments, each the string "1"; one
        // extra or missing argument also fails.
        assertEquals(Arrays.<Object>asList("1", "1"), answer);
    }

    @Test
    public void votePageRequestIsAnsweredFromTheBackEnd() throws Exception {
        // The activity is built and set up before the manager is made, so the request below runs
        // with it already created.
        Robolectric.buildActivity(VotingActivity.class).setup();
        CommunityVoteManager manager = new CommunityVoteManager(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        WritableNativeMap parameters = new WritableNativeMap();
        parameters.putString("appType", "1");
        WritableNativeMap request = new WritableNativeMap();
        // The path app/getVersion with appType "1" is the request sent; the assertion below looks
        // for versionCode "1" in its answer.
        request.putString("requestUrl", "app/getVersion");
        request.putString("way", "0");
        request.putMap("parameters", parameters);

        final List<Object> answer = new ArrayList<>();
        manager.request(request, new Callback() {
            @Override
            public void invoke(Object... args) {
                answer.addAll(Arrays.asList(args));
            }
        });
        // Up to 200 waits of 20 ms, about 4 s, idling the main looper each time, until the
        // callback has added its arguments.
        for (int i = 0; i < 200 && answer.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On success the first argument is expected to be empty; the second is the response text,
        // which also serves as the failure message.
        assertEquals("", answer.get(0));
        assertTrue(String.valueOf(answer.get(1)), String.valueOf(answer.get(1)).contains("\"versionCode\":\"1\""));
    }
}
