/*
 * Static helpers over scan result collections: a plain copy for safe iteration and a copy ordered
 * by signal, strongest first. ScanEngineListener is the shape a result needs for the ordering.
 */
package com.torsano.accesscontrol.util;

import com.torsano.accesscontrol.cnew.helper.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 扫描结果列表的处理
 */
public interface ScanEngine {

    /**
     * 一条扫描结果：地址、信号、时间、名字
     */
    interface ScanEngineListener {
        String getAddress();

        int getRssi();

        long getTime();

        String getName();
    }

    /**
     * 复制当前列表，之后的增删不影响返回值
     */
    static <T> List<T> snapshot(Collection<T> items) {
        return ListUtils.toList(items);
    }

    /**
     * 复制扫描结果并按信号从强到弱排序
     */
    static <T extends ScanEngineListener> List<T> filterByThreshold(Collection<T> results, int mode) {
        // Sorting happens on a fresh list, so the caller's collection keeps its order.
        List<T> list = new ArrayList<>(ListUtils.toList(results));
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                // Reversed subtraction sorts descending: -40 comes before -70 because -70 - (-40)
                // is negative.
                return o2.getRssi() - o1.getRssi();
            }
        });
        return list;
    }
}
