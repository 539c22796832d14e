/*
 * Bottom dialog fragment that shows one WheelView fed by a caller-supplied DefaultWheelAdapter and
 * reports the chosen row on confirm. createDialog stores the adapter, start row, title and visible
 * row count, and onCreateView applies them to the wheel. While the wheel scrolls, the adapter's
 * highlighted row is updated and its observers are notified, which makes the wheel rebuild its
 * rows so the highlight follows. Confirm passes the wheel's current item to the listener and
 * closes; cancel only closes.
 */
package com.torsano.oeshop.common.widgets.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsano.oeshop.R;

/**
 * 底部弹出的单滚轮选择框，确定时回调选中的位置
 */
public class WheelPicker extends DialogFragment implements View.OnClickListener {

    private WheelView wheelView;
    private DefaultWheelAdapter adapter;
    /**
     * Start row given to createDialog; the live selection is read from wheelView on confirm.
     */
    private int currentIndex;
    private String title;
    private int visibleItems;
    private OnWheelChangeListener listener;

    /**
     * Settings go into plain fields rather than a Bundle, so they exist only on this instance.
     */
    public static WheelPicker createDialog(DefaultWheelAdapter adapter, int curItem, String title, int visibleItems) {
        WheelPicker picker = new WheelPicker();
        picker.adapter = adapter;
        picker.currentIndex = curItem;
        picker.title = title;
        picker.visibleItems = visibleItems;
        return picker;
    }

    /**
     * Returns this so the call can be chained after createDialog.
     */
    public WheelPicker setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set before the dialog is created, which is when it takes effect.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.DefaultDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        // Anchor the window at the bottom edge, centered horizontally.
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_wheel_picker, container, false);
        wheelView = view.findViewById(R.id.wp_year);
        View contentView = view.findViewById(R.id.ll_wheel_picker);
        TextView tvTitle = view.findViewById(R.id.tv_wheel_title);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The content gets the full display width in pixels and the parent's height.
        int width = wm.getDefaultDisplay().getWidth();
        contentView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        tvTitle.setText(title);
        view.findViewById(R.id.tv_wheel_submit).setOnClickListener(this);
        view.findViewById(R.id.tv_wheel_cancel).setOnClickListener(this);

        wheelView.setCenterLineColor(getActivity().getResources().getColor(R.color.divider_light));
        // An empty unit suffix, so rows show only their item text.
        adapter.setTextType("");
        wheelView.setVisibleItems(visibleItems);
        // The adapter highlight is set before setViewAdapter, whose rebuild asks the adapter for
        // styled rows; setCurrentItem then moves to the start row, clamped to the item range. The
        // changing listener is added afterwards, so this first move does not trigger it.
        adapter.setCurItem(currentIndex);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(currentIndex);
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Keeps the adapter highlight on the row the wheel moved to;
                // notifyDataChangedEvent reaches the wheel's observer, which rebuilds the rows
                // with the new styling.
                adapter.setCurItem(newValue);
                adapter.notifyDataChangedEvent();
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Confirm reports wheelView's current item, not currentIndex, then dismisses; with a null
        // listener it only dismisses.
        if (id == R.id.tv_wheel_submit) {
            if (listener != null) {
                listener.OnWheelChange(wheelView.getCurrentItem());
            }
            dismiss();
        } else if (id == R.id.tv_wheel_cancel) {
            dismiss();
        }
    }

    /**
     * 确定时回调选中的位置
     */
    public interface OnWheelChangeListener {
        void OnWheelChange(int position);
    }

    /**
     * 滚轮的数据：每行一段文字，当前项高亮，textType 为附在每行文字后的单位
     */
    public abstract static class DefaultWheelAdapter {
        private static final int TEXT_COLOR = 0xff999999;
        private static final int SELECTED_TEXT_COLOR = 0xff333333;

        protected Context context;
        /**
         * Observers registered here, such as the wheel's data observer, are told to rebuild on
         * notifyDataChangedEvent.
         */
        private final DataSetObservable observable = new DataSetObservable();
        /**
         * Index that getItem styles as selected; the picker sets it, and the wheel does not set
         * it.
         */
        private int curItem;
        private String textType = "";

        public DefaultWheelAdapter(Context context) {
            this.context = context;
        }

        public abstract int getItemsCount();

        protected abstract CharSequence getItemText(int index);

        public View getItem(int index, View convertView, ViewGroup parent) {
            // convertView is reused only when it is a TextView; WheelView passes null, so each
            // rebuild makes a new TextView per row.
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // The current row is 18sp and dark, every other row is 16sp and gray.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == curItem ? 18 : 16);
            textView.setTextColor(index == curItem ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            textView.setBackgroundColor(Color.TRANSPARENT);
            CharSequence text = getItemText(index);
            // A null item text shows as empty, without the unit; otherwise the unit is appended,
            // e.g. "12" with "kg" shows "12kg".
            textView.setText(text == null ? "" : text + textType);
            return textView;
        }

        public void setCurItem(int curItem) {
            this.curItem = curItem;
        }

        public int getCurSelectedItemPosition() {
            return curItem;
        }

        public void setTextType(String textType) {
            // Null is stored as empty, so getItem never appends the word null.
            this.textType = textType == null ? "" : textType;
        }

        public void registerDataSetObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }

        public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }

        public void notifyDataChangedEvent() {
            observable.notifyChanged();
        }
    }
}
