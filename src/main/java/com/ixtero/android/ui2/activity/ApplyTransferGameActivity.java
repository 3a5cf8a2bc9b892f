/*
 * Collects a game-transfer application: which game, alt account and role to move out of, which
 * transfer plan to use, and which server and role to move into, then submits them through
 * TransferPresenter. Tapping a selector field goes through handleSelectorClick, which checks that
 * earlier choices exist. It then either asks the presenter once for the transfer requirements or
 * reuses the cached TransferGameRequireInfo, and showSelectorDropDown opens the matching popup
 * list. Choices made in the popups and the plan returned by onActivityResult are held in fields.
 * submitApply checks those fields in a fixed order before sending them. Presenter callbacks are
 * ignored once the activity is no longer alive.
 */
package com.ixtero.android.ui2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AltItemBinding;
import app.binding.ApplyTransferGameActivityBinding;
import app.binding.CardBaseBinding;
import app.binding.DateItemBinding;
import app.binding.RoleItemBinding;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.dialog.ProgressDialogHelper;
import app.presenter.TransferPresenter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.RoleInfo;
import com.ixtero.android.data.entity.TransferGameAltInfo;
import com.ixtero.android.data.entity.TransferGameAppInfo;
import com.ixtero.android.data.entity.TransferGameRequireInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import java.util.List;

import popup.PopupBuilder;
import util.DimenUtils;
import util.DrawableUtils;

/**
 * Acts as the presenter's view: the presenter calls back into the show/hide loading,
 * showTransferRequire, showErrorMessage and onTransferSubmitted methods, while the activity itself
 * handles clicks for every selector and the submit button.
 */
public class ApplyTransferGameActivity extends BaseBindingTitleActivity<ApplyTransferGameActivityBinding, TransferPresenter> implements View.OnClickListener, TransferPresenter.TransferView {
    /**
     * Each popup field holds the one live instance of its kind; the create methods dismiss the old
     * one before replacing it, so a field never points at a stale but still-showing window.
     */
    private PopupBuilder<?, CardBaseBinding> appPopup;
    private PopupBuilder<?, CardBaseBinding> altPopup;
    private PopupBuilder<?, CardBaseBinding> rolePopup;
    private PopupBuilder<?, CardBaseBinding> serverRolePopup;
    /**
     * Game id from the launching intent; it is both the key for loading requirements and the
     * transfer-in game sent on submit.
     */
    private String appId;
    /**
     * Selected roll-out game id; it must be set before the alt or role selectors open, and it
     * filters the alt list in findAltList.
     */
    private String rollOutAppId;
    /**
     * Selected alt id; it is cleared when a different roll-out game is picked and filters the role
     * list in findRoleList.
     */
    private String rollOutAltId;
    /**
     * Transfer plan id, set only from the result of the plan selection screen.
     */
    private String transferActivityId;
    /**
     * Set together with transferToRoleId from one row of the server/role popup, so the two always
     * come from the same RoleInfo.
     */
    private String transferToServerId;
    private String transferToRoleId;
    private String appName;
    /**
     * Requirement data cached after the first successful load; while it is null, each selector tap
     * triggers a fresh presenter request.
     */
    private TransferGameRequireInfo requireInfo;


    @Override
    protected ApplyTransferGameActivityBinding createBinding() {
        return ApplyTransferGameActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public TransferPresenter createPresenter() {
        return new TransferPresenter(this);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.view_bg);
    }

    @Override
    public void showRequireLoading() {
        if (!isActivityAlive()) {
            return;
        }
        ProgressDialogHelper.getInstance().show("\u52a0\u8f7d\u4e2d");
    }

    /**
     * Also dismisses the progress dialog, because an error ends whichever load or submit showed
     * it.
     */
    @Override
    public void showErrorMessage(String message) {
        if (!isActivityAlive()) {
            return;
        }
        ProgressDialogHelper.getInstance().dismiss();
        showToast(message);
    }

    @Override
    public void hideRequireLoading() {
        if (!isActivityAlive()) {
            return;
        }
        ProgressDialogHelper.getInstance().dismiss();
    }

