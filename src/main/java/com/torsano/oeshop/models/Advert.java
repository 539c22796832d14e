/*
 * Serializable type with no fields; the String constructor ignores its argument.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class Advert implements Serializable {

    public Advert() {
    }

    public Advert(String arg0) {
    }
}
