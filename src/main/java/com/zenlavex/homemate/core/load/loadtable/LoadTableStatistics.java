/*
 * Tracks the progress of one table-loading run. It records which page indexes have arrived, the
 * total page count learned from the first page, whether any data came back, the newest update
 * time, and a start time for the 60-second timeout. readPages is a CopyOnWriteArraySet so that
 * pages can be recorded while other threads check completion. collectUnreadPages and
 * getUnreadPages are synchronized around the list of pages that are still missing. Pages are
 * numbered from 0 to totalPage - 1.
 */
package com.zenlavex.homemate.core.load.loadtable;

import com.zenlavex.homemate.core.load.LoadTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 一次读表的进度:已读的页、总页数和超时
 */
public class LoadTableStatistics {
    /**
     * 读表超过60秒视为超时
     */
    private static final long TIMEOUT = 60 * 1000;

    public final LoadTarget loadTarget;
    /**
     * 本次读表使用的更新时间
     */
    public final long updateTime;
    /**
     * Must be set when the load starts. While it is 0, isTimeout returns true.
     */
    public long startTime;
    public int checkWhat;
    public int timeoutWhat;
    /**
     * 0表示还不知道总页数(第一页未读到)
     */
    public int totalPage;
    /**
     * 读到的数据中最新的更新时间(秒)
     */
    public long latestUpdateTime;
    private boolean hasData;
    private final Set<Integer> readPages = new CopyOnWriteArraySet<>();
    /**
     * Rebuilt by collectUnreadPages and read only through getUnreadPages. Both methods lock this
     * object.
     */
    private final List<Integer> unreadPages = new ArrayList<>();

    public LoadTableStatistics(LoadTarget loadTarget, long updateTime) {
        this.loadTarget = loadTarget;
        this.updateTime = updateTime;
    }

    public boolean isPageProcessed(int pageIndex) {
        return readPages.contains(pageIndex);
    }

    public void addReadPage(int pageIndex) {
        readPages.add(pageIndex);
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setLatestUpdateTime(long latestUpdateTime) {
        // Only raises the value. For example, 5 followed by 3 leaves 5.
        this.latestUpdateTime = Math.max(this.latestUpdateTime, latestUpdateTime);
    }

    /**
     * 所有页都已读到
     */
    public boolean isFinished() {
        // An unknown total (0) never counts as finished, even if pages have been recorded.
        if (totalPage <= 0) {
            return false;
        }
        // For example, with totalPage 3 and pages {0, 2} read, page 1 is missing and the result is
        // false.
        for (int pageIndex = 0; pageIndex < totalPage; pageIndex++) {
            if (!readPages.contains(pageIndex)) {
                return false;
            }
        }
        return true;
    }

    public boolean isTimeout() {
        // The elapsed time is measured from startTime, so this is only meaningful after startTime
        // has been assigned.
        return System.currentTimeMillis() - startTime > TIMEOUT;
    }

    /**
     * 还没有读到第一页,不知道总页数
     */
    public boolean needReadFirstPage() {
        return totalPage <= 0;
    }

    public synchronized void collectUnreadPages() {
        unreadPages.clear();
        // With totalPage still 0 the list stays empty, so the first page has to be requested on
        // its own.
        for (int pageIndex = 0; pageIndex < totalPage; pageIndex++) {
            if (!readPages.contains(pageIndex)) {
                unreadPages.add(pageIndex);
            }
        }
    }

    public synchronized List<Integer> getUnreadPages() {
        // A copy is returned so the caller can iterate over it while another thread rebuilds the
        // list.
        return new ArrayList<>(unreadPages);
    }

    /**
     * 所有页都读到,或者服务器没有新数据时,本地数据是最新的
     */
    public boolean isLatest() {
        // hasData starts out false, so this returns true until setHasData(true) is called.
        return isFinished() || !hasData;
    }

    @Override
    public String toString() {
        return "LoadTableStatistics{loadTarget=" + loadTarget + ", totalPage=" + totalPage + ", readPages=" + readPages
                + ", latestUpdateTime=" + latestUpdateTime + '}';
    }
}
