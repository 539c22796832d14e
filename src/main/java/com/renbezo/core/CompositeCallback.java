package com.renbezo.core;

/**
 * Joins BaseCallback and RefreshListener into one type, so a single object can serve as both.
 */
public interface CompositeCallback extends BaseCallback, RefreshListener {
}
