/*
 * Shows a customer-service screen built from one ServiceInfo configuration. onCreate calls
 * initViews, which styles the header, body and dividers and sets up the list and its adapter. It
 * then binds the cached ServerConfig.serviceInfo at once, or asks the presenter to load it; the
 * presenter callbacks show a loader, then either an error with retry or the bound data.
 * bindServiceInfo turns the flat config into at most five list items of distinct subclasses, and
 * onItemClick dispatches on that subclass: a QR dialog, copying a WeChat ID, a QQ chat, joining a
 * QQ group or a phone call. Tapping the QR image in the dialog saves a snapshot of it to the
 * gallery, or to a file if that fails.
 */
package com.ixtero.android.ui2.activity;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.Glide;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.ComplaintPhoneServiceInfo;
import com.ixtero.android.data.entity.OtherPlatformServiceInfo;
import com.ixtero.android.data.entity.QQGroupServiceInfo;
import com.ixtero.android.data.entity.QQServiceInfo;
import com.ixtero.android.data.entity.QyWechatServiceInfo;
import com.ixtero.android.data.entity.ServiceInfo;
import com.ixtero.android.data.entity.WechatServiceInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;
import com.ixtero.framework.base.BaseApplication;

import app.adapter.PlatformServiceAdapter;
import callback.ResultCallback;
import app.config.ServerConfig;
import app.config.StoragePaths;
import app.config.UserSession;
import app.binding.ServiceCenterBinding;
import app.binding.ServiceQrDialogBinding;
import app.dialog2.CustomDialog;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.presenter.ServerConfigPresenter;

import util.ApkUtil;
import util.ImageUtils;

import util.DimenUtils;
import util.DrawableUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * The binding and presenter fields used throughout are inherited, not declared here; createBinding
 * and createPresenter supply their types.
 */
public class ServiceCenter2Activity extends BaseBindingTitleActivity<ServiceCenterBinding, ServerConfigPresenter> implements ServerConfigPresenter.ServerConfigView, BaseListAdapter.OnItemClickListener<OtherPlatformServiceInfo> {
	/**
	 * Created in initViews over the scroll content; the presenter callbacks use it to switch
	 * between loading, error and content states.
	 */
	private LoadingHelper statusView;
	/**
	 * Created in initViews before any bind, because bindServiceInfo pushes new data into it.
	 */
	private PlatformServiceAdapter serviceAdapter;

