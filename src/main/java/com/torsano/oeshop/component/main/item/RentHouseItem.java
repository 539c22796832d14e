/*
 * Shows one home-screen cell for rental listings in one of two forms. A non-empty list shows a
 * horizontal RecyclerView fed by RentHouseAdapter, and an empty list shows a single image whose
 * tap is forwarded to the Handler given in the constructor. The view type comes from the current
 * data size and decides which branch onBindItem takes.
 */
package com.torsano.oeshop.component.main.item;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.adapter.RentHouseAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.RentHouseModel;

import java.util.List;

public class RentHouseItem extends CellItem<List<RentHouseModel>, RentHouseItem.ViewHolder> {
    private AppPreferences config;
    private Handler handler;
    public RentHouseItem(AppPreferences config, Handler callback) {
        this.config = config;
        this.handler = callback;
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rent_house_enters, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItem(ViewHolder holder, List<RentHouseModel> home, int position) {
        if(getItemViewType(position) == 2){
            holder.mRvEnters.setVisibility(View.VISIBLE);
            holder.mImg.setVisibility(View.GONE);
            holder.mRvEnters.setAdapter(new RentHouseAdapter(getActivity(), home,config));
        }else if(getItemViewType(position) == 1){
            holder.mImg.setVisibility(View.VISIBLE);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = new Message();
                    // arg1 is 0 only when function 1058 is shown but navigation to it is not
                    // allowed. In every other case, including when the function is not shown, it
                    // is 1.
                    if(FunctionPermission.isFunctionShown((short) 1058) && !FunctionPermission.isNavigationAllowed((short) 1058)) {
                        message.arg1 = 0;
                    }else{
                        message.arg1 = 1;
                    }
                    message.what = 0;

                    handler.sendMessage(message);
                }
            });
            holder.mRvEnters.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // An empty list gives type 1, the image, and any other size gives type 2, the list; for
        // example, three listings give 2.
        if(getData().size() == 0){
            return 1;
        }
        return 2;
    }

    @Override
    protected int measureItem(List<RentHouseModel> item) {
        // A null list hides the cell, while an empty list still gives one row, which renders in
        // the image form.
        return item == null ? 0 : 1;
    }

    static class ViewHolder extends ItemHolder {

        @BindView(R.id.rv_enters)
        RecyclerView mRvEnters;
        @BindView(R.id.img)
        ImageView mImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Context context = view.getContext();
            // The horizontal layout manager is set once per holder, so rebinding only swaps the
            // adapter.
            mRvEnters.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        }
    }

}
