package com.renbezo.core;

import com.ex.videosdk.refresh.OnLoadMoreListener;

/**
 * Joins OnLoadMoreListener and RefreshListener into one type, so a single object can serve as both.
 */
public interface CompositeCallback extends OnLoadMoreListener, RefreshListener {
}
