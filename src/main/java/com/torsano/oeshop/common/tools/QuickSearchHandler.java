/*
 * Debounces searches. addTask cancels the pending run, makes the new task current and reschedules
 * 300 ms later on the main looper. When the delay passes, the current task's progress() runs. Its
 * notifyProgressEnd refreshes the UI only while that task is still current. searchComplete is
 * false from the start of a run until the current task reports back.
 */
package com.torsano.oeshop.common.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * 输入即搜：输入停顿后才执行搜索，新的搜索替换还未执行的旧搜索，旧搜索晚到的结果不再显示
 */
public class QuickSearchHandler {
    private static final long SEARCH_DELAY = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchTask currentTask;
    private boolean searchComplete = true;

    private final Runnable runTask = new Runnable() {
        @Override
        public void run() {
            if (currentTask != null) {
                searchComplete = false;
                currentTask.progress();
            }
        }
    };

    public void addTask(SearchTask task) {
        // For example, three keystrokes 100 ms apart each remove the previous post, so only the
        // last task runs, 300 ms after the final key.
        handler.removeCallbacks(runTask);
        task.owner = this;
        currentTask = task;
        handler.postDelayed(runTask, SEARCH_DELAY);
    }

    public void setSearchComplete(boolean complete) {
        this.searchComplete = complete;
    }

    public boolean isSearchComplete() {
        return searchComplete;
    }

    public abstract static class SearchTask {
        private QuickSearchHandler owner;

        /**
         * 执行搜索，结束后调用 notifyProgressEnd
         */
        public abstract void progress();

        /**
         * 在主线程显示搜索结果
         */
        public void refreshUI(Object o) {
        }

        public void notifyProgressEnd(final Object o) {
            // A replaced task's results are dropped here, and again inside the posted runnable,
            // because a newer addTask can arrive between this check and the UI post.
            if (owner == null || owner.currentTask != this) {
                return;
            }
            owner.searchComplete = true;
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (owner.currentTask == SearchTask.this) {
                        refreshUI(o);
                    }
                }
            });
        }
    }
}
