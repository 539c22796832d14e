/*
 * Holds a partition count and a list of Partition entries. getPartitions returns the list itself,
 * so callers fill or change it in place.
 */
package com.lib.funsdk.support.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's "StorageInfo": its partitions, sizes as hex strings.
 */
public class StorageInfo {
    public static final String CONFIG_NAME = "StorageInfo";
    /**
     * A separate field, not derived from the size of the list.
     */
    public int PartNumber;
    private final List<Partition> partitions = new ArrayList<>();

    public String getConfigName() {
        return CONFIG_NAME;
    }

    public List<Partition> getPartitions() {
        return partitions;
    }

    public static class Partition {
        public boolean IsCurrent;
        public int DirverType;
        public String TotalSpace;
        public String RemainSpace;
    }
}
