/*
 * Extends BaseModel with three package-private int counts and no accessors.
 */
package com.torsano.oeshop.models;

import com.torsano.cbase.http.BaseModel;

public class CrowdBuyLimitModel extends BaseModel {

    int maxCount;
    int buyCount;
    int remainCount;
}
