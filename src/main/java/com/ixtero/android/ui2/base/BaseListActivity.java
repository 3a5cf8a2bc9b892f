/*
 * Base screen for a paged list without data binding. initViews finds the RecyclerView and
 * SwipeRefreshLayout in the content view set by then, builds the subclass's adapter and hands
 * them, with the presenter, to an app.dialog.ListPresenter helper that starts loading. The
 * activity is the presenter's ListView and implements the helper's ListHost hooks. Presenter
 * results arrive through the on... callbacks and are forwarded to the helper.
 */
package com.ixtero.android.ui2.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommonListInfo;

import app.dialog.LoadingHelper;

public abstract class BaseListActivity<P extends ListPresenter<?, ?>, M>
        extends BaseTitleActivity<P> implements ListPresenter.ListView<M>, app.dialog.ListPresenter.ListHost{
    /**
     * Null until initViews runs; each presenter callback checks for that before forwarding.
     */
    protected app.dialog.ListPresenter<M> listHelper;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    /**
     * Typed with plain RecyclerView.ViewHolder, so createAdapter must return an adapter declared
     * with exactly that holder type, not a subtype.
     */
    protected BaseListAdapter<M, RecyclerView.ViewHolder> adapter;

    protected abstract BaseListAdapter<M, RecyclerView.ViewHolder> createAdapter();

    /**
     * Override to find the list under another id; findViewById returns null when the layout has no
     * view with that id.
     */
    protected int getRecyclerViewId(){
        return R.id.recycler_view;
    }

    protected int getRefreshLayoutId(){
        return R.id.layout_refresh;
    }

    protected int getLayoutResId(){
        return R.layout.app_activity_common_list2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutResId();
        initViews();
    }

    /**
     * Refreshes from the first page; it needs listHelper, which initViews assigns during onCreate.
     */
    public void retryLoad() {
        listHelper.refresh();
    }

    /**
     * Subclasses may override this, but the order matters: views are found first, then the adapter
     * is created, then the helper is built from both, and loading starts last.
     */
    protected void initViews() {
        recyclerView = findViewById(getRecyclerViewId());
        refreshLayout = findViewById(getRefreshLayoutId());
        adapter = createAdapter();
        listHelper = new app.dialog.ListPresenter<M>(this, this, this, presenter,
                recyclerView, adapter, refreshLayout);
        listHelper.loadIfNeeded();
    }

    ////////////////////////////////////////List///////////////////////////////////

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return app.dialog.ListPresenter.createLinearLayoutManager(true);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void onItemChanged(int position, M item) {

    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public View getEmptyView() {
        // A new view is built on each call, attached to recyclerView and given the subclass's
        // getEmptyText.
        return LoadingHelper.LoadingDialogBuilder.create(1)
                .attachTo(recyclerView).text(getEmptyText())
                .build();
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getLoadMoreView() {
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

    @Override
    public View getLoadingView() {
        return LoadingHelper.LoadingDialogBuilder.create(0)
                .text(getLoadingText())
                .build();
    }

    @Override
    public void onFirstPageRequestStart() {
        // A presenter callback can arrive while listHelper is still null; each such call is
        // dropped rather than forwarded.
        if(listHelper!=null){
            listHelper.showPlaceholder();
        }
    }

    @Override
    public void onLoadFailed(int type) {
        if(listHelper!=null){
            listHelper.onLoadStateChanged(type);
        }
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<M> newData, boolean hasLoadedAll) {
        if(listHelper!=null){
            listHelper.onLoadMoreSuccess(newData, hasLoadedAll);
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<M> newData, boolean hasLoadedAll) {
        if(listHelper!=null){
            listHelper.onRefreshSuccess(newData, hasLoadedAll);
        }
    }

    @Override
    public void onRefreshFailed() {
        if(listHelper!=null){
            listHelper.onRefreshFailed();
        }
    }

    /////error and loading text at below/////////////////////
    public String getEmptyText() {
        return null;
    }

    public String getErrorText() {
        return null;
    }

    public String getLoadingText() {
        return null;
    }
}
