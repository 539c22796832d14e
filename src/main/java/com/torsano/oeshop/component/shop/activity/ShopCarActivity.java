/*
 * Shows the user's shopping cart as an expandable list of shop groups holding products, loaded six
 * per page from shopApi.getCartList. onCreate injects dependencies, builds the list, then loads
 * page 1 or opens the login screen. Each loaded product's edit count starts equal to its quantity.
 * collectChanges turns any difference into an updateCart request, which runs before checkout and
 * when edit mode ends. A bottom bar added on a full load holds select-all, the total, the checked
 * count and a button that deletes in edit mode or opens GoodsSettlementActivity. The adapter's
 * data, check flags and edit mode are the shared state.
 */
package com.torsano.oeshop.component.shop.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseModel;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.MoneyTextView;
import com.torsano.oeshop.common.widgets.PullExpendListView;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.shop.adapter.ShopCarAdapter;
import com.torsano.oeshop.session.UserSession;
import com.torsano.commerce.models.ShopCarEntity;
import com.torsano.commerce.models.ShopCarListModel;
import com.torsano.commerce.models.ShopCarUpdateModel;
import com.torsano.oeshop.models.User;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 购物车
 */
public class ShopCarActivity extends CommunityActivity {

    /**
     * Bottom bar views are inflated by initBottomBar rather than the layout, so they stay null
     * until a first full load succeeds; bottomBar is checked for null before use in several
     * methods.
     */
    private RelativeLayout bottomBar;
    private TextView amountLabel;
    private MoneyTextView amountView;
    private Button settleButton;

    private TextView buyCountText;
    private CheckBox allSelectBox;

    private ExpandableListView expendListView;
    private ShopCarAdapter adapter;

    @BindView(R.id.pull_expend_list) PullExpendListView pullExpendList;
    @BindView(R.id.rl_shop_car_empty) RelativeLayout rlShopCarEmpty;
    @BindView(R.id.go_home_btn) Button goHomeBtn;

    @Inject
    ShopApi shopApi;
    @Inject
    UserSession userSession;
    /**
     * Account id captured in onCreate; onResume compares against it to detect a switched account.
     */
    private String userId="";
    /**
     * Only onCreate reads this field, to ask for page 1; loadData's parameter of the same name
     * shadows it.
     */
    private int pageIndex = 1;
    /**
     * Loading flags mirrored from the pull list after each load and passed to initLoadMore when
     * the list is set up.
     */
    public boolean isLoading = false;
    protected boolean isFirstPage = false;
    protected boolean hasMore = true;
    protected boolean isLoadingMore = false;

    @Override public StatisticReporter.FlagRankable getPageFlag() {
        return getLabelType();
    }

