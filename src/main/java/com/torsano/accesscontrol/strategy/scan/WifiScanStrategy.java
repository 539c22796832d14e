/*
 * Repeatedly triggers a Wi-Fi scan through SsidCodec and hands each non-empty result list to the
 * subclass's onWifiResults(). The loop runs until the subclass accepts a list, the pass budget or
 * the host's maximum scan time runs out, or Wi-Fi goes off. attach() must run first, since it sets
 * both the host and the helper. Every ending calls onScanFinished() except cancel(), which returns
 * from the loop without it.
 */
package com.torsano.accesscontrol.strategy.scan;

import android.net.wifi.ScanResult;
import android.os.SystemClock;

import com.torsano.accesscontrol.util.SsidCodec;
import com.torsano.accesscontrol.reader.BaseReader;
import com.torsano.accesscontrol.task.ConnectAction;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.task.TaskHost;

import java.util.List;

/**
 * 通用 Wi-Fi 扫描策略基类，负责循环调用系统 WifiManager 扫描并把结果回传给子类做会话判定。
 * - 构造参数：
 *   - totalTimeout：总超时时间（毫秒），与 interval 一起决定轮询次数，负数表示不限次数。
 *   - interval：每次扫描轮询的间隔时间（毫秒）。
 * - 核心流程（execute()→scanLoop())：
 *   - execute() 首先确认 Wi-Fi 可用，否则直接回调 onScanFinished。
 *   - scanLoop() 根据总超时和间隔计算循环次数，通过 scanContext.elapsedTime() 判断是否超过全局超时。
 *   - 调用 wifiHelper.startScan() 触发扫描，再用 wifiHelper.getScanResults() 取回结果。
 *   - 取到结果后调用子类实现的 onWifiResults()，返回 true 时结束轮询，否则继续。
 *   - 扫描流程结束后（取消时除外）统一回调 onScanFinished()，子类可执行清理或根据结果调整后续策略。
 * 辅助能力：
 *   - isScanAllowed() 预留扩展点，子类可根据业务条件拦截扫描。
 *   - attach() 绑定策略上下文和 wifiHelper，getScanContext()/getScanTarget()/getScanData() 方便子类读取配置与实时状态。
 */
public abstract class WifiScanStrategy implements ConnectAction {
    private int totalTimeout;
    private final int interval;//间隔时间
    private SsidCodec wifiHelper;
    private TaskHost scanContext;
    private boolean stopped = false;
    private boolean cancelled = false;

    public WifiScanStrategy(int totalTimeout, int interval) {
        this.totalTimeout = totalTimeout;
        this.interval = interval;
    }

    @Override
    public void execute() {
        if (wifiHelper.isWifiEnabled()) {
            scanContext.log("wifiEnable true");
            scanLoop();
        } else {
            scanContext.log("wifiEnable false");
            this.onScanFinished();
        }
    }

    private void scanLoop() {
        int activeInterval = this.interval;
        // The pass budget is totalTimeout / interval, e.g. 10000 / 2000 gives 5 passes. A negative
        // totalTimeout gives -1, which the loop treats as unlimited, and interval must be non-zero
        // when totalTimeout is not negative.
        int retries = totalTimeout >= 0 ? totalTimeout / activeInterval : -1;
        scanContext.log("startScan");
        // retries < 0 short-circuits, so the unlimited case never decrements it.
        while (retries < 0 || retries-- > 0) {
            // The host-wide limit applies even when the pass budget is unlimited.
            if (scanContext.elapsedTime() >= scanContext.getConfig().getMaxScanTime()) {
                break;
            }
            // Checked after the time limit, so a cancel takes effect on the next pass and skips
            // onScanFinished().
            if (cancelled) {
                return;
            }
            if (!isScanAllowed() || stopped || !wifiHelper.isWifiEnabled()) {
                break;
            }

            scanContext.log("Scan retry " + retries);

            // The result of startScan() is only logged; getScanResults() can return an earlier
            // scan's results if this one has not finished.
            boolean scanProgress = wifiHelper.startScan();

            this.scanContext.log("Wifi scanProgress " + scanProgress);

            List<ScanResult> scanResults = wifiHelper.getScanResults();
            if (null == scanResults || scanResults.isEmpty()) {
                SystemClock.sleep(activeInterval);
            } else {
                // True from the subclass ends the loop; false waits one interval and scans again.
                if(this.onWifiResults(scanResults)){
                    break;
                }
                //如果没有符合要求的wifi
                SystemClock.sleep(activeInterval);
                continue;
            }
        }
        this.onScanFinished();
    }

    public boolean isScanAllowed() {
        return true;
    }


    @Override
    public void attach(TaskHost context) {
        this.scanContext = context;
        // The helper is fetched here, so calling execute() before attach() fails.
        wifiHelper = SsidCodec.getInstance(context.getContext());
    }

    @Override
    public boolean isDone() {
        return false;
    }

    /**
     * wifi扫描结束的时候
     */
    public abstract void onScanFinished();

    public abstract boolean onWifiResults(List<ScanResult> results);


    @Override
    public void cancel() {
        // Read only at the top of each pass, so a pass already running finishes first.
        cancelled = true;
    }

    @Override
    public void stop() {


    }

    public SsidCodec getWifiHelper() {
        return wifiHelper;
    }

    public TaskHost getScanContext() {
        return scanContext;
    }

    public BaseReader getScanTarget() {
        return scanContext.getCallback();
    }

    public ScanManager getScanData() {
        return scanContext.getScanManager();
    }

}
