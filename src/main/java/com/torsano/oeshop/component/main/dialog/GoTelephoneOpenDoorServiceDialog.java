/*
 * Shows a dialog fragment with no title bar, 280dp wide on a transparent window background, whose
 * three clickable views share one listener. The open button starts VisitorSettingsActivity and
 * then dismisses the dialog; the close icon and the next-time text only dismiss it.
 */
package com.torsano.oeshop.component.main.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.activity.VisitorSettingsActivity;

/**
 * 引导开通电话开门业务的弹窗：去开通时打开对讲设置页，下次再说或关闭只关掉弹窗
 */
public class GoTelephoneOpenDoorServiceDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the fragment creates its dialog, or it has
        // no effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog and its window exist by the time onCreateView runs, so the window can be
        // sized here.
        setupWindow();
        View view = inflater.inflate(R.layout.dialog_telephone_open_doorl_service, container, false);
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_next_time).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_open_permission).setOnClickListener(clickListener);
        return view;
    }

    private void setupWindow() {
        // Without a host activity or a dialog the window is left at its default size.
        if (getActivity() == null || getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // A transparent background removes the theme's frame, so only the inflated layout is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 280dp is converted to pixels for this screen's density; the height then follows the
        // content.
        layoutParams.width = CommonUtil.dpToPx(getActivity(), 280);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * One listener serves all three views and switches on the view id; any other id does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_open_permission:
                    // 去开通：进入对讲设置页开通手机优先呼叫
                    startActivity(new Intent(getActivity(), VisitorSettingsActivity.class));
                    // dismissAllowingStateLoss does not throw if the host's state has already been
                    // saved, which can happen once the new activity is starting.
                    dismissAllowingStateLoss();
                    break;
                case R.id.iv_dialog_close:
                case R.id.tv_next_time:
                    dismissAllowingStateLoss();
                    break;
            }
        }
    };
}
