package com.norvatro.android.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvatro.android.R;
import com.norvatro.android.data.entity.CommonListInfo;

import apphelper.CommentEmptyViewBuilder;
import apphelper.CommentLayoutManagers;

/**
 * 基础列表界面
 */
public abstract class BaseListActivity<P extends BaseListPresenter, M> extends BaseTitleActivity<P> implements BaseListPresenter.ListView<M>, CommentLayoutManagers.ListCallback {
    /**
     * List screen wired through CommentLayoutManagers. The activity itself acts as both list view
     * and list callback.
     */
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected CommentLayoutManagers<M> listPresenter;
    protected BaseItemAdapter<M, RecyclerView.ViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after the base classes have set the layout, created the presenter and found the
        // title bar.
        initListViews();
    }

    /**
     * Called once, from initListViews.
     */
    protected abstract BaseItemAdapter createAdapter();

    @Override
    protected int getLayoutId() {
        // A replacement layout must still contain recycler_view and layout_refresh for
        // initListViews.
        return R.layout.app_activity_common_list;
    }

    protected void initListViews() {
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.layout_refresh);
        adapter = createAdapter();

        // The activity is passed three times: as host, as list view and as list callback.
        listPresenter = new CommentLayoutManagers<>(this, this, this, presenter, recyclerView, adapter, refreshLayout);
        listPresenter.init();
    }


    @Override
    public View createLoadingView() {
        // Codes 0, 1 and 2 are used for the loading, empty and error views respectively. Only the
        // empty view is given recyclerView as target.
        return CommentEmptyViewBuilder.StateViewBuilder.create(0)
                .setText(getLoadingText())
                .build();
    }

    /**
     * 获取加载文本
     */
    public String getLoadingText() {
        // Null by default, and subclasses override it to supply text.
        return null;
    }

    @Override
    public View createEmptyView() {
        return CommentEmptyViewBuilder.StateViewBuilder.create(1).setTarget(recyclerView)
                .setText(getEmptyText())
                .build();
    }

    public String getEmptyText() {
        return null;
    }

    @Override
    public View createErrorView() {
        // Tapping the error view retries through listPresenter.
        return CommentEmptyViewBuilder.StateViewBuilder.create(2)
                .setText(getErrorText())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryLoad();
                    }
                })
                .build();
    }

    public void retryLoad() {
        listPresenter.retry();
    }

    public String getErrorText() {
        return null;
    }

    @Override
    public View getCustomView() {
        return null;
    }


    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return CommentLayoutManagers.defaultLayoutManager(true);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void onStartRefresh() {
        // These null checks cover callbacks arriving before initListViews has built listPresenter.
        if (listPresenter != null) {
            listPresenter.refresh();
        }
    }

    @Override
    public void onEmptyData() {
        if (listPresenter != null) {
            listPresenter.onEmpty();
        }
    }

    @Override
    public void onLoadError(int errorType) {
        if (listPresenter != null) {
            listPresenter.onError(errorType);
        }
    }

    @Override
    public void onDataLoaded(CommonListInfo<M> list, boolean persistDataBeforeInsert) {
        if (listPresenter != null) {
            listPresenter.onDataLoaded(list, persistDataBeforeInsert);
        }
    }

    @Override
    public void onMoreDataLoaded(CommonListInfo<M> list, boolean persistDataBeforeInsert) {
        if (listPresenter != null) {
            listPresenter.onMoreDataLoaded(list, persistDataBeforeInsert);
        }
    }

    @Override
    public void onItemClicked(int position, M item) {

    }
}
