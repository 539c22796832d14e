/*
 * Checks that switching the community from the home screen updates the name shown there, driving
 * the main screen's lifecycle by hand through Instrumentation. Main is paused and stopped while
 * the area chooser is on top. The chooser's three picks (city, district, community) are made with
 * pick. The intent the chooser then starts is delivered back to main, followed by the restart,
 * start and resume calls. pick and its helpers search a view tree for a row with a given text and
 * tap it.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.torsano.oeshop.component.location.activity.AreaChooseActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switching the community from home (tap its name, pick another) shows the new community's name on home. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySwitchJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void homeShowsTheCommunitySwitchedTo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = StartApp.walkToMain(false);
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        Walk.tap(main, "海景花园");
        Activity area = Walk.next();
        assertEquals(AreaChooseActivity.class, area.getClass());
        // Main is paused and stopped as when another screen covers it, so the restart, start and
        // resume below run as on a return.
        system.callActivityOnPause(main);
        system.callActivityOnStop(main);
        pick(area, "深圳市");
        pick(area, "宝安区");
        pick(area, "翠湖苑");

        // the choice brings the main screen back to the front, as the system does with CLEAR_TOP | SINGLE_TOP
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(StartApp.MAIN, back.getComponent().getClassName());
        system.callActivityOnNewIntent(main, back);
        system.callActivityOnRestart(main);
        system.callActivityOnStart(main);
        system.callActivityOnResume(main);
        PropertyJobsTest.settle();
        String shown = Walk.texts(main.getWindow().getDecorView());
        // Both halves are needed: the new name showing and the old one gone.
        assertTrue(shown, shown.contains("翠湖苑") && !shown.contains("海景花园"));
    }

    /** Picks the row with that text (the one shown, else the one its list holds), as a user taps it. */
    private static void pick(Activity a, String text) throws Exception {
        // First try: the shown view with that text, climbed until its parent is an AdapterView, so
        // v becomes the row; climbing ends in null when no such parent exists.
        View v = Walk.shown(a.getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof AdapterView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        // clickableIn returns the row itself when it has a click listener, else the first
        // descendant, depth first, that has one.
        if (v != null && clickableIn(v) != null) {
            Walk.click(clickableIn(v));
            PropertyJobsTest.settle();
            return;
        }
        // Fallback: every AdapterView in the window, searched from the last in tree order
        // backwards; hidden lists and lists without an adapter are skipped.
        List<AdapterView<?>> lists = new ArrayList<>();
        collect(a.getWindow().getDecorView(), lists);
        for (int l = lists.size() - 1; l >= 0; l--) {
            AdapterView<?> list = lists.get(l);
            if (!list.isShown() || list.getAdapter() == null) continue;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Rows are built fresh from the adapter with no recycled view, so rows out of
                // sight are found too; a row with no click listener inside is tapped through
                // performItemClick with its position and id.
                View row = list.getAdapter().getView(i, null, (ViewGroup) list);
                if (!holds(row, text)) continue;
                View clickable = clickableIn(row);
                if (clickable != null) {
                    Walk.click(clickable);
                } else {
                    list.performItemClick(row, i, list.getAdapter().getItemId(i));
                }
                PropertyJobsTest.settle();
                return;
            }
        }
        // The failure message carries all the screen's texts, to show what was offered instead.
        throw new AssertionError(text + " 不在 " + Walk.texts(a.getWindow().getDecorView()));
    }

    /**
     * Matches the trimmed text of any TextView in the subtree; for example a TextView reading "
     * 宝安区 " matches 宝安区.
     */
    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Depth first, parent before children, so the list comes out in tree order.
     */
    private static void collect(View v, List<AdapterView<?>> out) {
        if (v instanceof AdapterView) out.add((AdapterView<?>) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static View clickableIn(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickableIn(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }
}
