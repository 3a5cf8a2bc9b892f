/*
 * Shows home-page categories in a four-column vertical grid, tinting each cell's text and
 * background from color strings on the ClassInfo. Tapping a category switches the main screen to
 * tab 1 and then broadcasts the category id under the "classId" extra.
 */
package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.ClassInfo;

import manager.AppRouter;

import databinding.ItemHomeClassBinding;

import util.BroadcastUtils;

public class HomeClassView extends ItemCollectionView<ClassInfo, BindingHolder<ItemHomeClassBinding>> {

    public HomeClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeClassView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected BaseItemAdapter<ClassInfo, BindingHolder<ItemHomeClassBinding>> createAdapter() {
        return new BindingAdapter<ClassInfo, ItemHomeClassBinding>() {
            @Override
            public void bind(ItemHomeClassBinding b, ClassInfo item, int index) {
                if (item != null) {
                    b.tvClassName.setText(item.getClassName());
                    // Each color is parsed in its own try, so a bad text color still lets the
                    // background be set. An unparsable or null color string, or a background that
                    // is not a GradientDrawable, is caught and printed, and that color stays
                    // unchanged.
                    try {
                        b.tvClassName.setTextColor(Color.parseColor(item.getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        GradientDrawable drawable = (GradientDrawable) b.layoutClass.getBackground();
                        drawable.setColor(Color.parseColor(item.getBackgroundColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, ClassInfo item) {
        if (item != null) {
            // The tab is switched before the broadcast is sent; the intent carries only the
            // classId extra.
            AppRouter.switchMainTab(1, null);
            // 通知游戏库显示对应分类
            Intent intent = new Intent("com.norvatro.android.HOME_GAME_HUB_SHOW_CLASS");
            intent.putExtra("classId", item.getClassId());
            BroadcastUtils.send(intent);
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // 4 is the span count: items fill rows of four, so 10 categories take three rows (4, 4 and
        // 2).
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }
}
