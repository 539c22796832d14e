/*
 * Shows one coupon's detail as a single pull-to-refresh grid list and lets the user claim the
 * coupon, collect its shop and page through its products. Each refresh calls loadCoupon, which
 * reads redId and coordinates from the launching Intent. If coordinates are missing it starts
 * locating first, and otherwise it passes the fetched detail to ContentBinder, which fills a fixed
 * sequence of list items. List items and the location fetcher report back through MessageHandler,
 * whose message codes trigger claiming, collecting, touch-interception changes or a reload. The
 * loaded detail is kept in redDetail and mirrored into the shared CouponCache, which onStart reads
 * to reapply collect and status values that differ from the loaded detail.
 */
package com.torsano.commerce.activities;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.torsano.cbase.di.PreferenceStore;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.progress.ProgressDialogHelper;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cbase.ui.pullrefresh.SpaceStateView;
import com.torsano.commerce.R;
import com.torsano.commerce.adapter.DelegatingRecyclerAdapter;
import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.CartService;
import com.torsano.commerce.helper.CouponCache;
import com.torsano.commerce.items.CouponInfoItem;
import com.torsano.commerce.items.DividerItem;
import com.torsano.commerce.items.ProductItem;
import com.torsano.commerce.items.ShopConsolItem;
import com.torsano.commerce.items.ShopItem;
import com.torsano.commerce.items.ShopLoadMoreItem;
import com.torsano.commerce.items.TitleItem;
import com.torsano.commerce.items.WebViewItem;
import com.torsano.commerce.items.WebViewTitleItem;
import com.torsano.commerce.models.AroundCouponDetail;
import com.torsano.commerce.models.ProductDetail;
import com.torsano.commerce.models.ShopModel;
import com.torsano.commerce.models.TitleModel;
import com.torsano.commerce.models.request.CollectShopRequest;
import com.torsano.commerce.models.request.GetCouponRequest;
import com.torsano.commerce.models.request.GetProductListRequest;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.thirdlibs.LocationFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CouponDetailActivity extends ActionBarActivity {

  @BindView(R.id.prrv_detail) PullRefreshRecyclerView mPrrvDetail;
  private ItemManager itemAdapter = new ItemManager(this);
  private DelegatingRecyclerAdapter listAdapter;
  /**
   * Page size sent with every product request, and also the threshold addProducts uses to decide
   * whether another page may exist.
   */
  private final int pageSize = 10;
  /**
   * Last product page held. It is set to 1 when the coupon detail arrives, because that response
   * already carries the first page, and it is advanced only after a later page loads successfully.
   */
  private int pageNo = 0;

  @Inject CartService couponApi;
  private CouponCache couponManager = CouponCache.getInstance();
  /**
   * Detail from the latest successful coupon load. It stays null until then, so onStart skips its
   * sync while it is null.
   */
  private AroundCouponDetail redDetail = null;

  /**
   * Passed to the list items built in ContentBinder and to LocationFetcher, so all their callbacks
   * arrive on this one handler.
   */
  private MessageHandler handler = new MessageHandler(this);
  /**
   * Holds the activity through BaseWeakHandler and dispatches on msg.what, reaching the activity
   * through getTarget() in each case.
   */
  private static class MessageHandler extends BaseWeakHandler<CouponDetailActivity> {
    public MessageHandler(CouponDetailActivity activity) {
      super(activity);
    }

    @Override
    public void onHandleMessage(Message msg) {
      switch (msg.what){
        case 377:
          getTarget().disableParentInterception();
          break;
        case 276:
          getTarget().enableParentInterception();
          break;
        // Code 1 carries an AMapLocation; its coordinates are turned into strings and trigger a
        // reload.
        case 1:
          //定位结果
          AMapLocation location = (AMapLocation) msg.obj;
          getTarget().setLocation("" + location.getLatitude(), "" + location.getLongitude());
          break;
        case 177:
          getTarget().receiveCoupon();
          break;
        case 17777:
          getTarget().toggleCollect();
          break;
        // Any code not matched above falls back to the default coordinates passed in the Intent,
        // then reloads.
        default:
          getTarget().useDefaultLocation();
          break;
      }
    }
  }

  /**
   * Owns the list items in their on-screen order and the accumulated product list. Items are added
   * once by bindItems and afterwards only updated, so the item offsets that the divider decoration
   * looks up stay in the same order.
   */
  private class ContentBinder {

    private CouponInfoItem couponItem = new CouponInfoItem(handler);
    private DividerItem emptyItem = new DividerItem();
    private TitleItem shopTitle = new TitleItem();
    private ShopItem shopItem = new ShopItem(false);
    private ShopConsolItem shopConsolItem = new ShopConsolItem(handler);
    private WebViewItem webViewItem = new WebViewItem();
    private WebViewTitleItem webViewTitle = new WebViewTitleItem();
    private TitleItem productTitle = new TitleItem();
    private ProductItem productItem = new ProductItem();
    /**
     * Its offset and size are read by the divider decoration so the load-more row gets no grid
     * lines.
     */
    ShopLoadMoreItem loadMoreItem = new ShopLoadMoreItem();
    private boolean productsEnded = false;
    /**
     * All products shown so far; each new page is appended and the whole list is handed to
     * productItem again.
     */
    private List<ProductDetail> products = new ArrayList<>();

    private ItemManager adapter;
    /**
     * Coordinates of the current load, kept here so the shop-list click listener reads them at
     * click time.
     */
    private String lat, lng;

    private ContentBinder(ItemManager adapter) {
      this.adapter =adapter;
    }

    /**
     * Must run once before bindCoupon, which only updates items already added; flushChanges pushes
     * the additions to the list.
     */
    public void bindItems() {
      adapter.addItem(couponItem); //优惠券信息
      adapter.addItem(emptyItem); //空白分割线
      adapter.addItem(shopTitle); //标题
      adapter.addItem(shopItem);//商店一
      adapter.addItem(shopConsolItem);
      adapter.addItem(webViewTitle);
      adapter.addItem(webViewItem);
      adapter.addItem(productTitle);
      adapter.addItem(productItem);
      adapter.addItem(loadMoreItem);//加载更多商品
      adapter.flushChanges();
    }

    /**
     * Fills every item from one coupon detail and flushes once at the end, so the list updates in
     * a single pass.
     */
    private void bindCoupon(AroundCouponDetail detail, String lat, String lng) {
      this.lat = lat;
      this.lng = lng;
      adapter.updateItem(couponItem, detail);

      List<ShopModel> list = detail.getShopList();
      // A missing shop list is treated as empty, which takes the single-shop branch below.
      if (list == null) {
        list = new ArrayList<>();
      }
      //多個商鋪 顯示統計条目
      if (list.size() > 1) {
        // With two or more shops, the title shows the shop count, and a click opens
        // RedShopListActivity with the full shop list and the current coordinates.
        adapter.updateItem(emptyItem, null);
        adapter.updateItem(shopTitle, new TitleModel("\u9002\u7528\u5e97\u94fa", String.valueOf(
            list.size()),
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent listIntent =
                    new Intent(CouponDetailActivity.this, RedShopListActivity.class);
                listIntent.putExtra("ShopList", (Serializable) detail.getShopList());
                listIntent.putExtra("lat", ContentBinder.this.lat);
                listIntent.putExtra("lng", ContentBinder.this.lng);
                startActivity(listIntent);
              }
            }));
      } else {
        //一个商铺 不显示统计信息
        adapter.updateItem(emptyItem, "");
        adapter.updateItem(shopTitle, null);
      }

      // The shop item takes a list, so the single RedInfo is wrapped in a one-element list.
      List<AroundCouponDetail.RedInfo> data = new ArrayList<>();
      data.add(detail.getRed());
      shopItem.setLatLng(lat, lng);
      adapter.updateItem(shopItem, data);
      adapter.updateItem(shopConsolItem, detail.getRed());
      final AroundCouponDetail.RedInfo red = detail.getRed();
      // Type "3" fills the ad title and HTML content, which loadCoupon has already merged into the
      // template; any other type fills the product section instead.
      if ("3".equals(red.getType())) {
        //广告类型 显示html
        if (TextUtils.isEmpty(red.getAdTitile()) && TextUtils.isEmpty(red.getAdContent())) {
          //无文案 隐藏二级标题
          adapter.updateItem(webViewTitle, null);
          adapter.updateItem(webViewItem, null);
        } else {
          adapter.updateItem(webViewTitle, red.getAdTitile());
          adapter.updateItem(webViewItem, red.getAdContent());
        }

      } else {
        //商品列表
        adapter.updateItem(productTitle, new TitleModel("适用商品"));
        // Clearing first makes a refresh replace the earlier pages instead of appending to them.
        products.clear();
        productItem.setLocation(lat, lng);
        addProducts(detail.getProductList());
      }

      adapter.flushChanges();
    }

    /**
     * Used for pages after the first; it flushes here because addProducts does not.
     */
    private void appendProducts(List<ProductDetail> response) {
      addProducts(response);
      adapter.flushChanges();
    }

    /**
     * Appends a page and sets the load-more state without flushing. With pageSize 10, a page of 7
     * sets state 5 and a page of 10 sets state 1. An empty page sets state 4 with the
     * empty-product text when nothing has been loaded yet, and state 5 otherwise.
     */
    private void addProducts(List<ProductDetail> response) {
      if (response != null && !response.isEmpty()) {
        products.addAll(response);
        adapter.updateItem(productItem, products);
        //判断是否还有加载更多项
        if (response.size() < pageSize) {
          setLoadMoreState(5);
        } else {
          setLoadMoreState(1);
        }
      } else {
        if (products.isEmpty()) {
          //数据刷新 返回空
          setLoadMoreStateWithText(4, getString(R.string.shop_btn_empty_product_for_redpage));
        } else {
          //数据加载过程 无更多
          setLoadMoreState(5);
          productsEnded = true;
        }
      }
    }

    private void showNoMore() {
      setLoadMoreState(3);
      adapter.flushChanges();
    }

    private void showLoadingMore() {
      setLoadMoreState(2);
      adapter.flushChanges();
    }

    private void setLoadMoreState(int state) {
      setLoadMoreStateWithText(state, null);
    }
    private void setLoadMoreStateWithText(int state, String text) {
      // Every state update carries retryListener, which lets the load-more row call loadProducts.
      adapter.updateItem(loadMoreItem, new ShopLoadMoreItem.LoadMoreData(state, retryListener, text));
    }

  }

  /**
   * Built during field initialisation with the same ItemManager that initViews later attaches to
   * the RecyclerView.
   */
  private ContentBinder contentBinder = new ContentBinder(itemAdapter);

  /**
   * Returns this screen's layout resource id to the base activity.
   */
  @Override protected int resetFontScale() {
    return R.layout.activity_coupon_detail;
  }

  /**
   * Reached through handler code 377; stops the list's parent views from intercepting touch
   * events.
   */
  private void disableParentInterception(){
    mPrrvDetail.getRecyclerView().requestDisallowInterceptTouchEvent(true);
  }
  /**
   * Reached through handler code 276; lets parent views intercept touch events again.
   */
  private void enableParentInterception(){
    mPrrvDetail.getRecyclerView().requestDisallowInterceptTouchEvent(false);
  }



  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppComponent.getComponent(this).inject(this);
    setBarStyle(BarStyle.DEFAULT);
    addRightText(R.string.shop_return_home, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Returns to the main screen with the "living" page extra. CLEAR_TOP removes activities
        // above it, and setPackage keeps the implicit intent inside this app.
        Intent intent = new Intent("com.torsano.oeshop.action.MAIN_ACTIVITY");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Page", "living");
        intent.putExtra("permission", -1);
        intent.putExtra("useAnimation", false);
        intent.setPackage(getPackageName());
        startActivity(intent);
      }
    });
    initViews();
  }

  private void initViews() {
    mPrrvDetail.attachState(3,
        new SpaceStateView(R.dimen.space120));
    // Every pull or auto refresh reloads the whole coupon; the paging arguments are ignored
    // because products page through loadProducts.
    mPrrvDetail.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
      @Override
      public void onLoadPage(int pageSize, int pageNo) {
        loadCoupon();
      }
    });

    // Failure state whose retry restarts the refresh.
    mPrrvDetail.attachState(1, EmptyStateBuilder.build(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            //重试请求
            mPrrvDetail.autoRefreshData();
          }
        }));
    // Two-column grid; ItemManager gives the span of each position, given 2 as the total.
    GridLayoutManager manager = new GridLayoutManager(this, 2);
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){

      @Override public int getSpanSize(int pos) {
        return itemAdapter.getItemSpan(pos, 2);
      }
    });

    mPrrvDetail.getRecyclerView().setLayoutManager(manager);

    // Added at index 0, so it draws before any other decoration.
    mPrrvDetail.getRecyclerView().addItemDecoration(createDivider(), 0);
    listAdapter = new DelegatingRecyclerAdapter(itemAdapter);
    mPrrvDetail.setAdapter(listAdapter);
    // Order matters: adapter set, then ItemManager attached, then items bound, and only then does
    // autoRefreshData start the first loadCoupon.
    itemAdapter.attach(mPrrvDetail.getRecyclerView());

    contentBinder.bindItems();

    mPrrvDetail.autoRefreshData();
  }

  /**
   * Each time the screen starts again, it reconciles the loaded coupon with CouponCache.
   */
  @Override
  protected void onStart() {
    super.onStart();
    if (null != redDetail) {
      boolean refresh = false;
      final AroundCouponDetail.RedInfo red = redDetail.getRed();
      // A value of -1 means nothing is cached for this shop, so the detail's own flag is kept.
      int favor = couponManager.getPosition(red.getShopId());
      if (favor != -1 && favor != red.getIsCollect()) {
        red.setIsCollect(favor);
        refresh = true;
      }
      AroundCouponDetail.RedInfo redInfo = couponManager.getRedInfo(red.getRedId());
      if (null != redInfo) {
        // A cached status that isUsable rejects closes the screen, as handleCoupon does.
        if (!isUsable(redInfo)) {
          finish();
          return;
        }
        if (redInfo.getSta() != red.getSta()) {
          red.setSta(redInfo.getSta());
          red.setQrCode(redInfo.getQrCode());
          refresh = true;
        }
      }
      // One full notify covers both the collect change and the status change.
      if (refresh) {
        listAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * 是否可用的
   */
  private boolean isUsable(AroundCouponDetail.RedInfo red) {
    // Only status 1, 2 or 3 counts as usable; for example, the -1 cached after a "499" failure or
    // a cancel reply is rejected.
    final int sta = red.getSta();
    return (sta == 1 || sta == 2 || sta == 3);
  }

  private View.OnClickListener retryListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      loadProducts();
    }
  };

  /**
   * Requests page pageNo + 1 of the coupon's products. pageNo changes only on success, so after a
   * failure the retry listener asks for the same page again.
   */
  private void loadProducts() {
    contentBinder.showLoadingMore();
    final int nextPage = pageNo + 1;
    AroundCouponDetail.RedInfo red = redDetail.getRed();
    couponApi.getProducts(new GetProductListRequest().setPageSize(pageSize).setPageNo(nextPage)
        .setAllProductAva(String.valueOf(red.getAllShopAva())).setCategoryId(red.getCategoryId())
        .setRedId(red.getRedId())).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CHttpBaseAction<BaseResponse<List<ProductDetail>>>(this) {
          @Override public void onSuccessedCall(BaseResponse<List<ProductDetail>> response) {
            handleProducts(response);
          }

          @Override public void onFailedCall(BaseResponse<List<ProductDetail>> response) {
            handleProductsFailure(response);
          }

          public void handleProducts(BaseResponse<List<ProductDetail>> response) {
            pageNo = nextPage;
            contentBinder.appendProducts(response.getData());
          }

          public void handleProductsFailure(BaseResponse<List<ProductDetail>> response) {
            // The base class handles the failed response first, then the load-more row switches to
            // state 3.
            super.onFailedCall(response);
            contentBinder.showNoMore();
          }

        }, new CThrowableAction(this) {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            contentBinder.showNoMore();
          }
        });
  }

  /**
   * Copies defaultLat and defaultLng into the lat and lng extras so loadCoupon finds coordinates;
   * if those extras are absent too, loadCoupon starts locating again.
   */
  private void useDefaultLocation() { //与坐标更新相关
    Intent intent = getIntent();
    String lat = intent.getStringExtra("defaultLat");
    String lng = intent.getStringExtra("defaultLng");
    intent.putExtra("lat", lat);
    intent.putExtra("lng", lng);
    loadCoupon();
  }

  /**
   * Stores the fix in the Intent, so later refreshes reuse it without locating again.
   */
  private void setLocation(String lat, String lng) {
    Intent intent = getIntent();
    intent.putExtra("lat", lat);
    intent.putExtra("lng", lng);
    loadCoupon();
  }

  private void requestLocation() {
    LocationFetcher locationFetcher = new LocationFetcher(this, handler);
    // The fetcher is given handler, whose code-1 case reads an AMapLocation.
    locationFetcher.startLocating(10);
  }


  /**
   * Loads the coupon for the redId extra at the Intent's coordinates, or starts locating when
   * either coordinate is missing; it does nothing once the activity is destroyed.
   */
  private void loadCoupon() {
    if (isDestroyedFlag()) return;
    Intent intent = getIntent();
    final String redId = intent.getStringExtra("redId");
    final String lat = intent.getStringExtra("lat");
    final String lng = intent.getStringExtra("lng");
    if (lat != null && lng != null) {
      couponApi.getCoupon(new GetCouponRequest(PreferenceStore.getInstance(this).getDefaultString(),
          redId, lng, lat))
          .subscribeOn(Schedulers.io())
          .doOnNext(new Action1<BaseResponse<AroundCouponDetail>>() {
            // Runs on the io scheduler, before observeOn, so the asset read and string replace
            // stay off the main thread. For a successful type "3" coupon with content, the content
            // replaces ${htmlContent} in the template.
            @Override
            public void call(BaseResponse<AroundCouponDetail> response) {
              if (response.isSuccess() &&
                  "3".equals(response.getData().getRed().getType())) {
                String content = response.getData().getRed().getAdContent();
                if (!TextUtils.isEmpty(content)) {
                  String htmlStr = showProgress();
                  htmlStr = htmlStr.replace("${htmlContent}", content);
                  response.getData().getRed().setAdContent(htmlStr);
                }
              }
            }
          })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new CHttpBaseAction<BaseResponse<AroundCouponDetail>>(this) {
            @Override public void onSuccessedCall(BaseResponse<AroundCouponDetail> response) {
              handleCoupon(response);
            }

            @Override public void onFailedCall(BaseResponse<AroundCouponDetail> response) {
              handleCouponFailure(response);
            }

            public void handleCoupon(BaseResponse<AroundCouponDetail> response){
              // The detail is stored and cached before the usability check, so even a screen that
              // closes leaves its status in CouponCache.
              redDetail = response.getData();
              couponManager.putRedInfo(redDetail.getRed());
              if (!isUsable(redDetail.getRed())) {
                showFailToast(response.getData().getRed());
                finish();
                return;
              }
              contentBinder.bindCoupon(response.getData(), lat, lng);
              mPrrvDetail.onLoadSuccessed();
              // The detail already carried page 1 of the products, so the next loadProducts asks
              // for page 2.
              pageNo = 1;
            }

            public void handleCouponFailure(BaseResponse<AroundCouponDetail> response) {
              super.onFailedCall(response);
              // For code "499", a RedInfo with only this redId and status -1 is cached so that
              // later lookups treat the coupon as unusable; any failed response closes the screen.
              if ( response.getCode().equals("499")) {
                AroundCouponDetail.RedInfo redInfo = new AroundCouponDetail.RedInfo();
                redInfo.setRedId(redId);
                redInfo.setSta(-1);
                couponManager.putRedInfo(redInfo);
              }
              finish();
            }

          }, new CThrowableAction(this) {
            @Override
            public void onError(Throwable e) {
              super.onError(e);
              // Network or parse errors keep the screen open and show the list's failure state
              // with retry.
              mPrrvDetail.onLoadFailed(e.getMessage());
            }
          });
    } else {
      requestLocation();
    }
  }
  //读取优惠券广告 html 模板
  public String showProgress() {
    // Reads the asset with a single read into a buffer sized by available() and decodes it as
    // UTF-8; on IOException it prints the trace and returns an empty string.
    try {
      InputStream is = getAssets().open("coupon_advert_template.html");
      int buff = is.available();
      byte[] buffer = new byte[buff];
      is.read(buffer);
      is.close();
      return new String(buffer, "utf-8");
    } catch (IOException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Status 5 and status 4 have their own messages; every other status gets the generic failure
   * text.
   */
  private void showFailToast(AroundCouponDetail.RedInfo red) {
    switch (red.getSta()) {
      case 5:
        showToastRes(R.string.shop_coupon_toast_out_date);
        break;
      case 4:
        showToastRes(R.string.shop_coupon_toast_be_used);
        break;
      default:
        showToastRes(R.string.shop_coupon_toast_get_failed);

    }
  }

  /**
   * An empty string from PreferenceStore sends the user to the logon screen without calling the
   * API. Otherwise the progress dialog shown here is dismissed in onCompletedCall or onError.
   */
  private void receiveCoupon() {
    if (TextUtils.isEmpty(PreferenceStore.getInstance(this).getDefaultString())) {
      Intent logonIntent = new Intent("com.torsano.android.action.logon").setPackage(getPackageName());
      startActivity(logonIntent);
      return;
    }
    ProgressDialogHelper.show(this, null, false);
    couponApi.receiveCoupon(new GetCouponRequest(PreferenceStore.getInstance(this).getDefaultString()
        , redDetail.getRed().getRedId()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CHttpBaseAction<BaseResponse<Integer>>(this) {
          @Override public void onSuccessedCall(BaseResponse<Integer> response) {
            handleReceive(response);
          }

          @Override public void onCompletedCall(BaseResponse<Integer> response) {
            super.onCompletedCall(response);
            handleReceiveCompleted(response);
          }

          public void handleReceive(BaseResponse<Integer> response) {
            // Reply 1 sets status 3 and refreshes the list in place. Replies 2, 3 and 4 set status
            // 6, -1 and 3 and close the screen, with 3 and 4 also caching the status. Any other
            // value changes nothing.
            if (response.getData() == 1) {
              redDetail.getRed().setSta(3);
              showToastRes(R.string.shop_coupon_toast_get_success);

              mPrrvDetail.autoRefresh();

            } else if (response.getData() == 2) {
              redDetail.getRed().setSta(6);
              showToastRes(R.string.shop_coupon_toast_get_failed);

              finish();
            } else if (response.getData() == 3) {
              showToastRes(R.string.shop_coupon_toast_cancel);
              AroundCouponDetail.RedInfo redInfo = redDetail.getRed();
              redInfo.setSta(-1);
              couponManager.putRedInfo(redInfo);
              finish();
            } else if (response.getData() == 4) {
              showToastRes(R.string.shop_coupon_toast_had_got);
              AroundCouponDetail.RedInfo redInfo = redDetail.getRed();
              redInfo.setSta(3);
              couponManager.putRedInfo(redInfo);
              finish();
            }
          }

          public void handleReceiveCompleted(BaseResponse<Integer> response) {
            ProgressDialogHelper.dismiss();
          }
        }, new CThrowableAction(this) {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            ProgressDialogHelper.dismiss();
          }
        });
  }

  private void toggleCollect() {
    if (TextUtils.isEmpty(PreferenceStore.getInstance(this).getDefaultString())) {
      Intent logonIntent = new Intent("com.torsano.android.action.logon").setPackage(getPackageName());
      startActivity(logonIntent);
      return;
    }
    ProgressDialogHelper.show(this);
    // The requested value is the opposite of the current flag: 0 when the shop is collected, 1
    // otherwise.
    final int collect = redDetail.getRed().isCollect() ? 0 : 1;
    couponApi.collectShop(
        new CollectShopRequest(PreferenceStore.getInstance(this).getDefaultString(),
            redDetail.getRed()
                .getShopId(), collect)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CHttpBaseAction<BaseResponse<Integer>>(this) {
          @Override public void onSuccessedCall(BaseResponse<Integer> response) {
            handleCollect(response);
          }

          @Override public void onCompletedCall(BaseResponse<Integer> response) {
            super.onCompletedCall(response);
            handleCollectCompleted(response);
          }

          public void handleCollect(BaseResponse<Integer> response){
            redDetail.getRed().setIsCollect(collect);
            // Cached per shop id, so onStart can reapply the value when the screen starts again.
            couponManager.putPosition(redDetail.getRed().getShopId(), collect);
            listAdapter.notifyDataSetChanged();
            if (collect == 1) {
              showToastRes(R.string.shop_toast_collect_success);
            } else {
              showToastRes(R.string.shop_toast_collect_cancel);
            }
          }

          public void handleCollectCompleted(BaseResponse<Integer> response) {
            ProgressDialogHelper.dismiss();
          }

        }, new CThrowableAction(this) {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            ProgressDialogHelper.dismiss();
          }
        });
  }

  /**
   * Paints a white background from the first visible product row down to the list's bottom, then
   * 1-pixel grid lines around the product rows.
   */
  public RecyclerView.ItemDecoration createDivider() {
    return new RecyclerView.ItemDecoration() {
      private ColorDrawable dividerDrawable = new ColorDrawable(getResources().getColor(R.color.divider_gray_dark));

      @Override
      public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();

        // Adapter position of the first product; if the last visible child comes before it,
        // nothing is drawn.
        final int productStartIndex = itemAdapter.getItemOffset(contentBinder.productItem);
        final int lastIndex = childCount - 1;
        final int lastPosition = parent.getChildAdapterPosition(parent.getChildAt(lastIndex));
        if(lastPosition < productStartIndex) {
          return;
        }

        final int left = parent.getLeft();
        final int right = parent.getRight();

        //从第一个商品条目起绘制白色背景
        final int firstIndex = Math.max(childCount - (lastPosition - productStartIndex) - 1, 0);
        // firstIndex counts back from the last child to the first visible product. For example, 12
        // children, last position 20 and first product at 12 give max(12 - 8 - 1, 0) = 3, the
        // child at position 12; the clamp covers products already scrolled above the top.
        View first = parent.getChildAt(firstIndex);
        RectF rectF = new RectF(0, first.getTop(),
            parent.getWidth(), parent.getHeight());
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        c.drawRect(rectF, paint);

        View lastChild = parent.getChildAt(lastIndex);
        int loadMoreSize = itemAdapter.getItemSize(contentBinder.loadMoreItem);
        int loadMoreOffset = itemAdapter.getItemOffset(contentBinder.loadMoreItem);
        int lastChildPosition  = parent.getChildAdapterPosition(lastChild);
        // When the last visible child is the load-more row, its rows are left out of the grid
        // lines.
        int max = childCount;

        //如果最后是“加载更多”视图则去掉该视图
        if (loadMoreSize > 0 && loadMoreOffset == lastChildPosition) {
          max -= loadMoreSize;
        }

        // Lines go on every second child from firstIndex: a full-width line under the child and a
        // vertical line at its right edge.
        int value = firstIndex % 2;
        for (int i = firstIndex; i < max; i++){
          if (i%2 == value) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int bottom = child.getBottom() + params.bottomMargin;
            dividerDrawable.setBounds(left, bottom, right, bottom + 1);
            dividerDrawable.draw(c);
          }
        }
        for (int i = firstIndex; i < max; i++){
          if (i%2 == value) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() + params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int right1 = child.getRight() + params.rightMargin;
            dividerDrawable.setBounds(right1, top, right1 + 1, bottom);
            dividerDrawable.draw(c);
          }
        }
      }
    };
  }

}
