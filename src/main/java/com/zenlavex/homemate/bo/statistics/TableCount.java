package com.zenlavex.homemate.bo.statistics;

import com.zenlavex.homemate.bo.BaseBo;

public class TableCount extends BaseBo {
}
