package com.torsano.accesscontrol.cnew.helper;

import com.torsano.accesscontrol.util.ScanEngine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 扫描记录列表工具
 */
public class ListUtils {

    /**
     * 扫描记录
     */
    public interface ScanRecordLike extends ScanEngine.ScanEngineListener {
    }

    /**
     * 复制为新列表，集合为 null 时返回空列表
     */
    public static <T> List<T> toList(Collection<T> items) {
        return items == null ? new ArrayList<T>() : new ArrayList<>(items);
    }
}
