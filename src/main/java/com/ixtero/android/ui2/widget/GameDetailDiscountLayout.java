/*
 * Rebuilds its children on every bind call to show a game's pricing badge. The badge is one of a
 * free-game tag, a discount label (stacked above a fine-game tag, or shown as a gradient pill with
 * an arrow), an unlock-discount image, a lone fine-game tag, or nothing. bind first clears the
 * views, background, click listener and minimum height left by an earlier call. It then picks one
 * branch by flag priority: free game, then discount shown, then unlock available, then fine game.
 * Only the discount and unlock branches install a click listener, which routes taps to the
 * matching DiscountClickListener method when a listener is given.
 */
package com.ixtero.android.ui2.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.ui.widget.button.AlphaConstraintLayout;

import util.DimenUtils;
import util.DrawableUtils;

public class GameDetailDiscountLayout extends AlphaConstraintLayout {
    public GameDetailDiscountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameDetailDiscountLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(AppInfo gameDetailData, DiscountClickListener listener) {
        // The reset is needed because the same view can be bound again. Without it, an old
        // gradient background, 30dp minimum height or click listener from a discount pill would
        // stay on a free or hidden game.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        setBackground(null);
        setOnClickListener(null);
        setMinHeight(0);
        // Null data hides the view after the reset, leaving it with no children and no listener.
        if (gameDetailData == null) {
            setVisibility(GONE);
            return;
        }
        // The free-game check comes first, so a free game shows only its 51x27.5dp tag, centred by
        // all four parent constraints, whatever its discount or unlock flags say. It gets no click
        // listener.
        boolean isFreeGame = (gameDetailData.getIsFreeGame() == 1);
        if (isFreeGame) {
            ImageView ivTag = new ImageView(getContext());
            ivTag.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ivTag.setImageResource(R.drawable.app_bg_home_module_free_game_tag);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DimenUtils.dpToPx(51f), DimenUtils.dpToPx(27.5f));
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            ivTag.setLayoutParams(layoutParams);
            addView(ivTag);
            setVisibility(VISIBLE);
            return;
        }
        //是否显示discount
        boolean isShowDiscount = (gameDetailData.getDiscountShow() == 1);
        //是否精品游戏
        boolean isFineGame = (gameDetailData.getSecondTypeId() == 2);
        // Any discount flag other than 1, and any second type id other than 2, counts as false.
        if (isShowDiscount) {
            if (isFineGame) {
                // For a discount on a fine game, a wrap-content vertical LinearLayout centred in
                // this layout holds the bold 15dp discount text above the fine-game tag, with no
                // background or minimum height.
                LinearLayout linearLayout = new LinearLayout(getContext());
                ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                linearLayout.setLayoutParams(layoutParams1);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                TextView tvDiscount = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                tvDiscount.setLayoutParams(layoutParams2);
                tvDiscount.getPaint().setFakeBoldText(true);
                tvDiscount.setGravity(Gravity.CENTER);
                tvDiscount.setTextColor(getContext().getResources().getColor(R.color.color_FF2828));
                tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                // A null discount is shown as empty text.
                tvDiscount.setText(gameDetailData.getDiscount() == null ? "" : gameDetailData.getDiscount());
                ImageView ivTag = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(DimenUtils.dpToPx(51f), DimenUtils.dpToPx(27.5f));
                layoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
                ivTag.setLayoutParams(layoutParams3);
                ivTag.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ivTag.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_bg_home_module_fine_game_tag));
                linearLayout.addView(tvDiscount);
                linearLayout.addView(ivTag);
                addView(linearLayout);
            } else {
                ImageView imageView = new ImageView(getContext());
                // A generated id is needed because the text's rightToLeft constraint refers to
                // this image. The arrow is 9.8dp square, sits 3dp from the right edge and is
                // centred vertically.
                imageView.setId(View.generateViewId());
                imageView.setImageResource(R.drawable.app_ic_discount_arrow_game_detail);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(DimenUtils.dpToPx(9.8f), DimenUtils.dpToPx(9.8f));
                layoutParams1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.rightMargin = DimenUtils.dpToPx(3f);
                imageView.setLayoutParams(layoutParams1);
                TextView tvDiscount = new TextView(getContext());
                ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                // The text is constrained from the parent's left to the arrow, with 5dp on both
                // sides, so the wrap-content label is centred in that space.
                layoutParams2.rightToLeft = imageView.getId();
                layoutParams2.leftMargin = layoutParams2.rightMargin = DimenUtils.dpToPx(5f);
                tvDiscount.setLayoutParams(layoutParams2);
                tvDiscount.getPaint().setFakeBoldText(true);
                tvDiscount.setGravity(Gravity.CENTER);
                tvDiscount.setTextColor(getContext().getResources().getColor(R.color.common_white));
                tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                tvDiscount.setText(gameDetailData.getDiscount() == null ? "" : gameDetailData.getDiscount());
                addView(imageView);
                addView(tvDiscount);
                // The 30dp minimum height and the two-colour top-to-bottom gradient belong to this
                // variant only; the reset at the start of bind removes them on the next call.
                setMinHeight(DimenUtils.dpToPx(30f));
                setBackground(DrawableUtils.createGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{getResources().getColor(R.color.color_FF2828), getResources().getColor(R.color.color_FF7624)},
                        DimenUtils.dpToPx(5f)));
            }
            // Both discount variants share this listener. With a null listener the badge is shown,
            // but taps trigger no callback.
            if (listener != null) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDiscountClick();
                    }
                });
            }
            setVisibility(VISIBLE);
        } else {
            //是否可以解锁折扣
            boolean isCanUnlockDiscount = (gameDetailData.getCanUnlockDiscount() == 1);
            // Without a shown discount, an unlock offer takes priority over the fine-game tag. It
            // shows a 42x48dp centred image whose taps call onUnlockClick.
            if (isCanUnlockDiscount) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.drawable.app_bg_discount_unlock2);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DimenUtils.dpToPx(42f), DimenUtils.dpToPx(48f));
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                imageView.setLayoutParams(layoutParams);
                addView(imageView);
                if (listener != null) {
                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onUnlockClick();
                        }
                    });
                }
                setVisibility(VISIBLE);
            } else if (isFineGame) {
                ImageView ivTag = new ImageView(getContext());
                ivTag.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ivTag.setImageResource(R.drawable.app_bg_home_module_fine_game_tag);
                ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(DimenUtils.dpToPx(51f), DimenUtils.dpToPx(27.5f));
                layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                ivTag.setLayoutParams(layoutParams1);
                addView(ivTag);
                setVisibility(View.VISIBLE);
            } else {
                // With no case matching, the view is hidden; its children were already removed at
                // the start of bind.
                setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks made from bind: onDiscountClick for either discount variant and onUnlockClick for
     * the unlock image.
     */
    public interface DiscountClickListener {
        void onDiscountClick();
        void onUnlockClick();
    }
}
