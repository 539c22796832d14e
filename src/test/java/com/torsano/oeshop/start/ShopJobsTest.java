/*
 * Static helpers the shop tests import. logIn registers a new phone with the backend through
 * direct HTTP calls and stores the returned user in the app's session, and call sends one POST and
 * returns the reply. detail walks the app's screens to a product page, while find, clickFirst,
 * click and texts search a view tree depth-first. settle idles the main looper between short
 * sleeps so that work posted from background threads reaches the UI, and clickFirst and click run
 * it after each tap.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsano.backend.Backend;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.shop.activity.ProductDetailActivity;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers the shop's job tests share: log-in at the stand-in, calls to it, views by type, id and text. */
public class ShopJobsTest {

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        // The search checks v itself before its children, so the first match in tree order wins. A
        // null result means no view of that type was found.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the first view of that id that answers taps. */
    static boolean clickFirst(View v, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The id name is resolved at every node. A view with that id but no click listener is
        // passed over, and its children are searched instead.
        if (v.getId() == app.getResources().getIdentifier(name, "id", app.getPackageName()) && v.hasOnClickListeners()) {
            Walk.click(v);
            settle();
            // Returning true ends every enclosing loop, so at most one view is tapped.
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickFirst(((ViewGroup) v).getChildAt(i), name)) return true;
            }
        }
        return false;
    }

    /** A good's page, as a user finds it: 社区 → 全部分类 → search by its name → its row in the goods found. */
    static Activity detail(Activity main, String name) throws Exception {
        Walk.tab(main, "社区");
        Activity types = Walk.tapAndOpen(main, "全部分类");
        Walk.tap(types, "搜索");
        Activity search = Walk.next();
        ((TextView) search.findViewById(R.id.et_actionbar_search)).setText(name);
        Walk.tap(search, "搜索");
        Activity a = Walk.tapRowAndOpen(Walk.next(), name);
        assertEquals(ProductDetailActivity.class, a.getClass());
        return a;
    }

    /** Taps the view of that id that answers taps (a layout may hold the id twice). */
    static void click(View v, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Unlike clickFirst, this has no early return. Every view with that id and a click
        // listener gets a tap and a settle, but a tapped view's own children are not searched.
        if (v.getId() == app.getResources().getIdentifier(name, "id", app.getPackageName()) && v.hasOnClickListeners()) {
            Walk.click(v);
            settle();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) click(((ViewGroup) v).getChildAt(i), name);
        }
    }

    private static int phones = 0;

    /** A new user registered and logged in at the stand-in, kept as the login screen keeps it. */
    static void logIn() throws Exception {
        // A static counter padded to four digits gives each call a new number, so the first is
        // 13800000001 and the next 13800000002.
        String phone = "1380000" + String.format("%04d", ++phones);
        call("sms/getPhoneVerifyCode?phone=" + phone);
        // Registration needs the verification code the backend recorded for that phone on the
        // previous call.
        call("main/register?name=" + phone + "&password=abc123&captcha=" + Backend.lastCode(phone));
        JsonObject u = JsonParser.parseString(call("main/login?name=" + phone + "&password=abc123"))
                .getAsJsonObject().getAsJsonObject("data");
        Application app = RuntimeEnvironment.getApplication();
        // The login reply's data object is mapped onto User and saved, and its xid is set on the
        // session.
        new Gson().fromJson(u, User.class).saveUser(app);
        UserSession.getInstance(app).setXid(u.get("xid").getAsString());
    }

    static String call(String path) throws Exception {
        // Parameters travel in the query string, and the POST sends no body.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        // For an error status, HttpURLConnection's getInputStream throws an IOException, so a
        // failing call ends the test instead of returning its error text.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // Reads in 4096-byte chunks until read returns -1 or 0, then decodes all the bytes as
            // UTF-8 at once, so characters split across chunks stay whole.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toString("UTF-8");
        }
    }

    static void settle() throws InterruptedException {
        // Ten rounds of idling plus a 50 ms sleep give background work about half a second to post
        // its results. The final idle runs whatever was posted during the last sleep.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Only shown TextViews are taken, subclasses such as Button included, each followed by '|'
        // in tree order, so tests can match neighbours like "余额支付|(可用 88.00元)".
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
