/*
 * Declares untyped accessors for the application and for its context.
 */
package com.torsano.cbase.di;

public interface ComponentProvider {
    Object provideApplication();

    Object provideContext();
}
