/*
 * Passes a load request to the LoadTable singleton for the context it was created with.
 */
package com.zenlavex.homemate.core.load;

import android.content.Context;

import com.zenlavex.homemate.core.load.loadtable.LoadTable;

/**
 * 按读表参数加载数据
 */
public class LoadManager {
    private final Context context;

    public LoadManager(Context context) {
        this.context = context;
    }

    public void load(LoadParam loadParam) {
        LoadTable.getInstance(context).load(loadParam);
    }
}
