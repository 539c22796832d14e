package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.torsano.backend.Backend;
import com.torsano.config.service.ServiceUrls;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: brings up the back-end stand-in, points the app's server address at
 * it, lets Robolectric build the application named in the manifest, opens the launcher activity and
 * walks to the main screen the way a user would (pages, agreement dialog, area choice), then prints
 * what the main screen shows. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static final String MAIN = "com.torsano.oeshop.component.main.activity.MainActivity";

    @BeforeClass
    public static void startBackend() {
        // runs before Robolectric creates the application, so App.onCreate already sees the address
        Backend.start(0);
        System.setProperty(ServiceUrls.SERVER_URL_PROPERTY, Backend.url());
        System.out.println("[start] 后台: " + Backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void start() throws Exception {
        Activity main = walkToMain(true);
        System.out.println(describe(main));
        // each tab in turn, as a user taps them, then back to the first
        List<View> tabViews = tabViews(main);
        for (int i = 1; i <= tabViews.size(); i++) {
            View tab = tabViews.get(i % tabViews.size());
            System.out.println("[start] 点击标签 \"" + text(tab) + "\"");
            Walk.click((clickableIn(tab) != null ? clickableIn(tab) : tab));
            settle();
            System.out.println(describe(main));
        }
    }

    /** Opens the launcher activity and follows the screens it opens until the main screen is up. */
    static Activity walkToMain(boolean log) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        log(log, "应用: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> current = open(intent, log);
        for (int step = 0; step < 60; step++) {
            settle();
            Activity activity = current.get();
            if (activity.getClass().getName().equals(MAIN) && !activity.isFinishing()) {
                return activity;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // an intent for another app (system screens, share, dial): nothing of ours opens
                log(log, "  (外部页面 " + next + ")");
                continue;
            }
            if (next != null) {
                if (activity.isFinishing()) {
                    current.pause().stop().destroy();
                }
                current = open(next, log);
                continue;
            }
            if (activity.isFinishing()) {
                throw new IllegalStateException(activity.getClass().getName() + " 结束了, 没有打开下一个页面");
            }
            act(activity, log);
        }
        throw new IllegalStateException("没有到达首页, 停在 " + current.get().getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(Intent intent, boolean log) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        log(log, "打开 " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Lets the main looper and the app's background requests run for a while. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a user does on the screen that is up: agree to a dialog, page on, pick the first item, or wait. */
    private static void act(Activity activity, boolean log) throws Exception {
        // a dialog with a confirm button: agree
        View sure = dialogButton(activity);
        if (sure != null) {
            log(log, "  点击对话框的 \"" + text(sure) + "\"");
            Walk.click(sure);
            return;
        }
        View root = activity.getWindow().getDecorView();
        ViewPager pager = find(root, ViewPager.class);
        if (pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
            int last = pager.getAdapter().getCount() - 1;
            if (pager.getCurrentItem() < last) {
                log(log, "  翻到第 " + (pager.getCurrentItem() + 2) + " 页");
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                return;
            }
            View page = pager.getChildCount() > 0 ? pageAt(pager, last) : null;
            if (page != null && page.hasOnClickListeners()) {
                log(log, "  点击最后一页的 \"进入\"");
                Walk.tap(page, "进入");
                return;
            }
        }
        // a list to choose from (area choice): the first item of the visible list that is shown last
        AdapterView<?> list = lastVisibleList(root);
        if (list != null) {
            View item = list.getChildCount() > 0 ? list.getChildAt(0) : list.getAdapter().getView(0, null, list);
            log(log, "  选择 \"" + text(item) + "\"");
            // the row's own click listener if it has one, else the list's item click
            View clickable = clickableIn(item);
            if (clickable != null) {
                Walk.click(clickable);
            } else {
                list.performItemClick(item, 0, list.getAdapter().getItemId(0));
            }
            return;
        }
        // nothing to do: let the screen's own timers run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View dialogButton(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    View v = confirmIn(((DialogFragment) f).getDialog());
                    if (v != null) return v;
                }
            }
        }
        Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? confirmIn(d) : null;
    }

    private static View confirmIn(Dialog dialog) {
        View decor = dialog.getWindow().getDecorView();
        int id = decor.getResources().getIdentifier("tv_sure", "id", decor.getContext().getPackageName());
        View v = id != 0 ? decor.findViewById(id) : null;
        if (v == null) v = decor.findViewById(android.R.id.button1);
        return v != null && v.isShown() ? v : null;
    }

    private static View clickableIn(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = clickableIn(g.getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    private static View pageAt(ViewPager pager, int position) {
        // the pager keeps its pages as children; the one shown is at the pager's scroll position
        for (int i = 0; i < pager.getChildCount(); i++) {
            View c = pager.getChildAt(i);
            if (c.getLeft() - pager.getScrollX() == 0 || pager.getChildCount() == 1) return c;
        }
        return pager.getChildAt(pager.getChildCount() - 1);
    }

    private static AdapterView<?> lastVisibleList(View root) {
        List<AdapterView> lists = new ArrayList<>();
        collect(root, AdapterView.class, lists);
        AdapterView<?> found = null;
        for (AdapterView l : lists) {
            if (l.isShown() && l.getAdapter() != null && l.getAdapter().getCount() > 0) found = l;
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(v, type, out);
        return out.isEmpty() ? null : out.get(0);
    }

    @SuppressWarnings("unchecked")
    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add((T) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }

    private static String text(View v) {
        List<TextView> texts = new ArrayList<>();
        collect(v, TextView.class, texts);
        StringBuilder sb = new StringBuilder();
        for (TextView t : texts) {
            if (t.getText() != null && t.getText().length() > 0) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(t.getText());
            }
        }
        return sb.toString();
    }

    /** The main screen as text: its tabs, its fragments and the texts on screen. */
    static String describe(Activity main) {
        StringBuilder sb = new StringBuilder("== 首页 " + main.getClass().getName() + "\n");
        View root = main.getWindow().getDecorView();
        sb.append("-- 标签: ").append(tabs(main)).append('\n');
        if (main instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                sb.append("-- 碎片: ").append(f.getClass().getName()).append(f.isVisible() ? " (显示中)" : "").append('\n');
            }
        }
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (TextView t : texts) {
            if (t.isShown() && t.getText() != null && t.getText().toString().trim().length() > 0) {
                sb.append("   ").append(t.getText().toString().replace('\n', ' ')).append('\n');
            }
        }
        return sb.toString();
    }

    /** The labels of the tab bar, one per tab. */
    static List<String> tabs(Activity main) {
        List<String> out = new ArrayList<>();
        for (View tab : tabViews(main)) out.add(text(tab));
        return out;
    }

    /** The views of the tab bar (the view with id cti_tabs), one per tab. */
    static List<View> tabViews(Activity main) {
        List<View> out = new ArrayList<>();
        int id = main.getResources().getIdentifier("cti_tabs", "id", main.getPackageName());
        View bar = id != 0 ? main.findViewById(id) : null;
        if (bar instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) bar;
            // the tab views may sit in an inner layout
            while (g.getChildCount() == 1 && g.getChildAt(0) instanceof ViewGroup
                    && ((ViewGroup) g.getChildAt(0)).getChildCount() > 1) {
                g = (ViewGroup) g.getChildAt(0);
            }
            for (int i = 0; i < g.getChildCount(); i++) out.add(g.getChildAt(i));
        }
        return out;
    }

    private static void log(boolean log, String s) {
        if (log) System.out.println("[start] " + s);
    }
}
