/*
 * Shows goods as a vertical list of trading rows, each with an app icon, a title, a price and a
 * one-line HTML description. The base class supplies the adapter click hook and height wrapping,
 * and this view fills in binding and navigation. A tap on a row opens the trade detail page for
 * that row's goods id.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.framework.base.BaseApplication;

import app.dialog.JumpHelper;
import app.binding.ItemTradingBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class TradingView extends ItemCollectionView<GoodsInfo, BindingViewHolder<ItemTradingBinding>> {
    public TradingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseListAdapter<GoodsInfo, BindingViewHolder<ItemTradingBinding>> createAdapter() {
        return new BindingAdapter<GoodsInfo, ItemTradingBinding>() {

            @Override
            public void bindItem(ItemTradingBinding binding, GoodsInfo item, int position) {
                if (item != null) {
                    //APP图标
                    String image = "";
                    // Both the app info and its icon must be present; otherwise the empty string
                    // is handed to Glide, which then shows the placeholder or nothing.
                    if (item.getAppInfo() != null && item.getAppInfo().getIcon() != null) {
                        image = item.getAppInfo().getIcon();
                    }

                    // Loaded with the application context, so the request is not tied to this
                    // view's context.
                    Glide.with(BaseApplication.getAppContext())
                            .load(image)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(binding.ivIcon);
                    // A null or empty title is shown as empty text.
                    binding.tvTitle.setText(!TextUtils.isEmpty(item.getGoodsTitle()) ? item.getGoodsTitle() : "");
                    // The price value is inserted unchanged between the currency sign and the
                    // unit, so a price of 12 shows as ¥12元.
                    binding.tvPrice.setText(String.format("¥%s元", item.getGoodsPrice()));

                    // Starts empty on every bind. A row with neither a server name nor detail text
                    // gets empty text, which clears whatever a recycled holder showed before.
                    StringBuilder stringBuilder = new StringBuilder();
                    //游戏区服
                    if (!TextUtils.isEmpty(item.getServerName())) {
                        // The server name is HTML-escaped, so after Html.fromHtml any markup in it
                        // shows as literal text.
                        stringBuilder.append(String.format("游戏区服：%s", TextUtils.htmlEncode(item.getServerName())));
                    }

                    //所需充值金额
                    if (!TextUtils.isEmpty(item.getDetail())) {
                        // The separator goes only between two parts; it is written as &nbsp;
                        // because tvDesc is parsed with Html.fromHtml.
                        if (!stringBuilder.toString().equals("")) {
                            stringBuilder.append("&nbsp;");
                        }

                        // The pay amount is divided by 100 before formatting, e.g. 5000 becomes
                        // 50.
                        stringBuilder.append(String.format("游戏充值：%s", item.getPayMoney() / 100));
                    }

                    // Html.fromHtml turns the &nbsp; separator into a space and decodes the
                    // escaped server name. For example, server "S1" with pay amount 5000 shows as
                    // 游戏区服：S1 游戏充值：50.
                    binding.tvDesc.setText(Html.fromHtml(stringBuilder.toString()));

                }
            }
        };
    }

    /**
     * A plain vertical linear list, the same layout as the base default.
     */
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        return linearLayoutManager;
    }

    @Override
    public void onItemClick(int position, GoodsInfo file) {
        if (file == null) {
            return;
        }

        // Null goods are ignored; otherwise the detail page opens by goods id.
        JumpHelper.openTradeDetail(file.getId());

    }
}
