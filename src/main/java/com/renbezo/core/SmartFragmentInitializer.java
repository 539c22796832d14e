package com.renbezo.core;

/**
 * Single callback taking the FragmentTyped subtype T.
 */
public interface SmartFragmentInitializer<T extends FragmentTyped> {
    void initSmartFragmentData(T smartFragmentState);
}
