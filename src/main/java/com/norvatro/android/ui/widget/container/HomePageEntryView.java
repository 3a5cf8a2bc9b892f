package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.EntranceInfo;

import java.util.List;

import manager.AccountManager;
import manager.AppRouter;
import databinding.ItemEntranceBinding;

import r0.j_2;

/**
 * 首页入口图标
 */
public class HomePageEntryView extends ItemCollectionView<EntranceInfo, BindingHolder<ItemEntranceBinding>> {
    // 当前选中位置
    private int selectedPosition = -1;
    /**
     * Called only from the callback handed to AppRouter.navigate; when null, the entry still
     * navigates but no refresh is requested.
     */
    private PageEntryRefreshListener refreshListener;

    public HomePageEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePageEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseItemAdapter<EntranceInfo, BindingHolder<ItemEntranceBinding>> createAdapter() {
        return new BindingAdapter<EntranceInfo, ItemEntranceBinding>() {
            @Override
            public void bindItem(ItemEntranceBinding binding, EntranceInfo item, int position) {
                if (item != null) {
                    binding.tvTitle.setText(item.getTitle());
                    Glide.with(binding.ivIcon.getContext())
                            .load(item.getIcon())
                            .g(j_2.c)
                            .U(item.getDefaultDrawableId())
                            .i(item.getDefaultDrawableId())
                            .into(binding.ivIcon);
                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Five columns by default; setDatas may replace this grid with one column per entry for
        // logged-in users.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 5);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        return linearLayoutManager;
    }

    @Override
    public void onItemClick(final int position, EntranceInfo file) {
        if (file == null) {
            return;
        }

        // The position and refresh are handled inside the callback given to AppRouter.navigate,
        // not at click time.
        AppRouter.navigate(file.getActobj(), new Runnable() {
            @Override
            public void run() {
                selectedPosition = position;
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    @Override
    public void setDatas(List<EntranceInfo> datas) {
        // Only for logged-in users with a grid: it is rebuilt so all entries share one row, e.g. 4
        // entries give 4 spans. Null or empty lists keep the current grid, and an equal span count
        // is left alone.
        if (AccountManager.getInstance().isLogin() && getLayoutManager() instanceof GridLayoutManager) {
            if (datas != null && datas.size() > 0 && datas.size() != ((GridLayoutManager) getLayoutManager()).getSpanCount()) {
                LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), datas.size());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                setLayoutManager(linearLayoutManager);
            }
        }
        // Reached on every path, logged in or not.
        super.setDatas(datas);
    }

    /**
     * 设置页面刷新回调
     */
    public void setOnPageEntryRefreshListener(PageEntryRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 页面刷新回调
     */
    public interface PageEntryRefreshListener {
        void onRefresh();
    }

}
