/*
 * Shows one row with an add button and a next button, both driven by a single Boolean. The add
 * button opens AuthSelectAddrActivity. The next button posts a message with what 188 to the
 * handler given at construction, but only when the value is true, and its background turns green
 * or gray to match.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;

public class BindHouseBtnItem extends CellItem<Boolean,BindHouseBtnItem.HouseHolder> {
    private Handler handler;

    public BindHouseBtnItem(Handler handler){
        this.handler = handler;
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup container, int viewType) {
        final View root = LayoutInflater.from(getActivity()).inflate(R.layout.item_bind_house_btn, container, false);
        return new HouseHolder(root);
    }

    @Override
    protected void onBindItem(HouseHolder holder, final Boolean enable, final int pos) {
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, AuthSelectAddrActivity.class));
            }
        });

        holder.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is captured at bind time, so the button reacts to a later change only
                // after the row is bound again.
                if(enable){
                    // notify the handler's owner that the next step was requested
                    handler.obtainMessage(188).sendToTarget();
                }
            }
        });

        holder.btnNext.setBackgroundResource(enable?R.drawable.shape_next_green:R.drawable.shape_next_gray);
    }

    @Override
    protected int measureItem(Boolean itemData) {
        return 1;
    }

    public static class HouseHolder extends ItemHolder {

        @BindView(R.id.btn_add)
        TextView btnAdd;
        @BindView(R.id.btn_next)
        TextView btnNext;

        public HouseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
