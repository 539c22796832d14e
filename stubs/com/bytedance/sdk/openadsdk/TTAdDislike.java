// Stand-in for the Pangle (CSJ) ad SDK (not served): the dislike dialog's callback type.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean isModify);

        void onCancel();

        void onShow();
    }
}
