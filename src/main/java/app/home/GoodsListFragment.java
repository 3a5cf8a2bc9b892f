/*
 * Lists role accounts for sale as rounded cards, using a sort value and an order value read from
 * the fragment arguments. readArguments fills sortType and orderType, which the presenter can read
 * through getSortType and getSortOrder. Each card shows the app icon, the goods title, the app
 * name, the price, and a line with the days since creation and the total spend. Tapping a card
 * opens the trade detail. The resumed flag records that onResume has run at least once, and
 * refreshIfPending reloads only after that has happened.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.framework.base.BaseApplication;

import app.binding.GoodsItemBinding;
import app.dialog.JumpHelper;
import app.presenter.SortedGoodsListPresenter;
import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

public class GoodsListFragment extends BaseListFragment<SortedGoodsListPresenter, GoodsInfo> implements SortedGoodsListPresenter.SortedGoodsListView {

    /**
     * Comes from KEY_SORT in readArguments.
     */
    private int sortType;

    /**
     * Comes from KEY_ORDER in readArguments.
     */
    private int orderType;

    /**
     * Set on the first onResume and never cleared, so refreshIfPending does nothing until the
     * fragment has resumed once.
     */
    private boolean resumed = false;

    /**
     * 创建一个GoodsListFragment实例，带排序参数
     *
     * @param sort 排序参数
     */
    public static GoodsListFragment newInstanceBySort(int sort) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_SORT", sort);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like newInstanceBySort, but also stores the order. Without it, the order falls back to 1 in
     * readArguments.
     */
    public static GoodsListFragment newInstanceBySortOrder(int sort, int order) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_SORT", sort);
        args.putInt("KEY_ORDER", order);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The constructor is public so the framework can recreate the fragment. The two factories put
     * KEY_SORT and possibly KEY_ORDER into the Bundle given to H2.
     */
    public GoodsListFragment() {

    }

    /**
     * Returns false here, and the value is only passed to the BindingAdapter constructor.
     */
    public boolean isSelectionEnabled() {
        return false;
    }

    @Override
    protected BaseListAdapter<GoodsInfo, BindingViewHolder<GoodsItemBinding>> createAdapter() {
        return new BindingAdapter<GoodsInfo, GoodsItemBinding>(isSelectionEnabled()) {
            @Override
            public BindingViewHolder<GoodsItemBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
                // Backgrounds, padding and icon size are set once per view holder rather than on
                // each bind, and they stay in place when holders are recycled.
                BindingViewHolder<GoodsItemBinding> holder = super.createViewHolder(context, parent, viewType);
                holder.getBinding().getRoot().setBackground(DrawableUtils.roundedSolid(getResources().getColor(R.color.common_white), DimenUtils.dp(10)));
                holder.getBinding().tvAppName.setBackground(DrawableUtils.roundedSolid(getResources().getColor(R.color.color_FFEAEA), DimenUtils.dp(5)));
                holder.getBinding().getRoot().setPadding(DimenUtils.dp(10), DimenUtils.dp(15), DimenUtils.dp(10), DimenUtils.dp(15));
                if (holder.getBinding().ivAppIcon.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.getBinding().ivAppIcon.getLayoutParams();
                    // The icon is forced to a 65dp square only when it is laid out in a
                    // ConstraintLayout.
                    layoutParams.width = layoutParams.height = DimenUtils.dp(65);
                    holder.getBinding().ivAppIcon.setLayoutParams(layoutParams);
                }
                return holder;
            }

            @Override
            public void bindItem(GoodsItemBinding binding, GoodsInfo info, int position) {
                if (info != null) {
                    // Falls back to an empty string when the app info or its icon is missing, so
                    // the loader still runs for this view.
                    String icon = "";
                    if (info.getAppInfo() != null && info.getAppInfo().getIcon() != null) {
                        icon = info.getAppInfo().getIcon();
                    }
                    ImageLoader.load(getContext(), icon, binding.ivAppIcon, 14);
                    // Missing values are written as empty text so that a recycled row does not
                    // keep the previous item's text.
                    binding.tvGoodsTitle.setText(!TextUtils.isEmpty(info.getGoodsTitle()) ? info.getGoodsTitle() : "");
                    // Wraps the app name in # signs; "Foo" becomes "#Foo#".
                    binding.tvAppName.setText(info.getAppName() != null ? String.format("#%s#", info.getAppName()) : "");
                    // Formats the price as is, so 30 shows as "¥30元".
                    binding.tvPrice.setText(String.format("¥%s元", info.getGoodsPrice()));
                    // The accumulated spend is divided by 100 before display, so a value of 1500
                    // shows as 15. The &nbsp; keeps the two phrases separated after HTML parsing.
                    String payInfo = String.format("该小号创建<font color='#FF2828'>%s</font>天&nbsp;累计消费<font color='#FF2828'>%s</font>元", info.getCreateDay(), info.getPayMoney() / 100);
                    // Html.fromHtml turns the font tags into red spans around the two numbers.
                    binding.tvPayInfo.setText(Html.fromHtml(payInfo));
                }
            }
        };
    }

    @Override
    public SortedGoodsListPresenter createPresenter() {
        return new SortedGoodsListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_common_list;
    }

    @Override
    protected void readArguments() {
        // If the Bundle from getArguments() is missing, or a key is missing from it, sort and order both
        // default to 1.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.sortType = arguments.getInt("KEY_SORT", 1);
            this.orderType = arguments.getInt("KEY_ORDER", 1);
        } else {
            this.sortType = 1;
            this.orderType = 1;
        }
    }

    @Override
    public int getSortType() {
        return this.sortType;
    }

    @Override
    public int getSortOrder() {
        return this.orderType;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            // The first row gets 15dp on every side. Later rows get 15dp on the sides and below
            // only, so neighbouring cards stay 15dp apart.
            private final int spacing = DimenUtils.dp(15);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildLayoutPosition(view);
                if (pos == 0) {
                    outRect.set(spacing, spacing, spacing, spacing);
                } else {
                    outRect.set(spacing, 0, spacing, spacing);
                }
            }
        };
    }

    @Override
    public View getEmptyView() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        TextView tvTips = layout.findViewById(R.id.tv_tips);
        String text = getHeaderText();
        if (!TextUtils.isEmpty(text)) {
            tvTips.setText(text);
        }
        return layout;
    }

    @Override
    public void onItemChanged(int position, GoodsInfo item) {
        if (item != null) {
            // Opens the trade detail by the goods id.
            JumpHelper.openTradeDetail(item.getId());
        }
    }

    @Override
    public String getHeaderText() {
        return "暂无角色出售";
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (refreshLayout != null) {
            refreshLayout.setBackground(null);
        }
    }

    /**
     * Reloads through loadData only when resumed is set, and otherwise does nothing.
     */
    public void refreshIfPending() {
        if (resumed) {
            loadData();
        }
    }
}
