/*
 * Drives the module's single request entry point the way the React Native bridge would, against
 * the back end started once for the class, and checks the JSON strings handed to the callback.
 * Each test first runs startAsOwnerOf, which empties the session singletons, registers and logs in
 * a fresh phone number over HTTP, stores the user and token, reruns the application's onCreate and
 * saves an owned house row. That sets the manager field that call needs. call wraps a requestId
 * and a parameters map built by house into the options map, then drains the main looper until the
 * callback has fired.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsano.backend.Backend;
import com.torsano.greendao.House;
import com.torsano.oeshop.App;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.start.StartApp;
import com.torsano.router.model.bean.Unit;
import com.torsano.router.prefs.ZoneInfoStore;
import com.zenlavex.homemate.api.LocalDataApi;
import com.zenlavex.homemate.model.family.FamilyManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smart-home (HomeMate) pages of an owner's house, called the way the bridge calls the module. */
@RunWith(RobolectricTestRunner.class)
public class ZenlavexManagerTest {

    /**
     * Runs once for the whole class, so every test shares the same running back end; that is why
     * each test registers a phone number not used before.
     */
    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    /**
     * Static so it survives the new instance JUnit makes per test: the first registration gets
     * 13900000001, the second 13900000002.
     */
    private static int phones = 0;
    /**
     * Set only by startAsOwnerOf, which must run before any call.
     */
    private ZenlavexManager manager;

    @Test
    public void ownerRegistersTheAccountAndLoadsTheFamilyOfTheHouse() throws Exception {
        startAsOwnerOf("5001");
        // registered at the server; the vendor cloud's login is not reachable here, so that step answers failed
        assertTrue(call(1, house("5001")).get(0).toString().contains("\"code\""));
        // call returns the callback's arguments in order; here the second argument is read as the
        // JSON answer string.
        assertEquals("{\"code\":\"200\",\"data\":1}", call(3, house("5001")).get(1));

        // The family id is read only after request 2 has answered 200, and the next line expects
        // its first floor to be named 默认楼层.
        assertEquals("{\"code\":\"200\"}", call(2, house("5001")).get(1));
        String familyId = FamilyManager.getCurrentFamilyId();
        assertEquals("默认楼层", LocalDataApi.getFloorsByFamily(familyId).get(0).getFloorName());
    }

    @Test
    public void roomsAndScenesAddedAreListedBack() throws Exception {
        startAsOwnerOf("5002");
        // Request 2 is sent as in the previous test, with its answer ignored, before any room or
        // scene is added.
        call(2, house("5002"));
        WritableNativeMap room = house("5002");
        room.putString("roomName", "客厅");
        // The new room's id is taken from data.room.roomId in the answer; if a level is missing,
        // this line throws instead of failing an assertion.
        String roomId = JsonParser.parseString((String) call(401, room).get(1)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("room").get("roomId").getAsString();
        WritableNativeMap rename = house("5002");
        rename.putString("roomId", roomId);
        rename.putString("roomName", "主卧");
        // Renames the room just created by passing its id back; only the listing below checks that
        // the rename took.
        call(403, rename);
        WritableNativeMap scene = house("5002");
        scene.putString("sceneName", "回家");
        // sceneBinds is sent as an empty array rather than left out.
        scene.putArray("sceneBinds", new WritableNativeArray());
        call(302, scene);

        // Request 402 is sent twice: the first answer becomes the failure message, so a miss
        // prints the listing. The check needs roomId and roomName side by side in that order.
        assertTrue((String) call(402, house("5002")).get(1), ((String) call(402, house("5002")).get(1))
                .contains("\"roomId\":\"" + roomId + "\",\"roomName\":\"主卧\""));
        assertTrue(((String) call(301, house("5002")).get(1)).contains("\"sceneName\":\"回家\""));
    }

    /** A user logged in at the stand-in who owns that house of unit 1001 starts the app after agreeing to the policy. */
    private void startAsOwnerOf(String houseId) throws Exception {
        // each test is a new process: the session singletons start empty
        ReflectionHelpers.setStaticField(UserSession.class, "instance", null);
        ReflectionHelpers.setStaticField(User.class, "Ins", null);
        // The stored user, xid, token and protocol flag are all written before onCreate is called
        // again below, so startup runs with them already in place.
        App app = (App) RuntimeEnvironment.getApplication();
        String phone = "1390000" + String.format("%04d", ++phones);
        post("sms/getPhoneVerifyCode?phone=" + phone);
        // Backend.lastCode returns the code the back end recorded for the SMS request on the line
        // above, so registration has to come after that request.
        post("main/register?name=" + phone + "&password=abc123&captcha=" + Backend.lastCode(phone));
        // The login answer's data object is used twice: Gson maps it to User, and xid and token
        // are read from it directly.
        JsonObject u = JsonParser.parseString(post("main/login?name=" + phone + "&password=abc123"))
                .getAsJsonObject().getAsJsonObject("data");
        new Gson().fromJson(u, User.class).saveUser(app);
        UserSession.getInstance(app).setXid(u.get("xid").getAsString());
        UserSession.getInstance(app).setStringPref("token", u.get("token").getAsString());
        UserSession.getPreferences(app).putBoolean("is_show_user_protocol", false);
        app.onCreate();
        Unit unit = new Unit();
        unit.setUnitId("1001");
        // Unit 1001 is made current to match the uid of the house saved below.
        ZoneInfoStore.setUnit(unit);
        manager = new ZenlavexManager(new ReactApplicationContext(app));
        House owned = new House();
        owned.setUid("1001");
        owned.setRid(houseId);
        owned.setType(2);
        owned.setStatus(5);
        // The house is written through the manager's own DAO, so it lands in the store the manager
        // reads.
        manager.mIHouseDao.saveHouse(owned);
    }

    /**
     * Returns the callback's arguments, or an empty list if nothing came after up to 300 rounds of
     * a 20 ms sleep plus a looper drain (about 6 s); a caller's get(1) then throws
     * IndexOutOfBoundsException.
     */
    private List<Object> call(int requestId, WritableNativeMap parameters) throws InterruptedException {
        WritableNativeMap options = new WritableNativeMap();
        options.putString("requestId", String.valueOf(requestId));
        // Every request goes out with the same callBackKey.
        options.putString("callBackKey", "smarthome");
        options.putMap("parameters", parameters);
        final List<Object> answer = new ArrayList<>();
        manager.request(options, new Callback() {
            @Override
            public void invoke(Object... args) {
                answer.addAll(Arrays.asList(args));
            }
        });
        // Stops as soon as the callback has run; idling the main looper lets work posted there
        // run, because Robolectric's paused looper does not run it on its own.
        for (int i = 0; i < 300 && answer.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    /**
     * Every request's parameters start from this map, so the houseId is always present.
     */
    private static WritableNativeMap house(String houseId) {
        WritableNativeMap p = new WritableNativeMap();
        p.putString("houseId", houseId);
        return p;
    }

    /**
     * Sends a POST with no body and returns the whole response text; the \A delimiter makes
     * Scanner.next read to the end of the stream as one token, and an HTTP error status makes
     * getInputStream throw.
     */
    private static String post(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
