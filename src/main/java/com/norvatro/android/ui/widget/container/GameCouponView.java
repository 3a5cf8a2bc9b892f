/*
 * Shows a vertical list of coupons with a transparent 10dp gap between rows. Each row has a
 * two-size price built from an integer amount, the name, a claim-deadline line, a description and
 * a yellow rounded receive button. Only the button reports, by passing the coupon id as a string
 * to the single CouponOptionListener. Row taps are ignored.
 */
package com.norvatro.android.ui.widget.container;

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

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.CouponInfo;

import helper.AppUtils;

import databinding.CouponItemBinding;

import decoration.DividerItemDecoration;

public class GameCouponView extends ItemCollectionView<CouponInfo, BindingHolder<CouponItemBinding>> {

    public interface CouponOptionListener {
        void onOptionClick(String id);
    }

    /**
     * Null until setOnOptionClickListener is called, and button taps are dropped while it is null.
     */
    private CouponOptionListener optionListener;

    public GameCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameCouponView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns a new GradientDrawable each time, so no two rows share a background. The radius is
     * in pixels.
     */
    private Drawable createRoundedBackground(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * For money 100 the text is "¥100". The symbol at [0,1) gets bold 17dp and the digits at [1,4)
     * get bold 33dp, both in the given color.
     */
    private SpannableString buildPriceSpan(int money, int colorId) {
        SpannableString span = new SpannableString("¥" + money);
        span.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, AppUtils.dp(17.0F), getResources().getColorStateList(colorId), null), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, AppUtils.dp(33.0F), getResources().getColorStateList(colorId), null), 1, ("¥" + money).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    @Override
    protected BaseItemAdapter<CouponInfo, BindingHolder<CouponItemBinding>> createAdapter() {
        return new BindingAdapter<CouponInfo, CouponItemBinding>() {
            @Override
            protected BindingHolder<CouponItemBinding> createHolder(Context context, ViewGroup parent, int viewType) {
                BindingHolder<CouponItemBinding> holder = super.createHolder(context, parent, viewType);
                // Applied once per holder at creation, not on each bind.
                holder.getBinding().receiveButton.setBackground(createRoundedBackground(Color.parseColor("#FFB800"), AppUtils.dp(12.0F)));
                return holder;
            }

            @Override
            public void bindItem(CouponItemBinding binding, CouponInfo data, int position) {
                if (data != null) {
                    binding.moneyText.setText(buildPriceSpan(data.getMoney(), R.color.common_white));
                    binding.nameText.setText(data.getCouponName());
                    binding.deadlineText.setText(String.format("领取期限：%s", data.getEndTime()));
                    binding.descText.setText(data.getDesc2());
                    binding.receiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (optionListener != null) {
                                // The numeric coupon id is turned into a string before it is
                                // passed on, so 12 becomes "12".
                                optionListener.onOptionClick(String.valueOf(data.getCouponId()));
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
        return new DividerItemDecoration(1, AppUtils.dp(10.0F), ContextCompat.b(getContext(), R.color.common_transparent));
    }

    /**
     * Left empty, so only the receive button reacts to taps.
     */
    @Override
    public void onItemClick(int position, CouponInfo item) {
    }

    public void setOnOptionClickListener(CouponOptionListener optionListener) {
        this.optionListener = optionListener;
    }
}
