/*
 * Table of Linkage rows keyed by linkageId, with sequence bounds computed over one family's
 * linkages.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.Linkage;

import java.util.List;

public class LinkageDao extends BaseDao<Linkage> {
    public LinkageDao() {
        super(Linkage.class, Linkage::getLinkageId);
    }

    /**
     * 家庭里联动的最大显示顺序,没有联动时为0
     */
    public int selMaxSequence(String familyId) {
        // Starting at 0 means negative sequences still report 0; sequences 3 and 7 give 7.
        int max = 0;
        for (Linkage linkage : selFamilyLinkages(familyId)) {
            max = Math.max(max, linkage.getSequence());
        }
        return max;
    }

    public int selMinSequence(String familyId) {
        List<Linkage> linkages = selFamilyLinkages(familyId);
        // Starting at MAX_VALUE lets the first linkage set the minimum. Sequences 3 and 7 give 3,
        // and no linkages give 0.
        int min = linkages.isEmpty() ? 0 : Integer.MAX_VALUE;
        for (Linkage linkage : linkages) {
            min = Math.min(min, linkage.getSequence());
        }
        return min;
    }

    public List<Linkage> selFamilyLinkages(final String familyId) {
        return select(linkage -> familyId != null && familyId.equals(linkage.getFamilyId()));
    }
}
