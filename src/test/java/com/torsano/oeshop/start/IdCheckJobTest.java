package com.torsano.oeshop.start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.me.activity.FaceDetectionHintPageActivity;
import com.torsano.oeshop.component.me.activity.IdCheckActivity;
import com.torsano.oeshop.component.me.activity.IdentityCheckActivity;
import com.torsano.oeshop.component.shop.activity.GCDWebviewActivity;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的 → 个人资料 → 实名认证: the screen opens, and its 《用户服务协议》 link opens the agreement page under its title;
 * 同意 then 立即认证 leads to 身份信息; 人脸采集 is not granted to a user without a certified house, and 全部分类 → 人脸录入 opens face entry once the user has one.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCheckJobTest {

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
    public void idCheckOpensAndItsAgreementLinkShowsTheAgreement() throws Exception {
        AccountJobTest.register("13800138031", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13800138031", "abc12345");
        Activity main = StartApp.walkToMain(false);
        Walk.tab(main, "我的");
        Activity personData = Walk.tapAndOpen(main, "8031");
        Activity idCheck = Walk.tapAndOpen(personData, "未填写");
        assertTrue(idCheck instanceof IdCheckActivity);
        // not yet certified: the sign-up hint, not the certified header
        String shown = Walk.texts(idCheck.getWindow().getDecorView());
        assertTrue(shown, shown.contains("注册即表示您同意") && !idCheck.findViewById(R.id.rl_check_succ).isShown());

        TextView protocol = idCheck.findViewById(R.id.tv_protocol);
        Spanned text = (Spanned) protocol.getText();
        int at = text.toString().indexOf("《用户服务协议》");
        ClickableSpan[] links = text.getSpans(at, at + 1, ClickableSpan.class);
        links[0].onClick(protocol);
        Activity web = Walk.next();
        assertTrue(web instanceof GCDWebviewActivity);
        assertEquals("用户协议", Walk.shown(web.getWindow().getDecorView(), "用户协议").getText().toString());

        // 人脸采集 without a certified house: not granted
        Walk.tap(idCheck, "同意");
        Walk.tap(idCheck, "立即认证");
        Activity identity = Walk.next();
        assertTrue(identity instanceof IdentityCheckActivity);
        assertEquals("身份信息", ((TextView) ReflectionHelpers.getField(identity, "titleView")).getText().toString());
        // 人像面 from the album: the stand-in recognizer reads no card, so the face side's error shows, the emblem side's doesn't
        assertTrue(!identity.findViewById(R.id.ll_error_face).isShown() && !identity.findViewById(R.id.ll_error_emblem).isShown());
        Walk.tap(identity, "人像面");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard"); // the storage that all-files access is asked for
        RepairPhotoJobTest.tapItem(ShadowDialog.getLatestDialog(), "从相册选择");
        shadowOf(identity).receiveResult(shadowOf(identity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", RepairPhotoJobTest.picture()));
        PropertyJobsTest.settle();
        assertTrue(Walk.shown(identity.getWindow().getDecorView(), "证件识别失败，请重新上传").getHeight() > 0 && !identity.findViewById(R.id.ll_error_emblem).isShown());
        Walk.tap(idCheck, "未录入");
        shown = Walk.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("您暂无重新录入人脸的权限"));
        ShadowDialog.getLatestDialog().dismiss();

        // once the user owns a certified house, 全部分类 → 人脸录入 opens face entry
        ShopJobsTest.call("wygl/applycard?type=2&unit=1001&building=01&room=01105&unitName=%E6%B5%B7%E6%99%AF%E8%8A%B1%E5%9B%AD"
                + "&buildingName=1%E6%A0%8B&roomName=01105&xid=" + UserSession.getInstance(idCheck).getXid());
        Walk.tab(main, "首页");
        Walk.tap(Walk.tapAndOpen(main, "全部分类"), "人脸录入");
        assertTrue(Walk.next() instanceof FaceDetectionHintPageActivity);

        // certified (ID card saved, face collected): a 7001 message opens 实名认证 on the header with the masked name and ID, without the hint
        String xid = UserSession.getInstance(idCheck).getXid();
        ShopJobsTest.call("main/saveIdentityInfo?identityCard=420101199001011234&realName=%E5%BC%A0%E4%B8%89&xid=" + xid);
        ShopJobsTest.call("main/faceCollectionNotify?faceStatus=1&xid=" + xid);
        // with the face recorded, 人脸录入 shows it with 拍照 over the first-entry panel: a finger where that panel's 确定 lies starts no new capture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Walk.tap(Walk.tapAndOpen(main, "全部分类"), "人脸录入");
        Activity face = Walk.next();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // pages opened earlier (the album)
        WifiCameraJobTest.pressOnScreen(face.findViewById(R.id.btn_begin_input));
        PropertyJobsTest.settle();
        assertTrue(Walk.shown(face.getWindow().getDecorView(), "拍照") != null && shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        Activity checked = PropertyJobsTest.open(new Intent(main, IdCheckActivity.class).putExtra("source", "msg"));
        shown = Walk.texts(checked.getWindow().getDecorView());
        assertTrue(shown, checked.findViewById(R.id.rl_check_succ).isShown() && shown.contains("|*三|420***********1234|") && !shown.contains("注册即表示"));
    }
}
