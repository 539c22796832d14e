/*
 * Loads server tables page by page through a TableDataReader and reports when each table is
 * complete. Progress for each table is kept in a LoadTableStatistics keyed by the target's
 * update-time key, and most changes to it happen under the static lock. load() registers the
 * statistics with two fresh message codes, arms a 60 s timeout and requests page 0. The reader
 * calls back into handleReadResult, which records pages and schedules check messages that
 * re-request unread pages. When the table is finished, result and data messages go to a
 * main-looper handler, which calls the listeners, posts to EventBus, calls the data callbacks and
 * then drops the table's state.
 */
package com.zenlavex.homemate.core.load.loadtable;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenlavex.homemate.core.TaskExecutor;
import com.zenlavex.homemate.core.load.LoadParam;
import com.zenlavex.homemate.core.load.LoadTarget;
import com.zenlavex.homemate.core.load.ReadDataResult;
import com.zenlavex.homemate.event.ViewEvent;
import com.zenlavex.homemate.model.TableDataReader;
import com.zenlavex.homemate.util.CollectionUtils;
import com.zenlavex.homemate.util.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.mina.util.ConcurrentHashSet;

/**
 * 描述：加载相关数据：全部设备、所有房间，所有场景，所有定时器等。
 * 包括：从服务器获取常用的数据，加载成功后，发消息通知其他页面更新
 */
public class LoadTable {
    /**
     * Created once by getInstance and reused afterwards, so the Context it holds is the one from
     * the first call.
     */
    private static LoadTable instance;

    /**
     * 加载完成的监听
     */
    private ConcurrentHashSet<OnLoadTableListener> listeners;

    /**
     * 读取表数据的回调
     */
    private ConcurrentHashSet<LoadTableDataCallback> dataCallbacks = new ConcurrentHashSet<LoadTableDataCallback>();

    /**
     * key=表的updateTimeKey
     * value=读取到的数据
     */
    private ConcurrentHashMap<String, List<?>> pendingDatas = new ConcurrentHashMap<String, List<?>>();
    /**
     * Filled by load(); checkAndRetry and readPages look the key up here so that re-requested
     * pages reuse the same requestConfig, and cancel does not remove entries.
     */
    private ConcurrentHashMap<String, LoadParam> loadParams = new ConcurrentHashMap<String, LoadParam>();

    private Context context;
    private TableDataReader tableReader;
    /**
     * A key is present only while its table is loading. Every callback checks for the key, and a
     * missing key means the load was cancelled or has finished (notifyFinish ends in cancel).
     */
    private ConcurrentHashMap<String, LoadTableStatistics> statistics;
    private Handler handler;
    /**
     * Source of the per-table check and timeout message codes; starting at 10 means the first code
     * handed out is 11, so these codes never collide with the fixed codes 1 (result) and 2 (data).
     */
    private volatile int sequence;

