package com.lib.sdk.struct;

public class SDK_SearchByTime {
}
