/*
 * Lets the user write feedback text and contact details, attach up to three images, and submit
 * them through FeedbackPresenter. Picked images come back through the ImagePicker callback and are
 * appended to imagePaths. The same list is shown by ImageAdapter and read by the presenter through
 * getImagePaths. The submit button hands the two text fields to the presenter, which reports back
 * through showLoading, onSubmitSuccess or onSubmitFailure. onActivityResult has to forward results
 * to imagePicker, or picked images never reach the list.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norvatro.android.common.base.BaseTitleActivity;

import d4.CommentEmptyViewBuilder;
import d4.ImagePicker;
import d4.LoadingManager;

import java.util.ArrayList;
import java.util.List;

import l4.AppUtils;

import o4.FeedbackBinding;

import r4.FeedbackPresenter;

import t4.ImageAdapter;

import u4.RebateHelpDialog;

import f5.SpaceItemDecoration;

public class FeedbackActivity extends BaseTitleActivity<FeedbackPresenter>
        implements FeedbackPresenter.FeedbackView, View.OnClickListener {

    private FeedbackBinding binding;
    private CommentEmptyViewBuilder stateHelper;
    private ImagePicker imagePicker;
    private ImageAdapter imageAdapter;
    /**
     * The single list shared by the adapter (via setData) and the presenter (via getImagePaths);
     * it is only appended to, never reassigned, so both keep seeing the same entries.
     */
    private List<String> imagePaths = new ArrayList<>();

    private void initViews() {
        binding.layoutTitle.ivTitleRight.setVisibility(View.VISIBLE);
        binding.layoutTitle.ivTitleRight.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        stateHelper = new CommentEmptyViewBuilder(binding.layoutContent);
        // The lambda reads imageAdapter when it runs, so it relies on the adapter being assigned
        // further down before any image is delivered; each new path triggers a full adapter
        // refresh.
        imagePicker = new ImagePicker(false, (url) -> {
            imagePaths.add(url);
            imageAdapter.notifyDataSetChanged();
        });
        
        // Three columns with 5dp spacing, so the grid fits the three-image cap set on the adapter
        // below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rvImages.setLayoutManager(layoutManager);
        binding.rvImages.addItemDecoration(new SpaceItemDecoration(
                AppUtils.dp(5.0F), AppUtils.dp(5.0F)));
        // uploadImages is passed to the adapter as its callback, and it delegates to the picker
        // created above.
        imageAdapter = new ImageAdapter(this, this::uploadImages);
        imageAdapter.setData(imagePaths);
        imageAdapter.setMaxCount(3);
        binding.rvImages.setAdapter(imageAdapter);
    }

    private void uploadImages() {
        imagePicker.upload();
    }

    @Override
    protected View createContentView() {
        binding = FeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showLoading() {
        if (isActivityAlive()) {
            // The loading dialog is skipped once the activity is no longer alive, so it is never
            // shown over a finishing screen.
            LoadingManager.getInstance().show("正在提交中...");
        }
    }

    @Override
    public boolean isActivityAlive() {
        return AppUtils.isActivityAlive(this);
    }

    @Override
    public List<String> getImagePaths() {
        return imagePaths;
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers results delivered before initViews has created the picker.
        if (imagePicker != null) {
            imagePicker.handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view instance, not by its id.
        if (v == binding.btnSubmit) {
            // 提交反馈按钮
            presenter.submitFeedback(
                    binding.etContent.getText().toString(),
                    binding.etContact.getText().toString()
            );
        } else if (v == binding.layoutTitle.ivTitleRight) {
            RebateHelpDialog dialog = new RebateHelpDialog(this);
            dialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("问题反馈");
        initViews();
    }

    @Override
    public void onSubmitSuccess() {
        // On success the dialog is dismissed, a toast is shown and the screen closes; all of this
        // is skipped if the activity is already gone.
        if(isActivityAlive()){
            LoadingManager.getInstance().dismiss();
            showToast3("提交成功");
            finish();
        }
    }

    @Override
    public void onSubmitFailure() {
        // On failure only the dialog is dismissed, so the text and images the user entered stay in
        // place for another attempt.
        if(isActivityAlive()){
            LoadingManager.getInstance().dismiss();
        }
    }

}
