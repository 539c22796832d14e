/*
 * Shared cache of list positions keyed by a type string and of red info records keyed by their red
 * id, reached through getInstance.
 */
package com.torsano.commerce.helper;

import com.torsano.commerce.models.AroundCouponDetail;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class CouponCache {
    public static WeakReference<CouponCache> instance;

    /**
     * The instance is held only weakly, so once no caller keeps a reference it can be collected,
     * and the next call starts an empty cache with the stored entries lost.
     */
    public static CouponCache getInstance() {
        CouponCache cache = instance == null ? null : instance.get();
        if (cache == null) {
            cache = new CouponCache();
            instance = new WeakReference<>(cache);
        }
        return cache;
    }

    private HashMap<String, Integer> positions = new HashMap<>();
    private HashMap<String, AroundCouponDetail.RedInfo> redInfos = new HashMap<>();

    private CouponCache() {
    }

    public void putPosition(String type, int pos) {
        positions.put(type, pos);
    }

    /**
     * Returns -1 for a type that was never stored.
     */
    public int getPosition(String type) {
        return positions.get(type) == null ?
                -1 : positions.get(type);
    }

    public void putRedInfo(AroundCouponDetail.RedInfo redPkt) {
        // A record whose red id is already present replaces the earlier one.
        redInfos.put(redPkt.getRedId(), redPkt);
    }

    public void putRedInfos(List<AroundCouponDetail.RedInfo> redPkts) {
        for (AroundCouponDetail.RedInfo r : redPkts) {
            putRedInfo(r);
        }
    }

    public AroundCouponDetail.RedInfo getRedInfo(String id) {
        return redInfos.get(id);
    }

    /**
     * Only red info records are dropped; stored positions remain.
     */
    public void clear(){
        redInfos.clear();
    }

}
