/*
 * Flags repeat calls that use the same key within about one second. Each call raises that key's
 * count under a lock, and a pooled task lowers it again a second later. The task drops the key
 * once its count falls back to zero.
 */
package com.zaltaro;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ClickCounter {
    private static ClickCounter instance;
    /**
     * Maps each key to the number of its calls still inside their one-second window. Reads and
     * writes both synchronize on this map.
     */
    private Map<Object,AtomicInteger> counters= new HashMap<>();

    private ClickCounter() {
    }

    public static ClickCounter getInstance() {
        synchronized (ClickCounter.class){
            if (instance==null){
                instance =new ClickCounter();
            }
            return instance;
        }
    }

    private ExecutorService executor = Executors.newFixedThreadPool(1000);

    public boolean isRepeatClick(Object key) {
        AtomicInteger atomicInteger;
        boolean repeat;
        synchronized (counters) {
            if (!counters.containsKey(key)) {
                atomicInteger = new AtomicInteger(0);
                counters.put(key, atomicInteger);
            } else {
                atomicInteger = counters.get(key);
            }
            // The check is true while an earlier call's window is still open. For example, two
            // calls 300 ms apart raise the count to 2, so the second call returns true.
            repeat = atomicInteger.incrementAndGet() > 1;
        }
        AtomicInteger finalAtomicInteger = atomicInteger;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                synchronized (counters) {
                    int integer = finalAtomicInteger.decrementAndGet();
                    System.out.println("MoreClickManager decrementAndGet:" + integer);
                    // Removing the key at zero lets the next call start a fresh counter. The
                    // removal runs under the same lock as the increment, so a concurrent call
                    // never raises a counter that has already been dropped.
                    if (integer == 0) {
                        counters.remove(key);
                    }
                }
            }
        });
        return repeat;
    }
}
