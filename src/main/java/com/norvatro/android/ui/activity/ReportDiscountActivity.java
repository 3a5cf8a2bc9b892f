/*
 * Shows a discount report form in a centered, dialog-sized window for the app whose id arrives in
 * the "toappid" extra. onPreCreate reads the id, and initViews builds the form after
 * super.onCreate. Image picks start from the adapter's callback, and their results come back
 * through onActivityResult, which passes them on to ImageUploader. Each finished upload appends
 * its URL to imagePaths, the one list shown by ImageAdapter and returned by getImagePaths. Tapping
 * commit checks that there is text or an image before calling presenter.submit(), and
 * onSubmitSuccess closes the screen.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;

import d4.AccountManager;
import d4.ImageUploader;
import d4.ProgressHelper;

import f5.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import l4.AppUtils;

import o4.ActivityReportDiscountBinding;

import r4.ReportDiscountPresenter;

import t4.ImageAdapter;

/**
 * 举报折扣页面
 */
public class ReportDiscountActivity extends BaseTitleActivity<ReportDiscountPresenter> implements ReportDiscountPresenter.ReportView, View.OnClickListener {
    private ActivityReportDiscountBinding binding;

    private ImageUploader imageUploader;

    private ImageAdapter imageAdapter;

    /**
     * Holds the URLs of uploaded images. This same list object is shown by imageAdapter and
     * returned by getImagePaths, so adding to it updates both.
     */
    private List<String> imagePaths = new ArrayList<>();

    // 应用ID
    private String appId;

    @Override
    protected View createContentView() {
        binding = ActivityReportDiscountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onPreCreate() {
        Intent intent = getIntent();
        // Stays null when the extra is absent.
        appId = intent.getStringExtra("toappid");
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getReportContent() {
        // Returns null until createContentView has created the binding.
        return binding != null ? binding.etContent.getText().toString() : null;
    }

    @Override
    public boolean isActivityAlive() {
        return AppUtils.isAlive(this);
    }

    @Override
    public void showLoading() {
        if (isActivityAlive()) {
            ProgressHelper.getInstance().show("正在提交中...");
        }
    }

    @Override
    public void hideLoading() {
        if (isActivityAlive()) {
            ProgressHelper.getInstance().dismiss();
        }
    }

    @Override
    public List<String> getImagePaths() {
        return imagePaths;
    }

    @Override
    public void onSubmitSuccess(String message) {
        // Each UI step is skipped when the activity is no longer alive, since the result can
        // arrive after the screen has gone.
        if (isActivityAlive()) {
            ProgressHelper.getInstance().dismiss();
            // Falls back to a default success text when the message is null or empty.
            showToast3(TextUtils.isEmpty(message) ? "提交成功" : message);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imageUploader is created in initViews, so this guard covers a result that arrives before
        // it exists.
        if (imageUploader != null) {
            imageUploader.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initViews() {
        binding.getRoot().setBackground(createRoundedDrawable(getResources().getColor(R.color.common_white), AppUtils.dp2px(6.0F)));

        // 设置标题
        binding.tvTitle.setText("举报折扣");

        // 设置填写举报内容背景
        binding.etContent.setBackground(createStrokedDrawable(getResources().getColor(R.color.common_white), AppUtils.dp2px(1.0F), getResources().getColor(R.color.common_w5)));
        binding.tvCommit.setBackground(createRoundedDrawable(getResources().getColor(R.color.common_c2), AppUtils.dp2px(6.0F)));

        // Runs after the backgrounds are set, so the rounded root sits inside a window 80 dp
        // narrower than the screen.
        setupDialogWindow();

        imageUploader = new ImageUploader(false, new ImageUploader.UploadCallback() {
            @Override
            public void onUploaded(String url) {
                // imageAdapter is assigned a few lines below, and this callback relies on it being
                // set by the time an upload finishes.
                imagePaths.add(url);
                imageAdapter.notifyDataSetChanged();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        binding.rvImages.setLayoutManager(layoutManager);
        binding.rvImages.addItemDecoration(new GridSpacingItemDecoration(AppUtils.dp2px(5.0F), AppUtils.dp2px(5.0F)));
        // The adapter's callback goes through loadData, which opens the picker.
        imageAdapter = new ImageAdapter(this, () -> ReportDiscountActivity.this.loadData());
        imageAdapter.setData(imagePaths);
        imageAdapter.setMaxCount(1);
        binding.rvImages.setAdapter(imageAdapter);

        binding.tvCommit.setOnClickListener(this);
        // When logged out, tvTips keeps the text from the layout.
        if (AccountManager.getInstance().isLoggedIn()) {
            binding.tvTips.setText("如果遇到其他平台比较手游折扣更低，可以向平台进行举报，我们将尽快处理。");
        }
    }

    private void submitReport() {
        if (!AppUtils.isAlive(this)) {
            return;
        }

        if (binding == null)
            return;

        AppUtils.hideSoftInput(this);
        // The report needs either non-empty text or at least one uploaded image. For example,
        // blank text with an empty imagePaths shows tvErrorTips and stops here without submitting.
        if ((binding.etContent.getText() != null && !binding.etContent.getText().toString().equals(""))
                || (imagePaths != null && imagePaths.size() != 0)
        ) {
            binding.tvErrorTips.setVisibility(View.GONE);
        } else {
            binding.tvErrorTips.setVisibility(View.VISIBLE);
            return;
        }
        presenter.submit();
    }

    private Drawable createRoundedDrawable(int color, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        // GradientDrawable takes the radius in pixels, so callers pass dp2px values.
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }

    private Drawable createStrokedDrawable(int backgroundColor, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        // Draws a border of strokeWidth pixels around the filled background, with no rounded
        // corners.
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    private void loadData() {
        imageUploader.pickImage();
    }

    private void setupDialogWindow() {
        // Stops a tap outside the window from closing the form, so typed text is not lost.
        setFinishOnTouchOutside(false); // 禁止点击外部关闭

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width leaves a margin on both sides. For example, if dp2px(80) gives 240 on a screen
        // 1080 pixels wide, the window is 840 pixels wide, and its height follows the content.
        int width = getResources().getDisplayMetrics().widthPixels - AppUtils.dp2px(80.0F);
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit) {   // 提交
            submitReport();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is applied before super.onCreate, which keeps the window content out of
        // screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // initViews uses binding, so it must run only after createContentView has filled it.
        initViews();
    }

    @Override
    public ReportDiscountPresenter createPresenter() {
        return new ReportDiscountPresenter(this);
    }
}
