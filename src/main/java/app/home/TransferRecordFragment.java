/*
 * Lists the user's game-transfer records through TransferRecordPresenter. Each row shows an icon,
 * names, a server and role line, and a status label. A tap on a row's describe view reaches
 * onItemClick, which shows the record's description in a message dialog. The row's detail icon is
 * visible under the same rule, a non-empty description.
 */
package app.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.TransferGameRecordInfo;
import com.ixtero.framework.base.BaseApplication;

import app.binding.TransferRecordItemBinding;
import app.dialog2.MessageDialog;
import app.presenter.TransferRecordPresenter;
import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

public class TransferRecordFragment extends BaseListFragment<TransferRecordPresenter, TransferGameRecordInfo> implements TransferRecordPresenter.TransferRecordView, BaseListAdapter.ItemClickListener<TransferGameRecordInfo> {
    @Override
    public void onItemClick(View v, int position, TransferGameRecordInfo m) {
        if (!DimenUtils.isActive(this)) {
            return;
        }
        if (m != null && !TextUtils.isEmpty(m.getDescribe())) {
            new MessageDialog.Builder(getContext())
                    .setTitle("转入详情")
                    .setContent(m.getDescribe())
                    .build()
                    .show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (refreshLayout != null) {
            refreshLayout.setBackgroundResource(R.color.common_transparent);
        }
        // The adapter exists only after super.onViewCreated, so the child click is registered here
        // and skipped if there is no adapter.
        if (dataAdapter != null) {
            dataAdapter.setChildClickListener(R.id.tv_describe, this);
        }
    }

    @Override
    public View getEmptyView() {
        // Inflated without attaching, and it keeps the layout's default tip when the header text
        // is empty.
        LinearLayout v = (LinearLayout) LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        TextView tipText = v.findViewById(R.id.tv_tips);
        String text = getHeaderText();
        if (!TextUtils.isEmpty(text)) {
            tipText.setText(text);
        }
        return v;
    }

    public static TransferRecordFragment newInstance() {
        return new TransferRecordFragment();
    }

    @Override
    public TransferRecordPresenter createPresenter() {
        return new TransferRecordPresenter(this);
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
    protected BaseListAdapter<TransferGameRecordInfo, BindingViewHolder<TransferRecordItemBinding>> createAdapter() {
        return new BindingAdapter<TransferGameRecordInfo, TransferRecordItemBinding>(false) {
            @Override
            public BindingViewHolder<TransferRecordItemBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
                BindingViewHolder<TransferRecordItemBinding> vh = super.createViewHolder(context, parent, viewType);
                vh.getBinding().getRoot().setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_white), DimenUtils.dp(10)));
                // The divider is transparent and 8dp thick, so it only adds space between the
                // container's children.
                vh.getBinding().container.setDividerDrawable(DrawableUtils.dividerDrawable(vh.getBinding().getRoot().getResources().getColor(R.color.common_transparent), DimenUtils.dp(8)));
                return vh;
            }

            @Override
            public void bindItem(TransferRecordItemBinding b, TransferGameRecordInfo t, int position) {
                // A null record skips binding altogether.
                if (t != null) {
                    ImageLoader.load(getContext(), t.getIcon(), b.icon);
                    // Null names become empty strings, so a reused row doesn't keep the previous
                    // record's text.
                    b.appName.setText(t.getAppName() != null ? t.getAppName() : "");
                    b.altName.setText(t.getAltName() != null ? t.getAltName() : "");
                    b.detailIcon.setVisibility(!TextUtils.isEmpty(t.getDescribe()) ? View.VISIBLE : View.GONE);
                    // The line is built as HTML with each name HTML-encoded, so characters like &
                    // or < in a name show as written. The separator entity is added only when both
                    // parts exist. For example, server "S1" and role "A&B" give
                    // "S1&#12288;A&amp;B".
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(t.getServerName())) {
                        sb.append(TextUtils.htmlEncode(t.getServerName()));
                    }
                    if (!TextUtils.isEmpty(t.getRoleName())) {
                        if (sb.length() > 0) {
                            sb.append("&#12288;");
                        }
                        sb.append(TextUtils.htmlEncode(t.getRoleName()));
                    }
                    b.serverRoleText.setText(Html.fromHtml(sb.toString()));
                    // Status codes "0", "1" and "2" map to labels with their own colours. An empty
                    // or unknown code hides the label. Each branch sets the visibility because a
                    // reused row may have had the label hidden.
                    String state = t.getState();
                    if (TextUtils.isEmpty(state)) {
                        b.stateText.setVisibility(View.GONE);
                    } else {
                        if (state.equals("0")) {
                            b.stateText.setText("正在审核");
                            b.stateText.setTextColor(b.getRoot().getContext().getResources().getColor(R.color.color_13AAF0));
                            b.stateText.setVisibility(View.VISIBLE);
                        } else if (state.equals("1")) {
                            b.stateText.setText("转入成功");
                            b.stateText.setTextColor(b.getRoot().getContext().getResources().getColor(R.color.color_222222));
                            b.stateText.setVisibility(View.VISIBLE);
                        } else if (state.equals("2")) {
                            b.stateText.setText("驳回");
                            b.stateText.setTextColor(b.getRoot().getContext().getResources().getColor(R.color.color_F23C3C));
                            b.stateText.setVisibility(View.VISIBLE);
                        } else {
                            b.stateText.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
    }

    @Override
    public String getHeaderText() {
        return "还没有转游记录哦！！！";
    }

    /**
     * 15dp on the left, right and bottom of every item, and 15dp on top of position 0 only.
     * Neighbouring rows are therefore 15dp apart, not 30dp.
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
