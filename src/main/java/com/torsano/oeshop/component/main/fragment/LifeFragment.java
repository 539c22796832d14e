/*
 * Shows a vertically scrolling shop page: a banner of module ads and a category block on top, then
 * one section per product category, or an empty, error or placeholder block. onCreateView reuses a
 * softly held root view or builds a new ViewHolder and LifeItemBinder, then refreshData shows the
 * disk cache and calls reloadAll. reloadAll fetches ads and starts a location fetch. The location
 * result reaches LifeHandler, which stores the coordinates and calls loadProducts. Each response
 * is merged into the shared CacheData, and LifeItemBinder rebuilds the adapter items from it. The
 * cart badge is refreshed separately, and only for a logged-in user.
 */
package com.torsano.oeshop.component.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.commerce.activities.ShopCarActivity;
import com.torsano.commerce.items.FlagItem;
import com.torsano.commerce.items.LifeEntersItem;
import com.torsano.commerce.items.ShopBannerItem;
import com.torsano.commerce.items.TextCenterItem;
import com.torsano.commerce.items.TextContentItem;
import com.torsano.commerce.models.BaseLocalResponse;
import com.torsano.commerce.models.ChildItem;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.DataCache;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.GoodsApi;
import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.api.ProductApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.main.adapter.DelegatingRecyclerAdapter;
import com.torsano.oeshop.component.main.item.LifeEnterItem;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CountResponse;
import com.torsano.router.prefs.ZoneInfoStore;
import com.torsano.router.prefs.RouterConfig;
import com.torsano.router.model.bean.CityModel;
import com.torsano.router.model.bean.ModuleAd;
import com.torsano.router.model.bean.Unit;
import com.torsano.thirdlibs.LocationFetcher;


