/*
 * Runs a repair report with one photo from first tap to the photo being served back. The test
 * fills the form inside the activity's wantRepairFragment and opens the picture dialog from the
 * grid's add cell. It feeds the album result back by hand, with a file made by picture, then
 * submits. After that it checks the detail screen, the myRepairFragment list row and the image URL
 * over HTTP. tapItem is the helper that taps a row of the dialog's list by its text.
 */
package com.torsano.oeshop.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.RepairsListResponse;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 报修 with a photo from the album: its thumbnail shows, the photo goes up through the Qiniu SDK, the form is cleared, the repair is listed with it and the picture is served back. */
@RunWith(RobolectricTestRunner.class)
public class RepairPhotoJobTest {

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
    public void repairWithPhotoUploadsAndListsThePhoto() throws Exception {
        PropertyJobsTest.resident("01202");
        Activity main = StartApp.walkToMain(false);
        Activity repair = Walk.tapAndOpen(main, "报修");
        // The form lives in the fragment held in the activity's wantRepairFragment field, read by
        // reflection. Its views are searched from the fragment's root view.
        View form = ((Fragment) ReflectionHelpers.getField(repair, "wantRepairFragment")).getView();
        ((TextView) form.findViewById(R.id.et_subject_title)).setText("灯坏了");
        ((TextView) form.findViewById(R.id.et_subject_content)).setText("楼道灯不亮, 见照片");

        // the add cell opens 拍照/从相册选择; the album returns the picked file
        GridView grid = form.findViewById(R.id.gv_pick_images);
        TextView add = Walk.shown(grid, "上传图片"); // the add cell: a picture a quarter of the row wide, its word under it
        View cell = (View) add.getParent();
        System.out.println("[repair] add cell: " + cell.getWidth() + "x" + cell.getHeight() + ", 上传图片 " + add.getWidth() + "x" + add.getHeight());
        // The cell must be at most a quarter of the grid's width, and the label under it must have
        // a height.
        assertTrue(cell.getWidth() <= grid.getWidth() / 4 && add.getHeight() > 0);
        grid.performItemClick(null, 0, 0);
        PropertyJobsTest.settle();
        // The picture-source choice is a DialogFragment shown under the tag "selectPic" after the
        // add cell is clicked at position 0.
        DialogFragment pick = (DialogFragment) ((FragmentActivity) repair).getSupportFragmentManager().findFragmentByTag("selectPic");
        // Storage and media permissions are granted before the album row is tapped, so the album
        // launch is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard"); // the storage that all-files access is asked for
        tapItem(pick.getDialog(), "从相册选择");
        // The album is started for a result. Its start intent is taken back so the reply can be
        // matched to that request.
        ShadowActivity.IntentForResult album = shadowOf(repair).getNextStartedActivityForResult();
        // RESULT_OK with a "select_result" list of one path stands in for the album's reply
        // carrying the picked file.
        shadowOf(repair).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picture()));
        PropertyJobsTest.settle();
        // The adapter's item 0 must now hold the picked photo, not be null.
        assertNotNull(grid.getAdapter().getItem(0)); // the picked photo's thumbnail

        Walk.click(form.findViewById(R.id.bt_submit));
        for (int i = 0; i < 3; i++) PropertyJobsTest.settle();
        // An empty title after submitting shows the form was reset once the report went through.
        assertEquals("", ((TextView) form.findViewById(R.id.et_subject_title)).getText().toString());
        // the report's detail: no reply yet, the photo at the top of its cell, in the window
        Activity detail = Walk.next();
        GridView photos = detail.findViewById(R.id.gv_shop_detail);
        AccountJobTest.await(() -> photos.getChildCount() > 0);
        assertTrue(photos.getChildCount() > 0);
        View photo = photos.getChildAt(0).findViewById(R.id.iv_shop_evaluate);
        int[] at = new int[2], bar = new int[2];
        photo.getLocationInWindow(at);
        detail.findViewById(R.id.rl_bottomLayout_tabList).getLocationInWindow(bar);
        System.out.println("[repair] detail photo at y " + at[1] + ", in its cell " + photo.getTop() + "; comment bar at " + bar[1]);
        // The property-reply section is GONE because a new report has no reply yet.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_propertyReplyLayout_repairHeader).getVisibility());
        // The photo must sit at the top of its cell, and its bottom must not pass the comment
        // bar's top in window coordinates.
        assertTrue(photo.getTop() == 0 && at[1] + photo.getHeight() <= bar[1]);

        // A new repair screen is opened from main so that its list loads after the submit; item 0
        // is read as the new report.
        Activity again = Walk.tapAndOpen(main, "报修");
        ListView list = ((PullRefreshListView) ((Fragment) ReflectionHelpers.getField(again, "myRepairFragment"))
                .getView().findViewById(R.id.prLv_complaint_list)).getListView();
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("楼道灯不亮, 见照片", ((TextView) first.findViewById(R.id.tv_repair_content)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_repair_image).getVisibility());
        // The list item's first image field holds the uploaded photo's URL. A plain HTTP GET on it
        // must return 200 and at least one byte.
        String url = ((RepairsListResponse) list.getAdapter().getItem(0)).getImage1();
        System.out.println("[repair] photo: " + url);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            assertTrue(in.read(new byte[64]) > 0);
        }
    }

    /** A photo in the album: a small picture file. */
    static ArrayList<String> picture() throws Exception {
        // The file goes in the app's cache directory and is overwritten on each call.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is a one-element list holding the file's absolute path, the same shape the
        // album reply carries under "select_result".
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getAbsolutePath());
        return paths;
    }

    /** Taps the row of a dialog's list that shows the text. */
    static void tapItem(Dialog dialog, String text) throws Exception {
        // Each adapter item is turned into text with String.valueOf and compared exactly with the
        // wanted text. The first match is clicked with a freshly built row view, its position as
        // id, and a settle.
        ListView lv = ShopJobsTest.find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(lv.getAdapter().getItem(i)))) {
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                PropertyJobsTest.settle();
                return;
            }
        }
        // If no row matches, an AssertionError naming the missing text is thrown instead of
        // returning quietly.
        throw new AssertionError("没有 " + text);
    }
}
