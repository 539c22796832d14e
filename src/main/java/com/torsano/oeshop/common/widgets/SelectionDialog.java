/*
 * Shows a dialog anchored at the bottom that lists strings one per row, and reports a tapped row
 * to an optional listener with a caller-chosen flag, the row index and its text. A factory stores
 * the items, the flag and, optionally, the text to mark as selected. onCreate then builds the list
 * at display width, and an inner adapter draws each row as a styled TextView. Items and selected
 * text must be set before the dialog is first shown, because onCreate reads them when it builds
 * the adapter.
 */
package com.torsano.oeshop.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torsano.oeshop.R;

public class SelectionDialog extends Dialog {
    public interface OnItemSelectListener {
        /**
         * flag is passed through unchanged from createDialog; position indexes mSelection, and
         * text is that element.
         */
        void OnItemSelected(int flag, int position, String text);
    }

    private ListView mLvSelections;
    private OnItemSelectListener mListener;
    public String[] mSelection;

    public int mFlag;

    /**
     * Text of the row to show as selected; when it is null, no row is selected, since equals(null)
     * is false for a non-null item.
     */
    private String mSelected;

    public static SelectionDialog createDialog(
            Context context, int flag, String[] items) {
        // The constructor is private, so these factories are the only way to build the dialog.
        SelectionDialog dialog = new SelectionDialog(context, R.style.DefaultDialog);
        dialog.mSelection = items;
        dialog.mFlag = flag;
        return dialog;
    }

    /**
     * The row whose text equals selected is shown selected.
     */
    public static SelectionDialog createDialog(
            Context context, int flag, String[] items, String selected) {
        SelectionDialog dialog = createDialog(context, flag, items);
        dialog.mSelected = selected;
        return dialog;
    }


    private SelectionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selections);

        mLvSelections = (ListView) findViewById(R.id.lvSelections);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The list gets a fixed pixel width taken from the default display, so it spans the screen
        // width instead of wrapping its content.
        int width = wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLvSelections.setLayoutParams(params);

        SelectionAdapter adapter = new SelectionAdapter(getContext(), mSelection);
        mLvSelections.setAdapter(adapter);
        mLvSelections.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // With no listener a tap does nothing, and the dialog never dismisses itself on a
                // tap.
                if (mListener != null) {
                    mListener.OnItemSelected(mFlag, position, mSelection[position]);
                }
            }
        });

        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void setListener(OnItemSelectListener l) {
        mListener = l;
    }

    private class SelectionAdapter extends ArrayAdapter<String> {
        private SelectionAdapter(Context context, String[] items) {
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = null;
            View ret;
            // A recycled row already has its padding, text size, color and background, so only the
            // text and selection state are refreshed below.
            if (convertView == null) {
                text = new TextView(getContext());
                int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.space15);
                text.setPadding(padding, padding, padding, padding);
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getContext().getResources().getDimensionPixelSize(R.dimen.font_normal));
                text.setTextColor(getContext().getResources().getColor(R.color.text_color_gray));
                text.setBackgroundResource(R.drawable.selector_list_item_bg);
                text.setGravity(Gravity.CENTER);
                ret = text;
            } else {
                text = (TextView) convertView;
                ret = convertView;
            }

            text.setText(getItem(position));
            // Selection is reset on every bind, so a recycled view that was selected for another
            // item is cleared.
            text.setSelected(getItem(position).equals(mSelected));
            return ret;
        }
    }
}
