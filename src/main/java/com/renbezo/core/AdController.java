/*
 * Contract for an ad that reports a price and can be destroyed.
 */
package com.renbezo.core;

public interface AdController {

    Integer getPrice();
    void destroy();
}
