/*
 * Shows the list of games whose sub-accounts can be recycled, by overriding the hooks of
 * BaseListFragment with a RecycleGameListPresenter, a RecycleGameAdapter in mode 1, a spacing
 * decoration and a custom empty view. The adapter's click listener only acts on the option button
 * of an item whose status is 0, and then opens that sub-account's recycle detail screen using its
 * appId and altId. When there is nothing to show, the empty view shows the header text with a
 * button that opens the main screen.
 */
package app.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.RecycleOrRansomAltInfo;
import com.ixtero.android.data.entity.RecycleOrRansomGameAltInfo;
import com.ixtero.android.ui.widget.button.AlphaTextView;
import com.ixtero.framework.base.BaseApplication;

import app.adapter.RecycleGameAdapter;
import util.DimenUtils;
import util.DrawableUtils;
import app.dialog.JumpHelper;
import app.listener.ViewItemClickListener;
import app.presenter.RecycleGameListPresenter;

public class RecycleGameFragment extends BaseListFragment<RecycleGameListPresenter, RecycleOrRansomGameAltInfo>
        implements RecycleGameListPresenter.RecycleGameListView {
    @Override
    protected RecycleGameAdapter createAdapter() {
        // The adapter is built with false and mode 1 and then given the listener; any click other
        // than on tv_option falls through to default and does nothing.
        return new RecycleGameAdapter(false).setMode(1)
                .setListener(new ViewItemClickListener<RecycleOrRansomAltInfo>() {
                    @Override
                    public void onItemClick(View clickView, RecycleOrRansomAltInfo info) {
                        switch (clickView.getId()) {
                            case R.id.tv_option:
                                // A null item or any status other than 0 is ignored, so the detail
                                // screen opens only for items in status 0.
                                if (info != null && info.getStatus() == 0) {
                                    JumpHelper.openRecycleSubAccountDetail(info.getAppId(), info.getAltId());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refreshLayout may not exist yet or at all, so the null check avoids a crash; the
        // transparent background lets whatever is behind the fragment show through around the
        // list.
        if (refreshLayout != null){
            refreshLayout.setBackgroundResource(R.color.common_transparent);
        }
    }

    @Override
    public View getEmptyView() {
        // Inflating against recyclerView with attachToRoot false gives the root layout params for
        // that parent without adding it; the cast only holds while the layout's root is a
        // LinearLayout.
        LinearLayout parent =
                (LinearLayout) LayoutInflater.from(BaseApplication.getAppContext()).inflate(
                        R.layout.app_view_load_empty2, recyclerView, false);
        TextView textView = (TextView) parent.findViewById(R.id.tv_tips);
        textView.setTextColor(getResources().getColor(R.color.color_797878));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // The tip is replaced only when getHeaderText returns non-empty text; otherwise the
        // layout's own text stays.
        String msg = getHeaderText();
        if (!TextUtils.isEmpty(msg)) {
            textView.setText(msg);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = DimenUtils.dp(6.5f);
        textView.setLayoutParams(params);

        // The button is built in code rather than in the layout and appended below the tip, 13dp
        // lower, centred, at least 100dp by 30dp.
        TextView button = new AlphaTextView(getContext());
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        params2.topMargin = DimenUtils.dp(13f);
        // DrawableUtils builds the outline from a transparent fill, dp(15), dp(1) and the same red
        // colour used for the button text.
        button.setBackground(
                DrawableUtils.createRoundStroke(getResources().getColor(R.color.common_transparent),
                        DimenUtils.dp(15), DimenUtils.dp(1),
                        getResources().getColor(R.color.color_F04141)));
        button.setMinWidth(DimenUtils.dp(100));
        button.setMinHeight(DimenUtils.dp(30));
        button.setGravity(Gravity.CENTER);
        button.setTextColor(getResources().getColor(R.color.color_F04141));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setText("去玩游戏");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments 1 and null are passed to JumpHelper.openMain as they stand.
                JumpHelper.openMain(1, null);
            }
        });
        parent.addView(button, params2);
        return parent;
    }

    @Override
    public String getHeaderText() {
        return "您暂无可回收的游戏~";
    }

    public static RecycleGameFragment newInstance() {
        return new RecycleGameFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public RecycleGameListPresenter createPresenter() {
        return new RecycleGameListPresenter(this);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // With spacing of 15dp every item gets 15dp left, right and bottom; only position 0 also
        // gets 15dp on top, so the gap between rows is a single 15dp bottom offset instead of
        // 30dp.
        return new RecyclerView.ItemDecoration() {
            private final int spacing = DimenUtils.dp(15f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The layout position is used, so the first visible row of the laid-out list is
                // the one that gets the top offset.
                int position = parent.getChildLayoutPosition(view);
                // only the first item also gets spacing on top
                if (position == 0) {
                    outRect.set(spacing, spacing, spacing, spacing);
                } else {
                    outRect.set(spacing, 0, spacing, spacing);
                }
            }
        };
    }
}
