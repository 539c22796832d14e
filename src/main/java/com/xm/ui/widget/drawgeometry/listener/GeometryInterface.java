package com.xm.ui.widget.drawgeometry.listener;

public interface GeometryInterface {
}
