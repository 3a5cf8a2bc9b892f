/*
 * Runs the form for applying for a game welfare item. It reads a welfare detail from the launching
 * intent, styles the form, and collects server, role, recharge date and extra text before passing
 * them to the presenter. Role and date choices arrive asynchronously: a click asks the presenter
 * for a list, and showRoleList, showDateList or showMultiDateList then builds a dropdown popup and
 * keeps it in a field, so later clicks reopen it without fetching again. Choices are held in
 * selectedRole and selectedYmd, which submitApply reads. The recharge type decides whether
 * selectedYmd is preset from the welfare start time or must be picked from a list.
 */
package com.ixtero.android.ui2.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.GameWelfareDetailInfo;
import com.ixtero.android.data.entity.RoleInfo;
import com.ixtero.android.data.entity.WelfareApplyDateMultiInfo;
import com.ixtero.android.data.entity.WelfareApplyDateSingleInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.ActivityWelfareApplyBinding;
import app.binding.CardBaseBinding;
import app.binding.DateItemBinding;
import app.binding.RoleItemBinding;
import callback.ResultCallback;
import app.dialog.JumpHelper;
import app.dialog.ProgressDialogHelper;
import popup.PopupBuilder;
import app.presenter.WelfareRecordPresenter;
import util.DimenUtils;
import util.DrawableUtils;

import java.util.List;

/**
 * Acts as the presenter's view, receiving loading, success and list callbacks, and as the single
 * click listener for the select icons, the time row and the apply button.
 */
public class GameWelfareApplyActivity extends BaseBindingTitleActivity<ActivityWelfareApplyBinding, WelfareRecordPresenter> implements WelfareRecordPresenter.WelfareRecordView, View.OnClickListener {
    /**
     * Read once from the intent; initViews closes the screen when it is null, and later code such
     * as onClick and submitApply reads its id, app id and recharge type without null checks.
     */
    private GameWelfareDetailInfo welfareInfo;

    @Override
    protected ActivityWelfareApplyBinding createBinding() {
        return ActivityWelfareApplyBinding.inflate(getLayoutInflater());
    }

    @Override
    public WelfareRecordPresenter createPresenter() {
        return new WelfareRecordPresenter(this);
    }

