/*
 * Runs the form for applying to sell a game role. beforePresenterCreate reads the target app and
 * account identifiers from the launching Intent, and initViews builds the form plus an image grid
 * fed by an ImageUploader. On commit, submitApply checks the required fields locally, then asks
 * for a password in a PasswordDialog and passes it to ApplySellRolePresenter. The presenter reads
 * the rest of the form back through the getter methods of the ApplySellRoleView interface.
 * onApplyResult ends the flow by opening the transaction history and finishing.
 */
package com.ixtero.android.ui.activity;

import com.bumptech.glide.Glide;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.ImageAdapter;

import dialog.RuleDialog;
import dialog.PasswordDialog;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.framework.base.BaseApplication;

import binding.ApplySellRoleBinding;
import app.config.RemoteConfig;
import app.dialog.ImageUploader;
import app.dialog.JumpHelper;
import app.dialog.ProgressDialogHelper;
import presenter.ApplySellRolePresenter;

import decoration.GridSpacingDecoration;

import util.DimenUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ApplySellRoleActivity extends BaseTitleActivity<ApplySellRolePresenter>
        implements View.OnClickListener, ApplySellRolePresenter.ApplySellRoleView {

    /**
     * Filled from Intent extras in beforePresenterCreate. Each is null when its extra is missing,
     * which is why initViews checks icon, appName and nickname before using them.
     */
    private String appName;
    private String icon;
    private String toAppId;
    private String altId;
    private String nickname;
    
    /**
     * Handed to imageAdapter through setData and returned to the presenter by getSelectedImages.
     * The picker callback appends paths here and then notifies the adapter.
     */
    private List<String> selectedImages = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private ApplySellRoleBinding binding;

    @Override
    protected View createContentView() {
        // initViews and the form getters check binding for null before touching any view.
        binding = ApplySellRoleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews needs binding and the Intent-derived fields. If binding is null it returns
        // early and sets up nothing.
        initViews();
    }

    @Override
    protected void beforePresenterCreate() {
        // Extra keys are matched case-sensitively, and an absent key yields null.
        appName = getIntent().getStringExtra("appname");
        icon = getIntent().getStringExtra("icon");
        toAppId = getIntent().getStringExtra("toappid");
        altId = getIntent().getStringExtra("altid");
        nickname = getIntent().getStringExtra("nickname");
    }

    private void initViews() {
        setTitleText("");

        // Without a binding, none of the labels, backgrounds, image picker, adapter or click
        // listeners get set up.
        if (binding == null) {
            return;
        }

        binding.titleBar.tvTitleTextBtn.setText("");
        binding.titleBar.tvTitleTextBtn.setVisibility(View.VISIBLE);

        // 设置图标
        if (!TextUtils.isEmpty(icon)) {
            // Glide is bound to the application context, so this load is not tied to the activity
            // lifecycle. DATA caches the original source, and the default icon shows until the
            // image arrives.
            Glide.with(BaseApplication.getContext())
                    .load(icon)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.ivIcon);
        }

        if (!TextUtils.isEmpty(appName)) {
            binding.tvAppName.setText(appName);
        }

        // 设置输入框标签
        binding.tvAccountLabel.setText(toRedHtml(""));
        binding.tvRoleNameLabel.setText(toRedHtml(""));
        binding.tvPriceLabel.setText(toRedHtml(""));
        binding.tvPasswordLabel.setText(toRedHtml(""));
        binding.tvVerifyCodeLabel.setText(toRedHtml(""));
        binding.tvImagesLabel.setText(toRedHtml(""));

        // 设置输入框背景
        binding.etAccount.setBackground(createInputBackground());
        // createInputBackground is called once per field so each input gets its own
        // GradientDrawable, because Drawable bounds and state belong to a single instance.
        binding.etRoleName.setBackground(createInputBackground());
        binding.etRemark.setBackground(createInputBackground());
        binding.etPrice.setBackground(createInputBackground());
        binding.etPassword.setBackground(createInputBackground());
        binding.etVerifyCode.setBackground(createInputBackground());
        binding.etCount.setBackground(createInputBackground());

        // 设置账号
        if (!TextUtils.isEmpty(nickname)) {
            binding.tvNickname.setText(nickname);
        }

        // 初始化图片选择器
        imagePicker = new ImageUploader(false, new ImageUploader.ImageUploadCallback() {
            @Override
            public void onImageSelected(String path) {
                // Each pick appends without checking duplicates, then triggers a full adapter
                // refresh.
                selectedImages.add(path);
                imageAdapter.notifyDataSetChanged();
            }
        });

        // 设置图片列表
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Three-column grid with 5dp horizontal and vertical spacing between cells.
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(DimenUtils.dp(5.0F), DimenUtils.dp(5.0F)));

        // The adapter's add slot calls openImagePicker, so imagePicker must already exist; that is
        // why it is created above.
        imageAdapter = new ImageAdapter(this, () -> ApplySellRoleActivity.this.openImagePicker());
        imageAdapter.setData(selectedImages);
        // The adapter is capped at 9 images.
        imageAdapter.setMaxCount(9);
        binding.recyclerView.setAdapter(imageAdapter);

        // 设置点击监听
        binding.titleBar.tvTitleTextBtn.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);
    }

    /**
     * Builds a red font tag whose size is dp(15) divided by 6 using integer division. For example,
     * if dp(15.0F) returns 45, the size is 7.
     */
    private Spanned toRedHtml(String value) {
        return Html.fromHtml("<font color='#FF0000' size="
                + (DimenUtils.dp(15.0F) / 6)
                + "" + value);
    }

    /**
     * A 0.5dp outline in common_w2 with 2dp corners. No fill colour is set, so the inside stays
     * transparent.
     */
    private Drawable createInputBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(
                DimenUtils.dp(0.5f),
                getResources().getColor(R.color.common_w2));
        drawable.setCornerRadius(DimenUtils.dp(2.0F));
        return drawable;
    }

    /**
     * Null until initViews creates it, which is why onActivityResult checks it first.
     */
    private ImageUploader imagePicker;

    private void openImagePicker() {
        imagePicker.pickImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded without filtering; matching the requestCode is left to
        // ImageUploader.
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_text_btn:
                // Shows the selling rules taken from RemoteConfig.sellRule.
                RuleDialog configManager = new RuleDialog(this, RemoteConfig.sellRule, 2);
                configManager.setContent("");
                configManager.show();
                break;
            case R.id.tv_commit:
                submitApply();
                break;
        }
    }

    private void submitApply() {
        // Stops if the activity is no longer usable or the views were never inflated.
        if (!DimenUtils.isActivityValid(this) || binding == null) {
            return;
        }

        DimenUtils.hideSoftKeyboard(ApplySellRoleActivity.this);

        // Uses equals(""), so only a truly empty field is rejected; whitespace passes, the same as
        // TextUtils.isEmpty in the checks below.
        if (binding.etAccount.getText().toString().equals("")) {
            showToast("");
            return;
        }

        if (TextUtils.isEmpty(binding.etRoleName.getText().toString())) {
            showToast("");
            return;
        }

        String strPriceInput = binding.etPrice.getText().toString();
        if (TextUtils.isEmpty(strPriceInput)) {
            showToast("");
            return;
        }

        int price;
        try {
            // Whole numbers only. Inputs such as "6.5" or anything beyond Integer.MAX_VALUE throw
            // and fall into the catch.
            price = Integer.parseInt(strPriceInput);
        } catch (NumberFormatException e) {
            showToast("请输入价格");
            return;
        }
        // Lower bound is inclusive: "5" is rejected and "6" is accepted.
        if (price < 6) {
            showToast("\u4ef7\u683c\u4e0d\u80fd\u4e0d\u5c11\u4e8e6\u5143");
            return;
        }

        String strPassword = binding.etPassword.getText().toString();
        if (TextUtils.isEmpty(strPassword)) {
            showToast("");
            return;
        }

        // Password length must be 6 to 20 characters inclusive. For example, 5 characters fails
        // and 20 passes.
        if (strPassword.length() < 6 || strPassword.length() > 20) {
            showToast("");
            return;
        }

        // Remark, count and images are not checked here.
        if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString())) {
            showToast("");
            return;
        }

        PasswordDialog passwordDialog = new PasswordDialog(ApplySellRoleActivity.this);
        passwordDialog.setCallback(new PasswordDialog.PasswordCallback() {
            @Override
            public void onInput(String password) {
                // The dialog can return after the activity is finishing, so the request is sent
                // only while it is still valid.
                if (isActivityAlive()) {
                    presenter.applyWithPassword(password);
                }
            }
        });
        passwordDialog.show();
    }

    @Override
    public void showLoading() {
        if (isActivityAlive()) {
            // Uses the shared ProgressDialogHelper singleton, skipped once the activity is gone.
            ProgressDialogHelper.getInstance().show("");
        }
    }

    @Override
    public void hideLoading() {
        if (isActivityAlive()) {
            ProgressDialogHelper.getInstance().dismiss();
        }
    }

    /**
     * Whatever the message, a live activity dismisses the progress dialog, shows a toast, opens
     * the transaction history and finishes.
     */
    @Override
    public void onApplyResult(String message) {
        if (isActivityAlive()) {
            ProgressDialogHelper.getInstance().dismiss();
            if (!TextUtils.isEmpty(message)) {
                showToast(message);
            } else {
                showToast("");
            }
            JumpHelper.openMyTransHistory();
            finish();
        }
    }

    @Override
    public ApplySellRolePresenter createPresenter() {
        return new ApplySellRolePresenter(this);
    }

    @Override
    public boolean isActivityAlive() {
        return DimenUtils.isActivityValid(this);
    }

    // Getter methods for presenter
    @Override
    public String getToAppId() {
        return toAppId;
    }

    @Override
    public String getAltId() {
        return altId;
    }

    @Override
    public String getAccount() {
        // Each form getter returns null when there is no binding; otherwise it returns the current
        // text, which may be empty.
        return binding != null ? binding.etAccount.getText().toString() : null;
    }

    @Override
    public String getRoleName() {
        return binding != null ? binding.etRoleName.getText().toString() : null;
    }

    @Override
    public String getRemark() {
        return binding != null ? binding.etRemark.getText().toString() : null;
    }

    @Override
    public String getPrice() {
        return binding != null ? binding.etPrice.getText().toString() : null;
    }

    @Override
    public String getPassword() {
        return binding != null ? binding.etPassword.getText().toString() : null;
    }

    @Override
    public String getVerifyCode() {
        return binding != null ? binding.etVerifyCode.getText().toString() : null;
    }

    @Override
    public String getCount() {
        return binding != null ? binding.etCount.getText().toString() : null;
    }

    @Override
    public List<String> getSelectedImages() {
        // Returns the field itself, so the presenter sees every image added so far.
        return selectedImages;
    }
}
