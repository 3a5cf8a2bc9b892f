/*
 * Collects a welfare application: the player's role and server, the recharge period and a remark,
 * then submits it. The GameWelfareDetailInfo parcel from the intent decides how the period is
 * picked. onCreate sets up three popups and click handlers in initPickers, requests date options
 * by recharge type, and requests the role list. The presenter's callbacks fill the popups and the
 * match text. Picking a role or date sets selectedRole and selectedDate, which submitApply checks
 * before sending, and success closes the screen.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.GameWelfareDetailInfo;
import com.ixtero.android.data.entity.RoleInfo;
import com.ixtero.android.data.entity.WelfareApplyDateMultiInfo;
import com.ixtero.android.data.entity.WelfareApplyDateSingleInfo;
import com.ixtero.android.data.entity.WelfareApplyMatchInfo;
import com.ixtero.android.ui.popup.GameDateMultiChoosePop;
import com.ixtero.android.ui.popup.GameDateSingleChoosePop;
import com.ixtero.android.ui.popup.GameRoleChoosePop;
import com.ixtero.android.ui.widget.container.GameDateMultiListView;
import com.ixtero.android.ui.widget.container.GameDateSingleListView;
import com.ixtero.android.ui.widget.container.GameRoleListView;

import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;

import java.util.List;

import util.ToastUtils;

import binding.GameWelfareApplyBinding;

import app.presenter.WelfareApplyPresenter;

/**
 * 游戏福利申请
 */
