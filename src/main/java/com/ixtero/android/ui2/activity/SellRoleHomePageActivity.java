/*
 * Lists games whose roles can be sold, each SellRoleInfo2 holding its SellRoleInfo alts. Tapping
 * an alt's option button first requires a bound phone, then shows a reusable confirm dialog unless
 * the user chose not to be reminded; confirming opens the apply-sell screen. When the presenter
 * reports a successful application, onSellApplied removes that alt, or the whole game when it was
 * the last one. The record and rule tiles open the sale history and the trade rules.
 */
package com.ixtero.android.ui2.activity;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.SellRoleInfo;
import com.ixtero.android.data.entity.SellRoleInfo2;
import com.ixtero.android.ui.fragment.H5Fragment;
import com.ixtero.android.ui2.base.BaseBindingListActivity;
import com.ixtero.framework.base.BaseApplication;

import adapter.SellRoleAdapter;
import app.binding.SellRoleDialogBinding;
import app.binding.SellRoleHomeBinding;
import app.config.RemoteConfig;
import app.config.ServerConfig;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.dialog.MessageStore;
import app.dialog2.CustomDialog;
import app.presenter.SellSuccessPresenter;

import util.ToastUtils;

import util.DimenUtils;
import util.DrawableUtils;

import app.listener.ViewItemClickListener;
import callback.ResultCallback;

import java.util.List;

/**
 * 出售角色首页
 */
public class SellRoleHomePageActivity extends BaseBindingListActivity<SellRoleHomeBinding, SellSuccessPresenter, SellRoleInfo2> implements SellSuccessPresenter.SellSuccessView, View.OnClickListener {

    /**
     * Kept from createAdapter so onSellApplied can look games up by their app id key.
     */
    private SellRoleAdapter sellRoleAdapter;
    /**
     * Built on the first confirm and reused afterwards; dismissed and cleared in onDestroy.
     */
    private CustomDialog roleDialog;
    /**
     * Replaced on every showConfirmDialog call so the reused dialog's buttons report to the latest
     * caller.
     */
    private ResultCallback<Boolean> confirmCallback;

