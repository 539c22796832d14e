/*
 * Keeps its own copy of the given type ids. On each getItems call it walks them in order: if it
 * reaches the cached id first, it returns the cached loader; otherwise the first id that create
 * maps builds a new loader, which becomes the cache. Null and unknown ids are skipped, and
 * SdkException is thrown when no id yields a loader.
 */
package com.renbezo.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 横幅/激励广告的来源: 按下发的广告类型 id 顺序, 取第一个有实现的 (1 优量汇, 4 芒果).
 */
public class DefaultAdStrategy implements ItemSource {
    private final List<Integer> selectedIds = new ArrayList<>();
    private RewardAdApi current;
    private Integer currentId;

    @Override
    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds.clear();
        if (selectedIds != null) {
            this.selectedIds.addAll(selectedIds);
        }
    }

    @Override
    public RewardAdApi getItems() throws SdkException {
        for (Integer id : selectedIds) {
            if (id == null) {
                continue;
            }
            // With ids [7, 1], every call after the first returns the same loader built for 1.
            if (id.equals(currentId)) {
                return current;
            }
            RewardAdApi item = create(id);
            if (item != null) {
                currentId = id;
                current = item;
                return item;
            }
        }
        throw new SdkException("no banner adv for " + selectedIds);
    }

    private RewardAdApi create(int id) {
        switch (id) {
            case 1:
                return new UnionBannerAdLoader();
            case 4:
                return new MgBannerAd();
            default:
                return null;
        }
    }
}
