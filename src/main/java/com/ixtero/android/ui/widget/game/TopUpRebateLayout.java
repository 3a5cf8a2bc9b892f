/*
 * Card showing top-up rebate entries for a game. The more link and a tap on any rebate item both
 * open the same welfare page. Both handlers read the appId field at click time, so setAppId only
 * has to be called before the user taps.
 */
package com.ixtero.android.ui.widget.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseConstraintLayout;
import com.ixtero.android.data.entity.TopUpRebateInfo;
import com.ixtero.android.ui.widget.container.TopUpRebateView;

import app.dialog.JumpHelper;

import java.util.List;

import app.binding.TopUpRebateLayoutBinding;

public class TopUpRebateLayout extends BaseConstraintLayout<TopUpRebateLayoutBinding> {

    private String appId;

    public TopUpRebateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopUpRebateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // When the binding is missing at construction, neither handler is installed, and later
        // setAppId calls have no visible effect.
        if (contentBinding == null) {
            return;
        }
        contentBinding.moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.openGameWelfare(appId);
            }
        });
        contentBinding.rebateView.setOnItemClickListener(new TopUpRebateView.RebateClickListener() {
            @Override
            public void onClick() {
                JumpHelper.openGameWelfare(appId);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_view_top_up_rebate;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setData(final List<TopUpRebateInfo> dataList) {
        // The whole list is passed through, including an empty one. A null list is ignored and the
        // current rows stay.
        if (isAttached() && contentBinding != null && dataList != null) {
            contentBinding.rebateView.setDatas(dataList);
        }
    }
}
