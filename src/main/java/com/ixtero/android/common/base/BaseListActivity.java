/*
 * List screen built on app.dialog.ListPresenter. After the title bar is set up, initViews builds
 * the adapter and hands the views, adapter and presenter to listHelper. The presenter's results
 * come back through the ListView callbacks and are forwarded to listHelper. The ListHost methods
 * supply the loading, empty and error views, the layout manager and the auto-refresh choice.
 * Subclasses provide createAdapter and may override the texts.
 */
package com.ixtero.android.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.CommonListInfo;

import app.dialog.LoadingHelper;

/**
 * 基础列表界面
 */
public abstract class BaseListActivity<P extends ListPresenter, M> extends BaseTitleActivity<P> implements ListPresenter.ListView<M>, app.dialog.ListPresenter.ListHost {
    /**
     * List screen wired through app.dialog.ListPresenter. The activity itself acts as both list view
     * and list host.
     */
    protected SwipeRefreshLayout refreshLayout;
    /**
     * These fields are null until initViews runs.
     */
    protected RecyclerView recyclerView;
    protected app.dialog.ListPresenter<M> listHelper;
    protected BaseListAdapter<M, RecyclerView.ViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate has set the layout and created the presenter, both of
        // which listHelper needs.
        initViews();
    }

    /**
     * Called once, from initViews.
     */
    protected abstract BaseListAdapter createAdapter();

    @Override
    protected int getLayoutId() {
        // A replacement layout must still contain recycler_view and layout_refresh for
        // initViews.
        return R.layout.app_activity_common_list;
    }

    /**
     * If the layout lacks either id, findViewById returns null and that null is passed to
     * listHelper.
     */
    protected void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.layout_refresh);
        adapter = createAdapter();

        // The activity is passed twice: as list view and as list host.
        listHelper = new app.dialog.ListPresenter<>(this, this, this, presenter, recyclerView, adapter, refreshLayout);
        listHelper.loadIfNeeded();
    }


    @Override
    public View getLoadingView() {
        return LoadingHelper.LoadingDialogBuilder.create(0)
                .text(getLoadingText())
                .build();
    }

    /**
     * 获取加载文本
     */
    public String getLoadingText() {
        return null;
    }

    @Override
    public View getEmptyView() {
        // Unlike the loading view, the empty view is attached to the recycler view.
        return LoadingHelper.LoadingDialogBuilder.create(1).attachTo(recyclerView)
                .text(getEmptyText())
                .build();
    }

    public String getEmptyText() {
        return null;
    }

    @Override
    public View getLoadMoreView() {
        // Tapping the error view retries through listHelper.
        return LoadingHelper.LoadingDialogBuilder.create(2)
                .text(getErrorText())
                .onClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryLoad();
                    }
                })
                .build();
    }

    public void retryLoad() {
        listHelper.refresh();
    }

    public String getErrorText() {
        return null;
    }

    @Override
    public View getHeaderView() {
        return null;
    }


    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return app.dialog.ListPresenter.createLinearLayoutManager(true);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public void onFirstPageRequestStart() {
        // These null checks cover callbacks arriving before initViews has built listHelper.
        if (listHelper != null) {
            listHelper.showPlaceholder();
        }
    }

    @Override
    public void onRefreshFailed() {
        if (listHelper != null) {
            listHelper.onRefreshFailed();
        }
    }

    @Override
    public void onLoadFailed(int page) {
        // The failed page number is handed to listHelper so it can update its load state.
        if (listHelper != null) {
            listHelper.onLoadStateChanged(page);
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<M> list, boolean hasMore) {
        if (listHelper != null) {
            listHelper.onRefreshSuccess(list, hasMore);
        }
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<M> list, boolean hasMore) {
        if (listHelper != null) {
            listHelper.onLoadMoreSuccess(list, hasMore);
        }
    }

    /**
     * No-op by default; subclasses override it to react to single-item changes.
     */
    @Override
    public void onItemChanged(int position, M item) {

    }
}
