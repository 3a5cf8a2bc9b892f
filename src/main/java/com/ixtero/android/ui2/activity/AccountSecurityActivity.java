/*
 * Shows the account and security page: the avatar, user name and nickname, a masked bound phone
 * and a masked real name, all read from UserSession. Its rows open the nickname, password,
 * phone-binding, identity and account-cancellation screens. Picking an avatar goes through
 * ImageUploader, and an AvatarPresenter uploads the selected path. A successful upload is
 * announced with a user-info-changed broadcast. UserInfoPresenter's refreshUserInfo callback
 * redraws the fields through refreshInfo.
 */
package com.ixtero.android.ui2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui.activity.AccountCancellationActivity;
import com.ixtero.android.ui.activity.BindPhoneActivity;
import com.ixtero.android.ui.activity.ModifyPwdActivity;
import com.ixtero.android.ui.activity.ModifyPwdByPhoneActivity;
import com.ixtero.android.ui.activity.ReBindPhoneActivity;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;
import com.ixtero.framework.base.BaseApplication;

import app.config.ServerConfig;
import app.config.UserSession;
import app.binding.AccountSecurityBinding;
import app.dialog.ImageUploader;
import app.dialog.JumpHelper;
import app.presenter.AvatarPresenter;
import app.presenter.UserInfoPresenter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import util.BroadcastUtils;
import util.DimenUtils;
import util.DrawableUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 账号与安全
 */
public class AccountSecurityActivity extends BaseBindingTitleActivity<AccountSecurityBinding, UserInfoPresenter> implements View.OnClickListener, UserInfoPresenter.UserInfoView, AvatarPresenter.AvatarView {
    /**
     * Created in initViews and used by the avatar row's click and by activity results.
     */
    private ImageUploader imagePicker;
    private AvatarPresenter nicknameUpdater;

    /**
     * Replaces every character but the last with a star, so a three-character name becomes two
     * stars plus its last character. A single character stays as it is, and null or empty gives an
     * empty string.
     */
    private String maskLastChar(String str){
        String maskStr = "";
        if(!TextUtils.isEmpty(str)){
            maskStr = repeatStars(str.length() - 1) + str.charAt(str.length() - 1);
        }
        return maskStr;
    }

    /**
     * Keeps the first 3 and the last 4 characters and stars out the middle: a made-up 12345678901
     * becomes 123****8901, and an 8-character number gets one star. The tail is kept only for
     * lengths over 7, so lengths 4 to 7 give just the first 3 characters. A length of 3 or less
     * gives an empty string.
     */
    private String maskPhone(String phone){
        String maskPhone = "";
        if(!TextUtils.isEmpty(phone)){
            StringBuilder sb = new StringBuilder();
            if(phone.length() > 3){
                sb.append(phone.substring(0, 3));
            }
            String str = null;
            if(phone.length() > 7){
                str = phone.substring(phone.length() - 4);
            }
            if(!TextUtils.isEmpty(str)) {
                // The star count is the number of characters between the 3-character prefix and
                // the 4-character tail.
                sb.append(repeatStars(phone.length() - sb.toString().length() - str.length()));
                sb.append(str);
            }
            maskPhone = sb.toString();
        }
        return maskPhone;
    }

