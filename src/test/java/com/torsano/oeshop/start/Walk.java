package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * A user's way into a job: taps what the screen shows (a tab, a tile, a menu row, a button) by its
 * text, and opens the screen that the tap started, as the system would.
 */
final class Walk {

    private Walk() {
    }

    /** Taps the main screen's tab whose label holds the text. */
    static void tab(Activity main, String label) throws Exception {
        List<String> tabs = StartApp.tabs(main);
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).contains(label)) {
                View tab = StartApp.tabViews(main).get(i);
                View clickable = clickableIn(tab);
                (clickable != null ? clickable : tab).performClick();
                PropertyJobsTest.settle();
                return;
            }
        }
        throw new AssertionError("没有标签 " + label + ": " + tabs);
    }

    /** Taps the shown view whose text is the given one (or, failing that, holds it): itself or the nearest parent that takes taps. */
    static void tap(View root, String text) throws Exception {
        View v = shown(root, text);
        if (v == null) {
            throw new AssertionError("界面上没有 \"" + text + "\"");
        }
        View target = v;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        reachable(v, text);
        reachable(target != null ? target : v, text);
        (target != null ? target : v).performClick();
        PropertyJobsTest.settle();
    }

    /** Presses the view with a finger (down, then up): for views that take touches rather than clicks. */
    static void press(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Taps the text on the activity's screen. */
    static void tap(Activity a, String text) throws Exception {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the text and opens the screen that the tap started. */
    static Activity tapAndOpen(Activity a, String text) throws Exception {
        tap(a, text);
        return next();
    }

    /** Opens the activity that was started last and not yet opened. */
    static Activity next() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("没有打开新页面");
        }
        if (next.getComponent() == null) { // started by its action: the page that takes it, as the system finds it
            android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
            if (target == null) {
                throw new AssertionError("没有页面接 " + next.getAction());
            }
            next = new Intent(next).setClassName(app, target.activityInfo.name);
        }
        return PropertyJobsTest.open(next);
    }

    /**
     * Opens the activity started last, as next() does, but lets its first requests come back before its
     * window is laid out: a pull-refresh list set refreshing during the first layout keeps its header
     * scrolling on the paused looper, and the layout's idle never ends.
     */
    @SuppressWarnings("unchecked")
    static Activity nextAnswered() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("没有打开新页面");
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next)
                .create().start().postCreate(null).resume();
        PropertyJobsTest.settle();
        c.visible().topActivityResumed(true);
        PropertyJobsTest.settle();
        return c.get();
    }

    /** Taps the row of a list on the screen (RecyclerView or ListView) that shows the text, scrolling the list to it as a user does. */
    static void tapRow(View root, String text) throws Exception {
        List<View> lists = new ArrayList<>();
        collectLists(root, lists);
        for (View list : lists) {
            int count = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                    : ((AdapterView<?>) list).getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                if (list instanceof RecyclerView) {
                    ((RecyclerView) list).scrollToPosition(i);
                } else {
                    ((AbsListView) list).setSelection(i);
                }
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                TextView t = shown(list, text);
                if (t == null) continue;
                View row = t;
                while (row.getParent() != list) row = (View) row.getParent();
                View target = t;
                while (target != list && !target.hasOnClickListeners()) target = (View) target.getParent();
                reachable(t, text);
                reachable(target, text);
                if (target == list && list instanceof AdapterView) {
                    AdapterView<?> l = (AdapterView<?>) list;
                    int position = l.getPositionForView(row);
                    l.performItemClick(row, position, l.getAdapter().getItemId(position));
                } else {
                    (target != list ? target : t).performClick();
                }
                PropertyJobsTest.settle();
                return;
            }
        }
        throw new AssertionError("列表里没有 \"" + text + "\"");
    }

    /** Scrolls each list shown under the root to its last row, as a user looks down a list. */
    static void scrollToEnd(View root) throws Exception {
        List<View> lists = new ArrayList<>();
        collectLists(root, lists);
        for (View list : lists) {
            if (list instanceof RecyclerView) {
                ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
            } else {
                ((AbsListView) list).setSelection(((AbsListView) list).getAdapter().getCount() - 1);
            }
        }
        PropertyJobsTest.settle();
    }

    /** Taps the page tab (a TabLayout's tab) whose label is the text, as a user switches pages. */
    static void pageTab(Activity a, String label) throws Exception {
        List<View> found = new ArrayList<>();
        collectTabLayouts(a.getWindow().getDecorView(), found);
        for (View v : found) {
            TabLayout tabs = (TabLayout) v;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                if (tab.getText() != null && label.equals(tab.getText().toString())) {
                    reachable(tab.view, label);
                    tab.view.performClick();
                    PropertyJobsTest.settle();
                    return;
                }
            }
        }
        throw new AssertionError("没有页签 " + label);
    }

    /** Taps the row that shows the text on the activity's screen and opens the screen that the tap started. */
    static Activity tapRowAndOpen(Activity a, String text) throws Exception {
        tapRow(a.getWindow().getDecorView(), text);
        return next();
    }

    /** The shown TextView whose text equals the given one, else the first that holds it, else null. */
    static TextView shown(View root, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        TextView holding = null;
        for (TextView t : texts) {
            if (!t.isShown() || t.getText() == null) continue;
            String s = t.getText().toString().trim();
            if (s.equals(text)) return t;
            if (holding == null && s.contains(text)) holding = t;
        }
        return holding;
    }

    /** Whether the value is shown on the label's line, right of it, as a row of a form reads. */
    static boolean beside(View root, String label, String value) {
        View l = shown(root, label), v = shown(root, value);
        if (l == null || v == null) return false;
        int[] a = new int[2], b = new int[2];
        l.getLocationOnScreen(a);
        v.getLocationOnScreen(b);
        return a[1] == b[1] && a[0] + l.getWidth() <= b[0];
    }

    /** Every text shown under the root, in order, one string. */
    static String texts(View root) {
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        StringBuilder sb = new StringBuilder();
        for (TextView t : texts) {
            if (t.isShown() && t.getText() != null && t.getText().length() > 0) sb.append(t.getText()).append('|');
        }
        return sb.toString();
    }

    /** Taps a control found otherwise than by its word (an icon, a dialog's button): it too must have size. */
    static void click(View v) {
        reachable(v, v.getResources().getResourceEntryName(v.getId() == View.NO_ID ? android.R.id.empty : v.getId()));
        v.performClick();
    }

    /** A finger reaches only what has size: a control laid out to no width or height can't be tapped. */
    private static void reachable(View v, String text) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("\"" + text + "\" 没有大小: " + v.getWidth() + "x" + v.getHeight());
        }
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

    private static void collectTabLayouts(View v, List<View> out) {
        if (!v.isShown()) return;
        if (v instanceof TabLayout) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTabLayouts(g.getChildAt(i), out);
        }
    }

    private static void collectLists(View v, List<View> out) {
        if (!v.isShown()) return;
        if ((v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null)
                || (v instanceof AbsListView && ((AbsListView) v).getAdapter() != null)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectLists(g.getChildAt(i), out);
        }
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
