// Stand-in for the xpopup helper library's DensityUtils (outside library, not served): dp to px.
package com.core;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
