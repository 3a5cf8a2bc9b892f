package com.norvatro.android.ui.widget.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseConstraintLayout;
import com.norvatro.android.data.entity.GoodsInfo;

import d4.AppRouter;

import java.util.ArrayList;
import java.util.List;

import o4.TradingLayoutBinding;

/**
 * Trading card that shows at most two goods and links to the app's full trading list.
 */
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
    protected int getLayoutResId() {
        return R.layout.app_view_trading;
    }

    /**
     * Does nothing until the binding exists. Each call rebinds the more link with the id passed
     * in.
     */
    public void setAppId(String appId) {
        if (contentBinding == null) {
            return;
        }
        this.appId = appId;
        contentBinding.moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.startTradingList(appId);
            }
        });
    }

    public void setData(final List<GoodsInfo> dataList) {
        if (isAttached() && contentBinding != null && dataList != null) {
            // Empty input returns early and leaves the goods already shown.
            if (dataList.size() == 0) {
                return;
            }
            List<GoodsInfo> list = new ArrayList<>();
            list.add(dataList.get(0));
            // The second item is added only when present: 5 goods show the first two, and 1 good
            // shows just that one.
            if (dataList.size() >= 2) {
                list.add(dataList.get(1));
            }
            contentBinding.goodsListView.setDatas(list);
        }
    }
}
