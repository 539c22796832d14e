/*
 * Bottom-anchored dialog that shows one wheel of choices and reports the picked index. newInstance
 * stores the adapter, start index, title and visible row count in plain fields, setListener
 * attaches the callback, and onCreateView builds the wheel from them. Every wheel change is
 * forwarded to onValueChanged, and the submit button passes the wheel's current item to onSubmit
 * before closing.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.wheelview.OnWheelChangedListener;
import com.torsano.oeshop.common.widgets.wheelview.WheelPicker;
import com.torsano.oeshop.common.widgets.wheelview.WheelView;

public class WheelAddUserPicker extends DialogFragment implements View.OnClickListener {

    private TextView submitView;
    private TextView cancelView;
    private WheelView wheelView;
    private WheelPicker.DefaultWheelAdapter adapter;

    private int currentIndex;
    private String title;
    private int visibleItems;

    OnUserPickListener listener;

    /**
     * curItem is the index selected when the wheel opens, and visibleItems sets how many rows the
     * wheel shows at once.
     */
    public static WheelAddUserPicker newInstance(WheelPicker.DefaultWheelAdapter adapter, int curItem, String title, int visibleItems) {
        WheelAddUserPicker weelPicker = new WheelAddUserPicker();
        weelPicker.adapter = adapter;
        weelPicker.currentIndex = curItem;
        weelPicker.title = title;
        weelPicker.visibleItems = visibleItems;
        return weelPicker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle only takes effect if it is called before the dialog is created, so it runs
        // first in onCreate.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.DefaultDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside cancels the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt by the system (rotation, process restore) the picker has no adapter or listener:
        // it closes, and the screen's 添加用户 opens it again.
        if (adapter == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.view_wheel_picker, container, false);
        wheelView = view.findViewById(R.id.wp_year);
        submitView = view.findViewById(R.id.tv_wheel_submit);
        cancelView = view.findViewById(R.id.tv_wheel_cancel);
        View contentView = view.findViewById(R.id.ll_wheel_picker);
        TextView tvTitle = view.findViewById(R.id.tv_wheel_title);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The content row gets the full display width so the bottom dialog spans the screen.
        int width = wm.getDefaultDisplay().getWidth();

        contentView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        tvTitle.setText(title);

        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        //设置中间线颜色
        wheelView.setCenterLineColor(getActivity().getResources().getColor(R.color.divider_light));
        adapter.setTextType("");
        wheelView.setVisibleItems(visibleItems);
        // The adapter and the wheel both start at currentIndex, and the change listener below
        // keeps the two equal as the wheel turns.
        adapter.setCurItem(currentIndex);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(currentIndex);
        OnWheelChangedListener changeListener = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Keeps the adapter's current item in step with the wheel, tells the listener the
                // new index, then raises the adapter's data-changed event.
                adapter.setCurItem(newValue);
                notifyValueChanged(newValue);
                adapter.notifyDataChangedEvent();
            }
        };
        wheelView.addChangingListener(changeListener);
        return view;
    }

    private void notifyValueChanged(int value) {
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public WheelAddUserPicker setListener(OnUserPickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wheel_submit:
                if (listener != null) {
                    // Submit reports the wheel's current item, which can differ from currentIndex
                    // once the wheel has turned; cancel reports nothing.
                    listener.onSubmit(wheelView.getCurrentItem());
                }
                dismiss();
                break;
            case R.id.tv_wheel_cancel:
                dismiss();
                break;
        }
    }


    /**
     * Host callbacks: onValueChanged fires on each wheel change while the dialog is open, and
     * onSubmit fires once when submit is pressed.
     */
    public interface OnUserPickListener {

        void onValueChanged(int index);

        void onSubmit(int index);

    }
}
