/*
 * Shows up to three scrolling wheels in a dialog anchored to the bottom of the screen and reports
 * the chosen positions through OnWheelChangeListener. A caller builds it with one of the
 * createDialog factories, which write adapters, start positions, titles and options straight into
 * fields, then sets a listener and shows it. onCreateView binds each adapter to its wheel, keeps
 * the adapter's current item in step with scrolling, and forwards every change to the listener.
 * The Submit and Cancel buttons each make one final OnWheelChange call and dismiss. The third
 * wheel is optional: a null third adapter hides it and its title.
 */
package com.torsano.oeshop.common.widgets.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torsano.oeshop.R;

public class WheelPickerFloor extends DialogFragment implements View.OnClickListener {
    /**
     * Column titles, read at index 0, 1 and 2 in onCreateView. When non-null the array needs at
     * least two entries, or three when a third adapter is given. Null hides every title.
     */
    private String mTitle[];
    private TextView mWheelTitle;
    private WheelView mWheelViewItem1;
    private WheelView mWheelViewItem2;
    private WheelView mWheelViewItem3;
    private WheelPicker.DefaultWheelAdapter mWheelAdapter1;
    private WheelPicker.DefaultWheelAdapter mWheelAdapter2;
    private WheelPicker.DefaultWheelAdapter mWheelAdapter3;
    private TextView mBtnSubmit;
    private TextView mBtnCancel;
    /**
     * Number of rows each wheel shows; the same count is applied to every wheel.
     */
    private int mVisibleCount;
    // 为true时可点击外部关闭，取消时各位置回调-1
    private boolean canClose =false;
    private RelativeLayout mRlLineLayout;
    /**
     * Replacement text for the Cancel button; an empty value keeps the layout's own text.
     */
    private String leftName = "";
    /**
     * When true the rl_line_wheel overlay is shown and brought in front of the wheels; otherwise
     * it is removed from the layout.
     */
    private boolean isShowLine = false;

    /**
     * Leaves canClose false, leftName empty and isShowLine false. The third adapter may be null
     * for a two-wheel picker. The second adapter is used without a null check, and a null first
     * adapter makes onCreateView dismiss at once.
     */
    public static WheelPickerFloor createDialog(WheelPicker.DefaultWheelAdapter selectedItem1,
                                                WheelPicker.DefaultWheelAdapter selectedItem2,
                                                WheelPicker.DefaultWheelAdapter selectedItem3,
                                                int firstItem1, int firstItem2, int firstItem3,
                                                String[] title, int visibleCount, String titletext) {
        WheelPickerFloor dialog = new WheelPickerFloor();
        dialog.mWheelAdapter1 = selectedItem1;
        dialog.mWheelAdapter2 = selectedItem2;
        dialog.mWheelAdapter3 = selectedItem3;
        dialog.mFirstItem = firstItem1;
        dialog.mFirstItem2 = firstItem2;
        dialog.mFirstItem3 = firstItem3;
        dialog.mTitle = title;
        dialog.mVisibleCount = visibleCount;
        dialog.mTitleText = titletext;
        return dialog;
    }
    /**
     * Same as the shorter factory, but also sets outside-touch closing, the Cancel label and the
     * overlay line.
     */
    public static WheelPickerFloor createDialog(WheelPicker.DefaultWheelAdapter selectedItem1,
                                                WheelPicker.DefaultWheelAdapter selectedItem2,
                                                WheelPicker.DefaultWheelAdapter selectedItem3,
                                                int firstItem1, int firstItem2, int firstItem3,
                                                String[] title, int visibleCount, String titletext
    ,boolean canClose,String leftName,boolean isShowLine) {
        WheelPickerFloor dialog = new WheelPickerFloor();
        dialog.mWheelAdapter1 = selectedItem1;
        dialog.mWheelAdapter2 = selectedItem2;
        dialog.mWheelAdapter3 = selectedItem3;
        dialog.mFirstItem = firstItem1;
        dialog.mFirstItem2 = firstItem2;
        dialog.mFirstItem3 = firstItem3;
        dialog.mTitle = title;
        dialog.mVisibleCount = visibleCount;
        dialog.mTitleText = titletext;
        dialog.canClose = canClose;
        dialog.leftName = leftName;
        dialog.isShowLine =isShowLine;
        return dialog;
    }

