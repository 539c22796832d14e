/*
 * Table of LinkageCondition rows keyed by linkageConditionId.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.LinkageCondition;

import java.util.List;

public class LinkageConditionDao extends BaseDao<LinkageCondition> {
    public LinkageConditionDao() {
        super(LinkageCondition.class, LinkageCondition::getLinkageConditionId);
    }

    public void delLinkageConditions(List<String> linkageConditionIds) {
        // The list must be non-null; null or unknown ids are skipped by deleteById.
        for (String id : linkageConditionIds) {
            deleteById(id);
        }
    }
}