    /**
     * Called when the presenter finishes a load started by handleSelectorClick; viewId is the
     * field that was tapped, so the matching dropdown opens as soon as the data arrives.
     */
    @Override
    public void showTransferRequire(TransferGameRequireInfo requireInfo, int viewId) {
        if (!isActivityAlive()) {
            return;
        }
        // Caching here means later taps skip the network and go straight to showSelectorDropDown.
        this.requireInfo = requireInfo;
        showSelectorDropDown(requireInfo, viewId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one this code treats as the plan selection result; cancelled
        // results keep the previously chosen plan.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // A missing intent or extra yields null, which clears the plan and makes submitApply
            // reject the form until a plan is chosen again.
            transferActivityId = data != null ? data.getStringExtra("INTENT_KEY_ACTIVITY_ID") : null;
            // The label is filled with fixed text when a plan id exists, not with the plan's own
            // name, and it is emptied otherwise.
            binding.tvActionD.setText(!TextUtils.isEmpty(transferActivityId) ? "\u8f6c\u6e38\u6d3b\u52a8" : "");
        }
    }

    @Override
    public void onClick(View v) {
        // The six selector ids deliberately fall through to one shared handler; only the apply
        // button takes a separate path.
        switch (v.getId()) {
            case R.id.tv_roll_out_game:
                //转出游戏
            case R.id.tv_roll_out_sub_account:
                //转出游戏小号
            case R.id.tv_roll_out_role:
                //转出游戏角色名称
            case R.id.tv_transfer_game_activity:
                //转游活动方案
            case R.id.tv_transfer_to_server_name:
            case R.id.tv_transfer_to_role_name:
                //转入游戏区服/转入角色名称
                handleSelectorClick(v.getId());
                break;
            case R.id.btn_apply:
                submitApply();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appPopup != null) {
            appPopup.dismiss();
            appPopup = null;
        }
        if (altPopup != null) {
            altPopup.dismiss();
            altPopup = null;
        }
        if (rolePopup != null) {
            rolePopup.dismiss();
            rolePopup = null;
        }
        if (serverRolePopup != null) {
            serverRolePopup.dismiss();
            serverRolePopup = null;
        }
    }

    @Override
    protected void beforePresenterCreate() {
        // Read in this base-class hook so that appId and appName are already set when initViews
        // shows the name and when the first requirement load uses the id.
        appId = getIntent().getStringExtra("INTENT_KEY_APP_ID");
        appName = getIntent().getStringExtra("INTENT_KEY_APP_NAME");
    }

    private void initViews() {
        setTitleText("\u586b\u5199\u8f6c\u6e38\u4fe1\u606f");

        // Both game sections get a thin divider of 0.5 dp drawn between their children.
        binding.llGameA.setDividerDrawable(DrawableUtils.createDividerDrawable(getResources().getColor(R.color.color_E9E9E9), DimenUtils.dp2px(0.5f)));
        binding.llGameB.setDividerDrawable(DrawableUtils.createDividerDrawable(getResources().getColor(R.color.color_E9E9E9), DimenUtils.dp2px(0.5f)));

        // Two reds form a left-to-right gradient for the submit button, with a corner radius of 21
        // dp.
        int[] colors = new int[]{getResources().getColor(R.color.color_FF5F44), getResources().getColor(R.color.color_F93E3E)};
        binding.btnSubmit.setBackground(DrawableUtils.createGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors, DimenUtils.dp2px(21f)));

        // The current user name is shown in two places, and appName falls back to an empty string
        // so a missing extra shows nothing rather than the text "null".
        binding.tvLabelA.setText(UserSession.getUserName());
        binding.tvTime.setText(appName != null ? appName : "");
        binding.tvStatus.setText(UserSession.getUserName());

