/*
 * Shows a drop-down PopupWindow below an anchor view, holding either a single-choice option grid
 * or a list of multi-select filter groups, with one panel visible at a time. create gives a fresh
 * instance and the set methods store listeners. Then showSingle or showMulti inflates the layout
 * once, picks the panel, installs a new adapter and opens or resizes the popup. In multi mode the
 * dialog keeps its own selection map: the grid adapters edit it, the reset button rebuilds it and
 * getSelectionMap returns it, typically inside the sure listener.
 */
package com.torsano.oeshop.component.renthuose.RentFilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.BaseActionBar;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选面板
 **/
public class RentFilterDialog implements View.OnClickListener {

    @BindView(R.id.ll_single_filter)
    LinearLayout mLlSingleFilter;
    @BindView(R.id.tv_yuan)
    TextView mTvYuan;
    @BindView(R.id.gv_filter)
    GridView mGvFilter;
    @BindView(R.id.rl_multi_filter)
    RelativeLayout mRlMultiFilter;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    private Context context;
    private View contentView;
    private PopupWindow.OnDismissListener dismissListener = null;
    private PopupWindow popupWindow;
    Unbinder unbinder;
    private RentFilterAdapter singleAdapter;
    private MoreRentFilterAdapter multiAdapter;
    /**
     * Set by showMulti and null before it; edited in place by the grids and by reset.
     */
    private Map<Integer, List<FilterItem>> selectionMap;
    private View.OnClickListener sureListener;
    private AdapterView.OnItemClickListener itemClickListener;

    private RentFilterDialog(Context context) {
        this.context = context;
    }

    public static RentFilterDialog create(Context context){
        return new RentFilterDialog(context);
    }

    /**
     * type 2 also shows mTvYuan; selectIndex is the cell RentFilterAdapter highlights.
     */
    public RentFilterDialog showSingle(View anchorView, List<? extends FilterItem> options, int selectIndex,
                                       int type) {
        ensureInflated();
        mRlMultiFilter.setVisibility(View.GONE);
        mLlSingleFilter.setVisibility(View.VISIBLE);
        if (type == 2) {
            mTvYuan.setVisibility(View.VISIBLE);
        } else {
            mTvYuan.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGvFilter.getLayoutParams();
        int height = 0;
        int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.space42);

        // Grid rows for four columns, rounded up, with at least one. Example: 9 options give 9 / 4
        // = 2 with remainder 1, so 3 rows and a height of three space42; 0 options give 0, which
        // is forced to 1.
        int number = options.size() / 4;
        if (options.size() % 4 != 0) {
            number = number + 1;
        }
        if (options.size() < 4) {
            number = 1;
        }
        height = itemHeight * number;
        layoutParams.height = height;
        singleAdapter = new RentFilterAdapter(context, options, selectIndex);
        mGvFilter.setAdapter(singleAdapter);
        mGvFilter.setItemChecked(0, true);
        showPopup(anchorView);
        return this;
    }

    public RentFilterDialog showMulti(View anchorView, List<? extends FilterItem> options,
                                      int selectIndex, Map<Integer, List<FilterItem>> selectionMap) {
        ensureInflated();
        mLlSingleFilter.setVisibility(View.GONE);
        mRlMultiFilter.setVisibility(View.VISIBLE);

        // A new map per call, but putAll copies only the entries: the lists inside are the
        // caller's, so taps in the grids change those lists too.
        this.selectionMap = new HashMap<>();

        if (selectionMap != null) {
            this.selectionMap.putAll(selectionMap);
        }

        multiAdapter = new MoreRentFilterAdapter(context, options, 0, this.selectionMap);
        mListView.setAdapter(multiAdapter);
        showPopup(anchorView);
        return this;
    }

    /**
     * Inflates and binds only once; later calls reuse the same views, so both panels start hidden
     * and each show method reveals its own.
     */
    private void ensureInflated() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_rent_filter, null);
            unbinder = ButterKnife.bind(this, contentView);
            mRlMultiFilter.setVisibility(View.GONE);
            mLlSingleFilter.setVisibility(View.GONE);

            mTvReset.setOnClickListener(this);
            mTvSure.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Reset needs showMulti to have set selectionMap and multiAdapter. Groups 0 to 6 each get
        // one key-only item with a null key. RentMuliteAdapter matches that item to a group's
        // first option when that option's key is null, but buildOptions gives the last group only
        // numeric keys, so none of its options stays selected.
        if (v.getId() == R.id.tv_reset) {
            selectionMap.clear();
            for (int i = 0; i < 7; i++) {
                List<FilterItem> items = new ArrayList<>();
                items.add(new SimpleFilterItem(null));
                selectionMap.put(i, items);
            }
            // Rebinding the rows builds new grid adapters that read the rebuilt lists.
            multiAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_sure) {
            // Requires setSureListener to have been called.
            sureListener.onClick(v);
        }
    }


    /**
     * The popup height runs from top to the bottom of the screen. A BaseActionBar anchor gives top
     * directly; for any other anchor the activity's action bar bottom is added. For example, an
     * anchor bottom of 120 and a bar bottom of 150 give a top of 270 and a height of the screen
     * height minus 270. context must be an ActionBarActivity or the cast throws.
     */
    private void showPopup(View mActionBar) {
        int top;
        ActionBarActivity baseActivity = (ActionBarActivity) context;
        if (mActionBar instanceof BaseActionBar) {
            top = mActionBar.getBottom();
        } else {
            top = mActionBar.getBottom() + baseActivity.getBaseActionBar().getBottom();
        }
        int popupHeight = CommonUtil.getScreenHeight(context) - top;
        // Listeners are attached only when the popup is built. While it is open, showing again
        // only updates the height and anchor, so listeners set later take effect after dismiss.
        if (null == popupWindow) {
            popupWindow = new PopupWindow(contentView, CommonUtil.getScreenWidth(context), popupHeight, false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(R.style.ShopPopupAnimation);
            popupWindow.showAsDropDown(mActionBar);
            popupWindow.setOnDismissListener(dismissListener);
            mGvFilter.setOnItemClickListener(itemClickListener);
            // Taps on the popup content outside any clickable child close the popup.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            popupWindow.setHeight(popupHeight);
            popupWindow.update(mActionBar, popupWindow.getWidth(), popupHeight);
        }
    }

    /**
     * Nulling popupWindow makes the next show build a new popup and attach the listeners set at
     * that time.
     */
    public void dismiss() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public Map<Integer, List<FilterItem>> getSelectionMap() {
        return selectionMap;
    }

    /**
     * Keys are compared to decide which options are selected; labels are the text the cells show.
     */
    public interface FilterItem extends Serializable {
        String getKey();

        String getLabel();
    }

    public RentFilterDialog setSureListener(View.OnClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public RentFilterDialog setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public RentFilterDialog setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public static class SimpleFilterItem implements FilterItem {
        private String key;
        private String label;

        public SimpleFilterItem(String key, String label) {
            this.key = key;
            this.label = label;
        }

        /**
         * Key-only item with a null label, used by reset as each group's default entry.
         */
        public SimpleFilterItem(String key) {
            this.key = key;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getLabel() {
            return label;
        }
    }

}
