/*
 * Shows a list of trade records in one of two modes chosen by an integer type: 0 for purchases, 1
 * for sales. readArguments sets type and goodsList from the fragment arguments. createPresenter,
 * createAdapter, onViewCreated and getHeaderText all read those fields, so the arguments must be
 * read before they run. In sale mode each row's modify-price and cancel buttons call back into
 * onItemClick. That opens a dialog, and once the user confirms, the dialog calls the presenter's
 * modifyPrice or offShelf with the goods id. The two dialogs are kept in fields so that
 * onDestroyView can dismiss them.
 */
package app.home;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.GoodsInfoAndDate;
import com.ixtero.android.ui.fragment.H5Fragment;
import com.ixtero.android.ui.widget.button.AlphaTextView;
import com.ixtero.android.ui2.activity.RoleTradeHistoryActivity;
import com.ixtero.framework.base.BaseApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.adapter.GoodsAdapter;
import app.adapter.GoodsStateAdapter;
import app.binding.KnownTipBaseBinding;
import app.binding.PriceDialogBinding;
import app.binding.TradeGoodsItemBinding;
import listener.ConfirmDialogListener;
import callback.ResultCallback;
import app.config.ServerConfig;
import app.dialog.ProgressDialogHelper;
import app.dialog2.InquireDialog;
import app.dialog2.CustomDialog;
import app.presenter.GoodsListPresenter;
import app.presenter.GoodsPresenter2;
import util.DimenUtils;
import util.DrawableUtils;

/**
 * @UserFor 交易记录
 */
public class TradeHistoryFragment extends BaseListFragment<GoodsPresenter2, GoodsInfoAndDate> implements GoodsPresenter2.GoodsView, BaseListAdapter.ItemClickListener<GoodsInfoAndDate> {
    /**
     * Built again on every showPriceInputDialog call, so its confirm handler always holds the
     * callback for the row that was tapped. onDestroyView sets it back to null.
     */
    private CustomDialog priceDialog;
    /**
     * readArguments limits this to 0 or 1. It picks the adapter, whether the tip bar is added, and
     * the empty-list text.
     */
    private int type;
    /**
     * Comes from the arguments and stays null when none were passed. It is handed to the presenter
     * as is.
     */
    private List<GoodsInfoAndDate> goodsList;
    /**
     * Created on the first showNoticeDialog call and reused after that. Its bind listener keeps
     * the url from the call that created it.
     */
    private CustomDialog noticeDialog;

