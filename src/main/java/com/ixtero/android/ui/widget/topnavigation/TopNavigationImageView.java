/*
 * Shows a top-navigation item as an image that Glide loads from a resource or a URL. The image is
 * sized from its drawable and shrunk when the item is unselected. Both load paths pass the
 * delivered drawable to showDrawable. showDrawable either applies it at once or holds it in
 * pendingDrawable until onAttachedToWindow replays it. fitToDrawable runs for each applied
 * drawable and on each setSelected call, so the selected and unselected looks share one outer box.
 * Text, indicator and bubble calls from NavigationItem have no effect here.
 */
package com.ixtero.android.ui.widget.topnavigation;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtero.android.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import navigation.NavigationItem;

import util.DimenUtils;

public class TopNavigationImageView extends AppCompatImageView implements NavigationItem {
    /**
     * Drawables are applied only after attach and before detach. A drawable delivered outside that
     * window is kept and applied on the next attach, which also clears the detached flag.
     */
    private boolean attached, detached;//做好生命周期管控
    /**
     * Latest drawable that arrived while the view was not attached; a later arrival replaces it,
     * and it is cleared once a drawable is actually applied.
     */
    private Drawable pendingDrawable;
    /**
     * Starts as the transparent color resource; this class only stores and returns it and does not
     * draw with it.
     */
    private int statusBarColor;
    public TopNavigationImageView(Context context) {
        this(context, null);
    }

    public TopNavigationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopNavigationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        statusBarColor = getResources().getColor(R.color.common_transparent);
    }


    /**
     * A null drawable is ignored entirely, so a null from Glide leaves both the current image and
     * any pending one in place. Sizing runs before setImageDrawable so the new bounds match the
     * new drawable.
     */
    private void showDrawable(Drawable drawable){
        if (attached && !detached && drawable != null) {
            pendingDrawable = null;
            fitToDrawable(drawable);
            setImageDrawable(drawable);
        } else if (drawable != null) {
            pendingDrawable = drawable;
        }
    }

    /**
     * Keeps the outer box at the selected size and expresses the unselected state as padding.
     * Width is the intrinsic width capped at dp2px(72), and height keeps the aspect ratio. Take a
     * 200x100 drawable with the cap above 200: the box is 200x100. When unselected, the content
     * width is round(200/1.3)=154 and the height is round(100*154/200)=77. Padding is then 23 left
     * and right, and (100-77)/2=11 top and bottom, since integer halving drops the odd pixel.
     * Nothing happens while detached.
     */
    private void fitToDrawable(Drawable drawable){
        if (attached && !detached && drawable != null) {
            int imageWidth = drawable.getIntrinsicWidth();
            int imageHeight = drawable.getIntrinsicHeight();
            int expectWidth = Math.min(DimenUtils.dp2px(72), imageWidth);
            int expectHeight = new BigDecimal(imageHeight * expectWidth).divide(new BigDecimal(imageWidth), 0, RoundingMode.HALF_UP).setScale(0, RoundingMode.HALF_UP).intValue();

            int actualWidth = expectWidth;
            if(!isSelected()){
                actualWidth = new BigDecimal(expectWidth).divide(new BigDecimal("1.3"), 0, RoundingMode.HALF_UP).setScale(0, RoundingMode.HALF_UP).intValue();
            }
            int actualHeight = new BigDecimal(imageHeight * actualWidth).divide(new BigDecimal(imageWidth), 0, RoundingMode.HALF_UP).setScale(0, RoundingMode.HALF_UP).intValue();
            int hgap = (expectWidth - actualWidth) / 2;
            int vgap = (expectHeight - actualHeight) / 2;
            setLayoutParams(new LinearLayout.LayoutParams(expectWidth, expectHeight));
            setPadding(hgap, vgap, hgap, vgap);
        }
    }

    @Override
    public NavigationItem select(boolean selected) {
        setSelected(selected);
        return this;
    }

    public NavigationItem loadResource(@DrawableRes int resId) {
        // The application context attaches the request to Glide's application-level manager rather
        // than to an activity, so the attached and detached flags do the lifecycle gating instead.
        Context appContext = getContext().getApplicationContext();
        Glide.with(appContext).load(resId).into(new ImageViewTarget<Drawable>(this) {
            @Override
            protected void setResource(@Nullable Drawable drawable) {
                showDrawable(drawable);
            }
        });
        return this;
    }

    public NavigationItem loadUrl(String url) {
        // An empty or null URL starts no request and leaves the current image untouched.
        if (!TextUtils.isEmpty(url)) {
            Context appContext = getContext().getApplicationContext();
            Glide.with(appContext).load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    showDrawable(drawable);
                }

                // Clearing the load leaves the drawable that is already shown in place.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both flags are reset so a view attached again after detaching can show drawables. The
        // held drawable is then replayed through showDrawable, which applies it and clears it.
        attached = true;
        detached = false;
        if (pendingDrawable != null) {
            showDrawable(pendingDrawable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Re-fits the current drawable so the padding follows the selection; with no drawable, or
        // while detached, this does nothing.
        fitToDrawable(getDrawable());
    }

    @Override
    public int getStatusBarColor() {
        return statusBarColor;
    }

    @Override
    public NavigationItem setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Label, indicator, text style and bubble settings do not apply to an image item and are
     * accepted without effect.
     */
    @Override
    public NavigationItem setIndicator(boolean enable, int bottomMargin, int width, int height) {
        //do nothing
        return this;
    }

    @Override
    public void setTextSize(int typedValue, float size) {
        //do nothing
    }

    @Override
    public void setTextColor(int color) {
        //do nothing
    }

    @Override
    public void setFakeBoldText(boolean fakeBoldText) {
        //do nothing
    }

    public void setTypeface(@Nullable Typeface tf) {
        //do nothing
    }

    public void setText(CharSequence text) {
        //do nothing
    }

    @Override
    public void setBubbleVisibility(int visibility) {
        //do nothing
    }
}
