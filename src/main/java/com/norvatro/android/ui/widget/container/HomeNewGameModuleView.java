/*
 * Renders the new-game modules. Each row shows an optional rounded label, an optional left line,
 * and a nested HomeNewGameView filled with the module's app list. The module's open-time flag is
 * set on the nested view before its data, so the nested rows bind with the current flag.
 */
package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.AppInfo;
import com.norvatro.android.data.entity.NewGameModuleListInfo;

import java.util.List;

import databinding.ItemHomeNewGameModuleBinding;

/**
 * 新游开服
 */
public class HomeNewGameModuleView extends ItemCollectionView<NewGameModuleListInfo, BindingHolder<ItemHomeNewGameModuleBinding>> {

    public HomeNewGameModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewGameModuleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected BaseItemAdapter<NewGameModuleListInfo, BindingHolder<ItemHomeNewGameModuleBinding>> createAdapter() {
        return new BindingAdapter<NewGameModuleListInfo, ItemHomeNewGameModuleBinding>() {
            @Override
            public void bind(ItemHomeNewGameModuleBinding b, NewGameModuleListInfo item, int index) {
                if (item != null) {
                    // An empty label clears the label view's text and background.
                    String label = item.getLabel();
                    if (!TextUtils.isEmpty(label)) {
                        b.tvLabel.setText(label);
                        // The rounded background is rebuilt on every bind from the status_bar_top
                        // color with a 14 dp radius, which is 42 px at density 3.
                        b.tvLabel.setBackground(createRoundBackground(getResources().getColor(R.color.status_bar_top), dpToPx(14)));
                    } else {
                        b.tvLabel.setText(null);
                        b.tvLabel.setBackground(null);
                    }
                    b.viewLeftLine.setVisibility(item.isNeedLeftLine() ? VISIBLE : GONE);
                    // 新游开服数据
                    List<AppInfo> appInfoList = item.getAppInfoList();
                    // A null list skips both calls, so the nested view keeps whatever data it last
                    // held.
                    if (appInfoList != null) {
                        // Comes before setDatas because HomeNewGameView reads this flag when it
                        // binds rows.
                        b.newGameView.setNeedOpenTimeLabel(item.isNeedOpenTimeLabel());
                        b.newGameView.setDatas(appInfoList);
                    }
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, NewGameModuleListInfo item) {
    }

    /**
     * 创建圆角背景的Drawable
     *
     * @param backgroundColor 背景色
     * @param radius          圆角弧度
     * @return GradientDrawable
     */
    private GradientDrawable createRoundBackground(int backgroundColor, float radius) {
        // Returns a new drawable on each call, so rows never share one instance.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(backgroundColor);
        return drawable;
    }

    /**
     * 将dp值转换为像素值
     *
     * @param dp dp值
     * @return 像素值
     */
    private int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round to the nearest pixel: 14 dp at density 2.75 gives
        // 38.5 + 0.5 = 39.0, so 39 px.
        return (int) (dp * density + 0.5f);
    }

}
