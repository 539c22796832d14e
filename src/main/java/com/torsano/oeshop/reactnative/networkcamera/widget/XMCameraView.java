/*
 * Custom layout that inflates a camera panel around a FunVideoView and plays the live stream of
 * the FunDevice given to setDevice. Playback starts when the window gains focus with the device
 * logged in but not connected. It also starts after a login success leads to a SystemInfo request
 * and a config success with known channels, which posts message 1 to the handler for 200 ms later.
 * Losing focus stops playback and removes the SDK listener; detaching also drops any pending
 * start.
 */
package com.torsano.oeshop.reactnative.networkcamera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.OnFunDeviceOptListener;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.widget.FunVideoView;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.torsano.oeshop.R;

public class XMCameraView extends RelativeLayout {

    FunVideoView videoView;
    View bottomBar;
    /**
     * Target device; while it is null, startPlay returns at once and the login and config handlers
     * ignore events.
     */
    private FunDevice device;

    public XMCameraView(Context context) {
        super(context);
        initView(context);
    }

    public XMCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XMCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's layout_ attributes are dropped and addView gives
        // it this layout's default params.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_myhome_camera, null);
        videoView = (FunVideoView) rootView.findViewById(R.id.funVideoView);
        this.addView(rootView);
        bottomBar = rootView.findViewById(R.id.buttom_bar);

        // Registered at construction as well as on focus gain, so login and config events can
        // arrive before the first focus change.
        FunSupport.getInstance().registerOnFunDeviceOptListener(deviceOptListener);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * 重绘方法
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Each layout pass queues a redraw for the rectangle given by this view's left, top, right
        // and bottom values; postInvalidate may be called from any thread.
        postInvalidate(getLeft(), getTop(), getRight(), getBottom());
    }


    public void setDevice(FunDevice device) {
        this.device = device;
    }

    private void startPlay() {
        if (device == null) {
            return;
        }
        // Remote devices are opened by serial number and local ones through the gateway IP of the
        // current Wi-Fi, both on the device's current channel.
        if (device.isRemote) {
            videoView.setRealDevice(device.getDevSn(), device.CurrChannel);
        } else {
            String ip = FunSupport.getInstance().getDeviceWifiManager().getGatewayIp();
            videoView.setRealDevice(ip, device.CurrChannel);
        }
        videoView.setMediaSound(true);
    }

    private void stopPlay() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.stopRecordVideo();
        }
    }

    private OnFunDeviceOptListener deviceOptListener = new OnFunDeviceOptListener() {

        @Override
        public void onDeviceOptionSuccess(FunDevice funDevice, String arg1) {
        }

        @Override
        public void onDeviceOptionFailed(FunDevice funDevice, String arg1, Integer arg2) {
        }

        @Override
        public void onDeviceLoginSuccess(FunDevice funDevice) {
            // Reacts only to the device this view holds, matched by id, by requesting its
            // SystemInfo config.
            if (device != null && funDevice != null) {
                if (device.getId() == funDevice.getId()) {
                    requestSystemInfo();
                }

            }
        }

        @Override
        public void onDeviceLoginFailed(FunDevice arg0, Integer arg1) {
        }

        @Override
        public void onDeviceGetConfigSuccess(FunDevice funDevice, String config, int seq) {
            if (device == null || funDevice == null || device.getId() != funDevice.getId()) {
                return;
            }
            // While the device has no channel data, channel names and SystemInfo are requested
            // again instead of starting playback.
            if (funDevice.channel == null) {
                FunSupport.getInstance().requestGetDevChnName(funDevice);
                requestSystemInfo();
            } else {
                // Removing before sending debounces starts: successes at 0 ms and 100 ms leave one
                // pending message, so startPlay runs once, at 300 ms.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 200);
            }

        }

        @Override
        public void onDeviceGetConfigFailed(FunDevice funDevice, Integer seq) {
            // Applies to whichever device reported the failure, without the id check that the
            // other handlers use.
            funDevice.invalidConfig("Uart.PTZPreset");
        }

        @Override
        public void onDeviceSetConfigSuccess(FunDevice arg0, String arg1) {
        }

        @Override
        public void onDeviceSetConfigFailed(FunDevice arg0, String arg1, Integer arg2) {
        }

        @Override
        public void onDeviceChangeInfoSuccess(FunDevice funDevice) {

        }

        @Override
        public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer arg2) {
        }

        @Override
        public void onDeviceFileListGetFailed(FunDevice arg0) {
        }

        @Override
        public void onDeviceFileListChanged(FunDevice funDevice) {
        }

        @Override
        public void onDeviceFileListChanged(FunDevice arg0,
                                            H264_DVR_FILE_DATA[] arg1) {
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Starts only when the device is logged in but not yet connected, re-registering the
        // listener first because a focus loss removes it.
        if (hasWindowFocus) {
            if (device != null && device.hasLogin()) {
                if (!device.hasConnected()) {
                    FunSupport.getInstance().registerOnFunDeviceOptListener(deviceOptListener);
                    startPlay();
                }
            }
        }

        // Any focus loss stops playback and recording and unsubscribes from device events.
        if (!hasWindowFocus) {
            stopPlay();
            FunSupport.getInstance().removeOnFunDeviceOptListener(deviceOptListener);
        }
    }

    private void requestSystemInfo() {
        FunSupport.getInstance().requestDeviceConfig(device, "SystemInfo");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending start so that startPlay cannot run after the view leaves the window.
        handler.removeMessages(1);
        FunSupport.getInstance().removeOnFunDeviceOptListener(deviceOptListener);
    }

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that created
     * this view.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //配置获取成功之后开始播放
                startPlay();
            }
        }
    };
}