        // Every selector and the submit button route to onClick, which dispatches on the view id.
        binding.tvActionA.setOnClickListener(this);
        binding.tvActionC.setOnClickListener(this);
        binding.tvActionB.setOnClickListener(this);
        binding.tvActionD.setOnClickListener(this);

        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        binding.btnSubmit.setOnClickListener(this);
    }

    /**
     * Opens the picker for the tapped field from cached requirement data. Each branch checks for a
     * null or empty source list first and shows a toast instead of an empty popup. Roll-out lists
     * are narrowed by the current selections: alts come from the selected game, and roles come
     * from the selected alt within that game.
     */
    private void showSelectorDropDown(TransferGameRequireInfo requireInfo, int viewId) {
        switch (viewId) {
            case R.id.tv_roll_out_game:
                //转出游戏
                if (requireInfo == null || requireInfo.getRollOutList() == null || requireInfo.getRollOutList().size() == 0) {
                    // A null requireInfo lands here as well, so a failed or empty load still gives
                    // feedback.
                    showToast("\u6682\u65e0\u8f6c\u51fa\u6e38\u620f\u53ef\u9009");
                } else {
                    PopupBuilder<?, CardBaseBinding> popupBuilder = createAppPopup(requireInfo.getRollOutList());
                    // The popup anchors under the roll-out game field and takes that field's
                    // width.
                    popupBuilder.showAsDropDown(binding.tvActionA);
                }
                break;
            case R.id.tv_roll_out_sub_account:
                //转出游戏小号
                List<TransferGameAltInfo> altList = findAltList(requireInfo != null ? requireInfo.getRollOutList() : null);
                // findAltList returns null both when the game has no alts and when rollOutAppId no
                // longer matches any game, so both cases show the same toast.
                if (altList == null || altList.size() == 0) {
                    showToast("\u6682\u65e0\u5c0f\u53f7\u53ef\u9009");
                } else {
                    PopupBuilder<?, CardBaseBinding> popupBuilder = createAltPopup(altList);
                    popupBuilder.showAsDropDown(binding.tvActionC);
                }
                break;
            // Roles are found in two steps: the game matches rollOutAppId, then the alt within it
            // matches rollOutAltId.
            case R.id.tv_roll_out_role:
                //转出游戏角色名称
                List<RoleInfo> roleList = findRoleList(findAltList(requireInfo != null ? requireInfo.getRollOutList() : null));
                if (roleList == null || roleList.size() == 0) {
                    showToast("\u6682\u65e0\u89d2\u8272");
                } else {
                    PopupBuilder<?, CardBaseBinding> popupBuilder = createRolePopup(roleList);
                    popupBuilder.showAsDropDown(binding.tvActionB);
                }
                break;
            case R.id.tv_transfer_game_activity:
                //转游活动方案
                if (requireInfo == null || requireInfo.getActivityList() == null || requireInfo.getActivityList().size() == 0) {
                    showToast("\u6682\u65e0\u8f6c\u6e38\u65b9\u6848\u53ef\u9009");
                } else {
                    // The plan list opens in a separate screen with the current plan id
                    // preselected; its choice comes back through onActivityResult.
                    JumpHelper.openSelectTransferGamePlan(transferActivityId, requireInfo.getActivityList());
                }
                break;
            // The server and role fields share one list and one popup, because one RoleInfo row
            // supplies both the server and the role.
            case R.id.tv_transfer_to_server_name:
                //转入游戏区服
            case R.id.tv_transfer_to_role_name:
                //转入角色名称
                if (requireInfo == null || requireInfo.getTransferToInfo() == null || requireInfo.getTransferToInfo().getRoleList() == null || requireInfo.getTransferToInfo().getRoleList().size() == 0) {
                    // The toast text depends on which of the two fields was tapped.
                    showToast(viewId == R.id.tv_transfer_to_server_name ? "\u6682\u65e0\u8f6c\u5165\u6e38\u620f\u533a\u670d\u53ef\u9009" : "\u6682\u65e0\u8f6c\u5165\u89d2\u8272\u540d\u79f0\u53ef\u9009");
                } else {
                    // findViewById(viewId) supplies the tapped view only to set the popup width.
                    PopupBuilder<?, CardBaseBinding> popupBuilder = createServerRolePopup(findViewById(viewId), requireInfo.getTransferToInfo().getRoleList());
                    // The server field drops the popup under tvConfirm and the role field under
                    // tvCancel; those are the same views whose text the row click later fills.
                    popupBuilder.showAsDropDown(viewId == R.id.tv_transfer_to_server_name ? binding.tvConfirm : binding.tvCancel);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enforces the selection order before any data is shown: an alt needs a game, and a role needs
     * both a game and an alt. Other fields have no prerequisite.
     */
    private void handleSelectorClick(int viewId) {
        // Example: tapping the alt field while rollOutAppId is null or empty shows a toast and
        // returns without loading anything.
        if (viewId == R.id.tv_roll_out_sub_account && TextUtils.isEmpty(rollOutAppId)) {
            showToast("\u8bf7\u9009\u62e9\u8f6c\u51fa\u6e38\u620f");
            return;
        }
        if (viewId == R.id.tv_roll_out_role) {
            if (TextUtils.isEmpty(rollOutAppId)) {
                showToast("\u8bf7\u9009\u62e9\u8f6c\u51fa\u6e38\u620f");
                return;
            }
            if (TextUtils.isEmpty(rollOutAltId)) {
                showToast("\u8bf7\u9009\u62e9\u5c0f\u53f7");
                return;
            }
        }
        // Lazy load: viewId travels through the presenter so that showTransferRequire can reopen
        // the right dropdown.
        if (requireInfo == null) {
            presenter.loadTransferRequire(appId, viewId);
            return;
        }
        // Cached data is reused as it stands; it is not reloaded after the first successful load.
        showSelectorDropDown(requireInfo, viewId);
    }

    /**
     * Checks the five required selections in order and stops at the first missing one, so only one
     * toast appears per tap. The roll-out role is neither checked nor sent.
     */
    private void submitApply() {
        if (TextUtils.isEmpty(rollOutAppId)) {
            showToast("\u8bf7\u9009\u62e9\u8f6c\u51fa\u6e38\u620f");
            return;
        }
        if (TextUtils.isEmpty(rollOutAltId)) {
            showToast("\u8bf7\u9009\u62e9\u5c0f\u53f7");
            return;
        }
        if (TextUtils.isEmpty(transferActivityId)) {
            showToast("\u8bf7\u9009\u62e9\u8f6c\u6e38\u65b9\u6848");
            return;
        }
        if (TextUtils.isEmpty(transferToServerId)) {
            showToast("\u8bf7\u9009\u62e9\u8f6c\u5165\u6e38\u620f\u533a\u670d");
            return;
        }
        if (TextUtils.isEmpty(transferToRoleId)) {
            showToast("\u8bf7\u9009\u62e9\u8f6c\u5165\u89d2\u8272\u540d\u79f0");
            return;
        }
        // Argument order matters: appId, the game from the intent, sits between the plan id and
        // the transfer-in server id, and the free-text input is sent last, possibly empty.
        presenter.submitTransferRequest(rollOutAppId, rollOutAltId, transferActivityId, appId, transferToServerId, transferToRoleId, binding.etInput.getText().toString());
    }

    @Override
    public void onTransferSubmitted(String message) {
        if (!isActivityAlive()) {
            return;
        }
        ProgressDialogHelper.getInstance().dismiss();
        showToast(message);
        // Closes the screen after a successful submit; the toast shows the presenter's message
        // first.
        finish();
    }

    @Override
    public void showSubmitLoading() {
        if (!isActivityAlive()) {
            return;
        }
        ProgressDialogHelper.getInstance().show("\u63d0\u4ea4\u4e2d");
    }

    /**
     * Linear search for the first game whose non-empty id equals rollOutAppId; games with an empty
     * id are skipped. Example: games with ids "7" and "9" and a selection of "9" return the second
     * game's alt list. It returns null for null or empty input or when nothing matches.
     */
    private List<TransferGameAltInfo> findAltList(List<TransferGameAppInfo> rollOutList) {
        if (rollOutList == null || rollOutList.size() == 0) {
            return null;
        }
        for (TransferGameAppInfo info : rollOutList) {
            String id = info.getAppId();
            if (!TextUtils.isEmpty(id) && id.equals(rollOutAppId)) {
                return info.getAltList();
            }
        }
        return null;
    }

    /**
     * Same search one level down, matching getAltId against rollOutAltId and returning that alt's
     * role list, or null.
     */
    private List<RoleInfo> findRoleList(List<TransferGameAltInfo> altList) {
        if (altList == null || altList.size() == 0) {
            return null;
        }
        for (TransferGameAltInfo info : altList) {
            String id = info.getAltId();
            if (!TextUtils.isEmpty(id) && id.equals(rollOutAltId)) {
                return info.getRoleList();
            }
        }
        return null;
    }

    /**
     * Builds the alt picker at the width of the alt field. Picking a row stores its id and shows
     * its nickname. A row missing either the id or the nickname only closes the popup and keeps
     * the previous choice.
     */
    private PopupBuilder<?, CardBaseBinding> createAltPopup(List<TransferGameAltInfo> rollOutList) {
        if (altPopup != null) {
            altPopup.dismiss();
        }
        // Builder settings that apply to all four popups: height wraps the list, and outside
        // touches plus focus let a tap elsewhere or the back key close it.
        altPopup = new PopupBuilder.Builder<>()
                .setWidth(binding.tvActionC.getWidth())
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setTouchable(true)
                .setBinding(CardBaseBinding.inflate(getLayoutInflater()))
                .setOnInflateListener(new PopupBuilder.OnPopupInflate<CardBaseBinding>() {
                    @Override
                    public void onInflate(PopupBuilder<?, ?> popupBuilder, CardBaseBinding binding) {
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ApplyTransferGameActivity.this));
                        // Each item gets dividerHeight pixels of bottom offset, and onDraw paints
                        // a rectangle into that gap; example: a child whose bottom is at 120 with
                        // a divider height of 3 gets a rect from 120 to 123 across the child's
                        // width.
                        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            private Paint paint;
                            private final int dividerHeight = DimenUtils.dp2px(1f);

                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.set(0, 0, 0, dividerHeight);
                            }

                            @Override
                            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                                super.onDraw(c, parent, state);
                                // The paint is created on the first draw and reused on later
                                // frames.
                                if (paint == null) {
                                    paint = new Paint();
                                    paint.setColor(getResources().getColor(R.color.common_g1));
                                }
                                // The loop runs up to the adapter's item count but asks the parent
                                // for attached children, so an index with no attached view returns
                                // null and is skipped.
                                final int count = state.getItemCount();
                                for (int i = 0; i < count; i++) {
                                    View child = parent.getChildAt(i);
                                    if (child != null) {
                                        int top = child.getBottom();
                                        int bottom = top + dividerHeight;
                                        c.drawRect(0, top, child.getWidth(), bottom, paint);
                                    }
                                }
                            }
                        });
                        BindingAdapter<TransferGameAltInfo, AltItemBinding> adapter = new BindingAdapter<TransferGameAltInfo, AltItemBinding>() {
                            @Override
                            public void bindItem(AltItemBinding binding, TransferGameAltInfo info, int position) {
                                if (info != null) {
                                    binding.nicknameView.setText(info.getNickname() != null ? info.getNickname() : "");
                                    // An empty or null amount is shown as "0" inside the formatted
                                    // label.
                                    binding.moneyView.setText(String.format("\u5b9e\u5145\u91d1\u989d%s\u5143", !TextUtils.isEmpty(info.getMoney()) ? info.getMoney() : "0"));
                                }
                            }
                        };
                        binding.recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<TransferGameAltInfo>() {
                            @Override
                            public void onItemClick(int position, TransferGameAltInfo itemData) {
                                // Guards against clicks that are delivered after the activity has
                                // gone.
                                if (isActivityAlive()) {
                                    if (itemData != null && !TextUtils.isEmpty(itemData.getAltId()) && !TextUtils.isEmpty(itemData.getNickname())) {
                                        rollOutAltId = itemData.getAltId();
                                        ApplyTransferGameActivity.this.binding.tvActionC.setText(itemData.getNickname());
                                    }
                                    if (altPopup != null) {
                                        altPopup.dismiss();
                                    }
                                }
                            }
                        });
                        // Data is set after the adapter and click listener are attached, so the
                        // first bind already has everything wired.
                        adapter.setNewData(rollOutList);
                    }
                })
                .build(this);
        return altPopup;
    }

    /**
     * Builds the roll-out game picker at the width of the game field. A row needs both an id and a
     * name to be accepted.
     */
    private PopupBuilder<?, CardBaseBinding> createAppPopup(List<TransferGameAppInfo> rollOutList) {
        if (appPopup != null) {
            appPopup.dismiss();
        }
        appPopup = new PopupBuilder.Builder<>()
                .setWidth(binding.tvActionA.getWidth())
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setTouchable(true)
                .setBinding(CardBaseBinding.inflate(getLayoutInflater()))
                .setOnInflateListener(new PopupBuilder.OnPopupInflate<CardBaseBinding>() {
                    @Override
                    public void onInflate(PopupBuilder<?, ?> popupBuilder, CardBaseBinding binding) {
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ApplyTransferGameActivity.this));
                        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            private Paint paint;
                            private final int dividerHeight = DimenUtils.dp2px(1f);

                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.set(0, 0, 0, dividerHeight);
                            }

                            @Override
                            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                                super.onDraw(c, parent, state);
                                if (paint == null) {
                                    paint = new Paint();
                                    paint.setColor(getResources().getColor(R.color.common_g1));
                                }
                                final int count = state.getItemCount();
                                for (int i = 0; i < count; i++) {
                                    View child = parent.getChildAt(i);
                                    if (child != null) {
                                        int top = child.getBottom();
                                        int bottom = top + dividerHeight;
                                        c.drawRect(0, top, child.getWidth(), bottom, paint);
                                    }
                                }
                            }
                        });
                        BindingAdapter<TransferGameAppInfo, DateItemBinding> adapter = new BindingAdapter<TransferGameAppInfo, DateItemBinding>() {
                            @Override
                            public void bindItem(DateItemBinding binding, TransferGameAppInfo info, int position) {
                                if (info != null) {
                                    binding.appNameView.setText(info.getAppName() != null ? info.getAppName() : "");
                                }
                            }
                        };
                        binding.recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<TransferGameAppInfo>() {
                            @Override
                            public void onItemClick(int position, TransferGameAppInfo itemData) {
                                // Switching to a different game clears the alt id and its label,
                                // because alt ids only make sense inside the game they came from.
                                // Re-picking the same game or picking for the first time keeps the
                                // alt.
                                if (isActivityAlive()) {
                                    if (itemData != null && !TextUtils.isEmpty(itemData.getAppId()) && !TextUtils.isEmpty(itemData.getAppName())) {
                                        //转出游戏改变时,清空对应的小号
                                        if (!TextUtils.isEmpty(rollOutAppId) && !rollOutAppId.equals(itemData.getAppId())) {
                                            rollOutAltId = null;
                                            ApplyTransferGameActivity.this.binding.tvActionC.setText("");
                                        }
                                        rollOutAppId = itemData.getAppId();
                                        ApplyTransferGameActivity.this.binding.tvActionA.setText(itemData.getAppName());
                                    }
                                    if (appPopup != null) {
                                        appPopup.dismiss();
                                    }
                                }
                            }
                        });
                        adapter.setNewData(rollOutList);
                    }
                })
                .build(this);
        return appPopup;
    }

    /**
     * Role picker for the roll-out side. It shows server and role names per row, and no click
     * listener is attached to its rows.
     */
    private PopupBuilder<?, CardBaseBinding> createRolePopup(List<RoleInfo> roleList) {
        if (rolePopup != null) {
            rolePopup.dismiss();
        }
        // Width follows the roll-out role field, which is also where showSelectorDropDown anchors
        // it.
        rolePopup = new PopupBuilder.Builder<>()
                .setWidth(binding.tvActionB.getWidth())
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setTouchable(true)
                .setBinding(CardBaseBinding.inflate(getLayoutInflater()))
                .setOnInflateListener(new PopupBuilder.OnPopupInflate<CardBaseBinding>() {
                    @Override
                    public void onInflate(PopupBuilder<?, ?> popupBuilder, CardBaseBinding binding) {
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ApplyTransferGameActivity.this));
                        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            private Paint paint;
                            private final int dividerHeight = DimenUtils.dp2px(1f);

                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.set(0, 0, 0, dividerHeight);
                            }

                            @Override
                            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                                super.onDraw(c, parent, state);
                                if (paint == null) {
                                    paint = new Paint();
                                    paint.setColor(getResources().getColor(R.color.common_g1));
                                }
                                final int count = state.getItemCount();
                                for (int i = 0; i < count; i++) {
                                    View child = parent.getChildAt(i);
                                    if (child != null) {
                                        int top = child.getBottom();
                                        int bottom = top + dividerHeight;
                                        c.drawRect(0, top, child.getWidth(), bottom, paint);
                                    }
                                }
                            }
                        });
                        // Each row shows the server name and role name, with null shown as empty
                        // text.
                        BindingAdapter<RoleInfo, RoleItemBinding> adapter = new BindingAdapter<RoleInfo, RoleItemBinding>() {
                            @Override
                            public void bindItem(RoleItemBinding binding, RoleInfo info, int position) {
                                if (info != null) {
                                    binding.serverNameView.setText(info.getServerName() != null ? info.getServerName() : "");
                                    binding.roleNameView.setText(info.getRoleName() != null ? info.getRoleName() : "");
                                }
                            }
                        };
                        binding.recyclerView.setAdapter(adapter);
                        adapter.setNewData(roleList);
                    }
                })
                .build(this);
        return rolePopup;
    }

    /**
     * Shared picker for the transfer-in server and role. anchorView decides only the width, so
     * either field can open it.
     */
    private PopupBuilder<?, CardBaseBinding> createServerRolePopup(View anchorView, List<RoleInfo> roleList) {
        if (serverRolePopup != null) {
            serverRolePopup.dismiss();
        }
        serverRolePopup = new PopupBuilder.Builder<>()
                .setWidth(anchorView.getWidth())
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setTouchable(true)
                .setBinding(CardBaseBinding.inflate(getLayoutInflater()))
                .setOnInflateListener(new PopupBuilder.OnPopupInflate<CardBaseBinding>() {
                    @Override
                    public void onInflate(PopupBuilder<?, ?> popupBuilder, CardBaseBinding binding) {
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ApplyTransferGameActivity.this));
                        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            private Paint paint;
                            private final int dividerHeight = DimenUtils.dp2px(1f);

                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.set(0, 0, 0, dividerHeight);
                            }

                            @Override
                            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                                super.onDraw(c, parent, state);
                                if (paint == null) {
                                    paint = new Paint();
                                    paint.setColor(getResources().getColor(R.color.common_g1));
                                }
                                final int count = state.getItemCount();
                                for (int i = 0; i < count; i++) {
                                    View child = parent.getChildAt(i);
                                    if (child != null) {
                                        int top = child.getBottom();
                                        int bottom = top + dividerHeight;
                                        c.drawRect(0, top, child.getWidth(), bottom, paint);
                                    }
                                }
                            }
                        });
                        BindingAdapter<RoleInfo, RoleItemBinding> adapter = new BindingAdapter<RoleInfo, RoleItemBinding>() {
                            @Override
                            public void bindItem(RoleItemBinding binding, RoleInfo info, int position) {
                                if (info != null) {
                                    binding.serverNameView.setText(info.getServerName() != null ? info.getServerName() : "");
                                    binding.roleNameView.setText(info.getRoleName() != null ? info.getRoleName() : "");
                                }
                            }
                        };
                        binding.recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<RoleInfo>() {
                            @Override
                            public void onItemClick(int position, RoleInfo itemData) {
                                if (isActivityAlive()) {
                                    // A row is accepted only when the role id, role name, server
                                    // id and server name are all non-empty; otherwise the popup
                                    // just closes and both earlier values stay.
                                    if (itemData != null && !TextUtils.isEmpty(itemData.getRole()) && !TextUtils.isEmpty(itemData.getRoleName()) && !TextUtils.isEmpty(itemData.getServerId()) && !TextUtils.isEmpty(itemData.getServerName())) {
                                        // Server and role ids are set together from one row,
                                        // keeping them consistent for submitApply.
                                        transferToServerId = itemData.getServerId();
                                        transferToRoleId = itemData.getRole();

                                        // Labels go to tvConfirm for the server name and tvCancel
                                        // for the role name, matching the anchors used in
                                        // showSelectorDropDown.
                                        ApplyTransferGameActivity.this.binding.tvConfirm.setText(itemData.getServerName());
                                        ApplyTransferGameActivity.this.binding.tvCancel.setText(itemData.getRoleName());
                                    }
                                    if (serverRolePopup != null) {
                                        serverRolePopup.dismiss();
                                    }
                                }
                            }
                        });
                        // The same role list backs both transfer-in fields, so a row fills both at
                        // once.
                        adapter.setNewData(roleList);
                    }
                })
                .build(this);
        return serverRolePopup;
    }
}
