/*
 * Serializable type with no fields or methods, carrying only its type.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class OCard implements Serializable {
}
