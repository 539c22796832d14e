package com.renbezo.core;

import java.util.List;

public interface SelectableItemSource {

    /**
     * 设置选中id
     * @param selectedIds 选中id
     */
    void setSelectedIds(List<Integer> selectedIds);


    /**
     * 获取所有项
     * @return 所有项
     */
    AdProvider getItems() throws SdkException;
}
