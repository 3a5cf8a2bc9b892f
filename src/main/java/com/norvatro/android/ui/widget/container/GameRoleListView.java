/*
 * Lists game roles with their server names, hiding the divider under the last row. Row taps are
 * passed to an optional ItemClickListener supplied from outside. wrapHeight is overridden to
 * return false.
 */
package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.RoleInfo;

import databinding.ItemGameRoleBinding;

public class GameRoleListView extends ItemCollectionView<RoleInfo, BindingHolder<ItemGameRoleBinding>> {

    public GameRoleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameRoleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected BaseItemAdapter<RoleInfo, BindingHolder<ItemGameRoleBinding>> createAdapter() {
        return new BindingAdapter<RoleInfo, ItemGameRoleBinding>() {
            @Override
            public void bind(ItemGameRoleBinding b, RoleInfo item, int index) {
                if (item != null) {
                    b.tvRoleName.setText(item.getRoleName());
                    b.tvServerName.setText(item.getServerName());
                    // The divider is hidden only on the last row: with 3 items, index 2 gets GONE
                    // and indices 0 and 1 get VISIBLE.
                    b.divider.setVisibility(index == getItemCount() - 1 ? GONE : VISIBLE);
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, RoleInfo item) {
        // Taps are dropped while no listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item);
        }
    }

    /**
     * Public and mutable; setOnItemClickListener writes the same field, and setting null turns
     * click forwarding off.
     */
    public ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected boolean wrapHeight() {
        return false;
    }

    public interface ItemClickListener {
        void onItemClick(int position, RoleInfo roleInfo);
    }

}
