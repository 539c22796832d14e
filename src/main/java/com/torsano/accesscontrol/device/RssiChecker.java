package com.torsano.accesscontrol.device;

/**
 * 信号判断：有足够多次读数不弱于阈值即为靠近。读数为0的位置表示没有读数，不计入
 */
public class RssiChecker {
    private final int minCount;
    private final int threshold;

    /**
     * @param minCount  至少需要的达标读数次数
     * @param threshold 信号阈值(dBm)
     */
    public RssiChecker(int minCount, int threshold) {
        this.minCount = minCount;
        this.threshold = threshold;
    }

    public boolean check(long[] times, double[] rssis) {
        int count = 0;
        for (double rssi : rssis) {
            if (rssi != 0 && rssi >= threshold) {
                count++;
            }
        }
        return count >= minCount;
    }
}
