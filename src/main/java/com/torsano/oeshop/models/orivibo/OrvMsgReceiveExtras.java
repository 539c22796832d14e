package com.torsano.oeshop.models.orivibo;

import java.io.Serializable;

public class OrvMsgReceiveExtras implements Serializable {
}
