/*
 * Lets the user apply for the one welfare offer passed in the intent: pick or type a role and
 * server, choose the recharge period, and submit. onCreate builds the popups and starts loading
 * roles. The offer's recharge type decides whether dates come from a single-date list, a
 * multi-date list or a fixed period. Loaded lists are kept in fields that onClick checks before
 * opening a popup. The chosen role and date are held in selectedRole and selectedDate until
 * submitApply validates the form and sends it to the presenter.
 */
package com.norvatro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.GameWelfareDetailInfo;
import com.norvatro.android.data.entity.RoleInfo;
import com.norvatro.android.data.entity.WelfareApplyDateMultiInfo;
import com.norvatro.android.data.entity.WelfareApplyDateSingleInfo;
import com.norvatro.android.data.entity.WelfareApplyMatchInfo;
import com.norvatro.android.ui.popup.GameDateMultiChoosePop;
import com.norvatro.android.ui.popup.GameDateSingleChoosePop;
import com.norvatro.android.ui.popup.GameRoleChoosePop;
import com.norvatro.android.ui.widget.container.GameDateMultiListView;
import com.norvatro.android.ui.widget.container.GameDateSingleListView;
import com.norvatro.android.ui.widget.container.GameRoleListView;

import d4.AppRouter;
import d4.CommentEmptyViewBuilder;

import java.util.List;

import o4.ActivityWelfareApplyBinding;

import r4.WelfareApplyPresenter;

import v5.ToastUtils;

