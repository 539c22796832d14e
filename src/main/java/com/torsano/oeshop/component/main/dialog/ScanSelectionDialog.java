/*
 * Shows a small popup anchored to the screen's top-right with two choices: a code scanner, or a
 * pay-code screen. onCreateDialog builds and positions the window, onCreateView inflates the
 * layout and binds the two click targets through ButterKnife, and onDestroyView releases that
 * binding. Tapping either entry dismisses the popup and starts the matching activity.
 */
package com.torsano.oeshop.component.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.activity.MainCodeScannerActivity;
import com.torsano.oeshop.reactnative.reactactivity.BankCardActivity;
import com.torsano.oeshop.session.UserSession;

/**
 * 弹出 扫一扫 付款码
 */

public class ScanSelectionDialog extends DialogFragment {

    /**
     * Used as the window's vertical offset in onCreateDialog.
     */
    private int yOffset = 0;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_scan_code_selections, container, false);
        // Holds the binding that ScanSelectionDialog_ViewBinding creates; onDestroyView must call
        // unbind once, because a second call throws.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.HomeDialog);
        Window dialogWindow = dialog.getWindow();
        // With Gravity.RIGHT, lp.x counts from the right edge, so the popup sits 10 pixels in from
        // the top-right corner.
        dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = yOffset;
        lp.x = 10;
        return dialog;
    }

    @OnClick({R.id.tv_scan_header, R.id.tv_payCode_header})
    public void onViewClicked(View v) {
        Context context = v.getContext();
        // Called before either choice is handled; the screen is started afterwards in every case.
        UserSession.checkLogin(context);
        Intent i = null;
        switch (v.getId()) {
            case R.id.tv_payCode_header:
                i = new Intent(context, BankCardActivity.class);
                i.putExtra("isPayCode", true);
                // The popup is dismissed before the activity starts. The view's own context is
                // used for startActivity, and an unknown id leaves i null so nothing is started.
                dismiss();
                break;
            case R.id.tv_scan_header:
                i = new Intent(context, MainCodeScannerActivity.class);
                dismiss();
                break;
        }
        if (i != null) {
            context.startActivity(i);
        }
    }
}
