/*
 * Lists the gift packs of one game and handles claiming them. beforePresenterCreate reads the app
 * id from the intent, and createPresenter turns it into an int for a GiftPresenter of type 1 and
 * keeps that instance. createAdapter hands the same instance to the GiftAdapter. When a claim
 * result comes back through onGiftLoaded, the code is shown in a GiftCodeDialog, the matching
 * row's state is updated in place, and a broadcast asks the "mine" page to refresh. The title
 * bar's right text opens the user's own gifts or, when logged out, asks the user to sign in.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.adapter.GiftAdapter;

import dialog.GiftCodeDialog;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.GiftInfo;
import com.ixtero.android.ui2.base.BaseBindingListActivity;

import app.config.UserSession;

import app.dialog.JumpHelper;

import app.binding.ActivityListBinding;

import app.presenter.GiftPresenter;

import util.BroadcastUtils;

import callback.ResultCallback;

public class GameGiftActivity extends
        BaseBindingListActivity<ActivityListBinding, GiftPresenter, GiftInfo> implements GiftPresenter.GiftView {
    /**
     * Intent extra key under which callers pass the game's app id as a string.
     */
    public static String APP_ID_KEY = "appid";
    private GiftPresenter giftPresenter;
    /**
     * Replaced in beforePresenterCreate by the intent extra, which is null when the extra is
     * missing.
     */
    private String appId = "0";

    @Override
    public GiftPresenter createPresenter() {
        giftPresenter = new GiftPresenter(this);
        // A null or empty id becomes 0, so a missing extra loads with app id 0; any other text
        // must be a decimal integer, otherwise Integer.parseInt throws NumberFormatException.
        giftPresenter.setAppId(TextUtils.isEmpty(appId) ? 0 : Integer.parseInt(appId));
        giftPresenter.setType(1);
        return giftPresenter;
    }

    @Override
    public void onGiftLoaded(GiftInfo item) {
        if (item != null) {
            showConfirmDialog(item.getGiftCode(), item.getMethod());
            // Finds the list row with the same id as the returned gift, copies only its new state
            // onto that row and writes it back, so the list shows the claimed state without
            // reloading.
            int position = adapter.getItemPosition(adapter.findItemByKey(item.getId()));
            GiftInfo giftInfo = adapter.getItem(position);
            giftInfo.setState(item.getState());
            adapter.setItem(position, giftInfo);

            // 通知刷新"我的"页面信息
            BroadcastUtils.sendBroadcast(new Intent("com.ixtero.android.GET_MINE_INFO"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("礼包");
        addTitleBarRightTextWithCallback("我的礼包", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go to their gift list; others get a toast and the login prompt.
                if (UserSession.isLoggedIn()) {
                    JumpHelper.openMyGift();
                } else {
                    showToast("请先登录");
                    JumpHelper.promptLogin();
                }
            }
        }, new ResultCallback<View>() {
            @Override
            public void onResult(View result) {
                // Restyles the title bar's right view once it is created: 12dp, common_w3 color,
                // no fake bold; views that are not TextViews are left as they are.
                if (result instanceof TextView) {
                    TextView textView = (TextView) result;
                    textView.setTextColor(getResources().getColor(R.color.common_w3));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    textView.getPaint().setFakeBoldText(false);
                }
            }
        });
    }

    @Override
    protected void beforePresenterCreate() {
        super.beforePresenterCreate();
        // The id read here is what createPresenter parses, so it must be set before that call for
        // the intent's id to be used.
        if (getIntent() != null) {
            appId = getIntent().getStringExtra(APP_ID_KEY);
        }
    }

    @Override
    public String getEmptyText() {
        return "暂无礼包哦！";
    }

    @Override
    protected ActivityListBinding createBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected GiftAdapter createAdapter() {
        // Passes the giftPresenter field that createPresenter assigns, so the adapter and the
        // activity share one presenter once createPresenter has run.
        return new GiftAdapter(this, giftPresenter);
    }

    public void showConfirmDialog(String code, String method) {
        new GiftCodeDialog(this, code, method).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
