/*
 * Shows one sub-account that is up for recycling and runs its submission. The screen shows the
 * game icon and names, the amount paid, a coin value that counts up, and the list of roles.
 * beforePresenterCreate reads appId and altId from the launching intent, and both
 * loadRecycleDetail and submitRecycle use them. Tapping apply sends the user to bind a phone
 * first, or to an SMS-code screen. The returned code comes back through onActivityResult and is
 * submitted, and a state code of 1 opens the result screen and finishes this one. Each presenter
 * callback returns early once the activity is no longer alive.
 */
package com.ixtero.android.ui2.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.RecycleAltDetailInfo;
import com.ixtero.android.data.entity.RoleInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.config.UserSession;

import app.binding.ActivityRecycleDetailBinding;
import app.binding.ItemRecycleRoleBinding;

import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.dialog.ProgressDialogHelper;

import app.presenter.RecycleDetailPresenter;

import util.ToastUtils;

import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

public class RecycleSubAccountDetailActivity extends BaseBindingTitleActivity<ActivityRecycleDetailBinding, RecycleDetailPresenter> implements RecycleDetailPresenter.RecycleDetailView, View.OnClickListener {
    /**
     * Taken from intent extras with no check, so a missing extra reaches the presenter as null.
     */
    private String appId;
    private String altId;
    private LoadingHelper loadingView;
    private BindingAdapter<RoleInfo, ItemRecycleRoleBinding> roleAdapter;
    /**
     * Kept so that a new detail or onDestroy can cancel a count-up that is still running.
     */
    private ValueAnimator amountAnimator;

