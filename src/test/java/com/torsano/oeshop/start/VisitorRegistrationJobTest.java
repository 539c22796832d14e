package com.torsano.oeshop.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torsano.cbase.ui.BaseActionBar;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.TackPicDialog;
import com.torsano.oeshop.component.family.activity.EditVisitorRegistrationActivity;
import com.torsano.oeshop.component.family.activity.VisitorRegistrationActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A visitor registered with a face photo on the 访客登记 form is listed back on the registration list, the form closing. */
@RunWith(RobolectricTestRunner.class)
public class VisitorRegistrationJobTest {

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
    public void visitorRegisteredIsListedBack() throws Exception {
        PropertyJobsTest.resident("01202");
        Activity form = openForm(); // 海景花园 (appApplyMode 1) registers visitors with a face photo
        ((TextView) form.findViewById(R.id.et_visitor_name)).setText("王小明");
        ((TextView) form.findViewById(R.id.et_phone)).setText("13912345678");
        // the crop app writes the cropped picture where the picker asked and answers OK
        Intent crop = VisitorPhotoJobTest.pickFromGallery(form);
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ((TackPicDialog) ((FragmentActivity) form).getSupportFragmentManager().findFragmentByTag("selectPic"))
                .onActivityResult(TackPicDialog.REQUEST_CODE_CROP_PIC, Activity.RESULT_OK, new Intent());
        PropertyJobsTest.pickTime(form, R.id.item_select_start_time, 0);
        PropertyJobsTest.pickTime(form, R.id.item_select_end_time, 1);
        Walk.click(form.findViewById(R.id.btn_submit));
        PropertyJobsTest.settle();

        // 提交成功 starts the registration list, which is singleTask: the list under the form comes back
        // with the new intent (it reloads) and the form above it closes
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VisitorRegistrationActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, form.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        ReflectionHelpers.callInstanceMethod(list, "onNewIntent", ClassParameter.from(Intent.class, back));
        PropertyJobsTest.settle();
        String shown = Walk.texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王小明"));
    }

    /** The registration list openForm passed through, still under the form. */
    private static Activity list;

    /** Walks in from the launcher: the home tile 访客登记, then the list's add button, which opens the form the community's apply mode asks for. */
    static Activity openForm() throws Exception {
        Activity main = StartApp.walkToMain(false);
        Walk.tap(main, "访客登记");
        list = Walk.nextAnswered();
        assertEquals(VisitorRegistrationActivity.class, list.getClass());
        Walk.click(((BaseActionBar) ReflectionHelpers.getField(list, "actionBar")).getRightLayout().getChildAt(0)); // its add button
        Activity form = Walk.next();
        assertEquals(EditVisitorRegistrationActivity.class, form.getClass());
        return form;
    }
}
