/*
 * Shows a two-column grid of goods for one category, optionally narrowed to one spu entry from a
 * category list. fetchMainData loads and caches that list, puts an "All" entry first, and hands it
 * out as a FilterGroup. updateState records the chosen indexes, empties the grid and reloads.
 * loadPage requests goods for the chosen category and spu, or for the categoryId argument alone
 * before any list is cached, and turns each ChildItem into a LifeGoodsItem. The lifecycle
 * callbacks pass attach, detach, destroy and release on to the ItemManager.
 */
package com.torsano.oeshop.component.life.fragment;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.http.ApiUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ProductApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.BaseStickListFragment;
import com.torsano.oeshop.component.main.adapter.DelegatingBaseAdapter;
import com.torsano.oeshop.component.main.datasource.MainDataSource;
import com.torsano.oeshop.component.main.model.FilterGroup;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.main.item.LifeGoodsItem;
import com.torsano.commerce.models.ChildItem;
import com.torsano.oeshop.models.ProductType;
import com.torsano.oeshop.models.TypeAdResponse;

import java.util.ArrayList;
import java.util.List;

import org.linphone.mediastream.Log;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 商品Fragment
 */
public class BassLocalFragment extends BaseStickListFragment implements MainDataSource {

    /**
     * Injected in the constructor through the app component, as is userSession; loadPage and
     * fetchMainData both call into them.
     */
    ProductApi productApi;

    AppPreferences userSession;

    private ItemManager adapter;
    /**
     * Index into categories, while subCategoryIndex indexes into that entry's spu list; both start
     * at 0, which after a fetch is the prepended "All" entry with a null spu id.
     */
    private int categoryIndex = 0;
    private int subCategoryIndex = 0;
    /**
     * Stays null until a category fetch succeeds; on failure it stays null, so the next
     * fetchMainData requests the list again.
     */
    private List<TypeAdResponse> categories = null;
    /**
     * Mirrors the goods held by the ItemManager; clearItems empties both so they stay in step.
     */
    private List<ChildItem> items = new ArrayList<>();

    public BassLocalFragment() {
        super();
        // Injection runs at construction, so productApi and userSession are set before any
        // lifecycle callback.
        App.getAppComponent().inject(this);
    }

