/*
 * Lists RoleInfo entries as rows showing role name and server name, with a divider under every row
 * except the last. Row taps are forwarded to an optional OnItemClickListener, and the list reports
 * itself as not selectable to the base class.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.RoleInfo;

import app.binding.RoleItemBinding;

public class GameRoleListView extends ItemCollectionView<RoleInfo, BindingViewHolder<RoleItemBinding>> {
    /**
     * Public, and also set through setOnItemClickListener; either way it is read at tap time.
     */
    public OnItemClickListener itemClickListener;

    public GameRoleListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameRoleListView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseListAdapter<RoleInfo, BindingViewHolder<RoleItemBinding>> createAdapter() {
        return new BindingAdapter<RoleInfo, RoleItemBinding>() {
            @Override
            public void bindItem(RoleItemBinding roleItemBinding, RoleInfo roleInfo, int position) {
                if (roleInfo != null) {
                    roleItemBinding.tvRoleName.setText(roleInfo.getRoleName());
                    roleItemBinding.tvServerName.setText(roleInfo.getServerName());
                    // Only the last row hides its divider. With 4 roles, position 3 hides it and
                    // positions 0 to 2 show it.
                    roleItemBinding.divider.setVisibility(position == getItemCount() - 1 ? GONE : VISIBLE);
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, RoleInfo item) {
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
        void onItemClick(int position, RoleInfo item);
    }
}
