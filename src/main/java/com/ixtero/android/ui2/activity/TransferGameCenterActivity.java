/*
 * Builds a screen with two tabs, one for choosing a new game to transfer into and one for the
 * transfer history. Each tab is a fragment in a ViewPager that is linked to a TabLayout. Two parts
 * depend on remote values in RemoteConfig. If zyExplainUrl is non-empty, a 16dp help icon is added
 * to the right side of the title bar and opens that URL. If kefuIcon is non-empty, Glide loads it
 * and, once it arrives, the service view shows it and opens the service centre when tapped. The
 * screen has no presenter and takes its content background from the view_bg colour.
 */
package com.ixtero.android.ui2.activity;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import adapter.TabFragmentAdapter;
import mvp.BasePresenter;
import app.binding.TransferGameCenterBinding;
import app.config.RemoteConfig;
import app.dialog.JumpHelper;
import app.home.TransferGameSelectFragment;
import app.home.TransferRecordFragment;
import util.DimenUtils;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaImageView;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class TransferGameCenterActivity extends BaseBindingTitleActivity<TransferGameCenterBinding, BasePresenter<?>> {

    /**
     * Returns an AlphaImageView with the given image, scaled with FIT_CENTER to fit a box of
     * exactly width by height pixels. Callers pass values already converted from dp.
     */
    private View createHelpIcon(int srcId, int width, int height) {
        AlphaImageView ivHelper = new AlphaImageView(this);
        ivHelper.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivHelper.setImageResource(srcId);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        ivHelper.setLayoutParams(lp);
        return ivHelper;
    }

    private void initView() {
        setTitleText("转游中心");

        // The URL is read once into a final local. The click listener therefore opens the value
        // present at creation time, even if RemoteConfig.zyExplainUrl changes later.
        final String url = RemoteConfig.zyExplainUrl;
        // A null or empty URL means no help icon is added at all, so the title bar's right side
        // stays empty.
        if (!TextUtils.isEmpty(url)) {
            addTitleBarRightWithClick(
                    createHelpIcon(R.drawable.app_ic_transfer_game_help, DimenUtils.dp(16f), DimenUtils.dp(16f)),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpHelper.openUrlLink(url);
                        }
                    });
        }

        // Titles and fragments are matched by index: 0 is the select tab and 1 is the record tab.
        // Both lists must be changed together when tabs are added or reordered.
        final ArrayList<String> titles = new ArrayList<>();
        titles.add("转入新游");
        titles.add("转游记录");
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(TransferGameSelectFragment.newInstance());
        fragments.add(TransferRecordFragment.newInstance());
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // The offscreen limit is set to the page count, which is 2. Each tab then stays within the
        // retained range of the other, so switching tabs does not recreate either fragment.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, using the adapter's page titles as
        // labels.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        if (!TextUtils.isEmpty(RemoteConfig.kefuIcon)) {
            // The load is tied to the application context instead of the activity. Because of
            // that, the callback can fire after this screen is gone, and it checks isActivityAlive
            // before touching binding.
            Glide.with(getApplicationContext())
                    .load(RemoteConfig.kefuIcon)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (isActivityAlive()) {
                                // The service view is made visible and clickable only here, after
                                // the icon has loaded successfully. A failed load leaves it as the
                                // layout defines it.
                                binding.ivService.setVisibility(View.VISIBLE);
                                binding.ivService.setImageDrawable(resource);
                                binding.ivService.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        JumpHelper.openServiceCenter();
                                    }
                                });
                            }
                        }

                        // Nothing is released here. Once set, the drawable stays on ivService.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }

    @Override
    protected TransferGameCenterBinding createBinding() {
        return TransferGameCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public BasePresenter<?> createPresenter() {
        return null;
    }

    /**
     * Supplies the content background colour to the base title activity.
     */
    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.view_bg);
    }
}
