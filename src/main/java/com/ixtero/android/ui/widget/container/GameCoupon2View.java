/*
 * Shows a vertical list of coupons with a transparent 10dp gap between rows. Each row shows a
 * two-size price, the coupon name, a claim-deadline line, a description and a yellow rounded
 * action button. Taps on the row itself do nothing. Only the button reports, to the single
 * listener set through setOnOptionClickListener. That listener either gets the coupon id as a
 * plain OnOptionClickListener, or gets the whole Coupon2Info when it is an OnCouponClickListener.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.Coupon2Info;

import util.DimenUtils;

import app.binding.CouponItemBinding;

import decoration.SpacingItemDecoration;

public class GameCoupon2View extends ItemCollectionView<Coupon2Info, BindingViewHolder<CouponItemBinding>> {

    private OnOptionClickListener optionListener;

    public interface OnOptionClickListener {
        /**
         * Receives the coupon's id string when its button is tapped.
         */
        void onOptionClick(String id);
    }

    /**
     * Provides an empty onOptionClick, so callers implement only onCouponClick and get the whole
     * coupon object.
     */
    public abstract static class OnCouponClickListener implements OnOptionClickListener {
        @Override
        public void onOptionClick(String id) {
        }

        public abstract void onCouponClick(Coupon2Info couponInfo);
    }

    public GameCoupon2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameCoupon2View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds a new drawable on each call, so each row owns its background. The radius is in
     * pixels.
     */
    private Drawable createRoundedBackground(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * For money "50" the text is "¥50". The symbol range [0,1) gets bold 17dp, the digits range
     * [1,3) get bold 33dp, and both use the given color.
     */
    private SpannableString buildPriceSpan(String money, int colorId) {
        SpannableString span = new SpannableString("¥" + money);
        // TextAppearanceSpan takes its size in pixels, so the dp values go through DimenUtils.dp.
        span.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, DimenUtils.dp(17.0F), getResources().getColorStateList(colorId), null), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, DimenUtils.dp(33.0F), getResources().getColorStateList(colorId), null), 1, ("¥" + money).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    @Override
    protected BaseListAdapter<Coupon2Info, BindingViewHolder<CouponItemBinding>> createAdapter() {
        return new BindingAdapter<Coupon2Info, CouponItemBinding>() {
            @Override
            protected BindingViewHolder<CouponItemBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
                BindingViewHolder<CouponItemBinding> holder = super.createViewHolder(context, parent, viewType);
                // Set once per holder at creation rather than on every bind.
                holder.getBinding().btnOption.setBackground(createRoundedBackground(Color.parseColor("#FFB800"), DimenUtils.dp(12.0F)));
                return holder;
            }

            @Override
            public void bindItem(CouponItemBinding binding, Coupon2Info data, int position) {
                if (data != null) {
                    binding.tvMoney.setText(buildPriceSpan(data.getMoney(), R.color.common_white));
                    binding.tvCouponName.setText(data.getCouponName());
                    // Puts the coupon time after the claim-deadline label.
                    binding.tvEndTime.setText(String.format("领取期限：%s", data.getTime()));
                    binding.tvDesc.setText(data.getDescribe());
                    binding.btnOption.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The OnCouponClickListener check must come first. It also implements
                            // OnOptionClickListener, so reversing the checks would send taps to
                            // its empty onOptionClick.
                            if (optionListener instanceof OnCouponClickListener) {
                                ((OnCouponClickListener) optionListener).onCouponClick(data);
                            } else if (optionListener != null) {
                                optionListener.onOptionClick(data.getId());
                            }
                        }
                    });
                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacingItemDecoration(1, DimenUtils.dp(10.0F), ContextCompat.getColor(getContext(), R.color.common_transparent));
    }

    @Override
    public void onItemClick(int position, Coupon2Info item) {
    }

    /**
     * Holds one listener at a time; a new call replaces it, and null makes button taps do nothing.
     */
    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.optionListener = listener;
    }
}
