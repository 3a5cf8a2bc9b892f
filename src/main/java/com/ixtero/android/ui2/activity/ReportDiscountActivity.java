/*
 * Collects a discount report for the app whose id and name come from the launching Intent, and
 * passes it to DiscountSubmitPresenter. The presenter pulls the form through the getter methods
 * rather than taking arguments. Images chosen through ImageUploader are appended to imagePaths,
 * which ImageAdapter shows. onActivityResult forwards results to the uploader. Submitting shows a
 * progress dialog; an error dismisses it with a toast, and success also closes the screen.
 */
package com.ixtero.android.ui2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.ImageAdapter;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.dialog.ImageUploader;
import app.dialog.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.List;

import util.DimenUtils;
import util.DrawableUtils;

import decoration.GridSpacingDecoration;

import app.binding.ReportDiscountBinding;

import app.presenter.DiscountSubmitPresenter;

/**
 * 举报折扣
 */
public class ReportDiscountActivity extends BaseBindingTitleActivity<ReportDiscountBinding, DiscountSubmitPresenter>
        implements View.OnClickListener, DiscountSubmitPresenter.DiscountSubmitView {

    /**
     * Paths of chosen images. The upload callback appends to it and getPhotoPaths hands it to the
     * presenter.
     */
    private List<String> imagePaths = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private ImageUploader imageUploader;
    private String appId;
    private String appName;

    /**
     * 提交举报
     */
    private void submitReport() {
        hideKeyboard();
        presenter.submitDiscount();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        setTitleText("举报折扣");
        binding.tvContactLabel.setText(Html.fromHtml("联系方式<font color='#FF2828'>*</font>"));
        binding.layoutForm.setDividerDrawable(DrawableUtils.createDivider(getResources().getColor(R.color.common_g1), DimenUtils.dpToPx(0.5f)));
        binding.btnSubmit.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.color_FF2828), DimenUtils.dpToPx(22.5f)));
        // The pick result can arrive after the screen is gone, so the path is recorded and the
        // list refreshed only while alive.
        imageUploader = new ImageUploader(false, new ImageUploader.ImageUploadCallback() {
            @Override
            public void onImageSelected(String path) {
                if (isActivityAlive()) {
                    imagePaths.add(path);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        binding.rvImages.setLayoutManager(manager);
        binding.rvImages.addItemDecoration(new GridSpacingDecoration(DimenUtils.dpToPx(5f), DimenUtils.dpToPx(5f)));
        // The adapter calls back into reloadImages to open the picker. Its maximum is set to one
        // image, in a one-column grid.
        imageAdapter = new ImageAdapter(this, () -> reloadImages());
        imageAdapter.setData(imagePaths);
        imageAdapter.setMaxCount(1);
        binding.rvImages.setAdapter(imageAdapter);
        // Falls back to "unknown" when the name is missing; in that case onCreate closes the
        // screen right after initView.
        binding.tvAppName.setText(appName == null ? "unknown" : appName);
        binding.btnSubmit.setOnClickListener(this);
    }

    private void reloadImages() {
        imageUploader.pickImage();
    }

    @Override
    public void showError(String text) {
        if (isActivityAlive()) {
            ProgressDialogHelper.getInstance().dismiss();
            showToast(text);
        }
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getPlatform() {
        // Each form getter returns null once the activity is no longer alive, and otherwise
        // returns the field's raw text, which may be empty. No trimming or validation happens
        // here.
        if (!isActivityAlive()) {
            return null;
        }
        return binding.etPlatform.getText().toString();
    }

    @Override
    public String getContact() {
        if (!isActivityAlive()) {
            return null;
        }
        return binding.etContact.getText().toString();
    }

    @Override
    public String getFirstCharge() {
        if (!isActivityAlive()) {
            return null;
        }
        return binding.etFirstCharge.getText().toString();
    }

    @Override
    public String getSecondCharge() {
        if (!isActivityAlive()) {
            return null;
        }
        return binding.etSecondCharge.getText().toString();
    }

    @Override
    public List<String> getPhotoPaths() {
        if (!isActivityAlive()) {
            return null;
        }
        return imagePaths;
    }

    @Override
    public DiscountSubmitPresenter createPresenter() {
        return new DiscountSubmitPresenter(this);
    }

    @Override
    protected ReportDiscountBinding createBinding() {
        return ReportDiscountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {
        if (isActivityAlive()) {
            ProgressDialogHelper.getInstance().show("正在提交中...");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the uploader only when it exists, since it is created in initView.
        super.onActivityResult(requestCode, resultCode, data);
        if (imageUploader != null) {
            imageUploader.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            submitReport();
        }
    }

    @Override
    protected void beforePresenterCreate() {
        // Reads the target app's id and name from the launching Intent. getAppId returns the id
        // exactly as read here, possibly null.
        appId = getIntent().getStringExtra("TO_APP_ID");
        appName = getIntent().getStringExtra("APP_NAME");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The check runs after initView, so the views are built even for a bad launch. A missing
        // or empty id or name shows an error toast and closes the screen.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appName)) {
            showToast("参数异常，请稍后重试");
            finish();
        }
    }

    @Override
    public void onSubmitSuccess(String data) {
        if (isActivityAlive()) {
            ProgressDialogHelper.getInstance().dismiss();
            showToast("举报成功，等待客服处理");
            finish();
        }
    }
}
