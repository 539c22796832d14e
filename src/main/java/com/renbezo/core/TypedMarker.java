/*
 * Empty generic marker: it declares no methods, so T only tags implementing types.
 */
package com.renbezo.core;

public interface TypedMarker<T> {
}
