/*
 * Table of LinkageOutput rows keyed by linkageOutputId.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.LinkageOutput;

import java.util.List;

public class LinkageOutputDao extends BaseDao<LinkageOutput> {
    public LinkageOutputDao() {
        super(LinkageOutput.class, LinkageOutput::getLinkageOutputId);
    }

    public void delLinkageOutputs(List<String> linkageOutputIds) {
        // Expects a non-null list. Each id is removed outright, and null ids are skipped.
        for (String id : linkageOutputIds) {
            deleteById(id);
        }
    }
}
