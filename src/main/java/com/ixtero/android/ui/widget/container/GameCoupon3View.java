/*
 * Shows a vertical list of coupon cards, each with a styled price, a title row, a deadline line
 * and a description. createAdapter supplies a BindingAdapter whose createViewHolder prepares the
 * title row once per holder, and whose bindItem fills the card on each bind. bindItem calls
 * buildPriceSpan for the amount and bindCouponViews to rebuild the title row. The title row gets a
 * name label when the coupon name is non-empty and a help icon when the rule text is non-empty.
 * Tapping the icon opens a dialog showing the rule.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.Coupon2Info;
import com.ixtero.android.ui.widget.button.AlphaImageView;

import decoration.SpacingItemDecoration;

import util.DimenUtils;

import app.dialog2.MessageDialog;

import app.binding.CouponItem2Binding;

public class GameCoupon3View extends ItemCollectionView<Coupon2Info, BindingViewHolder<CouponItem2Binding>> {
    public GameCoupon3View(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameCoupon3View(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Puts 10 dp of transparent space between cards, so only a gap shows and no visible line
        // is drawn.
        return new SpacingItemDecoration(RecyclerView.VERTICAL, DimenUtils.dpToPx(10),
                ContextCompat.getColor(getContext(), R.color.common_transparent));
    }

    @Override
    protected BaseListAdapter<Coupon2Info, BindingViewHolder<CouponItem2Binding>> createAdapter() {
        return new BindingAdapter<Coupon2Info, CouponItem2Binding>() {
            @NonNull
            @Override
            protected BindingViewHolder<CouponItem2Binding> createViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                BindingViewHolder<CouponItem2Binding> holder = super.createViewHolder(context, viewGroup, viewType);
                // Dividers are drawn only between the title row's children. A name alone or an
                // icon alone gets no gap, while a name followed by the icon is separated.
                holder.getBinding().layoutTitle.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
                // The divider is a transparent 10 by 10 dp drawable, so it acts as a 10 dp spacer.
                // It is set once per holder here because the title row itself is reused across
                // binds.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(getResources().getColor(R.color.common_transparent));
                gradientDrawable.setSize(DimenUtils.dpToPx(10), DimenUtils.dpToPx(10));
                holder.getBinding().layoutTitle.setDividerDrawable(gradientDrawable);
                return holder;
            }

            @Override
            public void bindItem(CouponItem2Binding couponItemBinding, Coupon2Info couponInfo, int position) {
                if (couponInfo != null) {
                    // TextUtils.isEmpty covers both null and "", so a missing amount clears the
                    // text instead of producing a lone currency sign.
                    couponItemBinding.tvMoney.setText(TextUtils.isEmpty(couponInfo.getMoney()) ? "" : buildPriceSpan(couponInfo.getMoney(), R.color.common_white));
                    bindCouponViews(couponItemBinding, couponInfo);
                    // The time fills a fixed label through %s, so a null time is shown as the text
                    // null.
                    couponItemBinding.tvTime.setText(String.format("领取期限：%s", couponInfo.getTime()));
                    couponItemBinding.tvDescribe.setText(couponInfo.getDescribe());
                }
            }
        };
    }

    /**
     * Prefixes the amount with a currency sign. The sign is drawn bold at 17 dp and the digits
     * bold at 33 dp, both in the given color resource. For money "50" the text is "¥50" with
     * length 3: the span from 0 to 1 covers the sign and the span from 1 to 3 covers "50". The
     * only caller passes non-empty amounts.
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

    private void bindCouponViews(CouponItem2Binding couponItemBinding, Coupon2Info couponInfo) {
        // Holders are recycled, so the previous card's label and icon must be removed before this
        // card's children are added. Otherwise they would pile up on every bind.
        if (couponItemBinding.layoutTitle.getChildCount() > 0) {
            couponItemBinding.layoutTitle.removeAllViews();
        }
        if (couponInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(couponInfo.getCouponName())) {
            // The label is built in code on each bind, with wrap-content flex params, 14 dp text
            // and fake bold set on its paint.
            TextView couponTitle = new TextView(couponItemBinding.getRoot().getContext());
            couponTitle.setLayoutParams(new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            couponTitle.setGravity(Gravity.CENTER);
            couponTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            couponTitle.setTextColor(getResources().getColor(R.color.common_w1));
            couponTitle.setText(couponInfo.getCouponName());
            couponTitle.getPaint().setFakeBoldText(true);
            couponItemBinding.layoutTitle.addView(couponTitle);
        }
        if (!TextUtils.isEmpty(couponInfo.getRule())) {
            ImageView helpImage = new AlphaImageView(couponItemBinding.getRoot().getContext());
            helpImage.setLayoutParams(new FlexboxLayout.LayoutParams(DimenUtils.dpToPx(13), DimenUtils.dpToPx(13)));
            helpImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            helpImage.setImageResource(R.drawable.app_ic_help);
            // Name and rule are held in locals that the click listener captures, so the dialog
            // shows this card's values.
            String title = couponInfo.getCouponName();
            String content = couponInfo.getRule();
            helpImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Newlines in the rule become <br> before Html.fromHtml, because HTML parsing
                    // treats raw newlines as whitespace. For example, "a\nb" then shows on two
                    // lines.
                    new MessageDialog.Builder(getContext())
                            .setTitle(title)
                            .setContent(Html.fromHtml(content.replace("\n", "<br>")))
                            .setGravity(Gravity.LEFT)
                            .setConfirmText("我知道了")
                            .build()
                            .show();
                }
            });
            couponItemBinding.layoutTitle.addView(helpImage);
        }
        // With neither a name nor a rule the row has no children and is hidden, so it takes no
        // space in the card.
        couponItemBinding.layoutTitle.setVisibility(couponItemBinding.layoutTitle.getChildCount() > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onItemClick(int position, Coupon2Info item) {

    }
}
