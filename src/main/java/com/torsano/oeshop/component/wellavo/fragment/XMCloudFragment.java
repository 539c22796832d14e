/*
 * Turns presses on four arrow buttons into pan-tilt commands for the camera of the hosting
 * XMWifiCameraActivity. For each event, a button's touch listener picks a command code and decides
 * whether the motion is stopping. It then tells the activity to show or hide an arrow indicator
 * and sends the command through FunSupport on the device's current channel. A press starts motion,
 * and a release, a cancel or a drag outside the button stops it. The host activity is fetched once
 * in onCreateView and shared by every listener.
 */
package com.torsano.oeshop.component.wellavo.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lib.funsdk.support.FunSupport;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.wellavo.activity.XMWifiCameraActivity;

public class XMCloudFragment extends BaseFragment {

    @BindView(R.id.video_cloud_ctrl_up)
    ImageView videoCloudCtrlUp;
    @BindView(R.id.video_cloud_ctrl_left)
    ImageView videoCloudCtrlLeft;
    @BindView(R.id.video_cloud_ctrl_down)
    ImageView videoCloudCtrlDown;
    @BindView(R.id.video_cloud_ctrl_right)
    ImageView videoCloudCtrlRight;

    /**
     * Set in onCreateView before any listener is attached. The touch handlers use it without a
     * null check.
     */
    private XMWifiCameraActivity cameraActivity;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before the listeners below are attached, because the arrow fields
        // are null until ButterKnife assigns them.
        ButterKnife.bind(this, view);
        // The cast throws if the fragment is hosted by any other activity.
        cameraActivity = (XMWifiCameraActivity)getActivity();
        videoCloudCtrlUp.setOnTouchListener(upTouchListener);
        videoCloudCtrlDown.setOnTouchListener(downTouchListener);
        videoCloudCtrlLeft.setOnTouchListener(leftTouchListener);
        videoCloudCtrlRight.setOnTouchListener(rightTouchListener);
        return view;
    }
    /**
     * Up button: sends command 0 and drives indicator type 1.
     */
    private View.OnTouchListener upTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int rotateDirection; // 命令
            boolean isStopTouch;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 启动
                    Log.i("test", "onPtz_up -- KeyEvent.ACTION_DOWN");
                    rotateDirection = 0;
                    isStopTouch = false;
                    break;
                case MotionEvent.ACTION_UP:   // 停止
                    Log.i("test", "onPtz_up -- KeyEvent.ACTION_UP");
                    rotateDirection = 0;
                    isStopTouch = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    rotateDirection = 0;
                    // 手指拖出按钮边界停止
                    isStopTouch = event.getX() < 0 || event.getX() > view.getWidth() || event.getY() < 0 || event.getY() > view.getHeight();
                    break;
                default:
                    // Any other action, such as ACTION_CANCEL, sends command -1 with stop set.
                    rotateDirection = -1;
                    isStopTouch = true;
                    break;
            }

            // These run for every event, including each ACTION_MOVE inside the button, so the
            // start command is sent again on every move.
            setPtzDirection(1, isStopTouch);
            sendPtzControl(rotateDirection, isStopTouch);

            // Returning true consumes ACTION_DOWN, and that is what lets this view receive the
            // later MOVE and UP events.
            return true;
        }
    };

    /**
     * Down button: command 1 and indicator type 3. Unlike the other buttons, on ACTION_UP it also
     * sends the stop command directly, before the shared calls below.
     */
    private View.OnTouchListener downTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int rotateDirection = 1;
            boolean isStopTouch = false;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 启动
                    break;
                case MotionEvent.ACTION_UP:   // 停止
                    sendPtzControl(1, true);
                    isStopTouch = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only a drag outside sets stop. Once the finger comes back inside, the next
                    // MOVE starts motion again.
                    if (event.getX() < 0 || event.getX() > view.getWidth() || event.getY() < 0 || event.getY() > view.getHeight())// 手指拖出按钮边界停止
                    {
                        isStopTouch = true;
                    }
                    break;
                default:
                    rotateDirection = -1;
                    isStopTouch = true;
                    break;
            }

            setPtzDirection(3, isStopTouch);
            sendPtzControl(rotateDirection, isStopTouch);

            return true;
        }
    };

    /**
     * Left button: command 2 and indicator type 0.
     */
    private View.OnTouchListener leftTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int rotateDirection = 2;
            boolean isStopTouch = false;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 启动
                    isStopTouch = false;
                    break;
                case MotionEvent.ACTION_UP:   // 停止
                    isStopTouch = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 手指拖出按钮边界停止
                    isStopTouch = event.getX() < 0 || event.getX() > view.getWidth() || event.getY() < 0 || event.getY() > view.getHeight();
                    break;
                default:
                    rotateDirection = -1;
                    isStopTouch = true;
                    break;
            }

            setPtzDirection(0, isStopTouch);
            sendPtzControl(rotateDirection, isStopTouch);

            return true;
        }
    };

    /**
     * Right button: command 3 and indicator type 2.
     */
    private View.OnTouchListener rightTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int rotateDirection = 3;
            boolean isStopTouch = false;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 启动
                    break;
                case MotionEvent.ACTION_UP:   // 停止
                    isStopTouch = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getX() < 0 || event.getX() > view.getWidth() || event.getY() < 0 || event.getY() > view.getHeight())// 手指拖出按钮边界停止
                    {
                        isStopTouch = true;
                    }
                    break;
                default:
                    rotateDirection = -1;
                    isStopTouch = true;
                    break;
            }

            setPtzDirection(2, isStopTouch);
            sendPtzControl(rotateDirection, isStopTouch);

            return true;
        }
    };

    /**
     * The indicator for type is hidden when stopping and shown while the button is held.
     */
    private void setPtzDirection(int type, boolean isStopTouch) {// 设置方向键显示情况
        cameraActivity.setPtzArrowVisible(type, isStopTouch ? View.GONE : View.VISIBLE);
    }

    /**
     * The channel is read from the host activity's device at each event and passed to the SDK call
     * with the command and stop flag.
     */
    private void sendPtzControl(int command, boolean isStop) {
        FunSupport.getInstance().requestDevicePTZControl(cameraActivity.getDevice(), command, isStop, cameraActivity.getDevice().CurrChannel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
