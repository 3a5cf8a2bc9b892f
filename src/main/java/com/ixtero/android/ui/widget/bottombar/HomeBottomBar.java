/*
 * Renders a five-tab bottom bar from fixed title and icon resource arrays and keeps one tab
 * highlighted. The constructor inflates the layout, builds one TabItem per position and binds
 * every tab unselected. setCurrentTab redraws all tabs and then marks one selected. A click reads
 * the tab index from the view's tag, notifies the listener and then selects that tab.
 */
package com.ixtero.android.ui.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtero.android.R;
import model.TabItem;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomBar extends RelativeLayout implements View.OnClickListener {
    /**
     * The four arrays are parallel and indexed by tab position 0-4, and the loops run over
     * tabTitles.length, so all four must keep the same length.
     */
    public static int[] tabTitles = {R.string.app_tab_home, R.string.app_tab_rank, R.string.app_tab_rebate,
                                     R.string.app_tab_make_money, R.string.app_tab_mine};
    private int[]       tabNormalIcons =
            {R.drawable.app_ic_tab_home, R.drawable.app_ic_tab_rank, R.drawable.app_ic_tab_rebate,
             R.drawable.app_ic_tab_make_money, R.drawable.app_ic_tab_mine};

    private int[] tabSelectedIcons =
            {R.drawable.app_ic_tab_home_selected, R.drawable.app_ic_tab_rank_selected, R.drawable.app_ic_tab_rebate_selected,
             R.drawable.app_ic_tab_make_money_selected, R.drawable.app_ic_tab_mine_selected};

    /**
     * Each of these container views must hold children tv_title, iv_icon and red_point, because
     * bindTab and setRedPointVisible look them up inside it.
     */
    private int[] tabViewIds = {R.id.view_tab0, R.id.view_tab1, R.id.view_tab2, R.id.view_tab3, R.id.view_tab4};

    private int normalTextColor;
    private int selectTextColor;
    private List<TabItem> tabItems = new ArrayList<>();
    private OnTabClickListener listener;
    /**
     * Holds a tab index, not a view id, and stays 0 until setCurrentTab runs.
     */
    private int currentTabId;

    public HomeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Binding every tab unselected also re-attaches its tag and click listener each time.
     */
    private void resetTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            bindTab(i, false);
        }
    }

    private void initView(Context context) {
        // The layout has to be inflated first, because bindTab finds the tab views in it.
        inflate(getContext(), R.layout.app_view_bottom_bar, this);
        List<TabItem> itemList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            TabItem tabItem = new TabItem();
            tabItem.setTitleRes(tabTitles[i]);
            tabItem.setNormalIcon(tabNormalIcons[i]);
            tabItem.setSelectedIcon(tabSelectedIcons[i]);
            itemList.add(tabItem);
        }
        // The colours must be set before setTabList, because resetTabs reads them while binding.
        setNormalTextColor(getResources().getColor(R.color.common_w3));
        setSelectTextColor(Color.parseColor("#febf00"));
        setTabList(itemList);
    }

    /**
     * The index must be 0-4. The tag stores the index as a string, which onClick parses back.
     */
    private void bindTab(int index, boolean isSelect) {
        View tabView = findViewById(tabViewIds[index]);
        tabView.setTag(String.valueOf(index));
        tabView.setOnClickListener(this);
        TextView textView = (TextView) tabView.findViewById(R.id.tv_title);
        ImageView imageView = (ImageView) tabView.findViewById(R.id.iv_icon);
        tabView.findViewById(R.id.red_point);
        TabItem tabItem = tabItems.get(index);
        int tabIconDrawableId = isSelect ? tabItem.getSelectedIcon() : tabItem.getNormalIcon();
        imageView.setImageResource(tabIconDrawableId);
        textView.setText(tabItem.getTitle());
        textView.setTextColor(isSelect ? selectTextColor : normalTextColor);
    }

    /**
     * Passing false uses GONE, so the dot gives up its layout space. The index must be 0-4.
     */
    public void setRedPointVisible(int index, boolean visible) {
        View tabView = findViewById(tabViewIds[index]);
        View redPointView = tabView.findViewById(R.id.red_point);
        redPointView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * For example, setCurrentTab(2) draws tabs 0, 1, 3 and 4 with normal icons and colour, draws
     * tab 2 selected and stores 2. The listener is not called here.
     */
    public void setCurrentTab(int currentTab) {
        resetTabs();
        bindTab(currentTab, true);
        currentTabId = currentTab;
    }

    public int getCurrentTabId() {
        return currentTabId;
    }

    /**
     * Returns the string resource id, not the text.
     */
    public int getCurrentTabTitle() {
        return tabTitles[currentTabId];
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing and the selection stays as it is.
        if (listener == null) {
            return;
        }
        // The listener runs before the selection changes, so getCurrentTabId still returns the
        // previous tab inside onTabClick.
        listener.onTabClick(Integer.parseInt((String) v.getTag()));
        setCurrentTab(Integer.parseInt((String) v.getTag()));
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setOnItemClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setTabList(List<TabItem> tabItems) {
        // A null or empty list is ignored and the previous items stay. A non-empty list needs at
        // least five items, because resetTabs reads one item for each tab.
        if (tabItems == null || tabItems.size() == 0) {
            return;
        }
        this.tabItems = tabItems;
        resetTabs();
    }

    public interface OnTabClickListener {
        void onTabClick(int targetPageIndex);
    }


}
