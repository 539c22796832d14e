package com.torsano.oeshop.models;

import java.io.Serializable;

public class NewNoticeBean implements Serializable {
}