	/**
	 * Snapshots the tapped view through its drawing cache and inserts the bitmap into MediaStore.
	 * For user ID 42 the gallery title is qrcode_42, and the fallback file is WechatQrcode_42.jpg
	 * under StoragePaths.imageDir.
	 */
	private void saveQrCodeImage(View view) {
		String userId = UserSession.getUserId();
		//保存二维码图片到相册
		view.destroyDrawingCache();//避免之前的view做过缓存，导致本次获取的bmp还是上一次的图片
		view.setDrawingCacheEnabled(true);//启动缓存
		view.buildDrawingCache();//根据缓存获得位图
		Bitmap bmp = view.getDrawingCache();//拿到位图
		// insertImage returns null on failure, which TextUtils.isEmpty also catches, sending
		// control to the file fallback.
		String url = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "qrcode_" + userId, "wechat customer qrcode:" + userId);
		if (TextUtils.isEmpty(url)) {
			//保存到相册失败，保存到sdcard目录
			String imgPath = StoragePaths.imageDir + "WechatQrcode_" + userId + ".jpg";
			ApkUtil.prepareFile(imgPath);
			boolean result = ImageUtils.saveBitmap(bmp, imgPath, Bitmap.CompressFormat.JPEG);
			if (result) {
				showToast("已保存二维码图片到:" + imgPath);
			} else {
				showToast("保存失败，请重试");
			}
		} else {
			// Asks the media scanner to index the new gallery entry so it appears in gallery apps.
			sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(url)));
			showToast("已保存二维码图片到相册");
		}
	}

	/**
	 * The dialog cannot be cancelled by back or by touching outside, so the close icon is the only
	 * way out. Its width is the screen width minus dp(70), centred on both axes.
	 */
	private void showQrCodeDialog(OtherPlatformServiceInfo otherPlatformServiceInfo) {
		new CustomDialog.GeneralDialogBuilder<ServiceQrDialogBinding>()
				.setContentView(ServiceQrDialogBinding.inflate(getLayoutInflater()))
				.setStyle(R.style.AppTheme_GeneralDialog)
				.setWidth(DimenUtils.getScreenSize()[0] - DimenUtils.dp(70.0F))
				.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
				.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.setOnBindListener(new CustomDialog.OnDialogBindListener<ServiceQrDialogBinding>() {
					@Override
					public void onBind(DialogInterface dialog, ServiceQrDialogBinding viewBinding) {
						int radius = DimenUtils.dp(12.0F);
						GradientDrawable drawable = DrawableUtils.roundRect(getResources().getColor(R.color.common_white), radius);
						viewBinding.getRoot().setBackground(drawable);
						// Both QR views stay hidden until Glide delivers the image, so a failed or
						// empty-URL load leaves no empty frame.
						viewBinding.ivQrCode.setVisibility(View.GONE);
						viewBinding.qrContainer.setVisibility(View.GONE);
						// A non-zero platform drawable ID wins; otherwise the head-portrait URL is
						// used, and null falls back to an empty string.
						Glide.with(BaseApplication.getInstance())
								.load(otherPlatformServiceInfo.getPlatformResId() != 0 ? otherPlatformServiceInfo.getPlatformResId() : otherPlatformServiceInfo.getHeadPortrait() != null ? otherPlatformServiceInfo.getHeadPortrait() : "")
								.diskCacheStrategy(DiskCacheStrategy.DATA)
								.into(viewBinding.ivHead);
						Glide.with(BaseApplication.getInstance())
								.load(otherPlatformServiceInfo.getExtra() != null ? otherPlatformServiceInfo.getExtra() : "")
								.into(new CustomTarget<Drawable>() {
									@Override
									public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
										// The request is tied to the application context, not the
										// activity, so it can finish after the activity has gone;
										// this guard stops it touching dead views.
										if (!isActivityAlive())
											return;
										viewBinding.ivQrCode.setVisibility(View.VISIBLE);
										viewBinding.ivQrCode.setImageDrawable(resource);
										viewBinding.qrContainer.setVisibility(View.VISIBLE);
									}

									@Override
									public void onLoadCleared(Drawable placeholder) {
									}
								});
						// An empty title hides the name row instead of showing a blank line.
						String name = otherPlatformServiceInfo.getTitle();
						if (TextUtils.isEmpty(name)) {
							viewBinding.tvName.setVisibility(View.GONE);
						} else {
							viewBinding.tvName.setText(name);
							viewBinding.tvName.setVisibility(View.VISIBLE);
						}
					}
				})
				.setClickIds(R.id.iv_close, R.id.iv_qr_code)
				.setOnDialogDismissListener(new CustomDialog.OnDialogDismissListener() {
					@Override
					public void onDialogDismiss(View view, DialogInterface dialog) {
						int id = view.getId();
						if (id == R.id.iv_close) {
							dialog.dismiss();
						} else if (id == R.id.iv_qr_code) {
							//保存二维码到相册
							saveQrCodeImage(view);
						}
					}
				})
				.create(this)
				.show();
	}

	/**
	 * Null texts become empty strings, and each header or footer part is hidden when its source
	 * value is empty. List items follow a fixed order: enterprise WeChat, WeChat, QQ, QQ group,
	 * complaint phone. Extra holds each item's action payload: QR image URL, WeChat ID, QQ number,
	 * group key or phone number.
	 */
	private void bindServiceInfo(ServiceInfo serviceInfo) {
		//头尾，标题相关
		binding.tvItem3.setText(serviceInfo.getNewOnline() != null ? serviceInfo.getNewOnline() : "");//客服在线时间3
		binding.tvTitle.setText(serviceInfo.getNewOnline2() != null ? serviceInfo.getNewOnline2() : "");//客服在线时间2
		// The label prefix means the text is never empty, so visibility is decided from the raw
		// value on the line below.
		binding.tvItem2.setText(String.format("电话客服在线时间：%s", serviceInfo.getNewPhoneOnline() != null ? serviceInfo.getNewPhoneOnline() : ""));//客服在线时间，电话客服部分
		binding.clFooter.setVisibility(TextUtils.isEmpty(serviceInfo.getNewOnline()) ? View.GONE : View.VISIBLE);
		binding.clTitle.setVisibility(TextUtils.isEmpty(serviceInfo.getNewOnline2()) ? View.GONE : View.VISIBLE);
		binding.tvItem2.setVisibility(TextUtils.isEmpty(serviceInfo.getNewPhoneOnline()) ? View.GONE : View.VISIBLE);
		//列表部分
		List<OtherPlatformServiceInfo> dataList = new ArrayList<>();
		//企业微信
		if (!TextUtils.isEmpty(serviceInfo.getQiWeiName()) && !TextUtils.isEmpty(serviceInfo.getQiWeiQrCode()) && !TextUtils.isEmpty(serviceInfo.getQiWeiHeadPortrait())) {
			OtherPlatformServiceInfo item = new QyWechatServiceInfo();
			item.setHeadPortrait(serviceInfo.getQiWeiHeadPortrait());
			item.setTitle(serviceInfo.getQiWeiName());
			item.setExtra(serviceInfo.getQiWeiQrCode());
			item.setGuideTip(serviceInfo.getQiWeiGuideTip());
			dataList.add(item);
		}
		//微信客服
		if (!TextUtils.isEmpty(serviceInfo.getWechat())) {
			OtherPlatformServiceInfo item = new WechatServiceInfo();
			item.setTitle("微信客服");
			item.setPlatformResId(R.drawable.app_ic_other_platform_service_wechat2);
			item.setExtra(serviceInfo.getWechat());
			dataList.add(item);
		}
		//qq客服QQ
		if (!TextUtils.isEmpty(serviceInfo.getQq())) {
			OtherPlatformServiceInfo item = new QQServiceInfo();
			item.setTitle("qq在线客服");
			item.setSubtitle(serviceInfo.getQq());
			item.setPlatformResId(R.drawable.app_ic_other_platform_service_qq2);
			item.setExtra(serviceInfo.getQq());
			dataList.add(item);
		}
		//玩家QQ交流群
		if (!TextUtils.isEmpty(serviceInfo.getQqGroup()) && !TextUtils.isEmpty(serviceInfo.getQqGroupKey())) {
			OtherPlatformServiceInfo item = new QQGroupServiceInfo();
			item.setTitle("玩家QQ交流群");
			item.setSubtitle(serviceInfo.getQqGroup());
			item.setPlatformResId(R.drawable.app_ic_service_center_qq_group2);
			item.setExtra(serviceInfo.getQqGroupKey());
			dataList.add(item);
		}
		//投诉电话
		if (!TextUtils.isEmpty(serviceInfo.getPhone())) {
			OtherPlatformServiceInfo item = new ComplaintPhoneServiceInfo();
			item.setTitle("投诉电话");
			item.setSubtitle(serviceInfo.getPhone());
			item.setPlatformResId(R.drawable.app_ic_service_center_complaint2);
			item.setExtra(serviceInfo.getPhone());
			dataList.add(item);
		}
		// With an empty list, setNewData is skipped, so the adapter keeps its old items but the
		// list is hidden.
		if (dataList.size() > 0) {
			serviceAdapter.setNewData(dataList);
			binding.rvList.setVisibility(View.VISIBLE);
		} else {
			binding.rvList.setVisibility(View.GONE);
		}
	}


	/**
	 * statusView and serviceAdapter are built before the config is bound or requested, because
	 * both bindServiceInfo and the presenter callbacks use them.
	 */
	private void initViews() {
		setTitleText("客服中心");
		this.addTitleBarRightTextWithCallback("问题反馈", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpHelper.openFeedback();
			}
		}, new ResultCallback<View>() {
			// Receives the created right-hand title view so it can be restyled; views that are not
			// TextViews are left alone.
			@Override
			public void onResult(View result) {
				if (result instanceof TextView) {
					TextView textView = (TextView) result;
					textView.setTextColor(getResources().getColor(R.color.common_w5));
					textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
				}
			}
		});
		statusView = new LoadingHelper(binding.scrollContent);
		int roundDp = DimenUtils.dp(15.0F);
		// In GradientDrawable corner-radii order (x/y pairs clockwise from top-left), the header
		// rounds only its top corners and the body below rounds only its bottom ones, so the two
		// join into one card.
		float[] roundDps = new float[]{roundDp, roundDp, roundDp, roundDp, 0, 0, 0, 0};
		GradientDrawable drawable = DrawableUtils.roundRectCorners(getResources().getColor(R.color.color_FFD376), roundDps);
		binding.clHeader.setBackground(drawable);
		roundDps = new float[]{0, 0, 0, 0, roundDp, roundDp, roundDp, roundDp};
		drawable = DrawableUtils.roundRectCorners(getResources().getColor(R.color.common_white), roundDps);
		binding.clBody.setBackground(drawable);
		GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
		drawable = DrawableUtils.gradientDrawable(orientation, new int[]{getResources().getColor(R.color.color_FF9F48), getResources().getColor(R.color.color_FFD376)}, 0.0F);
		binding.viewDivider2.setBackground(drawable);
		drawable = DrawableUtils.gradientDrawable(orientation, new int[]{getResources().getColor(R.color.color_FF9F48), getResources().getColor(R.color.common_white)}, 0.0F);
		binding.viewDivider3.setBackground(drawable);
		drawable = DrawableUtils.roundRect(getResources().getColor(R.color.color_FF2828), DimenUtils.dp(10.0F));
		binding.tvItem4.setBackground(drawable);
		drawable = DrawableUtils.roundRect(getResources().getColor(R.color.color_44bdFF), DimenUtils.dp(10.0F));
		binding.tvSubtitle.setBackground(drawable);
		drawable = DrawableUtils.roundRect(getResources().getColor(R.color.color_FFF6E8), DimenUtils.dp(15.0F));
		binding.tvItem2.setBackground(drawable);
		binding.rvList.setLayoutManager(new LinearLayoutManager(this));
		binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
			private final int verticalSpacing = DimenUtils.dp(10.0F);
			private final int horizontalSpacing = DimenUtils.dp(13.0F);

			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				// Only the first item gets top spacing. With three items this gives 10dp above the
				// first, 10dp between items and 10dp after the last, plus 13dp on each side.
				int pos = parent.getChildLayoutPosition(view);
				if (pos == 0) {
					//第一个,顶部也间隔
					outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
				} else {
					outRect.set(horizontalSpacing, 0, horizontalSpacing, verticalSpacing);
				}
			}
		});
		serviceAdapter = new PlatformServiceAdapter();
		serviceAdapter.setOnItemClickListener(this);
		binding.rvList.setAdapter(serviceAdapter);
		// A cached config skips the network. Otherwise loadConfig drives onRequestStart and
		// onRequestDone.
		ServiceInfo serviceInfo = ServerConfig.serviceInfo;
		if (serviceInfo != null) {
			bindServiceInfo(serviceInfo);
		} else {
			presenter.loadConfig();
		}
	}

	@Override
	public void onItemClick(int position, OtherPlatformServiceInfo data) {
		if (!isActivityAlive())
			return;
		if (data instanceof QyWechatServiceInfo) {
			//企业微信
			showQrCodeDialog(data);
		} else if (data instanceof WechatServiceInfo) {
			//微信客服
			if (!TextUtils.isEmpty(data.getExtra())) {
				DimenUtils.copyText(data.getExtra());
				showToast("已复制微信号码");
			}
		} else if (data instanceof QQServiceInfo) {
			//qq客服
			if (!TextUtils.isEmpty(data.getExtra())) {
				// The QQ number is passed as both arguments.
				DimenUtils.openQqChat(data.getExtra(), data.getExtra());
			}
		} else if (data instanceof QQGroupServiceInfo) {
			//玩家QQ交流群
			if (!TextUtils.isEmpty(data.getExtra())) {
				// Joins with the group key and passes the group number shown as the subtitle.
				DimenUtils.joinQqGroup(data.getExtra(), data.getSubtitle());
			}
		} else if (data instanceof ComplaintPhoneServiceInfo) {
			//投诉电话
			if (!TextUtils.isEmpty(data.getExtra())) {
				DimenUtils.callPhone(data.getExtra());
			}
		}
	}

	@Override
	public void onRequestStart() {
		// Presenter callbacks can arrive after the activity has finished, so each one is guarded.
		if (!isActivityAlive())
			return;
		statusView.show();
	}

	@Override
	public void onRequestDone() {
		if (!isActivityAlive())
			return;
		// Success is judged only by whether ServerConfig.serviceInfo is now filled, not by any
		// result argument; null shows an error whose tap retries.
		ServiceInfo serviceInfo = ServerConfig.serviceInfo;
		if (serviceInfo == null) {
			statusView.showError("加载失败，请点击屏幕重试", this::onRetryClick);
		} else {
			statusView.hide();
			bindServiceInfo(serviceInfo);
		}
	}

	/**
	 * Retrying reruns the same load, so onRequestStart and onRequestDone fire again.
	 */
	private void onRetryClick(View view) {
		presenter.loadConfig();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	protected int getTitleBarBackground() {
		// The title bar and content share the same background colour, so the two areas look
		// continuous.
		return getResources().getColor(R.color.common_g1);
	}

	@Override
	protected int getContentBackground() {
		return getResources().getColor(R.color.common_g1);
	}

	@NonNull
	@Override
	protected ServiceCenterBinding createBinding() {
		return ServiceCenterBinding.inflate(getLayoutInflater());
	}

	@Override
	public ServerConfigPresenter createPresenter() {
		return new ServerConfigPresenter(this);
	}
}
