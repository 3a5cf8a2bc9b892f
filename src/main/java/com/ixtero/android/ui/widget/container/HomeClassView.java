/*
 * Lays out category chips in a four-column grid, coloring each chip's text and background from
 * color strings on its ClassInfo. Tapping a chip calls JumpHelper.openMain and then sends a
 * broadcast that carries the chip's classId.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.ClassInfo;

import app.dialog.JumpHelper;

import util.BroadcastUtils;

import app.binding.SpecialClassItemBinding;

public class HomeClassView extends ItemCollectionView<ClassInfo, BindingViewHolder<SpecialClassItemBinding>> {
    public HomeClassView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeClassView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so the grid can be held in that type. The
        // 4 is the column count, and rows are added downward.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected BaseListAdapter<ClassInfo, BindingViewHolder<SpecialClassItemBinding>> createAdapter() {
        return new BindingAdapter<ClassInfo, SpecialClassItemBinding>() {
            @Override
            public void bindItem(SpecialClassItemBinding itemBinding, ClassInfo item, int position) {
                if (item != null) {
                    itemBinding.tvClassName.setText(item.getClassName());
                    try {
                        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB". An
                        // unparseable or null string throws; the exception is caught and logged,
                        // and the text color stays as it was.
                        itemBinding.tvClassName.setTextColor(Color.parseColor(item.getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The background step is guarded as well. A background that is not a
                    // GradientDrawable, or a background color that does not parse, is logged, and
                    // the old fill stays.
                    try {
                        GradientDrawable drawable = (GradientDrawable) itemBinding.layoutClass.getBackground();
                        drawable.setColor(Color.parseColor(item.getBackgroundColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(int position, ClassInfo item) {
        if (item != null) {
            JumpHelper.openMain(1, null);
            // The action string and the classId extra key form the contract a receiver must match.
            // Changing either one here stops delivery to a receiver registered for the current
            // values.
            Intent intent = new Intent("com.ixtero.android.HOME_GAME_HUB_SHOW_CLASS");
            intent.putExtra("classId", item.getClassId());
            BroadcastUtils.send(intent);
        }
    }
}
