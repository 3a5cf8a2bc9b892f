/*
 * Drives the user profile tab: the header (avatar, name, balance), gift and coupon counts, a
 * service list, a month-card icon and navigation buttons. createContentView must run first,
 * because it assigns the binding every other method uses. MinePresenter supplies data through
 * showMineInfo, which also stops the pull-to-refresh spinner and then redraws the header from
 * UserSession. Header contents depend on login state, so refreshUserHeader is called again on view
 * creation, user changes and each info load.
 */
package app.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.banma.android.R;
import com.bumptech.glide.Glide;
import com.ixtero.android.data.entity.MineInfo;
import com.ixtero.android.data.entity.SdkGlobalConfigInfo;
import com.ixtero.framework.base.BaseApplication;

import app.binding.HomeMineBindingBase;
import callback.ResultCallback;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.dialog.SdkConfigManager;
import imagecache.ImageOptions;
import app.base.BaseFragment;
import app.presenter.MinePresenter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import util.DimenUtils;
import util.DrawableUtils;

public class MineFragment extends BaseFragment<MinePresenter> implements MinePresenter.MineView,
        View.OnClickListener {
    private HomeMineBindingBase binding;

    /**
     * Logged out, it shows placeholder name and zero balance at once; the avatar comes later from
     * the SDK config. Logged in, it loads the session avatar and shows the nickname, or the user
     * name when the nickname is empty, plus the formatted coin balance.
     */
    private void refreshUserHeader() {
        if (!UserSession.isLoggedIn()) {
            // The request is tagged with this fragment's hashCode. The callback checks login
            // again, because the user may have signed in before the config arrived and the session
            // avatar must not be overwritten.
            SdkConfigManager.getInstance().requestConfig(String.valueOf(this.hashCode()), new ResultCallback<SdkGlobalConfigInfo>() {
                @Override
                public void onResult(SdkGlobalConfigInfo configInfo) {
                    if(!UserSession.isLoggedIn()){
                        if (configInfo != null && configInfo.getBrandInfo() != null && !TextUtils.isEmpty(configInfo.getBrandInfo().getUnLoginAvatar())) {
                            Glide.with(BaseApplication.getAppContext())
                                    .load(configInfo.getBrandInfo().getUnLoginAvatar())
                                    .diskCacheStrategy(ImageOptions.avatarOptions)
                                    .transform(new CenterCrop(), new RoundedCorners(DimenUtils.dpToPx(32.5f)))
                                    .into(binding.avatarView);
                        } else {
                            // With no configured avatar, any pending Glide load into the view is
                            // cancelled before a flat gray rounded background is set. Otherwise a
                            // late load could replace the gray placeholder.
                            Glide.with(BaseApplication.getAppContext()).clear(binding.avatarView);
                            binding.avatarView.setImageDrawable(null);
                            binding.avatarView.setBackground(DrawableUtils.createRoundedDrawable(Color.parseColor("#f4f4f4"),DimenUtils.dpToPx(32.5f)));
                        }
                    }
                }
            });
            binding.nicknameView.setText("立即登录，畅享福利");
            binding.coinView.setText("0");
        } else {
            Glide.with(BaseApplication.getAppContext())
                    .load(UserSession.getUserHeadUrl())
                    .diskCacheStrategy(ImageOptions.avatarOptions)
                    .transform(new CenterCrop(), new RoundedCorners((DimenUtils.dpToPx(32.5f))))
                    .into(binding.avatarView);
            String nickName=TextUtils.isEmpty(UserSession.getNickName())?UserSession.getUserName():UserSession.getNickName();
            binding.nicknameView.setText(nickName);
            binding.coinView.setText(String.format("¥%s", UserSession.getFormattedCoin()));
        }
    }

    /**
     * The spinner colors, refresh action, button backgrounds and click routing are all set up
     * here. Every click goes to this fragment's onClick, which dispatches on view id.
     */
    private void initListeners() {
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // A pull reloads the profile and the settings; showMineInfo stops the spinner once the
        // profile result comes back.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadMineInfo();
                presenter.loadSettings();
            }
        });
        binding.loginButton.setBackground(DrawableUtils.strokedRoundedDrawable(getResources().getColor(R.color.common_transparent),DimenUtils.dpToPx(32.5f),
                DimenUtils.dpToPx(2), getResources().getColor(R.color.common_white)));
        binding.serviceList.setBackground(DrawableUtils.createRoundedDrawable(getResources().getColor(R.color.common_white), DimenUtils.dpToPx(10)));
        binding.headerView.setClickListener(this);
        binding.couponLayout.setOnClickListener(this);
        binding.giftLayout.setOnClickListener(this);
        binding.userInfoLayout.setOnClickListener(this);
        binding.walletLayout.setOnClickListener(this);
        binding.notificationIcon.setOnClickListener(this);
        binding.settingIcon.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set before data requests, so the refresh layout is fully set up when the
        // first result reaches showMineInfo.
        initListeners();
        refreshUserHeader();
        presenter.loadMineInfo();
    }

    @Override
    public void onUserInfoChanged() {
        if (DimenUtils.isFragmentActive(this)) {
            refreshUserHeader();
        }
    }

    @Override
    protected View createContentView() {
        // Assigns the binding field as a side effect. Every later method reads binding without a
        // null check, so nothing may touch it before this runs.
        return (binding = HomeMineBindingBase.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public void showMineInfo(MineInfo info) {
        // A null info resets the counts to 0 and hides the service list and month-card icon, so
        // values from an earlier load do not remain.
        if (DimenUtils.isFragmentActive(this)) {
            binding.refreshLayout.setRefreshing(false);
            if (info != null) {
                binding.giftCountView.setText(String.valueOf(info.getGiftNum()));
                binding.couponCountView.setText(String.valueOf(info.getCouponNum()));
                if (info.getMyServiceList() != null && info.getMyServiceList().size() > 0) {
                    binding.serviceList.setDatas(info.getMyServiceList());
                    binding.serviceList.setVisibility(View.VISIBLE);
                } else {
                    binding.serviceList.setVisibility(View.GONE);
                }
                // The month-card icon appears only for logged-in users, with a click only when a
                // jump target exists. Passing null clears a listener left from an earlier result.
                if(UserSession.isLoggedIn()){
                    binding.monthCardIcon.setVisibility(View.VISIBLE);
                    binding.monthCardIcon.setImageResource(info.getIsMonthCard()==1 ?R.drawable.app_ic_is_month_card:R.drawable.app_ic_is_not_month_card);
                    binding.monthCardIcon.setOnClickListener(info.getMonthActObj()!=null ? new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpHelper.dispatchJumpSimple(info.getMonthActObj());
                        }
                    }:null );
                }else{
                    binding.monthCardIcon.setVisibility(View.GONE);
                    binding.monthCardIcon.setOnClickListener(null);
                }
            } else {
                binding.giftCountView.setText("0");
                binding.couponCountView.setText("0");
                binding.serviceList.setVisibility(View.GONE);
                binding.monthCardIcon.setVisibility(View.GONE);
                binding.monthCardIcon.setOnClickListener(null);
            }
            // The header is redrawn after each result, so it matches the current session even if
            // the login changed during the request.
            refreshUserHeader();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, so these cases must match the ids of the views registered in
        // initListeners.
        switch (v.getId()) {
            case R.id.cl_user_info:
                if (UserSession.isLoggedIn()) {
                    JumpHelper.openAccountSecurity();
                } else {
                    JumpHelper.promptLogin();
                }
                break;
            case R.id.cl_wallet:
                JumpHelper.openCharge();
                break;
            case R.id.cl_coupon:
                JumpHelper.openMyCoupon(0);
                break;
            case R.id.cl_gift:
                JumpHelper.openMyGift();
                break;
            case R.id.iv_notification:
                // Messages require login: logged-out taps show a toast and the login prompt, then
                // return without opening the message screen.
                if (!UserSession.isLoggedIn()) {
                    showToast("请先登录");
                    JumpHelper.promptLogin();
                    return;
                }
                JumpHelper.openMyMsg();
                break;
            case R.id.iv_setting:
                JumpHelper.openSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (UserSession.isLoggedIn() && presenter != null) {
            presenter.loadMineInfo();
        }
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }
}
