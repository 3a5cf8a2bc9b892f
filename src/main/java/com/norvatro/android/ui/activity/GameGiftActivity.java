/*
 * Shows one game's gift packs as a list and lets the user claim them. The app id comes from the
 * intent and is parsed in createPresenter. The presenter is then handed to the adapter, whose gift
 * clicks come back through onGiftClick. A claim shows the gift code dialog, updates that row's
 * state and broadcasts a refresh of the user's own info. The title button opens the user's own
 * gifts after a login check.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import c4.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.GiftInfo;

import d4.AppRouter;

import r4.GiftPresenter;

import t4.GiftListAdapter;

import u4.GiftCodeDialog;

import v5.BroadcastUtils;

/**
 * 游戏礼包列表.
 *
 */
public class GameGiftActivity extends BaseListActivity<GiftPresenter, GiftInfo> implements GiftPresenter.OnGiftClickListener,
        View.OnClickListener {

    /**
     * Intent extra key under which callers pass the game's app id as a string.
     */
    public static String EXTRA_APP_ID = "appid";

    private String appId = "0";

    private GiftPresenter giftPresenter;

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        if (getIntent() != null) {
            // Sets appId to null when the extra is absent; createPresenter turns a null or empty
            // id into 0.
            appId = getIntent().getStringExtra(EXTRA_APP_ID);
        }
    }

    @Override
    public void onGiftClick(GiftInfo giftInfo) {
        if (giftInfo == null) {
            return;
        }
        showGiftDialog(giftInfo.getGiftCode(), giftInfo.getMethod());

        // Copies the clicked gift's state onto the list item with the same id, so that row redraws
        // with its new state.
        int index = adapter.findPosition(giftInfo.getId());
        GiftInfo info = adapter.getItem(index);
        info.setState(giftInfo.getState());
        adapter.updateItem(index, info);
        // 通知刷新我的信息
        BroadcastUtils.send(new Intent("com.norvatro.android.GET_MINE_INFO"));
    }

    @Override
    public String getEmptyText() {
        return "暂无礼包哦！";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_text_btn) {
            // Viewing your own gifts needs a session; without one the user gets a toast and is
            // sent to login instead.
            if (!UserSession.isLogin()) {
                showToast("请先登录");
                AppRouter.openLogin();
                return;
            }
            AppRouter.openMyGifts();
        }
    }

    private TextView titleButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("礼包");
        titleButton = findViewById(R.id.tv_title_text_btn);
        titleButton.setVisibility(View.VISIBLE);
        titleButton.setText("我的礼包");
        titleButton.setTextSize(11);
        titleButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected GiftListAdapter createAdapter() {
        // Reads the giftPresenter field, so createPresenter must run first for the adapter to get
        // a presenter.
        return new GiftListAdapter(this, giftPresenter);
    }

    @Override
    public GiftPresenter createPresenter() {
        giftPresenter = new GiftPresenter(this);
        // A value such as "12" becomes 12, while a missing or empty extra becomes 0.
        giftPresenter.setAppId(TextUtils.isEmpty(appId) ? 0 : Integer.parseInt(appId));
        giftPresenter.setGiftType(1);
        return giftPresenter;
    }

    public void showGiftDialog(String msg, String url) {
        new GiftCodeDialog(GameGiftActivity.this, msg, url).show();
    }
}
