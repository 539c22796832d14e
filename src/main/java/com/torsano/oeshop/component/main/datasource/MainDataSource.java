/*
 * Supplies the main screen: it emits filter groups wrapped in a base response and records a state
 * for a given position.
 */
package com.torsano.oeshop.component.main.datasource;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.component.main.model.FilterGroup;
import rx.Observable;

public interface MainDataSource {
    Observable<BaseResponse<FilterGroup>> fetchMainData();

    void updateState(int pos, int state);
}
