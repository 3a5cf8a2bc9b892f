/*
 * An ImageView that plays the app_loading animation whenever it is made visible and clears it
 * otherwise, so showing and hiding it is enough to start and stop the spinner.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixtero.android.R;

public class LoadingView extends ImageView {

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Re-applies the inflated visibility so a view declared visible in XML starts animating
        // without a separate setVisibility call.
        setVisibility(getVisibility());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // A fresh animation is loaded on each call, so repeated VISIBLE calls restart it from
            // the beginning.
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.app_loading));
        } else {
            clearAnimation();
        }
    }
}
