// Stand-in for the app's fork of the cube-sdk load-more views (the served cube-sdk 1.0.44 has another API and cannot take the calls): the footer line that shows the load-more state as text.
package in.srain.cube.views.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoadMoreDefaultFooterView extends RelativeLayout implements LoadMoreUIHandler {
    private TextView textView;
    private boolean showLoadMoreHint;
    private String loadMoreHint = "点击加载更多";

    public LoadMoreDefaultFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(textView, params);
    }

    public void setShowLoadMoreHint(boolean showLoadMoreHint) {
        this.showLoadMoreHint = showLoadMoreHint;
    }

    public void setLoadMoreHint(String loadMoreHint) {
        this.loadMoreHint = loadMoreHint;
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(View.VISIBLE);
        textView.setText("加载中...");
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        if (!hasMore) {
            setVisibility(View.VISIBLE);
            textView.setText(empty ? "暂无数据" : "没有更多了");
        } else {
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        setVisibility(View.VISIBLE);
        textView.setText(showLoadMoreHint ? loadMoreHint : "");
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
        setVisibility(View.VISIBLE);
        textView.setText("加载失败，点击重试");
    }
}
