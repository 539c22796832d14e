/*
 * Carries the reply to a distribution box data query for a uid, holding a single
 * DistributionBoxData object in addition to the cmd, serial and result inherited from BaseEvent.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.DistributionBoxData;

public class DistributionBoxDataQueryEvent extends BaseEvent {
    private DistributionBoxData distributionBoxData;

    public DistributionBoxDataQueryEvent(int cmd, long serial, String uid, int result, DistributionBoxData distributionBoxData) {
        super(cmd, serial, uid, result);
        this.distributionBoxData = distributionBoxData;
    }

    public DistributionBoxData getDistributionBoxData() {
        return distributionBoxData;
    }
}
