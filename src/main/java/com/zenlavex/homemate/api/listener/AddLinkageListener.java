/*
 * Receives the outcome of saving a linkage: the event, the linkage's id and name, and its
 * conditions and outputs split into added, modified and deleted-by-id lists.
 */
package com.zenlavex.homemate.api.listener;

import com.zenlavex.homemate.bo.LinkageCondition;
import com.zenlavex.homemate.bo.LinkageOutput;
import com.zenlavex.homemate.event.BaseEvent;

import java.util.List;

/**
 * 设置联动结果回调
 */
public interface AddLinkageListener {
    void onResultReturn(BaseEvent baseEvent, String linkageId, String linkageName,
                        List<LinkageCondition> linkageConditions, List<LinkageOutput> linkageOutputs,
                        List<LinkageCondition> modifyConditions, List<LinkageOutput> modifyOutputs,
                        List<String> deleteConditionIds, List<String> deleteOutputIds);
}
