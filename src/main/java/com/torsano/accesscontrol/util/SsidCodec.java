package com.torsano.accesscontrol.util;

public class SsidCodec {
}
