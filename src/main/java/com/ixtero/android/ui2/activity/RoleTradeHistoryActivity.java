/*
 * Shows trade history as two ViewPager2 pages, buy and sell, under a custom row of text tabs kept
 * in step with the pager. beforePresenterCreate picks the starting side from the Intent. onCreate
 * builds the tabs and starts loading through GoodsListPresenter, which answers with
 * onRequestStart, showEmptyState or showGoodsList. The first showGoodsList builds both pages and
 * jumps to the requested side; later calls only push the new sell list into the existing sell
 * page. Retry from the error view repeats the same load.
 */
package com.ixtero.android.ui2.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.GoodsInfoAndDate;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.dialog.LoadingHelper;

import java.util.ArrayList;
import java.util.List;

import app.binding.RoleTradeBinding;

import app.home.TradeHistoryFragment;

import app.adapter.FragmentListAdapter;

import app.presenter.GoodsPresenter2;
import app.presenter.GoodsListPresenter;

/**
 * 账号交易历史记录
 */
public class RoleTradeHistoryActivity extends BaseBindingTitleActivity<RoleTradeBinding, GoodsListPresenter>
        implements GoodsListPresenter.GoodsListView {

    /**
     * Covers the root view: it shows the loading view, then the error view with retry, and is
     * hidden when data arrives.
     */
    private LoadingHelper loader;
    //0=购买,1=出售
    private int tradeType;

    /**
     * 创建 tab 文字颜色
     */
    private ColorStateList createTabTextColor() {
        // State lists are matched in order, so the selected entry must precede the empty catch-all
        // set. Unselected tabs get the second color.
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#333333"), Color.parseColor("#999999")}
        );
    }

    /**
     * 创建 tab 模块
     */
    private View createTabView(final String key, boolean selected) {
        final ColorStateList color = createTabTextColor();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        final TextView tab = new TextView(this);
        tab.setLayoutParams(params);
        tab.setText(key);
        tab.setTextColor(color);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tab.setSelected(selected);
        tab.getPaint().setFakeBoldText(selected);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tab finds its page from its own position among its siblings, so tabs must be
                // added in page order. The jump is skipped until an adapter exists, and it is made
                // without animation.
                if (tab.getParent() instanceof ViewGroup) {
                    int index = ((ViewGroup) tab.getParent()).indexOfChild(tab);
                    if (index != -1) {
                        if (binding.viewPager.getAdapter() != null &&
                                index < binding.viewPager.getAdapter().getItemCount()) {
                            binding.viewPager.setCurrentItem(index, false);
                        }
                    }
                }
            }
        });
        return tab;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        setTitleTextWithGravity("交易记录", Gravity.LEFT);
        loader = new LoadingHelper(binding.getRoot());
        // Tab order must match page order in showGoodsList: index 0 is buy and index 1 is sell.
        // The initial highlight comes from tradeType.
        binding.tabLayout.getContentLayout().addView(createTabView("购买", tradeType == 0));
        binding.tabLayout.getContentLayout().addView(createTabView("出售", tradeType == 1));
        binding.viewPager.setUserInputEnabled(true);
        // Keeps the highlight in step with swipes and with programmatic jumps. Only the tab at the
        // selected position is selected and bold; positions beyond the tab count are ignored.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position < binding.tabLayout.getContentLayout().getChildCount()) {
                    int childCount = binding.tabLayout.getContentLayout().getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = binding.tabLayout.getContentLayout().getChildAt(i);
                        if (child != null) {
                            child.setSelected(i == position);
                            if (child instanceof TextView) {
                                ((TextView) child).getPaint().setFakeBoldText(i == position);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void beforePresenterCreate() {
        // Any value other than 0 or 1 becomes 0, so an extra of 5 opens on buy. A missing extra
        // also defaults to 0.
        int requestType = getIntent().getIntExtra("KEY_TRADE_TYPE", 0);
        if (requestType != 0 && requestType != 1) {
            requestType = 0;
        }
        this.tradeType = requestType;
    }

    @Override
    public void onRequestStart() {
        if (isActivityAlive()) {
            // Builds a loading view tinted with the content background and places it through the
            // shared loader.
            View view = LoadingHelper.LoadingDialogBuilder.create(0)
                    .text("正在加载中...")
                    .setBackgroundColor(getContentBackground())
                    .build();
            loader.showView(view);
        }
    }

    @Override
    public void showEmptyState() {
        if (isActivityAlive()) {
            // Tapping the error view calls onRetryClick, which starts the same load again.
            loader.showError("加载失败，请点击屏幕重试", this::onRetryClick);
        }
    }

    @Override
    public void showGoodsList(ArrayList<GoodsInfoAndDate> buyGoods, ArrayList<GoodsInfoAndDate> sellGoods) {
        if (isActivityAlive()) {
            loader.hide();
            // Pages are created only on the first result. With two pages and an offscreen limit of
            // 2, both are kept around. Page 0 is the default, so only tradeType 1 needs an
            // explicit jump.
            if (binding.viewPager.getAdapter() == null) {
                List<Fragment> fragments = new ArrayList<>();
                fragments.add(TradeHistoryFragment.newInstance(0, buyGoods));
                fragments.add(TradeHistoryFragment.newInstance(1, sellGoods));
                FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
                binding.viewPager.setOffscreenPageLimit(fragments.size());
                binding.viewPager.setAdapter(adapter);
                if (tradeType != 0) {
                    if (binding.viewPager.getAdapter() != null && tradeType < binding.viewPager.getAdapter().getItemCount()) {
                        binding.viewPager.setCurrentItem(tradeType, false);
                    }
                }
            } else if (binding.viewPager.getAdapter() instanceof FragmentListAdapter) {
                FragmentListAdapter adapter = (FragmentListAdapter) binding.viewPager.getAdapter();
                List<Fragment> fragments = adapter.getFragments();
                if (fragments != null) {
                    for (Fragment f : fragments) {
                        if (f instanceof TradeHistoryFragment) {
                            TradeHistoryFragment fragment = (TradeHistoryFragment) f;
                            if (fragment.getType() == 1) {
                                fragment.getPresenter().updateGoods(sellGoods);
                            }
                        }
                    }
                }
            }
        }
    }

    private void onRetryClick(View v) {
        presenter.loadGoodsList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Loading starts only after initView, so every presenter callback finds loader already
        // set.
        presenter.loadGoodsList();
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected RoleTradeBinding createBinding() {
        return RoleTradeBinding.inflate(getLayoutInflater());
    }

    @Override
    public GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(this);
    }
}
