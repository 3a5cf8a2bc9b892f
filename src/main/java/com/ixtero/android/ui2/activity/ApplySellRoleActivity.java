/*
 * Collects a sale listing for a game sub-account passed in through the intent, then validates it
 * and submits it. The form holds role, server, price, title, reason, remark, secret info and up to
 * nine uploaded images. The commit button runs local checks and opens an SMS-code screen. When
 * that screen returns a code in onActivityResult, the same checks run again and the presenter is
 * asked to submit. The presenter is created with this activity as its view, and the overridden
 * getters let it read the form; each getter returns null once the activity is no longer alive.
 */
package com.ixtero.android.ui2.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.RemoteConfig;
import app.dialog.ImageUploader;
import app.dialog.JumpHelper;
import app.dialog.ProgressDialogHelper;
import app.binding.CardBaseBinding;
import app.binding.RoleItemBinding;
import app.binding.ActivityApplySellRoleBinding;
import app.presenter.ApplySellPresenter;

import adapter.ImageAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.RoleInfo;
import com.ixtero.android.data.entity.SellRoleInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import decoration.GridSpacingDecoration;

import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

import callback.ResultCallback;

import popup.PopupBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 出售角色入口
* */
public class ApplySellRoleActivity extends BaseBindingTitleActivity<ActivityApplySellRoleBinding,ApplySellPresenter> implements
        View.OnClickListener,
        ApplySellPresenter.ApplySellView {

    /**
     * Source of the alt id, app id, app info and nickname shown on the form; it stays null when
     * the intent or its extra is missing, and initView then closes the screen.
     */
    private SellRoleInfo sellRoleInfo;

    /**
     * Cached dropdown of selectable roles; it stays null until showRoleList receives a non-empty
     * list, and while null a click on the selector fetches the list again.
     */
    private PopupBuilder<?, CardBaseBinding> rolePopup;

    /**
     * Created in initView; it hands remote paths of picked images back through its callback and
     * also receives activity results first in onActivityResult.
     */
    private ImageUploader imageUploader;

    private ImageAdapter imageAdapter;

    /**
     * A single list instance shared three ways: the uploader callback appends to it, the image
     * adapter is given this same reference to display, and getPhotoPaths returns it directly
     * rather than a copy.
     */
    private List<String> imagePaths = new ArrayList<>();

    /**
     * Yields null rather than throwing when the activity is finishing or no sale info arrived, so
     * a late presenter call gets null instead of touching a dead screen.
     */
    @Override
    public String getAltId() {
        return isActivityAlive() && sellRoleInfo != null
                ? sellRoleInfo.getAltId()
                : null;
    }

    @Override
    public String getToAppId() {
        return isActivityAlive() && sellRoleInfo != null
                ? sellRoleInfo.getAppId()
                : null;
    }

    /**
     * This getter and the text getters below read the live EditText content at call time, so the
     * presenter sees whatever the user typed last, including edits made while the SMS screen was
     * open.
     */
    @Override
    public String getRoleName() {
        return isActivityAlive()
                ? binding.etRoleName.getText().toString()
                : null;
    }

    @Override
    public String getServerName() {
        return isActivityAlive()
                ? binding.etServerName.getText().toString()
                : null;
    }

    @Override
    public String getGoodsPrice() {
        return isActivityAlive()
                ? binding.etPrice.getText().toString()
                : null;
    }

    @Override
    public String getSecretInfo() {
        return isActivityAlive()
                ? binding.etSecretInfo.getText().toString()
                : null;
    }

    @Override
    public String getGoodsTitle() {
        return isActivityAlive()
                ? binding.etTitle.getText().toString()
                : null;
    }

    @Override
    public String getReason() {
        return isActivityAlive()
                ? binding.etReason.getText().toString()
                : null;
    }

    @Override
    public String getRemark() {
        return isActivityAlive()
                ? binding.etRemark.getText().toString()
                : null;
    }

    @Override
    protected ActivityApplySellRoleBinding createBinding() {
        return ActivityApplySellRoleBinding.inflate(getLayoutInflater());
    }

    /**
     * Reads the parcelable under "KEY_SELL_ROLE_INFO"; a null intent leaves sellRoleInfo null,
     * which initView treats as bad data.
     */
    @Override
    protected void beforePresenterCreate() {
        Intent intent = getIntent();
        if (intent != null) {
            sellRoleInfo = intent.getParcelableExtra("KEY_SELL_ROLE_INFO");
        }
    }

    @Override
    public ApplySellPresenter createPresenter() {
        return new ApplySellPresenter(this);
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initView uses binding and sellRoleInfo, so it runs only after the base onCreate has
        // finished.
        initView();
    }

    private void initView() {
        // Without sale info there is nothing to sell, so a toast is shown and the activity
        // finishes before any view is configured.
        if (sellRoleInfo == null) {
            showToast("[出售角色]数据异常，请重试");
            finish();
            return;
        }
        setTitleTextWithGravity("出售角色", Gravity.LEFT);

        // The first listener opens the remote trade-rule URL on tap; the ResultCallback receives
        // the created title-bar view and restyles it to 11dp in common_w3, but only when it is a
        // TextView.
        addTitleBarRightTextWithCallback(
                "交易说明",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpHelper.openUrlLink(RemoteConfig.tradeRuleUrl);
                    }
                },
                new ResultCallback<View>() {
                    @Override
                    public void onResult(View v) {
                        if (v instanceof TextView) {
                            TextView textView = (TextView) v;
                            textView.setTextColor(
                                    getResources().getColor(R.color.common_w3));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                        }
                    }
                });

        // The three section cards get white fills with 10dp rounded corners; the commit button
        // below uses a 25dp radius.
        binding.layoutGame.setBackground(
                DrawableUtils.createRoundDrawable(
                        getResources().getColor(R.color.common_white),
                        DimenUtils.dp2px(10.0F)));
        binding.layoutRole.setBackground(
                DrawableUtils.createRoundDrawable(
                        getResources().getColor(R.color.common_white),
                        DimenUtils.dp2px(10.0F)));
        binding.layoutGoods.setBackground(
                DrawableUtils.createRoundDrawable(
                        getResources().getColor(R.color.common_white),
                        DimenUtils.dp2px(10.0F)));
        binding.tvCommit.setBackground(
                DrawableUtils.createRoundDrawable(
                        getResources().getColor(R.color.color_FF2828),
                        DimenUtils.dp2px(25.0F)));
        // The selector and every input get a transparent fill with a 1dp gray outline and 10dp
        // corners, so only the border is visible.
        binding.layoutRoleSelect.setBackground(
                DrawableUtils.createStrokeRoundDrawable(
                        getResources().getColor(R.color.common_transparent),
                        DimenUtils.dp2px(10.0F),
                        DimenUtils.dp2px(1.0F),
                        getResources().getColor(R.color.color_A3A3A3)));
        binding.etServerName.setBackground(
                DrawableUtils.createStrokeRoundDrawable(
                        getResources().getColor(R.color.common_transparent),
                        DimenUtils.dp2px(10.0F),
                        DimenUtils.dp2px(1.0F),
                        getResources().getColor(R.color.color_A3A3A3)));
        binding.etSecretInfo.setBackground(
                DrawableUtils.createStrokeRoundDrawable(
                        getResources().getColor(R.color.common_transparent),
                        DimenUtils.dp2px(10.0F),
                        DimenUtils.dp2px(1.0F),
                        getResources().getColor(R.color.color_A3A3A3)));
        binding.etPrice.setBackground(
                DrawableUtils.createStrokeRoundDrawable(
                        getResources().getColor(R.color.common_transparent),
                        DimenUtils.dp2px(10.0F),
                        DimenUtils.dp2px(1.0F),
                        getResources().getColor(R.color.color_A3A3A3)));
        binding.etTitle.setBackground(
                DrawableUtils.createStrokeRoundDrawable(
                        getResources().getColor(R.color.common_transparent),
                        DimenUtils.dp2px(10.0F),
                        DimenUtils.dp2px(1.0F),
                        getResources().getColor(R.color.color_A3A3A3)));
        binding.etReason.setBackground(
                DrawableUtils.createStrokeRoundDrawable(
                        getResources().getColor(R.color.common_transparent),
                        DimenUtils.dp2px(10.0F),
                        DimenUtils.dp2px(1.0F),
                        getResources().getColor(R.color.color_A3A3A3)));
        binding.etRemark.setBackground(
                DrawableUtils.createStrokeRoundDrawable(
                        getResources().getColor(R.color.common_transparent),
                        DimenUtils.dp2px(10.0F),
                        DimenUtils.dp2px(1.0F),
                        getResources().getColor(R.color.color_A3A3A3)));

        binding.tvCommit.setOnClickListener(this);
        binding.ivRoleSelect.setOnClickListener(this);

        // Game icon and name come only from app info; when it is null both views keep their layout
        // defaults, and a null app name becomes an empty string.
        if (sellRoleInfo.getAppInfo() != null) {
            ImageLoader.displayImage(sellRoleInfo.getAppInfo().getIcon(), binding.ivGameIcon);
            binding.tvGameName.setText(sellRoleInfo.getAppInfo().getAppName() != null
                    ? sellRoleInfo.getAppInfo().getAppName()
                    : "");
        }
        binding.tvNickname.setText(String.format("*游戏小号：%s", sellRoleInfo.getNickname()));

        // Each successful pick appends its remote path and refreshes the whole grid; uploads that
        // never call back leave the list unchanged.
        imageUploader = new ImageUploader(false, new ImageUploader.ImageUploadCallback() {
            @Override
            public void onImageSelected(String remotePath) {
                imagePaths.add(remotePath);
                imageAdapter.notifyDataSetChanged();
            }
        });

        // Three columns with 5dp horizontal and vertical gaps between image cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rvImages.setLayoutManager(gridLayoutManager);
        binding.rvImages.addItemDecoration(
                new GridSpacingDecoration(DimenUtils.dp2px(5.0F), DimenUtils.dp2px(5.0F)));
        // The adapter's add action routes to startImagePicker, and setMaxCount(9) is the only cap
        // applied to the image count here.
        imageAdapter = new ImageAdapter(this, () -> startImagePicker());
        imageAdapter.setData(imagePaths);
        imageAdapter.setMaxCount(9);
        binding.rvImages.setAdapter(imageAdapter);
    }

    @Override
    public void hideLoading() {
        if (isActivityAlive()) {
            ProgressDialogHelper.getInstance().dismiss();
        }
    }

    @Override
    public boolean isAttached() {
        return isActivityAlive();
    }

    /**
     * Any earlier popup is dismissed before it is replaced, so two dropdowns are never open at
     * once. The width copies layoutRoleSelect's current width, which is 0 if that view has not
     * been laid out yet.
     */
    private PopupBuilder<?, CardBaseBinding> buildRolePopup(List<RoleInfo> roleInfoList) {
        if (rolePopup != null) {
            rolePopup.dismiss();
        }
        rolePopup = new PopupBuilder.Builder<CardBaseBinding>()
                .setWidth(binding.layoutRoleSelect.getWidth())
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setTouchable(true)
                .setBinding(CardBaseBinding.inflate(getLayoutInflater()))
                .setOnInflateListener(new PopupBuilder.OnPopupInflate<CardBaseBinding>() {
                    @Override
                    public void onInflate(PopupBuilder<?, ?> builder, CardBaseBinding popupBinding) {
                        popupBinding.recyclerView.setLayoutManager(new LinearLayoutManager(ApplySellRoleActivity.this));
                        // Reserves 1dp below every row through getItemOffsets and paints that gap
                        // in common_g1 during onDraw, which gives a divider line between roles.
                        popupBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                            private final int dividerHeight = DimenUtils.dp2px(1.0F);

                            private Paint paint;

                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                outRect.set(0, 0, 0, dividerHeight);
                            }

                            @Override
                            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.onDraw(c, parent, state);
                                // Paint is created once, on the first draw, and reused for later
                                // frames.
                                if (paint == null) {
                                    paint = new Paint();
                                    paint.setColor(getResources().getColor(R.color.common_g1));
                                }

                                // The loop bound comes from the adapter item count, not from the
                                // attached child count; getChildAt returns null for indexes past
                                // the attached children, and the null check skips those.
                                int childCount = state.getItemCount();
                                for (int i = 0; i < childCount; i++) {
                                    View child = parent.getChildAt(i);
                                    if (child != null) {
                                        c.drawRect(
                                                0,
                                                child.getBottom(),
                                                child.getWidth(),
                                                child.getBottom() + dividerHeight,
                                                paint);
                                    }
                                }
                            }
                        });
                        // Each row shows server and role name, with null values shown as empty
                        // text.
                        BaseListAdapter adapter = new BindingAdapter<RoleInfo, RoleItemBinding>() {

                            @Override
                            public void bindItem(@NonNull RoleItemBinding itemInflate, RoleInfo roleInfo, int position) {
                                if (roleInfo != null) {
                                    itemInflate.tvServerName.setText(
                                            roleInfo.getServerName() != null
                                                    ? roleInfo.getServerName()
                                                    : "");
                                    itemInflate.tvRoleName.setText(
                                            roleInfo.getRoleName() != null
                                                    ? roleInfo.getRoleName()
                                                    : "");
                                }
                            }
                        };

                        popupBinding.recyclerView.setAdapter(adapter);
                        // Choosing a role copies its server and role names into the two inputs,
                        // replacing what the user typed, and then closes the popup; nothing
                        // happens after the activity is gone.
                        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<RoleInfo>() {
                            @Override
                            public void onItemClick(int position, RoleInfo roleInfo) {
                                if (isActivityAlive()) {
                                    if (roleInfo != null) {
                                        binding.etServerName.setText(
                                                roleInfo.getServerName() != null
                                                        ? roleInfo.getServerName()
                                                        : "");
                                        binding.etRoleName.setText(
                                                roleInfo.getRoleName() != null
                                                        ? roleInfo.getRoleName()
                                                        : "");
                                    }

                                    if (rolePopup != null) {
                                        rolePopup.dismiss();
                                    }
                                }
                            }
                        });
                        // The list is set last, after the layout manager, decoration, adapter and
                        // click listener are all attached.
                        adapter.setNewData(roleInfoList);
                    }
                })
                .build(ApplySellRoleActivity.this);
        return rolePopup;
    }

    @Override
    public void showRoleList(List<RoleInfo> roleInfoList) {
        if (isActivityAlive()) {
            // A null or empty list only produces a toast; rolePopup stays as it was, so when it is
            // still null the next selector click fetches the list again.
            if (roleInfoList == null || roleInfoList.size() == 0) {
                showToast("无可选区服信息");
            } else {
                // Each non-empty list rebuilds the popup, which replaces the cached one.
                buildRolePopup(roleInfoList).showAsDropDown(binding.layoutRoleSelect);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_role_select) {
            // The first click, or any click while no list has been received, asks the presenter to
            // load roles for this alt id; later clicks reopen the cached popup without a new
            // request.
            if (rolePopup == null) {
                presenter.loadRoleList(sellRoleInfo.getAltId());
            } else {
                rolePopup.showAsDropDown(binding.layoutRoleSelect);
            }
        } else if(id == R.id.tv_commit) {
            checkAndSubmit();
        }
    }

    /**
     * Only validates and opens the SMS screen; the actual submit happens in submitWithSmsCode once
     * onActivityResult delivers a code. Checks run in order and stop at the first failure, each
     * with its own toast.
     */
    private void checkAndSubmit() {
        hideKeyboard();

        // Blank role name is rejected first, then blank server name; whitespace-only text is not
        // blank by this test and passes.
        if(binding.etRoleName.getText().toString().equals(""))
            showToast("请输入出售角色的昵称");
        else if (binding.etServerName.getText().toString().equals(""))
            showToast("请填写角色所在的区服");
        else {
            String price = binding.etPrice.getText().toString();
            if (TextUtils.isEmpty(price)) {
                showToast("请输入价格");
                return;
            }
            // Price minus 6 must not be negative: 8 gives 2 and passes, 5 gives -1 and is rejected
            // with the minimum-price toast.
            BigDecimal priceTxt;
            // Text that is not a number, such as "abc", throws NumberFormatException and gets the
            // same toast as an empty price.
            try {
                priceTxt = new BigDecimal(price).subtract(new BigDecimal(6));
            } catch (NumberFormatException e) {
                showToast("请输入价格");
                return;
            }
            if (priceTxt.signum() < 0) {
                showToast("定价不能低于6元");
                return;
            }

            String title = binding.etTitle.getText().toString();
            if (TextUtils.isEmpty(title)) {
                showToast("请输入标题");
                return;
            }

            // A title of 5 characters fails here with the 6-20 toast; 6 or more passes on to the
            // reason check.
            if (title.length() < 6) {
                showToast("标题字数6-20字");
            } else if (TextUtils.isEmpty(binding.etReason.getText().toString())) {
                showToast("请输入推荐理由");
            } else {
                // All checks passed, so the user is sent to fetch an SMS code; the result comes
                // back through onActivityResult.
                JumpHelper.openGetSmsOnly();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The uploader sees every result first, so image-pick results are handled before the
        // SMS-code branch below.
        if (imageUploader != null) {
            imageUploader.handleActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            // The SMS code is taken only when the result is RESULT_OK and the request code equals
            // GetSmsOnlyActivity.codeCountdownSeconds; other results are left to the uploader.
            if (requestCode == GetSmsOnlyActivity.codeCountdownSeconds) {
                String code = data.getStringExtra("KEY_CODE");
                submitWithSmsCode(code);
            }
        }
    }

    private void submitWithSmsCode(String code) {
        // A missing or empty code stops here with a toast, and nothing is sent.
        if (TextUtils.isEmpty(code)) {
            showToast("未获取到验证码");
            return;
        }

        hideKeyboard();

        // The form checks are repeated because the fields stay editable while the SMS screen is
        // open, so values checked earlier may have changed.
        if (binding.etRoleName.getText().toString().equals(""))
            showToast("请输入出售角色的昵称");
        else if (binding.etServerName.getText().toString().equals(""))
            showToast("请填写角色所在的区服");
        else {
            String price = binding.etPrice.getText().toString();
            if (TextUtils.isEmpty(price)) {
                showToast("请输入价格");
                return;
            }

            // Same 6 minimum as in checkAndSubmit: the price minus 6 must have a non-negative
            // sign.
            BigDecimal priceTxt = new BigDecimal(price).subtract(new BigDecimal(6));
            if (priceTxt.signum() < 0) {
                showToast("定价不能低于6元");
                return;
            }

            String title = binding.etTitle.getText().toString();
            if (TextUtils.isEmpty(title)) {
                showToast("请输入标题");
                return;
            }

            if (title.length() < 6) {
                showToast("标题字数6-20字");
            } else if (TextUtils.isEmpty(binding.etReason.getText().toString())) {
                showToast("请输入推荐理由");
            } else {
                // The presenter reads the rest of the form through the getters above; only the
                // code is passed in directly.
                presenter.submit(code);
            }
        }
    }

    @Override
    public void onRequestStart() {
        if (isActivityAlive()) {
            // Shows the shared progress dialog; hideLoading dismisses it, and both skip the call
            // once the activity is gone.
            ProgressDialogHelper.getInstance().show("正在请求服务器");
        }
    }

    @Override
    public void onApplySuccess() {
        if (isActivityAlive()) {
            // After a successful apply the trade history screen opens with argument 1 and this
            // form closes.
            JumpHelper.openRoleTradeHistory(1);
            finish();
        }
    }

    @Override
    public List<String> getPhotoPaths() {
        // Returns the shared list itself, so later picks or changes made through the adapter show
        // up in what the presenter already holds.
        return isActivityAlive()
                ? imagePaths
                : null;
    }

    private void startImagePicker() {
        // Relies on imageUploader having been created in initView before the adapter can call back
        // here.
        imageUploader.pickImage();
    }
}
