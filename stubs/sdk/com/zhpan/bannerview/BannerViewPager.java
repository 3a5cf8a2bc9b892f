// Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager, served only from JitPack):
// a ViewPager2 that pages through the adapter's items; the members the app calls, no auto-play.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(android.view.View clickedView, int position);
    }

    private final ViewPager2 pager;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private final List<T> data = new ArrayList<>();

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * This stub ignores the lifecycle; BannerViewPager watches it to pause and resume its
     * auto-play along with the screen.
     */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        return this;
    }

    public void create() {
        if (adapter != null) {
            adapter.attach(data, (view, position) -> {
                if (pageClickListener != null) pageClickListener.onPageClick(view, position);
            });
            pager.setAdapter(adapter);
        }
    }

    public void refreshData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }
}
