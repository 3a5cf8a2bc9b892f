/*
 * Builds the role-buying home screen. It has a title bar with a favourites link, styled cards for
 * trade records, rules and search, and five sort tabs tied to a ViewPager2 of goods-list pages.
 * Tabs and pages are linked only by position, so the tab views and the fragments given to the
 * adapter must be added in the same order. A tab click moves the pager. The pager's page-selected
 * callback then restyles every tab and tells the chosen page to refresh if it has a refresh
 * pending.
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

import app.adapter.FragmentListAdapter;
import app.binding.BuyRoleHomePageBinding;
import app.config.RemoteConfig;
import app.dialog.JumpHelper;
import app.home.GoodsListFragment;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import mvp.BasePresenter;

import util.DimenUtils;
import util.DrawableUtils;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class BuyRoleHomePageActivity extends BaseBindingTitleActivity<BuyRoleHomePageBinding, BasePresenter<?>> implements View.OnClickListener {

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * The selected flag only sets the starting look: 15dp bold text when selected, 12dp normal
     * text otherwise. Later changes come from the page-selected callback, which applies the same
     * sizes, so the two places must stay in step.
     */
    private View createTab(String text, boolean isSelected) {
        ColorStateList tabColorStateList = createTabColors();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        TextView tab = new TextView(this);
        tab.setLayoutParams(params);
        tab.setText(text);
        tab.setTextColor(tabColorStateList);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelected ? 15 : 12);
        tab.setSelected(isSelected);
        tab.getPaint().setFakeBoldText(isSelected);
        // No page index is stored. It is looked up as the tab's position among its parent's
        // children at click time, so the third tab added gives index 2 and page 2 is shown without
        // a scroll animation. The checks skip a detached tab (index -1), a missing adapter, or an
        // index past the page count.
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tab.getParent() instanceof ViewGroup) {
                    int selectedIndex = ((ViewGroup) tab.getParent()).indexOfChild(tab);
                    if (selectedIndex != -1 && binding.viewPager.getAdapter() != null && selectedIndex < binding.viewPager.getAdapter().getItemCount()) {
                        binding.viewPager.setCurrentItem(selectedIndex, false);
                    }
                }
            }
        });
        return tab;
    }

    /**
     * The first matching state wins. A selected tab takes the first colour, and any other tab
     * falls through to the empty state set and takes the second.
     */
    private ColorStateList createTabColors() {
        int[][] state = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}};
        int[] color = new int[]{Color.parseColor("#333333"), Color.parseColor("#999999")};
        return new ColorStateList(state, color);
    }

    /**
     * Only GoodsListFragment pages react, and only by refreshing if a refresh is pending. Only the
     * upper bound is checked, because the pager supplies non-negative positions.
     */
    private void notifyFragmentSelected(int index) {
        if (binding.viewPager.getAdapter() instanceof FragmentListAdapter) {
            FragmentListAdapter adapter = (FragmentListAdapter) binding.viewPager.getAdapter();
            List<Fragment> fragments = adapter.getFragments();
            if (index < binding.viewPager.getAdapter().getItemCount()) {
                Fragment fragment = fragments.get(index);
                if (fragment instanceof GoodsListFragment) {
                    ((GoodsListFragment) fragment).refreshIfPending();
                }
            }
        }
    }

    private void initViews() {
        setTitleTextWithGravity("购买", Gravity.LEFT);
        addTitleBarRightTextWithCallback("我的收藏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.openMyBuyRoleCollect();
            }
        }, new ResultCallback<View>() {
            @Override
            public void onResult(View view) {
                if (view instanceof TextView) {
                    TextView titleTxt = (TextView) view;
                    titleTxt.setTextColor(getResources().getColor(R.color.common_w3));
                    titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                }
            }
        });
        binding.clRecord.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_g1), DimenUtils.dp(10f)));
        binding.clRule.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_g1), DimenUtils.dp(10f)));
        float radius = DimenUtils.dp(10);
        float[] cornerRadius = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        binding.layoutTabBar.setBackground(DrawableUtils.createCornerDrawable(getResources().getColor(R.color.common_g1), cornerRadius));
        binding.clSearch.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_white), DimenUtils.dp(17.5f)));

        binding.tabLayout.setDividerWidth(DimenUtils.dp(15));
        binding.tabLayout.getContentLayout().addView(createTab("性价比", true));
        binding.tabLayout.getContentLayout().addView(createTab("时间升序", false));
        binding.tabLayout.getContentLayout().addView(createTab("时间降序", false));
        binding.tabLayout.getContentLayout().addView(createTab("价格升序", false));
        binding.tabLayout.getContentLayout().addView(createTab("价格降序", false));

        // 用于存放Fragment的List
        List<Fragment> fragments = new ArrayList<>();
        // 性价比
        fragments.add(GoodsListFragment.newInstanceBySort(1));

        // 时间升序
        fragments.add(GoodsListFragment.newInstanceBySortOrder(2, 2));
        // 时间降序
        fragments.add(GoodsListFragment.newInstanceBySortOrder(2, 1));

        // 价格升序
        fragments.add(GoodsListFragment.newInstanceBySortOrder(3, 2));
        // 价格降序
        fragments.add(GoodsListFragment.newInstanceBySortOrder(3, 1));
        // 创建适配器
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);

        // 给ViewPager2设置适配器
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // The offscreen limit set just above equals the page count, so all five pages stay alive
        // once created. Switching tabs reuses them, and any refresh comes through
        // notifyFragmentSelected.
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setUserInputEnabled(true);
        // Swipes are enabled, so this callback, not the tab click, keeps the tab styling in step
        // with the visible page.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Handle page selection change
                if (position < binding.tabLayout.getContentLayout().getChildCount()) {
                    // Handle page selection change
                    final int childCount = binding.tabLayout.getContentLayout().getChildCount();
                    // Every tab is restyled rather than just the old and new ones, so the previous
                    // selection need not be tracked. For example, position 3 makes tab 3 selected,
                    // bold and 15dp, and the other four unselected, normal and 12dp.
                    for (int i = 0; i < childCount; i++) {
                        View childAt = binding.tabLayout.getContentLayout().getChildAt(i);
                        if (childAt != null) {
                            childAt.setSelected(i == position);
                            if (childAt instanceof TextView) {
                                TextView titleTxt = (TextView) childAt;
                                titleTxt.getPaint().setFakeBoldText(i == position);
                                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, i == position ? 15 : 12);
                            }
                        }
                    }
                }
                notifyFragmentSelected(position);
            }
        });


        binding.clRecord.setOnClickListener(this);
        binding.clRule.setOnClickListener(this);
        binding.clSearch.setOnClickListener(this);
    }

    @Override
    protected BuyRoleHomePageBinding createBinding() {
        return BuyRoleHomePageBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<?> createPresenter() {
        return null;
    }

    /**
     * One handler serves all three cards and dispatches by view id. The rules address is read from
     * RemoteConfig at click time.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_record) {
            JumpHelper.openRoleTradeHistory(0);
        } else if (id == R.id.cl_rule) {
            JumpHelper.openUrlLink(RemoteConfig.tradeRuleUrl);
        } else if (id == R.id.cl_search) {
            JumpHelper.openSearchRole(1, "搜索游戏/出售标题");
        }
    }
}
