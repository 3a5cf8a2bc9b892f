/*
 * Lists VIP levels with their prices. The adapter built in createAdapter writes each VipInfo's
 * level and price into the two text views of its row binding. Tapping a row does nothing.
 */
package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.VipInfo;

import databinding.ItemGameVipBinding;

/**
 * 显示 VIP 等级和对应价格
 */
public class GameDetailVIPListView extends ItemCollectionView<VipInfo, BindingHolder<ItemGameVipBinding>> {

    public GameDetailVIPListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameDetailVIPListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected BaseItemAdapter<VipInfo, BindingHolder<ItemGameVipBinding>> createAdapter() {
        return new BindingAdapter<VipInfo, ItemGameVipBinding>() {
            @Override
            public void bind(ItemGameVipBinding b, VipInfo item, int index) {
                // A null item leaves the row's text views as they were from any earlier binding of
                // that holder.
                if (item != null) {
                    b.tvVip.setText(item.getVip());
                    b.tvPrice.setText(item.getPrice());
                }
            }
        };
    }

    /**
     * Row taps have no effect; nothing is forwarded.
     */
    @Override
    public void onItemClick(int position, VipInfo item) {
    }

}
