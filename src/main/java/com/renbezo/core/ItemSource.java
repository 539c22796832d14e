/*
 * Contract for a source that accepts selected ids and returns its items as a RewardAdApi, possibly
 * throwing SdkException.
 */
package com.renbezo.core;

import java.util.List;

public interface ItemSource {

    void setSelectedIds(List<Integer> selectedIds);

    RewardAdApi getItems() throws SdkException;
}
