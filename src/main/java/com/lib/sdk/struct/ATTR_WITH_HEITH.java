package com.lib.sdk.struct;

public class ATTR_WITH_HEITH {
}
