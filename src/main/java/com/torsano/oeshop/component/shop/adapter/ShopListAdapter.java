/*
 * Feeds an expandable list with one group per shop and that shop's goods as children. The header
 * row shows name, distance and star rating. Each child row shows picture, prices, sales count and
 * an out-of-stock mark. Counts and items are read straight from the list given to the constructor,
 * which is kept, not copied. Rows are recycled through convertView, so each bind sets every text
 * and visibility, both branches included.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.ShopDetailResponse;
import com.torsano.oeshop.models.ShopListResponse;

import java.util.List;

/**
 * 周边商家列表: 每个商家一组 (名称, 星级, 距离), 组下是它的热卖商品
 */
public class ShopListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<ShopListResponse> shops;

    public ShopListAdapter(Context context, List<ShopListResponse> shops) {
        this.context = context;
        this.shops = shops;
    }

    @Override
    public int getGroupCount() {
        return shops.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A shop with a null goods list counts as zero children, so the list view has no position
        // to ask getChild about.
        List<ShopDetailResponse.GoodsListEntity> goods = shops.get(groupPosition).getGoodsList();
        return goods == null ? 0 : goods.size();
    }

    @Override
    public ShopListResponse getGroup(int groupPosition) {
        return shops.get(groupPosition);
    }

    @Override
    public ShopDetailResponse.GoodsListEntity getChild(int groupPosition, int childPosition) {
        return shops.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: the same id can name a
        // different shop after the list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled row; later calls just rebind the existing
            // views.
            convertView = View.inflate(context, R.layout.view_shop_list_head, null);
        }
        ShopListResponse shop = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_surroundlist_shopname)).setText(shop.getMerchantName());
        ((TextView) convertView.findViewById(R.id.tv_surroundlist_shopdistance)).setText(shop.getMerchantDisdance());
        RatingBar ratingBar = convertView.findViewById(R.id.rb_surroundlist_shopstar);
        // A null or empty star level shows zero stars. Otherwise the text is parsed, e.g. "4.5"
        // gives 4.5 stars. A non-numeric value throws NumberFormatException out of getGroupView.
        ratingBar.setRating(TextUtils.isEmpty(shop.getStarLevel()) ? 0 : Float.parseFloat(shop.getStarLevel()));
        // 第一组上方不留间隔
        convertView.findViewById(R.id.view_surroundlist_topview).setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shop_list, null);
        }
        ShopDetailResponse.GoodsListEntity goods = getChild(groupPosition, childPosition);
        // Loads the small picture into the row's image view on every bind, recycled rows included.
        ImageLoader.loadImage(context, (ImageView) convertView.findViewById(R.id.iv_surround_shopdetail_hoticon), goods.getGoodsSmallPic());
        ((TextView) convertView.findViewById(R.id.tv_surround_shopdetail_hotname)).setText(goods.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_surround_shopdetail_hotmoney)).setText(
                context.getString(R.string.sign_money) + CommonUtil.fenToYuan(goods.getSaleUnitPrice()));
        ((TextView) convertView.findViewById(R.id.tv_surround_shopdetail_hotmoldmoney)).setText(CommonUtil.fenToYuan(goods.getMarketPrice()));
        ((TextView) convertView.findViewById(R.id.tv_surround_shopdetail_hotsale)).setText(
                context.getString(R.string.crowd_sale_amount, goods.getSoldAmount()));
        // 没有库存时显示缺货标记
        boolean noStore = "0".equals(goods.getStoreAmount());
        // Only the exact string "0" counts as out of stock; null, "" or any other value hides the
        // mark. Both branches are needed so a recycled row does not keep a stale mark.
        convertView.findViewById(R.id.iv_surround_nostore).setVisibility(noStore ? View.VISIBLE : View.GONE);
        // The divider is hidden under the last goods row of each shop, so only rows followed by
        // another goods row of the same shop draw it.
        convertView.findViewById(R.id.surround_shopdetail_hotproduct_underline).setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable so taps on goods rows reach the list's child-click listener.
        return true;
    }
}
