package com.torsano.oepay.http;

import java.io.Serializable;

public class HttpRequester implements Serializable {
}
