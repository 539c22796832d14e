/*
 * Shows a dialog with a single message and a cancel button that closes it. The message is a string
 * resource formatted with the name from the "first_call_name" argument, which is passed through
 * CommonUtil.maskName first.
 */
package com.torsano.oeshop.component.main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;

public class TelephoneCallHasFirstDialog extends DialogFragment {
    private TextView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_telephone_call_has_first, container, false);
        contentView = view.findViewById(R.id.tv_content);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss lets the cancel button close the dialog even after the
                // activity has saved its state.
                dismissAllowingStateLoss();
            }
        });

        showFirstCallName();

        return view;
    }

    private void showFirstCallName() {
        Bundle arg = getArguments();
        if (arg != null) {
            // A missing key gives an empty string before masking. Without any arguments the text
            // view keeps whatever the layout defines.
            String realName = arg.getString("first_call_name", "");
            realName = CommonUtil.maskName(realName);

            String content = String.format(
                    getActivity().getString(R.string.telephone_open_door_has_first_please_contact_homeowner),
                    realName
            );
            contentView.setText(content);
        }
    }
}
