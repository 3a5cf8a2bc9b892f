/*
 * Collects a feedback text, a contact string and up to a grid of picked images, and hands them to
 * FeedbackPresenter on submit. Picked image paths build up in imagePaths through the ImageUploader
 * callback; the presenter reads them back through getPendingImages. Picks start from the adapter's
 * add action and come back through onActivityResult, which forwards them to the uploader. The
 * presenter drives the progress dialog through showSubmitLoading, hideSubmitLoading and
 * onFeedbackSuccess, and each of these does nothing unless isAttached returns true.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.ImageAdapter;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.FeedbackBinding;
import app.dialog.ImageUploader;
import app.dialog.LoadingHelper;
import app.dialog.ProgressDialogHelper;
import app.presenter.FeedbackPresenter;

import java.util.ArrayList;
import java.util.List;

import util.DimenUtils;
import util.DrawableUtils;

import decoration.GridSpacingDecoration;

/**
 * 问题反馈Activity
 * 遵循MVP架构模式
 */
public class FeedbackActivity extends BaseBindingTitleActivity<FeedbackBinding, FeedbackPresenter> 
        implements View.OnClickListener, FeedbackPresenter.FeedbackView {

    /**
     * The list that the picker callback appends to and that getPendingImages returns, so
     * submission sees every path picked on this screen.
     */
    private List<String> imagePaths = new ArrayList<>();

    private ImageAdapter imageAdapter;
    private ImageUploader imagePicker;

    
    private LoadingHelper stateView;

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected FeedbackBinding createBinding() {
        return FeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setTitleText("\u95ee\u9898\u53cd\u9988");
        // initViews reads binding, so it runs after super.onCreate.
        initViews();
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    private void initViews() {
        // 设置默认的点击监听器
        binding.btnSubmit.setOnClickListener(this);
        
        // 初始化加载状态视图
        stateView = new LoadingHelper(binding.loadingContainer);
        
        // 初始化图片选择器
        imagePicker = new ImageUploader(false, new ImageUploader.ImageUploadCallback() {
            @Override
            public void onImageSelected(String imagePath) {
                // imageAdapter is assigned later in initViews. This is fine because a pick can
                // only start through openImagePicker once initViews has finished.
                imagePaths.add(imagePath);
                imageAdapter.notifyDataSetChanged();
            }
        });
        
        // 初始化RecyclerView
        int spanCount = 3; // 每行3张图片
        // Three columns. The same 3 is passed to setMaxCount below, so a full set of images fills
        // exactly one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        binding.rvImages.setLayoutManager(layoutManager);
        binding.rvImages.addItemDecoration(new GridSpacingDecoration(
                DimenUtils.dp(5.0F), DimenUtils.dp(5.0F)));
        
        // 初始化适配器
        imageAdapter = new ImageAdapter(this, () -> openImagePicker());
        imageAdapter.setData(imagePaths);
        imageAdapter.setMaxCount(3);
        binding.rvImages.setAdapter(imageAdapter);

        binding.imageContainer.setBackground(DrawableUtils.createRoundDrawable(
                getResources().getColor(R.color.common_white), DimenUtils.dp(10.0F)));
        binding.etContent.setBackground(DrawableUtils.createRoundDrawable(
                getResources().getColor(R.color.common_g1), DimenUtils.dp(10.0F)));
        binding.contentContainer.setBackground(DrawableUtils.createRoundDrawable(
                getResources().getColor(R.color.common_white), DimenUtils.dp(10.0F)));
        binding.contactContainer.setBackground(DrawableUtils.createRoundDrawable(
                getResources().getColor(R.color.common_white), DimenUtils.dp(10.0F)));
        binding.btnSubmit.setBackground(DrawableUtils.createRoundDrawable(
                getResources().getColor(R.color.color_FF2828), DimenUtils.dp(22.5f)));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnSubmit) {
            String contact = binding.etContact.getText().toString();
            String content = binding.etContent.getText().toString();
            // The raw field text goes to the presenter unchecked. Empty input is not rejected
            // here.
            presenter.submitFeedback(contact, content);
        }
    }

    @Override
    public List<String> getPendingImages() {
        // 返回当前选择的图片列表
        return imagePaths;
    }

    @Override
    public void showSubmitLoading() {
        if (isAttached()) {
            // 显示加载对话框
            ProgressDialogHelper.getInstance().show("\u6b63\u5728\u63d0\u4ea4\u4e2d...");
        }
    }

    @Override
    public void hideSubmitLoading() {
        if (isAttached()) {
            // 隐藏加载对话框
            ProgressDialogHelper.getInstance().dismiss();
        }
    }

    @Override
    public void onFeedbackSuccess() {
        if (isAttached()) {
            // Dismisses the dialog itself, so success does not depend on hideSubmitLoading being
            // called first.
            ProgressDialogHelper.getInstance().dismiss();
           
            showToast("\u63d0\u4ea4\u6210\u529f");



            // Only closes the screen while the activity is still attached. After the check fails,
            // the toast and finish are both skipped.
            finish();
        }
    }

    @Override
    public boolean isAttached() {
        return DimenUtils.isActivityAlive(this);
    }

    private void openImagePicker() {
        imagePicker.pickImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // imagePicker is only set in initViews, so a result that arrives before then is passed
        // only to super.
        if (imagePicker != null) {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
