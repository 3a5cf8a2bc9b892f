/*
 * Lists the user's favourited goods as cards in a list screen driven by GoodsPresenter3. The
 * activity acts as the presenter's view, as the adapter's child-click listener and as the search
 * box's click listener. Each card's cancel button calls toggleFavor with the item id and 2. Its
 * remark button opens an input dialog whose confirmed text goes to updateRemark. The presenter
 * answers through onRemarkChanged or onRemarkSaved, which find the card by its id key and redraw
 * only that row, while onRequestStart and onRequestEnd show and hide a shared progress dialog.
 */
package com.ixtero.android.ui2.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityMyBuyRoleCollectBinding;
import app.binding.ItemBuyRoleCollectBinding;
import app.binding.PriceDialogBinding;
import callback.ResultCallback;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.ui2.base.BaseBindingListActivity;
import com.ixtero.framework.base.BaseApplication;
import app.dialog2.CustomDialog;
import app.dialog.JumpHelper;
import app.dialog.ProgressDialogHelper;
import app.presenter.GoodsPresenter3;
import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

public class MyBuyRoleCollectActivity extends BaseBindingListActivity<ActivityMyBuyRoleCollectBinding, GoodsPresenter3, GoodsInfo> implements GoodsPresenter3.GoodsView, View.OnClickListener, BaseListAdapter.ItemClickListener<GoodsInfo> {
    /**
     * The same adapter that createAdapter returns, kept so the presenter callbacks can find rows
     * by key; it stays null until createAdapter runs, which those callbacks check.
     */
    private BaseListAdapter<GoodsInfo, BindingViewHolder<ItemBuyRoleCollectBinding>> collectAdapter;

    @Override
    public GoodsPresenter3 createPresenter() {
        return new GoodsPresenter3(this);
    }

    // No list base has this hook: getContentBackground below gives the list area the same colour.
    protected int getListBackgroundColor() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    public String getEmptyText() {
        return "暂无收藏信息";
    }

    @Override
    protected ActivityMyBuyRoleCollectBinding createBinding() {
        return ActivityMyBuyRoleCollectBinding.inflate(getLayoutInflater());
    }

    /**
     * Handed to the BindingAdapter constructor in createAdapter; what the flag switches is up to
     * that adapter.
     */
    public boolean isAdapterOptionEnabled() {
        return false;
    }

