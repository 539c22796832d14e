package com.lib.sdk.struct;

public class MultiLensParam {
}
