/*
 * Shows a two-pane product category screen, with a ListView of categories on the left and a
 * RecyclerView on the right that holds an ad section and a section of product rows for the
 * selected category. Categories come from categoryLoader. Once they arrive the first one is
 * loaded, and tapping another in the left list moves the highlight and loads that one. Each load
 * asks shopApi for the category's type-ad data on an IO thread. Back on the main thread it fills
 * typeAdResponses and ads, splits products into rows of three through buildTypeData, and pushes
 * both sections into sectionAdapter. selectedCategory is shared by the click path, the response
 * handler and getPageTitle, and it lets a late response for an earlier category be ignored.
 */
package com.torsano.oeshop.component.shop.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseActionBar;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.AdvertService;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.base.BaseRecyclerActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.CategoryLoader;
import com.torsano.oeshop.common.widgets.adapter.ItemAdapter;
import com.torsano.oeshop.component.main.adapter.DelegatingRecyclerAdapter;
import com.torsano.oeshop.component.shop.item.AdItem;
import com.torsano.oeshop.component.shop.item.ProductTypeItem;
import com.torsano.router.model.bean.ModuleAd;
import com.torsano.oeshop.models.ProductCategory;
import com.torsano.oeshop.models.TypeAdResponse;
import com.torsano.oeshop.models.TypeData;

import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 商品分类class
 *
 */
public class ProductTypeActivity extends BaseRecyclerActivity {

    @BindView(R.id.lv_shop_left)
    ListView mLvShopLeft;
    @BindView(R.id.rv_shop_right)
    RecyclerView mRvShopRight;
    @BindView(R.id.iv_shop_return)
    ImageView mIvShopReturn;
    @BindView(R.id.iv_shop_cart)
    ImageView mIvShopCart;
    @BindView(R.id.rl_shop_search)
    RelativeLayout mRlShopSearch;
    @BindView(R.id.ab_life)
    BaseActionBar mAbLife;
    @BindView(R.id.ll_empty_type)
    LinearLayout mLlEmptyType;
    @Inject
    ShopApi shopApi;
    @Inject
    CategoryLoader categoryLoader;
    @Inject
    AdvertService dataService;
    private CategoryAdapter categoryAdapter;
    private ItemAdapter sectionAdapter;

    /**
     * Last category passed to loadProducts; the response handler compares against it by reference,
     * so only the newest request's result is shown.
     */
    private ProductCategory selectedCategory;
    /**
     * Replaced wholesale by the loader's list; CategoryAdapter reads this field directly for its
     * count and names.
     */
    private List<ProductCategory> categories = new ArrayList<>();
    /**
     * Reused buffers that are cleared and refilled on each accepted response before being handed
     * to sectionAdapter.
     */
    private List<TypeAdResponse> typeAdResponses = new ArrayList<>();
    private List<ModuleAd> ads = new ArrayList<>();
    /**
     * Both sections are created once in onCreate; later loads only replace their data.
     */
    private AdItem adItem;
    private ProductTypeItem categoryItem;