    /**
     * categoryId is used for requests until a category list is cached, and for the "All" entry;
     * filterId selects which category list fetchMainData requests.
     */
    public static BassLocalFragment newInstance(int categoryId, int filerId) {
        BassLocalFragment f = new BassLocalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        bundle.putInt("filterId", filerId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void setupAdapter() {
        // The EmptyStateBuilder view with the empty-goods text and image is attached under state
        // 2.
        attachState(2, new EmptyStateBuilder(R.string.shop_hint_empty_product,
                R.mipmap.flag_empty_local_goods).setTopSpace(R.dimen
                .space50));
        adapter = new ItemManager(getActivity());
        setPageSize(Integer.MAX_VALUE);
        // Must follow the ItemManager creation above, since the span lookup, the divider and the
        // adapter binding all use it.
        setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loadmore_recycler_with_margin;
    }

    @Override
    public void loadPage(final int pageIndex, int pageSize) {
        int categoryId;
        Integer spuId;
        // With no cached list there is no spu filter (spuId null); afterwards the request uses the
        // selected category and the spu at subCategoryIndex, which is null for the "All" entry.
        if (categories == null) {
            categoryId = getArguments().getInt("categoryId");
            spuId = null;
        } else {
            TypeAdResponse typeAdResponse = categories.get(categoryIndex);
            categoryId = typeAdResponse.getCategoryId();
            spuId = typeAdResponse.getAppSpuList().get(subCategoryIndex)
                    .getSpuId();
        }

        // The request runs on the io scheduler, and results are handled on the main thread, where
        // the container and the ItemManager are touched.
        productApi.getSpuProductListBySpuId(pageIndex, 5, categoryId, userSession.getUnitId(), spuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<ChildItem>>>(BassLocalFragment.this) {
                    @Override
                    public void onSuccessedCall(
                            BaseResponse<List<ChildItem>> response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onFailedCall(
                            BaseResponse<List<ChildItem>> response) {
                        handleFailure(response);
                    }

                    public void handleSuccess(
                            BaseResponse<List<ChildItem>> response) {
                        if (hasPageIndex()) {
                            showFooter();
                        }

                        // When the container asks for all data to be replaced, the old goods are
                        // removed before the new page is appended.
                        if (mLmvContainer.isClearAllData()) {
                            clearItems();
                        }

                        // Goods are appended only when the container accepts the page. Each
                        // ChildItem gets its own LifeGoodsItem, which is added first and then
                        // filled with that ChildItem.
                        if (mLmvContainer.onLoadSuccessed(response.getData())) {
                            items.addAll(response.getData());
                            for (ChildItem category : response.getData()) {
                                LifeGoodsItem item = new LifeGoodsItem();
                                adapter.addItem(item);
                                adapter.updateItem(item, category);
                            }
                        }

                        // Changes are flushed even when nothing was added, so an emptied list is
                        // shown too, and loading is then marked finished.
                        adapter.flushChanges();
                        setLoading(false);
                    }

                    public void handleFailure(
                            BaseResponse<List<ChildItem>> response) {
                        // Both failure paths run the base handling first and then onLoadFailed, so
                        // the container leaves its loading state.
                        super.onFailedCall(response);
                        onLoadFailed();
                    }
                }, new ThrowableAction(BassLocalFragment.this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onLoadFailed();
                        e.printStackTrace();
                    }
                });
    }

    private void clearItems() {
        items.clear();
        adapter.clearItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is created in setupAdapter, so each lifecycle forward checks for null in case it
        // runs before setup.
        if (adapter != null) {
            adapter.attachItems();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.detachItems();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.destroyItems();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.releaseItems();
        }
    }

    @Override
    public Observable<BaseResponse<FilterGroup>> fetchMainData() {

        // Once cached, the list is returned at once, with no dialog and no request, wrapped with
        // the current indexes.
        if (categories != null) {
            return Observable.just(ApiUtil
                    .formatResponse(wrapCategories(this.categories)));
        }

        // The progress dialog opened here is closed in doOnNext or doOnError, both on the main
        // thread.
        ProgressDlgHelper.openDialog(getActivity());

        return productApi.
                getCategoryListWithId("" + getArguments().getInt("filterId"),UserSession.from(getActivity()).getUnitId())
                .subscribeOn(Schedulers.io())
                .map(new Func1<BaseResponse<List<TypeAdResponse>>,
                        BaseResponse<FilterGroup>>() {
                    @Override
                    public BaseResponse<FilterGroup> call(
                            BaseResponse<List<TypeAdResponse>> response) {
                        // This map runs on the io scheduler. On success the returned list itself
                        // is cached and gets "All" at index 0. Because that same list is wrapped
                        // below, the FilterGroup includes the entry.
                        if (response.isSuccess()) {
                            BassLocalFragment.this.categories = response
                                    .getData();
                            //添加 "全部"
                            TypeAdResponse all = new TypeAdResponse();
                            String allStr = App.getApp().getString(R.string.shop_btn_selection_all);
                            all.setCategoryName(allStr);
                            // "All" uses the categoryId argument and one spu with a null id, so
                            // selecting it sends the same request as before any list was cached.
                            all.setCategoryId(getArguments().getInt("categoryId"));
                            List<ProductType.ProductTypeInfo> types = new ArrayList<>();
                            ProductType.ProductTypeInfo info = new ProductType.ProductTypeInfo();
                            info.setSpuName(allStr);
                            info.setSpuId(null);
                            types.add(info);
                            all.setAppSpuList(types);
                            BassLocalFragment.this.categories.add(0, all);
                        }
                        // Code and desc are copied from the raw response, so callers see success
                        // or failure as the server reported it.
                        BaseResponse<FilterGroup> r = ApiUtil
                                .formatResponse(wrapCategories(response
                                        .getData()));
                        r.setDesc(response.getDesc());
                        r.setCode(response.getCode());
                        return r;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BaseResponse<FilterGroup>>() {
                    @Override
                    public void call(BaseResponse<FilterGroup> response) {
                        ProgressDlgHelper.closeDialog();
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    private FilterGroup wrapCategories(List<TypeAdResponse> data) {
        // Wraps the list together with the current category and sub-category indexes.
        return new FilterGroup(data, categoryIndex, subCategoryIndex);
    }

    @Override
    public void updateState(int subCategoryIndex, int categoryIndex) {
        // The first argument is stored as categoryIndex and the second as subCategoryIndex. The
        // grid is then emptied, flushed, set to view state 3 and reloaded for the new selection.
        this.subCategoryIndex = categoryIndex;
        this.categoryIndex = subCategoryIndex;
        clearItems();
        adapter.flushChanges();
        mLmvContainer.setViewState(3);
        loadCurrentTab();
    }

    private void setupRecyclerView() {
        RecyclerView rv = getRecyclerView2();
        // Two columns. Each item's span comes from the ItemManager; if the lookup throws for a
        // position, that position takes the full width of 2.
        final GridLayoutManager gm = new GridLayoutManager(getActivity(), 2);

        gm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                try {
                    return adapter.getItemSpan(position, 2);
                } catch (Exception e) {
                    Log.e("haha", "out of index");
                    return 2;
                }
            }
        });
        rv.setLayoutManager(gm);

        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            // One colour drawable is reused for every divider line, and each line is 1 pixel
            // thick.
            private ColorDrawable dividerDrawable = new ColorDrawable(getResources().getColor(R.color.divider_gray_dark));

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                //底部分割线
                int drawnCount;
                // drawnCount leaves out the last visible child when its adapter position is at or
                // past the ItemManager's item count. Example: 5 children whose last sits at
                // position 8 while the ItemManager holds 8 items gives drawnCount 4.
                int count = parent.getChildCount();
                int left = parent.getLeft();
                int right = parent.getRight();
                int childAdapterPosition = parent.getChildAdapterPosition(parent.getChildAt(count - 1));
                if (childAdapterPosition >= adapter.getItemCount()) {
                    drawnCount = count - 1;
                } else {
                    drawnCount = count;
                }
                // Only even child indexes draw. Each draws one line across the full parent width
                // just below its bottom margin, covering a whole two-column row; for example,
                // children 0 and 2 of 4 give two lines.
                for (int i = 0; i < drawnCount; i++) {
                    if (i % 2 == 0) {
                        View child = parent.getChildAt(i);
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                        int top = child.getBottom() + params.bottomMargin;
                        int bottom = top + 1;
                        dividerDrawable.setBounds(left, top, right, bottom);
                        dividerDrawable.draw(c);
                    }
                }
                //右边分割线
                for (int i = 0; i < drawnCount; i++) {
                    // Each even child also gets a vertical line just right of its right margin,
                    // spanning its height plus its margins, which separates it from the cell
                    // beside it.
                    if (i % 2 == 0) {
                        View child = parent.getChildAt(i);
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                        int top2 = child.getTop() + params.topMargin;
                        int bottom2 = child.getBottom() + params.bottomMargin;
                        int left2 = child.getRight() + params.rightMargin;
                        int right2 = left2 + 1;
                        dividerDrawable.setBounds(left2, top2, right2, bottom2);
                        dividerDrawable.draw(c);
                    }
                }
            }
        });
        // The same ItemManager is wrapped for the base list and attached to the RecyclerView, so
        // items added in loadPage appear after flushChanges.
        bindAdapter(new DelegatingBaseAdapter(adapter));
        adapter.attach(rv);
    }

}
