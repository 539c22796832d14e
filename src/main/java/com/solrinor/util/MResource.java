package com.solrinor.util;

import android.content.Context;

public class MResource {
    /** The id of the resource of the given type ("string", "id" ...) and name in the app's package. */
    public static int getIdByName(Context context, String className, String name) {
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }
}
