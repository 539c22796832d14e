package com.torsano.oeshop.component.main.datasource;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.component.main.c.FilterGroup;

/**
 * Supplies the main screen's filter data and takes state updates by position.
 */
public interface MainDataSource {
    h.a_2<BaseResponse<FilterGroup>> fetchMainData();

    void updateState(int pos, int state);
}
