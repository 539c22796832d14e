/*
 * Shows a tip dialog with a description, an optional cancel button and an OK button. Arguments
 * passed to show are read in onCreate and applied to the views in initViews. Both buttons go
 * through one click listener. OK dismisses the dialog before calling the confirm listener. That
 * listener is set through setOnConfirmListener on the instance that show returns.
 */
package com.torsano.oeshop.component.family.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torsano.oeshop.R;

/**
 * 编辑访客信息提示框
 */

public class EditVisitorTipDialog extends DialogFragment {
    private TextView cancelView;
    private TextView descView;
    private TextView confirmView;
    private boolean cancelVisible;
    private String description;
    private OnConfirmListener listener;

    /**
     * Commits with state loss allowed, so a call made after the host saved its state still adds
     * the dialog, though the addition may be lost on recreation. No tag is given, so the returned
     * instance is the caller's only handle for setting the listener.
     */
    public static EditVisitorTipDialog show(FragmentManager fragmentManager, Bundle args) {
        EditVisitorTipDialog instance = new EditVisitorTipDialog();
        instance.setArguments(args);
        fragmentManager.beginTransaction().add(instance, null).commitAllowingStateLoss();
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_no_title_bg);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // The cancel button is visible unless the key is present and false. Without arguments,
            // description stays null and the text view shows nothing.
            cancelVisible = bundle.getBoolean("isVisibleCancelTextView", true);
            description = bundle.getString("desc");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_visitor_tip, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        cancelView = view.findViewById(R.id.tv_cancel);
        // GONE rather than INVISIBLE, so a hidden cancel button takes no layout space.
        cancelView.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        cancelView.setOnClickListener(clickListener);

        descView = view.findViewById(R.id.tv_desc);
        descView.setText(description);

        confirmView = view.findViewById(R.id.tv_ok);
        confirmView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismissAllowingStateLoss();
                    break;
                case R.id.tv_ok:
                    // Dismisses first, then notifies. With no listener set, OK only closes the
                    // dialog.
                    dismissAllowingStateLoss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    break;
            }
        }
    };

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {

        /**
         * ok按钮被点击
         */
        void onConfirm();
    }
}
