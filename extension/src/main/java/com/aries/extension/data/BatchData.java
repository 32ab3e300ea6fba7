/*
 * Base for batch records; relu turns any negative value into 0.0.
 */
package com.aries.extension.data;

import java.util.Map;

public abstract class BatchData {
    public abstract Map<String, Object> toMap();

    protected double relu(double value) {
        return value < 0 ? 0.0 : value;
    }
}
