/*
 * Shows a device's media album screen, with the layout chosen from the integer type extra that
 * launch passes in. Type 1 hides the tab row and puts one album fragment over a catEye folder
 * under the app's files directory. Type 2 shows three tabs for pictures, videos and the back-look
 * fragment, and starts on videos. The tab methods share one container and use fragment tags to
 * reuse instances: each hides every tagged fragment, then shows or adds the chosen one in a single
 * transaction. A back press first leaves landscape, and a second one closes the screen.
 */
package com.torsano.oeshop.component.wellavo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.wellavo.ui.AlbumFragment;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.wellavo.fragment.BackLookCameraFragment;

public class DeviceAlbumActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Extra key for the device type; the pid goes under the separate literal key "fun_dev_sn",
     * which only the back-look tab reads.
     */
    private final static String DEVICE_TYPE = "xm_type";
    // 猫眼
    private static final int TYPE_XM_CAT_EYE = 1;
    // wifi摄像头
    private static final int TYPE_XM_WIFI_CAMERA = 2;
    /**
     * These tags let each tab find the fragment it added before, so switching tabs shows the kept
     * instance instead of building a new one.
     */
    private static final String TAG_FRAGMENT_PIC = "tag_fragment_pic";
    private static final String TAG_FRAGMENT_VIDEO = "tag_fragment_video";
    private static final String TAG_FRAGMENT_BACK_LOOK = "tag_fragment_back_look";
    private TextView titleView;
    private TextView tabAlbum;
    private TextView tabVideo;
    private TextView tabSd;
    private ImageView backButton;
    private RelativeLayout titleBar;
    private RelativeLayout wifiCameraLayout;

    /**
     * Only a type of 1 or 2 makes onCreate show an album or tabs.
     */
    public static void launch(Activity activity, int type, String pid) {
        Intent intent = new Intent(activity, DeviceAlbumActivity.class);
        intent.putExtra(DEVICE_TYPE, type);
        intent.putExtra("fun_dev_sn", pid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_album);
        titleBar = findViewById(R.id.rl_title_bar);
        titleView = findViewById(R.id.tv_cat_eye_title);
        wifiCameraLayout = findViewById(R.id.rl_wifi_camera);
        backButton = findViewById(R.id.iv_back);
        tabAlbum = findViewById(R.id.tv_album);
        tabVideo = findViewById(R.id.tv_video);
        tabSd = findViewById(R.id.tv_sd);
        tabSd.setOnClickListener(this);
        tabAlbum.setOnClickListener(this);
        tabVideo.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // A missing extra gives 0, which matches neither case, so no fragment is added and both
        // layouts keep their inflated visibility.
        int type = getIntent().getIntExtra(DEVICE_TYPE, 0);
        switch (type) {
            case TYPE_XM_CAT_EYE:
                // 猫眼
                wifiCameraLayout.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
                String catEyePath = getFilesDir().getAbsolutePath() + "/xm_device/catEye";
                // Reuses an album fragment already attached under the tag "AlbumFragment", as
                // after the activity is recreated, before making a new one; replace then swaps out
                // whatever is in the container.
                AlbumFragment pictureFragment = (AlbumFragment) getSupportFragmentManager().
                        findFragmentByTag("AlbumFragment");
                if (pictureFragment == null)
                    pictureFragment = AlbumFragment.newInstance(this, catEyePath, 1);
                FragmentTransaction catEyeTransaction = getSupportFragmentManager().beginTransaction();
                catEyeTransaction.replace(R.id.fl_device_album, pictureFragment, "AlbumFragment");
                catEyeTransaction.commit();
                break;
            case TYPE_XM_WIFI_CAMERA:
                // wifi摄像头
                wifiCameraLayout.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.GONE);
                // Video is the starting tab for the camera, though showVideo does nothing if the
                // video tab view is already selected.
                showVideo();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the three tabs route here; any other view id falls through with
        // no effect.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_album:
                showAlbum();
                break;
            case R.id.tv_video:
                showVideo();
                break;
            case R.id.tv_sd:
                showBackLook();
                break;
        }
    }

    // 显示照片
    private void showAlbum() {
        // The tab views' selected state is the only record of the active tab, so tapping the
        // current tab is ignored; with pictures active, tapping videos selects videos and clears
        // pictures and SD.
        if (!tabAlbum.isSelected()) {
            tabAlbum.setSelected(true);
            tabVideo.setSelected(false);
            tabSd.setSelected(false);
            String wifiCameraPath = getFilesDir().getAbsolutePath() + "/xm_device/camera/pic";
            AlbumFragment pictureFragment = (AlbumFragment)
                    getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_PIC);

            FragmentTransaction wifiCameraTransaction = getSupportFragmentManager().beginTransaction();
            // Every tagged fragment is hidden first, the target included; the later show in the
            // same transaction leaves the target visible, and the others stop overlapping it in
            // the container.
            hideFragments(wifiCameraTransaction);
            if (pictureFragment == null) {
                // The picture tab passes 1 here and reads the pic folder; the video tab passes 2
                // and reads the video folder.
                pictureFragment = AlbumFragment.newInstance(this, wifiCameraPath, 1);
                wifiCameraTransaction.add(R.id.fl_device_album, pictureFragment, TAG_FRAGMENT_PIC);
            } else {
                wifiCameraTransaction.show(pictureFragment);
            }
            wifiCameraTransaction.commit();
        }
    }

    private void showVideo() {
        if (!tabVideo.isSelected()) {
            tabVideo.setSelected(true);
            tabAlbum.setSelected(false);
            tabSd.setSelected(false);
            String wifiCameraPath = getFilesDir().getAbsolutePath() + "/xm_device/camera/video";
            AlbumFragment videoFragment = (AlbumFragment)
                    getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_VIDEO);
            FragmentTransaction wifiCameraTransaction = getSupportFragmentManager().beginTransaction();
            hideFragments(wifiCameraTransaction);
            if (videoFragment == null) {
                videoFragment = AlbumFragment.newInstance(this, wifiCameraPath, 2);
                wifiCameraTransaction.add(R.id.fl_device_album, videoFragment, TAG_FRAGMENT_VIDEO);
            } else {
                wifiCameraTransaction.show(videoFragment);
            }
            wifiCameraTransaction.commit();
        }
    }

    private void showBackLook() {
        if (!tabSd.isSelected()) {
            tabSd.setSelected(true);
            tabAlbum.setSelected(false);
            tabVideo.setSelected(false);
            BackLookCameraFragment backLookCameraFragment = (BackLookCameraFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_BACK_LOOK);
            FragmentTransaction wifiCameraTransaction = getSupportFragmentManager().beginTransaction();
            hideFragments(wifiCameraTransaction);
            if (backLookCameraFragment == null) {
                // The pid extra is read only when this fragment is first added, and a null extra
                // is passed on as it is.
                backLookCameraFragment = BackLookCameraFragment.newInstance(this, getIntent().getStringExtra("fun_dev_sn"));
                wifiCameraTransaction.add(R.id.fl_device_album, backLookCameraFragment, TAG_FRAGMENT_BACK_LOOK);
            } else {
                wifiCameraTransaction.show(backLookCameraFragment);
            }
            wifiCameraTransaction.commit();
        }
    }

    /**
     * Only queues hide operations on the caller's transaction, and the caller commits it; a tag
     * that was never added returns null and is skipped, and the cat-eye "AlbumFragment" tag is not
     * covered.
     */
    private void hideFragments(FragmentTransaction transaction) {
        AlbumFragment videoFragment = (AlbumFragment)
                getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_VIDEO);
        AlbumFragment pictureFragment = (AlbumFragment)
                getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_PIC);
        Fragment backLookCameraFragment = getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_BACK_LOOK);
        if (videoFragment != null) {
            transaction.hide(videoFragment);
        }
        if (pictureFragment != null) {
            transaction.hide(pictureFragment);
        }
        if (backLookCameraFragment != null) {
            transaction.hide(backLookCameraFragment);
        }
    }

    /**
     * Lets other code show or hide the whole title bar, for example with View.GONE; it needs
     * onCreate to have set titleBar.
     */
    public void setTitleBarVisibility(int visibility) {
        titleBar.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        // In landscape the first back press forces portrait and keeps the activity open, and that
        // request holds portrait from then on; a press in portrait finishes the activity.
        int screenOrientation = this.getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }
}
