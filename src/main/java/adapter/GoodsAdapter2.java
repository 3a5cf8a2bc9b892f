package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.GoodsInfoAndDate;

import app.binding.GoodsItemBinding;

/**
 * Goods grouped by date (the trade history): the goods card of GoodsAdapter for each row's goods.
 */
public class GoodsAdapter2 extends BindingAdapter<GoodsInfoAndDate, GoodsItemBinding> {
    private final GoodsAdapter goodsAdapter = new GoodsAdapter();

    @Override
    public BindingViewHolder<GoodsItemBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        // the card (and the context its rows read colours from) comes from GoodsAdapter
        return goodsAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void bindItem(@NonNull GoodsItemBinding binding, GoodsInfoAndDate data, int position) {
        if (data != null) {
            goodsAdapter.bindItem(binding, data.getGoodsInfo(), position);
        }
    }
}
