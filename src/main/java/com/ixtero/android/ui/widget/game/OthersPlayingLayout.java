/*
 * Card listing other apps on a game page; setData hands the list straight to the inner app list
 * view.
 */
package com.ixtero.android.ui.widget.game;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseConstraintLayout;
import com.ixtero.android.data.entity.AppInfo;

import java.util.List;

import app.binding.OthersPlayingLayoutBinding;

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
    protected int getLayoutId() {
        return R.layout.app_view_others_playing;
    }

    public void setData(final List<AppInfo> dataList) {
        // Ignores the call when the list is null, the binding is missing or the view is not
        // attached. An empty list is still passed on, unlike CommentLayout and TradingLayout,
        // which return early.
        if (isAttached() && contentBinding != null && dataList != null) {
            contentBinding.appListView.setDatas(dataList);
        }
    }
}