import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LifeFragment extends BaseFragment {
	/**
	 * First page index, used both for the ads request and as the pull list's start page; pageSize
	 * is the product page size sent by loadProducts.
	 */
	private final int startPage = 1;
	private final int pageSize = 8;
	/**
	 * Last page index reported by the pull listener; LifeHandler passes it to loadProducts once a
	 * location arrives.
	 */
	private int pageIndex = 1;
	HomeAdApi moduleApi;
	GoodsApi categoryApi;
	ProductApi cartApi;
	AppPreferences locationStore;

	ViewHolder viewHolder;
	/**
	 * Lets onCreateView reuse the previous root view, with its holder and binder, until the
	 * garbage collector reclaims it.
	 */
	private SoftReference<View> cachedView;

	LifeItemBinder itemBinder;

	private CacheData cache = new CacheData();
	/**
	 * needRefresh means the current cache still has to be drawn into the view; firstLoad stays
	 * true until loadCache's mapping step runs; loadPending stays true until the first successful
	 * product load.
	 */
	private boolean needRefresh = true;
	private boolean firstLoad = true;
	private boolean loadPending = true;
	/**
	 * Both codes are captured in requestLocation. lastCityCode is compared in checkCityChanged,
	 * and currentCityCode is compared with a city picked in onActivityResult.
	 */
	private String lastCityCode = "";
	private String currentCityCode = "";
	private boolean needsReload = false;
	LifeHandler handler = new LifeHandler(this);
	private LocationFetcher locationHelper;

	@Override protected int getLayoutId() {
		return R.layout.fragment_life;
	}

	private void autoRefresh() {
		viewHolder.mPrContent.autoRefreshData();
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.getAppComponent().inject(this);
	}

	/**
	 * Requests up to 5 ads starting at startPage for the current area. On success, setData updates
	 * only the banner and category items in place, without rebuilding the category sections.
	 */
	private void loadModuleAds() {
		moduleApi.listModuleAds("02", ZoneInfoStore.getAreaId(), "029", startPage, 5)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CHttpBaseAction<BaseResponse<List<ModuleAd>>>(this) {
			@Override public void onFailedCall(BaseResponse<List<ModuleAd>> result) {
				super.onFailedCall(result);
			}

			@Override public void onSuccessedCall(BaseResponse<List<ModuleAd>> result) {
				cache.modules = result.getData();
				itemBinder.setData(cache);
			}
		}, new CThrowableAction(this) {
			@Override public void onError(Throwable e) {
				super.onError(e);
				e.printStackTrace();
			}
		});
	}

	/**
	 * Cancels any running fetch first, so only one location request is active. The result is
	 * delivered to handler: what 1 carries a fix, and other codes fall back to the stored unit.
	 */
	public void requestLocation() {
		if (locationHelper != null) {
			locationHelper.cancel();
		}
		lastCityCode = locationStore.getXid();
		currentCityCode = ZoneInfoStore.getCityCode();
		locationHelper = new LocationFetcher(getContext(), handler);
		locationHelper.startLocating(3);
	}


	/**
	 * Loads one page of categories for the current area. Both the failure callback and the error
	 * path replace the list with the error block from showError.
	 */
	public void loadProducts(int page) {
		categoryApi.getCategorySpuList(page, pageSize, -2, ZoneInfoStore.getAreaId(), null)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CHttpBaseAction<BaseResponse<List<BaseLocalResponse>>>(this) {
			@Override public void onFailedCall(BaseResponse<List<BaseLocalResponse>> result) {
				super.onFailedCall(result);
				itemBinder.showError(cache);
			}

			@Override public void onSuccessedCall(BaseResponse<List<BaseLocalResponse>> result) {
				// dirty must be set before refreshView so that renderList builds the category
				// sections instead of the placeholder block.
				cache.dirty = true;
				// On a full refresh the pull list asks for a clear, so old categories are dropped
				// before the new page is appended. Data is appended only when onLoadSuccessed
				// accepts it.
				if (viewHolder.mPrContent.isClearAllData()) {
					cache.categories.clear();
				}
				if (viewHolder.mPrContent.onLoadSuccessed(result.getData())) {
					cache.categories.addAll(result.getData());
				}
				itemBinder.refreshView(cache);
				// From here on, checkCityChanged and refreshData stop forcing a reload on every
				// view creation.
				loadPending = false;
			}

			@Override public void onCompletedCall(BaseResponse<List<BaseLocalResponse>> result) {
				super.onCompletedCall(result);
				cache.dirty = true;
				viewHolder.mPrContent.refreshComplete();
			}
		}, new CThrowableAction(this) {
			@Override public void onError(Throwable e) {
				super.onError(e);
				e.printStackTrace();
				viewHolder.mPrContent.refreshComplete();
				itemBinder.showError(cache);
			}
		});
	}

	@Override public View onCreateView(LayoutInflater inflater,
									   ViewGroup container, Bundle savedInstanceState) {
		// On the reuse path, the holder and binder come from the tag array written below. Index 0
		// must stay the ViewHolder and index 1 the LifeItemBinder.
		viewDestroyed = false;
		if (cachedView != null && cachedView.get() != null) {
			rootView = cachedView.get();
			Object[] holders = (Object[]) rootView.getTag();
			viewHolder = (ViewHolder) holders[0];
			itemBinder = (LifeItemBinder) holders[1];
		} else {
			rootView = createView(inflater, container, savedInstanceState);
			viewHolder = new ViewHolder(rootView, locationStore);
			itemBinder = new LifeItemBinder();
			itemBinder.init(getContext(), viewHolder.adapter, handler);

			// The pull list gets Integer.MAX_VALUE as its page size, while the request itself asks
			// for pageSize items.
			viewHolder.mPrContent.setPageSize(Integer.MAX_VALUE);
			viewHolder.mPrContent.setStartPageIndex(startPage);
			viewHolder.mPrContent.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
				// A pull reloads ads and location (which in turn reloads products) and the cart
				// count, and remembers the page for LifeHandler.
				@Override public void onLoadPage(int pageIndex, int pageSize) {
					LifeFragment.this.pageIndex = pageIndex;
					reloadAll();
					loadCartCount();
				}
			});
			rootView.setTag(new Object[]{viewHolder, itemBinder});
			cachedView = new SoftReference<>(rootView);
			// A freshly built view is empty, so refreshData must draw the cache into it.
			needRefresh = true;
		}
		refreshData();
		return rootView;
	}

	@Override public void onResume() {
		super.onResume();
		if (needsReload) {
			needsReload = false;
		}
	}

	@Override public void onStart() {
		super.onStart();
		checkCityChanged();
	}

	/**
	 * A null xid counts as empty. Any change from the code seen at the last requestLocation clears
	 * the categories. The reload happens only once a view exists and the first product load has
	 * finished. Example: on the first onStart lastCityCode is "" and loadPending is true, so
	 * nothing reloads yet.
	 */
	private void checkCityChanged() {
		String zone = locationStore.getXid();
		if (zone == null) {
			zone = "";
		}
		if (!zone.equals(lastCityCode)) {
			cache.categories.clear();
			reloadIfVisible();
		}
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK is handled. The picked CityModel is read from the
		// "areaData" extra and is stored and reloaded only if its code differs from the one
		// captured at the last requestLocation.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			CityModel cityModel = (CityModel) data.getSerializableExtra("areaData");
			if (!cityModel.getCityCode().equals(currentCityCode)) {
				ZoneInfoStore.setCity(cityModel);
				onCityChanged();
			}
		}
	}

	private void onCityChanged() {
		if (viewHolder != null) {
			loadModuleAds();
			reloadAll();
		}
	}

	private void reloadIfVisible() {
		if (viewHolder != null) {
			if (!loadPending) {
				reloadAll();
			}
		}
	}

	/**
	 * First call: read the disk cache and reload. Later calls while products are still pending:
	 * draw the cache if needed, then reload again. Later calls after products have loaded: only
	 * redraw the cache when needRefresh is set, such as for a newly built view. The cart count is
	 * refreshed in every case.
	 */
	private void refreshData() {
		if (firstLoad) {
			loadCache();
			reloadAll();
		} else {
			if (loadPending) {
				if (needRefresh) {
					showCache();
				}
				reloadAll();
			} else {
				if (needRefresh) {
					showCache();
				}
			}
		}
		loadCartCount();
	}

	private void loadCache() {
		// Starting from a null item makes readCache run on the new thread. needRefresh and
		// firstLoad are also changed on that thread, before the result is delivered.
		Observable.just((CacheData) null).subscribeOn(Schedulers.newThread()).map(new Func1<CacheData, CacheData>() {
			@Override public CacheData call(CacheData cacheData) {
				if (cacheData == null) {
					cacheData = readCache();
				}
				CacheData cd = cacheData != null ? cacheData : new CacheData();
				needRefresh = true;
				firstLoad = false;
				return cd;
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CacheData>() {
			@Override public void call(CacheData cacheData) {
				// The loaded cache replaces the shared one even when the view is gone; it is drawn
				// only while the view still exists.
				cache = cacheData;
				if (!isViewDestroyed()) {
					showCache();
				}
			}
		}, new ThrowableAction(this));
	}

	private void reloadAll() {
		loadModuleAds();
		requestLocation();
	}

	/**
	 * Returns null if no cache flag is stored, or if the flag differs from the current xid. So a
	 * cached first page is only reused for the same xid.
	 */
	private CacheData readCache() {
		String dataXid = locationStore.getStringPref("pref_life_cache_flag");
		if (dataXid == null) {
			return null;
		}
		if (!locationStore.getXid().equals(dataXid)) {
			return null;
		}
		return (CacheData) DataCache.get(App.getAppContext()).getAsObject("life_firstPage");
	}

	private void showCache() {
		// The flag is cleared before drawing, so a later refreshData does not redraw the same
		// cache.
		needRefresh = false;
		itemBinder.refreshView(cache);
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// Stops any running location fetch and drops the view references that the callbacks above
		// dereference.
		if (locationHelper != null) {
			locationHelper.cancel();
		}
		viewHolder = null;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		if (locationHelper != null) {
			locationHelper.cancel();
		}
		itemBinder = null;
		viewHolder = null;
	}

	/**
	 * Skipped when not logged in. A count above zero shows the badge with that number; zero or
	 * below hides it. Null data hides the badge and is reported through onFailedCall.
	 */
	private void loadCartCount() {
		if (!RouterConfig.isLogin()) {
			return;
		}
		cartApi.getCartCount(RouterConfig.getUserId(), ZoneInfoStore.getAreaId()).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<CountResponse>>(this) {
			@Override
			public void onSuccessedCall(BaseResponse<CountResponse> result) {
				if (result.getData() != null) {
					int count = result.getData().getCount();
					if (count > 0) {
						viewHolder.mTvCartNum.setVisibility(View.VISIBLE);
						viewHolder.mTvCartNum.setText(count + "");
					} else {
						viewHolder.mTvCartNum.setVisibility(View.GONE);
					}
				} else {
					viewHolder.mTvCartNum.setVisibility(View.GONE);
					onFailedCall(result);
				}
			}

			@Override public void onFailedCall(BaseResponse<CountResponse> result) {
				super.onFailedCall(result);
			}
		}, new Action1<Throwable>() {
			@Override public void call(Throwable throwable) {
				throwable.printStackTrace();
			}
		});
	}

	/**
	 * Owns the item order in the ItemManager: banner and category block first, then either the
	 * category sections or a single flag block. init must run before any other method, because
	 * context, adapter and flagItem are set there.
	 */
	private static class LifeItemBinder {
		private Context context;

		private ShopBannerItem bannerItem = new ShopBannerItem(0.50666666F);
		private FlagItem flagItem;
		private LifeEnterItem categoryBlock = new LifeEnterItem();
		ItemManager adapter;

		private void init(Context context, ItemManager adapter, Handler handler) {
			this.context = context;
			flagItem = new FlagItem(handler);
			this.adapter = adapter;

			bannerItem.setPosition(R.mipmap.default_banner_select);
			adapter.addItem(bannerItem);
			adapter.addItem(categoryBlock);
		}

		/**
		 * Updates only the two header items. The category sections already in the list stay as
		 * they are.
		 */
		private void setData(CacheData cacheData) {
			adapter.updateItem(bannerItem, cacheData.modules);
			adapter.updateItem(categoryBlock, cacheData.label);
			adapter.flushChanges();
		}

		private void refreshView(CacheData cacheData) {
			renderList(cacheData);
			adapter.flushChanges();
		}

		/**
		 * Every render starts from bindHeader, which clears all items, so the list is rebuilt from
		 * scratch. A dirty cache is consumed here: no categories gives the empty block, otherwise
		 * each category adds a title, an optional banner from its first child's image, and an
		 * enters item with that child's products. Example: two categories, where only the first
		 * one's first child has an image, gives banner, block, title, center, enters, title,
		 * enters.
		 */
		private void renderList(CacheData cacheData) {
			bindHeader(cacheData);
			if (cacheData.dirty) {
				cacheData.dirty = false;
				if (cacheData.categories.size() == 0) {  // 空
					int height = context.getResources().getDimensionPixelOffset(R.dimen.space200);
					adapter.addItem(flagItem);
					adapter.updateItem(flagItem,
							new FlagItem.FlagData(1, height, R.mipmap.flag_empty_data, R.string.state_empty));
				} else {
					adapter.updateItem(flagItem, null);
					adapter.removeItem(flagItem);
					for (BaseLocalResponse category : cacheData.categories) {
						TextContentItem itemTitle = new TextContentItem();
						String title = category.getCategoryName();
						adapter.addItem(itemTitle);
						adapter.updateItem(itemTitle, title);

						List<ChildItem> childList = category.getAppSpuList();
						if (childList != null && childList.size() > 0) {
							ChildItem child = childList.get(0);
							if (child != null) {
								String banner = child.image;
								if (!TextUtils.isEmpty(banner)) {
									TextCenterItem lifeItemBanner = new TextCenterItem(title, child.spuId);
									adapter.addItem(lifeItemBanner);
									adapter.updateItem(lifeItemBanner, banner);
								}

								LifeEntersItem lifeItem = new LifeEntersItem(title, child.spuId);
								adapter.addItem(lifeItem);
								adapter.updateItem(lifeItem, child.productList);
							}
						}
					}
				}
			} else {
				// A cache that is not dirty, such as one just read from disk, shows FlagData(2,
				// height) instead of any sections.
				int height = context.getResources().getDimensionPixelOffset(R.dimen.space200);
				adapter.addItem(flagItem);
				adapter.updateItem(flagItem, new FlagItem.FlagData(2, height));
			}
		}

		private void bindHeader(CacheData cacheData) {
			adapter.clearItems();
			adapter.addItem(bannerItem);
			adapter.addItem(categoryBlock);

			adapter.updateItem(bannerItem, cacheData.modules);
			adapter.updateItem(categoryBlock, cacheData.label);
		}

		/**
		 * Replaces everything below the header with the connection error block, even if categories
		 * were loaded before.
		 */
		private void showError(CacheData cacheData) {
			bindHeader(cacheData);
			int height = context.getResources().getDimensionPixelOffset(R.dimen.space200);
			adapter.addItem(flagItem);
			adapter.updateItem(flagItem,
					new FlagItem.FlagData(1, height, R.mipmap.flag_error_connect, R.string.msg_service_error));

			adapter.flushChanges();
		}
	}

	public static class ViewHolder {
		@BindView(R.id.iv_product_cart) ImageView mIvProductCard;
		@BindView(R.id.tv_cart_num) TextView mTvCartNum;
		@BindView(R.id.pr_content) PullRefreshRecyclerView mPrContent;
		@BindView(R.id.ll_toolbar_container) LinearLayout mLlToolbarContainer;
		ItemManager adapter;

		/**
		 * The bound views must exist before initViews pads the toolbar and wires the list.
		 */
		ViewHolder(View view, AppPreferences locationStore) {
			ButterKnife.bind(this, view);
			initViews(view.getContext());
		}

		private void initViews(final Context ctx) {
			if (CommonUtil.isAboveLollipop()) { // 沉浸式
				int statusBarHeight = CommonUtil.getStatusBarHeight(ctx.getResources());
				mLlToolbarContainer.setPadding(0, statusBarHeight, 0, 0);
			}

			final RecyclerView recyclerView = mPrContent.getRecyclerView();
			// The context is cast to Activity, so this holder only works inside a view whose
			// context is an Activity.
			adapter = new ItemManager((Activity) ctx);
			mPrContent.setAdapter(new DelegatingRecyclerAdapter(adapter));
			recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
			// The ItemManager feeds the list through DelegatingRecyclerAdapter and is also
			// attached directly to the inner RecyclerView.
			adapter.attach(recyclerView);

			mIvProductCard.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					Intent intent = new Intent(ctx, ShopCarActivity.class);
					ctx.startActivity(intent);
				}
			});
		}
	}

	/**
	 * Serializable so that readCache can restore it with DataCache getAsObject. dirty is set by
	 * loadProducts and consumed by renderList.
	 */
	private static class CacheData implements Serializable {
		private List<ModuleAd> modules = new ArrayList<>();
		private String label = "zpbz";
		private List<BaseLocalResponse> categories = new ArrayList<>();
		private boolean dirty = false;
	}

	private static class LifeHandler extends BaseWeakHandler<LifeFragment> {
		public LifeHandler(LifeFragment fragment) {
			super(fragment);
		}

		// 1: location fix received; 6960: refresh request; anything else falls back to the unit's stored position
		@Override public void onHandleMessage(Message msg) {
			// Both location branches clear the categories before loadProducts, so the list is
			// rebuilt from the new position's data only.
			LifeFragment fragment = getOwner();
			switch (msg.what) {
				case 1: {
					AMapLocation aMapLocation = (AMapLocation) msg.obj;
					// The coordinates are stored as strings built by concatenating the doubles
					// with an empty string.
					fragment.locationStore.setSettingLng(aMapLocation.getLongitude() + "");
					fragment.locationStore.setSettingLat(aMapLocation.getLatitude() + "");
					fragment.cache.categories.clear();
					fragment.loadProducts(fragment.pageIndex);
					break;
				}
				case 6960: {
					fragment.autoRefresh();
					break;
				}
				default: {
					Unit unitSetting = fragment.locationStore.getUnit();
					fragment.locationStore.setSettingLat(unitSetting.getLat());
					fragment.locationStore.setSettingLng(unitSetting.getLng());

					fragment.cache.categories.clear();
					fragment.loadProducts(fragment.pageIndex);
					break;
				}
			}
		}

	}
}
