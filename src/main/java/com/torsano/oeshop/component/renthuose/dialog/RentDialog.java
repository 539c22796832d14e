/*
 * Shows a two-button dialog fragment whose two texts come from its arguments bundle. Both buttons
 * call dismiss first and then the listener, so the listener runs after the dialog has been asked
 * to close.
 */
package com.torsano.oeshop.component.renthuose.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsano.oeshop.R;

/**
 * 房源操作的确认框: 参数 "content" 为标题, "subcontent" 为内容, 确定和取消都回调 ConfirmListener 后关闭
 */
public class RentDialog extends DialogFragment {

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * The listener is held only on this instance, not in the arguments. A fragment recreated by
     * the system therefore has no listener, and its buttons just close it.
     */
    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rent, container, false);
        Bundle args = getArguments();
        // Without arguments both text views keep their layout text. A missing key sets null, which
        // shows as empty text.
        if (args != null) {
            ((TextView) view.findViewById(R.id.tv_content)).setText(args.getString("content"));
            ((TextView) view.findViewById(R.id.tv_sub_content)).setText(args.getString("subcontent"));
        }
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
            }
        });
        return view;
    }
}
