/*
 * Adapter that draws each position of an Advert list as a titled block holding a grid of service
 * icons. createViewHolder inflates the item layout, and SpecialServiceHolder binds its title and
 * grid fields. bindViewHolder then sets the title from the position and gives the grid a new
 * SimpleAdapter. The grid cells come from the fixed iconResIds and iconNames arrays, not from the
 * Advert data. The list only sets how many blocks exist, through getItemCount.
 */
package com.torsano.oeshop.component.shop.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomGridView;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.models.Advert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialServiceItem extends BaseAdapter2<List<Advert>,SpecialServiceItem.SpecialServiceHolder> {

    /**
     * Rebuilt on every bindViewHolder call, so it holds only the cells of the item bound most
     * recently.
     */
    private List<Map<String, Object>> serviceItems;
    /**
     * Read pairwise by index with iconNames, so the two arrays must keep the same length or the
     * loop goes past the end of iconNames.
     */
    private int[] iconResIds = {
            R.mipmap.iv_default_image,
            R.mipmap.iv_default_image,
            R.mipmap.iv_default_image,
            R.mipmap.iv_default_image,
            R.mipmap.iv_default_image
    };
    private String[] iconNames = {"通讯录","日历","照相机", "时钟", "游戏"};


    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_special_service, parent, false);
        return new SpecialServiceHolder(itemView);
    }

    @Override
    protected void bindViewHolder(SpecialServiceHolder viewHolder, List<Advert> datas, int position) {
        List<String> list_title = new ArrayList<>();
        list_title.add("住家");
        list_title.add("出行");
        list_title.add("医疗");
        list_title.add("其他");
        // Only four titles exist, so positions 0 to 3 get a title and any later position gets an
        // empty one.
        viewHolder.mTvServiceTitle.setText(position < list_title.size() ? list_title.get(position) : "");
        serviceItems = new ArrayList<>();
        serviceItems.clear();
        for (int i = 0; i < iconResIds.length;i++){
            Map<String,Object> map = new HashMap<>();
            map.put("image",iconResIds[i]);
            map.put("text",iconNames[i]);
            serviceItems.add(map);
        }
        // Takes the row width as three cells. With five icons, tag is 5 % 3 = 2.
        int tag = serviceItems.size()%3;

        // pad the grid with empty cells so the last row is full
        if (tag != 0){
            // Adds 3 - tag cells. With five icons that is 3 - 2 = 1 empty map, which makes two
            // full rows of six cells.
            for (int i = 0; i < 3 - tag;i++){
                serviceItems.add(new HashMap<String,Object>());
            }
        }
        // The keys image and text map in order to icon_service and name_service. The padded empty
        // maps have neither key, so their name views get empty text.
        String[] serviceFrom = {"image", "text"};
        int[] serviceTo = {R.id.icon_service, R.id.name_service};
        SimpleAdapter simpleAdapter = new SimpleAdapter(
                getContext(), serviceItems, R.layout.item_service_icon, serviceFrom, serviceTo);
        viewHolder.mGvShopService.setAdapter(simpleAdapter);

    }

    @Override
    protected int getItemCount(List<Advert> datas) {
        // A null list counts as zero items, so no block is bound.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and cleared again by the
     * generated view binding's unbind.
     */
    public static class SpecialServiceHolder extends BaseViewHolder {
        @BindView(R.id.tv_service_title)
        TextView mTvServiceTitle;
        @BindView(R.id.gv_shop_service)
        CustomGridView mGvShopService;

        public SpecialServiceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
