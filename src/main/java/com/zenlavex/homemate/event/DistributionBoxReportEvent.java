package com.zenlavex.homemate.event;

/**
 * 配电箱属性上报(数据已写入本地表)
 */
public class DistributionBoxReportEvent extends BaseEvent {
}
