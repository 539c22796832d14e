package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.TackPicDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Visitor registration's face photo: a picture handed over from the gallery goes on to cropping as a content Uri. */
@RunWith(RobolectricTestRunner.class)
public class VisitorPhotoJobTest {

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
    public void galleryPictureGoesOnToCropping() throws Exception {
        PropertyJobsTest.resident("01106");
        Activity form = VisitorRegistrationJobTest.openForm(); // 海景花园 registers visitors with a face photo
        Intent crop = pickFromGallery(form);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("content", crop.getData().getScheme());
    }

    /** Taps the photo, the gallery hands back the picture picked; gives what the picker asks of the crop app. */
    static Intent pickFromGallery(Activity form) throws Exception {
        Walk.click(form.findViewById(R.id.iv_select_photo));
        PropertyJobsTest.settle();
        TackPicDialog picker = (TackPicDialog) ((FragmentActivity) form).getSupportFragmentManager().findFragmentByTag("selectPic");
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/face.jpg");
        picture.getParentFile().mkdirs();
        new FileOutputStream(picture).close();
        picker.onActivityResult(TackPicDialog.REQUEST_CODE_PICK_PIC, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
