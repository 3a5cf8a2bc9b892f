/*
 * Shows the rebate screen: an apply list and a FAQ page in a ViewPager tied to a tab layout, with
 * title-bar buttons for apply history and the service center. Each time the fragment resumes, or
 * its hidden state changes while it is visible on the first tab, it checks the login state. A
 * guest gets a login dialog. For a logged-in user, after two seconds, the stored message for
 * RebateListFragment.lastPayTime is removed and that field is cleared. The apply-history button
 * also requires login.
 */
package app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.banma.android.R;

import app.base.BaseFragment;
import app.binding.RebateBinding;
import app.config.ActivityStack;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.dialog.MessageStore;
import app.presenter.PlaceholderPresenter;
import adapter.TabFragmentAdapter;
import dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@SuppressLint("NonConstantResourceId")
public class RebateFragment extends BaseFragment<PlaceholderPresenter>
        implements  PlaceholderPresenter.PlaceholderView, View.OnClickListener {

    private RebateBinding binding;

    public static RebateFragment newInstance() {
        return new RebateFragment();
    }

    @Override
    public PlaceholderPresenter createPresenter() {
        return new PlaceholderPresenter(this);
    }

    @Override
    protected View createContentView() {
        binding = RebateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.titleText.setVisibility(View.VISIBLE);
        binding.titleBar.applyRecordIcon.setVisibility(View.VISIBLE);
        binding.titleBar.titleText.setText("申请返利");
        ArrayList<String> titles = new ArrayList<>();
        titles.add("返利申请");
        titles.add("返利FAQ");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RebateListFragment.newInstance());
        fragments.add(FaqListFragment.newInstance());
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(
                getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(tabFragmentAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.titleBar.applyRecordIcon.setOnClickListener(this);
        binding.titleBar.serviceIcon.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestRebateCheck();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        requestRebateCheck();
    }

    private void requestRebateCheck() {
        // onHiddenChanged also fires when the fragment is hidden; the isHidden check stops the
        // check then, and only the first tab triggers it.
        if (isHidden() || binding.tabLayout.getSelectedTabPosition() != 0) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            showLoginDialog();
        } else {
            scheduleClear();
        }
    }

    private void scheduleClear() {
        // The Handler is bound to the calling thread's looper, here the lifecycle thread, and the
        // clearing waits 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clearPendingCheck();
            }
        }, 2000);
    }

    /**
     * Static because it only touches the shared RebateListFragment.lastPayTime; the message key is
     * its string form, and nulling it means a second run removes nothing.
     */
    private static void clearPendingCheck() {
        if (RebateListFragment.lastPayTime != null) {
            MessageStore.getInstance().removeMessage(String.valueOf(RebateListFragment.lastPayTime));
            RebateListFragment.lastPayTime = null;
        }
    }

    private void showLoginDialog() {
        // Shown over the top activity from ActivityStack rather than through this fragment's own
        // activity.
        CommonDialog commonDialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), "登录后才可查看可申请的返利，是否登录？");
        commonDialog.setCancelText("关闭");
        commonDialog.setConfirmButton("立即登录", RebateFragment::onLoginClicked);
        commonDialog.show();
    }

    /**
     * Ignores the clicked view and only prompts for login.
     */
    private static void onLoginClicked(View view) {
        JumpHelper.promptLogin();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_apply_record) {
            // Apply history also needs login; a guest gets the same dialog.
            if (!UserSession.isLoggedIn()) {
                showLoginDialog();
            } else {
                JumpHelper.openRebateApplyHistory();
            }
        } else if (id == R.id.iv_title_service) {
            JumpHelper.openServiceCenter();
        }
    }
}
