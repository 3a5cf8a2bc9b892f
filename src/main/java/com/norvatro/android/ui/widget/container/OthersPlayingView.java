/*
 * Shows the games others are playing as a three-column grid. Each cell binds an AppInfo's name,
 * icon, optional discount badge and online-player count. Tapping a cell opens the game through
 * AppRouter.
 */
package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.AppInfo;

import manager.AppRouter;
import decoration.GridSpacingItemDecoration;
import util.ImageLoader;
import databinding.ItemOthersPlayingBinding;

/**
 * 首页-大家正在玩
 */
public class OthersPlayingView extends ItemCollectionView<AppInfo, BindingHolder<ItemOthersPlayingBinding>> {

    public OthersPlayingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OthersPlayingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseItemAdapter<AppInfo, BindingHolder<ItemOthersPlayingBinding>> createAdapter() {
        return new BindingAdapter<AppInfo, ItemOthersPlayingBinding>() {
            @Override
            public void bindItem(ItemOthersPlayingBinding binding, AppInfo item, int position) {
                if (item != null) {
                    binding.tvName.setText(item.getAppName());
                    ImageLoader.load(getContext(), item.getIcon(), binding.ivIcon,14);
                    // Rows are recycled, so the badge is hidden first. It appears only when
                    // discountShow is 1 and the discount text is non-empty; for example,
                    // discountShow 1 with an empty text stays hidden.
                    binding.tvDiscount.setVisibility(GONE);
                    if (item.getDiscountShow() == 1 && !TextUtils.isEmpty(item.getDiscount())) {
                        binding.tvDiscount.setVisibility(VISIBLE);
                        binding.tvDiscount.setText(item.getDiscount());
                    }
                    //在玩人数
                    binding.tvOnlineNum.setText(String.format("%s人在玩", item.getOnlineUserNum()));

                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Three columns, vertical by GridLayoutManager's default orientation; spacing between
        // cells comes from GridSpacingItemDecoration.
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new GridSpacingItemDecoration();
    }

    @Override
    public void onItemClick(int position, AppInfo file) {
        // A null item is ignored; otherwise the app id and name go to AppRouter.openGame, as in
        // HomeSimpleGameView.
        if (file == null) {
            return;
        }

        AppRouter.openGame(file.getAppId(), file.getAppName());
    }
}
