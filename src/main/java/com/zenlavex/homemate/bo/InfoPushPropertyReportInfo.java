package com.zenlavex.homemate.bo;

public class InfoPushPropertyReportInfo extends BaseBo {
}
