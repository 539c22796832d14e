package com.torsano.commerce.models;

/**
 * 收货地址: 与 com.torsano.oeshop.models.UserAddress 是同一个地址, 结算页和地址列表按那个类读写它.
 */
public class UserAddress extends com.torsano.oeshop.models.UserAddress {
}
