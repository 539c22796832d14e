/*
 * Enumerates the page and label flags handed to the statistics reporter, each pairing a string
 * code with a rank exposed through FlagRankable. Codes are not unique: several PAGE_ and LABEL_
 * constants share a code, so the code alone does not identify a constant.
 */
package com.torsano.oeshop.common.tools.statistic;

import com.torsano.statistics.reporting.StatisticReporter;

import java.io.Serializable;

public enum Flag implements StatisticReporter.FlagRankable,Serializable{


    /**
     * Top-level tab pages have rank 0; PAGE_OTHER is the page that getStaticManager sets as
     * current.
     */
    PAGE_MANAGER("home", 0),
    PAGE_LIFE("life", 0),
    PAGE_SOFICE("house", 0),
    PAGE_MY("my", 0),
    PAGE_OTHER("other", 0),

    /**
     * Rank 2 page codes; PAGE_MAIN and PAGE_COMMON share codes 1 and 2 with LABEL_HOUSE and
     * LABEL_UNIT_NEWS.
     */
    PAGE_MAIN("1", 2),
    PAGE_COMMON("2", 2),
    PAGE_CROWD_LIST("16", 2),
    PAGE_CROWD_DETAIL("17", 2),
    PAGE_CROWD_PAYMENT("19", 2),

    LABEL_HOUSE("1", 2),
    LABEL_UNIT_NEWS("2", 2),
    LABEL_REPAIR("3", 2),
    LABEL_COMPLAINT("4", 2),
    LABEL_PROPERTY_FEE("5", 2),
    LABEL_OPEN_RED("6", 2),
    LABEL_VISITOR("7", 2),
    LABEL_SURPLUS_PARK("8", 2),
    LABEL_CAR_LOCK("9", 2),
    LABEL_ONE_DOOR("10", 2),
    LABEL_UPLOAD_PLATE("11", 2),
    LABEL_BILL("12", 2),
    LABEL_RENT_CAR("13", 2),
    LABEL_CARS("14", 2),
    LABEL_OPEN_DOOR("15", 2),
    LABEL_OPEN_LIFT("16", 2),
    LABEL_VISITOR_VIDEO("17", 2),
    LABEL_VISITOR_CAR("18", 2),
    LABEL_EXTEND_FEE("19", 2),
    LABEL_TRANS_SERVICE("20", 2),
    LABEL_SHAKE_TREE("21", 2),
    LABEL_YIMAO("26", 2),
    LABEL_HIPLAY("27", 2),
    LABEL_SURROUND("28", 2),
    LABEL_SHOP("29", 2),
    LABEL_MY_ORDER("31", 2),
    LABEL_PROPERTY_NEWS("32", 2),
    LABEL_HOT_NEWS("33", 2),
    LABEL_MY_ASSET("34", 2),
    LABEL_ALL_SERVICE("35", 2),
    LABEL_HOME_ADVERT("36", 2),
    LABEL_HOME_SHORT_MOVIE("37", 2),



    /**
     * Shop flow steps carry rising ranks, from list at 2 through detail, cart and statement up to
     * payment at 6; TYPE_PAYMENT is the flag ActivityActionHandle pushes for payment pages.
     */
    LABEL_SHOPPING_CART("shopping_cart_list", 4),
    TYPE_GOODS_LIST("list", 2),
    TYPE_GOODS_DETAIL("detail", 3),
    TYPE_STATEMENT("statement", 5),
    TYPE_PAYMENT("pay_record", 6);





    /**
     * Public and non-final, so an assignment changes the value for every user of that constant.
     */
    public String flag;
    public int rank;

    private Flag(String flag, int rank) {
        this.rank = rank;
        this.flag = flag;
    }

    @Override
    public int getRank() { return rank; }
    @Override
    public String getFlag() { return flag; }
}
