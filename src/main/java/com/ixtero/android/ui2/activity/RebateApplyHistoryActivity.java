/*
 * Lists the user's rebate applications and opens the detail screen for a tapped record. The base
 * list activity calls back into createBinding, createAdapter, createItemDecoration and
 * createPresenter, and RebateRecordPresenter is given this activity as its view. Each row shows
 * the app name, a red credited amount, the role name, the insert time and a colored state badge.
 * When there are no records, the list shows an inflated placeholder whose text comes from
 * getEmptyText. Rows are separated by thin inset lines that the item decoration draws into space
 * it reserves under each row.
 */
package com.ixtero.android.ui2.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.RebateRecordInfo;
import com.ixtero.android.ui2.base.BaseBindingListActivity;
import com.ixtero.framework.base.BaseApplication;

import app.binding.ActivityListBinding;
import app.binding.ItemRebateRecordBinding;

import app.dialog.JumpHelper;

import app.presenter.RebateRecordPresenter;

import util.DimenUtils;
import util.DrawableUtils;

public class RebateApplyHistoryActivity extends BaseBindingListActivity<ActivityListBinding, RebateRecordPresenter, RebateRecordInfo> implements RebateRecordPresenter.RebateRecordView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitle();
    }

    @Override
    public View getEmptyView() {
        // Inflated without attaching (attachToRoot false), so the caller is left to add the view
        // to the list.
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        TextView emptyTips = emptyView.findViewById(R.id.tv_tips);
        // The placeholder keeps its layout text when getEmptyText returns null or empty. Here
        // getEmptyText returns a fixed string, so the layout text is always replaced.
        String tips = getEmptyText();
        if (!TextUtils.isEmpty(tips)) {
            emptyTips.setText(tips);
        }
        return emptyView;
    }

    private void setupTitle() {
        // The title is left-aligned instead of using the default gravity.
        setTitleTextWithGravity("申请记录", Gravity.LEFT);
    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public String getEmptyText() {
        return "暂无申请记录";
    }

    @Override
    protected ActivityListBinding createBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BindingAdapter<RebateRecordInfo, ItemRebateRecordBinding> createAdapter() {
        return new BindingAdapter<RebateRecordInfo, ItemRebateRecordBinding>(false) {

            // Title HTML for app name "A" and money 10: "A&#12288;<font
            // color='#FF2828'>+10元</font>". The state badge comes from getState().
            @Override
            public void bindItem(ItemRebateRecordBinding b, RebateRecordInfo info, int position) {
                if (info != null) {
                    final StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(info.getAppName())) {
                        builder.append(info.getAppName());
                    }
                    // The separator goes in only when a name was appended, and is skipped when the
                    // name already ends in a full-width closing parenthesis, so the amount then
                    // follows the name directly.
                    if (builder.length() > 0
                            && !builder.toString().endsWith("）")) {
                        builder.append("&#12288;");
                    }
                    // Html.fromHtml turns the font tag into a colored span, so any markup inside
                    // the app name is parsed as well.
                    builder.append("<font color='").append("#FF2828").append("'>")
                            .append("+")
                            .append(info.getMoney())
                            .append("元")
                            .append("</font>");
                    b.tvTitle.setText(Html.fromHtml(builder.toString()));
                    // String.format renders a null role name as the text "null", unlike the time
                    // below, which falls back to an empty string.
                    b.tvRoleName.setText(String.format("角色名称：%s", info.getRoleName()));
                    b.tvTime.setText(info.getInsertTime() != null ? info.getInsertTime() : "");
                    // States 0, 1 and 2 each pick a default label and their own badge color
                    // resource, all with a 12.5dp corner radius. A non-empty state description
                    // from the record replaces the default label. Every branch sets the visibility
                    // explicitly because a reused row view may still carry the previous record's
                    // badge. Any other state hides the badge.
                    switch (info.getState()) {
                        case 0:
                            b.tvState.setText(!TextUtils.isEmpty(info.getStateDesc()) ? info.getStateDesc() : "未处理");
                            b.tvState.setBackground(DrawableUtils.createRoundDrawable(RebateApplyHistoryActivity.this.getResources().getColor(R.color.common_hint), DimenUtils.dp2px(12.5f)));
                            b.tvState.setVisibility(View.VISIBLE);
                            break;

                        case 1:
                            b.tvState.setText(!TextUtils.isEmpty(info.getStateDesc()) ? info.getStateDesc() : "已处理");
                            b.tvState.setBackground(DrawableUtils.createRoundDrawable(RebateApplyHistoryActivity.this.getResources().getColor(R.color.color_00BC12), DimenUtils.dp2px(12.5f)));
                            b.tvState.setVisibility(View.VISIBLE);
                            break;

                        case 2:
                            b.tvState.setText(!TextUtils.isEmpty(info.getStateDesc()) ? info.getStateDesc() : "不处理");
                            b.tvState.setBackground(DrawableUtils.createRoundDrawable(RebateApplyHistoryActivity.this.getResources().getColor(R.color.color_FF2828), DimenUtils.dp2px(12.5f)));
                            b.tvState.setVisibility(View.VISIBLE);
                            break;

                        default:
                            b.tvState.setVisibility(View.GONE);
                            break;
                    }
                }
            }

        };
    }

    @Override
    public RebateRecordPresenter createPresenter() {
        return new RebateRecordPresenter(this);
    }

    @Override
    public void onItemChanged(int position, RebateRecordInfo info) {
        if (info != null) {
            // Null records are ignored; otherwise the whole record goes to JumpHelper to open the
            // apply-detail screen.
            JumpHelper.openRebateApplyDetail(info);
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            private final int dividerHeight = DimenUtils.dp2px(0.5f);
            private final int sideMargin = DimenUtils.dp2px(15f);
            // Created on the first onDraw call and reused for every later frame.
            private Paint paint;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The only offset is dividerHeight at the bottom of each row, and onDraw paints
                // the line into exactly that gap.
                outRect.set(0, 0, 0, dividerHeight);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                if (paint == null) {
                    paint = new Paint();
                    paint.setColor(getResources().getColor(R.color.common_g1));
                }
                int itemCount = state.getItemCount();
                // Lines go under every row except the last adapter position, so a single-item list
                // gets no line. Null children are skipped.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    if (child != null && parent.getChildAdapterPosition(child) != itemCount - 1) {
                        // The line spans from sideMargin to the child width minus sideMargin, from
                        // the child's bottom down by dividerHeight. For example, with sideMargin
                        // at 45px, a 1080px-wide row gets a line from x 45 to 1035.
                        float l = sideMargin;
                        float t = child.getBottom();
                        float r = child.getWidth() - sideMargin;
                        float b = child.getBottom() + dividerHeight;
                        c.drawRect(l, t, r, b, paint);
                    }
                }
            }
        };
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_white);
    }

}