    /**
     * Fills welfareInfo from the intent extra; with no intent or no extra the field stays null and
     * initViews ends the activity.
     */
    @Override
    protected void beforePresenterCreate() {
        Intent intent = getIntent();
        if (intent != null) {
            welfareInfo = intent.getParcelableExtra("KEY_WELFARE_INFO");
        }
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    /**
     * initViews runs after super.onCreate, so the binding and welfareInfo it uses must already be
     * set by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Guard: without welfare data nothing on the form can be fetched or submitted, so the
        // screen shows a toast and finishes instead of building its views.
        if (welfareInfo == null) {
            showToast("[福利申请]数据异常，请重试");
            finish();
            return;
        }
        //----------标题栏设置-----------//
        setTitleTextWithGravity("福利申请", Gravity.LEFT);
        // Right-hand title action opens the apply history; the second lambda styles the created
        // view, recoloring and resizing it only when it is a TextView.
        addTitleBarRightTextWithCallback("申请记录", (View.OnClickListener) v -> {
            JumpHelper.openRebateApplyHistory();
        }, (ResultCallback<View>) view -> {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.common_w3));
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
        });
        //----------标题栏设置结束-----------//
        
        binding.clTopCard.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_white), DimenUtils.dp2px(10)));
        // The server, role and recharge time rows share one style: transparent fill, 10dp corners
        // and a 1dp gray stroke.
        binding.clServerSelect.setBackground(DrawableUtils.createStrokeDrawable(getResources().getColor(R.color.common_transparent), DimenUtils.dp2px(10), DimenUtils.dp2px(1), getResources().getColor(R.color.color_A3A3A3)));
        binding.clRoleSelect.setBackground(DrawableUtils.createStrokeDrawable(getResources().getColor(R.color.common_transparent), DimenUtils.dp2px(10), DimenUtils.dp2px(1), getResources().getColor(R.color.color_A3A3A3)));
        binding.clRechargeTimeSelect.setBackground(DrawableUtils.createStrokeDrawable(getResources().getColor(R.color.common_transparent), DimenUtils.dp2px(10), DimenUtils.dp2px(1), getResources().getColor(R.color.color_A3A3A3)));
        binding.clBottomCard.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_white), DimenUtils.dp2px(10)));
        binding.etContent.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_g1), DimenUtils.dp2px(10)));
        // Both button states use a 22.5dp corner radius; createStateDrawable picks between the red
        // and hint-colored shapes, so the button's look follows its state, such as when a
        // single-date pick disables it.
        GradientDrawable selectedDrawable = DrawableUtils.createRoundDrawable(getResources().getColor(R.color.color_FF2828), DimenUtils.dp2px(22.5f));
        GradientDrawable normalDrawable = DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_hint), DimenUtils.dp2px(22.5f));
        binding.btnApply.setBackground(DrawableUtils.createStateDrawable(selectedDrawable, normalDrawable));

        // Only the two icons open the role popup, not the whole server or role rows, so the text
        // fields stay editable by hand.
        binding.ivServerSelect.setOnClickListener(this);
        binding.ivRoleSelect.setOnClickListener(this);
        binding.btnApply.setOnClickListener(this);

        //根据充值类型重置默认值
        String rechargeType = welfareInfo.getRechargeType();
        // An empty recharge type cannot pick a date-list flow in onClick, so the screen finishes
        // here as well.
        if (TextUtils.isEmpty(rechargeType)) {
            showToast("[福利申请]充值类型获取异常，请重试");
            finish();
            return;
        }
        // Type "2" needs no date choice: the label is fixed, the arrow hidden, and no click
        // listener is set on the time row, so selectedYmd comes only from the start time with
        // every '-' removed, for example "12-34" becomes "1234".
        if (rechargeType.equals("2")) {
            binding.tvRechargeTime.setText("活动时间内");
            binding.ivRechargeTimeArrow.setVisibility(View.GONE);
            if (welfareInfo.getStartTime() != null) {
                // If the start time is null, selectedYmd stays null and submitApply stops with the
                // choose-recharge-time toast, since the user has no way to pick a date.
                selectedYmd = welfareInfo.getStartTime().replaceAll("-", "");
            }
        } else if (rechargeType.equals("6")) {
            binding.tvRechargeTime.setText("永久");
            binding.ivRechargeTimeArrow.setVisibility(View.GONE);
            if (welfareInfo.getStartTime() != null) {
                selectedYmd = welfareInfo.getStartTime().replaceAll("-", "");
            }
        } else {
            // 其余类型需手动选择充值时间
            binding.ivRechargeTimeArrow.setVisibility(View.VISIBLE);

            // The time row is clickable only in this branch; onClick then fetches the single-date
            // list for type "1" and the multi-date list for every other type.
            binding.clRechargeTimeSelect.setOnClickListener(this);
        }
    }

    /**
     * Each presenter callback first checks isActivityAlive, so a reply that lands after the screen
     * is closing does not touch dialogs or views.
     */
    @Override
    public void onRequestStart() {
        if (!isActivityAlive()) {
            return;
        }
        // Shows the shared progress dialog; hideLoading dismisses it through the same singleton.
        ProgressDialogHelper.getInstance().show("正在请求服务器");
    }

    @Override
    public void hideLoading() {
        if (!isActivityAlive()) {
            return;
        }
        ProgressDialogHelper.getInstance().dismiss();
    }

    /**
     * After a successful submit the screen closes straight away.
     */
    @Override
    public void onApplySuccess() {
        if (!isActivityAlive()) {
            return;
        }
        showToast("申请成功");
        finish();
    }

    //----------点击事件-----------//
    @Override
    public void onClick(View view) {
        // Dispatch uses view ids, so every view registered with setOnClickListener(this) must have
        // a case here or its clicks do nothing.
        switch (view.getId()) {
            case R.id.iv_server_select:
                // 服务器选择
                if (rolePopup == null) {
                    // The first click fetches roles and passes its own view id, which showRoleList
                    // uses to anchor the popup under the matching row; later clicks reuse the
                    // cached popup and its list without another fetch.
                    presenter.fetchRoleList(welfareInfo.getAppId(), R.id.iv_server_select);
                } else {
                    // The server and role icons share one popup and one role list; only the anchor
                    // row differs.
                    rolePopup.showAsDropDown(binding.clServerSelect);
                }
                break;
            case R.id.iv_role_select:
                // 角色选择
                if (rolePopup == null) {
                    presenter.fetchRoleList(welfareInfo.getAppId(), R.id.iv_role_select);
                } else {
                    rolePopup.showAsDropDown(binding.clRoleSelect);
                }
                break;
            case R.id.cl_recharge_time_select:
                // 充值时间选择
                if (timePopup == null) {
                    // Type "1" uses the single-date list, whose items carry an insert date and an
                    // apply state; other types use the multi-date list.
                    if (welfareInfo.getRechargeType().equals("1")) {
                        presenter.fetchDateList(welfareInfo.getId());
                    } else {
                        presenter.fetchMultiDateList(welfareInfo.getId(), welfareInfo.getRechargeType());
                    }
                } else {
                    // A built time popup is reused, so its list is not refetched while the screen
                    // is open.
                    timePopup.showAsDropDown(binding.clRechargeTimeSelect);
                }
                break;
            case R.id.btn_apply:
                // 申请
                submitApply();
                break;
        }
    }
    //----------点击事件结束-----------//

    /**
     * 申请福利
     */
    private void submitApply() {
        // 所在区服
        String server = binding.etServer.getText().toString();
        // Both text fields are required, whether typed by hand or filled from the role popup.
        if (TextUtils.isEmpty(server)) {
            showToast("请输入所在区服");
            return;
        }

        // 区服角色
        String role = binding.etRole.getText().toString();
        if (TextUtils.isEmpty(role)) {
            showToast("请输入区服角色");
            return;
        }

        // 角色ID，仅当填写的区服和角色与选中的角色一致时才取选中角色的ID
        String roleId = null;
        // The role id is sent only if both typed texts still match the picked role exactly. For
        // example, if the user picks a role and then edits the role text, roleId stays null while
        // the typed names are still sent.
        if (selectedRole != null
                && selectedRole.getRoleName() != null
                && selectedRole.getRoleName().equals(role)
                && selectedRole.getServerName() != null
                && selectedRole.getServerName().equals(server)) {
            roleId = selectedRole.getRole();
        }

        // 使用福利日期，提前校验是否已选择
        if (TextUtils.isEmpty(selectedYmd)) {
            // Checked after server and role, so a user missing several fields sees the server or
            // role toast first.
            showToast("请选择充值时间");
            return;
        }

        // 补充内容
        String content = binding.etContent.getText().toString();
        // Content may be empty; only server, role and date are required, and roleId may be null.
        presenter.submitWelfareApply(welfareInfo.getId(), server, roleId, role, selectedYmd, content);
    }

    //----------展示弹窗-----------//
    private PopupBuilder<?, CardBaseBinding> rolePopup;

    /**
     * Builds a fresh popup from the fetched roles and shows it under the row whose icon started
     * the fetch; an empty or null list only shows a toast, so rolePopup stays null and the next
     * click fetches again.
     */
    @Override
    public void showRoleList(List<RoleInfo> list, int viewId) {
        if (!isActivityAlive()) {
            return;
        }
        if (list == null || list.size() == 0) {
            showToast("无可选区服信息");
        } else {
            PopupBuilder<?, CardBaseBinding> popup = showRolePopup(list);
            popup.showAsDropDown(viewId == R.id.iv_server_select ? binding.clServerSelect : binding.clRoleSelect);
        }
    }

    /**
     * Set only by a tap in the role popup; submitApply reads it to decide whether to send a role
     * id.
     */
    private RoleInfo selectedRole;

    /**
     * Dismisses any older popup before replacing the field, so only one role popup is ever
     * tracked; the list is bound inside the inflate callback.
     */
    private PopupBuilder<?, CardBaseBinding> showRolePopup(List<RoleInfo> list) {
        if (rolePopup != null) {
            rolePopup.dismiss();
        }

        // Width follows the server row; the role row is assumed to be the same width, because the
        // popup can also be anchored under it.
        rolePopup = new PopupBuilder.Builder<CardBaseBinding>()
                .setWidth(binding.clServerSelect.getWidth())
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setTouchable(true)
                .setBinding(CardBaseBinding.inflate(getLayoutInflater()))
                .setOnInflateListener(new PopupBuilder.OnPopupInflate<CardBaseBinding>() {
                    @Override
                    public void onInflate(PopupBuilder<?, ?> popup, CardBaseBinding cardBinding) {
                        // The popup's layout, divider, adapter and data are set when the builder
                        // inflates the card, not when the builder is created.
                        cardBinding.recyclerView.setLayoutManager(new LinearLayoutManager(GameWelfareApplyActivity.this));
                        cardBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            // Divider height: each item is given 1dp of bottom space, and onDraw
                            // paints that gap.
                            private final int spacing = DimenUtils.dp2px(1);
                            private Paint paint;

                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.set(0, 0, 0, spacing);
                            }

                            @Override
                            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.onDraw(c, parent, state);

                                // The paint is created on first draw and then kept for every later
                                // frame of this decoration.
                                if (paint == null) {
                                    paint = new Paint();
                                    paint.setColor(getResources().getColor(R.color.common_g1));
                                }

                                // Loops over the adapter's item count but reads children by index,
                                // skipping any index with no attached child, and paints a 1dp
                                // strip under each child found.
                                int count = state.getItemCount();
                                for (int i = 0; i < count; i++) {
                                    View child = parent.getChildAt(i);
                                    if (child != null) {
                                        c.drawRect(0, child.getBottom(), child.getWidth(), child.getBottom() + spacing, paint);
                                    }
                                }
                            }
                        });

                        BindingAdapter<RoleInfo, RoleItemBinding> mAdapter = new BindingAdapter<RoleInfo, RoleItemBinding>() {

                            @Override
                            public void bindItem(RoleItemBinding itemBinding, RoleInfo roleInfo, int position) {
                                // Null server or role names show as empty text instead of the
                                // string "null".
                                if (roleInfo != null) {
                                    itemBinding.tvServerName.setText(roleInfo.getServerName() != null ? roleInfo.getServerName() : "");
                                    itemBinding.tvRoleName.setText(roleInfo.getRoleName() != null ? roleInfo.getRoleName() : "");
                                }
                            }
                        };
                        cardBinding.recyclerView.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<RoleInfo>() {
                            @Override
                            public void onItemClick(int position, RoleInfo roleInfo) {
                                // Item taps can arrive while the activity is closing; they are
                                // dropped then, and the popup is not dismissed by this path.
                                if (!isActivityAlive()) {
                                    return;
                                }
                                if (roleInfo != null) {
                                    // Stores the picked role and copies its names into the text
                                    // fields, which is what lets submitApply match them and send
                                    // the role id.
                                    selectedRole = roleInfo;
                                    binding.etServer.setText(roleInfo.getServerName() != null ? roleInfo.getServerName() : "");
                                    binding.etRole.setText(roleInfo.getRoleName() != null ? roleInfo.getRoleName() : "");
                                }
                                // The popup closes on every tap, including a null item.
                                if (rolePopup != null) {
                                    rolePopup.dismiss();
                                }
                            }
                        });

