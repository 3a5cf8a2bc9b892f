/*
 * Shows a dialog-style form for reporting a lower game discount, with a description field and a
 * list of picked images. The app id is read from the launching intent. When submitPhotos runs,
 * ImageUploadPresenter reads the description, the app id and selectedImages back through the view
 * methods. ImageUploader runs the image picking: it receives the activity results forwarded from
 * onActivityResult and appends each chosen path to the shared list that the adapter displays. A
 * progress dialog covers the submission, and success shows a toast and closes the screen.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.ImageAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;

import app.dialog.ConfigSwitch;
import app.dialog.ImageUploader;
import app.dialog.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.List;

import decoration.GridSpacingDecoration;

import util.DimenUtils;

import app.binding.ReportDiscountBinding;

import app.presenter.ImageUploadPresenter;

public class ReportDiscountActivity extends BaseTitleActivity<ImageUploadPresenter> implements ImageUploadPresenter.ImageUploadView, View.OnClickListener {

    private ReportDiscountBinding binding;
    private ImageAdapter imageAdapter;
    private String appId;
    /**
     * The same list object is given to imageAdapter and returned to the presenter, so an added
     * path is seen by both.
     */
    private List<String> selectedImages = new ArrayList<>();
    private ImageUploader imageUploader;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that results from the picker reach ImageUploader's callback; imageUploader
        // is null until setupViews runs.
        if (imageUploader != null) {
            imageUploader.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the window's content is kept out of screenshots and
        // non-secure displays from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public void hideLoading() {
        if (isViewAttached()) {
            ProgressDialogHelper.getInstance().dismiss();
        }
    }

    @Override
    public ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter(this);
    }

    @Override
    protected void beforePresenterCreate() {
        // appId stays null if the intent lacks the extra.
        appId = getIntent().getStringExtra("toappid");
    }

    @Override
    public String getImageUrl() {
        // Returns the description field's text, or null while the binding does not exist.
        return binding != null ? binding.descInput.getText().toString() : null;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public boolean isViewAttached() {
        // The loading and result callbacks check this, so a call that arrives after the activity
        // is gone does nothing.
        return DimenUtils.isActivityAlive(this);
    }

    @Override
    public List<String> getPhotoPaths() {
        return selectedImages;
    }

    @Override
    public void onSubmitSuccess(String message) {
        if (isViewAttached()) {
            ProgressDialogHelper.getInstance().dismiss();
            if (!TextUtils.isEmpty(message)) {
                showToast(message);
            } else {
                showToast("提交成功");
            }
            finish();
        }
    }

    @Override
    public void showLoading() {
        if (isViewAttached()) {
            ProgressDialogHelper.getInstance().show("正在提交中...");
        }
    }

    @Override
    protected View createContentView() {
        binding = ReportDiscountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_commit) {
            submitReport();
        }
    }

    private void submitReport() {
        if (DimenUtils.isActivityAlive(this)) {
            if (binding == null) {
                return;
            }
            DimenUtils.dismissKeyboard(this);
            // Submission needs either description text or at least one image. With both empty, the
            // image tip appears and nothing is sent; empty text with one image passes.
            if (binding.descInput.getText() == null || binding.descInput.getText().toString().equals("")) {
                if (selectedImages == null || selectedImages.size() == 0) {
                    binding.imageTip.setVisibility(View.VISIBLE);
                    return;
                }
            }
            binding.imageTip.setVisibility(View.GONE);
            // The presenter reads its inputs back through getImageUrl, getAppId and getPhotoPaths.
            presenter.submitPhotos();
        }
    }

    private void setupViews() {
        binding.getRoot().setBackground(createRoundedBackground(getResources().getColor(R.color.common_white), DimenUtils.dp(6)));
        binding.reportTitle.setText("举报折扣");
        binding.descInput.setBackground(createStrokedBackground(getResources().getColor(R.color.common_white), DimenUtils.dp(1), getResources().getColor(R.color.common_w5)));
        binding.commitButton.setBackground(createRoundedBackground(getResources().getColor(R.color.common_c2), DimenUtils.dp(6)));
        setupDialogWindow();

        // The first argument is false; each selected path is appended to the shared list, and the
        // adapter is told to redraw.
        imageUploader = new ImageUploader(false, new ImageUploader.ImageUploadCallback() {
            @Override
            public void onImageSelected(String imagePath) {
                selectedImages.add(imagePath);
                imageAdapter.notifyDataSetChanged();
            }
        });

        // A one-column grid with 5 dp spacing; the adapter below is given a max count of 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        binding.imageList.setLayoutManager(layoutManager);
        binding.imageList.addItemDecoration(new GridSpacingDecoration(DimenUtils.dp(5), DimenUtils.dp(5)));

        // The adapter's callback asks ImageUploader to refresh its selection.
        imageAdapter = new ImageAdapter(this, () -> reloadImages());
        imageAdapter.setData(selectedImages);

        imageAdapter.setMaxCount(1);

        binding.imageList.setAdapter(imageAdapter);
        binding.commitButton.setOnClickListener(this);
        // The tip text is replaced only when the config switch is enabled; otherwise the layout's
        // own text stays.
        if (ConfigSwitch.getInstance().isEnabled()) {
            binding.tipText.setText("如果遇到其他平台比较手游折扣更低，可以向平台进行举报，我们将尽快处理。");
        }
    }

    private Drawable createRoundedBackground(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    private Drawable createStrokedBackground(int fillColor, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    private void setupDialogWindow() {
        setFinishOnTouchOutside(false); // 禁止点击外部关闭
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is as wide as the screen minus DimenUtils.dp(80): if that call returns 240, a
        // 1080 px screen gives 840 px. The height wraps the content.
        params.width = getResources().getDisplayMetrics().widthPixels - DimenUtils.dp(80);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER; // 确保居中显示
        getWindow().setAttributes(params);
    }

    private void reloadImages() {
        imageUploader.refreshSelection();
    }

}
