/*
 * Nests a Result inside a Weather object next to an int error_code, and the Result in turn holds a
 * WeaData, so callers walk getResult() and then getData() to reach the innermost object.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class Weather implements Serializable {
    private int error_code;
    /**
     * Null until setResult is called, so getResult() can return null and a chained getData() call
     * would then throw.
     */
    private Result result;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class WeaData implements Serializable {
    }

    public static class Result implements Serializable {
        private Weather.WeaData data;

        public Weather.WeaData getData() {
            return data;
        }

        public void setData(Weather.WeaData data) {
            this.data = data;
        }

        public String a() {
            return null;
        }
    }
}
