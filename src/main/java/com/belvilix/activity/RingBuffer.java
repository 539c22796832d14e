/*
 * Fixed-size circular buffer: start marks the oldest slot and size the filled count, so offer and
 * toArray index modulo the capacity.
 */
package com.belvilix.activity;

/**
 * Keeps the last capacity values offered, oldest first.
 */
public class RingBuffer<T> {
    private final Object[] items;
    private int start;
    private int size;

    public RingBuffer(int capacity) {
        items = new Object[capacity];
    }

    public void offer(T item) {
        if (size < items.length) {
            items[(start + size) % items.length] = item;
            size++;
        } else {
            // When full, overwrite the oldest slot, then advance start; capacity 3 holding a,b,c
            // then offered d gives slots d,b,c with start 1, read as b,c,d.
            items[start] = item;
            start = (start + 1) % items.length;
        }
    }

    public Object[] toArray() {
        Object[] array = new Object[size];
        for (int i = 0; i < size; i++) {
            array[i] = items[(start + i) % items.length];
        }
        return array;
    }
}
