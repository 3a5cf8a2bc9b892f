/*
 * Customer service screen that shows phone, QQ group, enterprise WeChat and WeChat QR details from
 * the shared ServerConfig.serviceInfo. If nothing is cached yet, it loads that info through
 * ServerConfigPresenter. The presenter reports through onRequestStart and onRequestDone, which
 * drive the loading overlay and then fill the views. One click handler dispatches by view id to
 * call, copy, join, open or save actions, and it reads the current ServerConfig.serviceInfo at
 * click time.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import support.OnlineServiceHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.ServiceInfo;

import app.config.ServerConfig;
import app.config.StoragePaths;
import app.config.UserSession;

import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;

import util.ApkUtil;
import util.ImageUtils;
import util.ToastUtils;

import util.DimenUtils;

import app.binding.ServiceCenterBinding;

import app.presenter.ServerConfigPresenter;

public class ServiceCenterActivity extends BaseTitleActivity<ServerConfigPresenter>
        implements ServerConfigPresenter.ServerConfigView, View.OnClickListener {

    /**
     * Set in createContentView; initViews and every handler read it, so they must run after that.
     */
    ServiceCenterBinding binding;

    /**
     * Loading and error overlay over contentLayout, built in initViews; the presenter callbacks
     * need it to exist already.
     */
    private LoadingHelper statusView;


    private void initViews() {
        statusView = new LoadingHelper(binding.contentLayout);

        // Shows the online-service row only when the helper reports it enabled.
        binding.onlineServiceLayout.setVisibility(OnlineServiceHelper.getInstance().isEnabled() ? View.VISIBLE : View.GONE);

        // Cached config is shown at once without a request; otherwise the presenter fetches it and
        // onRequestDone fills the views.
        if (ServerConfig.serviceInfo != null) {
            showServiceInfo(ServerConfig.serviceInfo);
        } else {
            // statusView is already built above, so the presenter's onRequestStart callback can
            // show it.
            presenter.loadConfig();
        }

        binding.btnCallPhone.setOnClickListener(this);
        binding.btnCompanyWechat.setOnClickListener(this);
        binding.btnCopyWechat.setOnClickListener(this);
        binding.btnJoinQq.setOnClickListener(this);
        binding.btnSaveQrcode.setOnClickListener(this);

        binding.faqLayout.setOnClickListener(this);
        binding.feedbackLayout.setOnClickListener(this);
        // When the service is disabled, the row gets a null listener, so its id never reaches
        // onClick.
        binding.onlineServiceLayout.setOnClickListener(OnlineServiceHelper.getInstance().isEnabled() ? this : null);
    }

    /**
     * Saves the rendered QR image, first into the gallery through MediaStore and, if that returns
     * no URI, as a JPEG under StoragePaths.imageDir named with the user id.
     */
    private void saveQrcode() {
        final String userId = UserSession.getUserId();
        // Discards any stale cache before rebuilding, so the bitmap matches what the ImageView
        // draws now.
        binding.qrcodeImage.destroyDrawingCache();
        binding.qrcodeImage.setDrawingCacheEnabled(true);
        binding.qrcodeImage.buildDrawingCache();
        final Bitmap bitmap = binding.qrcodeImage.getDrawingCache();

        final String imgUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                "qrcode_" + userId, "wechat customer qrcode:" + userId);
        if (!TextUtils.isEmpty(imgUrl)) {
            // Asks the media scanner to index the new entry so gallery apps list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imgUrl)));
            ToastUtils.show("已保存微信二维码到相册");
            return;
        }

        // the media store insert failed, so write the image file directly
        final String filePath = StoragePaths.imageDir + "WechatQrcode_" + userId + ".jpg";
        ApkUtil.ensureParentDir(filePath);
        if (ImageUtils.saveBitmap(bitmap, filePath, Bitmap.CompressFormat.JPEG)) {
            ToastUtils.show("已保存微信二维码保存到:" + filePath);
        } else {
            ToastUtils.show("保存失败，请重试");
        }
    }

    /**
     * Copies ServiceInfo fields into the views; null input leaves them untouched. The QQ group row
     * is hidden when the group is empty.
     */
    private void showServiceInfo(final ServiceInfo serviceInfo) {

        if (serviceInfo != null) {
            binding.phoneOnlineText.setText(serviceInfo.getPhoneOnline());
            binding.phoneTipText.setText(serviceInfo.getPhoneTip());
            binding.phoneText.setText(serviceInfo.getPhone());

            binding.qqGroupLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getQqGroup()) ? View.GONE : View.VISIBLE);
            binding.qqGroupTipText.setText("" + serviceInfo.getQqGroupTip());
            binding.qqGroupText.setText("" + serviceInfo.getQqGroup());

            binding.qiWeiNameText.setText(serviceInfo.getQiWeiName());

            final String wxUrl = serviceInfo.getWxUrl();
            // WeChat is shown only with an http(s) QR URL and a WeChat id; for example, an empty
            // wechat hides the whole block and skips the Glide load.
            final boolean wxVisible = !TextUtils.isEmpty(wxUrl)
                    && wxUrl.startsWith("http")
                    && !TextUtils.isEmpty(serviceInfo.getWechat());
            binding.wechatLayout.setVisibility(wxVisible ? View.VISIBLE : View.GONE);
            if (wxVisible) {
                // RESOURCE keeps the decoded, center-cropped result on disk; the placeholder stays
                // until the QR arrives, and saveQrcode captures whichever one is shown.
                Glide.with(this)
                        .load(wxUrl)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.app_img_default_icon)
                        .centerCrop()
                        .into(binding.qrcodeImage);
                binding.wechatTipText.setText(serviceInfo.getWechatTip());
                binding.wechatText.setText(serviceInfo.getWechat());
            }

        }

    }

    /**
     * Judges the outcome only by whether ServerConfig.serviceInfo is now set; while it is still
     * null, the error view offers a tap that reloads through the presenter.
     */
    @Override
    public void onRequestDone() {
        if (ServerConfig.serviceInfo == null) {
            statusView.showError("加载失败，请点击屏幕重试", this::onRetryClick);
        } else {
            statusView.hide();
            ServiceInfo serviceInfo = ServerConfig.serviceInfo;
            showServiceInfo(serviceInfo);
        }
    }

    private void onRetryClick(View view) {
        presenter.loadConfig();
    }

    @Override
    public void onRequestStart() {
        statusView.show("正在加载中...");
    }


    /**
     * Hands the inflated root to the base activity and keeps the binding for view access.
     */
    @Override
    protected View createContentView() {
        binding = ServiceCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews runs after super.onCreate because it needs binding and presenter, which this
        // class only supplies through createContentView and createPresenter.
        super.onCreate(savedInstanceState);
        setTitleText("客服中心");
        initViews();
    }

    @Override
    public ServerConfigPresenter createPresenter() {
        return new ServerConfigPresenter(this);
    }

    @Override
    public void onClick(final View v) {

        // Read at click time; the call, copy and QQ actions do nothing while it is null.
        final ServiceInfo serviceInfo = ServerConfig.serviceInfo;
        switch (v.getId()) {

            case R.id.layout_online_customer_service: {
                OnlineServiceHelper.getInstance().openChat();
                break;
            }

            case R.id.btn_call_service_phone : {
                if (null != serviceInfo) {
                    DimenUtils.callPhone(serviceInfo.getPhone());
                }
                break;
            }

            case R.id.layout_feedback : {
                JumpHelper.openFeedback();
                break;
            }

            case R.id.layout_faq: {
                JumpHelper.openServiceFaq();
                break;
            }

            case R.id.btn_company_service_wechat: {
                // Any exception while parsing the URI or starting the view intent, such as no app
                // to handle it, is printed and the click is ignored.
                try {

                    Uri uri = Uri.parse(serviceInfo.getQiWeiUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case R.id.btn_copy_wechat_info: {
                if (null != serviceInfo) {
                    DimenUtils.copyText(serviceInfo.getWechat());
                    // The toast appears only after the copy call, and only when info exists.
                    ToastUtils.show("已复制微信号码");
                }
                break;
            }

            case R.id.btn_join_qq_group: {
                if (null != serviceInfo) {
                    DimenUtils.joinQqGroup(serviceInfo.getQqGroupKey(), serviceInfo.getQqGroup());
                }
                break;
            }

            case R.id.btn_save_wechat_qrcode_img: {
                saveQrcode();
                break;
            }

        }
    }
}