    /**
     * Counts from 1 up to coin over two seconds; for example, coin 500 shows 1, 2, and so on up to
     * 500. showDetail calls this only when coin is above 1, so the range always rises.
     */
    private void animateCoin(int coin) {
        amountAnimator = ValueAnimator.ofInt(1, coin);
        amountAnimator.setDuration(2000);
        amountAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Update callbacks can still fire while the activity is finishing; this check
                // keeps them from writing to a dead view.
                if (isActivityAlive()) {
                    // 获取当前动画值
                    int value = (Integer) animation.getAnimatedValue();
                    binding.tvCoin.setText(String.valueOf(value));
                }
            }
        });
        amountAnimator.start();
    }

    private void submitCode(String validateCode) {
        // An empty code shows a toast and sends nothing to the presenter.
        if (TextUtils.isEmpty(validateCode)) {
            showToast("未获取到验证码");
            return;
        }
        presenter.submitRecycle(appId, altId, validateCode);
    }

    private void initViews() {
        setTitleTextWithGravity("小号回收详情", Gravity.LEFT);
        loadingView = new LoadingHelper(binding.getRoot());
        // A transparent 5dp divider puts space between the card sections of the container.
        binding.layoutContainer.setDividerDrawable(DrawableUtils.createDividerDrawable(
                getResources().getColor(R.color.common_transparent)
                , DimenUtils.dp2px(5f)));
        binding.btnApply.setBackground(DrawableUtils.createGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                getResources().getColor(R.color.color_FF5F44),
                getResources().getColor(R.color.color_F93E3E)
        }, DimenUtils.dp2px(21f)));
        binding.layoutGameInfo.setBackground(DrawableUtils.createRoundDrawable(
                getResources().getColor(R.color.common_white)
                , DimenUtils.dp2px(10f)));
        binding.layoutCoinInfo.setBackground(DrawableUtils.createRoundDrawable(
                getResources().getColor(R.color.common_white)
                , DimenUtils.dp2px(10f)));
        binding.layoutRoleList.setBackground(DrawableUtils.createRoundDrawable(
                getResources().getColor(R.color.common_white)
                , DimenUtils.dp2px(10f)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int smallSpacing = DimenUtils.dp2px(4f);
            private final int mediumSpacing = DimenUtils.dp2px(8f);
            private final int largeSpacing = DimenUtils.dp2px(15f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // For three roles, this gives 8dp above the first row, 4+4=8dp between neighbours
                // and 15dp after the last, so a single row gets the same outer gaps.
                int position = parent.getChildLayoutPosition(view); // item position
                int itemCount = state.getItemCount(); // item count
                if (itemCount == 1) {
                    // 如果只有一个item，设置top为mediumSpacing，bottom为largeSpacing
                    outRect.set(0, mediumSpacing, 0, largeSpacing);
                } else if (position == 0) {
                    // 如果是第一个item，设置top为mediumSpacing，bottom为smallSpacing
                    outRect.set(0, mediumSpacing, 0, smallSpacing);
                } else if (position == itemCount - 1) {
                    // 如果是最后一个item，设置top为smallSpacing，bottom为largeSpacing
                    outRect.set(0, smallSpacing, 0, largeSpacing);
                } else {
                    // 如果是中间的item，设置top和bottom为smallSpacing
                    outRect.set(0, smallSpacing, 0, smallSpacing);
                }
            }
        });
        roleAdapter = new BindingAdapter<RoleInfo, ItemRecycleRoleBinding>() {
            @Override
            public void bindItem(ItemRecycleRoleBinding b, RoleInfo item, int position) {
                if (item != null) {
                    b.tvServerName.setText(item.getServerName() != null ? item.getServerName() : "");
                    b.tvRoleName.setText(item.getRoleName() != null ? item.getRoleName() : "");
                }
            }
        };
        binding.recyclerView.setAdapter(roleAdapter);
        binding.btnApply.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        if (!isActivityAlive()) {
            return;
        }
        if (loadingView != null) {
            // showLoading and showDetail drive the page overlay.
            loadingView.show("正在加载中...");
        }
    }

    @Override
    public void hideLoading() {
        if (!isActivityAlive()) {
            return;
        }
        // Dismisses the shared progress dialog shown by showSubmitting. The page overlay from
        // showLoading is hidden in showDetail instead.
        ProgressDialogHelper.getInstance().dismiss();
    }

    @Override
    public void showDetail(RecycleAltDetailInfo detail) {
        if (!isActivityAlive()) {
            return;
        }
        // A null detail is handled like a load error. The retry tap reloads with the same two ids.
        if (detail == null) {
            if (loadingView != null) {
                loadingView.showError("加载失败，请点击屏幕重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.loadRecycleDetail(appId, altId);
                    }
                });
            }
            return;
        }
        if (loadingView != null) {
            loadingView.hide();
        }
        // With no icon URL, the image view keeps whatever it shows already.
        if (!TextUtils.isEmpty(detail.getIcon())) {
            ImageLoader.load(this, detail.getIcon(), binding.ivIcon);
        }
        if (!TextUtils.isEmpty(detail.getAppName())) {
            binding.tvAppName.setText(detail.getAppName());
            binding.tvAppName.setVisibility(View.VISIBLE);
        } else {
            binding.tvAppName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detail.getAltName())) {
            binding.tvAltName.setText(detail.getAltName());
            binding.tvAltName.setVisibility(View.VISIBLE);
        } else {
            binding.tvAltName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detail.getMoney())) {
            // The money value is a string inserted into a red font tag, and Html.fromHtml renders
            // the tag.
            binding.tvMoney.setText(Html.fromHtml(String.format("实充金额<font color='#FC4444'>%s</font>元", detail.getMoney())));
            binding.tvMoney.setVisibility(View.VISIBLE);
        } else {
            binding.tvMoney.setVisibility(View.GONE);
        }
        // Any running count-up is cancelled first, so that two animators never write to tvCoin at
        // the same time.
        if (amountAnimator != null) {
            amountAnimator.cancel();
        }
        // A coin of 1 or less is set directly, because a 1-to-coin range would not count upward.
        if (detail.getCoin() > 1) {
            animateCoin(detail.getCoin());
        } else {
            binding.tvCoin.setText(String.valueOf(detail.getCoin()));
        }
        if (detail.getRoleList() != null && detail.getRoleList().size() > 0) {
            binding.layoutRoleList.setVisibility(View.VISIBLE);
            roleAdapter.setNewData(detail.getRoleList());
        } else {
            // When the list is null or empty, the card is hidden and the adapter keeps its
            // previous data.
            binding.layoutRoleList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
        if (!isActivityAlive()) {
            return;
        }
        if (loadingView != null) {
            loadingView.showError("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadRecycleDetail(appId, altId);
                }
            });
        }
    }

    @Override
    public void showSubmitting() {
        if (!isActivityAlive()) {
            return;
        }
        ProgressDialogHelper.getInstance().show("正在请求服务器");
    }

    @Override
    public void showRecycleState(int stateCode) {
        if (!isActivityAlive()) {
            return;
        }
        // Only state 1 is handled; any other code leaves the screen as it is.
        if (stateCode == 1) {
            JumpHelper.openRecycleResult();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is compared with GetSmsOnlyActivity.codeCountdownSeconds. The code
        // itself is read from the KEY_CODE extra.
        if (resultCode == RESULT_OK
                && requestCode == GetSmsOnlyActivity.codeCountdownSeconds) {
            String code = data.getStringExtra("KEY_CODE");
            submitCode(code);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply:
                // A bound phone number is required before the SMS step can start.
                if (TextUtils.isEmpty(UserSession.getBindPhone())) {
                    ToastUtils.show("请先绑定手机号");
                    JumpHelper.openBindPhone();
                } else {
                    JumpHelper.openGetSmsOnly();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before the first load, so loadingView and roleAdapter already exist when
        // the presenter calls back.
        initViews();
        presenter.loadRecycleDetail(appId, altId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the count-up so that no more updates arrive once the activity is destroyed.
        if (amountAnimator != null) {
            amountAnimator.cancel();
        }
    }

    @Override
    protected void beforePresenterCreate() {
        // Reads the ids that onCreate passes to loadRecycleDetail right after initViews.
        appId = getIntent().getStringExtra("INTENT_KEY_APP_ID");
        altId = getIntent().getStringExtra("INTENT_KEY_ALT_ID");
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.view_bg);
    }

    @Override
    protected ActivityRecycleDetailBinding createBinding() {
        return ActivityRecycleDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecycleDetailPresenter createPresenter() {
        return new RecycleDetailPresenter(this);
    }

    @Override
    protected int getRootBackground() {
        return getResources().getColor(R.color.view_bg);
    }

}