    private LoadTable(Context context) {
        this.context = context;
        tableReader = new TableDataReader(context) {
            @Override
            protected void handleReadResult(LoadTarget loadTarget, ReadDataResult readDataResult) {
                LoadTable.this.handleReadResult(loadTarget, readDataResult);
            }
        };
        synchronized (lock) {
            listeners = new ConcurrentHashSet<OnLoadTableListener>();
        }
        statistics = new ConcurrentHashMap<String, LoadTableStatistics>();
        // Bound to the main looper, so results and data callbacks reach listeners on the main
        // thread whatever thread the reader reports on.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                LoadTable.this.handleLoadMessage(msg);
            }
        };
        sequence = 10;
    }

    private int nextSequence() {
        synchronized (lock) {
            return ++sequence;
        }
    }

    private void cancelMessages(int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    /**
     * Codes 1 and 2 are handled here on the main thread. Any other code is a per-table check or
     * timeout, which is matched against the statistics on the executor.
     */
    private void handleLoadMessage(Message msg) {
        final int what = msg.what;
        final LoadTarget target = (LoadTarget) msg.getData().getSerializable("LoadTarget");
        if (what == 1) {
            int result = msg.arg1;
            MyLogger.commLog().d("Ready to callback." + "result:" + result);
            notifyFinish(target, result);
        } else if (what == 2) {
            MyLogger.commLog().d("Ready to callback data." + "mICallbackTableData:" + dataCallbacks);
            if (CollectionUtils.isNotEmpty(dataCallbacks)) {
                List<?> datas = (List<?>) msg.obj;
                for (LoadTableDataCallback callback : dataCallbacks) {
                    if (callback != null) {
                        callback.onDataLoaded(target, datas);
                    }
                }
            } else {
                MyLogger.kLog().w("mICallbackTableData is empty");
            }

        } else {
            // Running this off the main looper keeps the page requests and the 50 ms sleeps in
            // readPages away from the UI thread.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        String key = getTargetKey(target);
                        MyLogger.commLog().w("what:" + what + ",key:" + key + ",mLoadTableStates:" + statistics);
                        // A message can outlive its table, because cancel removes the statistics,
                        // so it is dropped when the key is gone.
                        if (statistics.containsKey(key)) {
                            LoadTableStatistics loadTableStatistics = statistics.get(key);
                            if (loadTableStatistics == null) {
                                MyLogger.commLog().e("Don't load " + key + " data." + "loadTableStatistics: null");
                                return;
                            }
                            // A code that matches neither field (for example a timeout armed by a
                            // repeated load()) is only logged.
                            if (loadTableStatistics.checkWhat == what) {
                                checkAndRetry(target);
                            } else if (loadTableStatistics.timeoutWhat == what) {
                                MyLogger.commLog().e("Timeout to load " + target);
                                sendResultMessage(target, 322);
                            } else {
                                MyLogger.commLog().w("Other message action " + what + " from " + key);
                            }
                        } else {
                            MyLogger.commLog().w("Don't load " + key + " data because it has been canceled.");
                        }
                    }
                }
            });

        }
    }

    private void cancelTarget(LoadTarget loadTarget) {
        cancel(loadTarget, null);
    }

    /**
     * Any earlier message with the same code is removed first, so at most one timeout per code is
     * pending; when it fires, 322 is reported through sendResultMessage.
     */
    private void scheduleTimeout(LoadTarget loadTarget, int what) {
        Message message = createMessage(loadTarget, what);
        if (message != null) {
            handler.removeMessages(what);
            handler.sendMessageDelayed(message, 60 * 1000);
        }
    }

    /**
     * The delay parameter acts as a mode flag: 0 waits a fixed 12 s, and any other value derives
     * the wait from the known page count.
     */
    private void scheduleCheck(LoadTarget loadTarget, int what, int delay) {
        String key = getTargetKey(loadTarget);
        MyLogger.commLog().d("Start to check " + key + " data." + "what:" + what + ",type:" + delay);
        Message message = createMessage(loadTarget, what);
        if (message != null) {
            handler.removeMessages(what);
            if (delay == 0) {
                handler.sendMessageDelayed(message, 12 * 1000);
            } else {
                LoadTableStatistics loadTableStatistics = statistics.get(key);
                int totalPage = loadTableStatistics != null ? loadTableStatistics.totalPage : 1;
                // Example: with totalPage 23, the wait is 6000 + 1000 × (23 % 10) = 9000 ms, so
                // the wait always falls between 6 and 15 seconds.
                delay = 6 * 1000 + 1000 * (totalPage % 10);
                handler.sendMessageDelayed(message, delay);
            }
        }
    }

    /**
     * Called by the reader for every page response. It updates the table's statistics and either
     * waits for more pages, reports a result, or reschedules a check.
     */
    private void handleReadResult(LoadTarget loadTarget, ReadDataResult readDataResult) {
        if (readDataResult != null) {
            MyLogger.kLog().d("loadTarget:" + loadTarget + ",readDataResult:" + readDataResult + ",datas:" + readDataResult.datas);
        }
        String key = getTargetKey(loadTarget);
        // A null result is treated as result 0 with no pages, which takes the no-page branch below
        // and reports success.
        int result = readDataResult != null ? readDataResult.result : 0;
        int tPage = readDataResult != null ? readDataResult.tPage : 0;
        int pageIndex = readDataResult != null ? readDataResult.pageIndex : 0;
        synchronized (lock) {
            if (statistics.containsKey(key)) {
                LoadTableStatistics loadTableStatistics = statistics.get(key);
                if (loadTableStatistics == null) {
                    MyLogger.commLog().e("Couldn't found loadTableStatistics by " + key);
                    return;
                }
                int what = loadTableStatistics.checkWhat;
                // The pending check is removed first so each response restarts the check timer
                // instead of letting an older one fire.
                cancelPendingMessages(what);
                if (result == 0) {
                    if (tPage > 0) {
                        // A duplicate page is not counted twice; only a new check is scheduled.
                        if (loadTableStatistics.isPageProcessed(pageIndex)) {
                            MyLogger.commLog().w("loadTarget:" + loadTarget + ",pageIndex:" + pageIndex + " has been processed,don't process again.");
                            scheduleCheck(loadTarget, what, 1);
                            return;
                        }

                        loadTableStatistics.setHasData(true);
                        loadTableStatistics.addReadPage(pageIndex);
                        if (tPage > 0) {
                            loadTableStatistics.totalPage = tPage;
                        }

                        pendingDatas.put(key, readDataResult.datas);

                        long updateTime = readDataResult.latestTableUpdateTime;
                        // The update time from the response is divided by 1000 before it is
                        // stored, and that stored value is what gets saved to UpdateTimeStore when
                        // the load finishes.
                        loadTableStatistics.setLatestUpdateTime(updateTime / 1000);
                        // The result message is queued before the data message, so listeners are
                        // told of completion before the data callbacks run, because both go
                        // through the same handler queue.
                        if (loadTableStatistics.isFinished()) {//如果为true则代表加载所有数据结束
                            MyLogger.commLog().i(loadTarget + " has been load finish.");
                            UpdateTimeStore.saveUpdateTime(context, loadTarget.getUpdateTimeKey(), loadTableStatistics.latestUpdateTime);
                            sendResultMessage(loadTarget, result);
                            // Removing the buffered data here leaves nothing behind for the key
                            // once the load is reported.
                            List<?> datas = pendingDatas.remove(key);
                            if (CollectionUtils.isNotEmpty(datas)) {
                                sendDataCallback(loadTarget, datas);
                            } else {
                                MyLogger.kLog().d(key + "'s data is empty.");
                            }
                        } else {
                            scheduleCheck(loadTarget, what, 1);
                        }
                        return;
                    } else {
                        // With no page count, the data only marks the table as having data, and
                        // control falls through to report result 0 below.
                        if (readDataResult != null && CollectionUtils.isNotEmpty(readDataResult.datas)) {
                            loadTableStatistics.setHasData(true);
                        }
                        MyLogger.kLog().w("tPage less than 0");
                    }
                } else if (result == 264
                        || result == 322) {
                    // Example: if at least one page count has been seen (totalPage 4), the flag is
                    // 1 and the check waits 6 s + 4 s; before any page count the flag is 0 and the
                    // check waits 12 s.
                    result = loadTableStatistics.totalPage > 0 ? 1 : 0;
                    scheduleCheck(loadTarget, what, result);
                    return;
                }
                // Reached for any other non-zero result, or for a response with no page count, so
                // the load ends with that code.
                sendResultMessage(loadTarget, result);
            } else {
                String nowLoading = statistics + " not containt " + key;
                MyLogger.commLog().w(nowLoading);
            }
        }
    }

    /**
     * The list travels in msg.obj and the target in the bundle, so the main-thread handler can
     * pass both to onDataLoaded.
     */
    private void sendDataCallback(LoadTarget loadTarget, List<?> datas) {
        if (handler == null) {
            MyLogger.commLog().e("Handler is " + handler);
            return;
        }
        Message msg = handler.obtainMessage(2);
        msg.obj = datas;
        Bundle bundle = msg.getData();
        bundle.putSerializable("LoadTarget", loadTarget);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }


    /**
     * Runs on the executor while holding the lock, so other locked operations wait until these
     * requests have been sent.
     */
    private void readPages(LoadTarget loadTarget, List<Integer> needReadPages, long updateTime) {
        // At most 5 pages are requested per check round; the remaining pages are collected again
        // on the next check.
        if (needReadPages.size() > 5) {
            needReadPages = needReadPages.subList(0, 5);
        }
        String key = getTargetKey(loadTarget);
        MyLogger.commLog().d("needReadPages:" + needReadPages);
        LoadParam loadParam = loadParams.get(key);
        for (int pageIndex : needReadPages) {
            // Checked before each page so that a cancel arriving mid-loop stops further requests.
            if (statistics.containsKey(key)) {
                if (loadParam != null) {
                    tableReader.read(loadTarget, pageIndex, "all", updateTime, loadParam.requestConfig);
                } else {
                    MyLogger.kLog().w("获取不到读表参数 by " + loadTarget + ",allLoadParams:" + loadParams);
                    tableReader.read(loadTarget, pageIndex, "all", updateTime);
                }
                try {
                    // Spaces the requests 50 ms apart; an interrupt is only printed and the loop
                    // continues.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                MyLogger.commLog().e("Ready to load " + key + " data " + needReadPages + ".But user has been cancelLogin.");
                break;
            }

        }
    }

    /**
     * Returns null without a handler, and callers then skip scheduling. Every message built here
     * carries the target under "LoadTarget", which is where handleLoadMessage reads it.
     */
    private Message createMessage(LoadTarget loadTarget, int what) {
        if (handler == null) {
            MyLogger.commLog().e("Handler is " + handler);
            return null;
        }
        Message message = handler.obtainMessage(what);
        Bundle bundle = message.getData();
        bundle.putSerializable("LoadTarget", loadTarget);
        message.setData(bundle);
        return message;
    }

    /**
     * 取消延时执行
     */
    private void cancelPendingMessages(int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    /**
     * Runs when a check code fires. A finished table reports 0, a table that has timed out reports
     * 322, and otherwise the unread pages are requested again and the method returns without
     * reporting.
     */
    private void checkAndRetry(LoadTarget loadTarget) {
        if (loadTarget == null) {
            MyLogger.commLog().e("loadTarget is empty");
            return;
        }

        String key = getTargetKey(loadTarget);
        LoadTableStatistics loadTableStatistics = statistics.get(key);
        if (loadTableStatistics == null) {
            MyLogger.kLog().e("Could not found " + key + "'s statistics " + statistics);
            return;
        }
        int result = 0;
        if (loadTableStatistics.isFinished()) {//所有都读取完了返回true，并发送消息
            result = 0;
        } else {
            if (!loadTableStatistics.isTimeout()) {
                loadTableStatistics.collectUnreadPages();
                List<Integer> needReadPages = loadTableStatistics.getUnreadPages();
                int size = needReadPages.size();
                MyLogger.commLog().w("There are(" + size + ") " + needReadPages + " datas still no read," + "start to try read these data." + "loadTarget:" + loadTarget);
                long updateTime = loadTableStatistics.updateTime;
                // Without the first page the page count is unknown, so only page 0 is requested
                // again.
                if (loadTableStatistics.needReadFirstPage()) {//需要重新读取第一页
                    LoadParam loadParam = loadParams.get(key);
                    if (loadParam != null) {
                        tableReader.read(loadTarget, 0, "all", updateTime, loadParam.requestConfig);
                    } else {
                        MyLogger.kLog().w("获取不到读表参数 by " + loadTarget + ",allLoadParams:" + loadParams);
                        tableReader.read(loadTarget, 0, "all", updateTime);
                    }
                } else {//加载了第一页
                    readPages(loadTarget, needReadPages, updateTime);
                }
                // No result is sent here; the next reader response drives handleReadResult again.
                return;
            } else {
                MyLogger.commLog().e("Read loadTarget:" + loadTarget + " timeout.");
                // Same code that the 60 s timeout message reports.
                result = 322;
            }
        }
        sendResultMessage(loadTarget, result);
    }

    /**
     * A null target maps to a fixed key instead of failing, which lets cancel be called with only
     * a listener.
     */
    private String getTargetKey(LoadTarget loadTarget) {
        if (loadTarget == null) {
            return "";
        }
        return loadTarget.getUpdateTimeKey();
    }


    /**
     * Code 1 with the result in arg1; handleLoadMessage turns it into notifyFinish on the main
     * thread.
     */
    private void sendResultMessage(LoadTarget loadTarget, int result) {
        if (handler == null) {
            MyLogger.commLog().e("Handler is " + handler);
            return;
        }

        Message msg = handler.obtainMessage(1);
        msg.arg1 = result;
        Bundle bundle = msg.getData();
        bundle.putSerializable("LoadTarget", loadTarget);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * 通知读表接结束,要遍历所有通过addListener（）的方法添加的LoadListener监听连接，
     * 类似接口回调的方法，将读表结果返回给监听程序中
     */
    private void notifyFinish(LoadTarget loadTarget, int result) {
        String key = getTargetKey(loadTarget);
        // Stays true when the statistics are already gone, so listeners then get isLatest = true.
        boolean success = true;
        try {
            synchronized (lock) {
                LoadTableStatistics loadTableStatistics = statistics.get(key);
                if (loadTableStatistics != null) {
                    success = loadTableStatistics.isLatest();
                    long interval = System.currentTimeMillis() - loadTableStatistics.startTime;
                    MyLogger.commLog().i("Load " + loadTarget + " cost " + interval + " ms.");
                } else {
                    MyLogger.kLog().e("Could not found " + key + "'s loadTableStatistics from " + statistics);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //通过eventBus发送updateView，所有页面都能收到消息
        if (result == 0 && success) {
            // The view update is posted only for result 0 with the latest data; listeners below
            // are called in every case.
            EventBus.getDefault().post(new ViewEvent(loadTarget.uid, 10, loadTarget.tableName, result));
        }


        synchronized (lock) {

            // Listeners are called while the lock is held, so a listener that blocks also blocks
            // loading work on the executor.
            if (listeners != null && !listeners.isEmpty()) {
                for (OnLoadTableListener listener : listeners) {
                    listener.onLoadTableFinish(loadTarget, success, result);
                }
            }
            MyLogger.commLog().i("loadTarget:" + loadTarget + ",result:" + result + ",mLoadTableListeners:" + listeners);
        }

        // Finishing removes the statistics and both pending messages. If no other table is
        // loading, this also cancels the reader.
        cancelTarget(loadTarget);
    }

    /*------------------------------------------------------------------------------------*/

    public static LoadTable getInstance(Context context) {
        // Double-checked creation under the static lock.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LoadTable(context);
                }
            }
        }

        return instance;
    }

    public interface OnLoadTableListener {
        /**
         * 加载完成时的回调方法
         *
         * @param target   服务器端接口类型
         * @param isLatest true表示已经获取到数据库最新的数据；false表示获取的可能不是最新的数据库内容。
         * @param result   网络加载的结果返回参数
         */
        void onLoadTableFinish(LoadTarget target, boolean isLatest, int result);
    }

    public void addLoadTableDataCallback(LoadTableDataCallback callback) {
        if (callback != null) {
            dataCallbacks.add(callback);
        }
    }

    public void removeLoadTableDataCallback(LoadTableDataCallback callback) {
        if (callback != null) {
            dataCallbacks.remove(callback);
        }
    }

    public interface LoadTableDataCallback {
        void onDataLoaded(LoadTarget loadTarget, List<?> datas);
    }

    /**
     * The contains check keeps a listener from being added twice.
     */
    public final void addOnLoadTableListener(OnLoadTableListener onLoadTableListener) {
        synchronized (lock) {
            if (onLoadTableListener != null && !listeners.contains(onLoadTableListener)) {
                listeners.add(onLoadTableListener);
            }
        }
    }

    public void removeListener(OnLoadTableListener onLoadTableListener) {
        // Removes only the listener. Because no target is given, no table-specific state is
        // matched, but the reader is still cancelled when no table is loading.
        cancel(null, onLoadTableListener);
    }

    /**
     * 取消指定表的加载，并移除监听
     */
    public void cancel(LoadTarget loadTarget, OnLoadTableListener loadTableListener) {
        MyLogger.kLog().d("Cancel load data." + "loadTarget:" + loadTarget + ",listener:" + loadTableListener);
        String key = getTargetKey(loadTarget);
        try {
            // After this removal, late reader responses and queued messages for the key are
            // ignored.
            LoadTableStatistics loadTableStatistics = statistics.remove(key);
            MyLogger.commLog().d("Cancel load " + loadTableStatistics);
            if (loadTableStatistics != null) {
                cancelMessages(loadTableStatistics.timeoutWhat);
                cancelPendingMessages(loadTableStatistics.checkWhat);
            }

            //所有都cancel掉之后，再调用底层方法进行cancel
            if (statistics.isEmpty()) {
                // The reader is cancelled as a whole, so this only happens once no table is left
                // loading.
                if (tableReader != null) {
                    tableReader.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (loadTableListener != null) {
            try {
                synchronized (lock) {
                    listeners.remove(loadTableListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static final, so it exists before the first constructor call that uses it and is shared by
     * every instance method.
     */
    private static final String lock = "loadTableLock";

    /**
     * 重置所有加载状态并移除所有监听
     */
    public void cancelLoadTable() {
        if (handler != null) {
            // A null token removes every queued message, including results and data not yet
            // delivered.
            handler.removeCallbacksAndMessages(null);
        }
        if (tableReader != null) {
            tableReader.cancel();
        }
        synchronized (lock) {
            // dataCallbacks, pendingDatas and loadParams are not cleared here.
            statistics.clear();
            listeners.clear();
        }
    }

    public void clearListeners() {
        MyLogger.kLog().e("Clear all load listeners " + listeners);
        listeners.clear();
    }

    /**
     * 提供更高的定制性的加载方式
     */
    public final void load(LoadParam loadParam) {
        // Throws NullPointerException with the given text when no parameters are passed.
        Objects.requireNonNull(loadParam, "读表参数没有设置");

        LoadTarget loadTarget = loadParam.loadTarget;
        String key = loadTarget.getUpdateTimeKey();

        /*获取本地记录的时间*/
        long updateTime = loadParam.lastUpdateTime;
        // -1 means "use the stored time". Any value that is still zero or negative afterwards
        // becomes 0 and is written back into the LoadParam.
        if (updateTime == -1L) {
            updateTime = UpdateTimeStore.getUpdateTime(context, key);
        }
        if (updateTime <= 0) {
            updateTime = loadParam.lastUpdateTime = 0;
        }

        // Stored before the in-progress check, so a repeated load replaces the request config used
        // by later retries.
        loadParams.put(key, loadParam);
        MyLogger.commLog().d("loadParam:" + loadParam);

        synchronized (lock) {
            if (!statistics.containsKey(key)) {/*statistics 中不包含key键，说明本地与服务器数据需要同步,key表示数据的一种类型*/
                LoadTableStatistics loadTableStatistics = new LoadTableStatistics(loadTarget, updateTime);
                //保存开始时间记录
                loadTableStatistics.startTime = System.currentTimeMillis();
                // Two consecutive codes, e.g. 11 and 12 for the first table, so the handler can
                // tell this table's check message from its timeout.
                loadTableStatistics.checkWhat = nextSequence();
                loadTableStatistics.timeoutWhat = nextSequence();
                statistics.put(key, loadTableStatistics);

                cancelMessages(loadTableStatistics.timeoutWhat);/*移除handler 与loadTableStatistics.timeoutWhat 相关的handler message*/
                scheduleTimeout(loadTarget, loadTableStatistics.timeoutWhat);//本地与服务器数据需要同步

                // Only page 0 is requested here; the response sets the page count and the check
                // cycle requests the rest.
                tableReader.read(loadTarget, 0, "all", updateTime, loadParam.requestConfig);
            } else {/*statistics 中已经包含了 key， 可以认为key已经存在加载对象*/
                LoadTableStatistics loadTableStatistics = statistics.get(key);
                MyLogger.commLog().w("Loading " + loadTableStatistics + " data,please wait for a moment.");
                if (loadTableStatistics != null) {
                    // A repeated load does not restart reading; it only arms another 60 s timeout
                    // under a new code.
                    int what = nextSequence();
                    cancelMessages(what);
                    scheduleTimeout(loadTarget, what);
                }
            }
        }
    }

    /**
     * 加载集中器的单个表
     */
    public final void load(String userName, String serverUserName, String tableName) {
        //得到读表参数
        LoadParam loadParam = LoadParam.getLoadHubSingleTableParam(context, userName, serverUserName, tableName);
        // The stored time is read here, so the -1 lookup in load(LoadParam) is not needed for this
        // path.
        String key = getTargetKey(loadParam.loadTarget);
        /*获取本地记录的时间*/
        long updateTime = UpdateTimeStore.getUpdateTime(context, key);
        // A negative stored time (including -1) is clamped to 0 before the LoadParam is filled in,
        // so load(LoadParam) uses it as given.
        if (updateTime < 0) {
            updateTime = 0;
        }
        loadParam.lastUpdateTime = updateTime;
        load(loadParam);
    }
}
