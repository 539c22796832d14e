package com.zenlavex.homemate.bo.infopush;

import com.zenlavex.homemate.bo.BaseBo;

public class CommonInfoPushMsg extends BaseBo {
}
