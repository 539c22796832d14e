/*
 * Supplies Gson with empty ConcurrentSkipListMap instances through one shared, stateless
 * constructor object.
 */
package com.renbezo.core;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 并发跳表映射构造器类
 * 该类用于构造线程安全的ConcurrentSkipListMap实例
 */
public final class ConcurrentSkipListMapConstructor implements ObjectConstructor {
  
  /** 单例实例 */
  public static final ConcurrentSkipListMapConstructor INSTANCE = new ConcurrentSkipListMapConstructor();
  
  /**
   * 获取单例实例
   * @param <T> 泛型类型参数
   * @return ConcurrentSkipListMapConstructor的单例实例
   */
  public static <T extends ObjectConstructor<?>> T getInstance() {
    // Unchecked cast: the caller picks T, so a mismatched target type only fails where the result
    // is used.
    return (T) INSTANCE;
  }
  
  /**
   * 创建一个新的ConcurrentSkipListMap实例
   * @return 新创建的ConcurrentSkipListMap实例
   */
  public ConcurrentSkipListMap<?, ?> createMap() {
    // Each call returns a new empty map sorted by natural key order, so keys must be mutually
    // Comparable, and null keys or values are rejected by put.
    return new ConcurrentSkipListMap();
  }
  
  /**
   * 实现ObjectConstructor接口的构造方法
   * 委托给createMap方法来创建实际的对象
   * @return 新创建的ConcurrentSkipListMap实例
   */
  @Override
  public Object construct() {
    return this.createMap();
  }
}
