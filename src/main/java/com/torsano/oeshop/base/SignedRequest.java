/*
 * Base request with a public SignKeyType selector that defaults to 0.
 */
package com.torsano.oeshop.base;

import com.torsano.cbase.http.BaseRequest;

public class SignedRequest extends BaseRequest {
    public int SignKeyType = 0;
}
