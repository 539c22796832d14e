package com.torsano.oeshop.models;

import java.io.Serializable;

public class AccountLogoutCheckResponse implements Serializable {
}
