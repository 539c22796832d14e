// Stand-in for the MgMobi ad SDK (not served): the banner ad listener (the app overrides nothing in it).
package com.mgmobi.interfaces;

public interface OnBannerAdListener {
}