@Deprecated
public class GameWelfareApplyActivity extends BaseTitleActivity<WelfareApplyPresenter>
        implements WelfareApplyPresenter.WelfareApplyView, View.OnClickListener
{
    /**
     * Parcel from the "welfare_info" extra; its id, app id and recharge type drive every request
     * made here.
     */
    private GameWelfareDetailInfo welfareDetail;

    // 选择区服角色弹窗
    private GameRoleChoosePop rolePop;
    // 选择充值的时间弹窗
    private GameDateSingleChoosePop singleDatePop;
    // 选择充值时间段弹窗
    private GameDateMultiChoosePop multiDatePop;
    // 已经选择的角色信息
    private RoleInfo selectedRole;

    // 已经选择的时间
    private String selectedDate;
    /**
     * Option lists from the presenter; onClick checks them to choose which date popup to open or
     * whether to show a toast.
     */
    private List<WelfareApplyDateMultiInfo> multiDates;
    private List<WelfareApplyDateSingleInfo> singleDates;
    private List<RoleInfo> roles;

    private GameWelfareApplyBinding binding;
    private LoadingHelper loadingHelper;

    /**
     * Checks fields in order, role name, server, then date, and stops at the first empty one with
     * a toast, so only one message appears per tap.
     */
    private void submitApply()
    {
        if (welfareDetail == null)
        {
            return;
        }
        String roleName = binding.roleNameEdit.getText().toString();
        if (TextUtils.isEmpty(roleName))
        {
            ToastUtils.show("请输入区服角色");
            return;
        }
        String serverName = binding.serverEdit.getText().toString();
        if (TextUtils.isEmpty(serverName))
        {
            ToastUtils.show("请输入所在区服");
            return;
        }
        // Stays empty when the user typed the role by hand instead of choosing one from the popup.
        String roleId = "";
        if (selectedRole != null)
        {
            roleId = selectedRole.getRole();
        }
        if (TextUtils.isEmpty(selectedDate))
        {
            ToastUtils.show("请选择充值累计时间");
            return;
        }
        // The remark field's text is sent as the customer mobile argument.
        String customerMobile = binding.remarkEdit.getText().toString();
        presenter.submitApply(welfareDetail.getId(), serverName, roleId, roleName, selectedDate, customerMobile);
    }

    private void initPickers()
    {
        loadingHelper = new LoadingHelper(binding.loadingContainer);
        rolePop = new GameRoleChoosePop(this);
        rolePop.setOnRoleClickListener(new GameRoleListView.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, RoleInfo item)
            {
                // Choosing a role fills both the role name and server fields from the chosen item.
                rolePop.dismiss();
                selectedRole = item;
                binding.roleNameEdit.setText(item.getRoleName());
                binding.serverEdit.setText(item.getServerName());
                if (!TextUtils.isEmpty(item.getServerName()))
                {
                    // Puts the cursor after the filled server name; skipped for an empty name.
                    binding.serverEdit.setSelection(item.getServerName().length());
                }
            }
        });
        singleDatePop = new GameDateSingleChoosePop(this);
        singleDatePop.setOnDateClickListener(new GameDateSingleListView.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, WelfareApplyDateSingleInfo item)
            {
                singleDatePop.dismiss();
                // The item's insert date becomes the submitted date, while its display value and
                // match text go to the views; submitting is enabled only when the item's state is
                // -1.
                selectedDate = item.getInsertYmd();
                binding.dateView.setText(item.getValue());
                binding.matchView.setText(item.getMatchContent());
                binding.submitButton.setEnabled(item.getState() == -1);
            }
        });
        multiDatePop = new GameDateMultiChoosePop(this);
        multiDatePop.setOnDateClickListener(new GameDateMultiListView.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, WelfareApplyDateMultiInfo item)
            {
                multiDatePop.dismiss();
                // For period-based types the start time becomes the submitted date, and the match
                // text is requested from the presenter rather than taken from the item.
                selectedDate = item.getStartTime();
                binding.dateView.setText(item.getTitle());
                presenter.loadMatchInfo(welfareDetail.getId(), welfareDetail.getRechargeType(), selectedDate);
            }
        });

        binding.roleContainer.setOnClickListener(this);
        binding.serverContainer.setOnClickListener(this);
        binding.dateView.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.titleBarRight.recordButton.setOnClickListener(this);

        // With no parcel, no date mode is set up and the date view keeps its layout defaults.
        if (welfareDetail != null)
        {
            String dateText = null;
            boolean fixedDate = false;
            // Recharge type "1" loads single dates and "3" to "5" load periods. "2" (within the
            // activity) and "6" (permanent) use a fixed date. Any other value loads nothing and
            // leaves the date view selectable.
            switch (welfareDetail.getRechargeType())
            {
                case "1":
                    presenter.loadDateList(welfareDetail.getId());
                    break;
                case "2":
                    dateText = "活动时间内";
                    fixedDate = true;
                    break;
                case "3":
                case "4":
                case "5":
                    presenter.loadMultiDateList(welfareDetail.getId(), welfareDetail.getRechargeType());
                    break;
                case "6":
                    dateText = "永久";
                    fixedDate = true;
                    break;
                default:
                    break;
            }
            // 固定时间的活动不需要选择充值时间
            if (fixedDate)
            {
                binding.dateArrow.setVisibility(View.GONE);
                binding.dateView.setClickable(false);
                binding.dateView.setText(dateText);
                // The activity start time with hyphens removed is used as the date, so a value in
                // yyyy-MM-dd form is sent as yyyyMMdd; the match text is requested at once.
                selectedDate = welfareDetail.getStartTime().replaceAll("-", "");
                presenter.loadMatchInfo(welfareDetail.getId(), welfareDetail.getRechargeType(), selectedDate);
            }
            else
            {
                binding.dateArrow.setVisibility(View.VISIBLE);
                binding.dateView.setClickable(true);
                binding.dateView.setText(null);
            }
        }
    }

    @Override
    protected View createContentView()
    {
        binding = GameWelfareApplyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleText("福利申请");
        binding.titleBarRight.recordButton.setText("申请记录");
        binding.titleBarRight.recordButton.setVisibility(View.VISIBLE);
        initPickers();
        // Roles are requested by the game's app id; showRoleList later hides the loading view and
        // fills the popup.
        presenter.loadRoleList(welfareDetail.getAppId());
    }

    @Override
    protected void beforePresenterCreate()
    {
        if (getIntent() != null)
        {
            // Read here so welfareDetail is available when onCreate and initPickers use it.
            welfareDetail = getIntent().getParcelableExtra("welfare_info");
        }
    }

    @Override
    public WelfareApplyPresenter createPresenter()
    {
        return new WelfareApplyPresenter(this);
    }

    @Override
    public void showDateList(List<WelfareApplyDateSingleInfo> dates)
    {
        singleDates = dates;
        singleDatePop.setDates(dates);
    }

    @Override
    public void showMultiDateList(List<WelfareApplyDateMultiInfo> dates)
    {
        multiDates = dates;
        multiDatePop.setDates(dates);
    }

    @Override
    public void showRoleList(List<RoleInfo> roleList)
    {
        roles = roleList;
        loadingHelper.hide();
        rolePop.setRoles(roleList);
        // A null or empty list hides both the role and server containers.
        boolean hasRoles = roleList != null && !roleList.isEmpty();
        binding.roleContainer.setVisibility(hasRoles ? View.VISIBLE : View.GONE);
        binding.serverContainer.setVisibility(hasRoles ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMatchInfo(WelfareApplyMatchInfo match)
    {
        if (match != null)
        {
            binding.matchView.setText(match.getMatch());
        }
    }

    @Override
    public void onSubmitSuccess()
    {
        loadingHelper.hide();
        // Marks the button as applied and disables it, then closes the screen.
        binding.submitButton.setEnabled(false);
        binding.submitButton.setText("已申请");
        ToastUtils.show("申请成功");
        finish();
    }

    @Override
    public void hideLoading()
    {
        loadingHelper.hide();
    }

    @Override
    public void showLoading()
    {
        loadingHelper.show();
    }

    @Override
    public void onClick(View view)
    {
        // The role and server rows open the same role popup, both behind the same empty-list
        // check.
        if (view == binding.roleContainer)
        {
            if (roles == null || roles.isEmpty())
            {
                ToastUtils.show("暂无区服角色");
                return;
            }
            rolePop.show(view);
        }
        else if (view == binding.serverContainer)
        {
            if (roles == null || roles.isEmpty())
            {
                ToastUtils.show("暂无区服角色");
                return;
            }
            rolePop.show(view);
        }
        else if (view == binding.dateView)
        {
            // Single dates take precedence; period options are used only when no single dates have
            // loaded.
            if (singleDates != null && !singleDates.isEmpty())
            {
                singleDatePop.show(view);
            }
            else if (multiDates != null && !multiDates.isEmpty())
            {
                multiDatePop.show(view);
            }
            else
            {
                ToastUtils.show("暂无充值时间");
            }
        }
        else if (view == binding.submitButton)
        {
            submitApply();
        }
        else if (view == binding.titleBarRight.recordButton)
        {
            JumpHelper.openRebateApplyHistory();
        }
    }
}
