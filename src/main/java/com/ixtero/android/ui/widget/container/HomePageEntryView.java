/*
 * Shows the home-page entrance icons as a vertical grid of HomePageEntryItemView cells, five
 * columns by default. setData joins a list of pages into one list and passes it to setDatas. For a
 * logged-in user, setDatas first sets the grid's column count to the entry count, so all entries
 * sit in one row, and then hands the list to the base adapter. A click passes the entry's action
 * object to JumpHelper together with a callback, which records the position and notifies the
 * refresh listener.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.EntranceInfo;
import com.ixtero.android.ui2.widget.container.HomePageEntryItemView;

import java.util.ArrayList;
import java.util.List;

import app.config.UserSession;
import app.dialog.JumpHelper;

/**
 * 首页入口图标
 */
public class HomePageEntryView extends ItemCollectionView<EntranceInfo, RecyclerView.ViewHolder> {
    // 当前选中位置
    private int selectedPosition = -1;
    /**
     * Optional listener, set through setOnPageEntryRefreshListener; the jump callback in
     * onItemClick checks it for null before calling it.
     */
    private HomePageEntryItemView.OnEntryRefreshListener refreshListener;

    public HomePageEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePageEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseListAdapter<EntranceInfo, RecyclerView.ViewHolder> createAdapter() {
        return new BaseListAdapter<EntranceInfo, RecyclerView.ViewHolder>() {
            @Override
            protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
                // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is
                // abstract; onBindItem casts itemView back to HomePageEntryItemView.
                return new RecyclerView.ViewHolder(new HomePageEntryItemView(context)) {
                };
            }

            @Override
            protected void onBindItem(RecyclerView.ViewHolder holder, EntranceInfo item, int position) {
                if (item != null) {
                    ((HomePageEntryItemView) holder.itemView).setData(item);
                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Five columns is only the starting span; setDatas may swap in a grid whose span equals
        // the item count.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 5);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        return linearLayoutManager;
    }

    @Override
    public void onItemClick(final int position, EntranceInfo file) {
        if (file == null) {
            return;
        }

        // selectedPosition and the listener are touched only inside this callback, never before
        // the jump is dispatched.
        JumpHelper.dispatchJumpWithCallback(file.getActobj(), new Runnable() {
            @Override
            public void run() {
                selectedPosition = position;
                if (refreshListener != null) {
                    refreshListener.onEntryRefresh();
                }
            }
        });
    }

    @Override
    public void setDatas(List<EntranceInfo> datas) {
        if (UserSession.isLoggedIn() && getLayoutManager() instanceof GridLayoutManager) {
            // For example, 4 entries on the 5-column grid get a new 4-column grid. A null or empty
            // list, or a count equal to the current span, keeps the current manager.
            if (datas != null && datas.size() > 0 && datas.size() != ((GridLayoutManager) getLayoutManager()).getSpanCount()) {
                LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), datas.size());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                setLayoutManager(linearLayoutManager);
            }
        }
        super.setDatas(datas);
    }

    /**
     * The entrance pages of the home page, shown one after the other.
     */
    public void setData(ArrayList<ArrayList<EntranceInfo>> pages) {
        List<EntranceInfo> datas = new ArrayList<>();
        // Pages are appended in their given order, so pages of 3 and 2 entries become one list of
        // 5 with the first page's entries first.
        for (ArrayList<EntranceInfo> page : pages) {
            datas.addAll(page);
        }
        setDatas(datas);
    }

    /**
     * 设置页面刷新回调
     */
    public void setOnPageEntryRefreshListener(HomePageEntryItemView.OnEntryRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

}
