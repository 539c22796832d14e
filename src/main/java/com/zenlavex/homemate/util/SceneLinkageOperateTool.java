/*
 * Answers by asking the ProductManage singleton about the gateway uid; the result is that single
 * check.
 */
package com.zenlavex.homemate.util;

import android.content.Context;

import com.zenlavex.homemate.core.product.ProductManage;

/**
 * 情景、联动能否在本地(主机)执行
 */
public class SceneLinkageOperateTool {

    /**
     * 只有Vicenter300主机支持在局域网内直接控制情景
     */
    public static boolean isSupportLocalSceneOperate(Context context, String uid) {
        return ProductManage.getInstance().isVicenter300(uid);
    }
}