    /**
     * Injection must come before the login check, since userSession and shopApi are injected
     * fields.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        App.getAppComponent().inject(this);

        initView();
        userId=User.getIns(ShopCarActivity.this).getUserId();
        if (userSession.isLogin()) {
            loadData(pageIndex,true);
        } else {
            // Request code 11 comes back to onActivityResult, which reloads on success and closes
            // this screen on cancel.
            startActivityForResult(LogonActivity.class, 11);
        }
    }

    /**
     * Page size 6 here must match the size loadData asks the server for, or the pull list would
     * misjudge whether more pages exist.
     */
    private void initView() {
        setTitleRes(R.string.shop_car_title);
        expendListView = pullExpendList.getExpendList();
        pullExpendList.setStartPageIndex(1);
        pullExpendList.resetPageConfig();
        pullExpendList.setPageIndex(1);
        pullExpendList.setPageSize(6);
        pullExpendList.initLoadMore(isFirstPage, hasMore, isLoadingMore, "");

        adapter = new ShopCarAdapter(this);
        pullExpendList.setAdapter(adapter);
        // Group type 0 leaves the adapter's own checks untouched and only resyncs the select-all
        // box and the totals after one item changes.
        adapter.setOnItemCheckListener(new ShopCarAdapter.OnItemCheckListener() {
            @Override public void onItemCheck(int groupPosition, boolean selected) {
                setCheckedState(selected, 0, true);
            }
        });

        // refreshList repeats this expansion after every load, so newly added groups open as well.
        int count = adapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            expendListView.expandGroup(i);
        }
        // Returning true consumes group clicks, so groups stay expanded.
        expendListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });


        pullExpendList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int currpage, int totalpage) {

                // Later pages pass flag false, so they only merge into the list without touching
                // the empty or content views or the bottom bar.
                loadData(currpage,false);


            }

            // 编辑状态下不允许下拉刷新
            @Override
            public boolean canRefresh() {
                // Pull-to-refresh is refused while editing, so a reload cannot replace products
                // whose counts are still being changed.
                if (adapter.isEditMode()) {
                    return false;
                } else {
                    return super.canRefresh();
                }
            }
        });
    }

    /**
     * flag true means a full load: show the content views, merge the data and build the bottom
     * bar; false merges only.
     */
    private void loadData(final int pageIndex, final boolean flag) {
        shopApi.getCartList(userSession.getXid(), userSession.getUnitId(),pageIndex,6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<List<ShopCarListModel>>>(this) {
                    @Override public void onSuccessedCall(BaseResponse<List<ShopCarListModel>> response) {
                        // Responses arriving after the screen is destroyed are dropped.
                        if (!isDestroyedFlag()) {
                            List<ShopCarListModel> shopCars = response.getData();
                            if (shopCars != null && shopCars.size() > 0) {

                                // Seeding the edit count from the quantity makes collectChanges
                                // see no change until the user edits a count.
                                for (ShopCarListModel carListModel : shopCars) {
                                    List<ShopCarListModel.ProductModel> products = carListModel.getCartList();
                                    for (ShopCarListModel.ProductModel product : products) {
                                        product.setEidtNum(product.getQuantity());
                                    }
                                }

                                if (flag) {
                                    showContentState();
                                    handleCartList(shopCars);
                                    initBottomBar();
                                }else {

                                    handleCartList(shopCars);
                                }
                            } else if (pageIndex == 1) {
                                // A null or empty first page switches to the empty state.
                                showEmptyState();
                            } else {
                                // An empty later page still goes through refreshList so the pull
                                // list can record that no more data exists.
                                refreshList(new ArrayList<ShopCarListModel>());
                            }
                        }
                    }
                }, new ErrorSubscriber(this) {
                    // Loading flags are cleared on failure; the empty state is shown only when
                    // nothing is on screen yet.
                    @Override public void onError(Throwable e) {
                        if (!isDestroyedFlag()) {
                            super.onError(e);
                            isLoading = false;
                            isLoadingMore = false;
                            if (adapter.getGroupCount() == 0) {
                                showEmptyState();
                            }

                        }
                    }
                });
    }

    /**
     * isClearAllData reports a first page or refresh, which drops old groups; onLoadSuccessed
     * decides whether the new groups are appended. The flags are then copied back from the pull
     * list.
     */
    protected void refreshList(List<ShopCarListModel> data) {
        isLoading = false;


        if (pullExpendList.isClearAllData()) {
            adapter.getData().clear();
        }
        if (pullExpendList.onLoadSuccessed(data)) {
            adapter.getData().addAll(data);
        }
        isFirstPage = pullExpendList.isClearAllData();
        hasMore = pullExpendList.hasMore();
        isLoadingMore = false;

        int count = adapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            expendListView.expandGroup(i);
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Reads false while the bar is missing or hidden, so the first load is never treated as
     * all-selected.
     */
    private boolean isAllChecked() {
        boolean checked = false;
        if (bottomBar != null && bottomBar.getVisibility() == View.VISIBLE) {
            checked = allSelectBox.isChecked();
        }
        return checked;
    }


    /**
     * The checked products are read before refreshList, because a first-page refresh clears the
     * adapter data they come from.
     */
    private void handleCartList(List<ShopCarListModel> cartList) {

        List<ShopCarListModel.ProductModel> checkedProducts = adapter.getCheckedProducts();

        if (isAllChecked()) {

            for (ShopCarListModel carListModel : cartList) {
                List<ShopCarListModel.ProductModel> products = carListModel.getCartList();
                for (ShopCarListModel.ProductModel product : products) {
                    product.setEidtNum(product.getQuantity());
                }
            }

            refreshList(cartList);
            // Runs after the refresh so the adapter's set-all reaches the groups just added.
            setCheckedState(true, 1, true);

        } else {
            // 保留之前已勾选商品的选中状态
            for (ShopCarListModel carListModel : cartList) {
                List<ShopCarListModel.ProductModel> products = carListModel.getCartList();
                int checkedProduct=0;
                for (ShopCarListModel.ProductModel product2 : products) {
                    System.out.println(product2.getQuantity());
                    product2.setEidtNum(product2.getQuantity());
                    System.out.println("11111");

                    // Products are matched by cart id and only when checkable; for a group of 3
                    // products with 2 matches, checkedProduct ends at 2, so the group flag is not
                    // set.
                    for (ShopCarListModel.ProductModel product : checkedProducts) {
                       if ((product.getCartId() == product2.getCartId() )&& adapter.isCheckable(product2)){
                            checkedProduct++;
                            product2.setCheck(product.isCheck());
                            break;
                        }
                    }
                }
                // A group is marked checked only when every product in it matched a previously
                // checked product.
                if (!products.isEmpty() && checkedProduct==products.size()){
                    carListModel.setCheck(true);
                }
            }
        refreshList(cartList);


        }
    }


    /**
     * Hides the list and, once the bar exists, the bar and the edit text in the title bar; the
     * go-home button leaves to MainActivity.
     */
    private void showEmptyState() {
        pullExpendList.setVisibility(View.INVISIBLE);

        rlShopCarEmpty.setVisibility(View.VISIBLE);
        if (null != bottomBar) {
            bottomBar.setVisibility(View.INVISIBLE);
            getRightText().setVisibility(View.INVISIBLE);
        }
        goHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.launchPage(ShopCarActivity.this, "living");
            }
        });

    }

    /**
     * Adds the title-bar text that toggles edit mode. Leaving edit mode defers the adapter toggle
     * to submitEdit; entering toggles at once.
     */
    private void showContentState() {
        pullExpendList.setVisibility(View.VISIBLE);

        rlShopCarEmpty.setVisibility(View.INVISIBLE);
        if (null != bottomBar) {
            bottomBar.setVisibility(View.VISIBLE);
            getRightText().setVisibility(View.VISIBLE);
        }
        addRightText(R.string.shop_car_edit, new View.OnClickListener() {
            @Override public void onClick(View v) {
                TextView rightBtn = (TextView) v;

                if (adapter.isEditMode()) {
                    rightBtn.setText(R.string.shop_car_edit);

                    settleButton.setText(R.string.settle_btn_settle);
                    setBottomBarVisibility(View.VISIBLE);

                    submitEdit();
                } else {
                    rightBtn.setText(R.string.shop_car_edit_finished);
                    adapter.toggleEditMode();
                    // In edit mode the total price and its label are hidden while the bar itself
                    // stays.
                    setBottomBarVisibility(View.INVISIBLE);

                    settleButton.setText(R.string.settle_delete_multi);
                    // Entering edit mode unchecks everything, so a deletion starts from an empty
                    // selection.
                    setCheckedState(false, 1, true);
                }
            }
        });
    }

    /**
     * groupCheckType 1 pushes the state to every adapter item; any other value only syncs the box.
     * filter is passed through to updateBottomBar.
     */
    private void setCheckedState(boolean checked, int groupCheckType, boolean filter) {
        if (groupCheckType == 1) {
            adapter.setAllChecked(checked);
        }
        allSelectBox.setChecked(checked);
        updateBottomBar(filter);
    }

    /**
     * Rebuilds the bar whenever it is missing or hidden, then adds it over the content, pinned to
     * the bottom.
     */
    private void initBottomBar() {
        if (bottomBar == null || bottomBar.getVisibility() != View.VISIBLE) {
            // The bar spans the full width at the bottom with the space46 height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) getResources()
                    .getDimension(R.dimen.space46));
            params.gravity = Gravity.BOTTOM;
            bottomBar = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_shop_car_bottom, null);
            amountLabel = (TextView) bottomBar.findViewById(R.id.settlement_shop_amount);
            amountView = (MoneyTextView) bottomBar.findViewById(R.id.settlement_shop_amout);
            buyCountText = (TextView) bottomBar.findViewById(R.id.settlement_shop_buy_num);
            settleButton = (Button) bottomBar.findViewById(R.id.shop_car_settlement_btn);

            allSelectBox = (CheckBox) bottomBar.findViewById(R.id.shop_car_all_select);
            // The cart opens with every item checked; updateBottomBar then clears and disables the
            // box if nothing can be checked.
            setCheckedState(true, 1, true);

            updateBottomBar(true);
            allSelectBox.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    boolean checked = allSelectBox.isChecked();
                    setCheckedState(checked, 1, false);
                }
            });

            // No checked items gives a toast; edit mode asks before deleting; otherwise the
            // checked cart ids go to checkout.
            settleButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    List<ShopCarListModel.ProductModel> products = adapter.getCheckedProducts();
                    if (products.isEmpty()) {
                        AppHelper.showToast(ShopCarActivity.this, R.string.shop_car_empty_tip);
                    } else if (adapter.isEditMode()) {
                        confirmDelete(products);
                    } else {
                        String cartIds = getCartIds(products);
                        settle(cartIds);
                    }
                }
            });

            addContentView(bottomBar, params);
        }
    }

    /**
     * With filter true, edit mode always enables select-all; outside it, select-all is cleared and
     * disabled when nothing is checkable. The total gets a "¥" prefix with text sizes 14 and 10.
     * The last setText in each branch decides the button: a delete count in edit mode, a get count
     * otherwise.
     */
    private void updateBottomBar(boolean filter) {
        if (filter) {
            if (adapter.isEditMode()) {
                allSelectBox.setEnabled(true);
            } else {
                if (!adapter.hasCheckableItems()) {
                    allSelectBox.setChecked(false);
                    allSelectBox.setEnabled(false);
                }
            }
        }
        Log.e("Alden","     before---      "+amountView.getText());
        amountView.setTextSizes(14,10);
        amountView.setText("¥"+ AppHelper.formatPrice(String.valueOf(adapter.getTotalPrice())));
        amountView.applySpans();
        Log.e("Alden","           "+amountView.getText());
        buyCountText.setText(String.format(getString(R.string.settle_total_count_format), adapter.getCheckedCount()));
        if (adapter.isEditMode()) {
            settleButton.setText(R.string.settle_btn_settle);
                    settleButton.setText(String.format(getString(R.string.shop_deletecount), adapter.getCheckedCount()));
        } else {
            settleButton.setText(R.string.settle_delete_multi);
            settleButton.setText(String.format(getString(R.string.shop_getcount), adapter.getCheckedCount()));
        }
    }

    /**
     * Only the amount and its label change, and only while the bar is shown.
     */
    private void setBottomBarVisibility(int visibility) {
        if (bottomBar != null && bottomBar.getVisibility() == View.VISIBLE) {
            amountLabel.setVisibility(visibility);
            amountView.setVisibility(visibility);
        }
    }

    /**
     * Joins cart ids with commas and trims the trailing one: ids 5 and 9 give "5,9", an empty list
     * gives "".
     */
    public String getCartIds(List<ShopCarListModel.ProductModel> products) {
        StringBuffer appendCartIds = new StringBuffer();
        for (ShopCarListModel.ProductModel product : products) {
            appendCartIds.append(product.getCartId()).append(",");
        }

        if (appendCartIds.length() > 0) {
            appendCartIds.deleteCharAt(appendCartIds.length() - 1);
        }
        return appendCartIds.toString();
    }

    private void confirmDelete(final List<ShopCarListModel.ProductModel> products) {
        new AlertDialog.Builder(this).setTitle(R.string.me_dialog_title)
                .setMessage(R.string.shop_car_del_goods)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteGoods(products);
                    }
                })
                .show();
    }

    /**
     * Pending count edits are pushed first. Checkout opens on success or failure of the update, so
     * a failed update does not block it.
     */
    private void settle(final String cartIds) {
        final ShopCarEntity entity = new ShopCarEntity();
        if (collectChanges(entity)) {
            shopApi.updateCart(entity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse<List<ShopCarUpdateModel>>>(ShopCarActivity.this) {
                        @Override public void onSuccessedCall(BaseResponse<List<ShopCarUpdateModel>> response) {
                            List<ShopCarUpdateModel> updates = response.getData();
                            if (updates != null) {
                                applyUpdates(updates);
                            }
                            openSettlement(cartIds);
                        }
                    }, new ErrorSubscriber(ShopCarActivity.this) {
                        @Override public void onError(Throwable e) {
                            openSettlement(cartIds);
                        }
                    });
        } else {
            openSettlement(cartIds);
        }
    }

    private void openSettlement(String cartIds) {
        Bundle bundle = new Bundle();
        // The joined cart id string travels under "comm_key". Request code 100 is not matched in
        // onActivityResult, so only result code 500 reloads.
        bundle.putSerializable("comm_key", cartIds);
        startActivityForResult(GoodsSettlementActivity.class, 100, bundle);
    }

    /**
     * Adds one entry per product whose edit count differs from its quantity: quantity 2 with edit
     * count 3 adds that cart id with quantity 3. The id fields are always set; the cart list only
     * when something changed.
     */
    private boolean collectChanges(ShopCarEntity entity) {
        boolean changed = false;
        List<ShopCarEntity.CartsInfo> carts = new ArrayList<>();
        entity.setXid(userSession.getXid());
        entity.setUnitId(userSession.getUnitId());

        for (ShopCarListModel shopCarListModel : adapter.getData()) {
            List<ShopCarListModel.ProductModel> products = shopCarListModel.getCartList();
            for (ShopCarListModel.ProductModel product : products) {
                if (product.getEidtNum() != product.getQuantity()) {

                    ShopCarEntity.CartsInfo cart = new ShopCarEntity.CartsInfo();
                    cart.setCartId(product.getCartId());
                    cart.setQuantity(product.getEidtNum());
                    carts.add(cart);
                    changed = true;
                }

            }
        }
        if (changed) {
            entity.setCartList(carts);
        }
        return changed;
    }

    private void submitEdit() {
        ShopCarEntity entity = new ShopCarEntity();
        // Edit mode is toggled off after the request finishes or fails, or at once when nothing
        // changed, so the list leaves edit mode either way.
        if (collectChanges(entity)) {
            shopApi.updateCart(entity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse<List<ShopCarUpdateModel>>>(ShopCarActivity.this) {
                        @Override public void onSuccessedCall(BaseResponse<List<ShopCarUpdateModel>> model) {
                            List<ShopCarUpdateModel> updates = model.getData();
                            if (updates != null) {
                                applyUpdates(updates);
                                AppHelper.showToastText(ShopCarActivity.this, model.getDesc());
                            }
                        }

                        @Override public void onCompletedCall(BaseResponse<List<ShopCarUpdateModel>> response) {
                            adapter.toggleEditMode();
                        }
                    }, new ErrorSubscriber(ShopCarActivity.this) {
                        @Override public void onError(Throwable e) {
                            super.onError(e);
                            adapter.toggleEditMode();
                        }
                    });
        } else {
            adapter.toggleEditMode();
        }
    }

    /**
     * For each returned update matched by cart id, the stock count is taken and the edit count
     * becomes the quantity, so a later collectChanges sees no difference for it.
     */
    private void applyUpdates(List<ShopCarUpdateModel> updates) {
        for (ShopCarListModel shopCarListModel : adapter.getData()) {
            List<ShopCarListModel.ProductModel> products = shopCarListModel.getCartList();
            for (ShopCarUpdateModel update :updates) {
                for (ShopCarListModel.ProductModel product : products) {
                    if (product.getCartId() == update.getCartId()) {
                        product.setSkuQuantity(update.getSkuQuantity());

                        product.setQuantity(product.getEidtNum());

                    }
                }
            }
        }
    }

    /**
     * On success the deleted carts leave the adapter, a toast shows and the deletion is reported;
     * on failure this screen closes.
     */
    private void deleteGoods(final List<ShopCarListModel.ProductModel> products) {
        final String ids = getCartIds(products);
        shopApi.deleteCarts(userSession.getXid(), userSession.getUnitId(), ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<BaseModel>>(ShopCarActivity.this) {
                    @Override public void onSuccessedCall(BaseResponse<BaseModel> response) {
                        removeShop(ids);
                        AppHelper.showToast(ShopCarActivity.this, R.string.shop_car_delete_goods_tip);
                        reportDelete(products);
                    }
                }, new ErrorSubscriber(this) {
                    @Override public void onError(Throwable e) {
                        finish();
                    }
                });
    }

    /**
     * Product ids 3 and 7 build "_3_7"; replacing the first character gives "3_7" for the reported
     * action path.
     */
    private void reportDelete(List<ShopCarListModel.ProductModel> products) {
        StringBuffer appendIds = new StringBuffer();
        for (ShopCarListModel.ProductModel product : products) {
            appendIds.append("_").append(product.getProductId());
        }
        appendIds.replace(0, 1, "");
        StatisticReporter.getInstance().reportAction("delete_shopping_cart/" + appendIds.toString(), null, StatisticReporter.currentTimeSeconds());
    }

    /**
     * Deleting the last group switches to the empty state; otherwise the totals and counts are
     * recomputed.
     */
    private void removeShop(String cartIds) {
        adapter.removeCarts(cartIds);
        if (adapter.getGroupCount() == 0) {
            showEmptyState();
        } else {
            updateBottomBar(true);
        }
    }

    /**
     * Returns the expandable-list layout resource id to the base class.
     */
    @Override protected int resetFontScale() {
        return R.layout.common_recycle_expend_list;
    }

    public Flag getLabelType() {
        return Flag.LABEL_SHOPPING_CART;
    }

    /**
     * Code 11 is the login result: OK does a full reload, cancel closes the screen. Code 12
     * reloads without resetting views. Any other request with result code 500 does the same.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 11: 登录页返回
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                refreshData(true);
                Log.i("TEST","refresh onActivityResult ");
            } else if(resultCode ==RESULT_CANCELED) {
                finish();
            }
        } else if (requestCode == 12) {
            refreshData(false);
            Log.i("TEST","refresh SETTLE_CODE ");
        }else if(resultCode == 500) {
            refreshData(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads fully only when an account id was known at create and has since changed; an
        // empty id at create never triggers this.
        if (!TextUtils.isEmpty(userId) && !userId.equals(User.getIns(this).getUserId())) {
            userId = User.getIns(this).getUserId();
            refreshData(true);
            Log.i("TEST","refresh onResume ");
        } else {
            Log.i("TEST","shopcar onResume ");
        }
    }

    /**
     * Puts the pull list back on page 1, sets its start index to 2, and fetches page 1 directly;
     * flag true rebuilds the content views and bottom bar.
     */
    private void refreshData(boolean flag) {
        pullExpendList.setPageIndex(1);
        pullExpendList.setStartPageIndex(2);
        loadData(1,flag);
    }
}
