/*
 * Card previewing goods on sale for a game, limited to two items, with a more link into role
 * search. setAppInfo installs the link handler and setData fills the goods list; neither does
 * anything while the binding is missing.
 */
package com.ixtero.android.ui.widget.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseConstraintLayout;
import com.ixtero.android.data.entity.GoodsInfo;

import app.dialog.JumpHelper;

import java.util.ArrayList;
import java.util.List;

import app.binding.TradingLayoutBinding;

public class TradingLayout extends BaseConstraintLayout<TradingLayoutBinding> {

    private String appId;

    public TradingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.app_bg_white_r6);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_view_trading;
    }

    /**
     * Does nothing until the binding exists. Each call rebinds the more link with the id passed
     * in. The more link searches the roles on sale by the game's name.
     */
    public void setAppInfo(String appId, String appName) {
        if (contentBinding == null) {
            return;
        }
        this.appId = appId;
        // The handler captures appName from this call and passes it to the search as its keyword.
        contentBinding.moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.openSearchRoleWithKeyword(1, "搜索游戏/出售标题", appName);
            }
        });
    }

    public void setData(final List<GoodsInfo> dataList) {
        if (isAttached() && contentBinding != null && dataList != null) {
            if (dataList.size() == 0) {
                return;
            }
            // Keeps at most the first two goods: a list of five shows items 0 and 1, and a list of
            // one shows only item 0. An empty list returns early and leaves the previous items on
            // screen.
            List<GoodsInfo> list = new ArrayList<>();
            list.add(dataList.get(0));
            if (dataList.size() >= 2) {
                list.add(dataList.get(1));
            }
            contentBinding.goodsListView.setDatas(list);
        }
    }
}
