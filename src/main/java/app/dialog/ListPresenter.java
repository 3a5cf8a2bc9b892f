/*
 * Wires a RecyclerView, its BaseListAdapter, an optional SwipeRefreshLayout and a paging data
 * source into one list screen. The constructor sets up the layout, pull-to-refresh, header and
 * adapter listeners, then a LoadingHelper. refresh and loadIfNeeded show the loading view and ask
 * the data source for the adapter's current page. The data source answers through
 * onRefreshSuccess, onLoadMoreSuccess, onRefreshFailed and onLoadStateChanged, which hide the
 * loading view, feed the adapter and re-enable pull-to-refresh. ListHost supplies the views and
 * layout pieces.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.framework.base.BaseApplication;

import util.ToastUtils;

/**
 * 列表辅助类
 */
public class ListPresenter<M> {
    private Activity activity;
    /**
     * Receives item taps through onItemChanged with the position and the item.
     */
    private com.ixtero.android.common.base.ListPresenter.ListView<M> listener;
    private ListHost listHost;
    private com.ixtero.android.common.base.ListPresenter<com.ixtero.android.common.base.ListPresenter.ListView<M>, M> dataSource;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingHelper loadMoreHelper;
    private BaseListAdapter<M, RecyclerView.ViewHolder> adapter;

    /**
     * Fields are assigned before the null check, so with any of activity, listener, listHost,
     * dataSource or recyclerView null the object still exists but skips all setup and gets no
     * LoadingHelper, making showPlaceholder and onLoadStateChanged do nothing.
     */
    public ListPresenter(@NonNull Activity activity, @NonNull com.ixtero.android.common.base.ListPresenter.ListView listener,
                         @NonNull ListHost listHost, @NonNull com.ixtero.android.common.base.ListPresenter dataSource,
                         @NonNull RecyclerView recyclerView, @NonNull BaseListAdapter adapter, @Nullable SwipeRefreshLayout swipeRefreshLayout) {
        this.activity = activity;
        this.listener = listener;
        this.listHost = listHost;
        this.dataSource = dataSource;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        if (activity == null || listener == null || listHost == null || dataSource == null || recyclerView == null) {
            return;
        }
        setLayout(listHost.createLayoutManager(), listHost.createItemDecoration());
        recyclerView.setHasFixedSize(true); //显示大小不改变
        // Only a LinearLayoutManager has this switch; it returns child views to the recycled pool
        // when the list is detached from its window.
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            ((LinearLayoutManager)recyclerView.getLayoutManager()).setRecycleChildrenOnDetach(true);
        }
        initRefresh(swipeRefreshLayout);
        setHeader(listHost.getHeaderView());
        bindAdapter(adapter);
        // The loading and load-more views are placed over the refresh layout when one is given,
        // otherwise over the list.
        loadMoreHelper = new LoadingHelper(swipeRefreshLayout != null ? swipeRefreshLayout : recyclerView);
    }

    public static RecyclerView.LayoutManager createLinearLayoutManager(boolean vertical) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getContext());
        linearLayoutManager.setOrientation(vertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }

    public static int getLayoutRes() {
        return R.layout.app_fragment_common_list;
    }

    /**
     * Re-enables pull-to-refresh, which initRefresh turned off until a load result arrives.
     */
    private void hideLoading() {
        if (loadMoreHelper != null) {
            loadMoreHelper.hide();
        }
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }
    }

    /**
     * A null layout manager keeps the current one; each call with a decoration adds another one
     * rather than replacing it.
     */
    private void setLayout(@Nullable RecyclerView.LayoutManager layoutManager, @Nullable RecyclerView.ItemDecoration itemDecoration) {
        if (recyclerView != null && activity != null) {
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
    }

    public ListPresenter<M> loadIfNeeded() {
        if (listHost.isAutoRefresh()) {
            refresh();
        }
        return this;
    }

    /**
     * State 1 shows the host's load-more view; any other value marks the adapter's load-more as
     * complete.
     */
    public void onLoadStateChanged(int newState) {
        if (loadMoreHelper != null) {
            if (newState == 1) {
                loadMoreHelper.showView(listHost.getLoadMoreView());
            } else {
                if (adapter != null) {
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    /**
     * Appends rather than replaces; the host's empty view is first attached here or in
     * onRefreshSuccess, so none is shown before a load finishes.
     */
    public void onLoadMoreSuccess(CommonListInfo<M> commonListInfo, boolean hasMoreData) {
        hideLoading();
        if (adapter != null) {
            if (adapter.getEmptyView() == null) {
                //初始化空视图
                setEmptyView(listHost.getEmptyView());
            }
            adapter.addData(commonListInfo.getList());
            adapter.setHasMore(hasMoreData);
        }
    }

    public void onRefreshFailed() {
        hideLoading();
        if (adapter != null) {
            adapter.resetLoadMore();
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show("刷新失败");
    }

    /**
     * Resets the load-more state before the new list replaces all data, then stops the refresh
     * spinner.
     */
    public void onRefreshSuccess(CommonListInfo<M> commonListInfo, boolean hasMoreData){
        hideLoading();
        if (adapter != null) {
            if (adapter.getEmptyView() == null) {
                setEmptyView(listHost.getEmptyView());
            }
            adapter.resetLoadMore();
            adapter.setNewData(commonListInfo.getList());
            adapter.setHasMore(hasMoreData);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void showPlaceholder() {
        if (loadMoreHelper != null) {
            loadMoreHelper.showView(listHost.getLoadingView());
        }
    }

    /**
     * Load-more asks the data source for the page the adapter's PageInfo currently holds, and the
     * RecyclerView receives getWrappedAdapter() rather than the adapter itself.
     */
    public void bindAdapter(BaseListAdapter<M, RecyclerView.ViewHolder> adapter) {
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<M>() {
            @Override
            public void onItemClick(int pos, M m) {
                if (listener != null) {
                    listener.onItemChanged(pos, m);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (dataSource != null) {
                    dataSource.loadPage(adapter.getPageInfo().getPage());
                }
            }
        });
        recyclerView.setAdapter(adapter.getWrappedAdapter());
    }

    public void initRefresh(@Nullable SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout == null) {
            return;
        }
        this.refreshLayout = swipeRefreshLayout;
        // Kept disabled until hideLoading runs after the first success or failure, so a pull
        // cannot start during the initial load.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // The spinner's resting position is 250 pixels below the top.
        swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (dataSource == null || adapter == null) {
                    return;
                }
                // A pull calls the data source's refresh, while refresh() below calls loadPage
                // with the adapter's page.
                dataSource.refresh();
            }
        });
    }

    /**
     * Shows the host's loading view, then requests the adapter's current page; returns this so it
     * can be chained after construction.
     */
    public ListPresenter<M> refresh() {
        showPlaceholder();
        if (dataSource != null && adapter != null) {
            dataSource.loadPage(adapter.getPageInfo().getPage());
        }
        return this;

    }

    /**
     * 注册头部View
     */
    private void setHeader(@Nullable View headerView) {
        adapter.addHeaderView(headerView);
    }

    public void setEmptyView(@Nullable View emptyView) {
        adapter.setEmptyView(emptyView);
    }

    public interface ListHost {
        boolean isAutoRefresh();

        @Nullable
        View getHeaderView();

        @Nullable
        RecyclerView.LayoutManager createLayoutManager();

        @Nullable
        RecyclerView.ItemDecoration createItemDecoration();

        View getLoadingView();

        View getLoadMoreView();

        View getEmptyView();
    }
}
