/*
 * Single-row adapter that hosts two paged lists under a pair of tabs: crowd activities in a
 * vertical list and fine goods in a two-column grid. The holder creates both RecyclerViews and
 * keeps only one attached to the container at a time. Tapping a tab swaps the attached list and,
 * while that list still has pages, requests its next page. Each list keeps its own page counter
 * and more-pages flag, which only the response handlers advance. When a request finishes, an empty
 * message is sent to the Handler given to the constructor: 0 means more pages remain, 1 means no
 * more, 2 means the first page was loaded and -1 means a later page failed.
 */
package com.torsano.oeshop.component.shop.item;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.LoadingHelper;
import com.torsano.oeshop.common.widgets.DividerDecoration;
import com.torsano.oeshop.common.widgets.DividerDecoration2;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.component.shop.activity.CrowdDetailActivity;
import com.torsano.oeshop.component.shop.activity.ProductDetailActivity;
import com.torsano.oeshop.component.shop.adapter.CrowdGoodsAdapter;
import com.torsano.oeshop.component.shop.adapter.CrowdListsAdapter;
import com.torsano.oeshop.component.shop.adapter.ImageAdapterBase;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.FineGoodsModel;
import com.torsano.oeshop.models.NewCrowdModel;
import com.torsano.oeshop.models.request.CrowdListReq;

