/*
 * Lists the coupons for one app, whose id comes from the intent, and links to the user's own
 * coupons from a title button that requires login. When the presenter reports a coupon received,
 * the matching row is updated locally instead of reloading. The row is marked with state 2 and
 * given a new remaining count and a new percentage. The class is marked @Deprecated.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import adapter.CouponListAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.CouponInfo;

import app.config.UserSession;
import app.dialog.JumpHelper;
import app.presenter.CouponPresenter;

@Deprecated
public class GameCouponActivity extends BaseListActivity<CouponPresenter, CouponInfo> implements CouponPresenter.CouponView, View.OnClickListener {


    public static String APP_ID_KEY = "appid";

    /**
     * The "0" default holds only when there is no intent. Otherwise the extra replaces it, and can
     * be null.
     */
    private String appId = "0";



    @Override
    protected void beforePresenterCreate() {
        super.beforePresenterCreate();
        if (getIntent() != null) {
            appId = getIntent().getStringExtra(APP_ID_KEY);
        }
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter(this, appId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("\u4ee3\u91d1\u5238");

        refreshLayout.setBackgroundResource(R.color.common_transparent);
        TextView tvRight = findViewById(R.id.tv_title_text_btn);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("\u6211\u7684\u4ee3\u91d1\u5238");
        tvRight.setTextSize(11.0F);
        tvRight.setOnClickListener(this);
    }

    @Override
    protected CouponListAdapter createAdapter() {
        return new CouponListAdapter(presenter);
    }

    @Override
    public String getEmptyText() {
        return "\u6682\u65e0\u4ee3\u91d1\u5238\u54e6\uff01";
    }

    /**
     * Gives the remaining share as a whole percentage, truncated toward zero and clamped at 0. For
     * example, total 10 and left 3 give 30. The division is done in double, so a total of 0 does
     * not throw.
     */
    public int calcLeftPercent(int total, int left) {
        return Math.max((int) (100 * ((double) (left) / total)), 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_text_btn) {
            if (!UserSession.isLoggedIn()) {
                showToast("\u8bf7\u5148\u767b\u5f55");
                JumpHelper.promptLogin();
            } else {
                JumpHelper.openMyCoupon(0);
            }
        }
    }

    @Override
    public void onCouponReceived(String couponId) {
        if (TextUtils.isEmpty(couponId) || adapter == null) {
            return;
        }

        // Returns -1 when no row has this key. In that case the update is skipped.
        int index = adapter.getItemPosition(adapter.findItemByKey(couponId));
        if (index != -1) {
            CouponInfo item = adapter.findItemByKey(couponId);
            if (item == null) {
                return;
            }

            // 本地更新
            item.setState(2);
            item.setStateDesc("\u5df2\u9886\u53d6");
            int leftCount = item.getLeftNum();
            // The count is only decremented while it is positive, so it never goes below 0. The
            // percentage is then taken from the new count: total 10 and left 4 become 3 and 30%.
            if (leftCount > 0) {
                item.setLeftNum(leftCount - 1);
                item.setLeftDesc("\u5269\u4f59" + calcLeftPercent(item.getTotalNum(), item.getLeftNum()) + "%");
            }

            // Passes the item as the change payload, so only this row is rebound.
            adapter.notifyItemChanged(index, item);
        }
    }
}
