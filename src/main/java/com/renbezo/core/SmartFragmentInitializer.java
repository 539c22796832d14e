package com.renbezo.core;

/**
 * Single callback taking the SmartFragmentData subtype T.
 */
public interface SmartFragmentInitializer<T extends SmartFragmentData> {
    void initSmartFragmentData(T smartFragmentState);
}