import java.util.HashMap;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CrowdGoodsListItem extends BaseAdapter2<List<String>, CrowdGoodsListItem.ListsHolder> {

    /**
     * Next page to request, starting at 1. handleCrowds raises it only after a full page of 10
     * arrives.
     */
    private int crowdPage = 1;
    private int goodsPage = 1;
    /**
     * Turns false after a short, empty or missing page. Once false, no later tab tap loads crowds
     * again.
     */
    private boolean hasMoreCrowds = true;
    private boolean hasMoreGoods = true;
    /**
     * The tab selected now. A failure message is chosen from the failed request's page instead.
     */
    private int currentTab = 0;//0 拼团 1 商品

    /**
     * crowdService, session and fineGoodsService are not assigned anywhere in this class, but
     * loadCrowdList and loadGoods read all three.
     */
    CrowdApi crowdService;
    UserSession session;
    ShopApi fineGoodsService;
    /**
     * Receives the result codes of every load, as empty messages with no data.
     */
    private Handler handler;

    /**
     * The adapters are created in setupLists, so they exist only after a ListsHolder has been
     * constructed.
     */
    private CrowdListsAdapter crowdListsAdapter;
    private CrowdGoodsAdapter goodsAdapter;

    public CrowdGoodsListItem(Handler handler) {
        this.handler = handler;
        // Runs in the constructor, before any tab can be tapped and a load started.
        App.getAppComponent().inject(this);
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.crowd_tab_pager, parent, false);
        return new ListsHolder(itemView);
    }

    @Override
    protected int getItemCount(List<String> items) {
        // Always one row, whatever the list, so only one ListsHolder is normally created.
        return 1;
    }

    public class ListsHolder extends BaseViewHolder {
        @BindView(R.id.tv_crowd_tab)
        RadioButton tvCrowdTab;
        @BindView(R.id.tv_goods_tab)
        RadioButton tvGoodsTab;
        @BindView(R.id.rl_recycleview_lyt)
        RelativeLayout rlRecycleviewLyt;

        /**
         * Created in code rather than bound, which is why unbind never clears them.
         */
        RecyclerView crowdRecycler;
        RecyclerView goodsRecycler;

        public ListsHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Inflating with a null parent gives a view that is not attached to anything yet. The
            // cast requires the layout's root to be a RecyclerView, or it fails with
            // ClassCastException.
            crowdRecycler = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.view_pullrefresh_recyclerview, null);
            goodsRecycler = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.view_pullrefresh_recyclerview, null);

            // The crowd list starts attached; the goods list stays detached until its tab is
            // tapped.
            rlRecycleviewLyt.addView(crowdRecycler);

            // Each new holder replaces the adapter fields, so the load methods fill the lists of
            // the holder created last.
            setupLists(crowdRecycler, goodsRecycler);
        }
    }

    private void setupLists(RecyclerView crowdRecycler, RecyclerView goodsRecycler) {
        //拼团列表
        crowdListsAdapter = new CrowdListsAdapter(context);
        crowdRecycler.setAdapter(crowdListsAdapter);
        crowdRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //纵向间距
        crowdRecycler.addItemDecoration(new DividerDecoration2(context, LinearLayoutManager.VERTICAL,
                (int) (context.getResources().getDimension(R.dimen.space0_5)),context.getResources().getColor(R.color.transparent)));

        // A tapped crowd opens CrowdDetailActivity, passing the activity id as a Serializable
        // under "comm_key".
        crowdListsAdapter.setOnItemClickListener(new ImageAdapterBase.OnItemClickListener<NewCrowdModel>() {
            @Override
            public void onItemClick(View view, int position, NewCrowdModel data) {
                Intent intent = new Intent(context, CrowdDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("comm_key",data.getActivityId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        //精品商品
        goodsAdapter = new CrowdGoodsAdapter(context);
        goodsRecycler.setAdapter(goodsAdapter);
        // Two columns per row for the goods grid.
        goodsRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        goodsRecycler.addItemDecoration(new DividerDecoration(context));

        // A tapped product opens ProductDetailActivity with its product id under "productId".
        goodsAdapter.setOnItemClickListener(new ImageAdapterBase.OnItemClickListener<FineGoodsModel>() {
            @Override
            public void onItemClick(View view, int position, FineGoodsModel data) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("productId", data.getProductId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }

    @Override
    protected void bindViewHolder(final ListsHolder holder, List<String> data, int position) {
        // With null data no click listeners are set, so the tabs neither switch lists nor load.
        if (data != null) {
            holder.tvCrowdTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An index of -1 means the crowd list is not attached. Only then is the goods
                    // list removed and the crowd list added. A repeated tap on the same tab
                    // changes nothing, and avoids adding a view that already has a parent, which
                    // Android rejects.
                    if (holder.rlRecycleviewLyt.indexOfChild(holder.crowdRecycler) == -1) {
                        holder.rlRecycleviewLyt.removeView(holder.goodsRecycler);
                        holder.rlRecycleviewLyt.addView(holder.crowdRecycler);
                    }
                    currentTab = 0;
                    holder.tvCrowdTab.setBackgroundResource(R.drawable.crowd_bar_line);
                    holder.tvGoodsTab.setBackgroundResource(R.color.transparent);

                    // crowdPage is never reset. After paging, a tap fetches the next page and
                    // appends to the list instead of reloading page 1. Once the last page has
                    // arrived, a tap loads nothing.
                    if (hasMoreCrowds) {
                        loadCrowdList();
                    }
                }
            });

            holder.tvGoodsTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This mirrors the crowd tab: the goods list is attached only if it is absent,
                    // so the container holds exactly one list.
                    if (holder.rlRecycleviewLyt.indexOfChild(holder.goodsRecycler) == -1) {
                        holder.rlRecycleviewLyt.removeView(holder.crowdRecycler);
                        holder.rlRecycleviewLyt.addView(holder.goodsRecycler);
                    }
                    currentTab = 1;
                    holder.tvGoodsTab.setBackgroundResource(R.drawable.crowd_bar_line);
                    holder.tvCrowdTab.setBackgroundResource(R.color.transparent);

                    // As with the crowd tab, this uses the current goodsPage and does not restart
                    // from page 1, and loads nothing once the last page has arrived.
                    if (hasMoreGoods) {
                        loadGoods();
                    }
                }
            });
        }
    }

    /**
     * Builds the request from the session's xid and unit id, the current crowdPage, a page size of
     * "10" and status "1". It converts the request to a map and runs the call on the io scheduler,
     * delivering results on the main thread. req is final so that both the success and error
     * callbacks can read the page that was actually requested.
     */
    public void loadCrowdList() {

        final String xid = session.getXid();
        final String unitId = session.getUnitId();

        final CrowdListReq req = new CrowdListReq();
        req.setXid(xid);
        req.setUnitId(unitId);
        req.setPageNo(crowdPage);
        req.setPageSize("10");
        req.setStatus("1");

        HashMap<String, Object> map = AppHelper.toMap(req);

        crowdService.getCrowdList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(context) {
                    // Per-request code sent by sendResult. It holds what handleCrowds last stored,
                    // or 0 if handleCrowds has not run.
                    int messageCode = 0;

                    @Override
                    public void onCompletedCall(Object data) {
                        sendResult((BaseResponse<List<NewCrowdModel>>) data);
                    }

                    @Override
                    public void onSuccessedCall(Object data) {
                        handleCrowds((BaseResponse<List<NewCrowdModel>>) data);
                    }

                    public void handleCrowds(BaseResponse<List<NewCrowdModel>> result) {
                        LoadingHelper.hide();
                        if (result != null && result.getData() != null) {
                            List<NewCrowdModel> data = result.getData();
                            // A page as long as the requested size (10) is taken to mean more
                            // remain. For example, page 3 with 10 items sets code 0 and moves
                            // crowdPage to 4, while 7 items set code 1 and stop further loads.
                            if (data.size() == Integer.parseInt(req.getPageSize())) {
                                hasMoreCrowds = true;
                                messageCode = 0;
                                crowdPage++;
                            } else {
                                hasMoreCrowds = false;
                                messageCode = 1;
                            }
                            // The first page replaces the adapter's contents and forces code 2,
                            // overriding the 0 or 1 just chosen. Later pages are appended.
                            if(req.getPageNo() == 1){
                                crowdListsAdapter.setData(data);
                                messageCode = 2;
                            }else {
                                crowdListsAdapter.addData(data);
                            }

                        } else {
                            // A missing response or missing data counts as the end, which also
                            // blocks any further crowd loads.
                            messageCode = 1;
                            hasMoreCrowds = false;
                        }
                    }

                    public void sendResult(BaseResponse<List<NewCrowdModel>> data) {
                        // The base completion handling runs first, and only then is the code sent
                        // to the handler.
                        super.onCompletedCall(data);
                        handler.sendEmptyMessage(messageCode);
                    }
                }, new ErrorSubscriber(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Uses the page stored in this request, not crowdPage, which may have
                        // changed since the request was sent.
                        notifyLoadFailed(req.getPageNo());
                    }
                });
    }

    /**
     * A failure on page 1 is reported with the same code 2 as a loaded first page; any later page
     * reports -1. For example, page 1 gives 2 and page 4 gives -1.
     */
    private void notifyLoadFailed(int page) {
        handler.sendEmptyMessage(page == 1 ? 2 : -1);
    }

    private void loadGoods() {
        // Passes the unit id, the current goodsPage and a page size of 10 directly, without a
        // request object.
        fineGoodsService.getFineGoods(session.getUnitId(), goodsPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(context) {
                    int messageCode = 0;

                    @Override
                    public void onCompletedCall(Object data) {
                        sendResult((BaseResponse<List<FineGoodsModel>>) data);
                    }

                    @Override
                    public void onSuccessedCall(Object data) {
                        handleGoods((BaseResponse<List<FineGoodsModel>>) data);
                    }

                    public void handleGoods(BaseResponse<List<FineGoodsModel>> result) {
                        if (result != null && result.getData() != null) {
                            List<FineGoodsModel> data = result.getData();
                            // goodsPage is read before the increment below. The size check keeps
                            // code 2 on the first page of goods, whatever its size.
                            if (goodsPage == 1) {
                                messageCode = 2;
                                goodsAdapter.setData(data);
                            } else {
                                goodsAdapter.addData(data);
                            }
                            // A full page of 10 keeps paging. Page 1 with 10 items sends 2 and
                            // moves goodsPage to 2, while page 2 with 4 items sends 1 and sets
                            // hasMoreGoods to false.
                            if (data.size() == 10) {
                                hasMoreGoods = true;
                                messageCode = goodsPage == 1 ? 2 : 0;
                                goodsPage++;
                            } else {
                                hasMoreGoods = false;
                                messageCode = goodsPage == 1 ? 2 : 1;
                            }
                        } else {
                            // With no response data, paging stops and code 1 is sent, even on the
                            // first page.
                            messageCode = 1;
                            hasMoreGoods = false;
                        }
                    }

                    public void sendResult(BaseResponse<List<FineGoodsModel>> data) {
                        super.onCompletedCall(data);
                        handler.sendEmptyMessage(messageCode);
                    }
                }, new ErrorSubscriber(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reads goodsPage when the error arrives. The field changes only in
                        // handleGoods after a successful response.
                        notifyLoadFailed(goodsPage);
                    }
                });
    }

}
