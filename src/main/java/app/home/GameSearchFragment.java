/*
 * Shows the game hall tab: a list of game classes, a list of games in the chosen class, and a
 * title bar with a search button. The presenter delivers classes to showClasses, which links class
 * selection to presenter.setClassId. A pending target class id is stored in the arguments under
 * "key_target_class_id". It is selected once the class list has items, from showClasses, onResume
 * or the broadcast, and the arguments are then cleared. The receiver is registered in the
 * constructor and removed in onDestroy. Tapping a game logs an analytics event and opens its
 * detail page with a source label.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.ClassInfo;
import com.ixtero.android.ui.widget.button.AlphaImageView;
import com.ixtero.android.ui.widget.container.SortTypeListVView;
import com.ixtero.framework.base.BaseApplication;

import java.util.ArrayList;

import app.adapter.AppListAdapter;
import app.binding.GameSearchBinding;
import app.presenter.ClassListPresenter;
import util.DimenUtils;
import app.analytics.Analytics;
import app.dialog.JumpHelper;

public class GameSearchFragment extends BaseListFragment<ClassListPresenter, AppInfo> implements ClassListPresenter.ClassListView {

    public static GameSearchFragment newInstance() {
        return new GameSearchFragment();
    }

    /**
     * Assigned in createContentView. The receiver checks it for null because a broadcast can
     * arrive before the view exists.
     */
    private GameSearchBinding binding;

    /**
     * A class chip of the home feed (HomeClassView) opens this tab and names its class by the
     * HOME_GAME_HUB_SHOW_CLASS broadcast: the class is selected as "key_target_class_id" is. The
     * receiver is registered from construction, as the tab may not be created when the chip is tapped.
     */
    private final BroadcastReceiver showClassReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing arguments are created so the id can wait until the classes load.
            if (getArguments() == null) {
                setArguments(new Bundle());
            }
            getArguments().putString("key_target_class_id", intent.getStringExtra("classId"));
            // Selects right away only when the class list already has items. Otherwise showClasses
            // or onResume picks up the stored id later.
            if (binding != null && binding.sortTypeList.getAdapter() != null && binding.sortTypeList.getAdapter().getItemCount() > 0) {
                loadTargetClass();
            }
        }
    };

    public GameSearchFragment() {
        // Each instance registers its own in-process receiver on the application context, and
        // onDestroy is the only place it is unregistered.
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).registerReceiver(showClassReceiver,
                new IntentFilter("com.ixtero.android.HOME_GAME_HUB_SHOW_CLASS"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).unregisterReceiver(showClassReceiver);
    }

    @Override
    public ClassListPresenter createPresenter() {
        return new ClassListPresenter(this);
    }

    @Override
    protected AppListAdapter createAdapter() {
        // Rows are single column with dividers, and the adapter is given 65 for the icon, 14 for
        // the title, 42 for the item height and 9 and 10 for the margins. The isCompact value goes
        // to the constructor.
        return new AppListAdapter(isCompact()) {
            @Override
            protected float getIconSize() {
                return 65f;
            }

            @Override
            protected float getTitleTextSize() {
                return 14f;
            }

            @Override
            protected int getSpanCount() {
                return 1;
            }

            @Override
            protected float getItemHeight() {
                return 42f;
            }

            @Override
            protected float getTopMargin() {
                return 9f;
            }

            @Override
            protected float getBottomMargin() {
                return 10f;
            }

            @Override
            protected boolean isDividerEnabled() {
                return true;
            }
        };
    }

    /**
     * Returns false here, and the value is only passed to the AppListAdapter constructor.
     */
    public boolean isCompact() {
        return false;
    }

    @Override
    public String getHeaderText() {
        return "暂无内容";
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            private final int verticalSpacing;
            private final int leftSpacing;
            private final int rightSpacing;

            {
                verticalSpacing = DimenUtils.dp(12);
                leftSpacing = DimenUtils.dp(5);
                rightSpacing = DimenUtils.dp(13);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets 12dp above and below, and later rows get 12dp below only. The
                // horizontal inset is uneven: 5dp on the left and 13dp on the right.
                int pos = parent.getChildLayoutPosition(view);
                if (pos == 0) {
                    outRect.set(leftSpacing, verticalSpacing, rightSpacing, verticalSpacing);
                } else {
                    outRect.set(leftSpacing, 0, rightSpacing, verticalSpacing);
                }
            }
        };
    }

    @Override
    protected void bindViews(View root) {
        super.bindViews(root);
        // The ImmersionBar call pads the title bar below the status bar and switches to dark
        // status bar icons.
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(binding.titleBar.getRoot()).statusBarDarkFont(true).init();
        binding.titleBar.btnBack.setVisibility(View.GONE);
        binding.titleBar.tvTitle.setText("游戏大厅");
        addSearchButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.openSearchApp();
            }
        });
    }

    /**
     * Constraining the button's top and bottom to the parent (id 0) centres it vertically, and
     * rightToRight pins it 15dp from the right edge. The fixed 20dp by 19.5dp size replaces the
     * WRAP_CONTENT given to the constructor.
     */
    private void addSearchButton(final View.OnClickListener listener) {
        ImageView btnSearch = new AlphaImageView(getContext());
        btnSearch.setScaleType(ImageView.ScaleType.FIT_CENTER);
        btnSearch.setImageDrawable(getResources().getDrawable(R.drawable.app_ic_home_search));
        btnSearch.setColorFilter(getResources().getColor(R.color.common_w1));
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomToBottom = 0;
        layoutParams.topToTop = 0;
        layoutParams.rightToRight = 0;
        layoutParams.rightMargin = DimenUtils.dp(15);
        layoutParams.width = DimenUtils.dp(20);
        layoutParams.height = DimenUtils.dp(19.5f);
        binding.titleBar.getRoot().addView(btnSearch, layoutParams);
        btnSearch.setOnClickListener(listener);
    }

    @Override
    protected View createContentView() {
        // binding is assigned here and later read by bindViews, showClasses, onResume and the
        // receiver.
        binding = GameSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showClasses(ArrayList<ClassInfo> datas) {
        // A null list leaves the class list untouched and skips selecting the target.
        if (datas != null) {
            binding.sortTypeList.setVisibility(View.VISIBLE);
            binding.sortTypeList.setDatas(datas);
            binding.sortTypeList.setSortTypeAction(new SortTypeListVView.SortTypeAction() {
                @Override
                public void onSortTypeSelected(ClassInfo item) {
                    // Choosing a class hands its id to the presenter.
                    presenter.setClassId(item.getClassId());
                }
            });
            loadTargetClass();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a target id that was stored while the tab was hidden, provided the classes have
        // already loaded.
        if (binding.sortTypeList.getAdapter() != null && binding.sortTypeList.getAdapter().getItemCount() > 0) {
            loadTargetClass();
        }
    }

    /**
     * Clearing the arguments after a selection stops every later onResume from selecting the same
     * class again. For example, a stored "12" is selected once, and the following resumes find no
     * bundle.
     */
    private void loadTargetClass() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String targetClassId = bundle.getString("key_target_class_id");
            if (!TextUtils.isEmpty(targetClassId)) {
                // setArguments(null) runs only after a non-empty target id has been selected.
                binding.sortTypeList.selectClassById(targetClassId);
                setArguments(null);
            }
        }
    }

    @Override
    public void onItemChanged(int position, AppInfo item) {
        if (item != null) {
            // The same label names the analytics event and serves as the source passed to the
            // detail page.
            Analytics.getInstance().onEvent("首页找游戏");
            JumpHelper.openGameDetailWithSource(item.getAppId(), "首页找游戏");
        }
    }
}
