/*
 * Compose screen for posting a comment with up to nine images, or for replying to an existing
 * comment. The mode comes from the comment type read from the launching intent in
 * beforePresenterCreate. For images, the pick dialog asks ReserveManager for permission, and
 * TakePhotoCallback or PickPhotoCallback starts the camera or picker with request code 1 or 2.
 * onActivityResult uses that code to append a path to imagePaths. Sending passes the text, paths
 * and reply target to the presenter, whose success callback broadcasts two intents and closes the
 * screen.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.ImageAdapter;

import dialog.ImagePickDialog;
import dialog.NoticeDialog;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.framework.base.BaseApplication;

import app.dialog.ProgressDialogHelper;
import app.dialog.ReserveManager;

import java.util.ArrayList;
import java.util.List;

import util.DimenUtils;

import app.binding.SendCommentBinding;

import app.presenter.CommentPresenter3;

import constant.CommentConstants;

import util.BroadcastUtils;

import decoration.GridSpacingDecoration;

public class SendCommentActivity extends BaseTitleActivity<CommentPresenter3>
        implements View.OnClickListener, CommentPresenter3.CommentView {

    /**
     * Intent extra keys read in beforePresenterCreate; callers put these to set the comment type,
     * app, reply target and hint.
     */
    public static String EXTRA_COMMENT_TYPE = "KEY_COMMENT_TYPE";
    public static String EXTRA_APP_ID = "KEY_APPID_ID";
    public static String EXTRA_TO_COMMENT_ID = "KEY_TO_COMMENT_ID";
    public static String EXTRA_HINT_STR = "KEY_HINT_STR";
    private String appId;

    private String toCommentId;

    private int commentType;

    private String hintText;

    /**
     * Handed to imageAdapter in setupViews; onActivityResult appends to it and then notifies the
     * adapter.
     */
    private List<String> imagePaths = new ArrayList<>();

    private ImageAdapter imageAdapter;
    private SendCommentBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.app_send_comment;
    }

    @Override
    protected View createContentView() {
        binding = SendCommentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void setupViews() {

        GridLayoutManager manager = new GridLayoutManager(BaseApplication.getContext(), 3);
        binding.rvImages.setLayoutManager(manager);
        binding.rvImages.addItemDecoration(new GridSpacingDecoration(DimenUtils.dp(5.0F), DimenUtils.dp(5.0F)));
        imageAdapter = new ImageAdapter(this, addImageListener);
        imageAdapter.setData(imagePaths);
        // The adapter is limited to nine images.
        imageAdapter.setMaxCount(9);
        binding.rvImages.setAdapter(imageAdapter);

        // Any type other than TYPE_POST_COMMENT, including the -1 used when the extra is missing,
        // sets up reply mode and hides the image grid.
        if (commentType == CommentConstants.TYPE_POST_COMMENT) {
            setTitleText("发布点评");
            binding.rvImages.setVisibility(View.VISIBLE);
        } else {
            setTitleText("回复");
            binding.layoutCommentExtra.setVisibility(View.GONE);
            binding.rvImages.setVisibility(View.GONE);
            binding.btnSend.setText("提交回复");
            // A reply with no target shows a toast and finishes; finish only schedules closing, so
            // the rest of setup still runs.
            if (TextUtils.isEmpty(toCommentId)) {
                showToast("-----无回复对象-------");
                finish();
            }
        }

        if (!TextUtils.isEmpty(hintText)) {
            binding.etContent.setHint(hintText);
        }

        binding.layoutContent.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
        binding.layoutTitle.tvTitleTextBtn.setText(R.string.sendcomment_rules);
        binding.layoutTitle.tvTitleTextBtn.setOnClickListener(this);
        binding.tvT1.setOnClickListener(this);
        binding.tvT2.setOnClickListener(this);
        binding.tvT3.setOnClickListener(this);
        binding.tvT4.setOnClickListener(this);

    }

    private void insertText(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // The phrase gets a trailing tab and, unless the cursor is at the start, a leading
            // newline. For example, inserting "好评" with the cursor at position 5 inserts "\n好评\t".
            msg = msg + "\t";
            if (getCursorPosition() != 0) {
                msg = "\n" + msg;
            }
            binding.etContent.getText().insert(getCursorPosition(), msg);
        }
    }

    private int getCursorPosition() {
        return binding.etContent.getSelectionStart();
    }

    /**
     * Handed to ImageAdapter so its add tile opens the camera/gallery menu.
     */
    private final ImageAdapter.OnAddImageListener addImageListener = this::onAddImageClicked;

    private void onAddImageClicked() {
        showImageMenu();
    }

    private void showImageMenu() {
        ImagePickDialog dialog = new ImagePickDialog(this);
        dialog.setOnTakePhotoClickListener(v -> onTakePhotoClicked(dialog, v));
        dialog.setOnPickPhotoClickListener(v -> onPickPhotoClicked(dialog, v));
        dialog.setOnCancelClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
    }

    /**
     * Set by TakePhotoCallback to the file the camera writes into, and read back on request code
     * 1; it is reset to null when the camera cannot be started.
     */
    String tempImagePath;

    private void onTakePhotoClicked(ImagePickDialog dialog, View view) {
        ReserveManager.getInstance().requestCameraPermission(new TakePhotoCallback(this, dialog));
    }

    private void onPickPhotoClicked(ImagePickDialog dialog, View view) {
        ReserveManager.getInstance().requestStoragePermission(new PickPhotoCallback(this, dialog));
    }


    private static void dismissDialog(ImagePickDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK)
            return;
        // Code 1 (camera) appends the path chosen before launch, since the photo was written to
        // that file; code 2 (gallery) resolves a path from the returned URI.
        if (requestCode == 1) {
            imagePaths.add(tempImagePath);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 2) {
            if (data != null) {
                String path = DimenUtils.getPath(data.getData());
                imagePaths.add(path);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send: //发送按钮
                String content = binding.etContent.getText().toString();
                // Text is required even when images are attached; the check rejects only an empty
                // string, not whitespace.
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不可为空");
                    return;
                }
                // In post mode toCommentId is whatever the intent carried, possibly null.
                presenter.submitComment(appId, content, imagePaths, toCommentId);
                break;
            case R.id.tv_t1: //常用词汇
            case R.id.tv_t2: //常用词汇
            case R.id.tv_t3: //常用词汇
            case R.id.tv_t4: //常用词汇
                TextView tv = (TextView) view;
                // A phrase view with null text inserts nothing.
                if (tv.getText() == null)
                    return;
                String str = tv.getText().toString();
                insertText(str);
                break;

            case R.id.tv_title_text_btn:
                showCommentRules();
                break;
        }
    }

    private void showCommentRules() {
        String msg = "1、交易信息已通过示例平台官方核验，无须担心购买角\n色被找回；\n" +
                "2、支付后我们将给您一个新的样例盒子账号，登录该账\n号即可看到所购角色，但不可在该角色交易前使用过的\n设备继续登录；\n" +
                "3、因时间因素造成的角色数据变化（如排行榜），买家\n须接受；\n";
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The rules dialog can be closed by touching outside it.
        NoticeDialog layerDialog = new NoticeDialog(this, msg);
        layerDialog.setCanceledOnTouchOutside(true);
        layerDialog.show();
    }

    @Override
    public void showCommentLoading() {
        ProgressDialogHelper.getInstance().show("正在提交中...");
    }

    @Override
    public void hideCommentLoading() {
        ProgressDialogHelper.getInstance().dismiss();
    }


    @Override
    public void onCommentSuccess() {
        // After success the progress dialog is closed, listeners are told through two broadcasts,
        // and the screen finishes.
        ProgressDialogHelper.getInstance().dismiss();
        showToast("发表成功");
        BroadcastUtils.send(new Intent("com.ixtero.android.SEND_COMMENT_SUCCESS"));
        BroadcastUtils.send(new Intent("com.ixtero.android.GET_MINE_INFO"));
        finish();
    }

    @Override
    public CommentPresenter3 createPresenter() {
        return new CommentPresenter3(this);
    }

    @Override
    protected void beforePresenterCreate() {
        // A null intent leaves appId, toCommentId and hintText null and commentType 0.
        Intent intent = getIntent();
        if (intent != null) {
            appId = intent.getStringExtra(EXTRA_APP_ID);
            // A missing type gives -1, which setupViews treats as reply mode.
            commentType = intent.getIntExtra(EXTRA_COMMENT_TYPE, -1);
            toCommentId = intent.getStringExtra(EXTRA_TO_COMMENT_ID);
            hintText = intent.getStringExtra(EXTRA_HINT_STR);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews reads commentType, toCommentId and hintText, which beforePresenterCreate
        // fills from the intent.
        setupViews();
    }


}
