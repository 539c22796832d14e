package com.zenlavex.homemate.bo.clotheshorse;

import com.zenlavex.homemate.bo.BaseBo;

public class ClotheShorseAllStatus extends BaseBo {
}
