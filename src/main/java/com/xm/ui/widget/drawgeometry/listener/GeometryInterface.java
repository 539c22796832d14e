/*
 * Lets a caller hand a shape its points and read them back, as a vertex list or as an array.
 */
package com.xm.ui.widget.drawgeometry.listener;

import com.xm.ui.widget.drawgeometry.model.GeometryPoints;

import java.util.List;

public interface GeometryInterface {
    void setGeometryPoints(GeometryPoints[] points);

    List<GeometryPoints> getVertex();

    GeometryPoints[] getAllPoints();
}
