/*
 * Describes the empty-state page for a MultiStateView: it holds a hint text and an icon, names its
 * layout through getLayoutId, and fills the views in initView. A hint changed before initView is
 * stored and applied there. A hint changed afterwards updates the text view directly.
 */
package com.torsano.oeshop.component.family.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.cwidget.widget.MultiStateView;
import com.torsano.oeshop.R;

public class EmptyDataView extends MultiStateView.StateView {

    private String hintText;
    private String actionText;

    private Integer iconRes;

    private View.OnClickListener actionListener;

    private ImageView iconView;
    private TextView hintView;
    private Button actionButton;

    /**
     * The string resource is resolved at once with the given context. The icon id is only stored
     * and applied when initView runs.
     */
    public EmptyDataView(Context context,Integer stringId, Integer resIconId) {
        super();
        this.hintText = context.getString(stringId);
        this.iconRes = resIconId;
    }

    public EmptyDataView setHintRes(Context context ,Integer stringId) {
        this.hintText = context.getString(stringId);
        // hintView is null until initView has run, and the stored hintText is applied there
        // instead.
        if (hintView!=null){
            hintView.setText(hintText);
        }
        return this;
    }

    public EmptyDataView setHint(String hint) {
        this.hintText = hint;
        if (hintView!=null){
            hintView.setText(hint);
        }
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_empty_data;
    }

    @Override
    public void initView(View view) {
        this.iconView = view.findViewById(R.id.iv_empty_icon);
        this.hintView = view.findViewById(R.id.tv_empty_hint);
        this.actionButton = view.findViewById(R.id.btn_empty_action);

        iconView.setImageResource(iconRes);
        hintView.setText(hintText);

        // The button is shown only when both the label and the listener are non-null. Otherwise it
        // keeps whatever visibility the layout gives it.
        if (actionText!=null && actionListener!=null){
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(actionText);
            actionButton.setOnClickListener(actionListener);
        }
    }
}
