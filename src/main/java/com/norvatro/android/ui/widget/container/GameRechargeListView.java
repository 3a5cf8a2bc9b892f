/*
 * Lists FanLiInfo entries by binding each item's money and content text into its row binding.
 * Tapping a row does nothing.
 */
package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.FanLiInfo;

import databinding.ItemGameRechargeBinding;

public class GameRechargeListView extends ItemCollectionView<FanLiInfo, BindingHolder<ItemGameRechargeBinding>> {

    public GameRechargeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameRechargeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected BaseItemAdapter<FanLiInfo, BindingHolder<ItemGameRechargeBinding>> createAdapter() {
        return new BindingAdapter<FanLiInfo, ItemGameRechargeBinding>() {
            @Override
            public void bind(ItemGameRechargeBinding b, FanLiInfo item, int index) {
                // A null item leaves both text views as they were from the holder's previous
                // binding.
                if (item != null) {
                    b.tvMoney.setText(item.getMoney());
                    b.tvContent.setText(item.getContent());
                }
            }
        };
    }

    /**
     * Row taps have no effect; nothing is forwarded.
     */
    @Override
    public void onItemClick(int position, FanLiInfo item) {
    }
}
