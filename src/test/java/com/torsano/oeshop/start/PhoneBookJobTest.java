/*
 * Logs a seeded resident in and walks from the main screen through 全部分类 to 生活电话本. It checks the
 * category names, the numbers shown once the first category is expanded, the dial intent made by
 * confirming a call, and the call count shown when the book is opened again. The backend is
 * started once for the class and the session is cleared before the test. The private find locates
 * the expandable list by its type in the view tree.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomExpandableListView;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.activity.LifePhoneBookActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 生活电话本, opened from 全部分类, lists the community's service numbers by category; opening a category shows its numbers and those under them. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookJobTest {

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

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns the first match of the type, or null when nothing in the tree matches; subclasses
     * count as matches through isInstance.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void phoneBookListsTheCommunitysNumbers() throws Exception {
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        Activity main = StartApp.walkToMain(false);
        Activity all = Walk.tapAndOpen(main, "全部分类");
        Activity book = Walk.tapAndOpen(all, "生活电话本");
        assertEquals(LifePhoneBookActivity.class, book.getClass());
        String categories = Walk.texts(book.getWindow().getDecorView());
        assertTrue(categories, categories.contains("物业服务") && categories.contains("便民服务"));
        // the user taps the category 物业服务 to open it: its numbers and the ones under them show
        ExpandableListView category = find(book.getWindow().getDecorView(), CustomExpandableListView.class);
        // Flat position 0 is the first group's header, and ExpandableListView's own
        // performItemClick expands a group when its header is clicked.
        category.performItemClick(category.getChildAt(0), 0, 0);
        PropertyJobsTest.settle();
        String shown = Walk.texts(book.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|物业前台|0755-26000000|"));
        assertTrue(shown, shown.contains("|物业维修班|0755-26000005|"));
        // no call made yet, so no count; 呼叫 on 物业前台's call icon dials it, and opened again its row counts the call
        assertTrue(shown, !shown.contains("拨打次数"));
        View row = Walk.shown(book.getWindow().getDecorView(), "物业前台");
        while (row.findViewById(R.id.img_call_item_phoneBookChild) == null) row = (View) row.getParent();
        Walk.click(row.findViewById(R.id.img_call_item_phoneBookChild));
        // The call asks for confirmation first, and its positive button goes on to the dial.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PropertyJobsTest.settle();
        assertEquals("tel:0755-26000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // The category screen is still open, so the book is opened from it afresh; the new screen
        // has its own list, which must be found and expanded again.
        book = Walk.tapAndOpen(all, "生活电话本");
        category = find(book.getWindow().getDecorView(), CustomExpandableListView.class);
        category.performItemClick(category.getChildAt(0), 0, 0);
        PropertyJobsTest.settle();
        shown = Walk.texts(book.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|物业前台|0755-26000000|海景花园物业中心|拨打次数：|1|"));
    }
}
