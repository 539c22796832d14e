package com.xm.ui.widget.drawgeometry.model;

public class GeometryInfo {
}
