package com.torsano.oeshop.start;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.torsano.oeshop.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 全部分类 → 临时车辆 shows the car visitor form: the plate's province and city letter and a field asking for the plate number. */
@RunWith(RobolectricTestRunner.class)
public class CarVisitorJobTest {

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
    public void carVisitorFormAsksForThePlate() throws Exception {
        PropertyJobsTest.resident("01203");
        Activity main = StartApp.walkToMain(false);
        Activity pass = Walk.tapAndOpen(Walk.tapAndOpen(main, "全部分类"), "临时车辆");
        String shown = Walk.texts(pass.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|京|"));
        EditText plate = pass.findViewById(R.id.tv_plates_number);
        assertEquals("请输入车牌号", plate.getHint().toString());

        // the header chooses the province and the city letter, as 我的车牌 does; the plate goes in with them
        Walk.tap(pass, "京");
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        Walk.tapRow(chooser.getWindow().getDecorView(), "粤");
        Walk.tapRow(chooser.getWindow().getDecorView(), "B");
        assertEquals("粤B", ((TextView) pass.findViewById(R.id.tv_plates_header)).getText().toString());
        plate.setText("12345");
        Walk.click(pass.findViewById(R.id.btn_submit));
        PropertyJobsTest.settle();
        shown = Walk.texts(pass.getWindow().getDecorView());
        assertTrue(shown, shown.contains("粤B  12345") && !shown.contains("京"));
    }
}
