/*
 * Empty marker interface that declares no calls of its own.
 */
package com.torsano.oeshop.api;

public interface BaseApi {
}
