/*
 * Hosts two tabs in a ViewPager with a linked tab layout: one fragment for recycling sub-accounts
 * and one for redeeming them. When remote config holds rule HTML, a title-bar "规则" action converts
 * its rgb() colors to hex and shows it in a dialog. When remote config holds a service icon URL,
 * Glide loads it into a button that opens the service center. Activity results are forwarded to
 * the fragment on the current page. The rule dialog is built on first use, kept in ruleDialog, and
 * dismissed in onDestroy.
 */
package com.ixtero.android.ui2.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import adapter.TabFragmentAdapter;

import callback.ResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.config.RemoteConfig;

import app.binding.AbstractTabBinding;
import app.binding.DialogRecycleRuleBinding;

import app.dialog2.CustomDialog;

import app.home.RecycleGameFragment;
import app.home.RedeemGameFragment;

import app.dialog.JumpHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mvp.BasePresenter;

import util.DimenUtils;
import util.DrawableUtils;

public class RecycleSubAccountActivity extends BaseBindingTitleActivity<AbstractTabBinding, BasePresenter<?>> {
    /**
     * Built on the first rule tap and shown again on later taps. Cleared in onDestroy.
     */
    private CustomDialog ruleDialog;

    /**
     * Rewrites every rgb(r, g, b) in the string as #RRGGBB before the HTML is parsed. Example:
     * "color: rgb(255, 40, 40)" becomes "color: #FF2828". Text outside the matches is kept as it
     * is.
     */
    private String convertRgbToHex(String htmlString) {
        // 定义正则表达式来匹配rgb颜色
        String regex = "rgb\\((\\d{1,3}),\\s*(\\d{1,3}),\\s*(\\d{1,3})\\)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(htmlString);
        // 创建一个StringBuffer来存储替换后的结果
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // 获取RGB值
            if (matcher.groupCount() >= 3) {
                String r = matcher.group(1);
                String g = matcher.group(2);
                String b = matcher.group(3);
                if (!TextUtils.isEmpty(r) && !TextUtils.isEmpty(g) && !TextUtils.isEmpty(b)) {
                    // 转换为十六进制并去掉透明度部分
                    String hexColor = String.format("#%06X", (0xFFFFFF & Color.rgb(Integer.parseInt(r), Integer.parseInt(g), Integer.parseInt(b))));
                    // 将匹配到的rgb颜色替换为十六进制颜色
                    matcher.appendReplacement(result, hexColor);
                    continue;
                }
            }
            matcher.appendReplacement(result, matcher.group());
        }
        // Copies the text after the last match. With no match at all, the whole input comes back
        // unchanged.
        matcher.appendTail(result);
        return result.toString();
    }

    private void showRuleDialog(Spanned content) {
        if (ruleDialog == null) {
            // On first use, the dialog is 60dp narrower than the screen, centered and wrap-content
            // tall.
            ruleDialog = new CustomDialog.GeneralDialogBuilder<DialogRecycleRuleBinding>()
                    .setContentView(DialogRecycleRuleBinding.inflate(getLayoutInflater()))
                    .setStyle(R.style.AppTheme_GeneralDialog)
                    .setWidth(DimenUtils.getScreenSize()[0] - DimenUtils.dp2px(60f))
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.CENTER)
                    .setOnBindListener(new CustomDialog.OnDialogBindListener<DialogRecycleRuleBinding>() {
                        @Override
                        public void onBind(DialogInterface dialog, DialogRecycleRuleBinding binding) {
                            final GradientDrawable bgDrawable = DrawableUtils.createCornerDrawable(getResources().getColor(R.color.common_white),
                                    new float[]{
                                            0,
                                            0,
                                            0,
                                            0,
                                            DimenUtils.dp2px(15f),
                                            DimenUtils.dp2px(15f),
                                            DimenUtils.dp2px(15f),
                                            DimenUtils.dp2px(15f),
                                    });
                            binding.layoutContent.setBackground(bgDrawable);
                            binding.tvConfirm.setBackground(DrawableUtils.createGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                                    getResources().getColor(R.color.color_FF5F44),
                                    getResources().getColor(R.color.color_F93E3E),
                            }, DimenUtils.dp2px(18f)));
                            // The content is bound inside onBind, which runs as part of building
                            // the dialog.
                            binding.tvRule.setText(content);
                        }
                    })
                    .setClickIds(R.id.tv_confirm)
                    .setOnDialogDismissListener(new CustomDialog.OnDialogDismissListener() {
                        @Override
                        public void onDialogDismiss(View v, DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    })
                    .create(RecycleSubAccountActivity.this);
        }
        ruleDialog.show();
    }

    private void initViews() {
        setTitleText("小号回收");
        // The rule is read once, when the views are built. If remote config is empty at that
        // moment, no rule action is added.
        final String recoveryRule = RemoteConfig.recoveryRule;
        if (!TextUtils.isEmpty(recoveryRule)) {
            addTitleBarRightTextWithCallback("规则", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The conversion runs on each tap. Putting "<br>" before every "<tr>" makes
                    // each table row of the rule start on a new line in the rendered text.
                    showRuleDialog(Html.fromHtml(convertRgbToHex(recoveryRule)
                            .replace("<tr>", "<br><tr>")));
                }
            }, new ResultCallback<View>() {
                @Override
                public void onResult(View view) {
                    // This callback receives the view that was created for the action, and only
                    // applies styling when it is a TextView.
                    if (view instanceof TextView) {
                        TextView rightText = (TextView) view;
                        rightText.setTextColor(getResources().getColor(R.color.color_8A8A8A));
                        rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                        rightText.setTypeface(null, Typeface.BOLD);
                    }
                }
            });
        }
        // Titles and fragments are matched by index: tab 0 is recycling and tab 1 is redeeming.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("回收小号");
        titles.add("赎回小号");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RecycleGameFragment.newInstance());
        fragments.add(RedeemGameFragment.newInstance());

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // The limit equals the fragment count (2), so neither page is torn down when the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        if (!TextUtils.isEmpty(RemoteConfig.kefuIcon)) {
            // Glide is tied to the application context, so the callback can arrive after this
            // activity is gone. That is why onResourceReady checks isActivityAlive before touching
            // binding.
            Glide.with(getApplicationContext())
                    .load(RemoteConfig.kefuIcon)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (isActivityAlive()) {
                                // The service button becomes visible and clickable only once the
                                // icon has loaded. A failed load leaves it as the layout defines
                                // it.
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

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment on the current page receives the result; the other tab does not see
        // it.
        if (isActivityAlive() && binding.viewPager.getAdapter() instanceof TabFragmentAdapter) {
            TabFragmentAdapter adapter = (TabFragmentAdapter) binding.viewPager.getAdapter();
            if (adapter.getCount() > 0) {
                Fragment fragment = adapter.getFragment(binding.viewPager.getCurrentItem());
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ruleDialog != null) {
            // The dialog is dismissed before its reference is dropped, so its window does not stay
            // up once the activity is gone.
            ruleDialog.dismiss();
            ruleDialog = null;
        }
    }

    @Override
    protected AbstractTabBinding createBinding() {
        return AbstractTabBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<?> createPresenter() {
        return null;
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.view_bg);
    }

}
