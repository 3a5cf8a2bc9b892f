/*
 * Shows top-up rebate categories as a vertical list of rows with a name and content, divided by
 * thin border-coloured lines. A click on any row is reported through one argument-free callback.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.TopUpRebateInfo;

import decoration.SpacingItemDecoration;
import util.DimenUtils;
import app.binding.ItemTopUpRebateBinding;

/**
 * 充值返利类目
 */
public class TopUpRebateView extends ItemCollectionView<TopUpRebateInfo, BindingViewHolder<ItemTopUpRebateBinding>> {
    /**
     * Optional; while it is null, clicks only change the base selection state.
     */
    private RebateClickListener clickListener;

    public TopUpRebateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopUpRebateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseListAdapter<TopUpRebateInfo, BindingViewHolder<ItemTopUpRebateBinding>> createAdapter() {
        return new BindingAdapter<TopUpRebateInfo, ItemTopUpRebateBinding>() {

            @Override
            public void bindItem(ItemTopUpRebateBinding binding, TopUpRebateInfo item, int position) {
                if (item != null) {
                    // Only the name and content text are bound to the row.
                    binding.tvName.setText(item.getName());
                    binding.tvContent.setText(item.getContent());
                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Builds the same vertical linear layout as the base default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        return linearLayoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Instead of the base transparent divider, this passes DimenUtils.dp(0.5f) and the
        // common_border colour.
        return new SpacingItemDecoration(1, DimenUtils.dp(0.5f), ContextCompat.getColor(getContext(), R.color.common_border));
    }

    @Override
    public void onItemClick(int position, TopUpRebateInfo file) {
        // The clicked position and item are not passed on; the listener learns only that some row
        // was clicked.
        if (clickListener != null) {
            clickListener.onClick();
        }
    }


    public void setOnItemClickListener(RebateClickListener clickListener) {
        // Stores the listener that onItemClick calls; setting null stops the callbacks.
        this.clickListener = clickListener;
    }

    /**
     * 条目点击回调
     */
    public interface RebateClickListener {
        /**
         * Called with no arguments on each row click while a listener is set.
         */
        void onClick();
    }
}
