/*
 * Wraps a plain Dialog with a translucent style and no title, built from a waiting layout. show()
 * empties its text view every time before showing, and the other methods pass straight through to
 * the dialog.
 */
package com.torsano.oeshop.component.video.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.torsano.oeshop.R;

public class WaitingDialog {
    private Dialog dialog = null;
    private TextView textView = null;

    public WaitingDialog(Context context){
        dialog = new Dialog(context,R.style.dialog_translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_waiting);
        textView = (TextView)dialog.findViewById(R.id.waittingText);
    }

    public void show(){
        textView.setText("");
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }
}
