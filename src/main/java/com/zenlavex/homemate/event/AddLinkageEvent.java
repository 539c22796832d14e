/*
 * Carries the result of adding a linkage. It is built with only cmd, serial, result and uid. The
 * Linkage and the two maps of conditions and outputs are filled in afterwards through setters, and
 * the getters read fixed keys out of those maps.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.Linkage;
import com.zenlavex.homemate.bo.LinkageCondition;
import com.zenlavex.homemate.bo.LinkageOutput;

import java.util.List;
import java.util.Map;

/**
 * 添加联动结果
 */
public class AddLinkageEvent extends BaseEvent {
    private Linkage linkage;
    private Map<String, List<LinkageCondition>> linkageConditionMap;
    private Map<String, List<LinkageOutput>> linkageOutputMap;

    public AddLinkageEvent(int cmd, long serial, int result, String uid) {
        super(cmd, serial, uid, result);
    }

    public Linkage getLinkage() {
        return linkage;
    }

    public void setLinkage(Linkage linkage) {
        this.linkage = linkage;
    }

    public void setLinkageConditionMap(Map<String, List<LinkageCondition>> linkageConditionMap) {
        this.linkageConditionMap = linkageConditionMap;
    }

    public void setLinkageOutputMap(Map<String, List<LinkageOutput>> linkageOutputMap) {
        this.linkageOutputMap = linkageOutputMap;
    }

    public List<LinkageCondition> getLinkageConditionAddList() {
        // Returns null when the map was never set and also when the linkageConditionAddList key is
        // absent, so a caller cannot tell the two cases apart.
        return linkageConditionMap != null ? linkageConditionMap.get("linkageConditionAddList") : null;
    }

    public List<LinkageOutput> getLinkageOutputAddList() {
        return linkageOutputMap != null ? linkageOutputMap.get("linkageOutputAddList") : null;
    }
}
