/*
 * Declares the callback that a preview presenter uses to report status and error pairs and to
 * reach a context.
 */
package garrevel.preview.contract;

import android.content.Context;

public class PreviewContract {
    public interface Callback2{
        void onStatusChanged(int status, int error);

        /**
         * 返回上下文
         */
        Context getContext();
    }
}
