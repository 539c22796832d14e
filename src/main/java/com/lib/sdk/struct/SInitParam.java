package com.lib.sdk.struct;

public class SInitParam {
}
