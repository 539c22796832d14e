/*
 * Loads product categories for the unit stored in AppPreferences through ProductApi, running the
 * request on the io scheduler and delivering on the main thread. The last non-null list is kept in
 * this instance and reused when load is called with useCache true. The cache therefore lives only
 * as long as the loader.
 */
package com.torsano.oeshop.common.tools;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.api.ProductApi;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ProductCategory;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 加载当前小区的商品分类；useCache 为 true 且已加载过时直接返回上次的结果
 */
public class CategoryLoader {

    public interface Callback {
        void onCategoriesLoaded(List<ProductCategory> list);

        void onError(Throwable error);
    }

    private final ProductApi productApi;
    private final AppPreferences preferences;
    private List<ProductCategory> cached;

    @Inject
    public CategoryLoader(ProductApi productApi, AppPreferences preferences) {
        this.productApi = productApi;
        this.preferences = preferences;
    }

    public void load(final Callback callback, boolean useCache) {
        if (useCache && cached != null) {
            // A cache hit calls back at once on the caller's thread, not on the main thread.
            callback.onCategoriesLoaded(cached);
            return;
        }
        productApi.getCategoryList(preferences.getUnitId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<ProductCategory>>>() {
                    @Override
                    public void call(BaseResponse<List<ProductCategory>> response) {
                        // A failed or null response reaches onCategoriesLoaded as null and leaves
                        // the previous cache intact. Only errors emitted by the Observable go to
                        // onError.
                        List<ProductCategory> list = response != null && response.isSuccess() ? response.getData() : null;
                        if (list != null) {
                            cached = list;
                        }
                        callback.onCategoriesLoaded(list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }
}
