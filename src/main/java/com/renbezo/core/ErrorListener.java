/*
 * Single callback through which an ad failure is delivered as an AdFailure.
 */
package com.renbezo.core;

public interface ErrorListener {
    void onAdError(AdFailure error);
}
