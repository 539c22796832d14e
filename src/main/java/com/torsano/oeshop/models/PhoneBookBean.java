package com.torsano.oeshop.models;

import java.io.Serializable;

public class PhoneBookBean implements Serializable {
}
