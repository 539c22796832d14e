package com.torsano.oeshop.start;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The launcher activity leads to the main screen, which shows its tabs and a page fragment. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void launcherLeadsToMainScreenWithTabs() throws Exception {
        Activity main = StartApp.walkToMain(false);
        assertEquals(StartApp.MAIN, main.getClass().getName());
        assertTrue("tabs: " + StartApp.tabs(main), StartApp.tabs(main).size() > 1);
        assertFalse(((FragmentActivity) main).getSupportFragmentManager().getFragments().isEmpty());
        // the agreement to the privacy policy is kept, so the next start sets up the SDKs
        assertFalse(UserSession.getPreferences(main).getBoolean("is_show_user_protocol", true));
    }
}
