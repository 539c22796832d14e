/*
 * Serializable response holding an int result, a desc text and a nested MediaRedDetail whose only
 * field is red_id.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class MediaRedPack implements Serializable {
    private int result;
    private String desc;
    /**
     * Stays null until setRedDetail runs; red_id is reached only through this object.
     */
    private MediaRedPack.MediaRedDetail redDetail;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public MediaRedPack.MediaRedDetail getRedDetail() {
        return redDetail;
    }

    public void setRedDetail(MediaRedPack.MediaRedDetail redDetail) {
        this.redDetail = redDetail;
    }

    public static class MediaRedDetail implements Serializable {
        private String red_id;

        public String getRed_id() {
            return red_id;
        }

        public void setRed_id(String red_id) {
            this.red_id = red_id;
        }
    }
}
