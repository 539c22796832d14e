/*
 * Drives an expandable shopping-cart list in which each ShopCarListModel is a group (a shop) and
 * its getCartList rows are products. The adapter has two modes, edit and settle. Check-box
 * handlers, check-all and the totals all read editMode, and in settle mode a row counts only when
 * it is checked and available (stock above zero and status "1"). Row and header handlers change
 * the models, pass the new total price and all-checked flag to OnCartChangeListener, and then
 * refresh the list. A listener must therefore be set before any toggle or click.
 */
package com.torsano.commerce.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.R;
import com.torsano.commerce.activities.ShopDetailActivity;
import com.torsano.commerce.custom.AddAndSubView;
import com.torsano.commerce.models.ShopCarListModel;
import com.torsano.commerce.models.ShopCarListModel.ProductModel;
import com.torsano.commerce.models.SkuProperty;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车Adapter
 */
public class ShopCarAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, read strings and start the shop screen for a result.
     */
    private Activity activity;
    /**
     * getShopCarList returns this same instance. No method here adds groups, and only
     * removeCartItems takes them out.
     */
    private List<ShopCarListModel> shopCarList = new ArrayList<>();
    /**
     * 编辑模式
     */
    private boolean editMode = false;

    /**
     * Called with the price and the all-checked state. It is dereferenced without a null check in
     * toggleEditMode and in the row handlers.
     */
    private OnCartChangeListener cartChangeListener;

    public ShopCarAdapter(Activity activity) {
        this.activity = activity;
        shopCarList.clear();
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * 切换编辑模式/结算模式
     */
    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
        // The totals depend on the mode (edit counts every checked row, settle only the available
        // ones), so they are sent again after each switch.
        cartChangeListener.onCartChange(getTotalPrice(), isAllChecked());
    }

    public List<ShopCarListModel> getShopCarList() {
        return shopCarList;
    }

    /**
     * 获取已选中商品(结算模式：有效的已选商品)
     */
    public List<ShopCarListModel.ProductModel> getSelectedProducts() {
        // Walks groups and then rows in list order, so the result keeps display order. A checked
        // but unavailable row is included in edit mode and left out in settle mode.
        List<ShopCarListModel.ProductModel> list = new ArrayList<>();
        for (ShopCarListModel shopCarListModel : shopCarList) {
            for (ProductModel productModel : shopCarListModel.getCartList()) {
                if(editMode) { //编辑模式：只管选中
                    if(productModel.isCheck()) {
                        list.add(productModel);
                    }
                } else { //结算模式：有效的已选商品
                    if(isProductChecked(productModel)) {
                        list.add(productModel);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 是否有可结算商品
     */
    public boolean hasAvailableProducts() {
        // Stops at the first available row. An empty cart, or one where every row is sold out or
        // off sale, returns false.
        for (ShopCarListModel shopCarListModel : shopCarList) {
            for (ProductModel productModel : shopCarListModel.getCartList()) {
                if (isProductAvailable(productModel)) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * 移除购物
     *
     * @param cartIds 购物车ID
     */
    public void removeCartItems(String cartIds) {
        // cartIds lists the removed cart ids separated by commas; a row matches one of them whole. A
        // group whose last row is removed is dropped too, and so is a group that started with no rows.
        if(!TextUtils.isEmpty(cartIds)) {
            Iterator<ShopCarListModel> groupIterator = shopCarList.iterator();
            while (groupIterator.hasNext()) {
                List<ProductModel> cartList = groupIterator.next().getCartList();
                // Counts the rows left after removal, one less per removed row, so the group check
                // below needs no second pass over the list.
                int size = cartList.size();
                Iterator<ProductModel> productIterator = cartList.iterator();
                while (productIterator.hasNext()) {
                    // Both sides are wrapped in commas so that only whole ids match. For "12,34"
                    // the text becomes ",12,34,", which contains ",34," but not ",3,".
                    if(("," + cartIds + ",").contains("," + productIterator.next().getCartId() + ",")) {
                        size--;
                        //要移除
                        productIterator.remove();
                    }
                }
                if(size == 0) {
                    groupIterator.remove();
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 计算总价格
     */
    public int getTotalPrice() {
        // Sums buy count times unit price over the counted rows, in the unit getPrice uses (the
        // row view passes it to fenToYuan). For example, two units at 1999 plus one at 500 give
        // 4498.
        int total = 0;
        for (ShopCarListModel shopCarListModel : shopCarList) {
            for (ProductModel productModel : shopCarListModel.getCartList()) {
                if (editMode) {
                    if (productModel.isCheck()) {
                        total += getBuyNum(productModel) * productModel.getPrice();
                    }
                } else {
                    if (isProductChecked(productModel)) {
                        total += getBuyNum(productModel) * productModel.getPrice();
                    }
                }
            }
        }
        return total;
    }

    /**
     * Both branches yield getEidtNum: edit 3 with quantity 3 returns the quantity, 3, and edit 5
     * with quantity 3 returns 5. The buy count follows the number set through the row's counter.
     */
    private int getBuyNum(ProductModel productModel) {
        return productModel.getEidtNum() == productModel.getQuantity() ? productModel.getQuantity() : productModel.getEidtNum();
    }

    /**
     * 计算总数量
     */
    public int getTotalCount() {
        // Uses the same walk and mode rules as getTotalPrice but sums buy counts instead of
        // amounts.
        int total = 0;
        for (ShopCarListModel shopCarListModel : shopCarList) {
            for (ProductModel productModel : shopCarListModel.getCartList()) {
                if (editMode) {
                    if (productModel.isCheck()) {
                        total += getBuyNum(productModel);
                    }
                } else {
                    if (isProductChecked(productModel)) {
                        total += getBuyNum(productModel);
                    }
                }
            }
        }
        return total;
    }

    /**
     * 结算模式：产品是否可购买且选中
     */
    private boolean isProductChecked(ProductModel productModel) {
        return productModel.isCheck() && isProductAvailable(productModel);
    }

    public boolean isProductAvailable(ProductModel productModel) {
        // Available means stock above zero and a status of exactly "1". A null status counts as
        // unavailable because equals is called on the literal.
        return productModel.getSkuQuantity() > 0 && "1".equals(productModel.getProductStatus());
    }

    /**
     * 全选或全不选，结算模式下只有有库存且上架的商品才能被选中
     *
     * @param ischeck 是否选中
     */
    public void checkAll(boolean ischeck) {
        // Edit mode checks or clears every row and header regardless of stock.
        if (editMode) {
            for (ShopCarListModel shopCarListModel : shopCarList) {
                for (ProductModel productModel : shopCarListModel.getCartList()) {
                    productModel.setCheck(ischeck);
                }
                shopCarListModel.setCheck(ischeck);
            }
        } else {
            for (ShopCarListModel shopCarListModel : shopCarList) {
                // In settle mode a group is valid while it has an available row; a group with
                // none is marked invalid and its header left unchecked.
                boolean isGroupHasVaildProduct = false;
                for (ProductModel productModel : shopCarListModel.getCartList()) {
                    if (isProductAvailable(productModel)) {
                        isGroupHasVaildProduct = true;
                        // Only available rows take the requested state.
                        productModel.setCheck(ischeck);
                    } else {
                        // Unavailable rows are always cleared, so a settle-mode check-all never
                        // selects them.
                        productModel.setCheck(false);
                    }
                }
                shopCarListModel.setValid(isGroupHasVaildProduct);
                shopCarListModel.setCheck(isGroupHasVaildProduct && ischeck);

            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * 是否全部选中(先判断库存是否>0,且是否处于销售状态,才能选中)
     */
    public boolean isAllChecked() {
        //是否有大于0库存的商品，没有判为false
        boolean isAllChecked = true;
        // Stays true only while no available row has been seen; the first available row sets it to
        // false.
        boolean isHasProductAvailable = true;
        for (ShopCarListModel shopCarListModel : shopCarList) {
            List<ProductModel> productList = shopCarListModel.getCartList();
            if(editMode) {
                for (ProductModel product : productList) {
                    // In edit mode any unchecked row, available or not, ends the scan with false.
                    if(!product.isCheck()) {
                        isAllChecked = false;
                        return isAllChecked;
                    }
                }
            } else {
                for (ProductModel product : productList) {
                    // Settle mode skips unavailable rows, so a cart whose available rows are all
                    // checked counts as all checked.
                    if (isProductAvailable(product)) {
                        isHasProductAvailable = false;
                        if(!product.isCheck()) {
                            isAllChecked = false;
                            return isAllChecked;
                        }
                    }
                }
            }

        }
        // Settle mode with no available row returns false even though nothing unchecked was found,
        // while edit mode on an empty cart returns true. For example, one group holding one
        // sold-out row in settle mode gives false.
        return !editMode && isHasProductAvailable ? false : isAllChecked;
    }

    /**
     * Sets the header checked only if every row is checked, stopping at the first unchecked row.
     * An empty group leaves the header as it was, and an out-of-range position is ignored.
     */
    private void updateGroupCheck(int groupPosition) {
        if (groupPosition < getGroupCount()) {
            ShopCarListModel shopCarHeadListModel = shopCarList.get(groupPosition);
            List<ProductModel> childModels = shopCarHeadListModel.getCartList();
            for (ProductModel childModel : childModels) {
                if (!childModel.isCheck()) {
                    shopCarHeadListModel.setCheck(false);
                    return;
                } else {
                    shopCarHeadListModel.setCheck(true);
                }
            }

        }
    }

    @Override
    public int getGroupCount() {
        return shopCarList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for an empty list. When groups exist, groupPosition must be in range or get
        // throws.
        if (shopCarList.size() > 0) {
            return shopCarList.get(groupPosition).getCartList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupModel(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildModel(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds reports false, so the list does not rely on
        // them across data changes.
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

    public ShopCarListModel getGroupModel(int groupPosition) {
        return shopCarList.get(groupPosition);
    }

    public ProductModel getChildModel(int groupPosition, int childPosition) {
        return shopCarList.get(groupPosition).getCartList().get(childPosition);
    }

    public class GroupHodler {
        @BindView(R.id.shop_car_status_header)
        CheckBox shopCarStatusHeader;
        @BindView(R.id.shop_car_group_title)
        TextView shopCarGroupTitle;

        public GroupHodler(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable. Interaction with a row goes through its check box, its counter
        // and its click handler.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        final GroupHodler groupHodler;
        // Reuses the header view through its tag; a newly inflated view gets a new holder stored
        // as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_shop_car_group, viewGroup, false);
            groupHodler = new GroupHodler(convertView);
            convertView.setTag(groupHodler);
        } else {
            groupHodler = (GroupHodler) convertView.getTag();
        }
        final ShopCarListModel groupModel = getGroupModel(groupPosition);
        // Cleared before setChecked so that restoring state on a reused view does not fire the
        // previous group's callback.
        groupHodler.shopCarStatusHeader.setOnCheckedChangeListener(null);
        // In settle mode an invalid group's header is shown unchecked and disabled. Its check
        // listener is cleared and its click listener is not set again on this bind.
        if (!groupModel.isValid() && !editMode) {
            //有效商品数量为0时，不显示未选中切以灰色显示
            groupHodler.shopCarStatusHeader.setChecked(false);
            groupHodler.shopCarStatusHeader.setEnabled(false);
        } else {
            groupHodler.shopCarStatusHeader.setEnabled(true);
            groupHodler.shopCarStatusHeader.setChecked(groupModel.isCheck());
            groupHodler.shopCarStatusHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the group model's own flag instead of reading the box, then copies it
                    // to every row without regard to stock. Settle-mode totals still skip
                    // unavailable rows.
                    boolean isCheck = !groupModel.isCheck();
                    for (ProductModel productModel : groupModel.getCartList()) {
                        productModel.setCheck(isCheck);
                    }
                    groupModel.setCheck(isCheck);
                    cartChangeListener.onCartChange(getTotalPrice(), isAllChecked());
                    notifyDataSetChanged();
                }
            });
            // Clicking the box toggles it, which runs this callback before the click handler
            // above. Both callbacks report totals and refresh.
            groupHodler.shopCarStatusHeader.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    cartChangeListener.onCartChange(getTotalPrice(), isAllChecked());
                    notifyDataSetChanged();
                }
            });
        }
        groupHodler.shopCarGroupTitle.setText(groupModel.getGroupName());
        //点击店铺名称跳转到店铺
        groupHodler.shopCarGroupTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shop screen with the merchant id under key "ShopId". openActivity does
                // nothing for an empty id or in edit mode.
                openActivity(groupModel.getMerchantId(), "ShopId", ShopDetailActivity.class, "");
            }
        });
        return convertView;
    }

    /**
     * Puts id as a single string extra under key and starts cls for a result with request code 12.
     */
    private void openActivity(String id, String key, Class cls, String str) {
        if (TextUtils.isEmpty(id)) return;
        if (editMode) return;
        Bundle bundle = new Bundle();
        bundle.putString(key, id);
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 12);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call, so the visibility and enabled flags set below
        // always start from the layout's defaults, not from a previously bound row.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_shop_car_child, viewGroup, false);
        final ChildHolder childHodler = new ChildHolder(view);
        final ProductModel productModel = getChildModel(groupPosition, childPosition);
        // The SKU stock. It caps the counter and drives the sold-out label.
        final int maxNum = productModel.getSkuQuantity();
        childHodler.shopCarGoodsNum.setText(String.format(activity.getString(R.string.settle_goods_num), productModel.getQuantity()));
        // Edit mode shows the counter and settle mode shows the specs line. Whichever view is not
        // made visible keeps its layout visibility.
        if (editMode) {
            childHodler.viewBuyNum.setVisibility(View.VISIBLE);
        } else {
            childHodler.shopCarGoodsSpecs.setVisibility(View.VISIBLE);
        }
        childHodler.viewBuyNum.setMaxNum(maxNum);
        // The edit field shows the buy count, so an edited number survives the refresh that
        // follows each change.
        childHodler.timesDigitEdit.setText(Integer.toString(getBuyNum(productModel)));
        childHodler.viewBuyNum.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int editNum) {
                // Stores the new count on the model, where getBuyNum picks it up for the totals
                // and the refreshed row.
                productModel.setEidtNum(editNum);
                cartChangeListener.onCartChange(getTotalPrice(), isAllChecked());
                notifyDataSetChanged();
            }
        });

        List<SkuProperty> skuPropertyList = productModel.getSkuPropertyList();
        // SKU properties take precedence over the plain specification. Each one adds name:value
        // followed by two blank-sign strings.
        if (skuPropertyList != null && skuPropertyList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for(SkuProperty skuProperty: skuPropertyList) {
                stringBuilder.append(skuProperty.getPropertyName()).append(":").append(skuProperty.getPropertyValue()).append(activity.getString(R.string.common_blank_sign)).append(activity.getString(R.string.common_blank_sign));
            }
            childHodler.shopCarGoodsSpecs.setText(stringBuilder.toString());
        } else {
            //规格 shopCarGoodsSpecs
            String propertyValue = productModel.getSpecification();
            if (TextUtils.isEmpty(propertyValue)) {
                // INVISIBLE keeps the line's space in the layout.
                childHodler.shopCarGoodsSpecs.setVisibility(View.INVISIBLE);
            } else {
                childHodler.shopCarGoodsSpecs.setText(String.format(activity.getString(R.string.settle_format_specification), propertyValue));
            }
        }
        //判断是否售罄
        boolean available = isProductAvailable(productModel);
        // Status "0" outranks stock for the label, so an off-sale row with zero stock shows the
        // off-sale text.
        if ("0".equals(productModel.getProductStatus())) {
            childHodler.tvProductCount.setVisibility(View.VISIBLE);
            childHodler.tvProductCount.setText(R.string.shop_no_sales);
        } else if (maxNum == 0) {
            childHodler.tvProductCount.setVisibility(View.VISIBLE);
            childHodler.tvProductCount.setText(R.string.shop_no_rest);
        } else {
            childHodler.tvProductCount.setVisibility(View.INVISIBLE);
        }
        //商品选中状态，商品下架或者售罄时，商品选中为false并且不可以选中
        if (available || editMode) {
            if (editMode && !available) {//在编辑状态下且商品没上架售罄按钮均失效
                childHodler.timesAddTv.setEnabled(false);
                childHodler.timesSubTv.setEnabled(false);
                childHodler.timesDigitEdit.setEnabled(false);
            }
            // Set before the listener is attached, so binding does not fire it.
            childHodler.shopCarStatusItem.setChecked(productModel.isCheck());
            childHodler.shopCarStatusItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    productModel.setCheck(b);
                    // Keeps the header in step: checking the last unchecked row checks the header,
                    // and clearing any row clears it.
                    updateGroupCheck(groupPosition);
                    // In edit mode the listener is not called here. toggleEditMode sends the
                    // totals when the mode switches back.
                    if (!editMode)
                        cartChangeListener.onCartChange(getTotalPrice(), isAllChecked());
                    notifyDataSetChanged();
                }
            });
        } else {
            //无库存的时候下架
            childHodler.tvProductCount.setVisibility(View.VISIBLE);
            if ("0".equals(productModel.getProductStatus())) {
                childHodler.tvProductCount.setText(R.string.shop_no_sales);
            } else if (maxNum <= 0) {
                childHodler.tvProductCount.setText(R.string.shop_no_rest);
            }
            //如果没有处于编辑模式，在库存等于零或者下架 不能选中
            if (!editMode) {
                // Only the view is shown unchecked and disabled; the model's check flag is left as
                // it is.
                childHodler.shopCarStatusItem.setChecked(false);
                childHodler.shopCarStatusItem.setEnabled(false);
            }
        }
        ImageLoader.loadImage(activity, childHodler.shopCarGoodsImg, productModel.getImage());
        childHodler.shopCarGoodsPrice.setTextSizes(18, 12);
        // The price is held in fen and converted with fenToYuan before formatting.
        childHodler.shopCarGoodsPrice.setText(String.format(activity.getString(R.string.settle_goods_price), CommonUtil.fenToYuan(productModel.getPrice())));
        childHodler.shopCarGoodsPrice.applySpans();
        childHodler.shopCarGoodsTitle.setText(productModel.getProductName());
        childHodler.rlShopCarChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row only shows a notice when the status is not "1"; it opens nothing.
                if (!productModel.getProductStatus().equals("1")){
                    CommonUtil.showToastResId(activity, R.string.shop_car_no_sales);
                }
            }
        });
        if (isLastChild) {
            //隐藏最后一个子视图的分割线
            childHodler.shopCarItemDivider.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    public class ChildHolder {
        @BindView(R.id.rl_shop_car_child)
        RelativeLayout rlShopCarChild;

        @BindView(R.id.shop_car_status_item)
        CheckBox shopCarStatusItem;

        @BindView(R.id.shop_car_goods_img)
        ImageView shopCarGoodsImg;

        @BindView(R.id.tv_product_count)
        TextView tvProductCount;

        @BindView(R.id.shop_car_goods_price)
        MoneyTextView shopCarGoodsPrice;

        @BindView(R.id.shop_car_goods_title)
        TextView shopCarGoodsTitle;

        @BindView(R.id.times_add_tv)
        TextView timesAddTv;

        @BindView(R.id.times_digit_edit)
        EditText timesDigitEdit;

        @BindView(R.id.times_sub_tv)
        TextView timesSubTv;

        @BindView(R.id.shop_car_goods_specs)
        TextView shopCarGoodsSpecs;

        @BindView(R.id.shop_car_goods_num)
        TextView shopCarGoodsNum;

        @BindView(R.id.shop_car_color)
        TextView shopCarColor;

        @BindView(R.id.shop_car_size)
        TextView shopCarSize;

        @BindView(R.id.view_buy_num)
        AddAndSubView viewBuyNum;

        @BindView(R.id.shop_car_item_divider)
        View shopCarItemDivider;

        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
            // Every child row gets a white background when its holder is built.
            rlShopCarChild.setBackgroundResource(R.color.white);
        }
    }

    public void setCartChangeListener(OnCartChangeListener cartChangeListener) {
        this.cartChangeListener = cartChangeListener;
    }

    public interface OnCartChangeListener {
        /**
         * totalPrice is in the same unit as getTotalPrice, and isAllChecked follows the mode rules
         * of that method.
         */
        void onCartChange(int totalPrice, boolean isAllChecked);
    }

}
