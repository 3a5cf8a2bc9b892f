/*
 * Lists VipInfo entries, binding each entry's level text and price text into one row.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.VipInfo;

import app.binding.VipItemBinding;

public class GameDetailVIPListView extends ItemCollectionView<VipInfo, BindingViewHolder<VipItemBinding>> {
    public GameDetailVIPListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameDetailVIPListView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseListAdapter<VipInfo, BindingViewHolder<VipItemBinding>> createAdapter() {
        // Only bindItem is overridden, so holder creation is left to BindingAdapter's default for
        // VipItemBinding.
        return new BindingAdapter<VipInfo, VipItemBinding>() {
            @Override
            public void bindItem(VipItemBinding itemBinding, VipInfo vipInfo, int position) {
                // A null entry is skipped and nothing is set for that row.
                if (vipInfo != null) {
                    itemBinding.tvVip.setText(vipInfo.getVip());
                    itemBinding.tvPrice.setText(vipInfo.getPrice());
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, VipInfo item) {

    }
}
