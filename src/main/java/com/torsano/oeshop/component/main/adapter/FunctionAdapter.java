/*
 * Feeds a dynamic grid of functions in which each entry is a Function, a section label, or null
 * for an empty slot. getType classifies an entry, and that type picks both its layout settings in
 * itemConfigs (column span, size scale, reorder flag) and the view that getView builds. Outside
 * edit mode, a Function cell's tap is set up by FunctionConfigHelper. In edit mode a tap toggles
 * the Function's shown state, with at most four shown, and posts it to the given Handler as
 * message 1. The editMode flag is read only in getView, so a change shows once cells are bound
 * again.
 */
package com.torsano.oeshop.component.main.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.greendao.FunctionConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.common.widgets.dynamiclayout.BaseDynamicAdapter;
import com.torsano.oeshop.models.DynamicItem;
import com.torsano.oeshop.models.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionAdapter extends BaseDynamicAdapter<Object> {

    /**
     * Kept in the cell's tag, so a recycled function cell skips the view lookups.
     */
    static class SelectionViewHolder {
        @BindView(R.id.rl_selection_container)
        RelativeLayout mRlSelectionContainer;
        @BindView(R.id.iv_selection)
        ImageView mIvSelection;
        @BindView(R.id.ll_icon_container)
        LinearLayout mLlIconContainer;

        @BindView(R.id.iv_flag)
        ImageView mIvFlag;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.iv_control)
        ImageView mIvControl;

        SelectionViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private final int columns = 4;

    /**
     * Keyed by the three type codes below; every code getType returns has an entry, which the
     * span, reorder and scale lookups rely on.
     */
    public final Map<Integer, DynamicItem> itemConfigs = new HashMap<>();
    /**
     * These type codes come from getType and are reused as view types; though instance fields,
     * they are final with constant initializers, so they can serve as switch case labels.
     */
    public final int typeFunction = 1, typeLabel = -1, typeEmpty = -2;
    private boolean editMode = false;
    private Handler handler;
    private Context context;

    public FunctionAdapter(Context context, List<Object> dataList, Handler handler) {
        super(dataList);
        itemConfigs.put(typeFunction, new DynamicItem(1, 1, false));
        itemConfigs.put(typeEmpty, new DynamicItem(1, 1, false));
        itemConfigs.put(typeLabel, new DynamicItem(12.5f, 4, false));
        this.context = context;
        this.handler = handler;
    }

    @Override
    public int getColumnCount() {
        return columns;
    }

    @Override
    public int getItemColumnSpaceCount(int position) {
        return itemConfigs.get(getType(position)).getSpace();
    }

    @Override
    public boolean canReorder(int position) {
        return itemConfigs.get(getType(position)).isCanOrder();
    }

    @Override
    public float getSizeScale(int position) {
        return itemConfigs.get(getType(position)).getSizeScale();
    }

    @Override
    public int getViewType(int position) {
        return getType(position);
    }

    /**
     * Empty slots are stored as null; any entry that is neither null nor a Function is a label,
     * whose text is its toString().
     */
    public int getType(int position) {
        Object item = getItem(position);
        if (item == null) {
            return typeEmpty;
        } else if (item instanceof Function) {
            return typeFunction;
        } else {
            return typeLabel;
        }
    }

    @Override
    public View getView(View convertView, int position) {
        int type = getType(position);
        Object item = getItem(position);

        // convertView is reused unchanged, so it must come from a cell of the same type or the
        // casts below fail.
        if (convertView == null) {
            switch (type) {
                case typeLabel: {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_function_label, null);
                    break;
                }
                case typeFunction: {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_function_selection, null);
                    SelectionViewHolder selectionViewHolder = new SelectionViewHolder(convertView);
                    convertView.setBackgroundResource(R.drawable.selector_white_bg);
                    convertView.setTag(selectionViewHolder);
                    // After inflation the title's bottom margin and the icon container's top
                    // margin are set to zero in code.
                    RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) selectionViewHolder.mTvTitle.getLayoutParams();
                    titleLp.bottomMargin = 0;
                    RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) selectionViewHolder.mLlIconContainer.getLayoutParams();
                    iconLp.topMargin = 0;
                    break;
                }
                case typeEmpty: {
                    convertView = new ImageView(context);
                    convertView.setBackgroundResource(R.color.background_primary);
                    break;
                }
            }
        }

        switch (type) {
            case typeLabel: {
                TextView textView = (TextView) convertView;
                textView.setText(item.toString());
                break;
            }
            case typeFunction: {
                final Function function = (Function) item;

                FunctionConfig config = function.getNetConfig();
                SelectionViewHolder holder = (SelectionViewHolder) convertView.getTag();

                // A non-empty configured image URL comes first; otherwise the Function's resource
                // id is used if positive, or else a transparent color, which also replaces a
                // recycled cell's old image.
                if (!TextUtils.isEmpty(config.getDefaultImg()) ){
                    ImageLoader.loadImage(context, holder.mIvSelection, config.getDefaultImg());
                }else {
                    if (function.getDefaultImg() > 0) {
                        holder.mIvSelection.setImageResource(function.getDefaultImg());
                    } else {
                        holder.mIvSelection.setImageResource(R.color.background_transparent);
                    }
                }

                if (!editMode) {
                    FunctionConfigHelper.handleFunctionAction(context, convertView, function);

                    holder.mIvControl.setVisibility(View.GONE);
                } else {
                    // Functions with isFixation 1 cannot be toggled: they get no badge, and the
                    // click listener is removed, which also drops a listener left by an earlier
                    // bind of this recycled view.
                    if(config.getIsFixation() != null && Integer.valueOf(1).equals(config.getIsFixation())) {
                        holder.mIvControl.setVisibility(View.GONE);
                        convertView.setOnClickListener(null);
                    } else {
                        holder.mIvControl.setVisibility(View.VISIBLE);

                        setControlIcon(holder.mIvControl, function.getIsShowType());

                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isShowType toggles between 0 and 1; a function at 0 moves to 1
                                // only if fewer than four are at 1 already, so with four shown the
                                // tap only shows a toast and sends nothing.
                                if (function.getIsShowType() == 0) {
                                    if (countShownFunctions() >= 4) {
                                        CommonUtil.showToastResId(context, R.string.home_hint_too_much_show);
                                        return;
                                    } else {
                                        function.setIsShowType(1);
                                    }
                                } else {
                                    function.setIsShowType(0);
                                }
                                // The changed Function goes to the handler with what = 1; the
                                // badge icon is not changed here, so it updates only when the cell
                                // is bound again.
                                handler.obtainMessage(1, function).sendToTarget();
                            }
                        });
                    }
                }
                holder.mTvTitle.setText(config.getFunctionName());
                holder.mIvFlag.setVisibility(View.GONE);

                break;
            }
            case typeEmpty: {
                ImageView imageView = (ImageView) convertView;
                break;
            }
        }
        return convertView;
    }

    /**
     * Counts Function entries with isShowType 1 across all positions, skipping labels and empty
     * slots; it rescans the whole list on each tap.
     */
    private int countShownFunctions() {
        int counter = 0;
        for (int i = 0; i < getCount(); i++) {
            if (getType(i) == typeFunction) {
                Function function = (Function) getItem(i);
                if (function.getIsShowType() == 1) {
                    counter++;
                }
            }
        }
        return counter;
    }

    private void setControlIcon(ImageView ivControl, int isShowType) {
        if (isShowType == 0) {
            ivControl.setImageResource(R.mipmap.btn_function_add);
        } else {
            ivControl.setImageResource(R.mipmap.btn_function_remove);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
