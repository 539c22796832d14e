// Stand-in for React Native's ReactApplicationContext (RN's runtime needs native libraries): the React context on the
// application context, given to every native module.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
