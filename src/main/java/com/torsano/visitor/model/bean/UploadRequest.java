package com.torsano.visitor.model.bean;

import java.io.Serializable;

public class UploadRequest implements Serializable {
}