    @Override
    protected BaseListAdapter<GoodsInfo, BindingViewHolder<ItemBuyRoleCollectBinding>> createAdapter() {
        collectAdapter = new BindingAdapter<GoodsInfo, ItemBuyRoleCollectBinding>(isAdapterOptionEnabled()) {
            @Override
            public BindingViewHolder<ItemBuyRoleCollectBinding> createViewHolder(Context context, ViewGroup parent, int vt) {
                // Backgrounds are set once per view holder rather than in bindItem, so recycled
                // rows keep them: the card gets a 10dp white rounded rect (15 minus 5), the game
                // tag a 5dp one, and both buttons a transparent pill of radius 9.5dp (19 / 2) with
                // a 1dp outline.
                BindingViewHolder<ItemBuyRoleCollectBinding> vh = super.createViewHolder(context, parent, vt);
                vh.getBinding().getRoot().setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_white), DimenUtils.dp2px(15f - 5)));
                vh.getBinding().tvGameName.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.color_FFEAEA), DimenUtils.dp2px(5)));
                vh.getBinding().tvCancelCollect.setBackground(DrawableUtils.createStrokeRoundRect(getResources().getColor(R.color.common_transparent), DimenUtils.dp2px(19f / 2), DimenUtils.dp2px(1), getResources().getColor(R.color.common_w3)));
                vh.getBinding().tvModifyRemark.setBackground(DrawableUtils.createStrokeRoundRect(getResources().getColor(R.color.common_transparent), DimenUtils.dp2px(19f / 2), DimenUtils.dp2px(1), getResources().getColor(R.color.common_w3)));
                return vh;
            }

            @Override
            public void bindItem(ItemBuyRoleCollectBinding binding, GoodsInfo item, int position) {
                if (item != null) {
                    // Missing app info or a missing icon yields an empty URL, which is handed to
                    // the loader as is.
                    String icon = item.getAppInfo() != null && item.getAppInfo().getIcon() != null ? item.getAppInfo().getIcon() : "";
                    ImageLoader.loadRoundImage(getContext(), icon, binding.ivGameIcon, 14);
                    binding.tvGoodsTitle.setText(!TextUtils.isEmpty(item.getGoodsTitle()) ? item.getGoodsTitle() : "");
                    String gameName = item.getAppInfo() != null ? item.getAppInfo().getAppName() : null;
                    // A game name such as Foo is shown as "#Foo#"; with no app info or a null name
                    // the tag is blank.
                    binding.tvGameName.setText(gameName != null ? (String.format("#%s#", gameName)) : "");
                    // %s accepts whatever type getGoodsPrice returns, so a price of 12.5 reads
                    // "¥12.5元".
                    binding.tvPrice.setText(String.format("¥%s元", item.getGoodsPrice()));
                    binding.tvDetail.setText(!TextUtils.isEmpty(item.getDetail()) ? Html.fromHtml(item.getDetail()) : "");
                    // The remark is wrapped in a grey font tag after a fixed label; a null remark
                    // leaves just the label.
                    binding.tvRemark.setText(Html.fromHtml(String.format("备注：<font color='#999999'>%s</font>", item.getRemark() != null ? item.getRemark() : "")));
                }
            }

            @Override
            public String getItemKey(GoodsInfo item) {
                // Keys are the id as a decimal string; onRemarkChanged and onRemarkSaved build the
                // same form with String.valueOf(gid), so both must stay in step for findItemByKey
                // to match.
                return String.valueOf(item.getId());
            }
        };
        // Both buttons report to onItemClick, which tells them apart by view id.
        collectAdapter.setChildClickListener(R.id.tv_cancel_collect, this);
        collectAdapter.setChildClickListener(R.id.tv_modify_remark, this);
        return collectAdapter;
    }

    @Override
    public View getEmptyView() {
        // Inflated against recyclerView with attachToRoot false, so it gets that parent's layout
        // params without being added to it.
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        TextView tvEmptyTips = emptyView.findViewById(R.id.tv_tips);
        String emptyTips = getEmptyText();
        // An empty text leaves the layout's own tips text in place.
        if (!TextUtils.isEmpty(emptyTips)) {
            tvEmptyTips.setText(emptyTips);
        }
        return emptyView;
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            private final int spacing = DimenUtils.dp2px(15);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets a 15dp margin on all four sides; later items drop the top
                // one because the 15dp bottom of the card above already separates them, so gaps
                // stay 15dp instead of 30dp.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.set(spacing, spacing, spacing, spacing);
                } else {
                    outRect.set(spacing, 0, spacing, spacing);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitleTextWithGravity("我的收藏", Gravity.LEFT);
        binding.clSearch.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_white), DimenUtils.dp2px(35f / 2)));
        binding.clSearch.setOnClickListener(this);
    }

    /**
     * At most one remark dialog is tracked here; showRemarkDialog replaces it and onDestroy
     * dismisses and clears it.
     */
    private CustomDialog dialog;

    @Override
    public void onItemClick(View v, int position, GoodsInfo item) {
        if (!isActivityAlive()) return;
        if (item == null) return;
        int id = v.getId();
        if (id == R.id.tv_cancel_collect) {
            // Passes the item id with mode 2 to toggleFavor; the row is not removed here.
            presenter.toggleFavor(item.getId(), 2);
        } else if (id == R.id.tv_modify_remark) {
            // The callback captures this row's item, so the remark typed in the dialog is saved
            // for the id that was clicked.
            showRemarkDialog(new ResultCallback<String>() {
                @Override
                public void onResult(String s) {
                    presenter.updateRemark(item.getId(), s);
                }
            });
        }
    }

    @Override
    public void onItemChanged(int position, GoodsInfo item) {
        if (!isActivityAlive() || item == null) return;
        // This handler only navigates: it opens the trade detail screen for the item's id and
        // changes no data.
        JumpHelper.openTradeDetail(item.getId());
    }

    @Override
    public void onRequestEnd() {
        if (!isActivityAlive()) return;
        // The progress dialog is a shared singleton, so start and end calls must pair up for it to
        // close.
        ProgressDialogHelper.getInstance().dismiss();
    }

    @Override
    public void onRequestStart() {
        if (!isActivityAlive()) return;
        ProgressDialogHelper.getInstance().show("正在请求服务器");
    }

    private void showRemarkDialog(ResultCallback<String> callback) {
        // Dismissing any earlier dialog first keeps two from stacking and stops the old one from
        // being left open when the field is overwritten.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CustomDialog.GeneralDialogBuilder<PriceDialogBinding>()
                .setContentView(PriceDialogBinding.inflate(getLayoutInflater()))
                .setStyle(R.style.AppTheme_GeneralDialog)
                .setWidth(DimenUtils.getScreenSize()[0] - DimenUtils.dp2px(48 * 2f))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setOnBindListener(new CustomDialog.OnDialogBindListener<PriceDialogBinding>() {
                    @Override
                    public void onBind(DialogInterface dialog, PriceDialogBinding vb) {
                        vb.getRoot().setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_white), DimenUtils.dp2px(10)));
                        float radius = DimenUtils.dp2px(10);
                        // Eight radii in x/y pairs; in GradientDrawable corner order (top-left,
                        // top-right, bottom-right, bottom-left) only the top corners are rounded,
                        // matching the dialog's 10dp top edge.
                        vb.tvTitle.setBackground(DrawableUtils.createCornersRect(getResources().getColor(R.color.common_g1), new float[]{radius, radius, radius, radius, 0, 0, 0, 0}));
                        vb.etInput.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_g1), DimenUtils.dp2px(10)));
                        vb.tvTitle.setText("修改备注");
                        vb.tvTips.setText("可通过备注搜索到收藏的商品");
                        vb.etInput.setHint("输入商品备注");
                        vb.etInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                })
                .setClickIds(R.id.tv_cancel, R.id.tv_confirm)
                .setOnViewClickListener(new CustomDialog.OnDialogViewClickListener<PriceDialogBinding>() {
                    @Override
                    public void onViewClick(PriceDialogBinding vb, View view, DialogInterface dialog) {
                        // Only confirm forwards the input, while cancel and confirm both close the
                        // dialog; empty input is passed on as an empty string, so a remark can be
                        // cleared.
                        if (view.getId() == R.id.tv_confirm) {
                            if (callback != null) {
                                callback.onResult(vb.etInput.getText().toString());
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .create(this);
        dialog.show();
    }

    @Override
    public void onRemarkChanged(int gid, String remark) {
        if (!isActivityAlive()) return;
        if (collectAdapter == null) return;
        // Looks the row up with the same id-string key that getItemKey produces; an id not in the
        // list is ignored.
        GoodsInfo tmpInfo = collectAdapter.findItemByKey(String.valueOf(gid));
        if (tmpInfo != null) {
            tmpInfo.setRemark(remark);
            collectAdapter.notifyItemChanged(collectAdapter.getItemPosition(tmpInfo));
        }
    }

    @Override
    public void onRemarkSaved(int gid, String remark) {
        if (!isActivityAlive()) return;
        if (collectAdapter == null) return;
        GoodsInfo tmpInfo = collectAdapter.findItemByKey(String.valueOf(gid));
        if (tmpInfo != null) {
            String tmpRemark = "";
            // This must read the old remark before setRemark below: an empty old remark with a
            // non-empty new one gives "已备注", and any other case, including clearing a remark or
            // changing "a" to "b", gives "修改成功".
            if (TextUtils.isEmpty(tmpInfo.getRemark()) && !TextUtils.isEmpty(remark)) {
                tmpRemark = "已备注";
            } else {
                tmpRemark = "修改成功";
            }
            showToast(tmpRemark);
            tmpInfo.setRemark(remark);
            collectAdapter.notifyItemChanged(collectAdapter.getItemPosition(tmpInfo));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cl_search) {
            // Opens the search screen with mode 2 and this hint text.
            JumpHelper.openSearchRole(2, "搜索游戏名称/出售标题/收藏备注");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
