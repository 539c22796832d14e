/*
 * Carries one face operation as four strings: an area, an id, a pic and an operate value. The
 * fields are public, so they can be set directly as well as through the setters, and none of them
 * is validated.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class FaceRequest implements Serializable {
    public String area;
    public String id;
    public String pic;
    public String operate;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }
}
