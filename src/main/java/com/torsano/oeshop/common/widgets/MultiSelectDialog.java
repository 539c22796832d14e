/*
 * A bottom-anchored dialog that lists strings as check rows, lets the user toggle them, and
 * confirms the choice. Callers work with 1-based ids, while the dialog keeps 0-based positions in
 * checkedPoses. createDialog converts ids to positions, the adapter toggles positions on tap and
 * redraws, and submit converts the positions back to ids and joins the chosen names for
 * OnConfirmListener. Cancel just dismisses.
 */
package com.torsano.oeshop.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torsano.oeshop.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MultiSelectDialog extends Dialog implements View.OnClickListener {
    private OnItemSelectListener mListener;
    /**
     * Holds 0-based positions in tap order, not sorted: tapping row 2 and then row 0 gives [2, 0].
     */
    public List<Integer> checkedPoses = new LinkedList<>();
    public String[] mSelection;
    private ListView mLvSelections;
    private TextView tvCancel;
    private TextView tvSubmit;
    private String title;
    private OnConfirmListener onConfirmListener;
    private TextView tvTitle;


    private MultiSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Ids [1, 3] become positions [0, 2]; a null list starts with nothing checked, and an empty
     * title keeps the layout's own title text.
     */
    public static MultiSelectDialog createDialog(Context context, List<Integer> checkedPoses, String[] selection, String title) {
        MultiSelectDialog dialog = new MultiSelectDialog(context, R.style.DefaultDialog);
        dialog.mSelection = selection;
        if (checkedPoses != null) {
            dialog.checkedPoses.addAll(toPosition(checkedPoses));
        }
        dialog.title = title;
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_multi_select);

        mLvSelections = (ListView) findViewById(R.id.lvSelections);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // 绘制layout，自适应宽度
        int width = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLvSelections.setLayoutParams(params);
        // 绑定适配器
        SelectionAdapter adapter = new SelectionAdapter(getContext(), mSelection);
        mLvSelections.setAdapter(adapter);
        // 在下方弹出
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void setListener(OnItemSelectListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                if(onConfirmListener != null){
                    // Passes the 1-based ids, the live checkedPoses list itself, and the names
                    // joined into one string.
                    onConfirmListener.onConfirm(toCheckedId(checkedPoses), checkedPoses, getString(checkedPoses));
                }
                dismiss();
                break;
        }
    }

    /**
     * Joins the names in tap order with "、", then deletes the trailing separator: positions [2, 0]
     * over {"A","B","C"} give "C、A". The loop stops once the entry count reaches the number of
     * items.
     */
    private String getString(List<Integer> checkedTypeIds){
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<checkedTypeIds.size(); i++){
            if(i >= mSelection.length){
                break;
            }
            sb.append(mSelection[checkedTypeIds.get(i)]).append("、");
        }
        if(checkedTypeIds.size() > 0){
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }


    /**
     * Shifts each position up by one, so [0, 2] becomes [1, 3].
     */
    private ArrayList<Integer> toCheckedId(List<Integer> checkePoses){
        ArrayList<Integer> checkedIds = new ArrayList<>();
        for(int i=0; i<checkePoses.size(); i++){
            checkedIds.add(checkePoses.get(i) + 1);
        }
        return checkedIds;
    }
    /**
     * Inverse of toCheckedId: ids [1, 3] become positions [0, 2].
     */
    private static ArrayList<Integer> toPosition(List<Integer> checkedIds){
        ArrayList<Integer> checkedPoses = new ArrayList<>();
        for(int i=0; i<checkedIds.size(); i++){
            checkedPoses.add(checkedIds.get(i) - 1);
        }
        return checkedPoses;
    }

    /**
     * 选择监听
     */
    public interface OnItemSelectListener {

        void OnItemSelected(int selection, int position, String itemName);
    }

    /**
     * 确认监听
     */
    public interface OnConfirmListener  {
        /**
         * Receives the 1-based ids, the 0-based positions and the joined names, in that order.
         */
        void onConfirm(ArrayList<Integer> checkedTypeIds, List<Integer> checkedTypePoses, String checkedTypeNames);
    }

    /**
     * 选择适配器
     */
    private class SelectionAdapter extends ArrayAdapter<String> {

        private SelectionAdapter(Context context, String[] items) {
            // The resource id 0 is never inflated, because getView builds each row from its own
            // layout.
            super(context, 0, items);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CheckedTextView type;
            View result = convertView;
            // For a new row the CheckedTextView itself is returned as the row view, given list
            // params so that it fills the width.
            if (null == convertView) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_select_dialog, null);
                ViewGroup.LayoutParams params = new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                //大小
                type = (CheckedTextView) itemView.findViewById(R.id.item_tv);
                type.setLayoutParams(params);
                result = type;
            } else {
                type = (CheckedTextView) convertView;
            }

            type.setText(getItem(position));
            // 选择监听
            type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkedPoses.contains(position)){
                        // Removes by value through Integer.valueOf; remove(int) would instead
                        // remove whatever entry sits at that index.
                        checkedPoses.remove(Integer.valueOf(position));
                    }else{
                        checkedPoses.add(position);
                    }
                    notifyDataSetChanged();
                }
            });
            // The checked state is worked out again from checkedPoses on each bind, so a recycled
            // row does not keep a stale check.
            if(checkedPoses.contains(position)){
                type.setChecked(true);
            }else{
                type.setChecked(false);
            }
            return result;
        }
    }


    /**
     * Returns the dialog so this call can be chained after createDialog.
     */
    public MultiSelectDialog setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
        return this;
    }
}
