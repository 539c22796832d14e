/*
 * SmartRefreshLayout uses this on attach to build a header when none was declared.
 */
package com.ex.videosdk.refresh;

import android.content.Context;

import com.renbezo.core.RefreshComponent;
import com.renbezo.core.Refresher;

/**
 * 默认刷新头的创建器
 */
public interface RefreshHeaderCreator {
    RefreshComponent createHeader(Context context, Refresher refresher);
}
