/*
 * Marker contract: an ad listener is a RefreshComponent and adds no methods of its own.
 */
package com.renbezo.core;

public interface AdListener extends RefreshComponent {
}
