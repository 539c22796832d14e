/*
 * Gson number strategy that turns each JSON number into the narrowest fitting Java type.
 */
package com.renbezo.core;

import com.google.gson.ToNumberStrategy;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Reads decimals as double, integers outside the int range as long, other integers as int.
 */
public class LenientNumberStrategy implements ToNumberStrategy {

    @Override
    public Number readNumber(JsonReader reader) throws IOException {
        // The number is read as text and parsed as BigDecimal, so its digits and scale are intact
        // before the type is chosen.
        String value = reader.nextString();
        BigDecimal num = new BigDecimal(value);
        // Only a positive scale counts as a decimal: "1.50" (scale 2) and "3.0" (scale 1) become
        // double. "1e3" has scale -3, so it is treated as the integer 1000 and returned as int.
        if (num.scale() > 0) {
            return num.doubleValue();
        } else if (num.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) > 0
                || num.compareTo(BigDecimal.valueOf(Integer.MIN_VALUE)) < 0) {
            // For example, 3000000000 is above Integer.MAX_VALUE (2147483647) and comes back as
            // Long.
            return num.longValue();
        } else {
            return num.intValue();
        }
    }
}
