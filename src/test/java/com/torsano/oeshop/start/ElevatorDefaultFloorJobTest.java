/*
 * Seeds the back end through raw calls: for floors 1 and 2 of building 01 in unit 1001, an apply
 * call and then an audit call with status=1, each tagged with the session's xid. The UI walk then
 * reaches ElevatorSetDefaultActivity, taps the 2楼 entry through a recursive text search and
 * confirms with the action bar's right text. The stored flags are read back through the screen's
 * own ElevatorApi, taken by reflection. Last, the install-shortcut permission is granted, and the
 * pinned shortcut must resolve to ElevatorControlActivity.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ElevatorApi;
import com.torsano.oeshop.component.family.activity.ElevatorControlActivity;
import com.torsano.oeshop.component.family.activity.ElevatorSetDefaultActivity;
import com.torsano.oeshop.models.FloorPerResponse;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The default floor picked on 设置默认楼层 among the floors the property granted is stored by the back end and listed back; the 一键乘梯 shortcut opens the elevator screen. */
@RunWith(RobolectricTestRunner.class)
public class ElevatorDefaultFloorJobTest {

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
    public void defaultFloorPickedIsListedBack() throws Exception {
        PropertyJobsTest.resident("01101");
        // The xid exists only after resident() has set up the session, and the raw back-end calls
        // below need it.
        String xid = UserSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getXid();
        // applied for two floors of 1栋; the property grants them
        for (String floor : new String[]{"1", "2"}) {
            // Apply comes before audit for each floor, so every audit finds a pending application
            // to grant.
            ShopJobsTest.call("lift/applyLiftRight?unitId=1001&buildingCode=01&floor=" + floor + "&xid=" + xid);
            ShopJobsTest.call("lift/auditLiftRight?unitId=1001&buildingCode=01&floor=" + floor + "&status=1&xid=" + xid);
        }

        Activity main = StartApp.walkToMain(false);
        Activity all = Walk.tapAndOpen(main, "全部分类");
        Activity lift = Walk.tapAndOpen(all, "电梯控制");
        Walk.pageTab(lift, lift.getString(R.string.family_elevator_setting));
        Walk.tap(lift, "默认楼层");
        Activity a = Walk.next();
        assertEquals(ElevatorSetDefaultActivity.class, a.getClass());
        // The label is built with the same format string the screen uses, because find compares
        // whole texts with equals; a partial label such as "2楼" alone would not match.
        Walk.click(find(a.getWindow().getDecorView(), a.getString(R.string.family_elevator_floor_format, "2楼")));
        PropertyJobsTest.settle();
        Walk.click(((ActionBarActivity) a).getRightText());
        PropertyJobsTest.settle();

        assertTrue(a.isFinishing());
        // Reaches the activity's controlFragment field, then that fragment's floorApi field;
        // renaming either field breaks this line at run time, not at compile time.
        ElevatorApi api = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "controlFragment"), "floorApi");
        // toBlocking().first() waits for the observable's first emission, so the listing is
        // fetched synchronously inside the test.
        FloorPerResponse listed = api.getUserLiftRights(xid, "1001").toBlocking().first().getData();
        List<FloorPerResponse.ElevatorFloorInfo> floors = listed.getLiftRight().get(0).getLiftFloor();
        // Floors are listed in the order 1 then 2, so after choosing 2楼, index 0 must be false and
        // index 1 true.
        assertEquals(false, floors.get(0).isDefaultFloor());
        assertEquals(true, floors.get(1).isDefaultFloor());

        // 一键乘梯快捷方式 (its permission granted on install): the shortcut pinned to the launcher opens this elevator screen
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT");
        Walk.tap(lift, "一键乘梯快捷方式");
        // Index 0 is read, so the tap on 一键乘梯快捷方式 must have pinned at least one shortcut.
        ShortcutInfo shortcut = lift.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("一键乘梯", shortcut.getShortLabel().toString());
        // MATCH_DEFAULT_ONLY resolves only to activities that accept CATEGORY_DEFAULT, as a
        // launcher's start would.
        ResolveInfo opens = lift.getPackageManager().resolveActivity(shortcut.getIntent(), PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(ElevatorControlActivity.class.getName(), opens.activityInfo.name);
    }

    /**
     * Depth-first, in child order, it returns the first TextView whose whole text equals the given
     * text, or null when none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
