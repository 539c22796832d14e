/*
 * Shows the result of a door-open attempt in a dialog that only its close icon can dismiss. The
 * "success" argument picks the title. A success shows the "finalName" argument with the current
 * time and makes the tip line visible. A failure shows the outing limit from IllnessesHelper's
 * detail model, or hides that line when there is no model. onStart makes the dialog
 * non-cancelable, sizes it to 18/25 of the screen width and gives it a transparent background.
 */
package com.torsano.oeshop.component.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.accesscontrol.cnew.model.IllnessesDetailModel;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.common.tools.IllnessesHelper;

import me.nereo.multi_image_selector.utils.ScreenUtils;

/**
 * 疫情防控期间开门结果弹窗
 */
public class IllnessesOpenDoorDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    @BindView(R.id.tv_name_time)
    TextView tvNameTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Saved in onCreateView so that onStart can measure the screen with it.
     */
    private Context context;

    /**
     * The arguments are expected to hold "success" and, for a success, "finalName".
     */
    public static IllnessesOpenDoorDialog newInstance(Bundle args) {
        IllnessesOpenDoorDialog instance = new IllnessesOpenDoorDialog();
        instance.setArguments(args);
        return instance;
    }

    public IllnessesOpenDoorDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        assert inflater != null;
        View view = inflater.inflate(R.layout.dialog_illnesses_open_door, container);
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        boolean success = arguments.getBoolean("success");
        tvTitle.setText(success ? "开门成功" : "开门失败");
        if (success) {
            // The time shown is when the view is created, formatted by TimeUtils.
            String timePeriod = TimeUtils.getDateForSecondByLong(System.currentTimeMillis());
            String finalName = arguments.getString("finalName");
            tvNameTime.setText(finalName + " " + timePeriod);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            IllnessesHelper helper = new IllnessesHelper();
            IllnessesDetailModel detailModel = helper.getIllnessesDetailModel();
            if (detailModel != null) {
                // For example, a model returning 3 days and 2 times fills the two %s placeholders
                // with 3 and 2.
                String info = String.format(
                        "疫情防控期间，每户每%s天限外出:%s人次", detailModel.getFewDays(), detailModel.getFewTimes());
                tvNameTime.setText(info);
            } else {
                // INVISIBLE keeps the line's space, so the layout does not shift.
                tvNameTime.setVisibility(View.INVISIBLE);
            }
            tvTip.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(this);
            Window window = dialog.getWindow();
            if (window != null) {
                Point point = ScreenUtils.getScreenSize(context);
                int width = point.x;
                // On a 1080 px wide screen this gives 1080 * 18 / 25 = 777, since integer division
                // drops the .6.
                window.setLayout(width * 18 / 25, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A color value of 0 is fully transparent, so only the layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @OnClick({R.id.iv_dialog_close})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_dialog_close) {
            dismiss();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Returning true consumes a first back press. Together with setCancelable(false), this
        // means the back key never closes the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
