/*
 * Base fragment for a swipe-to-refresh list. onViewCreated finds the list views, builds the
 * adapter through createAdapter, and hands them with the presenter to an app.dialog.ListPresenter
 * helper. The presenter reports results through the ListPresenter.ListView callbacks, and the
 * fragment passes each one on to that helper. Subclasses supply createAdapter and may override the
 * texts, the layout manager, or the item decoration.
 */
package com.ixtero.android.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.CommonListInfo;

import app.base.BaseFragment;
import app.dialog.LoadingHelper;

public abstract class BaseListFragment<P extends com.ixtero.android.common.base.ListPresenter, M> extends BaseFragment<P> implements com.ixtero.android.common.base.ListPresenter.ListView<M>, app.dialog.ListPresenter.ListHost {
    protected RecyclerView recyclerView;
    protected app.dialog.ListPresenter<M> listAdapter;
    protected BaseListAdapter<M, RecyclerView.ViewHolder> dataAdapter;
    protected SwipeRefreshLayout refreshLayout;
    protected LinearLayout headerLayout;

    /**
     * Called once from bindViews, after the views are looked up, so an implementation may not rely
     * on its adapter existing earlier.
     */
    protected abstract BaseListAdapter createAdapter();

    protected void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_refresh);
        headerLayout = (LinearLayout) view.findViewById(R.id.layout_header);
        dataAdapter = createAdapter();
        // Runs last because the helper needs recyclerView, refreshLayout and dataAdapter to be set
        // already.
        listAdapter = new app.dialog.ListPresenter(getActivity(), this, this, presenter, recyclerView, dataAdapter, refreshLayout);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getLoadingView() {
        // The loading placeholder shows getEmptyText, while the empty view shows getHeaderText;
        // the builder type differs for each view: 0, 2 and 1.
        return LoadingHelper.LoadingDialogBuilder.create(0)
                .text(getEmptyText())
                .build();
    }

    @Override
    public View getLoadMoreView() {
        // The retry view shows getErrorText, and a tap calls reloadData, which refreshes from page
        // 1 rather than retrying the failed page.
        return LoadingHelper.LoadingDialogBuilder.create(2)
                .text(this.getErrorText())
                .onClick(this::onRetryClick)
                .build();
    }

    @Override
    public View getEmptyView() {
        return LoadingHelper.LoadingDialogBuilder.create(1)
                .attachTo(recyclerView)
                .text(getHeaderText())
                .build();
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public void onItemChanged(int position, M item) {

    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return app.dialog.ListPresenter.createLinearLayoutManager(true);
    }

    /**
     * Does nothing before onViewCreated. The cast requires the refresh layout's parent to supply
     * MarginLayoutParams, otherwise it throws ClassCastException.
     */
    public void setMarinTop(int top) {
        if (refreshLayout != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
            layoutParams.topMargin = top;
            refreshLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void onFirstPageRequestStart() {
        // listAdapter is null until onViewCreated, so presenter results that arrive earlier are
        // dropped by these checks.
        if (listAdapter != null) {
            listAdapter.showPlaceholder();
        }
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<M> info, boolean hasMore) {
        if (listAdapter != null) {
            listAdapter.onLoadMoreSuccess(info, hasMore);
        }
    }

    @Override
    public void onLoadFailed( int page) {
        if (listAdapter != null) {
            // The failed page number goes to the helper, which decides how to show a first-page or
            // later-page failure.
            listAdapter.onLoadStateChanged(page);
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<M> info, boolean hasMore) {
        if (listAdapter != null) {
            listAdapter.onRefreshSuccess(info, hasMore);
        }
    }

    @Override
    public void onRefreshFailed() {
        if (listAdapter != null) {
            listAdapter.onRefreshFailed();
        }
    }

    @Override
    protected int getLayoutId() {
        return app.dialog.ListPresenter.getLayoutRes();
    }

    private void onRetryClick(View view) {
        reloadData();
    }

    @Override
    protected boolean shouldAutoLoad() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    public String getErrorText() {
        return null;
    }

    @Override
    protected void loadData() {
        // Assumes onViewCreated has run, since listAdapter is created there and is not
        // null-checked here.
        listAdapter.refresh();
    }

    public void reloadData() {
        listAdapter.refresh();
    }

    public String getEmptyText() {
        return null;
    }

    public String getHeaderText() {
        return null;
    }

}
