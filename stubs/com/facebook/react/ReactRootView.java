// Stand-in for React Native's ReactRootView (RN's runtime needs native libraries): the view a React screen is drawn in. With
// no JS it shows nothing; starting an application starts its instance.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        reactInstanceManager.createReactContextInBackground();
    }

    public void unmountReactApplication() {
    }
}
