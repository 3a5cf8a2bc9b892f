/*
 * Lists new games for a home module. Each row shows the icon, name, tags, category, the server
 * name and time (or a fixed text for dynamic servers), an optional discount, a download button
 * bound to the item, and an optional open-hour label. The open-hour label appears only when
 * needOpenTimeLabel, set from outside through setNeedOpenTimeLabel, is true and the item has an
 * open hour. Tapping a row opens the app's detail page.
 */
package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.AppInfo;
import com.norvatro.android.data.entity.ServerInfo;

import manager.AppRouter;

import helper.ImageLoader;

import databinding.ItemHomeNewGameBinding;

/**
 * Description: 首页 - 新游开服
 */
public class HomeNewGameView extends ItemCollectionView<AppInfo, BindingHolder<ItemHomeNewGameBinding>> {

    /**
     * Read during binding, so a change affects rows bound afterwards, not rows already on screen.
     */
    private boolean needOpenTimeLabel;

    public HomeNewGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewGameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected BaseItemAdapter<AppInfo, BindingHolder<ItemHomeNewGameBinding>> createAdapter() {
        return new BindingAdapter<AppInfo, ItemHomeNewGameBinding>() {
            @Override
            public void bind(ItemHomeNewGameBinding b, AppInfo item, int index) {
                if (item != null) {
                    ImageLoader.loadRounded(getContext(), item.getIcon(), b.ivIcon, 14);
                    b.tvAppName.setText(item.getAppName());
                    b.tagView.setTags(item.getTagList(), true);
                    b.tvClassName.setText(item.getClassName());
                    // Both server texts are cleared first, so a reused row never keeps the
                    // previous game's server when the new item is dynamic or has no server info.
                    b.tvServerName.setText("");
                    b.tvServerTime.setText("");
                    // A getIsDynamic() value of 1 shows a fixed text and no server time. Any other
                    // value takes the name and time from getNewServer() when it is not null.
                    if (item.getIsDynamic() == 1) {
                        b.tvServerName.setText("\u52a8\u6001\u5f00\u670d");
                    } else {
                        ServerInfo serverInfo = item.getNewServer();
                        if (serverInfo != null) {
                            b.tvServerName.setText(serverInfo.getServerName());
                            String serverTime = serverInfo.getServerTime();
                            if (!TextUtils.isEmpty(serverTime)) {
                                // Two specific characters in the time string are replaced, one by
                                // a dot and one by a space; a null or empty time goes to setText
                                // unchanged.
                                serverTime = serverTime.replace("\u6708", ".")
                                        .replace("\u65e5", " ");
                            }
                            b.tvServerTime.setText(serverTime);
                        }
                    }
                    // Only a discountShow of exactly 1 shows the discount; any other value hides
                    // it.
                    if (item.getDiscountShow() == 1) {
                        b.tvDiscount.setVisibility(VISIBLE);
                        b.tvDiscount.setText(item.getDiscount());
                    } else {
                        b.tvDiscount.setVisibility(GONE);
                    }
                    b.btnDownload.setTag(item);
                    b.btnDownload.refresh();
                    // The last row's divider is INVISIBLE rather than GONE, so it still takes up
                    // its space; with 5 items, only index 4 is affected.
                    if (index == getItemCount() - 1) { // 最后一个
                        b.divider.setVisibility(View.INVISIBLE);
                    } else {
                        b.divider.setVisibility(View.VISIBLE);
                    }
                    // 需要时显示开服时间
                    if (needOpenTimeLabel && !TextUtils.isEmpty(item.getOpenHour())) {
                        b.tvOpenTime.setText(item.getOpenHour());
                        b.tvOpenTime.setBackground(getOpenTimeDrawable());
                        b.tvOpenTime.setVisibility(VISIBLE);
                    } else {
                        b.tvOpenTime.setVisibility(GONE);
                    }

                }
            }
        };
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // Null items are ignored.
        if (item != null) {
            AppRouter.openAppDetail(item.getAppId(), item.getAppName());
        }
    }

    /**
     * 开服时间 label 的背景
     */
    private GradientDrawable getOpenTimeDrawable() {
        // A new drawable is built for each bound row with a 9 dp radius and a 0.5 dp stroke. At
        // density 3 these are (int)27.5 = 27 px and (int)2.0 = 2 px.
        GradientDrawable drawable = new GradientDrawable();
        int radius = dpToPx(9);
        drawable.setCornerRadius(radius);
        int backgroundColor = 0xFFFF0E00;
        drawable.setColor(backgroundColor);
        int strokeWidth = dpToPx(0.5f);
        int strokeColor = Color.parseColor("#ffffff");
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * 将dp值转换为像素值
     *
     * @param dp dp值
     * @return 像素值
     */
    private int dpToPx(float dp) {
        // At density 1, 0.5 dp becomes (int)(0.5 + 0.5) = 1, so for densities of 1 or more the
        // stroke does not round down to zero.
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public void setNeedOpenTimeLabel(boolean needOpenTimeLabel) {
        this.needOpenTimeLabel = needOpenTimeLabel;
    }
}
