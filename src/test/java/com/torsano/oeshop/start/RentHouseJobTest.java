/*
 * Drives the whole rent-listing flow through the app's screens under Robolectric against the test
 * backend. The test fills the release form, opens each dropdown and wheel picker and fills the
 * picture slots, then submits. It then reopens the rent list and checks the new row and its detail
 * page. The static helpers carry the reusable steps: album seeds the media store, pick runs one
 * slot through the photo wall and returns its result by hand, and wheels sets a picker's wheels.
 * album must run before any pick, because the wall shows only what the media store already holds.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.wheelview.WheelPickerFloor;
import com.torsano.oeshop.component.renthuose.ReleaseHouseActivity;
import com.torsano.oeshop.component.renthuose.activity.RentHuoseInfoActivity;
import com.torsano.oeshop.component.renthuose.util.PicturePicker;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A resident fills in 发布房源 for the room the app preselects, with album pictures in the house slot and the three
 * fire slots; 下一步 publishes it, the community's 租房 list shows it with its rooms, and the listing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RentHouseJobTest {

    /**
     * The backend is started once for the whole class and shared by its tests, then stopped in the
     * matching AfterClass method.
     */
    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    /**
     * Runs before each test, so every test begins from the state that AccountJobTest.clearSession
     * leaves, not from the previous test's login.
     */
    @Before
    public void freshProcess() {
        AccountJobTest.clearSession();
    }

    @Test
    public void publishedListingIsListedInRentListAndOpens() throws Exception {
        PropertyJobsTest.resident("01301");
        // The album is seeded before any screen opens, so the photo wall that pick reaches later
        // already lists this picture as the tile after the camera's.
        album();
        Activity main = StartApp.walkToMain(false);
        Activity all = Walk.tapAndOpen(main, "全部分类");
        Activity rent = Walk.tapAndOpen(all, "租房管理");
        Activity form = Walk.tapAndOpen(rent, "发布");
        assertEquals(ReleaseHouseActivity.class, form.getClass());
        // each field has its word beside it
        String[] labels = {"标题", "面积", "租金", "联系人", "电话", "描述"};
        // Parallel to labels by index: labels[i] must sit in the same parent view as fields[i],
        // and its height must be above zero, so it is laid out and not collapsed.
        int[] fields = {R.id.et_title, R.id.et_acreage, R.id.et_monthly_rent, R.id.et_contacts_name, R.id.et_phone_number, R.id.et_description_content};
        for (int i = 0; i < labels.length; i++) {
            TextView label = Walk.shown(form.getWindow().getDecorView(), labels[i]);
            // The label text is the assertion message, so a failure names the field whose label is
            // missing or misplaced.
            assertTrue(labels[i], label.getHeight() > 0 && label.getParent() == form.findViewById(fields[i]).getParent());
        }
        ((TextView) form.findViewById(R.id.et_title)).setText("海景两房出租");
        ((TextView) form.findViewById(R.id.et_acreage)).setText("."); // the point typed first
        ((TextView) form.findViewById(R.id.et_acreage)).setText("89");
        ((TextView) form.findViewById(R.id.et_monthly_rent)).setText("3200");
        ((TextView) form.findViewById(R.id.et_contacts_name)).setText("张先生");
        ((TextView) form.findViewById(R.id.et_phone_number)).setText("13900001234");
        // Each row opens a list dialog. settle runs first so that getLatestDialog returns that
        // row's dialog and not the previous one, then position 0 is clicked.
        for (int row : new int[]{R.id.umi_rent_way, R.id.umi_tenancy_term, R.id.umi_fitment, R.id.umi_orientation,
                R.id.umi_and_to_pay_the_way, R.id.umi_elevator}) { // each row's list: its first choice
            Walk.click(form.findViewById(row));
            PropertyJobsTest.settle();
            ShopJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        }
        // The positions go to wheels 1, 2 and 3 in that order. The row later tapped in the list is
        // found by the text these positions produce.
        wheels(form, R.id.umi_house_type, 1, 1, 1); // 2室1厅1卫
        // With no positions, no wheel is turned, and the floor picker is only opened and confirmed
        // with whatever it shows first.
        wheels(form, R.id.umi_floor);
        // The house slot takes one picture at position 0. Each of the three fire slots then takes
        // the same single album picture, one pick per slot.
        pick(form, R.id.rv_upload_house_source_pictures, 0);
        for (int slot = 0; slot < 3; slot++) {
            pick(form, R.id.rv_upload_fire_pictures, slot);
        }
        // The next-step button must already be enabled with every field, choice and slot filled. A
        // missed input shows up here rather than as a silent no-op click.
        assertTrue(form.findViewById(R.id.btn_next_step).isEnabled());
        Walk.click(form.findViewById(R.id.btn_next_step));
        // Three settle rounds let the publish request and the screen changes that follow it finish
        // before the list is opened.
        for (int i = 0; i < 3; i++) PropertyJobsTest.settle();

        // A new list screen is opened from the category screen so that it loads after the publish.
        // A count of exactly 1 means the published listing is the only row.
        Activity list = Walk.tapAndOpen(all, "租房管理");
        ListView lv = ShopJobsTest.find(list.getWindow().getDecorView(), ListView.class);
        assertEquals(1, lv.getAdapter().getCount());
        // The row view is built straight from the adapter at position 0, so the price is read
        // without depending on the ListView's own layout pass.
        TextView price = lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_rent_huose_price);
        System.out.println("[rent] listed: " + price.getText());
        assertTrue(price.getText().toString().contains("3200"));
        Activity detail = Walk.tapRowAndOpen(list, "2室1厅1卫");
        assertEquals(RentHuoseInfoActivity.class, detail.getClass());
        assertFalse(detail.isFinishing());
        // the detail takes the window above the contact bar, and its head pages through the photo
        View pager = detail.findViewById(R.id.asvp_banner_rent_huose_info);
        RecyclerView detailList = detail.findViewById(R.id.prrv_detail);
        System.out.println("[rent] detail " + detailList.getHeight() + "px, photos " + pager.getWidth() + "x" + pager.getHeight());
        // The detail list must be taller than half the window, which keeps it from being squeezed
        // by the contact bar under it.
        assertTrue(detailList.getHeight() > detail.getWindow().getDecorView().getHeight() / 2);
        // The banner must be over 200 px tall and its pager adapter must hold at least one page,
        // which is the uploaded house photo.
        assertTrue(pager.getHeight() > 200 && ((androidx.viewpager.widget.ViewPager) pager).getAdapter().getCount() > 0);
        // a tap on the photo opens it full screen and greys the status bar's strip; a tap on it closes it, the strip clear again
        Walk.click(ShopJobsTest.find(pager, ImageView.class));
        PropertyJobsTest.settle();
        // The strip colour is read while the full-screen dialog is still open, before the tap on
        // its image closes it.
        int open = ((ColorDrawable) detail.findViewById(R.id.view_empty).getBackground()).getColor();
        Walk.click(ShopJobsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ImageView.class));
        PropertyJobsTest.settle();
        // Both colours are joined into one string so that a failure shows the open and closed
        // values together: grey 0xFFF2F2F2 while open, 0 (fully transparent) after closing.
        assertEquals(0xFFF2F2F2 + " " + 0, open + " " + ((ColorDrawable) detail.findViewById(R.id.view_empty).getBackground()).getColor());
        ((RecyclerView) detail.findViewById(R.id.prrv_detail)).scrollToPosition(1); // past the pictures to the description
        PropertyJobsTest.settle();
        System.out.println("[rent] detail: " + Walk.texts(detail.getWindow().getDecorView()));
        // The title is checked only after scrolling to position 1 and settling, because it lies
        // below the pictures.
        assertNotNull(Walk.shown(detail.getWindow().getDecorView(), "海景两房出租"));
    }

    /** A picture in the phone's album (the media store), saved as a camera app saves one. */
    static void album() throws Exception {
        // A media-store row is inserted first; the query below then reads the file path the store
        // assigned to it in its DATA column.
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "room.jpg");
        picture.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            // The parent directories of that path may not exist yet, and FileOutputStream would
            // fail without them.
            new File(c.getString(0)).getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(c.getString(0))) {
                // A 64x48 solid-colour bitmap is written as JPEG at quality 90 to the row's own
                // path, so the photo wall finds a decodable image behind the row.
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    /** Taps the picture slot, ticks the album's first picture on the photo wall and takes it with 完成. */
    static void pick(Activity form, int slots, int slot) throws Exception {
        // findViewHolderForAdapterPosition returns null for a slot that is not laid out, so the
        // slot must already be visible in the RecyclerView.
        Walk.click(((RecyclerView) form.findViewById(slots)).findViewHolderForAdapterPosition(slot).itemView
                .findViewById(R.id.iv_upload_pic));
        PropertyJobsTest.settle();
        Activity wall = Walk.next();
        GridView photos = ShopJobsTest.find(wall.getWindow().getDecorView(), GridView.class);
        Walk.tap(photos.getChildAt(1), "选择"); // the tile after the camera's
        Walk.tap(wall, "完成");
        // Robolectric does not hand a finished activity's result back by itself. The wall's start
        // intent identifies the original request, and its result code and intent go to form as its
        // activity result.
        shadowOf(form).receiveResult(wall.getIntent(), shadowOf(wall).getResultCode(), shadowOf(wall).getResultIntent());
        PropertyJobsTest.settle();
    }

    /** Taps the row, turns the picker's wheels to the positions given and confirms. */
    static void wheels(Activity form, int row, int... positions) throws Exception {
        Walk.click(form.findViewById(row));
        PropertyJobsTest.settle();
        // The picker is found by a tag string, which is the PicturePicker class name, and is cast
        // to WheelPickerFloor. The lookup only works after the settle above has added the
        // fragment.
        WheelPickerFloor picker = (WheelPickerFloor) ((FragmentActivity) form).getSupportFragmentManager()
                .findFragmentByTag(PicturePicker.class.getName());
        // Index 0 sets wheel 1 and index 1 sets wheel 2. Every later index sets wheel 3, so a
        // fourth position would overwrite the third.
        for (int i = 0; i < positions.length; i++) {
            (i == 0 ? picker.getmWheelViewItem1() : i == 1 ? picker.getmWheelViewItem2() : picker.getmWheelViewItem3()).setCurrentItem(positions[i]);
        }
        // 确定 is tapped inside the picker's own view, which applies the turned wheels to the form's
        // row.
        Walk.tap(picker.getView(), "确定");
    }
}
