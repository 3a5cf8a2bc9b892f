/*
 * Shows a list of welfare-apply date options by title, with a divider under every row except the
 * last. Row taps are forwarded to an optional DateMultiItemListener. The listener can be set
 * through the public field or through setOnItemClickListener.
 */
package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.WelfareApplyDateMultiInfo;

import databinding.DateItemBinding;

public class GameDateMultiListView extends ItemCollectionView<WelfareApplyDateMultiInfo, BindingHolder<DateItemBinding>> {
    public interface DateMultiItemListener {
        void onItemClick(int position, WelfareApplyDateMultiInfo item);
    }

    /**
     * Public, so it can be assigned directly as well as through the setter.
     */
    public DateMultiItemListener itemClickListener;

    public GameDateMultiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameDateMultiListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected BaseItemAdapter<WelfareApplyDateMultiInfo, BindingHolder<DateItemBinding>> createAdapter() {
        return new BindingAdapter<WelfareApplyDateMultiInfo, DateItemBinding>() {
            @Override
            public void bindItem(DateItemBinding binding, WelfareApplyDateMultiInfo data, int position) {
                if (data != null) {
                    binding.titleText.setText(data.getTitle());
                    // With 3 items, rows 0 and 1 show the divider and row 2, where position equals
                    // getItemCount() - 1, hides it.
                    binding.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
                }
            }
        };
    }


    @Override
    protected boolean wrapHeight() {
        // Returns false for the base class's wrapHeight query.
        return false;
    }

    @Override
    public void onItemClick(int position, WelfareApplyDateMultiInfo item) {
        // A null listener silently drops the tap; otherwise the position and item pass through
        // unchanged.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item);
        }
    }

    public void setOnItemClickListener(DateMultiItemListener listener) {
        this.itemClickListener = listener;
    }
}
