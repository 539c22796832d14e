/*
 * Builds a list dialog for picking a user to transfer to. The Builder collects a title, up to two
 * button labels with their listeners, and the user list. create() inflates the layout, wires the
 * buttons, attaches a UserAdapter and sizes the window to a share of the display. The Builder
 * keeps the adapter so getSelectedUser can read the tapped row later, and dismissing the dialog
 * resets an image in the owner activity.
 */
package com.torsano.oeshop.component.talkback.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torsano.oeshop.R;

import java.util.List;

import org.linphone.mediastream.Log;

public class TransferUserInfoDialog extends Dialog {

    public TransferUserInfoDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The owner is set in create() through setOwnerActivity, so dialogs built that way reset
        // the owner's transBut image to a fixed resource; a dialog with no owner skips this.
        Activity owner = getOwnerActivity();
        if (owner != null) {
            ImageView imageView = (ImageView) owner.findViewById(R.id.transBut);
            imageView.setImageResource(R.mipmap.call_btn_hujiao_xuanzhong);
        }
    }

    static public class Builder {

        private String title;
        private String positiveText;
        private OnClickListener positiveListener;
        private String negativeText;
        private OnClickListener negativeListener;
        private List<TransferUser> users;
        private ListView listView;
        /**
         * Assigned in create() and null until then.
         */
        UserAdapter adapter;
        private LinearLayout contentView;
        private final Activity activity;
        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setUsers(List<TransferUser> users) {
            this.users = users;
            return this;
        }

        /**
         * The text is resolved here and only read in create(), so setting it after create() does
         * not change a dialog that already exists.
         */
        public Builder setTitle(int resId) {
            title = (String) activity.getText(resId);
            return this;
        }

        /**
         * Only usable after create(), because that is where the adapter is made. Returns null
         * while no row has been tapped.
         */
        public TransferUser getSelectedUser(){
            return adapter.getSelectedUser();
        }

        public Builder setPositiveButton(int resId, OnClickListener listener) {
            positiveText = (String) activity.getText(resId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, OnClickListener listener) {
            negativeText = (String) activity.getText(resId);
            negativeListener = listener;
            return this;
        }

        public TransferUserInfoDialog create() {
            LayoutInflater inflater = LayoutInflater.from(activity);
            final TransferUserInfoDialog dialog = new TransferUserInfoDialog(activity, R.style.transfer_dialog);
            dialog.setOwnerActivity(activity);

            contentView = (LinearLayout) inflater.inflate(
                    R.layout.talkback_layout_transfer_dialog, null);
            // If inflation yields nothing, create() returns null, so callers should check the
            // result before calling show().
            if(contentView == null){
                Log.i("TransferUserInfoDialog","ll_transfer_dialog in NULL!!!!");
                return null;
            }
            ((TextView)contentView.findViewById(R.id.tv_dialog_title)).setText(title);

            dialog.addContentView(contentView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));

            // With no positive label the button is hidden. With a label but no listener, the
            // button is shown but does nothing when tapped.
            if (positiveText != null) {
                ((TextView) contentView.findViewById(R.id.tv_transfer_dialog_affirm))
                        .setText(positiveText);
                if (positiveListener != null) {
                    ((TextView)contentView.findViewById(R.id.tv_transfer_dialog_affirm))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ((TextView)contentView
                                            .findViewById(R.id.tv_transfer_dialog_affirm))
                                            .setTextColor(0xff73b12c);
                                    // The click only recolors the label and passes this dialog and
                                    // BUTTON_POSITIVE to the listener. The dialog is not dismissed
                                    // here, so the listener must do that if it is needed.
                                    positiveListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                contentView.findViewById(R.id.tv_transfer_dialog_affirm)
                        .setVisibility(View.GONE);
            }
            if (negativeText != null) {
                ((TextView) contentView.findViewById(R.id.tv_transfer_dialog_cancel))
                        .setText(negativeText);
                if (negativeListener != null) {
                    ((TextView) contentView
                            .findViewById(R.id.tv_transfer_dialog_cancel))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ((TextView) contentView
                                            .findViewById(R.id.tv_transfer_dialog_cancel))
                                            .setTextColor(0xff73b12c);
                                    // Follows the same pattern as the positive button, but reports
                                    // BUTTON_NEGATIVE.
                                    negativeListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                contentView.findViewById(R.id.tv_transfer_dialog_cancel).setVisibility(
                        View.GONE);
            }
            // The users list is handed to the adapter as it is. It must be set before create(),
            // because the adapter's getCount reads its size.
            adapter = new UserAdapter(activity, users);
            listView = (ListView) contentView.findViewById(R.id.lv_transfer_userInfo);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            dialog.setContentView(contentView);
            Display display = activity.getWindowManager().getDefaultDisplay();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Window size follows the display: on a 1080 x 1920 display the height becomes
            // (int)(1920 * 0.38) = 729 and the width (int)(1080 * 0.85) = 918 pixels.
            lp.height = (int) (display.getHeight() * 0.38);
            lp.width = (int) (display.getWidth() * 0.85);
            window.setAttributes(lp);
            return dialog;
        }
    }
}
