/*
 * Lists goods on sale for one game, using the app id read from the "key_app_id" intent extra in
 * beforePresenterCreate and handed to FixedAppGoodsListPresenter. The base list activity drives
 * loading through listHelper. This class supplies rounded white empty and load-more views, and
 * tapping an item opens its trade detail by id.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import adapter.GoodsAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.GoodsInfo;

import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;

import util.DimenUtils;

import app.presenter.FixedAppGoodsListPresenter;

@Deprecated
public class GameTradingListActivity extends
        BaseListActivity<FixedAppGoodsListPresenter, GoodsInfo> implements FixedAppGoodsListPresenter.FixedAppGoodsListView
{
    private String appId;

    @Override
    public View getLoadMoreView()
    {
        // Load-more footer built in style 2 with the error text; tapping it calls
        // listHelper.refresh.
        return LoadingHelper.LoadingDialogBuilder.create(2).text(getErrorText()).background(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null)).cornerRadius(DimenUtils.dp(30.0F)).onClick(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listHelper.refresh();
            }
        }).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setupTitle();
    }

    @Override
    public View getEmptyView() {
        // Same rounded white style as the footer, attached to recyclerView, with getEmptyText as
        // its label.
        return LoadingHelper.LoadingDialogBuilder.create(1).attachTo(recyclerView).background(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null)).cornerRadius(DimenUtils.dp(30.0F)).text(getEmptyText()).build();
    }

    private void setupTitle()
    {
        setTitleText("交易");
    }

    @Override
    public String getEmptyText()
    {
        return "暂无角色出售";
    }

    @Override
    protected GoodsAdapter createAdapter()
    {
        return new GoodsAdapter(true);
    }

    @Override
    public FixedAppGoodsListPresenter createPresenter()
    {
        return new FixedAppGoodsListPresenter(this, appId);
    }

    @Override
    public void onItemChanged(int position, GoodsInfo item)
    {
        // Null items are ignored; otherwise the goods id selects the trade detail page.
        if (item != null)
        {
            JumpHelper.openTradeDetail(item.getId());
        }
    }

    @Override
    protected void beforePresenterCreate()
    {
        // Sets appId before createPresenter can pass it on; the value is null if the intent lacks
        // the extra.
        appId = getIntent().getStringExtra("key_app_id");
    }
}
