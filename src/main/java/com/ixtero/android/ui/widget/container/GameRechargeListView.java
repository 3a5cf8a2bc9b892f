/*
 * Lists FanLiInfo entries, binding each entry's money and content texts into one row.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.FanLiInfo;

import app.binding.RechargeItemBinding;

public class GameRechargeListView extends ItemCollectionView<FanLiInfo, BindingViewHolder<RechargeItemBinding>> {
    public GameRechargeListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameRechargeListView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseListAdapter<FanLiInfo, BindingViewHolder<RechargeItemBinding>> createAdapter() {
        // Only bindItem is overridden, so holder creation is left to BindingAdapter's default for
        // RechargeItemBinding.
        return new BindingAdapter<FanLiInfo, RechargeItemBinding>() {
            @Override
            public void bindItem(RechargeItemBinding itemBinding, FanLiInfo rechargeInfo, int position) {
                // A null entry is skipped and nothing is set for that row.
                if (rechargeInfo != null) {
                    itemBinding.tvMoney.setText(rechargeInfo.getMoney());
                    itemBinding.tvContent.setText(rechargeInfo.getContent());
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, FanLiInfo item) {

    }
}
