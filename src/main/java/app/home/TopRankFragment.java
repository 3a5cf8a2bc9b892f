/*
 * Shows the home ranking list of apps that AppListPresenter3 loads and AppListAdapter renders.
 * Tapping an item records an analytics event and opens the game detail with the same source label.
 * From onViewCreated to onDestroyView the fragment listens on the EventCenter key
 * "HomeTopNavigationScrollView" and hands the navigation bar's bottom edge to setMarinTop, so the
 * list follows the bar's height. A small centred caption about the ranking basis is added to the
 * header layout when one exists.
 */
package app.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.ui2.widget.LayoutChangeListener;

import app.adapter.AppListAdapter;
import app.analytics.Analytics;
import app.event.EventCenter;
import app.dialog.JumpHelper;
import app.presenter.AppListPresenter3;
import util.DimenUtils;

public class TopRankFragment extends BaseListFragment<AppListPresenter3, AppInfo> implements AppListPresenter3.AppListView {
    /**
     * Kept so onDestroyView can unregister the same instance registered in onViewCreated; a new
     * one replaces it each time the view is created.
     */
    private LayoutChangeListener navigationListener;


    @Override
    public AppListPresenter3 createPresenter() {
        return new AppListPresenter3(this);
    }

    public static TopRankFragment newInstance() {
        return new TopRankFragment();
    }

    @Override
    protected BaseListAdapter<AppInfo, BindingViewHolder<androidx.viewbinding.ViewBinding>> createAdapter() {
        return new AppListAdapter(false);
    }

    @Override
    public String getHeaderText() {
        return "暂无该分类游戏";
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            private final int vertical = DimenUtils.dpToPx(12);
            private final int horizontal = DimenUtils.dpToPx(14);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                // Every row, the first included, gets 14dp on each side and 12dp below with no top
                // inset, so rows are 12dp apart.
                outRect.set(horizontal, 0, horizontal, vertical);
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemChanged(int position, AppInfo data) {
        // Null items are ignored. The label doubles as the analytics event name and the jump
        // source, so the two can be matched.
        if (data != null) {
            Analytics.getInstance().onEvent("首页排行榜");
            JumpHelper.openGameDetailWithSource(data.getAppId(), "首页排行榜");
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // 监听导航栏高度变化
        EventCenter.getInstance().register(
                "HomeTopNavigationScrollView",
                navigationListener = new LayoutChangeListener() {
                    @Override
                    public void onLayoutChanged(View view, boolean changed, int left, int top, int right, int bottom) {
                        // bottom is the navigation view's lower edge. Passing it to setMarinTop
                        // keeps the list below the bar as its height changes.
                        setMarinTop(bottom);
                    }
                }
        );
        
        // The caption is added only if the base class built a header container.
        if (headerLayout != null) {
            TextView tv = new TextView(view.getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tv.setGravity(Gravity.CENTER);
            // 12dp of bottom padding separates the caption from the first row, since the row
            // decoration adds no top inset.
            tv.setPadding(0, 0, 0, DimenUtils.dpToPx(12));
            tv.setTextColor(getResources().getColor(R.color.common_w3));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            tv.setText("-根据最近7天在玩人数统计-");
            headerLayout.addView(tv);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters using the same key and listener object as the registration, so re-creating
        // the view does not leave an earlier listener registered.
        EventCenter.getInstance().unregister("HomeTopNavigationScrollView", navigationListener);
    }
}
