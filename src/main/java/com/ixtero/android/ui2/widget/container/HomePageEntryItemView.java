/*
 * Builds its two children in code, a 40 dp square icon above a centred title, so it needs no
 * layout file; setData fills them from an EntranceInfo.
 */
package com.ixtero.android.ui2.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtero.android.data.entity.EntranceInfo;

import util.DimenUtils;

/**
 * One entry of the home page's entry grid: its icon over its title.
 */
public class HomePageEntryItemView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;

    public HomePageEntryItemView(Context context) {
        // The one-argument form, used when entries are created in code, passes a null
        // AttributeSet.
        this(context, null);
    }

    public HomePageEntryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        int size = DimenUtils.dp(40);
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(EntranceInfo item) {
        titleView.setText(item.getTitle());
        // Glide keeps the downloaded source on disk (DiskCacheStrategy.DATA), and the entrance's
        // default drawable shows both while loading and when the load fails.
        Glide.with(iconView.getContext())
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(item.getDefaultDrawableId())
                .error(item.getDefaultDrawableId())
                .into(iconView);
    }

    /**
     * Called after a tapped entry has been followed, so the page can reload its entries.
     */
    public interface OnEntryRefreshListener {
        void onEntryRefresh();
    }
}
