/*
 * Shows live video for one device: it fixes a 16:9 single-window area, hands that window and an
 * extra surface to the presenter, and titles the screen with the device id. Playback follows the
 * lifecycle: onResume posts a delayed start, onPause cancels any pending start and stops, and
 * onDestroy releases the player. Zoom goes both ways through the seek bar, with progress × 0.4 as
 * the scale and scale / 0.4 as the progress.
 */
package com.xm.activity.device.monitor.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.monitor.presenter.MonitorPresenter;
import com.xm.activity.base.XMBaseActivity;
import com.xm.activity.device.devset.ability.view.XMPellaNiaActivity;
import com.xm.activity.device.monitor.contract.XMMonitorContract;
import com.xm.ui.media.MultiWinLayout;
import com.xm.ui.widget.XMSeekBar;
import com.xm.ui.widget.XTitleBar;

import demo.xm.com.libxmfunsdk.R;

public class XMMonitorActivity extends XMBaseActivity<MonitorPresenter>
        implements XMMonitorContract.IXMMonitorView {
    private XTitleBar titleBar;
    private MultiWinLayout multiWinLayout;
    private ViewGroup extraSurface;
    /**
     * Package-private so the seek bar and layout listeners in this package can reach it.
     */
    XMSeekBar seekBar;
    /**
     * Bound to the main looper so the delayed start runs on the UI thread; it only carries start
     * tasks, which onPause clears.
     */
    private final Handler startHandler = new Handler(Looper.getMainLooper());

    @Override
    public MonitorPresenter getPresenter() {
        return new MonitorPresenter(this);
    }

    private void initViews(){
        titleBar = findViewById(R.id.xb_monitor_title);
        multiWinLayout = findViewById(R.id.fl_monitor_surface);
        multiWinLayout.setOnMultiWndListener(new MonitorWndListener(this));
        // One window only, so getWnd(0) in startMonitorPlayer is the whole video area.
        multiWinLayout.setViewCount(1);

        extraSurface = findViewById(R.id.fl_extra_surface);

        titleBar.setLeftClick(this);
        seekBar = findViewById(R.id.xm_seekbar);
        seekBar.getSeekBar().setOnSeekBarChangeListener(new MonitorSeekBarListener(this));
        // The listener is never removed, so it runs on each layout pass of the seek bar.
        seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new IndicatorLayoutListener(this));
    }

    private void startMonitorPlayer(){
        ViewGroup.LayoutParams layoutParams = multiWinLayout.getLayoutParams();
        if(layoutParams != null){
            // Integer 16:9 height from the screen width, e.g. 1080 × 9 / 16 = 607 after
            // truncation; with no layout params the height is left as inflated.
            layoutParams.height = screenWidth*9/16;
        }
        presenter.initMonitorPlayer(multiWinLayout.getWnd(0), extraSurface);

        titleBar.setTitleText(presenter.getDevId());
    }

    public void onExtraSensor1(View view){

    }

    public void onExtraSensor2(View view){

    }

    public void onCapture(View view){
        presenter.capture();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funsdk_xm_activity_monitor);
        // initViews must run first, because startMonitorPlayer uses multiWinLayout and titleBar.
        initViews();
        startMonitorPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroyMonitor();
    }

    public void onGetPellaNia(View view){
        turnToActivity(XMPellaNiaActivity.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes any start still pending, so pausing within 500 ms of resuming cannot start the
        // monitor after stopMonitor has run.
        startHandler.removeCallbacksAndMessages(null);
        presenter.stopMonitor();
    }

    @Override
    public void onPlayState(int playState) {
        // Any play state closes the wait dialog; the value itself is not checked.
        hideWaitDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts a fresh start task 500 ms later.
        startHandler.postDelayed(new MonitorStartTask(this), 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onVideoScaleResult(float scale) {
        // Reverse of the slider mapping: 2.0 gives progress 5, while 1.0 / 0.4 = 2.5 truncates to
        // 2.
        seekBar.setProgress((int)(scale/0.4f));
    }
}
