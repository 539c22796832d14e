package com.torsano.oeshop.models;

import java.io.Serializable;

public class ImageUploadStatus implements Serializable {
}
