/*
 * Shows a fixed layout as an untitled dialog that the user cannot cancel by pressing back or
 * tapping outside. The caller keeps the returned instance and must dismiss it itself.
 */
package com.torsano.oeshop.component.family.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torsano.oeshop.R;

public class VisitorInfoInSubmissionDialog extends DialogFragment {

    public static VisitorInfoInSubmissionDialog show(FragmentManager fragmentManager) {
        VisitorInfoInSubmissionDialog instance = new VisitorInfoInSubmissionDialog();
        // Takes no arguments and no tag, so the returned instance is the only way to dismiss it
        // later.
        fragmentManager.beginTransaction().add(instance, null).commitAllowingStateLoss();
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_no_title_bg);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Once cancelable is off, only code holding this instance can close the dialog.
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_visitor_info_in_submit, container, false);
    }
}
