/*
 * Shows the logged-in user's profile from UserSession and sends each row tap to the screen or
 * action that edits it. The avatar row opens an ImageUploader picker, and the chosen path goes to
 * AvatarPresenter, whose onAvatarUpdated shows the new image and broadcasts a user-info change.
 * The licence, privacy and account-cancellation rows are visible and clickable only while
 * ServerConfig.cancelAccountState is 1. UserInfoReceiverPresenter calls onUserInfoChanged, which
 * redraws the views from the session.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.UserInfo;

import app.binding.UserInfoBinding;

import app.config.ServerConfig;
import app.config.UserSession;

import app.dialog.ImageUploader;
import app.dialog.JumpHelper;
import app.dialog.SessionStore;

import util.BroadcastUtils;

import util.DimenUtils;

import api.AgreementUrls;

import imagecache.ImageOptions;

import app.presenter.AvatarPresenter;
import app.presenter.UserInfoReceiverPresenter;

@Deprecated
public class UserInfoActivity extends BaseTitleActivity<UserInfoReceiverPresenter> implements AvatarPresenter.AvatarView, UserInfoReceiverPresenter.UserInfoListener, View.OnClickListener {

    private UserInfoBinding binding;
    /**
     * Picks the avatar image and receives every activity result through onActivityResult.
     */
    private ImageUploader avatarHelper;
    private AvatarPresenter avatarPresenter;

    @Override
    protected View createContentView() {
        binding = UserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("个人资料");
        refreshUserInfo();
        // The three rows share one switch: with any value other than 1 they are hidden, and below
        // they also get a null click listener.
        binding.layoutLicence.setVisibility(ServerConfig.cancelAccountState == 1 ? View.VISIBLE : View.GONE);
        binding.layoutPrivacy.setVisibility(ServerConfig.cancelAccountState == 1 ? View.VISIBLE : View.GONE);
        binding.layoutAccountCancellation.setVisibility(ServerConfig.cancelAccountState == 1 ? View.VISIBLE : View.GONE);
        avatarPresenter = new AvatarPresenter(this);
        avatarHelper = new ImageUploader(true, new ImageUploader.ImageUploadCallback() {
            @Override
            public void onImageSelected(String path) {
                // The selected image path is uploaded at once, with no confirmation step.
                avatarPresenter.uploadAvatar(path);
            }
        });
        binding.layoutUserhead.setOnClickListener(this);
        binding.layoutNickname.setOnClickListener(this);
        binding.layoutBindPhone.setOnClickListener(this);
        binding.layoutIdentity.setOnClickListener(this);
        binding.layoutPwd.setOnClickListener(this);
        binding.btnLogout.setOnClickListener(this);
        binding.layoutLicence.setOnClickListener(ServerConfig.cancelAccountState == 1 ? this : null);
        binding.layoutPrivacy.setOnClickListener(ServerConfig.cancelAccountState == 1 ? this : null);
        binding.layoutAccountCancellation.setOnClickListener(ServerConfig.cancelAccountState == 1 ? this : null);
    }

    @Override
    public UserInfoReceiverPresenter createPresenter() {
        return new UserInfoReceiverPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the image helper, whatever its request code.
        avatarHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAvatarUpdated(String avatarUrl) {
        // The new image loads only while the activity is valid, but the change broadcast below is
        // sent in either case.
        if (DimenUtils.isActivityValid(this)) {
            Glide.with(this)
                    .asBitmap()
                    .load(avatarUrl)
                    .into(binding.ivUserHead);
        }
        //头像变化全局广播
        BroadcastUtils.sendBroadcast(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
    }

    @Override
    public void onUserInfoChanged() {
        // Reads everything again from UserSession; nothing is taken from the event itself.
        refreshUserInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_logout) {
            // Logout clears the session, records the logged-out flag in SessionStore and closes
            // this screen.
            UserSession.logout();
            SessionStore.getInstance().setLoggedOut(true);
            finish();
            return;
        }
        if (id == R.id.app_layout_licence) {
            //执照
            JumpHelper.openUrlLink(AgreementUrls.getLicenseUrl());
            return;
        }
        if (id == R.id.app_layout_privacy) {
            //隐私
            JumpHelper.openUrlLink(AgreementUrls.getPrivacyUrl());
            return;
        }
        //登录密码
        if (id == R.id.app_layout_pwd) {
            // Users who log in by phone get the phone-based password screen, and every other login
            // type gets the general one.
            Intent intent = UserSession.getLoginType() == UserInfo.LOGIN_TYPE_PHONE ?
                    new Intent(this, ModifyPwdByPhoneActivity.class) :
                    new Intent(this, ModifyPwdActivity.class);
            startActivity(intent);
            return;
        }
        if (id == R.id.app_layout_identity) {//实名认证
            JumpHelper.openIdentityCollect();
            return;
        }
        if (id == R.id.app_layout_bind_phone) {//绑定
            // An empty bound phone opens the binding screen; a bound one opens rebinding.
            if (TextUtils.isEmpty(UserSession.getBindPhone())) {
                startActivity(new Intent(this, BindPhoneActivity.class));
            } else {
                startActivity(new Intent(this, ReBindPhoneActivity.class));
            }
            return;
        }
        if (id == R.id.app_layout_nickname) {//昵称
            JumpHelper.openModifyNickname();
            return;
        }
        if (id == R.id.app_layout_account_cancellation) {//帐户注销
            Intent gu = new Intent(this, AccountCancellationActivity.class);
            startActivity(gu);
            return;
        }
        if (id == R.id.app_layout_userhead) {//头像
            avatarHelper.pickImage();
            return;
        }
    }

    /**
     * 更新用户信息
     */
    private void refreshUserInfo() {
        UserInfo user = UserSession.getUser();
        // With no session user, the views are left as they are.
        if (user == null) {
            return;
        }
        Glide.with(this)
                .asBitmap()
                .load(user.getUserHeadUrl())
                .diskCacheStrategy(ImageOptions.DEFAULT_CACHE)
                .into(binding.ivUserHead);
        binding.tvUserName.setText(user.getUserName());
        binding.tvNickname.setText(user.getNickName());
        binding.tvUserName.setText(user.getUserName());
        //手机
        if (!TextUtils.isEmpty(user.getBindPhoneNum())) {
            binding.tvBindPhone.setText(user.getBindPhoneNum());
            binding.tvBindPhone.setTextColor(getResources().getColor(R.color.common_w2));
        } else {
            binding.tvBindPhone.setText("未绑定");
            binding.tvBindPhone.setTextColor(getResources().getColor(R.color.common_c2));
        }
        //实名状态
        if (user.getIsIdentityReg() == 1) {
            binding.tvIdentity.setText("已实名");
            binding.tvIdentity.setTextColor(getResources().getColor(R.color.common_w2));
        } else {
            binding.tvIdentity.setText("未实名");
            binding.tvIdentity.setTextColor(getResources().getColor(R.color.common_c2));
        }
    }
}