                        mAdapter.setNewData(list);
                    }
                })
                .build(this);
        // The same object is kept in rolePopup, which onClick shows again on later clicks.
        return rolePopup;
    }

    /**
     * Shared by both date flows; only one of them is ever used per screen, because the recharge
     * type is fixed for the activity.
     */
    private PopupBuilder<?, CardBaseBinding> timePopup;

    /**
     * Result of the single-date fetch; an empty list shows a toast and leaves timePopup null, so
     * the next tap fetches again.
     */
    @Override
    public void showDateList(List<WelfareApplyDateSingleInfo> list) {
        if (!isActivityAlive()) {
            return;
        }
        if (list == null || list.size() == 0) {
            showToast("无可选充值时间");
        } else {
            PopupBuilder<?, CardBaseBinding> popup = showSingleTimePopup(list);
            popup.showAsDropDown(binding.clRechargeTimeSelect);
        }
    }

    /**
     * Result of the multi-date fetch, handled the same way as the single-date result but with the
     * multi popup.
     */
    @Override
    public void showMultiDateList(List<WelfareApplyDateMultiInfo> list) {
        if (!isActivityAlive()) {
            return;
        }
        if (list == null || list.size() == 0) {
            showToast("无可选充值时间");
        } else {
            PopupBuilder<?, CardBaseBinding> popup = showMultiTimePopup(list);
            popup.showAsDropDown(binding.clRechargeTimeSelect);
        }
    }

    /**
     * The date value sent with the application: preset from the start time for types "2" and "6",
     * or set from a tapped list item; submitApply refuses to send while it is empty.
     */
    private String selectedYmd;

    /**
     * Popup for the single-date flow; items show their value text and store their insert date as
     * the chosen date.
     */
    private PopupBuilder<?, CardBaseBinding> showSingleTimePopup(List<WelfareApplyDateSingleInfo> mList) {
        if (timePopup != null) {
            timePopup.dismiss();
        }
        // Sized to the recharge time row it drops below.
        timePopup = new PopupBuilder.Builder<CardBaseBinding>()
                .setWidth(binding.clRechargeTimeSelect.getWidth())
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setTouchable(true)
                .setBinding(CardBaseBinding.inflate(getLayoutInflater()))
                .setOnInflateListener(new PopupBuilder.OnPopupInflate<CardBaseBinding>() {
                    @Override
                    public void onInflate(PopupBuilder<?, ?> popup, CardBaseBinding cardBinding) {
                        cardBinding.recyclerView.setLayoutManager(new LinearLayoutManager(GameWelfareApplyActivity.this));
                        // Same 1dp divider decoration as in the role popup.
                        cardBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            private final int spacing = DimenUtils.dp2px(1);
                            private Paint paint;

                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.set(0, 0, 0, spacing);
                            }

                            @Override
                            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.onDraw(c, parent, state);

                                if (paint == null) {
                                    paint = new Paint();
                                    paint.setColor(getResources().getColor(R.color.common_g1));
                                }

                                int count = state.getItemCount();
                                for (int i = 0; i < count; i++) {
                                    View child = parent.getChildAt(i);
                                    if (child != null) {
                                        c.drawRect(0, child.getBottom(), child.getWidth(), child.getBottom() + spacing, paint);
                                    }
                                }
                            }
                        });

                        BindingAdapter<WelfareApplyDateSingleInfo, DateItemBinding> mAdapter = new BindingAdapter<WelfareApplyDateSingleInfo, DateItemBinding>() {

                            @Override
                            public void bindItem(DateItemBinding itemBinding, WelfareApplyDateSingleInfo dateInfo, int position) {
                                if (dateInfo != null) {
                                    itemBinding.tvDate.setText(dateInfo.getValue() != null ? dateInfo.getValue() : "");
                                }
                            }
                        };
                        cardBinding.recyclerView.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<WelfareApplyDateSingleInfo>() {
                            @Override
                            public void onItemClick(int position, WelfareApplyDateSingleInfo dateInfo) {
                                if (!isActivityAlive()) {
                                    return;
                                }
                                if (dateInfo != null) {
                                    // An item without an insert date is not accepted: a toast is
                                    // shown and the popup stays open so another item can be
                                    // picked.
                                    if (TextUtils.isEmpty(dateInfo.getInsertYmd())) {
                                        showToast("选中的时间有误，请重新选择");
                                    } else {
                                        // Picking a date also sets the apply button: a state of -1
                                        // shows the apply text and enables it, any other state
                                        // shows the already-applied text and disables it, which
                                        // also switches the button's background through the state
                                        // drawable.
                                        selectedYmd = dateInfo.getInsertYmd();
                                        binding.tvRechargeTime.setText(dateInfo.getValue() != null ? dateInfo.getValue() : "");
                                        binding.btnApply.setText(dateInfo.getState() == -1 ? "申请" : "已申请");
                                        binding.btnApply.setEnabled(dateInfo.getState() == -1);
                                        if (timePopup != null) {
                                            timePopup.dismiss();
                                        }
                                    }
                                } else {
                                    // A null item just closes the popup and keeps the earlier
                                    // choice.
                                    if (timePopup != null) {
                                        timePopup.dismiss();
                                    }
                                }
                            }
                        });

                        // Data is set after the adapter and click listener are attached.
                        mAdapter.setNewData(mList);
                    }
                })
                .build(this);
        return timePopup;
    }

    /**
     * Popup for the multi-date flow; items show their title and store their start time as the
     * chosen date.
     */
    private PopupBuilder<?, CardBaseBinding> showMultiTimePopup(List<WelfareApplyDateMultiInfo> mList) {
        if (timePopup != null) {
            timePopup.dismiss();
        }
        timePopup = new PopupBuilder.Builder<CardBaseBinding>()
                .setWidth(binding.clRechargeTimeSelect.getWidth())
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setTouchable(true)
                .setBinding(CardBaseBinding.inflate(getLayoutInflater()))
                .setOnInflateListener(new PopupBuilder.OnPopupInflate<CardBaseBinding>() {
                    @Override
                    public void onInflate(PopupBuilder<?, ?> popup, CardBaseBinding cardBinding) {
                        cardBinding.recyclerView.setLayoutManager(new LinearLayoutManager(GameWelfareApplyActivity.this));
                        // Same 1dp divider decoration as in the role popup.
                        cardBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            private final int spacing = DimenUtils.dp2px(1);
                            private Paint paint;

                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.set(0, 0, 0, spacing);
                            }

                            @Override
                            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.onDraw(c, parent, state);

                                if (paint == null) {
                                    paint = new Paint();
                                    paint.setColor(getResources().getColor(R.color.common_g1));
                                }

                                int count = state.getItemCount();
                                for (int i = 0; i < count; i++) {
                                    View child = parent.getChildAt(i);
                                    if (child != null) {
                                        c.drawRect(0, child.getBottom(), child.getWidth(), child.getBottom() + spacing, paint);
                                    }
                                }
                            }
                        });

                        BindingAdapter<WelfareApplyDateMultiInfo, DateItemBinding> mAdapter = new BindingAdapter<WelfareApplyDateMultiInfo, DateItemBinding>() {

                            @Override
                            public void bindItem(DateItemBinding itemBinding, WelfareApplyDateMultiInfo dateInfo, int position) {
                                if (dateInfo != null) {
                                    itemBinding.tvDate.setText(dateInfo.getTitle() != null ? dateInfo.getTitle() : "");
                                }
                            }
                        };
                        cardBinding.recyclerView.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<WelfareApplyDateMultiInfo>() {
                            @Override
                            public void onItemClick(int position, WelfareApplyDateMultiInfo dateInfo) {
                                if (!isActivityAlive()) {
                                    return;
                                }
                                if (dateInfo != null) {
                                    // An item without a start time is rejected with a toast, and
                                    // the popup stays open.
                                    if (TextUtils.isEmpty(dateInfo.getStartTime())) {
                                        showToast("选中的时间有误，请重新选择");
                                    } else {
                                        // Unlike the preset for types "2" and "6", this start time
                                        // is stored as given, without removing '-' characters, and
                                        // the apply button is left unchanged.
                                        selectedYmd = dateInfo.getStartTime();
                                        binding.tvRechargeTime.setText(dateInfo.getTitle() != null ? dateInfo.getTitle() : "");
                                        if (timePopup != null) {
                                            timePopup.dismiss();
                                        }
                                    }
                                } else {
                                    if (timePopup != null) {
                                        timePopup.dismiss();
                                    }
                                }
                            }
                        });

                        // Data is bound last, once the adapter and its tap handler are in place.
                        mAdapter.setNewData(mList);
                    }
                })
                .build(this);
        // Kept in timePopup so the next tap on the time row reopens it directly.
        return timePopup;
    }
    //----------展示弹窗结束-----------//

    @Override
    public void onDestroy() {
        // Only calls the base class; the popups held in fields are not dismissed here.
        super.onDestroy();
    }
}
