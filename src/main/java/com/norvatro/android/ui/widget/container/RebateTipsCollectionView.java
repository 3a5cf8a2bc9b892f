package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;

import databinding.ItemRebateTipsBinding;

/**
 * Tips are plain strings rendered as HTML; they are display-only.
 */
public class RebateTipsCollectionView extends ItemCollectionView<String, BindingHolder<ItemRebateTipsBinding>> {
    public RebateTipsCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public RebateTipsCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseItemAdapter<String, BindingHolder<ItemRebateTipsBinding>> createAdapter() {
        return new BindingAdapter<String, ItemRebateTipsBinding>() {
            @Override
            public void bindItem(ItemRebateTipsBinding binding, String item, int position) {
                if (item != null) {

                    // Each string is parsed as HTML, so markup in a tip is styled rather than
                    // shown literally.
                    binding.tvTips.setText(Html.fromHtml(item));
                }
            }
        };
    }

    /**
     * Tapping a tip does nothing.
     */
    @Override
    public void onItemClick(int position, String file) {
    }
}
