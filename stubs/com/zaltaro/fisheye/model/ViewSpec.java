// Stand-in for the XM fish-eye renderer's view spec (not served).
package com.zaltaro.fisheye.model;

public class ViewSpec {
}
