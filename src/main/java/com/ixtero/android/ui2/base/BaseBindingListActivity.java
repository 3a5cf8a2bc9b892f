/*
 * Data-bound base screen for a paged list. After super.onCreate has made the binding root the
 * content view, it finds the RecyclerView and SwipeRefreshLayout, builds the subclass's adapter
 * and hands them, with the presenter, to an app.dialog.ListPresenter helper that then starts
 * loading. The activity is the presenter's ListView and also implements the helper's ListHost
 * hooks (layout manager, decoration, state views). Presenter results arrive through the on...
 * callbacks and are forwarded to the helper.
 */
package com.ixtero.android.ui2.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommonListInfo;

import app.dialog.LoadingHelper;

public abstract class BaseBindingListActivity<Binding extends ViewDataBinding, P extends ListPresenter<?, ?>, M>
        extends BaseBindingTitleActivity<Binding, P> implements ListPresenter.ListView<M>, app.dialog.ListPresenter.ListHost{
    /**
     * Null until initViews runs in onCreate; the presenter callbacks below check for that before
     * forwarding.
     */
    protected app.dialog.ListPresenter<M> listHelper;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    protected BaseListAdapter<M, ? extends RecyclerView.ViewHolder> adapter;

    /**
     * Called once from initViews, after the binding root has become the content view; the result
     * is kept in adapter and given to listHelper.
     */
    protected abstract BaseListAdapter<M, ? extends RecyclerView.ViewHolder> createAdapter();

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the binding root as content view; initViews must come after it, or
        // its findViewById calls would find nothing.
        super.onCreate(savedInstanceState);
        initViews();
    }

    public void retryLoad() {
        // Reloads from the first page through the helper; listHelper is assigned in onCreate, so
        // this must not run before it.
        listHelper.refresh();
    }

    private void initViews() {
        recyclerView = findViewById(getRecyclerViewId());
        refreshLayout = findViewById(getRefreshLayoutId());
        adapter = createAdapter();
        listHelper = new app.dialog.ListPresenter<>(this, this, this, presenter,
                recyclerView, adapter, refreshLayout);
        // Called last, once the helper holds the views, adapter and presenter.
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
