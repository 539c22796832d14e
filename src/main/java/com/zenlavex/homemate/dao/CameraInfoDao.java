/*
 * Table of CameraInfo rows keyed by cameraInfoId, with only the shared BaseDao operations.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.CameraInfo;

public class CameraInfoDao extends BaseDao<CameraInfo> {
    public CameraInfoDao() {
        super(CameraInfo.class, CameraInfo::getCameraInfoId);
    }
}
