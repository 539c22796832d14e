/*
 * Contract for fetching items, which may throw SdkException, and for recording the selected
 * positions.
 */
package com.renbezo.core;

import java.util.List;

public interface ItemSelector {
    AdSdkApi getItems() throws SdkException;
    void setSelectedPositions(List<Integer> list);
}