    /**
     * A count of zero or less gives an empty string.
     */
    private String repeatStars(int count){
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<count;i++){
            sb.append("*");
        }
        return sb.toString();
    }

    private void refreshInfo(){
        // DATA caches the downloaded source rather than the transformed result. The image is
        // center-cropped before its corners are rounded by 17.5dp.
        Glide.with(BaseApplication.getInstance()).load(UserSession.getUserHeadUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(new CenterCrop(), new RoundedCorners(DimenUtils.dp2px(17.5f)))
                .into(binding.ivAvatar);

        binding.tvUsername.setText(UserSession.getUserName() != null ? UserSession.getUserName() : "");
        binding.tvNickname.setText(UserSession.getNickName() != null ? UserSession.getNickName() : "");
        if(!TextUtils.isEmpty(UserSession.getBindPhone())) {
            binding.tvPhone.setText(maskPhone(UserSession.getBindPhone()));
        }else{
            binding.tvPhone.setText("未绑定");
        }
        // Only the value 1 counts as verified; any other value shows the not-verified label.
        if(UserSession.getIdentityRegistered() == 1){
            binding.tvIdentity.setText(maskLastChar(UserSession.getCardName()));
        }else{
            binding.tvIdentity.setText("未实名");
        }
    }

    private void initViews(){
        setTitleText("账号与安全");
        binding.llAccount.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_white), DimenUtils.dp2px(10)));
        binding.llSecurity.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_white), DimenUtils.dp2px(10)));
        binding.clAccountCancellation.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_white), DimenUtils.dp2px(22)));
        binding.llAccount.setDividerDrawable(DrawableUtils.createDivider(getResources().getColor(R.color.common_g1), DimenUtils.dp2px(0.5f)));
        binding.llSecurity.setDividerDrawable(DrawableUtils.createDivider(getResources().getColor(R.color.common_g1), DimenUtils.dp2px(0.5f)));
        binding.clHeadPortrait.setOnClickListener(this);
        binding.clNickname.setOnClickListener(this);
        binding.clPwd.setOnClickListener(this);
        binding.clBind.setOnClickListener(this);
        binding.clIdentityCollect.setOnClickListener(this);
        binding.clAccountCancellation.setOnClickListener(this);
        // The cancellation row is shown only when the server flag equals 1.
        binding.clAccountCancellation.setVisibility(ServerConfig.cancelAccountState == 1 ? View.VISIBLE : View.GONE);

        nicknameUpdater = new AvatarPresenter(this);
        // A selected image is uploaded only while the activity is alive, so a selection delivered
        // after that is dropped.
        imagePicker = new ImageUploader(true, new ImageUploader.ImageUploadCallback() {
            @Override
            public void onImageSelected(String path) {
                if(isActivityAlive()) {
                    nicknameUpdater.uploadAvatar(path);
                }
            }
        });
        refreshInfo();
    }

    @Override
    public void refreshUserInfo() {
        if(isActivityAlive()) {
            refreshInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is passed on to the image picker, the only handler of results in
        // this activity.
        if(imagePicker != null){
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the avatar presenter that initViews created.
        if(nicknameUpdater != null){
            nicknameUpdater.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cl_head_portrait:
                if(imagePicker != null){
                    imagePicker.pickImage();
                }
                break;
            case R.id.cl_nickname:
                JumpHelper.openModifyNickname();
                break;
            case R.id.cl_pwd:
                Intent it;
                // Phone-login accounts change the password through the phone screen; other login
                // types use the plain password screen.
                if(UserSession.getLoginType() == UserInfo.LOGIN_TYPE_PHONE) {
                    it = new Intent(this, ModifyPwdByPhoneActivity.class);
                }
                else {
                    it = new Intent(this, ModifyPwdActivity.class);
                }
                startActivity(it);
                break;
            case R.id.cl_bind:
                // With no bound phone the binding screen opens; with one, the rebinding screen
                // opens.
                if (TextUtils.isEmpty(UserSession.getBindPhone())) {
                    startActivity(new Intent(this, BindPhoneActivity.class));
                } else {
                    startActivity(new Intent(this, ReBindPhoneActivity.class));
                }
                break;
            case R.id.cl_identity_collect:
                JumpHelper.openIdentityCollect();
                break;
            case R.id.cl_account_cancellation://注销账号
                startActivity(new Intent(this, AccountCancellationActivity.class));
                break;

        }
    }

    @Override
    public void onAvatarUpdated(String imageUrl) {
        if(isActivityAlive()) {
            // Only a broadcast is sent here; the fields on this page are redrawn when
            // refreshUserInfo is called.
            BroadcastUtils.send(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
        }
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected AccountSecurityBinding createBinding() {
        return AccountSecurityBinding.inflate(getLayoutInflater());
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }
}
