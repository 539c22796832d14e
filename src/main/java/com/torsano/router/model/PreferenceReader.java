/*
 * Reads one preference by passing the key and default to the PreferenceStore bound to
 * RouterContext's context.
 */
package com.torsano.router.model;

import com.torsano.lib.util.PreferenceStore;
import com.torsano.router.RouterContext;

public class PreferenceReader {

    public static Object getPreference(String key, Object defaultValue) {
        return PreferenceStore.getInstance(RouterContext.getContext()).get(key, defaultValue);
    }
}
