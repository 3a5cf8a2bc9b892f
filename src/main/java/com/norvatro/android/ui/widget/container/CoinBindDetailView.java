/*
 * Shows a vertical list of coin-binding records, each row giving a start date, an end date and the
 * bound coin text. Row taps are ignored.
 */
package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.CoinBindItemInfo;

import databinding.CoinBindItemBinding;

public class CoinBindDetailView extends ItemCollectionView<CoinBindItemInfo, BindingHolder<CoinBindItemBinding>> {
    public CoinBindDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinBindDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected BaseItemAdapter<CoinBindItemInfo, BindingHolder<CoinBindItemBinding>> createAdapter() {
        return new BindingAdapter<CoinBindItemInfo, CoinBindItemBinding>() {
            @Override
            public void bindItem(CoinBindItemBinding binding, CoinBindItemInfo data, int position) {
                // Null items leave the row's previous text in place.
                if (data != null) {
                    binding.startDateText.setText(data.getStartDate());
                    binding.endDateText.setText(data.getEndDate());
                    // Sets the bound coin value as text exactly as the entity returns it.
                    binding.bindCoinText.setText(data.getBindCoin());
                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    /**
     * Left empty, so tapping a record does nothing.
     */
    @Override
    public void onItemClick(int position, CoinBindItemInfo item) {
    }
}
