/*
 * Lists apps through AppListPresenter2 and puts a search bar in the list header. Tapping the bar
 * opens the transfer-game search screen, and an item change opens that app's transfer detail by
 * its app id. Rows get a white rounded background from the adapter override, and spacing comes
 * from ListSpacingDecoration instead of the adapter.
 */
package app.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.framework.base.BaseApplication;

import app.adapter.AppListAdapter;
import app.binding.SearchIconBaseBinding;
import app.dialog.JumpHelper;
import app.presenter.AppListPresenter2;
import util.DimenUtils;
import util.DrawableUtils;
import androidx.viewbinding.ViewBinding;

public class TransferGameSelectFragment extends BaseListFragment<AppListPresenter2, AppInfo> implements AppListPresenter2.AppListView {
    /**
     * Only set when the base layout provides a header. Otherwise it stays null.
     */
    private SearchIconBaseBinding searchBar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refreshLayout is used here without a null check, while headerLayout is checked just
        // below.
        refreshLayout.setBackgroundResource(R.color.common_transparent);
        if (headerLayout != null) {
            headerLayout.setBackgroundResource(R.color.common_white);
            searchBar = SearchIconBaseBinding.inflate(getLayoutInflater());
            // The whole bar root has the click listener that opens the search screen, and this
            // text is what the bar shows.
            searchBar.searchInput.setText("搜索转游的游戏名");
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = lp.rightMargin = lp.leftMargin = DimenUtils.dp(15);
            searchBar.getRoot().setLayoutParams(lp);
            // The 35dp minimum height applies only when the binding's root is a ConstraintLayout.
            if (searchBar.getRoot() instanceof ConstraintLayout) {
                ((ConstraintLayout) searchBar.getRoot()).setMinHeight(DimenUtils.dp(35));
            }
            // 17.5dp is half of the 35dp minimum height, so at that height the ends are fully
            // round.
            searchBar.getRoot().setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.color_E8E8E8), DimenUtils.dp(17.5f)));
            searchBar.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.openSearchTransferGame();
                }
            });
            // Appended after any children the header already holds.
            headerLayout.addView(searchBar.getRoot());
        }
    }

    @Override
    public View getEmptyView() {
        // Built like the other list screens' empty views, with the text from getHeaderText.
        LinearLayout v = (LinearLayout) LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        TextView tipText = v.findViewById(R.id.tv_tips);
        String text = getHeaderText();
        if (!TextUtils.isEmpty(text)) {
            tipText.setText(text);
        }
        return v;
    }

    public static TransferGameSelectFragment newInstance() {
        return new TransferGameSelectFragment();
    }

    @Override
    public AppListPresenter2 createPresenter() {
        return new AppListPresenter2(this);
    }

    @Override
    public void onItemChanged(int position, AppInfo m) {
        if (m != null) {
            JumpHelper.openTransferGameDetail(m.getAppId());
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new ListSpacingDecoration();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseListAdapter<AppInfo, BindingViewHolder<ViewBinding>> createAdapter() {
        return new AppListAdapter(false) {
            @Override
            public void bindItem(ViewBinding b, AppInfo t, int position) {
                super.bindItem(b, t, position);
                // Set after super.bindItem, so it replaces any background the base adapter gave
                // the row.
                b.getRoot().setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_white), DimenUtils.dp(10)));
                b.getRoot().setPadding(b.getRoot().getPaddingLeft(), DimenUtils.dp(15), b.getRoot().getPaddingRight(), DimenUtils.dp(15));
            }

            @Override
            protected int getSpacing() {
                return 0;
            }

            @Override
            protected float getItemHeight() {
                return 65;
            }
        };
    }

    @Override
    public String getHeaderText() {
        return "还没有转入新游哦！！！";
    }

    /**
     * 15dp on the left, right and bottom of every item, plus 15dp on top of position 0 only. With
     * three rows, that gives 15dp above the first row, 15dp between rows and 15dp after the last.
     * The fields are protected, so subclasses can change the amounts.
     */
    public static class ListSpacingDecoration extends RecyclerView.ItemDecoration {
        protected int verticalSpacing = DimenUtils.dp(15);
        protected int horizontalSpacing = DimenUtils.dp(15);
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
            } else {
                outRect.set(horizontalSpacing, 0, horizontalSpacing, verticalSpacing);
            }
        }
    }
}
