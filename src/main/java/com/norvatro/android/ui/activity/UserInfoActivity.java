/*
 * Shows the logged-in user's profile from UserSession and sends each row to its editor. Nickname
 * edits go through an InputDialog to UserInfoPresenter, whose onUserInfoUpdated callback rebinds
 * the view from the session. Avatar changes go through AvatarPicker, which hands the chosen image
 * to AvatarPresenter for upload, and onAvatarChanged then shows the new image and broadcasts a
 * user-info change. Phone, identity and password rows open other activities chosen from session
 * state, and logout clears both session holders and closes the screen.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import core.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.UserInfo;

import helper.AccountManager2;
import helper.AvatarPicker;

import tools.AppUtils;

import databinding.UserInfoBinding;

import imagecache.CacheStrategy;

import mvp.AvatarPresenter;
import mvp.UserInfoPresenter;

import dialogs.InputDialog;

import utils.BroadcastUtils;

/**
 * 用户信息页
 */
public class UserInfoActivity extends BaseTitleActivity<UserInfoPresenter> implements AvatarPresenter.AvatarView, UserInfoPresenter.UserInfoView, View.OnClickListener {

    private UserInfoBinding binding;
    /**
     * A second presenter, used only for avatar uploads. The base class owns the UserInfoPresenter
     * reached through getPresenter.
     */
    private AvatarPresenter presenter3;
    private AvatarPicker avatarPicker;

    private void updateNickname(InputDialog dialog, String data) {
        // The dialog closes as soon as the request reaches the presenter, before any result
        // arrives.
        getPresenter().updateNickname(data);
        dialog.dismiss();
    }

    private void showNicknameDialog() {
        final InputDialog dialog = new InputDialog(this);
        dialog.setOnConfirmListener(data -> {
            updateNickname(dialog, data);
        });
        dialog.show();
    }

    private void bindUserInfo() {
        // Reads from the session rather than the presenter, so the screen shows whatever the
        // session holds at the time of the call.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            com.bumptech.glide.Glide.with(this)
                    .i()
                    .load(userInfo.getUserHeadUrl())
                    .g(CacheStrategy.PREFERRED)
                    .into(binding.ivAvatar);
            binding.tvUsername.setText(userInfo.getUserName());
            binding.tvNickname.setText(userInfo.getNickName());
            binding.tvUsername.setText(userInfo.getUserName());
            // A missing phone number shows "未绑定" in a different color from a bound one.
            if (!TextUtils.isEmpty(userInfo.getBindPhoneNum())) {
                binding.tvPhone.setText(userInfo.getBindPhoneNum());
                binding.tvPhone.setTextColor(getResources().getColor(R.color.common_w2));
            } else {
                binding.tvPhone.setText("未绑定");
                binding.tvPhone.setTextColor(getResources().getColor(R.color.common_c2));
            }
            if (userInfo.getIsIdentityReg() == 1) {
                binding.tvIdentity.setText("已实名");
                // A verified identity disables its row, so tapping it no longer opens the identity
                // screen.
                binding.layoutIdentity.setEnabled(false);
                binding.tvIdentity.setTextColor(getResources().getColor(R.color.common_w2));
            } else {
                binding.tvIdentity.setText("未实名");
                binding.tvIdentity.setTextColor(getResources().getColor(R.color.common_c2));
            }
        }
    }

    @Override
    protected View createContentView() {
        binding = UserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onUserInfoUpdated() {
        bindUserInfo();
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void onAvatarChanged(String s) {
        // The image is only loaded while the activity is valid, but the broadcast below is sent
        // either way.
        if (AppUtils.isActivityValid(this)) {
            com.bumptech.glide.Glide.with(this)
                    .i()
                    .load(s)
                    .into(binding.ivAvatar);
        }
        // Receivers registered for this action are told the user info changed, so they can refresh
        // what they show.
        final Intent data = new Intent("com.norvatro.android.ACTION_USERINFO_CHANGED");
        BroadcastUtils.sendBroadcast(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the picker, which is created in onCreate.
        avatarPicker.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = null;
        // Avatar, nickname and logout act directly and return. The other rows only choose an
        // intent, which is started at the end.
        if (id == R.id.app_layout_userhead) {
            // 选择头像
            avatarPicker.pickAvatar();
            return;
        } else if (id == R.id.app_layout_nickname) {
            showNicknameDialog();
            return;
        } else if (id == R.id.app_layout_bind_phone) {
            // With no bound phone in the session this opens the first-time binding screen,
            // otherwise the rebind screen.
            if (TextUtils.isEmpty(UserSession.getBindPhone())) {
                intent = new Intent(UserInfoActivity.this, BindPhoneActivity.class);
            } else {
                intent = new Intent(UserInfoActivity.this, ReBindPhoneActivity.class);
            }
        } else if (id == R.id.app_layout_identity) {
            intent = new Intent(UserInfoActivity.this, IdentityCollectNewActivity.class);
        } else if (id == R.id.app_layout_pwd) {
            // Login type 1 changes the password by phone, and any other type uses the regular
            // screen.
            if (UserSession.getLoginType() == 1) {
                intent = new Intent(UserInfoActivity.this, ModifyPwdByPhoneActivity.class);
            } else {
                intent = new Intent(UserInfoActivity.this, ModifyPwdActivity.class);
            }
        } else if (id == R.id.btn_logout) {
            // 退出登录
            UserSession.logout();
            AccountManager2.getInstance().logout(true);
            finish();
            return;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("个人资料");
        // Draws the session's current profile at once, before any presenter callback.
        bindUserInfo();
        presenter3 = new AvatarPresenter(this);
        // The picked image path goes straight to the avatar upload, and onAvatarChanged receives
        // the uploaded result.
        avatarPicker = new AvatarPicker(true, new AvatarPicker.Callback() {
            @Override
            public void onPicked(String imagePath) {
                presenter3.uploadAvatar(imagePath);
            }
        });
        binding.layoutUserHead.setOnClickListener(this);
        binding.layoutNickname.setOnClickListener(this);
        binding.layoutBindPhone.setOnClickListener(this);
        binding.layoutIdentity.setOnClickListener(this);
        binding.layoutPassword.setOnClickListener(this);
        binding.btnLogout.setOnClickListener(this);
    }
}
