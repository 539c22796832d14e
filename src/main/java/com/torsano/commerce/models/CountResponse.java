/*
 * Wraps a single int count, which reads 0 if never set.
 */
package com.torsano.commerce.models;

import java.io.Serializable;

/**
 * 数量, 如购物车商品数
 */
public class CountResponse implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }
}
