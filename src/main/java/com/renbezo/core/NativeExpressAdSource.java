/*
 * Keeps its own copy of the given ad type ids. On every getItems call it scans them in order: if
 * the scan reaches the cached id first, it returns the cached AdProvider; otherwise it builds one
 * for the first id create knows and caches it. Null and unknown ids are skipped, and SdkException
 * is thrown if no id gives a provider.
 */
package com.renbezo.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告的来源: 按下发的广告类型 id 顺序, 取第一个有实现的 (1 优量汇, 4 芒果).
 */
public class NativeExpressAdSource implements SelectableItemSource {
    private final List<Integer> selectedIds = new ArrayList<>();
    private AdProvider current;
    private Integer currentId;

    @Override
    public void setSelectedIds(List<Integer> selectedIds) {
        // Clearing first means a null list leaves no ids, so the next getItems throws.
        this.selectedIds.clear();
        if (selectedIds != null) {
            this.selectedIds.addAll(selectedIds);
        }
    }

    @Override
    public AdProvider getItems() throws SdkException {
        for (Integer id : selectedIds) {
            if (id == null) {
                continue;
            }
            if (id.equals(currentId)) {
                return current;
            }
            AdProvider item = create(id);
            if (item != null) {
                currentId = id;
                current = item;
                return item;
            }
        }
        throw new SdkException("no native express adv for " + selectedIds);
    }

    private AdProvider create(int id) {
        switch (id) {
            case 1:
                return new UnionNativeExpressAd();
            case 4:
                return new NativeExpressAdLoader();
            default:
                return null;
        }
    }
}
