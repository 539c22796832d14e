package com.torsano.oeshop.models;

/**
 * 立即购买的结算单: 与 com.torsano.commerce.models.ShopCarSettlementModel 是同一个结算单, 结算页按那个类读它.
 */
public class ShopCarSettlementModel extends com.torsano.commerce.models.ShopCarSettlementModel {
}
