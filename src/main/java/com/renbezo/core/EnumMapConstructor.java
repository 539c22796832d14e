/*
 * Builds an empty EnumMap for Gson from a generic type, taking the enum key class from the type's
 * first type argument.
 */
package com.renbezo.core;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

/**
 * 枚举映射构造器类
 * 用于构造EnumMap类型的对象，确保类型安全的枚举键值映射
 *
 * @param <T> 构造的EnumMap类型
 */
public final class EnumMapConstructor<T> implements ObjectConstructor<T> {
  /**
   * 存储EnumMap的类型信息
   */
  public final Type elementType;

  /**
   * 构造函数
   *
   * @param elementType EnumMap的类型信息
   */
  public EnumMapConstructor(Type elementType) {
    this.elementType = elementType;
  }

  /**
   * 构造方法实现
   * 创建一个EnumMap实例
   *
   * @return 构造的EnumMap对象
   * @throws JsonIOException 当类型信息无效时抛出
   */
  @SuppressWarnings("unchecked")
  @Override public T construct() {
    // A raw EnumMap type carries no key class, so it is rejected here.
    if (!(elementType instanceof ParameterizedType)) {
      throw new JsonIOException("Invalid EnumMap type: " + this.elementType.toString());
    }

    Type elementSuperclass = ((ParameterizedType)this.elementType).getActualTypeArguments()[0];
    // The key argument must be a concrete class: EnumMap<Color, String> yields new
    // EnumMap(Color.class), while a type variable or wildcard throws.
    if (!(elementSuperclass instanceof Class)) {
      throw new JsonIOException("Invalid EnumMap type: " + this.elementType);
    }
    return (T) new EnumMap((Class) elementSuperclass);
  }
}