    /**
     * With no-remind stored, the callback gets true at once and no dialog is shown.
     */
    private void showConfirmDialog(final String url, final ResultCallback<Boolean> callback) {
        // 已设置不再提醒时直接确认
        if (MessageStore.getInstance().isNoRemind()) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        // 弹窗会被复用，按钮点击时回调本次传入的callback
        confirmCallback = callback;
        if (roleDialog == null) {
            // Width is the screen width minus 60dp (30dp each side), and height is 422dp capped at
            // the screen height.
            roleDialog = new CustomDialog.GeneralDialogBuilder<SellRoleDialogBinding>()
                    .setContentView(SellRoleDialogBinding.inflate(getLayoutInflater()))
                    .setStyle(R.style.AppTheme_GeneralDialog)
                    .setWidth(DimenUtils.screenSize()[0] - DimenUtils.dp(60f))
                    .setHeight(Math.min(DimenUtils.dp(422f), DimenUtils.screenSize()[1]))
                    .setGravity(Gravity.CENTER)
                    .setOnBindListener(new CustomDialog.OnDialogBindListener<SellRoleDialogBinding>() {
                        @Override
                        public void onBind(DialogInterface dialog, SellRoleDialogBinding binding) {
                            // Each corner takes an x and a y radius in the order the Chinese
                            // comment lists, so the four radius values round only the top corners
                            // of the header.
                            float radius = DimenUtils.dp(10f);
                            // 左上、右上、右下、左下
                            float[] headerRadius = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
                            binding.headerView.setBackground(DrawableUtils.gradient(GradientDrawable.Orientation.LEFT_RIGHT,
                                    new int[]{getResources().getColor(R.color.color_FF2828), getResources().getColor(R.color.color_FF814B)}, headerRadius));
                            binding.getRoot().setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_white), radius));
                            binding.sureButton.setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.color_FF2828), DimenUtils.dp(22f)));
                            // The rule page loads only if a fragment with id f_content is found.
                            final H5Fragment h5Fragment = (H5Fragment) getSupportFragmentManager().findFragmentById(R.id.f_content);
                            if (h5Fragment != null) {
                                h5Fragment.setUrl(url);
                            }
                        }
                    })
                    .setClickIds(R.id.tv_cancel, R.id.tv_sure)
                    .setOnViewClickListener(new CustomDialog.OnDialogViewClickListener<SellRoleDialogBinding>() {

                        @Override
                        public void onViewClick(SellRoleDialogBinding binding, View view, DialogInterface dialog) {
                            // 保存不再提醒状态
                            MessageStore.getInstance().setNoRemind(binding.remindCheck.isChecked());
                            ResultCallback<Boolean> currentCallback = confirmCallback;
                            if (currentCallback != null) {
                                // Only the sure button yields true; cancel yields false. The
                                // dialog is dismissed in both cases.
                                currentCallback.onResult(view.getId() == R.id.tv_sure);
                            }
                            dialog.dismiss();
                        }
                    }).create(this);
        }
        roleDialog.show();
    }

    /**
     * onClick dispatches on R.id.cl_record and R.id.cl_rule, so these two layouts need those ids
     * for their taps to do anything.
     */
    private void setupButtons() {
        // 初始化页面
        setTitleTextWithGravity("出售", Gravity.LEFT);
        
        // 设置按钮样式
        binding.recordLayout.setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_g1), DimenUtils.dp(10f)));
        binding.ruleLayout.setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_g1), DimenUtils.dp(10f)));
        float radius = DimenUtils.dp(10f);
        // 左上、右上、右下、左下
        float[] headerRadius = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        // As in the dialog header, the eight radii round only the top two corners.
        binding.headerLayout.setBackground(DrawableUtils.roundRectCorners(getResources().getColor(R.color.common_g1), headerRadius));

        // 设置点击监听
        binding.recordLayout.setOnClickListener(this);
        binding.ruleLayout.setOnClickListener(this);
    }

    /**
     * 出售申请成功回调
     *
     * @param appId 应用ID
     * @param altId 小号ID
     */
    @Override
    public void onSellApplied(String appId, String altId) {
        // 检查Activity是否存活
        if (!isActivityAlive()) {
            return;
        }

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(altId)) {
            return;
        }

        if (sellRoleAdapter == null) {
            return;
        }

        // 更新本地数据
        SellRoleInfo2 sellRoleInfo2 = sellRoleAdapter.findItemByKey(appId);
        // The game is found by the same app id key that getItemKey builds.
        if (sellRoleInfo2 != null) {
            List<SellRoleInfo> altList = sellRoleInfo2.getAltList();
            if (altList != null && altList.size() > 0) {
                int size = altList.size();
                SellRoleInfo altInfo;
                for (int i = 0; i < size; i++) {
                    altInfo = altList.get(i);
                    // The first alt with a matching id decides the outcome, judged by altCount
                    // rather than the list size. For example, altCount 3 becomes 2, the alt is
                    // removed and the row is redrawn; altCount 1 removes the whole game row.
                    if (altInfo != null && !TextUtils.isEmpty(altInfo.getAltId()) && altInfo.getAltId().equals(altId)) {
                        // 找到了对应的小号
                        if (sellRoleInfo2.getAltCount() > 1) {
                            // 更新数量显示
                            sellRoleInfo2.setAltCount(sellRoleInfo2.getAltCount() - 1);
                            // 移除该小号项
                            altList.remove(i);
                            // 刷新
                            sellRoleAdapter.notifyItemChanged(sellRoleAdapter.getItemPosition(sellRoleInfo2));
                        } else {
                            // 移除整个游戏项
                            sellRoleAdapter.remove(sellRoleInfo2);
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected SellRoleAdapter createAdapter() {
        // isSellRoleDisabled is read only once, when the adapter is built.
        sellRoleAdapter = new SellRoleAdapter(isSellRoleDisabled()) {
            @Override
            public String getItemKey(SellRoleInfo2 sellRoleInfo) {
                return String.valueOf(sellRoleInfo.getAppId());
            }
        }.setItemClickListener(new ViewItemClickListener<SellRoleInfo>() {
            @Override
            public void onItemClick(View view, final SellRoleInfo roleInfo) {
                // Only taps on the option button react; other views in the row are ignored.
                if (view.getId() == R.id.tv_option) {
                    if (roleInfo == null) {
                        return;
                    }
                    // Without a bound phone the user is sent to bind one, and the confirm dialog
                    // is not shown.
                    if (TextUtils.isEmpty(UserSession.getBindPhone())) {// 未绑定手机号
                        ToastUtils.show("请先绑定手机号");
                        JumpHelper.openBindPhone();// 打开绑定手机号界面
                    } else {
                        showConfirmDialog(ServerConfig.sellTradeRuleUrl, new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean sureResult) {
                                // The apply screen opens only when the dialog's sure button is
                                // pressed or no-remind is set.
                                if (sureResult) {
                                    JumpHelper.openApplySellRole(roleInfo);
                                }
                            }
                        });
                    }
                }
            }
        });
        return sellRoleAdapter;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cl_record) {
            // 点击了出售记录
            JumpHelper.openRoleTradeHistory(1);
        } else if (id == R.id.cl_rule) {
            // 点击了规则
            JumpHelper.openUrlLink(RemoteConfig.tradeRuleUrl2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupButtons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the window. Clearing the field means a
        // new dialog would be built if one were needed again.
        if (roleDialog != null) {
            roleDialog.dismiss();
            roleDialog = null;
        }
    }

    @Override
    public View getEmptyView() {
        // Same empty view as the transfer search screen, with this screen's own tip text.
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(BaseApplication.getContext())
                .inflate(R.layout.app_view_load_empty2, recyclerView, false);
        TextView tvTips = emptyView.findViewById(R.id.tv_tips);
        String text = getEmptyText();
        if (!TextUtils.isEmpty(text)) {
            tvTips.setText(text);
        }
        return emptyView;
    }

    @Override
    public String getEmptyText() {
        return "暂无出售信息";
    }

    @Override
    protected SellRoleHomeBinding createBinding() {
        return SellRoleHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public SellSuccessPresenter createPresenter() {
        return new SellSuccessPresenter(this);
    }

    public boolean isSellRoleDisabled() {
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            // The first row gets 15dp on every side and later rows get none on top, giving an even
            // 15dp gap between cards.
            private final int spacing = DimenUtils.dp(15f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.set(spacing, spacing, spacing, spacing);
                } else {
                    outRect.set(spacing, 0, spacing, spacing);
                }
            }
        };
    }

    @Override
    protected int getContentBackground() {
        // Transparent, so whatever lies behind the content shows through.
        return getResources().getColor(R.color.common_transparent);
    }
}
