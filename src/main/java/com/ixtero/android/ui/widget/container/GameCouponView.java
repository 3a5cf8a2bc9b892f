/*
 * Shows a vertical list of coupon cards with a styled price, name, deadline, description and an
 * option button. createViewHolder gives each button a rounded background once. bindItem fills the
 * texts and attaches a click handler that reports the card's coupon id to the listener set through
 * setOnOptionClickListener. buildPriceSpan draws the amount with a smaller currency sign and
 * larger digits, and cards are separated by 10 dp of transparent spacing.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.CouponInfo;

import decoration.SpacingItemDecoration;

import util.DimenUtils;

import app.binding.CouponItemBinding;

import androidx.core.content.ContextCompat;

public class GameCouponView extends ItemCollectionView<CouponInfo, BindingViewHolder<CouponItemBinding>> {
    /**
     * Read when the button is tapped, not when the row is bound, so a listener set or replaced
     * after binding still gets the clicks. While it is null, taps do nothing.
     */
    private GameCouponView.OnOptionClickListener optionClickListener;

    public GameCouponView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameCouponView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacingItemDecoration(RecyclerView.VERTICAL, DimenUtils.dpToPx(10),
                ContextCompat.getColor(getContext(), R.color.common_transparent));
    }

    @Override
    protected BaseListAdapter<CouponInfo, BindingViewHolder<CouponItemBinding>> createAdapter() {
        return new BindingAdapter<CouponInfo, CouponItemBinding>() {

            @NonNull
            @Override
            protected BindingViewHolder<CouponItemBinding> createViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                BindingViewHolder<CouponItemBinding> holder = super.createViewHolder(context, viewGroup, viewType);
                // The rounded fill is built once per holder, with a 12 dp corner radius, and is
                // kept across later binds.
                holder.getBinding().btnOption.setBackground(createRoundedBackground(Color.parseColor("#FFB800"), DimenUtils.dpToPx(12)));
                return holder;
            }

            @Override
            public void bindItem(CouponItemBinding itemBinding, CouponInfo couponInfo, int position) {
                if (couponInfo != null) {
                    // A null or empty amount clears the text rather than showing a bare currency
                    // sign.
                    itemBinding.tvMoney.setText(TextUtils.isEmpty(couponInfo.getMoney()) ? "" : buildPriceSpan(couponInfo.getMoney(), R.color.common_white));
                    itemBinding.tvCouponName.setText(couponInfo.getCouponName());
                    itemBinding.tvEndTime.setText(String.format("领取期限：%s", couponInfo.getEndTime()));
                    itemBinding.tvDesc.setText(couponInfo.getDesc2());
                    // A new listener is set on every bind, so a recycled button reports the coupon
                    // now bound to it, not the one it showed before.
                    itemBinding.btnOption.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (optionClickListener != null) {
                                // The id goes through String.valueOf to match the interface's
                                // String parameter.
                                optionClickListener.onOptionClick(String.valueOf(couponInfo.getCouponId()));
                            }
                        }
                    });
                }
            }
        };
    }

    /**
     * For money "50" the text "¥50" gets a 17 dp bold span over index 0 to 1 and a 33 dp bold span
     * over 1 to 3, both in the given color resource. The only caller skips empty amounts.
     */
    private SpannableString buildPriceSpan(String money, @ColorRes int color) {
        SpannableString priceStr = new SpannableString("¥" + money);
        priceStr.setSpan(new TextAppearanceSpan(null, Typeface.BOLD,
                DimenUtils.dpToPx(17), getResources().getColorStateList(color), null), 0, 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        priceStr.setSpan(new TextAppearanceSpan(null, Typeface.BOLD,
                        DimenUtils.dpToPx(33), getResources().getColorStateList(color), null), 1,
                ("¥" + money).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return priceStr;
    }

    /**
     * Returns a new GradientDrawable on each call, so holders do not share one fill. The radius is
     * used in pixels, as passed.
     */
    private Drawable createRoundedBackground(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    @Override
    public void onItemClick(int position, CouponInfo item) {

    }

    public void setOnOptionClickListener(GameCouponView.OnOptionClickListener listener) {
        this.optionClickListener = listener;
    }

    /**
     * Implement to react to the option button; couponId is the tapped card's id as a string.
     */
    public interface OnOptionClickListener {
        void onOptionClick(String couponId);
    }
}
