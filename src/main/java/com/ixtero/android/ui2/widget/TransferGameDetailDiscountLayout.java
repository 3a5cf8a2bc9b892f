/*
 * Builds a small discount badge from an AppInfo. Each setAppInfo call first removes the previous
 * children, background, click listener and minimum height. It then creates new views for one of
 * three shown cases or hides the layout. A shown discount on type 2 gives red text above a tag
 * image, a shown discount on other types gives white text on a gradient background, and no
 * discount on type 2 gives the tag image alone.
 */
package com.ixtero.android.ui2.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.ui.widget.button.AlphaConstraintLayout;

import util.DimenUtils;
import util.DrawableUtils;

public class TransferGameDetailDiscountLayout extends AlphaConstraintLayout {
    public TransferGameDetailDiscountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransferGameDetailDiscountLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Resetting first matters because the same instance can be rebound. Without it, badges from
     * earlier calls would stack, and the gradient and 30 dp minimum height from the plain-discount
     * case would stay on a later image-only badge.
     */
    public void setAppInfo(AppInfo info) {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        setBackground(null);
        this.setOnClickListener(null);
        setMinHeight(0);

        if (info == null) {
            setVisibility(GONE);
            return;
        }
        // Only the value 1 means a discount is shown, and only secondTypeId 2 selects the
        // tag-image variants; any other values fall to the plain branches.
        final boolean hasDiscount = info.getDiscountShow() == 1;
        final boolean isSpecialType = (info.getSecondTypeId() == 2);

        if (hasDiscount) {
            if (isSpecialType) {
                LinearLayout layout = new LinearLayout(getContext());
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Tying all four sides to the parent centres the column horizontally and
                // vertically inside this layout.
                layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
                layoutParams.topToTop = ConstraintSet.PARENT_ID;
                layoutParams.rightToRight = ConstraintSet.PARENT_ID;
                layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
                layout.setLayoutParams(layoutParams);
                layout.setOrientation(LinearLayout.VERTICAL);

                TextView textView = new TextView(getContext());
                // Full column width plus gravity CENTER keeps the text centred above the image
                // when the discount text is narrower than the image.
                LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                textView.setLayoutParams(tvLayoutParams);
                textView.getPaint().setFakeBoldText(true);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_FF2828));
                // DIP units keep the size fixed regardless of the user's font scale.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                // A null discount becomes empty text, so the column still shows the image.
                textView.setText(info.getDiscount() == null ? "" : info.getDiscount());

                ImageView itemView = new ImageView(getContext());
                // The image keeps a fixed 51 by 27.5 dp box and is scaled to fit inside it.
                LinearLayout.LayoutParams itemViewLayoutParams = new LinearLayout.LayoutParams(DimenUtils.dp(51), DimenUtils.dp(27.5f));
                itemViewLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                itemView.setLayoutParams(itemViewLayoutParams);
                itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                itemView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_bg_home_module_fine_game_tag));

                layout.addView(textView);
                layout.addView(itemView);

                addView(layout);


            } else {
                TextView itemView = new TextView(getContext());
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
                layoutParams.topToTop = ConstraintSet.PARENT_ID;
                layoutParams.rightToRight = ConstraintSet.PARENT_ID;
                layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
                // Leaves 5 dp on each side between the text and this layout's edges.
                layoutParams.leftMargin = layoutParams.rightMargin = (DimenUtils.dp(5));
                itemView.setLayoutParams(layoutParams);
                itemView.getPaint().setFakeBoldText(true);
                itemView.setGravity(Gravity.CENTER);
                itemView.setTextColor(getContext().getResources().getColor(R.color.common_white));
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                itemView.setText(info.getDiscount() == null ? "" : info.getDiscount());
                addView(itemView);
                // The 30 dp minimum height and the gradient background are set only in this case,
                // so the other cases show no background.
                setMinHeight(DimenUtils.dp(30));
                setBackground(DrawableUtils.createGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{getResources().getColor(R.color.color_FF2828), getResources().getColor(R.color.color_FF7624)}, DimenUtils.dp(5)));
            }

        } else {
            // A discount that is not shown but can be unlocked hides the badge, even for type 2.
            if (info.getCanUnlockDiscount() == 1) {
                setVisibility(GONE);
                return;
            }
            // Without a shown discount, only type 2 still shows the tag image, centred the same
            // way as the column above; other types hide the badge.
            if (isSpecialType) {
                ImageView itemView = new ImageView(getContext());
                itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                itemView.setImageResource(R.drawable.app_bg_home_module_fine_game_tag);
                LayoutParams layoutParams = new LayoutParams(DimenUtils.dp(51), DimenUtils.dp(27.5f));
                layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
                layoutParams.topToTop = ConstraintSet.PARENT_ID;
                layoutParams.rightToRight = ConstraintSet.PARENT_ID;
                layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
                itemView.setLayoutParams(layoutParams);
                addView(itemView);
            } else {
                setVisibility(GONE);
                return;
            }
        }
        // Reached only by the three cases that added a view, so a layout hidden by an earlier call
        // is shown again.
        setVisibility(VISIBLE);
    }
}
