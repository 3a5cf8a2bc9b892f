/*
 * Lists WelfareApplyDateSingleInfo entries as rows showing each entry's value, with a divider
 * under every row except the last. Row taps are passed to an optional OnItemClickListener, and the
 * list reports itself as not selectable to the base class.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.WelfareApplyDateSingleInfo;

import app.binding.DateItemBinding;

public class GameDateSingleListView extends ItemCollectionView<WelfareApplyDateSingleInfo, BindingViewHolder<DateItemBinding>> {
    /**
     * Public, and also set through setOnItemClickListener; either way it is read at tap time.
     */
    public OnItemClickListener itemClickListener;

    public GameDateSingleListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameDateSingleListView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseListAdapter<WelfareApplyDateSingleInfo, BindingViewHolder<DateItemBinding>> createAdapter() {
        return new BindingAdapter<WelfareApplyDateSingleInfo, DateItemBinding>() {
            @Override
            public void bindItem(DateItemBinding dateItemBinding, WelfareApplyDateSingleInfo date, int position) {
                if (date != null) {
                    dateItemBinding.tvText.setText(date.getValue());
                    // Only the last row hides its divider. With 3 items, position 2 hides it and
                    // positions 0 and 1 show it.
                    dateItemBinding.divider.setVisibility(position == getItemCount() - 1 ? GONE : VISIBLE);
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, WelfareApplyDateSingleInfo item) {
        // The listener is optional; without one a tap does nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item);
        }
    }

    @Override
    protected boolean isSelectable() {
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, WelfareApplyDateSingleInfo item);
    }
}
