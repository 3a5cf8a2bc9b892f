/*
 * Shows rebate tips as a vertical list, where each string is parsed as HTML into the row's tvTips,
 * using the base layout and spacing.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;

import app.binding.RebateTipsItemBinding;

public class RebateTipsCollectionView extends ItemCollectionView<String, BindingViewHolder<RebateTipsItemBinding>> {
    public RebateTipsCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public RebateTipsCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseListAdapter<String, BindingViewHolder<RebateTipsItemBinding>> createAdapter() {
        return new BindingAdapter<String, RebateTipsItemBinding>() {
            @Override
            public void bindItem(RebateTipsItemBinding binding, String item, int position) {
                if (item != null) {

                    // Tags in the string become styled text in the TextView.
                    binding.tvTips.setText(Html.fromHtml(item));
                }
            }
        };
    }

    /**
     * Clicks need no action here. The base listener still marks the clicked row as selected before
     * calling this.
     */
    @Override
    public void onItemClick(int position, String file) {
    }
}
