/*
 * Turns presses on four arrow images into pan-tilt requests for the device of the host camera
 * activity. Each arrow has its own touch listener. For every touch event, the listener maps the
 * action to a finish flag, shows or hides a matching indicator on the activity through
 * setPtzState, and sends the arrow's direction code with that flag through requestPtzControl. A
 * press keeps the request going, and lifting the finger, dragging far enough off the arrow, or any
 * other action ends it. The host must be a CameraVideoActivity, because onCreateView casts to it.
 */
package com.torsano.oeshop.component.video.fragment;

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
import com.torsano.oeshop.component.video.activity.CameraVideoActivity;

public class CloudFragment extends BaseFragment {
    /**
     * Set in onCreateView, where the listeners are also attached, so both helper methods can use
     * it whenever a touch arrives.
     */
    private CameraVideoActivity cameraActivity;

    @BindView(R.id.video_cloud_ctrl_up)
    ImageView videoCloudCtrlUp;
    @BindView(R.id.video_cloud_ctrl_left)
    ImageView videoCloudCtrlLeft;
    @BindView(R.id.video_cloud_ctrl_right)
    ImageView videoCloudCtrlRight;
    @BindView(R.id.video_cloud_ctrl_down)
    ImageView videoCloudCtrlDown;

    /**
     * Up arrow: sends direction code 0 and indicator state 0x01. Only this listener logs its down
     * and up actions.
     */
    private View.OnTouchListener upTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int operation = 0;
            boolean finish = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    finish = false;
                    Log.i("test", "onPtz_up -- KeyEvent.ACTION_DOWN");
                    break;
                case MotionEvent.ACTION_UP:
                    finish = true;
                    Log.i("test", "onPtz_up -- KeyEvent.ACTION_UP");
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Coordinates are relative to the arrow. On a 100 px wide arrow, x = 120 ends
                    // the move, while x = -30 gives abs 30, which is not above 100, so the move
                    // goes on.
                    finish = Math.abs(event.getX()) > view.getWidth()
                            || Math.abs(event.getY()) > view.getHeight();
                    break;
                // Any other action, such as ACTION_CANCEL, sends code -1 with the finish flag set.
                default:
                    operation = -1;
                    finish = true;
                    break;
            }
            // Runs on every event, including each ACTION_MOVE, so the indicator and the device
            // request are sent again as the finger moves.
            setPtzState(0x01, finish);
            requestPtzControl(operation, finish);
            // Returning true consumes the event, which lets the view deliver the later MOVE and UP
            // events of the same gesture to this listener.
            return true;
        }
    };

    /**
     * Down arrow: sends direction code 1 and indicator state 0x03.
     */
    private View.OnTouchListener downTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int operation = 1;
            boolean finish = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    requestPtzControl(operation, true);
                    finish = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    finish = Math.abs(event.getX()) > view.getWidth()
                            || Math.abs(event.getY()) > view.getHeight();
                    break;
                default:
                    finish = true;
                    operation = -1;
                    break;
            }
            setPtzState(0x03, finish);
            requestPtzControl(operation, finish);
            return true;
        }
    };

    /**
     * Left arrow: sends direction code 2 and indicator state 0x00.
     */
    private View.OnTouchListener leftTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int operation = 2;
            boolean finish = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    finish = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    finish = Math.abs(event.getX()) > view.getWidth()
                            || Math.abs(event.getY()) > view.getHeight();
                    break;
                default:
                    operation = -1;
                    finish = true;
                    break;
            }
            setPtzState(0x00, finish);
            requestPtzControl(operation, finish);
            return true;
        }
    };

    /**
     * Right arrow: sends direction code 3 and indicator state 0x02.
     */
    private View.OnTouchListener rightTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int operation = 3;
            boolean finish = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    finish = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    finish = Math.abs(event.getX()) > view.getWidth()
                            || Math.abs(event.getY()) > view.getHeight();
                    break;
                default:
                    operation = -1;
                    finish = true;
                    break;
            }
            setPtzState(0x02, finish);
            requestPtzControl(operation, finish);
            return true;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come first, because the arrow fields are null until then and the
        // setOnTouchListener calls below would throw.
        ButterKnife.bind(this, view);
        // Throws ClassCastException if any other kind of activity hosts this fragment.
        cameraActivity = (CameraVideoActivity) getActivity();
        videoCloudCtrlUp.setOnTouchListener(upTouchListener);
        videoCloudCtrlDown.setOnTouchListener(downTouchListener);
        videoCloudCtrlLeft.setOnTouchListener(leftTouchListener);
        videoCloudCtrlRight.setOnTouchListener(rightTouchListener);
        return view;
    }

    /**
     * A finished gesture hides the indicator with GONE; an ongoing one shows it.
     */
    private void setPtzState(int state, boolean hidden) {
        cameraActivity.updatePtzIndicator(state, hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes the direction code and the gesture's finish flag as the stop argument, addressed to
     * the activity's device on that device's CurrChannel.
     */
    private void requestPtzControl(int operation, boolean stop) {
        FunSupport.getInstance().requestDevicePTZControl(cameraActivity.getDevice(),
                                                         operation, stop,
                                                         cameraActivity.getDevice().CurrChannel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
