package com.xm.ui.widget.drawgeometry.utils;

public class GeometryUtils {
}
