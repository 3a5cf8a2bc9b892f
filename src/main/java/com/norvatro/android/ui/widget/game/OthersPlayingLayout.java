package com.norvatro.android.ui.widget.game;

import android.content.Context;
import android.util.AttributeSet;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseConstraintLayout;
import com.norvatro.android.data.entity.AppInfo;

import java.util.List;

import o4.OthersPlayingLayoutBinding;

/**
 * Card listing apps. Every entry is forwarded unchanged, unlike the comment and trading cards,
 * which trim the list.
 */
public class OthersPlayingLayout extends BaseConstraintLayout<OthersPlayingLayoutBinding> {

    public OthersPlayingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OthersPlayingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.app_bg_white_r6);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_view_others_playing;
    }

    public void setData(final List<AppInfo> dataList) {
        if (isAttached() && contentBinding != null && dataList != null) {
            // A null list is ignored and leaves the current entries; an empty list is passed
            // through.
            contentBinding.appListView.setDatas(dataList);
        }
    }
}
