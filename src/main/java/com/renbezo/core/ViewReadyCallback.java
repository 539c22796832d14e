/*
 * Called with a context and a view once that view is ready.
 */
package com.renbezo.core;

import android.content.Context;
import android.view.View;

public interface ViewReadyCallback {
    public void onViewReady(Context context, View view);
}
