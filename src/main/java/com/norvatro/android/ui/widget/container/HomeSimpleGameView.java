/*
 * Shows a horizontally scrolling row of games, binding each AppInfo's name and icon. Tapping a
 * game opens it through AppRouter with its id and name.
 */
package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.AppInfo;

import manager.AppRouter;

import util.ImageLoader;
import databinding.ItemSimpleGameBinding;

/**
 * 首页-游戏列表简版（横向展示）
 */
public class HomeSimpleGameView extends ItemCollectionView<AppInfo, BindingHolder<ItemSimpleGameBinding>> {

    public HomeSimpleGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSimpleGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseItemAdapter<AppInfo, BindingHolder<ItemSimpleGameBinding>> createAdapter() {
        return new BindingAdapter<AppInfo, ItemSimpleGameBinding>() {
            @Override
            public void bindItem(ItemSimpleGameBinding binding, AppInfo item, int position) {
                if (item != null) {
                    binding.tvName.setText(item.getAppName());
                    // OthersPlayingView passes the same 14 in its own ImageLoader call, so both
                    // lists load icons alike.
                    ImageLoader.load(getContext(), item.getIcon(), binding.ivIcon, 14);
                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the games out as one scrolling row instead of a column.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        return linearLayoutManager;
    }

    @Override
    public void onItemClick(int position, AppInfo file) {
        // A null item is ignored, so AppRouter is never called without an id.
        if (file == null) {
            return;
        }

        AppRouter.openGame(file.getAppId(), file.getAppName());

    }
}
