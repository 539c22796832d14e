/*
 * Lets an item report an int fragment type; PagerItem implements it.
 */
package com.renbezo.core;

public interface FragmentTyped {
    int getFragmentType();
}
