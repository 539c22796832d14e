/*
 * Checks that the wallet screen shows the balance and points the back end holds for a seeded
 * resident. The back end starts once before the test and stops once after it. The test logs in by
 * calling the back end directly and stores the returned user and xid in the app's session. It then
 * builds the wallet screen, lets it settle, and reads its two fields.
 */
package com.torsano.oeshop.start;

import android.app.Application;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.activity.MyWalletActivity;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** 我的钱包: the wallet shows the balance and points the back end holds. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void walletShowsBackEndBalance() throws Exception {
        StartApp.walkToMain(false);
        // the seeded resident 13700000001 holds 88 元 and 120 points at the back end
        JsonObject u = JsonParser.parseString(ShopJobsTest.call("main/login?name=13700000001&password=abc123"))
                .getAsJsonObject().getAsJsonObject("data");
        Application app = RuntimeEnvironment.getApplication();
        // The log-in answer's data object becomes the saved user and its xid the session's, so the
        // wallet is built for this resident without the log-in screen.
        new Gson().fromJson(u, User.class).saveUser(app);
        UserSession.getInstance(app).setXid(u.get("xid").getAsString());
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Pending work runs before the fields are read, so the back end's answers can replace what
        // the fields first show.
        AccountJobTest.settle();
        // The 88 元 balance is shown with two decimals, while the 120 points are shown as a plain
        // whole number.
        assertEquals("88.00", ((TextView) wallet.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("120", ((TextView) wallet.findViewById(R.id.tvCredict)).getText().toString());
    }
}
