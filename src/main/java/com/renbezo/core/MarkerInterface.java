package com.renbezo.core;

/** @noinspection unused, EmptyMethod*/
public interface MarkerInterface {
    // 标记接口
}
