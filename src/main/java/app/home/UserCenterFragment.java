/*
 * Shows the role trading page: a header, an intro section with two bulleted tips, and cards for
 * selling and buying, with no presenter. onViewCreated calls setupViews, which styles the views
 * and sends clicks to this fragment's onClick. onClick opens the trade rules link, the sell page
 * after a login check, or the buy page.
 */
package app.home;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.banma.android.R;

import app.binding.UserCenterBinding;
import app.config.RemoteConfig;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.base.BaseFragment;
import mvp.BasePresenter;
import util.DimenUtils;
import util.DrawableUtils;
import util.ToastUtils;

public class UserCenterFragment extends BaseFragment<BasePresenter<?>> implements View.OnClickListener {

    private UserCenterBinding binding;

    @Override
    protected View createContentView() {
        binding = UserCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void setupViews() {
        float radius = DimenUtils.dp(10);
        // The first four values hold the radius and the last four hold 0. In the usual top-left,
        // top-right, bottom-right, bottom-left x and y order, only the top corners are rounded.
        float[] topRadius = new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f};
        binding.clHeader.setBackground(DrawableUtils.roundedCorners(getResources().getColor(R.color.color_FFFDDD), topRadius));
        binding.clIntroHeader.setBackground(DrawableUtils.roundedCorners(getResources().getColor(R.color.common_g1), topRadius));
        binding.clTransferGame.setBackground(DrawableUtils.roundedSolid(getResources().getColor(R.color.common_white), radius));
        binding.clRecycle.setBackground(DrawableUtils.roundedSolid(getResources().getColor(R.color.common_white), radius));
        binding.clSell.setBackground(DrawableUtils.roundedSolid(getResources().getColor(R.color.common_white), radius));
        binding.clBuy.setBackground(DrawableUtils.roundedSolid(getResources().getColor(R.color.common_white), radius));


        // A 6dp square with a 3dp corner radius makes a round dot. Both tips share this one
        // drawable as a bullet, and setSize supplies the intrinsic bounds that the compound
        // drawable call uses.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DimenUtils.dp(3));
        drawable.setColor(getResources().getColor(R.color.common_w5));
        drawable.setSize(DimenUtils.dp(6), DimenUtils.dp(6));

        binding.tvIntroTipFirst.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        binding.tvIntroTipFirst.setCompoundDrawablePadding(DimenUtils.dp(10));

        binding.tvIntroTipSecond.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        binding.tvIntroTipSecond.setCompoundDrawablePadding(DimenUtils.dp(10));

        binding.tvCheckIntro.setOnClickListener(this);
        binding.clSell.setOnClickListener(this);
        binding.clBuy.setOnClickListener(this);

        // The transfer and recycle cards get no click listener and are hidden.
        binding.clTransferGame.setVisibility(View.GONE);
        binding.clRecycle.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public BasePresenter<?> createPresenter() {
        // Returns null; the page uses no presenter.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_intro:
                JumpHelper.openUrlLink(RemoteConfig.tradeRuleUrl);
                break;
            case R.id.cl_sell:
                // Selling needs a logged-in user: otherwise the login prompt opens and a toast
                // asks the user to log in. Buying opens without this check.
                if (UserSession.isLoggedIn()) {
                    JumpHelper.openSellRoleHomePage();
                } else {
                    JumpHelper.promptLogin();
                    ToastUtils.show("请先登录");
                }
                break;
            case R.id.cl_recycle:
                JumpHelper.openRecycleSubAccount();
                break;
            case R.id.cl_transfer_game:
                JumpHelper.openTransferGameCenter();
                break;
            case R.id.cl_buy:
                JumpHelper.openBuyRoleHomePage();
                break;
        }
    }
}
