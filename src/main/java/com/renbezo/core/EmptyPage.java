/*
 * Popup page whose content is the empty-state layout resource.
 */
package com.renbezo.core;

import com.ex.videosdk.R;

public final class EmptyPage extends BasePopup {
    @Override
    public int getLayoutId() {
        return R.layout.layout_empty;
    }
}
