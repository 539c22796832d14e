/*
 * Bit flags that can be combined: FLAGS_API | FLAGS_CLOSE_RECOMMEND_SEARCH gives 3.
 */
package com.ex.videosdk.constant;

/**
 * 常量
 */
public class BCVideoSDKConstant {
    public static final int FLAGS_API = 1;

    public static final int FLAGS_CLOSE_RECOMMEND_SEARCH = 1 << 1;



}