    /**
     * Start position of each wheel. Cancel reports these back unchanged when canClose is false.
     */
    private int mFirstItem;
    private int mFirstItem2;
    private int mFirstItem3;
    private String mTitleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set before super.onCreate so it is already in place when onCreateDialog
        // builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DefaultDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        // Anchors the window to the bottom edge, centred horizontally.
        dlg.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Cancelable and outside-touch closing are only switched on here. With canClose false the
        // dialog keeps whatever the base dialog set.
        if (canClose) {
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
        }
        return dlg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt by the system (rotation, process restore) the picker has no adapters or listener:
        // it closes, and the screen's button opens it again.
        if (mWheelAdapter1 == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.view_wheel_picker_floor, container, false);
        mWheelViewItem1 = (WheelView) view.findViewById(R.id.wv_item1);
        mWheelViewItem2 = (WheelView) view.findViewById(R.id.wv_item2);
        mWheelViewItem3 = (WheelView) view.findViewById(R.id.wv_item3);
        mBtnSubmit = (TextView) view.findViewById(R.id.tv_wheel_submit);
        mBtnCancel = (TextView) view.findViewById(R.id.tv_wheel_cancel);
        mRlLineLayout = (RelativeLayout) view.findViewById(R.id.rl_line_wheel);
        if(!TextUtils.isEmpty(leftName)){
            mBtnCancel.setText(leftName);
        }
        if(isShowLine){
            mRlLineLayout.setVisibility(View.VISIBLE);
            mRlLineLayout.bringToFront();
        }else{
            mRlLineLayout.setVisibility(View.GONE);
        }
        mWheelTitle = (TextView) view.findViewById(R.id.tv_wheel_title);
        mWheelTitle.setText(mTitleText);
        View contentContainer = view.findViewById(R.id.ll_wheel_picker);
        TextView mTitle1 = (TextView)view.findViewById(R.id.tv_item1_title);
        TextView mTitle2 = (TextView)view.findViewById(R.id.tv_item2_title);
        TextView mTitle3 = (TextView)view.findViewById(R.id.tv_item3_title);

