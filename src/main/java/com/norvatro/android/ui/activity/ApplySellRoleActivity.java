/*
 * Collects a role-selling application. Game details arrive in Intent extras, and the user fills in
 * role, account, server, price, password and safety-code fields and may attach up to 9 photos.
 * Views come from a binding inflated in createContentView. initView styles the inputs and wires a
 * PhotoPicker whose picks are appended to imagePaths and shown in a 3-column ImagePickerAdapter
 * grid. submit checks the fields in a fixed order and, once all pass, opens ConfirmPasswordDialog,
 * whose confirmed value goes to ApplySellRolePresenter.submitWithSafetyCode. The getters at the
 * end expose the current form values, and onSubmitSuccess routes through
 * AppRouter.toSellRoleRecord and finishes.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.framework.base.BaseApplication;

import c4.AppConfig;

import d4.AppRouter;
import d4.LoadingManager;
import d4.PhotoPicker;

import f5.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import l4.AppUtils;

import o4.ActivityApplySellRoleBinding;

import r0.j_2;

import r4.ApplySellRolePresenter;

import t4.ImagePickerAdapter;

import u4.ConfirmPasswordDialog;
import u4.TipDialog;

public class ApplySellRoleActivity extends BaseTitleActivity<ApplySellRolePresenter> implements View.OnClickListener, ApplySellRolePresenter.View {
    /**
     * Set in createContentView. Methods that touch views check it and return early, or return
     * null, when it is missing.
     */
    private ActivityApplySellRoleBinding binding;
    private PhotoPicker imagePicker;

    private String appName;
    private String icon;
    private String toAppId;
    private String altId;
    private String nickname;
    /**
     * Handed to imageAdapter.setData and returned as-is by getImagePaths. The picker callback
     * appends each new path to it and then notifies the adapter.
     */
    private List<String> imagePaths = new ArrayList<>();

    private ImagePickerAdapter imageAdapter;

    @Override
    protected View createContentView() {
        // Inflating here gives initView, submit and the getters one binding through which to reach
        // every view.
        binding = ActivityApplySellRoleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onPreCreate() {
        appName = getIntent().getStringExtra("appname");
        icon = getIntent().getStringExtra("icon");
        toAppId = getIntent().getStringExtra("toappid");
        altId = getIntent().getStringExtra("altid");
        nickname = getIntent().getStringExtra("nickname");
    }

    private void initView() {
        setTitleText("");
        // Without a binding there are no views to set up, so nothing below runs.
        if (binding == null) {
            return;
        }
        binding.titleBarBinding.titleActionText.setText("");
        binding.titleBarBinding.titleActionText.setVisibility(View.VISIBLE);

        // With no icon URL the Glide load is skipped and the layout's own image stays.
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(BaseApplication.getAppContext())
                    .load(icon)
                    .g(j_2.c)
                    .U(R.drawable.app_img_default_icon)
                    .into(binding.iconView);
        }

        if (!TextUtils.isEmpty(appName)) {
            binding.appNameText.setText(appName);
        }

        // 设置提示内容
        binding.roleNameHint.setText(buildHint(""));
        binding.accountHint.setText(buildHint(""));
        binding.priceHint.setText(buildHint(""));
        binding.passwordHint.setText(buildHint(""));
        binding.serverHint.setText(buildHint(""));
        binding.roleIdHint.setText(buildHint(""));

        // 设置输入框边框样式
        binding.roleNameInput.setBackground(createBorderDrawable());
        // createBorderDrawable returns a new GradientDrawable on each call, so no two inputs share
        // one drawable's state.
        binding.accountInput.setBackground(createBorderDrawable());
        binding.serverInput.setBackground(createBorderDrawable());
        binding.priceInput.setBackground(createBorderDrawable());
        binding.passwordInput.setBackground(createBorderDrawable());
        binding.safetyCodeInput.setBackground(createBorderDrawable());
        binding.roleIdInput.setBackground(createBorderDrawable());

        if (!TextUtils.isEmpty(nickname)) {
            binding.nicknameInput.setText(nickname);
        }
        // Each picked path is appended and the whole grid is redrawn. imageAdapter is assigned
        // further down in this method, before the user can trigger a pick.
        imagePicker = new PhotoPicker(false, new PhotoPicker.Callback() {
            @Override
            public void onPick(String path) {
                imagePaths.add(path);
                imageAdapter.notifyDataSetChanged();
            }
        });
        // Three photos per row, with 5 dp of spacing in both directions added by
        // SpaceItemDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.photoRecycler.setLayoutManager(layoutManager);
        binding.photoRecycler.addItemDecoration(new SpaceItemDecoration(AppUtils.dp2px(5), AppUtils.dp2px(5)));
        // The adapter's callback runs refreshPhotos, which asks imagePicker to refresh.
        imageAdapter = new ImagePickerAdapter(this, ApplySellRoleActivity.this::refreshPhotos);
        imageAdapter.setData(imagePaths);
        // Caps the grid at 9 photos.
        imageAdapter.setMaxCount(9);
        binding.photoRecycler.setAdapter(imageAdapter);

        // The title action text and the commit button both route to onClick, which tells them
        // apart by view ID.
        binding.titleBarBinding.titleActionText.setOnClickListener(this);
        binding.commitButton.setOnClickListener(this);
    }

    private void submit() {
        // A dead activity or a missing binding makes submit do nothing.
        if (!isViewAlive() || binding == null) {
            return;
        }
        // Hides the keyboard first so the toast or dialog that follows is not covered.
        AppUtils.hideSoftInput(this);
        // hint stays null only when every check passes and the confirm dialog opens. Any other
        // outcome sets it, and it is toasted at the end.
        String hint = null;
        if (binding.roleNameInput.getText().toString().equals("")) {
            hint = "";
        } else if (TextUtils.isEmpty(binding.accountInput.getText().toString())) {
            hint = "";
        } else {
            // Checked in order: role name, account, price, password, safety code. Only the first
            // failing check produces a hint. The price must parse to at least 6, so "5" stops here
            // while "6" moves on to the password.
            String price = binding.priceInput.getText().toString();
            if (TextUtils.isEmpty(price)) {
                hint = "";
            } else if (Integer.parseInt(price) < 6) {
                hint = "价格不能不少于6元";
            } else {
                // The password must be 6 to 20 characters inclusive. A 5- or 21-character password
                // fails; 6 or 20 characters pass.
                String password = binding.passwordInput.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    hint = "";
                } else if (password.length() < 6 || password.length() > 20) {
                    hint = "";
                } else {
                    String safetyCode = binding.safetyCodeInput.getText().toString();
                    if (TextUtils.isEmpty(safetyCode)) {
                        hint = "";
                    } else {
                        // 弹出确认密码弹框
                        ConfirmPasswordDialog dialog = new ConfirmPasswordDialog(this);
                        // Only the value typed into the dialog is passed on, and the presenter is
                        // skipped if the activity died while the dialog was open.
                        dialog.setCallback(new ConfirmPasswordDialog.Callback() {
                            @Override
                            public void onConfirm(String safetyPassword) {
                                if (isViewAlive()) {
                                    presenter.submitWithSafetyCode(safetyPassword);
                                }
                            }
                        });
                        dialog.show();
                    }
                }
            }
        }
        if (hint != null) {
            showToast(hint);
        }
    }

    private Spanned buildHint(String text) {
        // The font size is AppUtils.dp2px(15) divided by 6 using integer division, so a result of
        // 45 gives 7 and 40 gives 6.
        return Html.fromHtml("<font color='#FF0000' size=" + AppUtils.dp2px(15) / 6 + "" + text);
    }

    private Drawable createBorderDrawable() {
        // A 0.5 dp stroke in common_w2 with a 2 dp corner radius, with both sizes converted
        // through AppUtils.dp2px.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(AppUtils.dp2px(0.5f), getResources().getColor(R.color.common_w2));
        drawable.setCornerRadius(AppUtils.dp2px(2));
        return drawable;
    }

    private void refreshPhotos() {
        // Called back by ImagePickerAdapter.
        imagePicker.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imagePicker is created in initView; once it exists, every activity result is forwarded
        // to it to handle.
        if (imagePicker != null) {
            imagePicker.handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens a TipDialog of type AppConfig.TIP_TYPE from the title action; the commit ID starts
        // submit.
        if (id == R.id.tv_title_text_btn) {
            TipDialog dialog = new TipDialog(this, AppConfig.TIP_TYPE, 2);
            dialog.setMessage("");
            dialog.show();
        } else if (id == R.id.tv_commit) {
            submit();
        }
    }

    @Override
    public void showLoading() {
        if (isViewAlive()) {
            // LoadingManager is a shared singleton, so it is shown or hidden only while this
            // activity is still alive.
            LoadingManager.getInstance().show("");
        }
    }

    @Override
    public void hideLoading() {
        if (isViewAlive()) {
            LoadingManager.getInstance().hide();
        }
    }

    @Override
    public void onSubmitSuccess(String safetyPassword) {
        // Hides the loading indicator, toasts the passed message, opens the sell-role record
        // screen through AppRouter and closes this one, all only while the activity is alive.
        if (isViewAlive()) {
            LoadingManager.getInstance().hide();
            showToast(TextUtils.isEmpty(safetyPassword) ? "" : safetyPassword);
            AppRouter.toSellRoleRecord();
            finish();
        }
    }

    @Override
    public ApplySellRolePresenter createPresenter() {
        return new ApplySellRolePresenter(this);
    }

    @Override
    public boolean isViewAlive() {
        // Used as the guard in submit, the dialog callback, the loading methods and
        // onSubmitSuccess.
        return AppUtils.isActivityAlive(this);
    }

    @Override
    public String getToAppId() {
        // toAppId and altId are returned exactly as read from the Intent extras in onPreCreate.
        return toAppId;
    }

    @Override
    public String getRoleId() {
        // Each form getter reads the field's current text, or returns null when there is no
        // binding.
        return binding != null ? binding.roleIdInput.getText().toString() : null;
    }

    @Override
    public String getRoleName() {
        return binding != null ? binding.roleNameInput.getText().toString() : null;
    }

    @Override
    public String getAccount() {
        return binding != null ? binding.accountInput.getText().toString() : null;
    }

    @Override
    public String getPrice() {
        return binding != null ? binding.priceInput.getText().toString() : null;
    }

    @Override
    public String getPassword() {
        return binding != null ? binding.passwordInput.getText().toString() : null;
    }

    @Override
    public String getSafetyCode() {
        return binding != null ? binding.safetyCodeInput.getText().toString() : null;
    }

    @Override
    public List<String> getImagePaths() {
        return imagePaths;
    }

    @Override
    public String getServerName() {
        return binding != null ? binding.serverInput.getText().toString() : null;
    }

    @Override
    public String getAltId() {
        return altId;
    }
}
