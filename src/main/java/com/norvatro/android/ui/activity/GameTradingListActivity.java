/*
 * Shows goods on sale for one game, using the shared list base and a presenter built from the app
 * id taken from the intent. The empty and error states are custom views with the same white
 * rounded background. The error view's retry button asks the list presenter to load again. Tapping
 * an item opens that goods' detail page.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.GoodsInfo;

import d4.AppRouter;
import d4.CommentEmptyViewBuilder;

import l4.AppUtils;

import r4.TradingPresenter;

import t4.TradingListAdapter;

/**
 * 游戏交易
 *
 */
@SuppressWarnings("CanBeFinal")
public class GameTradingListActivity extends
        BaseListActivity<TradingPresenter, GoodsInfo> implements TradingPresenter.TradingView {

    private String appId;

    private void initView() {
        setTitleText("交易");
    }

    @Override
    public View createEmptyView() {
        // The text comes from getEmptyText below, so changing that string changes this view too.
        return CommentEmptyViewBuilder.StateViewBuilder.forType(1).
                attachTo(recyclerView).
                background(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null))
                .radius(AppUtils.dp(30))
                .text(getEmptyText())
                .build();
    }

    @Override
    protected void onPreCreate() {
        // appId stays null when the "key_app_id" extra is missing, and it is passed to the
        // presenter as is.
        appId = getIntent().getStringExtra("key_app_id");
    }

    @Override
    public String getEmptyText() {
        return "暂无角色出售";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

     @Override
    protected TradingListAdapter createAdapter() {
        return new TradingListAdapter(true);
    }

    @Override
    public void onItemClick(int position, GoodsInfo data) {
        if (data != null) {
            // Opens the goods detail by the item's id; null items are ignored.
            AppRouter.openGoodsDetail(data.getId());
        }
    }

    @Override
    public TradingPresenter createPresenter() {
        return new TradingPresenter(this, appId);
    }

    @Override
    public View createErrorView() {
        return CommentEmptyViewBuilder.StateViewBuilder.forType(2)
                .text(getErrorText())
                .background(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null))
                .radius(AppUtils.dp(30))
                .setOnRetry(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reloads through the list base's presenter when the user taps retry on
                        // the error view.
                        listPresenter.retry();
                    }
                }).
                        build();
    }


}
