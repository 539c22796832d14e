package com.torsano.oeshop.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talleno.talkback.LinphoneService;
import com.talleno.talkback.util.TalkbackRegister;
import com.torsano.backend.Backend;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.util.ScanNotifier;
import com.torsano.oeshop.R;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.services.DeviceInfoService;
import com.torsano.visitor.ui.component.home.HomeActivity;
import com.torsano.visitor.ui.component.pass.OpenDoorAnimActivity;
import com.torsano.visitor.ui.component.pass.PassedActivity;
import com.torsano.visitor.ui.component.talk.TalkbackActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 云访客开门: the visitor home opens from 全部分类 with its call panel and binds the door a scan hears; the door list lists
 * each door a next scan hears by its own name; calling a room at a door heard over Bluetooth
 * asks for the building among the door's buildings, and picking 1栋 opens the talk screen, which rings the room with the call's video panel (the linphone stand-in places no call, so no picture goes up), and hang-up tells the back end; 开门 on the pass page shows the door animation.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorDoorJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Before
    public void freshProcess() {
        AccountJobTest.clearSession();
    }

    @Test
    public void visitorCallsARoomAndOpenDoorShowsTheAnimation() throws Exception {
        PropertyJobsTest.resident("01104");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        BluetoothAdapter.getDefaultAdapter().enable();
        Activity main = StartApp.walkToMain(false);
        Activity all = Walk.tapAndOpen(main, "全部分类");
        Activity home = Walk.tapAndOpen(all, "云访客开门");
        assertEquals(HomeActivity.class, home.getClass());
        assertFalse(home.isFinishing());

        // the scan hears the door reader of 海景花园 (1001): the door's name is fetched, and the home binds it
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<DeviceInfoService> names = Robolectric.buildService(DeviceInfoService.class).create();
        hear(names, 100101);
        String shown = Walk.texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("海景花园南门"));

        // past the guide (its two steps, each tapped by its word), a tap on the door's name lists the doors the next scan hears, each by its own name
        Walk.tap(home, "下一步");
        Walk.tap(home, "我知道了");
        Walk.tap(home, "海景花园南门");
        hear(names, 100101, 100102);
        Dialog doors = ShadowDialog.getLatestDialog();
        shown = Walk.texts(doors.getWindow().getDecorView());
        assertTrue(shown, shown.contains("海景花园南门") && shown.contains("1栋单元门"));
        Walk.tapRow(doors.getWindow().getDecorView(), "海景花园南门");
        // the keypad spans the window, three keys a row
        android.view.View keypad = home.findViewById(R.id.home_keyboard);
        assertEquals(home.getWindow().getDecorView().getWidth(), keypad.getWidth());
        for (String key : new String[]{"0", "1", "0", "4"}) {
            android.view.View cell = (android.view.View) Walk.shown(home.getWindow().getDecorView(), key).getParent();
            System.out.println("[visitor] key " + key + ": " + cell.getWidth() + "x" + cell.getHeight() + " of " + keypad.getWidth() + "x" + keypad.getHeight());
            assertTrue(key + ": " + cell.getWidth() + "x" + cell.getHeight(), cell.getWidth() > keypad.getWidth() / 4 && cell.getHeight() >= 24);
            Walk.tap(home, key);
        }
        Walk.click(home.findViewById(R.id.home_acib_call));
        Robolectric.buildService(LinphoneService.class).create(); // the talk service the call starts
        for (int i = 0; i < 2; i++) PropertyJobsTest.settle();
        Dialog buildings = ShadowDialog.getLatestDialog();
        assertNotNull(Walk.shown(buildings.getWindow().getDecorView(), "选择楼栋"));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        Walk.tapRow(buildings.getWindow().getDecorView(), "1栋");
        for (int i = 0; i < 2; i++) PropertyJobsTest.settle();
        Intent talk = shadowOf(app).getNextStartedActivity();
        assertEquals(TalkbackActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("0104", talk.getStringExtra("extra_call_no"));
        String tokenBefore = Backend.last("uploadTokens");
        Activity talking = PropertyJobsTest.open(talk);
        assertFalse(talking.isFinishing());
        android.view.View video = talking.findViewById(R.id.videoSurface); // the call's video shows in the panel
        assertTrue(video.isShown() && video.getWidth() > 0 && video.getHeight() > 0);
        assertEquals(android.view.View.VISIBLE, talking.findViewById(R.id.talkback_rl_calling).getVisibility()); // 呼叫中
        assertTrue(Walk.texts(talking.getWindow().getDecorView()).contains("海景花园南门"));
        // the ringing screen shows 麦克风, 免提 and the hang-up icon (read as 挂断) with room; hang-up ends the call
        for (String word : new String[]{"麦克风", "免提"}) {
            assertTrue(word, Walk.shown(talking.getWindow().getDecorView(), word).getHeight() > 0);
        }
        ArrayList<android.view.View> hangup = new ArrayList<>();
        talking.getWindow().getDecorView().findViewsWithText(hangup, "挂断", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(hangup.size() == 1 && hangup.get(0).getWidth() > 0 && hangup.get(0).getHeight() > 0);
        String callBefore = Backend.last("callRecords");
        Walk.click(hangup.get(0));
        assertTrue(talking.isFinishing());
        // the back end hears the hang-up of this call; no call was placed, so no picture of it went up
        AccountJobTest.await(() -> !java.util.Objects.equals(callBefore, Backend.last("callRecords")));
        String shut = Backend.last("callRecords");
        assertTrue(shut, !shut.equals(callBefore) && shut.contains("\"callId\":\"" + TalkbackRegister.getCallId(app) + "\""));
        assertEquals(tokenBefore, Backend.last("uploadTokens"));

        // the pass page as the effective pass panel's 开门 opens it, with the pass it holds
        Auth auth = new Auth();
        auth.setAuthCode("123456");
        auth.setExpireTime(System.currentTimeMillis() + 10 * 60 * 1000);
        Activity pass = Robolectric.buildActivity(PassedActivity.class, new Intent(home, PassedActivity.class)
                .putExtra("extra_auth_obj", auth).putExtra("extra_device_name", "1栋大门")).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        Walk.click(pass.findViewById(R.id.pass_btn_open_door));
        PropertyJobsTest.settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenDoorAnimActivity.class.getName(), next.getComponent().getClassName());
        Activity anim = Robolectric.buildActivity(OpenDoorAnimActivity.class, next).setup().get();
        assertNotNull(((ImageView) anim.findViewById(R.id.iv_open_door_anim)).getDrawable());
    }

    /** The scan hears the readers of 海景花园's doors (each at its own address) and hands them to the door-name service. */
    private static void hear(ServiceController<DeviceInfoService> names, int... doorCodes) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<ScanManager.ScanResult2> results = new ArrayList<>();
        for (int code : doorCodes) {
            results.add(new ScanManager.ScanResult2(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:5" + code % 10),
                    new byte[0], -60, new AccessRecord("1001", code, 1, "1001")));
        }
        while (shadowOf(app).getNextStartedService() != null) ;
        ScanNotifier.notifyScanResults(app, results, false);
        PropertyJobsTest.settle();
        Intent named = shadowOf(app).getNextStartedService(); // the receiver hands the scan to the door-name service
        assertEquals(DeviceInfoService.class.getName(), app.getPackageManager().resolveService(named, 0).serviceInfo.name);
        names.withIntent(named).startCommand(0, doorCodes.length);
        for (int i = 0; i < 2; i++) PropertyJobsTest.settle();
    }
}