        // The content container is given the full screen width in pixels, so the picker spans the
        // screen instead of wrapping its contents.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        contentContainer.setLayoutParams(linearParams);
        mBtnSubmit.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);



        if (mTitle == null) {
            mTitle1.setVisibility(View.GONE);
        } else {
            mTitle1.setVisibility(View.VISIBLE);
            mTitle1.setText(mTitle[0]);
        }
        // Each wheel follows the same order. The adapter's current item is set before the adapter
        // is attached and before the wheel is moved, so the first draw already highlights the
        // start row. The change listener is added last, so positioning the wheel here cannot reach
        // OnChangeFirst.
        mWheelAdapter1.setTextType("");
        mWheelViewItem1.setVisibleItems(mVisibleCount);
        mWheelAdapter1.setCurItem(mFirstItem);
        mWheelViewItem1.setViewAdapter(mWheelAdapter1);
        mWheelViewItem1.setCurrentItem(mFirstItem);
        OnWheelChangedListener listener1 = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Keeps the adapter's highlighted row in step with the wheel and redraws it, then
                // reports the live position.
                mWheelAdapter1.setCurItem(newValue);
                mWheelAdapter1.notifyDataChangedEvent();
                if (onWheelChangeListener != null) {
                    onWheelChangeListener.OnChangeFirst(newValue);
                }
            }
        };
        mWheelViewItem1.addChangingListener(listener1);

        if (mTitle == null) {
            mTitle2.setVisibility(View.GONE);
        } else {
            mTitle2.setVisibility(View.VISIBLE);
            mTitle2.setText(mTitle[1]);
        }
        mWheelAdapter2.setTextType("");
        mWheelViewItem2.setVisibleItems(mVisibleCount);
        mWheelAdapter2.setCurItem(mFirstItem2);
        mWheelViewItem2.setViewAdapter(mWheelAdapter2);
        mWheelViewItem2.setCurrentItem(mFirstItem2);
        OnWheelChangedListener listener2 = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mWheelAdapter2.setCurItem(newValue);
                mWheelAdapter2.notifyDataChangedEvent();
                if (onWheelChangeListener != null) {
                    onWheelChangeListener.OnChangeSecond(newValue);
                }
            }
        };
        mWheelViewItem2.addChangingListener(listener2);


        // A null third adapter hides both the third wheel and its title. Submit then reports 0 for
        // the third position.
        if (mWheelAdapter3 != null) {
            if (mTitle == null) {
                mTitle3.setVisibility(View.GONE);
            } else {
                mTitle3.setVisibility(View.VISIBLE);
                mTitle3.setText(mTitle[2]);
            }
            mWheelAdapter3.setTextType("");
            mWheelViewItem3.setVisibleItems(mVisibleCount);
            mWheelAdapter3.setCurItem(mFirstItem3);
            mWheelViewItem3.setViewAdapter(mWheelAdapter3);
            mWheelViewItem3.setCurrentItem(mFirstItem3);
            OnWheelChangedListener listener3 = new OnWheelChangedListener() {
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    mWheelAdapter3.setCurItem(newValue);
                    mWheelAdapter3.notifyDataChangedEvent();
                    if (onWheelChangeListener != null) {
                        onWheelChangeListener.OnChangeThird(newValue);
                    }
                }
            };
            mWheelViewItem3.addChangingListener(listener3);
        } else {
            mTitle3.setVisibility(View.GONE);
            mWheelViewItem3.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Single exit point for final results; it does nothing if no listener was set.
     */
    private void executeCallback(int firstStartPosition, int secondStartPosition, int thirdStartPosition, boolean isCancel) {
        if (onWheelChangeListener != null) {
            onWheelChangeListener.OnWheelChange(firstStartPosition, secondStartPosition, thirdStartPosition, isCancel);
        }
    }

    /**
     * Package-private. It is set through setOnWheelChangeListener, which returns this so the call
     * can be chained after createDialog.
     */
    OnWheelChangeListener onWheelChangeListener;

    public WheelPickerFloor setOnWheelChangeListener(OnWheelChangeListener listener){
        this.onWheelChangeListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // With canClose true every position is -1. Otherwise the start positions given to
            // createDialog are returned, so the caller sees no change. Both cases set isCancel
            // true.
            case R.id.tv_wheel_cancel:
                if(canClose){
                    executeCallback(-1,-1 , -1, true);
                }else{
                    executeCallback(mFirstItem, mFirstItem2, mFirstItem3, true);
                }
                dismiss();
                break;
            case R.id.tv_wheel_submit:
                // Example: a two-wheel picker submitted at rows 3 and 5 calls OnWheelChange(3, 5,
                // 0, false). The third value comes from the adapter's selection rather than from
                // the wheel.
                int position3=0;
                if(mWheelAdapter3 != null){
                      position3 = mWheelAdapter3.getCurSelectedItemPosition();
                }
                executeCallback(mWheelViewItem1.getCurrentItem(),mWheelViewItem2.getCurrentItem(),position3, false);
                dismiss();
                break;
        }
    }

    public interface OnWheelChangeListener{
        public void OnWheelChange(int firstStartPosition ,int secondStartPosition ,int thirdStartPosition, boolean isCancel);
        public void OnChangeFirst(int position);
        public void OnChangeSecond(int position);
        public void OnChangeThird(int position);
    }

    /**
     * No-op implementation, so a caller can override only the callbacks it needs.
     */
    public static class OnWheelChangeListenerAdapter implements OnWheelChangeListener {

        @Override
        public void OnWheelChange(int firstStartPosition, int secondStartPosition, int thirdStartPosition, boolean isCancel) {

        }

        @Override
        public void OnChangeFirst(int position) {

        }

        @Override
        public void OnChangeSecond(int position) {

        }

        @Override
        public void OnChangeThird(int position) {

        }
    }
    /**
     * The wheel getters return null until onCreateView has run, and they stay null if it dismissed
     * early.
     */
    public WheelView getmWheelViewItem1() {
        return mWheelViewItem1;
    }

    public WheelView getmWheelViewItem2() {
        return mWheelViewItem2;
    }

    public WheelView getmWheelViewItem3() {
        return mWheelViewItem3;
    }
}
