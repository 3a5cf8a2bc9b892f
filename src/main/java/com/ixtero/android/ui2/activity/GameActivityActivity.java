/*
 * Shows the list of exclusive activities for one app, built on the shared list-activity base. The
 * app id is read from the launching intent in beforePresenterCreate and handed to the presenter in
 * createPresenter. The binding, adapter, empty view, divider decoration and white background are
 * supplied through overrides. The empty view centres its content, adds top margin to the icon and
 * shows the empty-text hint.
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

import com.ixtero.android.R;
import com.ixtero.android.data.entity.ActivityInfo;
import com.ixtero.android.ui2.base.BaseBindingListActivity;
import com.ixtero.framework.base.BaseApplication;

import app.adapter.ActivityListAdapter;
import app.binding.ActivityListBinding;
import app.presenter.ActivityListPresenter;

import util.DimenUtils;

/**
 * 独家活动列表界面
 */
public class GameActivityActivity extends BaseBindingListActivity<ActivityListBinding, ActivityListPresenter, ActivityInfo>
        implements ActivityListPresenter.ActivityView {

    /**
     * Stays null when there is no intent or the extra is missing; the presenter receives whatever
     * value is set here.
     */
    private String appId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public View getEmptyView() {
        // Inflated against recyclerView without attaching, so the root gets layout params suited
        // to it; the cast requires the layout's root to be a LinearLayout.
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);

        View emptyIcon = emptyView.findViewById(R.id.iv_empty);
        // The margin is applied only when the icon sits in a LinearLayout, avoiding a failed cast
        // otherwise.
        if (emptyIcon.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyIcon.getLayoutParams();
            params.topMargin = DimenUtils.dp(15.0f);
            emptyIcon.setLayoutParams(params);
        }

        TextView emptyText = emptyView.findViewById(R.id.tv_tips);

        String hint = getEmptyText();
        // Always true here because getEmptyText returns a fixed non-empty string; otherwise the
        // layout's own text would be kept.
        if (!TextUtils.isEmpty(hint)) {
            emptyText.setText(hint);
        }
        return emptyView;
    }

    @Override
    protected void beforePresenterCreate() {
        Intent intent = getIntent();
        if (intent != null) {
            // Has to run before createPresenter, which reads appId.
            appId = intent.getStringExtra("KEY_TO_APP_ID");
        }
    }

    private void initView() {
        setTitleTextWithGravity("独家活动", Gravity.LEFT);
    }

    @Override
    protected ActivityListBinding createBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ActivityListAdapter createAdapter() {
        // The flag passed to the adapter is always false in this class.
        return new ActivityListAdapter(isDecorationEnabled());
    }

    @Override
    public String getEmptyText() {
        return "暂无独家活动";
    }

    @Override
    public ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this, appId);
    }

    public boolean isDecorationEnabled() {
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            // Divider thickness reserved below every item, with the margin inset on both sides.
            private final int dividerHeight = DimenUtils.dp(0.5f);
            private final int dividerMargin = DimenUtils.dp(15.0f);
            // Created on the first draw and reused on later frames.
            private Paint paint;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Reserving this gap below each item keeps the drawn line from overlapping the
                // next row.
                outRect.bottom = dividerHeight;
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);

                if (paint == null) {
                    paint = new Paint();
                    paint.setColor(getResources().getColor(R.color.common_g1));
                }

                // Loops up to the adapter's item count, but only attached children exist;
                // getChildAt returns null for indexes with no child, and those are skipped.
                final int childCount = state.getItemCount();

                // 在每项底部绘制左右留边的分割线
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    if (child != null) {
                        // Left and right come from the margin and the child's width, not its left
                        // edge; for example, a 1080 px child with a 45 px margin gets a line from
                        // x 45 to 1035, running from its bottom down by the divider height.
                        float left = dividerMargin;
                        float top = child.getBottom();
                        float right = child.getWidth() - dividerMargin;
                        float bottom = child.getBottom() + dividerHeight;
                        c.drawRect(left, top, right, bottom, paint);
                    }
                }
            }
        };
    }

    @Override
    protected int getContentBackground() {
        // Returns the resolved colour value, not the resource id.
        return getResources().getColor(R.color.common_white);
    }
}