    /**
     * Adds a rounded bar above the list, made of a line of text and a button that opens the
     * trade-rule notice, then pushes the list down so the two don't overlap.
     */
    private void addTradeTipView() {
        // Only goes ahead when the list's parent is a FrameLayout whose only child is the list.
        // Once the bar is added the parent has two children, so a second call returns here and
        // adds nothing.
        if (getContext() == null || recyclerView == null || !(recyclerView.getParent() instanceof FrameLayout) || ((FrameLayout)recyclerView.getParent()).getChildCount() != 1) {
            return;
        }
        // The bar is 35dp tall with a 15dp top margin, so its bottom edge sits 50dp from the top
        // of the parent. The list's top margin below matches that.
        ConstraintLayout tipLayout = new ConstraintLayout(getContext());
        tipLayout.setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_w3), DimenUtils.dp(10)));
        FrameLayout.LayoutParams tipLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimenUtils.dp(35));
        tipLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        tipLayoutParams.topMargin = tipLayoutParams.rightMargin = tipLayoutParams.leftMargin = DimenUtils.dp(15);
        tipLayout.setLayoutParams(tipLayoutParams);
        TextView btn = new AlphaTextView(getContext());
        // The text view below is placed by this id through rightToLeft, so the button needs an id
        // before those constraints are built.
        btn.setId(View.generateViewId());
        btn.setGravity(Gravity.CENTER);
        btn.setMinWidth(DimenUtils.dp(75));
        btn.setMinHeight(DimenUtils.dp(24));
        btn.setTextColor(getResources().getColor(R.color.common_white));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        btn.getPaint().setFakeBoldText(true);
        btn.setBackground(DrawableUtils.roundRectWithStroke(getContext().getResources().getColor(R.color.common_transparent), DimenUtils.dp(12), DimenUtils.dp(1), getContext().getResources().getColor(R.color.common_white)));
        btn.setText("交易说明");
        ConstraintLayout.LayoutParams btnLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        btnLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        btnLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        btnLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        btnLp.rightMargin = DimenUtils.dp(6);
        btn.setLayoutParams(btnLp);
        TextView tv = new AlphaTextView(getContext());
        tv.setTextColor(getResources().getColor(R.color.common_white));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv.getPaint().setFakeBoldText(true);
        tv.setText("审核和出售中的小号，将无法登录");
        // A width of 0 together with the left-to-parent and right-to-button constraints stretches
        // the text across the gap between the parent's left edge and the button.
        ConstraintLayout.LayoutParams tvLp = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        tvLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        tvLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        tvLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        tvLp.rightToLeft = btn.getId();
        tvLp.leftMargin = DimenUtils.dp(10);
        tvLp.rightMargin = DimenUtils.dp(5);
        tv.setLayoutParams(tvLp);
        tipLayout.addView(btn);
        tipLayout.addView(tv);
        ((FrameLayout)recyclerView.getParent()).addView(tipLayout, 0);
        // Reuses the list's FrameLayout params when it already has them, so its other settings
        // stay. Otherwise it falls back to match_parent in both directions.
        FrameLayout.LayoutParams rvLp = recyclerView.getLayoutParams() instanceof FrameLayout.LayoutParams ? ((FrameLayout.LayoutParams) recyclerView.getLayoutParams()) : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // 50dp = 15dp top margin + 35dp bar height, so the list starts right under the bar.
        rvLp.topMargin = DimenUtils.dp(50);
        recyclerView.setLayoutParams(rvLp);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticeDialog(ServerConfig.sellTradeRuleUrl);
            }
        });
    }

    /**
     * Stores the type and list under the same keys readArguments reads. Any type other than 0 or 1
     * is later treated as 0.
     */
    public static TradeHistoryFragment newInstance(int type, ArrayList<GoodsInfoAndDate> goodsList) {
        TradeHistoryFragment fragment = new TradeHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE_TRADE", type);
        bundle.putParcelableArrayList("KEY_TRADE_GOODS_LIST", goodsList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Dismisses any earlier price dialog, then builds and shows a new one. The callback runs only
     * after a non-empty price of at least 6 is confirmed.
     */
    private void showPriceInputDialog(ResultCallback<String> callback) {
        if (priceDialog != null) {
            priceDialog.dismiss();
        }
        priceDialog = new CustomDialog.GeneralDialogBuilder<PriceDialogBinding>()
                .setContentView(PriceDialogBinding.inflate(getLayoutInflater()))
                .setStyle(R.style.AppTheme_GeneralDialog)
                .setWidth(DimenUtils.getScreenSize()[0] - DimenUtils.dp(96))
                .setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setOnBindListener(new CustomDialog.OnDialogBindListener<PriceDialogBinding>() {
                    @Override
                    public void onBind(DialogInterface dialog, PriceDialogBinding pd) {
                        pd.getRoot().setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_white), DimenUtils.dp(10)));
                        float r = DimenUtils.dp(10);
                        // Only the first four of the eight per-corner radius values are r. The
                        // rest are zero.
                        float[] radii = new float[]{r, r, r, r, 0, 0, 0, 0};
                        pd.headerView.setBackground(DrawableUtils.roundRectCorners(getResources().getColor(R.color.common_g1), radii));
                        pd.priceInput.setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_g1), DimenUtils.dp(10)));
                    }
                })
                .setClickIds(R.id.tv_cancel, R.id.tv_confirm)
                .setOnViewClickListener(new CustomDialog.OnDialogViewClickListener<PriceDialogBinding>() {
                    @Override
                    public void onViewClick(PriceDialogBinding pd, View v, DialogInterface dialog) {
                        // Only the confirm button is checked. The cancel button falls straight
                        // through to the dismiss at the end.
                        if (v.getId() == R.id.tv_confirm) {
                            String price = pd.priceInput.getText().toString();
                            // Returning before the dismiss keeps the dialog open, so the user can
                            // type a price.
                            if (TextUtils.isEmpty(price)) {
                                showToast("请设置售价");
                                return;
                            } else {
                                // compareTo ignores scale, so a typed "6.00" compares equal to 6
                                // and is accepted.
                                BigDecimal pr = new BigDecimal(price);
                                // The price must not be below 6. For example, 4 shows the toast
                                // and keeps the dialog open.
                                if (pr.compareTo(new BigDecimal(6)) < 0) {
                                    showToast("售价不能低于6元");
                                    return;
                                }
                                if (callback != null) {
                                    // The callback gets the text exactly as typed, not the
                                    // BigDecimal. For example, "6.50" arrives as "6.50".
                                    callback.onResult(price);
                                }
                            }
                        }
                        // Reached after a successful confirm or after cancel. Both close the
                        // dialog.
                        dialog.dismiss();
                    }
                })
                .create(getContext());
        priceDialog.show();
    }

    /**
     * Shows the notice dialog, building it first if needed. Because the instance is reused, later
     * calls show the same dialog again.
     */
    private void showNoticeDialog(String url) {
        if (noticeDialog == null) {
            noticeDialog = new CustomDialog.GeneralDialogBuilder<KnownTipBaseBinding>()
                    .setContentView(KnownTipBaseBinding.inflate(getLayoutInflater()))
                    .setStyle(R.style.AppTheme_GeneralDialog)
                    .setWidth(DimenUtils.getScreenSize()[0] - DimenUtils.dp(60))
                    .setHeight(Math.min(DimenUtils.dp(422), DimenUtils.getScreenSize()[1]))
                    .setGravity(Gravity.CENTER)
                    .setOnBindListener(new CustomDialog.OnDialogBindListener<KnownTipBaseBinding>() {
                        @Override
                        public void onBind(DialogInterface d, KnownTipBaseBinding m) {
                            float r = DimenUtils.dp(10);
                            float[] dim = new float[]{r, r, r, r, 0, 0, 0, 0};
                            m.knownButton.setBackground(DrawableUtils.gradientRoundRect(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{getResources().getColor(R.color.color_FF2828),
                                    getResources().getColor(R.color.color_FF814B)}, dim));
                            m.getRoot().setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_white), r));
                            m.tipButton.setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.color_FF2828), DimenUtils.dp(22)));
                            // The web fragment is looked up by id in this fragment's child
                            // manager. If it isn't found, no url is set.
                            H5Fragment h5Fragment = (H5Fragment) getChildFragmentManager().findFragmentById(R.id.f_content);
                            if (h5Fragment != null) {
                                h5Fragment.setUrl(url);
                            }
                        }
                    })
                    .setClickIds(R.id.tv_known)
                    .setOnDialogDismissListener(new CustomDialog.OnDialogDismissListener() {
                        @Override
                        public void onDialogDismiss(View v, DialogInterface d) {
                            d.dismiss();
                        }
                    })
                    .create(getContext());
        }
        // Runs on every call, for a newly built dialog or the reused one.
        noticeDialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tip bar is shown only in sale mode. It relies on super having set recyclerView.
        if (type == 1) {
            addTradeTipView();
        }
    }

    @Override
    public void onItemClick(View view, final int position, final GoodsInfoAndDate m) {
        if (!DimenUtils.isActive(this)) {
            return;
        }
        // Both the record and its goods info are needed for the id. If either is missing, a toast
        // is shown and nothing else happens.
        if (m != null && m.getGoodsInfo() != null) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    InquireDialog.Builder builder = new InquireDialog.Builder(getContext());
                    builder.setTitle("取消出售")
                            .setContent("是否下架该小号")
                            .setConfirmListener(new ConfirmDialogListener() {
                                @Override
                                public void onConfirm(DialogInterface dialog) {
                                    // The confirm dialog is closed first, then the presenter is
                                    // asked to take the item off sale by its goods id.
                                    dialog.dismiss();
                                    presenter.offShelf(m.getGoodsInfo()
                                            .getId());
                                }
                            })
                            .build()
                            .show();
                    break;
                case R.id.tv_modify_price:
                    // The presenter is called only once the price dialog's checks pass, with the
                    // goods id and the typed price.
                    showPriceInputDialog(new ResultCallback<String>() {
                        @Override
                        public void onResult(String price) {
                            presenter.modifyPrice(m.getGoodsInfo()
                                    .getId(), price);
                        }
                    });
                    break;
            }
        } else {
            showToast("商品信息异常");
        }
    }

    @Override
    public void onRefreshFailed() {
        if (DimenUtils.isActive(this)) {
            if (getActivity() instanceof RoleTradeHistoryActivity) {
                if (((RoleTradeHistoryActivity)getActivity()).getPresenter() instanceof GoodsListPresenter) {
                    RoleTradeHistoryActivity htap = (RoleTradeHistoryActivity) getActivity();
                    htap.getPresenter().loadGoodsList();
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        if (DimenUtils.isActive(this)) {
            ProgressDialogHelper.getInstance().dismiss();
        }
    }

    @Override
    public void onRequestStart() {
        if (DimenUtils.isActive(this)) {
            ProgressDialogHelper.getInstance().show("正在请求服务器");
        }
    }

    @Override
    public View getEmptyView() {
        // Inflated with the application context and with recyclerView as the parent for layout
        // params, but it is not attached, because the third argument is false.
        LinearLayout v = (LinearLayout) LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        TextView tipText = v.findViewById(R.id.tv_tips);
        String text = getHeaderText();
        // An empty header text leaves the layout's own tip text in place.
        if (!TextUtils.isEmpty(text)) {
            tipText.setText(text);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (priceDialog != null) {
            priceDialog.dismiss();
            priceDialog = null;
        }
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }
    }

    /**
     * Android recreates fragments through a public no-argument constructor, which is why state
     * goes through the arguments set in newInstance.
     */
    public TradeHistoryFragment() {}

    @Override
    public GoodsPresenter2 createPresenter() {
        // goodsList may be null here if no list was passed.
        return new GoodsPresenter2(this, goodsList);
    }

    /**
     * Always false here. Both adapters receive this flag.
     */
    public boolean isShowPrice() {
        return false;
    }

    public int getType() {
        return type;
    }

    @Override
    protected BaseListAdapter<GoodsInfoAndDate, ? extends RecyclerView.ViewHolder> createAdapter() {
        // In purchase mode there are no row buttons to listen to. In sale mode both buttons are
        // sent to onItemClick.
        if (type == 0) {
            return new GoodsAdapter(isShowPrice());
        } else {
            BaseListAdapter<GoodsInfoAndDate, BindingViewHolder<TradeGoodsItemBinding>> adapter = new GoodsStateAdapter(isShowPrice());
            adapter.setChildClickListener(R.id.tv_modify_price, this);
            adapter.setChildClickListener(R.id.tv_cancel, this);
            return adapter;
        }
    }

    @Override
    protected void readArguments() {
        if (getArguments() != null) {
            goodsList = getArguments().getParcelableArrayList("KEY_TRADE_GOODS_LIST");
            type = getArguments().getInt("KEY_TYPE_TRADE", 0);
            if (type != 0 && type != 1) {
                type = 0;
            }
        } else {
            type = 0;
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Each item gets 15dp on the left, right and bottom, and only position 0 also gets 15dp on
        // top. Gaps between rows are therefore 15dp rather than 30dp.
        return new RecyclerView.ItemDecoration() {
            private final int spacing = DimenUtils.dp(15);
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.set(spacing, spacing, spacing, spacing);
                } else {
                    outRect.set(spacing, 0, spacing, spacing);
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_common_list_no_refresh;
    }

    @Override
    public String getHeaderText() {
        if (getType() == 0) {
            return "暂无购买记录哦~";
        } else {
            return "暂无出售记录哦~";
        }
    }
}
