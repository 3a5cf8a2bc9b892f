package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.TopUpRebateInfo;

import decoration.DividerItemDecoration;
import util.AppUtils;
import databinding.ItemTopUpRebateBinding;

/**
 * 充值返利类目
 */
public class TopUpRebateView extends ItemCollectionView<TopUpRebateInfo, BindingHolder<ItemTopUpRebateBinding>> {
    /**
     * A single callback shared by all rows; when it is null, clicks do nothing.
     */
    private RebateClickListener clickListener;

    public TopUpRebateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopUpRebateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseItemAdapter<TopUpRebateInfo, BindingHolder<ItemTopUpRebateBinding>> createAdapter() {
        return new BindingAdapter<TopUpRebateInfo, ItemTopUpRebateBinding>() {

            @Override
            public void bindItem(ItemTopUpRebateBinding binding, TopUpRebateInfo item, int position) {
                if (item != null) {
                    binding.tvName.setText(item.getName());
                    binding.tvContent.setText(item.getContent());
                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Vertical list, the same as the base default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        return linearLayoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Instead of the base transparent divider, this passes AppUtils.dp(0.5f) and the
        // common_border colour.
        return new DividerItemDecoration(1, AppUtils.dp(0.5f), ContextCompat.getColor(getContext(), R.color.common_border));
    }

    @Override
    public void onItemClick(int position, TopUpRebateInfo file) {
        // Every row, including a null one, fires the same callback with no position or item.
        if (clickListener != null) {
            clickListener.onClick();
        }
    }


    public void setOnItemClickListener(RebateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 条目点击回调
     */
    public interface RebateClickListener {
        void onClick();
    }
}
