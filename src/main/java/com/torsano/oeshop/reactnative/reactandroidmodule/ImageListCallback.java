/*
 * Holds a list of image strings as a serializable value object.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import java.io.Serializable;
import java.util.List;

public class ImageListCallback implements Serializable {
    public List<String> images;
}