public class GameWelfareApplyActivity extends BaseTitleActivity<WelfareApplyPresenter> implements
        WelfareApplyPresenter.WelfareApplyView, View.OnClickListener {

    private ActivityWelfareApplyBinding binding;
    private CommentEmptyViewBuilder loadingView;

    private GameWelfareDetailInfo welfareInfo;

    private GameRoleChoosePop rolePopup;
    private GameDateSingleChoosePop singleDatePopup;
    private GameDateMultiChoosePop multiDatePopup;

    /**
     * The role last picked from the popup; submitApply sends its id only if the name fields still
     * match it.
     */
    private RoleInfo selectedRole;
    /**
     * The date sent on submit, filled by a date popup pick or, for fixed periods, from the offer's
     * start time.
     */
    private String selectedDate;

    private void initPopups() {
        // The loading view wraps the content layout; onRolesLoaded, hideLoading and onApplySuccess
        // hide it.
        loadingView = new CommentEmptyViewBuilder(binding.contentLayout);

        // 初始化角色选择弹窗
        rolePopup = new GameRoleChoosePop(this);
        rolePopup.setOnRoleClickListener(new GameRoleListView.ItemClickListener() {
            @Override
            public void onItemClick(int position, RoleInfo data) {
                rolePopup.dismiss();
                selectedRole = data;
                // The fields stay editable after a pick; editing them makes submitApply drop the
                // role id.
                binding.etRoleName.setText(data.getRoleName());
                binding.etServerName.setText(data.getServerName());
                if (!TextUtils.isEmpty(data.getServerName())) {
                    // Puts the cursor at the end of the server name so further typing appends to
                    // it.
                    binding.etServerName.setSelection(data.getServerName().length());
                }
            }
        });

        // 初始化单选日期弹窗
        singleDatePopup = new GameDateSingleChoosePop(this);
        singleDatePopup.setOnDateClickListener(new GameDateSingleListView.DateSingleItemListener() {
            @Override
            public void onItemClick(int position, WelfareApplyDateSingleInfo data) {
                singleDatePopup.dismiss();
                selectedDate = data.getInsertYmd();
                binding.tvRechargeTime.setText(data.getValue());
                binding.tvMatchContent.setText(data.getMatchContent());
                // Apply is enabled only when the picked date's state is -1; any other state leaves
                // the button disabled.
                binding.btnApply.setEnabled(data.getState() == -1);
            }
        });

        // 初始化多选日期弹窗
        multiDatePopup = new GameDateMultiChoosePop(this);
        multiDatePopup.setOnDateClickListener(new GameDateMultiListView.DateMultiItemListener() {
            @Override
            public void onItemClick(int position, WelfareApplyDateMultiInfo data) {
                multiDatePopup.dismiss();
                selectedDate = data.getStartTime();
                binding.tvRechargeTime.setText(data.getTitle());
                // A multi-date pick carries no match text of its own, so match info is fetched for
                // the chosen start time and shown by onMatchLoaded.
                presenter.loadMatchInfo(welfareInfo.getId(), welfareInfo.getRechargeType(), selectedDate);
            }
        });

        binding.ivChooseRole.setOnClickListener(this);
        binding.tvChooseRole.setOnClickListener(this);
        binding.tvRechargeTime.setOnClickListener(this);
        binding.btnApply.setOnClickListener(this);
        binding.titleBar.tvTitleTextBtn.setOnClickListener(this);


        if (welfareInfo != null) {
            // 根据充值类型设置日期
            String label = null;
            boolean isFixedDate = false;
            // Types 1 and 3 to 5 load a date list to choose from, and 2 and 6 use a fixed period.
            // Any other type loads nothing and leaves the time field empty and clickable.
            switch (welfareInfo.getRechargeType()) {
                case "1":
                    // 单选
                    presenter.loadSingleDates(welfareInfo.getId());
                    break;
                case "2":
                    label = "活动时间内";
                    isFixedDate = true;
                    break;
                case "3":
                case "4":
                case "5":
                    // 多选
                    presenter.loadMultiDates(welfareInfo.getId(), welfareInfo.getRechargeType());
                    break;
                case "6":
                    // 永久
                    label = "永久";
                    isFixedDate = true;
                    break;
            }

            if (isFixedDate) {
                binding.ivTimeArrow.setVisibility(View.GONE);
                // This must come after setOnClickListener above, because setting a listener makes
                // the view clickable again.
                binding.tvRechargeTime.setClickable(false);
                binding.tvRechargeTime.setText(label);
                // Removes the hyphens from the start time, turning a form like YYYY-MM-DD into
                // YYYYMMDD.
                selectedDate = welfareInfo.getStartTime().replaceAll("-", "");
                // 固定时间直接按开始日期获取匹配信息
                presenter.loadMatchInfo(welfareInfo.getId(), welfareInfo.getRechargeType(), selectedDate);
            } else {
                binding.ivTimeArrow.setVisibility(View.VISIBLE);
                binding.tvRechargeTime.setClickable(true);
                binding.tvRechargeTime.setText(null);
            }
        }
    }

    public static void start(Context context, GameWelfareDetailInfo info) {
        Intent intent = new Intent(context, GameWelfareApplyActivity.class);
        intent.putExtra("welfare_info", info);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        binding = ActivityWelfareApplyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onPreCreate() {
        if (getIntent() != null) {
            // The offer is expected here; onCreate uses it to load roles.
            welfareInfo = getIntent().getParcelableExtra("welfare_info");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("福利申请");
        binding.titleBar.tvTitleTextBtn.setText("申请记录");
        binding.titleBar.tvTitleTextBtn.setVisibility(View.VISIBLE);

        initPopups();
        // Loads roles for the offer's game; the result arrives in onRolesLoaded.
        presenter.loadRoles(welfareInfo.getAppId());
    }

    @Override
    public WelfareApplyPresenter createPresenter() {
        return new WelfareApplyPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivChooseRole || v == binding.tvChooseRole) {
            if (roleList == null || roleList.isEmpty()) {
                ToastUtils.show("暂无区服角色");
                return;
            }
            rolePopup.showAt(v);
        } else if (v == binding.tvRechargeTime) {
            // The single-date list wins when both lists are loaded; with neither, a toast says
            // there is no recharge time.
            if (singleDateList != null && !singleDateList.isEmpty()) {
                singleDatePopup.showAt(v);
            } else if (multiDateList != null && !multiDateList.isEmpty()) {
                multiDatePopup.showAt(v);
            } else {
                ToastUtils.show("暂无充值时间");
            }
        } else if (v == binding.btnApply) {
            submitApply();
        } else if (v == binding.titleBar.tvTitleTextBtn) {
            // 申请记录
            AppRouter.openApplyRecords();
        }
    }

    private List<RoleInfo> roleList;

    @Override
    public void onRolesLoaded(List<RoleInfo> list) {
        roleList = list;
        loadingView.hide();
        rolePopup.setRoleList(list);
        // 根据是否有角色显示/隐藏选择按钮
        boolean hasRoles = list != null && !list.isEmpty();
        binding.ivChooseRole.setVisibility(hasRoles ? View.VISIBLE : View.GONE);
        binding.tvChooseRole.setVisibility(hasRoles ? View.VISIBLE : View.GONE);
    }

    private List<WelfareApplyDateSingleInfo> singleDateList;
    private List<WelfareApplyDateMultiInfo> multiDateList;

    @Override
    public void onSingleDatesLoaded(List<WelfareApplyDateSingleInfo> list) {
        // Stored so onClick can tell whether a date list exists before opening its popup.
        singleDateList = list;
        singleDatePopup.setDateList(list);
    }

    @Override
    public void onMultiDatesLoaded(List<WelfareApplyDateMultiInfo> list) {
        multiDateList = list;
        multiDatePopup.setDateList(list);
    }

    @Override
    public void onMatchLoaded(WelfareApplyMatchInfo info) {
        // A null result leaves the previous match text in place.
        if (info != null) {
            binding.tvMatchContent.setText(info.getMatch());
        }
    }

    @Override
    public void onApplySuccess() {
        loadingView.hide();
        // Marks the button as applied before the page closes with finish.
        binding.btnApply.setEnabled(false);
        binding.btnApply.setText("已申请");
        ToastUtils.show("申请成功");
        finish();
    }

    @Override
    public void showLoading() {
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }

    private void submitApply() {
        if (welfareInfo == null) return;

        String roleName = binding.etRoleName.getText().toString();
        String serverName = binding.etServerName.getText().toString();
        // Empty when the role was typed by hand, or the picked role's fields were edited.
        String roleId = selectedRole != null
                && TextUtils.equals(roleName, selectedRole.getRoleName())
                && TextUtils.equals(serverName, selectedRole.getServerName())
                ? selectedRole.getRole() : "";

        // Checks run in the order role name, server name, date, so only the first missing field is
        // reported; the phone number is not checked.
        if (TextUtils.isEmpty(roleName)) {
            ToastUtils.show("请输入区服角色");
            return;
        }
        if (TextUtils.isEmpty(serverName)) {
            ToastUtils.show("请输入所在区服");
            return;
        }
        if (TextUtils.isEmpty(selectedDate)) {
            ToastUtils.show("请选择充值累计时间");
            return;
        }

        String phone = binding.etPhone.getText().toString();
        presenter.submitApply(welfareInfo.getId(), serverName, roleId, roleName, selectedDate, phone);
    }
}
