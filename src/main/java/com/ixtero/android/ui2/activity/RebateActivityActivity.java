/*
 * Lists rebate activities for one game in a list screen whose presenter is GameWelfarePresenter,
 * built with an app id from the launching intent. beforePresenterCreate reads that id and
 * createPresenter passes it on, so the list depends on the hook running first. If it does not, or
 * the extra is absent, the presenter gets null. Rows come from GameWelfareAdapter and are
 * separated by a thin inset divider drawn by the item decoration, and an empty list shows a
 * centred placeholder.
 */
package com.ixtero.android.ui2.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityListBinding;
import app.adapter.GameWelfareAdapter;
import app.presenter.GameWelfarePresenter;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.GameWelfareInfo;
import com.ixtero.android.ui2.base.BaseBindingListActivity;
import com.ixtero.framework.base.BaseApplication;

import util.DimenUtils;

public class RebateActivityActivity extends BaseBindingListActivity<ActivityListBinding, GameWelfarePresenter, GameWelfareInfo> implements GameWelfarePresenter.GameWelfareView {
    /**
     * Stays null when the intent or its KEY_TO_APP_ID extra is missing.
     */
    private String appId;

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_white);
    }

    @Override
    protected ActivityListBinding createBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getEmptyText() {
        return "暂无返利活动";
    }

    @Override
    protected GameWelfareAdapter createAdapter() {
        return new GameWelfareAdapter(isAdapterOptionEnabled());
    }

    public boolean isAdapterOptionEnabled() {
        return false;
    }

    @Override
    public View getEmptyView() {
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        // Centres the placeholder horizontally and pushes its image down 15dp; the margin is only
        // changed when the image's params are LinearLayout params.
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        View ivEmpty = emptyView.findViewById(R.id.iv_empty);
        if (ivEmpty.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivEmpty.getLayoutParams();
            lp.topMargin = DimenUtils.dp2px(15);
            ivEmpty.setLayoutParams(lp);
        }
        TextView tvEmptyTips = emptyView.findViewById(R.id.tv_tips);
        String emptyTips = getEmptyText();
        if (!TextUtils.isEmpty(emptyTips)) {
            tvEmptyTips.setText(emptyTips);
        }
        return emptyView;
    }

    @Override
    public GameWelfarePresenter createPresenter() {
        return new GameWelfarePresenter(this, appId);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            // 0.5dp divider, inset 15dp from each side.
            private final int dividerHeight = DimenUtils.dp2px(0.5f);
            private final int dividerMargin = DimenUtils.dp2px(15);
            private Paint paint;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the last included, reserves a divider-high gap below it, which onDraw
                // then paints.
                outRect.bottom = dividerHeight;
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Created once on the first draw and reused for later frames.
                if (paint == null) {
                    paint = new Paint();
                    paint.setColor(getResources().getColor(R.color.common_g1));
                }
                // Only attached children can be drawn; the item count may exceed them
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = parent.getChildAt(i);
                    float sx = dividerMargin;
                    float sy = childView.getBottom();
                    // The right end is the child's width less the margin, e.g. a 1080px-wide row
                    // at density 3 gives a line from x=45 to x=1035.
                    float ex = childView.getWidth() - dividerMargin;
                    // The rect spans exactly the gap reserved by getItemOffsets, from the child's
                    // bottom to dividerHeight below it.
                    float ey = childView.getBottom() + dividerHeight;
                    c.drawRect(sx, sy, ex, ey, paint);
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void beforePresenterCreate() {
        Intent intent = getIntent();
        if (intent != null) {
            // Read before the presenter exists so createPresenter can pass it on.
            appId = intent.getStringExtra("KEY_TO_APP_ID");
        }
    }

    private void initView() {
        setTitleTextWithGravity("返利活动", Gravity.LEFT);
    }
}