    @Override
    protected int resetFontScale() {
        // The screen's layout resource id.
        return R.layout.activity_shop_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before loadCategories below, which uses categoryLoader and then
        // shopApi.
        App.getAppComponent().inject(this);
        if (AppHelper.isTranslucentStatus()) {
            // With a translucent status bar the content extends beneath it, so the action bar is
            // pushed down by the bar's height.
            mAbLife.setPadding(0, AppHelper.getStatusBarHeight(getResources()), 0 , 0);
        }
        mIvShopReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mIvShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShopCarActivity.class);
            }
        });
        mRlShopSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchProductActivity.class);
            }
        });
        // Row 0 starts highlighted, matching loadCategories, which loads the first category.
        categoryAdapter= new CategoryAdapter(0);
        mLvShopLeft.setAdapter(categoryAdapter);
        sectionAdapter = new ItemAdapter(this);
        // The RecyclerView gets a wrapper around sectionAdapter; sections are added to and
        // refreshed through sectionAdapter itself.
        DelegatingRecyclerAdapter wrapperAdapter = new DelegatingRecyclerAdapter(sectionAdapter);
        mRvShopRight.setAdapter(wrapperAdapter);
        mRvShopRight.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initRecyclerView(mRvShopRight, sectionAdapter);
        adItem = new AdItem();
        // The ad section is added before the category section, and both keep their place; each
        // load only swaps their data.
        sectionAdapter.addItem(adItem);
        categoryItem = new ProductTypeItem();
        sectionAdapter.addItem(categoryItem);
        loadCategories();
    }

    private void loadCategories() {
        categoryLoader.load(new CategoryLoader.Callback() {
            @Override
            public void onCategoriesLoaded(List<ProductCategory> list) {
                // A null list is ignored and keeps the old one; an empty list clears the left pane
                // but loads nothing on the right.
                if (list != null) {
                    categories = list;
                    categoryAdapter.notifyDataSetChanged();
                    if (!categories.isEmpty()) {
                        loadProducts(categories.get(0));
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        }, false);
    }

    private void loadProducts(final ProductCategory category) {
        // Set before the request is sent, so any response from an earlier call fails the identity
        // check in handleTypeAds.
        selectedCategory = category;
        shopApi.getTypeAds(category.getCategoryId() + "", UserSession.getInstance(this).getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onSuccessedCall(Object response) {
                        // The subscriber delivers the payload as Object, so it is cast here to the
                        // expected response shape.
                        handleTypeAds((BaseResponse<List<TypeAdResponse>>) response);
                    }

                    public void handleTypeAds(final BaseResponse<List<TypeAdResponse>> response) {
                        // unbind sets this view to null, so a response that arrives after
                        // unbinding is dropped, as is one for a category no longer selected.
                        if (mLlEmptyType != null && category == selectedCategory) {
                            List<TypeAdResponse> dataBeans = response.getData();
                            typeAdResponses.clear();
                            ads.clear();
                            // With data, the empty view is hidden, every category block is kept,
                            // ads come only from the first block, and the list jumps back to the
                            // top; without data both lists stay empty and the empty view shows.
                            if (dataBeans != null && dataBeans.size() > 0) {
                                mLlEmptyType.setVisibility(View.GONE);
                                typeAdResponses.addAll(dataBeans);
                                ads.addAll(dataBeans.get(0).getAdvertList());
                                mRvShopRight.scrollToPosition(0);
                            } else {
                                mLlEmptyType.setVisibility(View.VISIBLE);
                            }
                            // Both sections are refreshed either way, so an empty response also
                            // wipes rows left from the previous category.
                            categoryItem.setGroupType(category.getCategoryName());
                            sectionAdapter.setItemData(categoryItem, buildTypeData(typeAdResponses));
                            sectionAdapter.setItemData(adItem, ads);
                            sectionAdapter.refresh();
                        }
                    }
                }, new ErrorSubscriber(this));
    }

    /**
     * Splits each category's products into rows of three; the first row of a category carries its title.
     */
    private List<TypeData> buildTypeData(List<TypeAdResponse> typeAdResponses) {
        // Empty when there is no data, which leaves the category section with no rows.
        List<TypeData> data = new ArrayList<>();
        if ((typeAdResponses != null) & (typeAdResponses.size() > 0)) {
            for (TypeAdResponse responses : typeAdResponses) {
                List products = responses.getAppSpuList();
                // A block with no products adds no rows, not even a title row.
                if (products != null && products.size() > 0) {
                    // Row count is the product count divided by three, rounded up: 7 products give
                    // 7/3 = 2 plus one for the remainder, so 3 rows.
                    int num = products.size() % 3 == 0 ? products.size() / 3 : (products.size() / 3) + 1;
                    for (int j = 0; j < num; j++) {
                        TypeData tempData = new TypeData();
                        List appSpus = new ArrayList<>();
                        // Only the first row of a block gets type 1 and the block's category name;
                        // the other rows keep TypeData's default type and have no title.
                        if (j == 0) {
                            tempData.setType(1);
                            tempData.setTitle(responses.getCategoryName());
                        }
                        // Row j takes indexes 3j to 3j+2 and skips those past the end; with 7
                        // products, row 2 holds only index 6.
                        for (int i = j * 3; i < (j + 1) * 3; i++) {
                            if (i < products.size()) {
                                appSpus.add(products.get(i));
                            }
                        }
                        tempData.setInfoList(appSpus);
                        data.add(tempData);
                    }
                }
            }
        }
        return data;
    }

    class CategoryAdapter extends BaseAdapter {

        /**
         * Index of the highlighted row; only a tap changes it, not a replacement of categories.
         */
        private int selectedPosition;

        public CategoryAdapter(int position) {
            this.selectedPosition = position;
        }

        @Override
        public int getCount() {
            // The count follows the activity's categories list, so calling notifyDataSetChanged
            // after reassigning that list is enough to redraw.
            return (categories != null) & (categories.size() > 0) ? categories.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a reused view carries its ViewHolder in its tag, and a new view
            // is inflated and tagged.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(ProductTypeActivity.this, R.layout.item_shop_type, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.mTvItemType.setText(categories.get(position).getCategoryName());
            // Both branches set size, color and background, so a recycled row never keeps the
            // previous row's highlight.
            if (position == this.selectedPosition) {
                holder.mTvItemType.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_shop_type));
                holder.mTvItemType.setTextColor(getResources().getColor(R.color.font_select_green));
                holder.mTvItemType.setBackgroundColor(getResources().getColor(R.color.background_secondary));
            } else {
                holder.mTvItemType.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_shop_type));
                holder.mTvItemType.setTextColor(getResources().getColor(R.color.font_primary));
                holder.mTvItemType.setBackgroundColor(getResources().getColor(R.color.background_primary));
            }
            // The selected row shows its bg view and hides its divider line, and every other row
            // does the reverse.
            holder.mBgItemType.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
            holder.mLineItemType.setVisibility(position == selectedPosition ? View.GONE : View.VISIBLE);
            // A fresh listener is set on each bind so it captures this row's current position.
            holder.mTvItemType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected still reloads its products.
                    selectedPosition = position;
                    categoryAdapter.notifyDataSetChanged();
                    // Scrolls the tapped row to the top of the list over 800 ms.
                    mLvShopLeft.smoothScrollToPositionFromTop(position, 0, 800);
                    loadProducts(categories.get(position));
                }
            });
            return convertView;
        }
    }

    /**
     * Holds one category row's views; its fields are filled by
     * ProductTypeActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_item_type)
        TextView mTvItemType;
        @BindView(R.id.bg_item_type)
        TextView mBgItemType;
        @BindView(R.id.line_item_type)
        TextView mLineItemType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public String getPageTitle() {
        // Falls back to the literal text null while no category has been selected, for example
        // before the categories arrive.
        return "list/" + (selectedCategory != null ? selectedCategory.getCategoryName() : "null");
    }
}
