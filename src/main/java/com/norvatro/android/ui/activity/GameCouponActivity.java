/*
 * Coupon list for one app. The app id comes from EXTRA_APP_ID and is passed to
 * CouponListPresenter. The title-bar button opens the user's coupons when logged in, or the login
 * page otherwise. When the presenter reports a received coupon, the matching row is marked as
 * received and its remaining count and percentage are updated in place.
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
import com.norvatro.android.data.entity.CouponInfo;

import d4.AppRouter;

import r4.CouponListPresenter;

import t4.CouponListAdapter;

@Deprecated
public class GameCouponActivity extends BaseListActivity<CouponListPresenter, CouponInfo>
        implements CouponListPresenter.CouponView, View.OnClickListener {

    public static String EXTRA_APP_ID = "appid";

    /**
     * The "0" default is replaced by whatever the extra holds whenever an intent exists, including
     * null if the extra is absent.
     */
    private String appId = "0";

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        Intent intent = getIntent();
        if (intent != null) {
            appId = intent.getStringExtra(EXTRA_APP_ID);
        }
    }

    @Override
    protected CouponListAdapter createAdapter() {
        return new CouponListAdapter(presenter);
    }

    @Override
    public String getEmptyText() {
        return "暂无代金券哦！";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("代金券");
        refreshLayout.setBackgroundResource(R.color.common_transparent);

        // Reuses the title bar's text button as the entry to the user's own coupons.
        TextView rightBtn = (TextView) findViewById(R.id.tv_title_text_btn);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("我的代金券");
        rightBtn.setTextSize(11);
        rightBtn.setOnClickListener(this);
    }


    @Override
    public CouponListPresenter createPresenter() {
        return new CouponListPresenter(this, this.appId);
    }


    /**
     * Truncates toward zero and floors at 0: total 200 and left 49 gives 24.5, which becomes 24.
     */
    public int calcRemainPercent(int total, int left) {
        return Math.max((int) ((left / (double) total) * 100), 0);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_title_text_btn) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            showToast3("请先登录");
            AppRouter.openLogin();
            return;
        }
        AppRouter.openMyCoupons(0);
    }


    @Override
    public void onCouponReceived(String couponId) {
        // An empty id matches nothing, so it is ignored.
        if (TextUtils.isEmpty(couponId)) {
            return;
        }
        if (adapter != null) {
            int pos = adapter.findPositionById(couponId);
            // -1 means the coupon is not in the current list, so nothing is changed.
            if (pos != -1) {
                CouponInfo info = adapter.findItemById(couponId);
                if (info != null) {
                    // State 2 is paired with the received label.
                    info.setState(2);
                    info.setStateDesc("已领取");
                    // Decremented only while positive, so the count never goes below zero; total
                    // 100 and left 10 becomes left 9 and "剩余9%".
                    if (info.getLeftNum() > 0) {
                        info.setLeftNum(info.getLeftNum() - 1);
                        info.setLeftDesc("剩余" + calcRemainPercent(info.getTotalNum(), info.getLeftNum()) + "%");
                    }
                    // The row is refreshed with the changed item as payload instead of rebinding
                    // the whole list.
                    adapter.notifyItemChanged(pos, info);
                }
            }
        }
    }
}
