/*
 * Creates a LoadMoreCallback for a context, bound to the given Refresher.
 */
package com.renbezo.core;

import android.content.Context;

public interface ControllerFactory {
    LoadMoreCallback createController(Context context, Refresher refresher);
}
